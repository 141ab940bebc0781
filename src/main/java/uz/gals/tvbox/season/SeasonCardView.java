/*
 * Card that shows either a Season or an episode (Content): the name goes in the category text
 * view, and the border image shows an eye only for an episode whose URL the LastPositionController
 * reports as watched. SeasonPresenter picks the bind overload by item type.
 */
package uz.gals.tvbox.season;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import uz.gals.android_tv.controller.LastPositionController;
import uz.gals.android_tv.model.Content;
import uz.gals.android_tv.model.Season;
import uz.gals.tvbox.GalsTvApp;
import uz.gals.tvbox.R;
import uz.gals.tvbox.presenter.BindableCardView;

public class SeasonCardView extends BindableCardView<Season> {

    @BindView(R.id.category)
    TextView season;
    @BindView(R.id.content_border)
    ImageView border;
    @Inject
    LastPositionController lastPositionController;

    public SeasonCardView(Context context) {
        super(context);
        // The controller is injected before any bind can run, since the episode overload reads it.
        GalsTvApp.get(context).getMovieSubComponent().inject(this);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.card_content;
    }

    @Override
    protected void bind(Season seasonModel) {
        this.season.setText(seasonModel.getName());
        // Seasons never show the eye; clearing the image keeps a reused card from holding an
        // episode's mark.
        border.setImageDrawable(null);
    }

    /**
     * An overload, not an override; SeasonPresenter calls it directly for Content items.
     */
    protected void bind(Content episode) {
        this.season.setText(episode.getName());
        if (lastPositionController.isWatched(episode.getUrl())) {
            border.setImageResource(R.drawable.eye);
        } else {
            border.setImageDrawable(null);
        }
    }
}

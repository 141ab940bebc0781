/*
 * Shows one episode as a card: its name goes in the category text view, and the border image shows
 * an eye when the LastPositionController reports the episode's URL as watched. The constructor
 * injects the controller and binds the views before any bind call, since bind reads both.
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
import uz.gals.tvbox.GalsTvApp;
import uz.gals.tvbox.R;
import uz.gals.tvbox.presenter.BindableCardView;

public class ContentCardView extends BindableCardView<Content> {

    @BindView(R.id.category)
    TextView season;
    @BindView(R.id.content_border)
    ImageView border;
    @Inject
    LastPositionController lastPositionController;

    private Context context;

    public ContentCardView(Context context) {
        super(context);
        GalsTvApp.get(context).getMovieSubComponent().inject(this);
        this.context = context;
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.card_content;
    }

    @Override
    protected void bind(Content content) {
        // Concatenating with an empty string turns a null name into the text "null" instead of
        // failing.
        String name = "" + content.getName();
        season.setText(name);
        if (lastPositionController.isWatched(content.getUrl())) {
            border.setImageResource(R.drawable.eye);
        } else {
            // Clearing the image matters because presenters reuse cards; otherwise a card could
            // keep the eye from an earlier watched episode.
            border.setImageDrawable(null);
        }
    }
}

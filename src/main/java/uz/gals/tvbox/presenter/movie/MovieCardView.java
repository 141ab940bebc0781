/*
 * Shows one movie as a leanback card: a poster, a title and subtitle split from the movie's title
 * string, and a background color that marks movies with seasons. The constructor fills the bound
 * views through ButterKnife, so bind can run only after construction. bind runs again each time
 * the card is reused for another item. Every step in it overwrites the previous item's state
 * except the title, as the comment inside bind notes.
 */
package uz.gals.tvbox.presenter.movie;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import uz.gals.android_tv.Utils.ParseUtils;
import uz.gals.android_tv.model.MovieModel;
import uz.gals.tvbox.R;
import uz.gals.tvbox.presenter.BindableCardView;

public class MovieCardView extends BindableCardView<MovieModel> {

    @BindView(R.id.poster_iv)
    ImageView mPosterIV;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.subtitle)
    TextView subtitle;
    @BindView(R.id.movie_item)
    View item;
    Context context;

    public MovieCardView(Context context) {
        super(context);
        ButterKnife.bind(this);
        this.context = context;
        // Zero durations make the card switch between its selected and activated looks at once,
        // with no animated transition.
        mSelectedAnimDuration = 0;
        mActivatedAnimDuration = 0;
    }
    @Override
    protected void bind(MovieModel movie) {
        // DiskCacheStrategy.ALL keeps both the downloaded and the transformed image on disk, so a
        // card shown again loads from cache. A failed load shows the black placeholder drawable
        // instead.
        Glide.with(getContext()).load(movie.getImgUrl()).apply(
            new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.poster_placeholder_black)
        ).into(mPosterIV);
        // The title is set only when parseTitle returns a part; with an empty list it keeps the
        // text it already had. The subtitle is cleared when there is no second part.
        ArrayList<String> titles = ParseUtils.parseTitle(movie.getTitle());
        if (titles.size()>0)
        title.setText(titles.get(0));
        if (titles.size()>1)
        subtitle.setText(titles.get(1));
        else
        subtitle.setText("");
        // A movie with one or more seasons gets colorSecondary, and a movie with an empty seasons
        // list gets colorPrimary. Both branches set a color, so a reused card never keeps the
        // previous movie's color.
        if (movie.getSeasons().size() > 0) {
            item.setBackgroundColor(context.getResources().getColor(R.color.colorSecondary));
        } else {
            item.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.card_movie;
    }

    public ImageView getPosterIV() {
        return mPosterIV;
    }

}

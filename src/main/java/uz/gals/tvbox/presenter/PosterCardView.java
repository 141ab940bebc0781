package uz.gals.tvbox.presenter;

import android.content.Context;

import androidx.leanback.widget.ImageCardView;

/**
 * Image card with a title, used for channel posters by TvPresenter.
 */
public class PosterCardView extends ImageCardView {

    public PosterCardView(Context context) {
        super(context);
    }
}

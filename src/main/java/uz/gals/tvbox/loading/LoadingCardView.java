/*
 * Adds one spinner to a leanback card at construction; isLoading shows or removes it.
 */
package uz.gals.tvbox.loading;

import android.content.Context;
import android.widget.ProgressBar;

import androidx.leanback.widget.BaseCardView;

/**
 * Card that shows a spinner while the next items load.
 */
public class LoadingCardView extends BaseCardView {

    private final ProgressBar mProgressBar;

    public LoadingCardView(Context context) {
        super(context);
        mProgressBar = new ProgressBar(context);
        addView(mProgressBar);
    }

    public void isLoading(boolean isLoading) {
        // GONE rather than INVISIBLE, so a hidden spinner takes no space in the card.
        mProgressBar.setVisibility(isLoading ? VISIBLE : GONE);
    }
}

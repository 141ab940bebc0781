package uz.gals.tvbox.presenter;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.leanback.widget.BaseCardView;

/**
 * Card that inflates its own layout into itself and shows one item of type T.
 */
public abstract class BindableCardView<T> extends BaseCardView {

    /**
     * Selection and activation animation lengths in ms. BaseCardView keeps its own copies private;
     * these cards have only a main region, so no info-region animation reads them.
     */
    protected int mSelectedAnimDuration;
    protected int mActivatedAnimDuration;

    public BindableCardView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(getLayoutResource(), this);
    }

    protected abstract void bind(T data);

    protected abstract @LayoutRes int getLayoutResource();
}

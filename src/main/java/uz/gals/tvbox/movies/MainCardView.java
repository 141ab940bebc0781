/*
 * Leanback card that shows one MainItem as a drawable resource in an ImageView that ButterKnife
 * binds by id.
 */
package uz.gals.tvbox.movies;

import android.content.Context;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import uz.gals.tvbox.R;
import uz.gals.tvbox.presenter.BindableCardView;

public class MainCardView extends BindableCardView<MainItem> {
    private Context context;

    @BindView(R.id.imageView)
    ImageView imageView;

    public MainCardView(Context context) {
        super(context);
        this.context = context;
        // Looks up R.id.imageView inside this view, so the card layout must already be in place
        // when the constructor reaches this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void bind(MainItem data) {
        imageView.setImageResource(data.resource);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.main_item;
    }

}

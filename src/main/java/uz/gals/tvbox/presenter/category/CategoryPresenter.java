/*
 * Makes a new CategoryCardView for each holder and hands each Category to that card's bind;
 * unbinding does nothing.
 */
package uz.gals.tvbox.presenter.category;

import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import uz.gals.android_tv.model.Category;

public class CategoryPresenter extends Presenter {

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new Presenter.ViewHolder(new CategoryCardView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        // Items in this row must be Category objects, or the cast throws ClassCastException.
        Category category = (Category) item;
        CategoryCardView categoryCardView = (CategoryCardView) viewHolder.view;
        categoryCardView.bind(category);
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {

    }
}

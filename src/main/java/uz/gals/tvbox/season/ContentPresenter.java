/*
 * Leanback presenter that makes one ContentCardView per view holder and fills it from a Content
 * item on bind; unbinding leaves the card untouched.
 */
package uz.gals.tvbox.season;

import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import uz.gals.android_tv.model.Content;

public class ContentPresenter extends Presenter {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        ContentCardView contentCardView = new ContentCardView(parent.getContext());
        return new ViewHolder(contentCardView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        ContentCardView contentCardView = (ContentCardView) viewHolder.view;
        // Any item that is not a Content makes this cast throw ClassCastException.
        contentCardView.bind((Content) item);
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
    }
}

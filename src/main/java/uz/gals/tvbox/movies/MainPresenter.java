/*
 * Leanback presenter that creates a new MainCardView for each view holder and fills it from the
 * bound item.
 */
package uz.gals.tvbox.movies;

import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

public class MainPresenter extends Presenter {
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = new MainCardView(parent.getContext());
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        MainCardView mainCardView = (MainCardView) viewHolder.view;
        // Every item in a row that uses this presenter must be a MainItem; any other type fails
        // this cast.
        mainCardView.bind((MainItem) item);
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
        // no-op
    }
}

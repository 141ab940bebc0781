/*
 * A Leanback presenter that shows a LoadingCardView for every item. Binding a holder turns the
 * card's loading state on, and unbinding turns it off, so a recycled card stops loading once it
 * leaves the row.
 */
package uz.gals.tvbox.loading;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.leanback.widget.Presenter;

public class LoadingPresenter extends Presenter {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        LoadingCardView progressCardView = new LoadingCardView(parent.getContext());
        return new ViewHolder(progressCardView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, Object item) {
        // The instanceof check skips holders whose view is not a LoadingCardView.
        if (viewHolder.view instanceof LoadingCardView) {
            ((LoadingCardView) viewHolder.view).isLoading(true);
        }
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
        if (viewHolder.view instanceof LoadingCardView) {
            ((LoadingCardView) viewHolder.view).isLoading(false);
        }
    }
}

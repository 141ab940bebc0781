/*
 * Holder for a row of latest movies: a header title over a nested RecyclerView, plus a progress
 * bar and an empty-state text, all found once from the item layout.
 */
package uz.gals.mobile.adapters.viewHolders;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import uz.gals.mobile.R;

public class LatestMoviesHolder extends RecyclerView.ViewHolder {

    /**
     * These two have package access, so only this package can toggle loading and empty states.
     */
    ProgressBar progressBar;
    TextView empty;
    public TextView title;
    public RecyclerView recyclerView;

    public LatestMoviesHolder(View view) {
        super(view);
        progressBar = view.findViewById(R.id.progress_bar);
        recyclerView = view.findViewById(R.id.list);
        title = view.findViewById(R.id.btnMore);
        empty = view.findViewById(R.id.no_item);
    }

}

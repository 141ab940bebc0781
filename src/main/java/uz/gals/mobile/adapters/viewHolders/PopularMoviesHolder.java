/*
 * Holder for a row of popular movies, with the same view ids as the other movie rows: a header
 * title, a nested RecyclerView, a progress bar and an empty-state text.
 */
package uz.gals.mobile.adapters.viewHolders;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import uz.gals.mobile.R;

public class PopularMoviesHolder extends RecyclerView.ViewHolder {

    /**
     * These two have package access, so only this package can toggle loading and empty states.
     */
    ProgressBar progressBar;
    TextView empty;
    public TextView title;
    public RecyclerView recyclerView;

    public PopularMoviesHolder(View view) {
        super(view);
        progressBar = view.findViewById(R.id.progress_bar);
        recyclerView = view.findViewById(R.id.list);
        title = view.findViewById(R.id.btnMore);
        empty = view.findViewById(R.id.no_item);
    }

}

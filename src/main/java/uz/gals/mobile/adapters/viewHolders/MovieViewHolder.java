/*
 * Holds the title, poster and spinner views of one poster cell, found once when the cell is
 * inflated, so binding needs no further view lookups. Callers fill the poster and toggle the
 * spinner through the getters.
 */
package uz.gals.mobile.adapters.viewHolders;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import uz.gals.mobile.R;

/**
 * One poster cell of item_movie: title, poster and its loading spinner.
 */
public class MovieViewHolder extends RecyclerView.ViewHolder {
    private TextView title;
    private ImageView poster;
    private ProgressBar progressBar;

    public MovieViewHolder(View view) {
        super(view);
        title = view.findViewById(R.id.title);
        poster = view.findViewById(R.id.image);
        progressBar = view.findViewById(R.id.progress_bar);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /**
     * The cell's root, the itemView the holder was built with.
     */
    public View getView() {
        return itemView;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public ImageView getPoster() {
        return poster;
    }
}

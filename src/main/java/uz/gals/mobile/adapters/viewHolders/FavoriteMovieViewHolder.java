/*
 * Keeps the title and poster views of one favourite row, found once when the row is inflated;
 * callers set them through the public fields.
 */
package uz.gals.mobile.adapters.viewHolders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import uz.gals.mobile.R;

/**
 * One favourite row of item_favorite_movie: title and poster.
 */
public class FavoriteMovieViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public ImageView poster;

    public FavoriteMovieViewHolder(View view) {
        super(view);
        title = view.findViewById(R.id.title);
        poster = view.findViewById(R.id.image);
    }
}

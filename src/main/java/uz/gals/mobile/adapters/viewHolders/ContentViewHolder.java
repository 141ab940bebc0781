/*
 * Keeps the title view of one episode or file row, found once when the row is inflated, so binding
 * only sets text through getTitle.
 */
package uz.gals.mobile.adapters.viewHolders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import uz.gals.mobile.R;

/**
 * One episode or file row of item_movie_vertical.
 */
public class ContentViewHolder extends RecyclerView.ViewHolder {
    private TextView title;

    public ContentViewHolder(View view) {
        super(view);
        title = view.findViewById(R.id.title);
    }

    public TextView getTitle() {
        return title;
    }
}

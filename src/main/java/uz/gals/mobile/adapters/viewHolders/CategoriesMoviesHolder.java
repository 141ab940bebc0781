/*
 * Row holder for a category list that finds its text view once, at construction, so binding code
 * can reuse it.
 */
package uz.gals.mobile.adapters.viewHolders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import uz.gals.mobile.R;

public class CategoriesMoviesHolder extends RecyclerView.ViewHolder {
    public TextView categoryTitle;

    public CategoriesMoviesHolder(View itemView) {
        super(itemView);
        // The title comes from the btnMore id, not from a title-specific id.
        categoryTitle = itemView.findViewById(R.id.btnMore);
    }
}

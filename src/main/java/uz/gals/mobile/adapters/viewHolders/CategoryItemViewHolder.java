/*
 * Row holder that finds the category_title text view once, at construction, and hands it out
 * read-only through getTitle so binding code can set its text.
 */
package uz.gals.mobile.adapters.viewHolders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import uz.gals.mobile.R;

public class CategoryItemViewHolder extends RecyclerView.ViewHolder {
    private TextView title;

    public CategoryItemViewHolder(View view) {
        super(view);
        title = view.findViewById(R.id.category_title);
    }

    public TextView getTitle() {
        return title;
    }
}

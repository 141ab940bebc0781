/*
 * Shows a list of Category items in a RecyclerView, inflating each row from a layout id set by the
 * caller and putting the category name into a CategoryItemViewHolder. A click on a row passes that
 * row's Category to the registered CategoryClickListener. setLayout must be called before any rows
 * are created, because onCreateViewHolder inflates whatever id is stored. setCategories swaps in
 * the new list reference and redraws every row.
 */
package uz.gals.mobile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import uz.gals.android_tv.model.Category;
import uz.gals.mobile.adapters.viewHolders.CategoryItemViewHolder;
import uz.gals.mobile.listeners.CategoryClickListener;

public class CategoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Inject
    Context context;
    /**
     * Layout resource id used for every row; it stays 0 until setLayout is called.
     */
    private int layout;
    private List<Category> categories = new ArrayList<>();
    private CategoryClickListener listener;

    public int getLayout() {
        return layout;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public void setListener(CategoryClickListener listener) {
        this.listener = listener;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        // Keeps the caller's list object itself, so later changes to that list only show after
        // another notify call.
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Inject
    public CategoryListAdapter(Context context) {

        this.context = context;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(this.layout,
                parent, false);

        return new CategoryItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        Category item = categories.get(position);
        // The cast holds because onCreateViewHolder only ever returns a CategoryItemViewHolder.
        CategoryItemViewHolder viewHolder = (CategoryItemViewHolder) holder;

        viewHolder.getTitle().setText(item.getName());

        viewHolder.itemView.setOnClickListener(view -> {
            listener.onCategoryClick(item);
        });

    }


    @Override
    public int getItemCount() {
        return categories.size();
    }
}

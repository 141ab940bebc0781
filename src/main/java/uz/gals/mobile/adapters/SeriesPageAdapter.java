/*
 * Builds a three-section page: a horizontal row of latest series, a horizontal row of popular
 * series, and a three-column grid of categories. Each section uses a header layout with a title
 * and an inner RecyclerView. On each bind the adapter creates a fresh inner adapter and layout
 * manager from the current list and click listeners. The three list setters replace their list and
 * refresh all sections, and the more-click listener receives the constant that matches the tapped
 * header.
 */
package uz.gals.mobile.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import uz.gals.android_tv.Constants;
import uz.gals.android_tv.model.Category;
import uz.gals.android_tv.model.MovieModel;
import uz.gals.mobile.R;
import uz.gals.mobile.adapters.viewHolders.LatestMoviesHolder;
import uz.gals.mobile.adapters.viewHolders.PopularMoviesHolder;
import uz.gals.mobile.listeners.CategoryClickListener;
import uz.gals.mobile.listeners.MoreClickListener;
import uz.gals.mobile.listeners.MovieClickListener;

public class SeriesPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set by the constructor and possibly assigned again by field injection. The inflater,
     * however, is built only from the constructor's context.
     */
    @Inject
    Context context;
    /**
     * View type values.
     */
    private static final int LATEST_MOVIES_TYPE = 0;
    /**
     * These values must match the position mapping in getItemViewType and the cases in
     * onCreateViewHolder and onBindViewHolder.
     */
    private static final int POPULAR_MOVIES_TYPE = 1;
    private static final int CATEGORIES_LIST_TYPE = 2;
    /**
     * Both movie lists start empty, so the rows render without items until their setters are
     * called.
     */
    private List<MovieModel> latestMovies = new ArrayList<>(), popularMovies = new ArrayList<>();
    private List<Category> categories = new ArrayList<>();
    private LayoutInflater inflater;
    private CategoryClickListener listenerCategory;
    private MovieClickListener listenerMovie;
    private MoreClickListener listenerMore;
    GridLayoutManager gridLayoutManager;

    @Inject
    public SeriesPageAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Builds a horizontal grid with one span into the gridLayoutManager field, where every item
     * takes that single span.
     */
    public void initLayoutManager() {
        gridLayoutManager = new GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
    }

    public List<MovieModel> getLatestMovies() {
        return latestMovies;
    }

    public List<MovieModel> getPopularMovies() {
        return popularMovies;
    }

    public List<Category> getCategories() {
        return categories;
    }

    /**
     * Stores the reference as given and redraws all three sections, not only the categories one.
     */
    public void setCategories(List<Category> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    public void setLatestMovies(List<MovieModel> latestMovies) {
        this.latestMovies = latestMovies;
        notifyDataSetChanged();
    }

    public void setPopularMovies(List<MovieModel> popularMovies) {
        this.popularMovies = popularMovies;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All three types inflate component_list_with_header, and the categories section is held
        // by a LatestMoviesHolder.
        if (viewType == LATEST_MOVIES_TYPE) {
            View view = inflater.inflate(
                    R.layout.component_list_with_header, parent, false);
            return new LatestMoviesHolder(view);
        } else if (viewType == POPULAR_MOVIES_TYPE) {
            View view = inflater.inflate(
                    R.layout.component_list_with_header, parent, false);
            return new PopularMoviesHolder(view);
        }else if (viewType == CATEGORIES_LIST_TYPE) {
            View view = inflater.inflate(
                    R.layout.component_list_with_header, parent, false);
            return new LatestMoviesHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The four header icons are loaded from resources on every bind. Each case uses only the
        // icons it needs.
        final Drawable latestDrawable = context.getResources().getDrawable(R.drawable.ic_update_white_24dp);
        final Drawable popularDrawable = context.getResources().getDrawable(R.drawable.ic_whatshot_white_24dp);
        final Drawable categoriesDrawable = context.getResources().getDrawable(R.drawable.ic_apps_white_24dp);
        final Drawable moreDrawable = context.getResources().getDrawable(R.drawable.ic_more_horiz_white_24dp);
        switch (holder.getItemViewType()) {
            case LATEST_MOVIES_TYPE:
                // A new inner adapter is built on every bind from the current latestMovies, so
                // rebinding after setLatestMovies shows the new list.
                MoviesCategoryAdapter latestMoviesAdapter = new MoviesCategoryAdapter(context);
                latestMoviesAdapter.setMovies(latestMovies);
                latestMoviesAdapter.setListener(listenerMovie);
                // One span in horizontal orientation lays the cards out in a single scrolling row,
                // and the lookup keeps every card at one span.
                GridLayoutManager latestMoviesManager = new GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false);
                latestMoviesManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return 1;
                    }
                });
                LatestMoviesHolder latestMoviesHolder = (LatestMoviesHolder) holder;
                latestMoviesHolder.recyclerView.setLayoutManager(latestMoviesManager);
                // The section icon sits at the start of the title and the more icon at the end.
                latestMoviesHolder.title.setCompoundDrawablesWithIntrinsicBounds(latestDrawable, null, moreDrawable, null);
                latestMoviesHolder.recyclerView.setAdapter(latestMoviesAdapter);
                latestMoviesHolder.title.setText(R.string.latest_series);
                // listenerMore is read when the header is tapped, so it must be set before then.
                // The tap reports MORE_LATEST.
                latestMoviesHolder.title.setOnClickListener(v -> {
                    listenerMore.onMoreClick(Constants.MORE_LATEST);
                });
                break;
            case POPULAR_MOVIES_TYPE:
                GridLayoutManager popularMoviesManager = new GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false);
                popularMoviesManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return 1;
                    }
                });

                MoviesCategoryAdapter popularMoviesAdapter = new MoviesCategoryAdapter(context);
                popularMoviesAdapter.setMovies(popularMovies);
                popularMoviesAdapter.setListener(listenerMovie);
                PopularMoviesHolder popularMoviesHolder = (PopularMoviesHolder) holder;
                popularMoviesHolder.recyclerView.setLayoutManager(popularMoviesManager);
                popularMoviesHolder.recyclerView.setAdapter(popularMoviesAdapter);
                popularMoviesHolder.title.setCompoundDrawablesWithIntrinsicBounds(popularDrawable, null, moreDrawable, null);
                popularMoviesHolder.title.setText(R.string.popular_series);
                // Tapping the popular header reports MORE_POPULAR to the same more-click listener.
                popularMoviesHolder.title.setOnClickListener(v -> listenerMore.onMoreClick(Constants.MORE_POPULAR));
                break;
            case CATEGORIES_LIST_TYPE:
                CategoryListAdapter categoryListAdapter = new CategoryListAdapter(context);
                categoryListAdapter.setLayout(R.layout.item_category_horizontal);
                categoryListAdapter.setCategories(categories);
                categoryListAdapter.setListener(listenerCategory);
                // A vertical grid of three columns where each category takes one column. For
                // example, seven categories fill rows of 3, 3 and 1.
                GridLayoutManager categoriesLayoutManager = new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
                categoriesLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return 1;
                    }
                });
                LatestMoviesHolder categoriesHolder = (LatestMoviesHolder) holder;
                categoriesHolder.recyclerView.setLayoutManager(categoriesLayoutManager);
                categoriesHolder.recyclerView.setAdapter(categoryListAdapter);
                categoriesHolder.title.setText(R.string.categories);
                // This header gets no end icon and no click listener, so it has no more action.
                categoriesHolder.title.setCompoundDrawablesWithIntrinsicBounds(categoriesDrawable, null, null, null);
                break;
        }

    }


    public void setListenerCategory(CategoryClickListener listenerCategory) {
        this.listenerCategory = listenerCategory;
    }

    public void setListenerMore(MoreClickListener listenerMore) {
        this.listenerMore = listenerMore;
    }

    public void setListenerMovie(MovieClickListener listenerMovie) {
        this.listenerMovie = listenerMovie;
    }

    @Override
    public int getItemCount() {
        // The page always has exactly three sections, whether or not their lists are empty.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 maps to latest and 1 to popular. Every other position maps to categories.
        if(position == 0){
            return LATEST_MOVIES_TYPE;
        }else if(position == 1){
            return POPULAR_MOVIES_TYPE;
        }else {
            return CATEGORIES_LIST_TYPE;
        }
    }
}

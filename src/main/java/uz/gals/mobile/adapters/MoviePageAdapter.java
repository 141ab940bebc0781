/*
 * Builds a three-row movie home page in which each row is a header title over an inner
 * RecyclerView: row 0 shows the latest movies, row 1 the popular movies, and row 2 a grid of
 * categories. getItemCount is fixed at 3 and getItemViewType maps each position to a type.
 * onCreateViewHolder inflates the same header-and-list layout for every row and picks the holder
 * class by type. Each bind creates a fresh inner adapter and layout manager from the current lists
 * and listeners, so the setters should run before rows are bound. Each list setter redraws all
 * three rows.
 */
package uz.gals.mobile.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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

public class MoviePageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Inject
    Context context;

    /**
     * Type ids match row positions here: getItemViewType returns 0, 1 and 2 for positions 0, 1 and
     * 2 onward.
     */
    private static final int LATEST_MOVIES_TYPE = 0;
    private static final int POPULAR_MOVIES_TYPE = 1;
    private static final int CATEGORIES_LIST_TYPE = 2;

    /**
     * The lists start empty so the inner adapters get a non-null list before any setter runs; the
     * setters replace the reference without copying.
     */
    private List<MovieModel> latestMovies = new ArrayList<>();
    private List<MovieModel> popularMovies = new ArrayList<>();
    private List<Category> categories = new ArrayList<>();

    private LayoutInflater inflater;

    public MovieClickListener listenerMovie;
    public CategoryClickListener listenerCategory;
    public MoreClickListener listenerMore;

    public List<MovieModel> getLatestMovies() {
        return latestMovies;
    }

    public List<MovieModel> getPopularMovies() {
        return popularMovies;
    }

    public void setLatestMovies(List<MovieModel> movies) {
        this.latestMovies = movies;

        notifyDataSetChanged();
    }

    public void setPopularMovies(List<MovieModel> movies) {
        this.popularMovies = movies;

        notifyDataSetChanged();
    }

    public List<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;

        notifyDataSetChanged();
    }


    @Inject
    public MoviePageAdapter(Context context) {
        this.context = context;

        // The inflater is created once from the constructor's Context and reused for every row.
        this.inflater = LayoutInflater.from(context);

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The categories row reuses LatestMoviesHolder with the same layout, which is what lets
        // bind cast the category row to LatestMoviesHolder.
        if (viewType == LATEST_MOVIES_TYPE) {
            View v = inflater.inflate(R.layout.component_list_with_header, parent, false);
            return new LatestMoviesHolder(v);
        } else if (viewType == POPULAR_MOVIES_TYPE) {
            View v = inflater.inflate(R.layout.component_list_with_header, parent, false);
            return new PopularMoviesHolder(v);
        } else if (viewType == CATEGORIES_LIST_TYPE) {
            View v = inflater.inflate(R.layout.component_list_with_header, parent, false);
            return new LatestMoviesHolder(v);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // All four icons are loaded on every bind, even though each row uses only some of them;
        // the categories row has no right icon.
        Drawable leftUpdate = context.getResources().getDrawable(R.drawable.ic_update_white_24dp);
        Drawable leftFire = context.getResources().getDrawable(R.drawable.ic_whatshot_white_24dp);
        Drawable leftApps = context.getResources().getDrawable(R.drawable.ic_apps_white_24dp);

        Drawable right = context.getResources().getDrawable(R.drawable.ic_more_horiz_white_24dp);

        // Switching on the holder's view type rather than its position ties each branch to the
        // holder class created for that type, so the casts below match.
        switch (holder.getItemViewType()) {
            case LATEST_MOVIES_TYPE:

                // A new inner adapter is made per bind, so a list changed after binding only shows
                // once this row is bound again, for example through setLatestMovies.
                MoviesCategoryAdapter adapterLatest = new MoviesCategoryAdapter(context);

                adapterLatest.setMovies(latestMovies);
                adapterLatest.setListener(listenerMovie);

                int spanCount = 1;

                // One span with horizontal orientation gives a single scrolling row of movies; a
                // span size of 1 for every item matches the default.
                GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount, GridLayoutManager.HORIZONTAL, false);
                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int i) {
                        return 1;
                    }
                });


                LatestMoviesHolder moviesHolder = (LatestMoviesHolder) holder;
                moviesHolder.recyclerView.setLayoutManager(layoutManager);

                // Setting icons to drawables
                moviesHolder.title.setCompoundDrawablesWithIntrinsicBounds(leftUpdate, null, right, null);
                moviesHolder.recyclerView.setAdapter(adapterLatest);
                moviesHolder.title.setText(R.string.latest_movies);

                // Tapping the header asks the more listener for the full latest list using
                // Constants.MORE_LATEST. The field is read when the tap happens, not at bind time.
                moviesHolder.title.setOnClickListener(v -> listenerMore.onMoreClick(Constants.MORE_LATEST));

                break;

            case POPULAR_MOVIES_TYPE:

                int spanCountPopular = 1;

                GridLayoutManager layoutManagerPopular = new GridLayoutManager(context, spanCountPopular, GridLayoutManager.HORIZONTAL, false);
                layoutManagerPopular.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int i) {
                        return 1;
                    }
                });

                MoviesCategoryAdapter adapterPopular = new MoviesCategoryAdapter(context);
                adapterPopular.setMovies(popularMovies);
                adapterPopular.setListener(listenerMovie);

                PopularMoviesHolder moviesHolderPopular = (PopularMoviesHolder) holder;
                moviesHolderPopular.recyclerView.setLayoutManager(layoutManagerPopular);

                moviesHolderPopular.recyclerView.setAdapter(adapterPopular);
                moviesHolderPopular.title.setCompoundDrawablesWithIntrinsicBounds(leftFire, null, right, null);
                moviesHolderPopular.title.setText(R.string.popular_movies);

                // Works like the latest row, but sends MORE_POPULAR as the key.
                moviesHolderPopular.title.setOnClickListener(v -> listenerMore.onMoreClick(Constants.MORE_POPULAR));

                break;


            case CATEGORIES_LIST_TYPE:

                // CategoryListAdapter inflates its rows from its stored layout id, so setLayout
                // has to come before the adapter is attached here.
                CategoryListAdapter adapterCategory = new CategoryListAdapter(context);
                adapterCategory.setLayout(R.layout.item_category);
                adapterCategory.setCategories(categories);
                adapterCategory.setListener(listenerCategory);


                // Three columns in a vertical grid; for example, 7 categories fill rows of 3, 3
                // and 1.
                GridLayoutManager layoutManagerCategory = new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
                layoutManagerCategory.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int i) {
                        return 1;
                    }
                });

                LatestMoviesHolder moviesHolderCategory = (LatestMoviesHolder) holder;
                moviesHolderCategory.recyclerView.setLayoutManager(layoutManagerCategory);

                moviesHolderCategory.recyclerView.setAdapter(adapterCategory);
                moviesHolderCategory.title.setText(R.string.categories);
                // The categories title has only a left icon and no click listener, unlike the two
                // movie rows.
                moviesHolderCategory.title.setCompoundDrawablesWithIntrinsicBounds(leftApps, null, null, null);

                break;
        }

    }

    public void setMovieListener(MovieClickListener listener) {
        this.listenerMovie = listener;
    }

    public void setCategoryListener(CategoryClickListener listener) {
        this.listenerCategory = listener;
    }

    public void setMoreListener(MoreClickListener listener) {
        this.listenerMore = listener;
    }

    @Override
    public int getItemCount() {
        // Always three rows, whatever the list sizes, so a row with an empty list still shows its
        // header.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Any position above 1 falls to the categories type; with a count of 3, that is only
        // position 2.
        if (position == 0) {
            return LATEST_MOVIES_TYPE;
        } else if (position == 1) {
            return POPULAR_MOVIES_TYPE;
        } else {
            return CATEGORIES_LIST_TYPE;
        }
    }
}

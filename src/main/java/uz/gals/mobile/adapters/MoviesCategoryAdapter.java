/*
 * Backs a RecyclerView of movie cards built on the shared MovieViewHolder. Each card shows the
 * first part of the parsed title and a poster loaded with Glide, with a progress bar while a
 * request runs, and a tap passes the movie to the MovieClickListener. setMovies replaces the list
 * by keeping the caller's reference rather than copying it, so clean() empties that same list.
 * SeriesPageAdapter creates one of these for each horizontal movie row.
 */
package uz.gals.mobile.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import uz.gals.android_tv.Utils.ParseUtils;
import uz.gals.android_tv.model.MovieModel;
import uz.gals.mobile.R;
import uz.gals.mobile.adapters.viewHolders.MovieViewHolder;
import uz.gals.mobile.listeners.MovieClickListener;

public class MoviesCategoryAdapter extends RecyclerView.Adapter<MovieViewHolder> {

    @Inject
    Context context;
    private ArrayList<MovieModel> movies = new ArrayList<>();
    private MovieClickListener listener;

    @Inject
    public MoviesCategoryAdapter(Context context) {
        this.context = context;
    }

    public void setListener(MovieClickListener listener) {
        this.listener = listener;
    }

    @Override
    public MovieViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_movie, parent, false);
        return new MovieViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MovieViewHolder holder, int position) {
        final MovieModel movie = movies.get(position);
        // parseTitle must return at least one element, because only element 0 is shown as the card
        // title.
        List<String> strings = ParseUtils.parseTitle(movie.getTitle());
        holder.setTitle(strings.get(0));
        // The listener is read when the card is clicked, not when it is bound, so it must be set
        // before the user taps.
        holder.getView().setOnClickListener(v -> {
            listener.onMovieClick(movie);
        });
        String imgUrl = movie.getImgUrl();
        // The spinner is shown only when a request actually starts. Both callbacks hide it and
        // return false, so the poster still receives the image or the error drawable.
        if (!imgUrl.isEmpty()) {
            holder.getProgressBar().setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(imgUrl)
                    .apply(new RequestOptions()
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .error(R.drawable.placeholder))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            holder.getProgressBar().setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            holder.getProgressBar().setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(holder.getPoster());
        } else {
            // For an empty URL the spinner is hidden, the previous request on this view is
            // cancelled, and the placeholder poster is shown, so a recycled card does not keep an
            // earlier movie's image.
            holder.getProgressBar().setVisibility(View.GONE);
            Glide.with(context).clear(holder.getPoster());
            holder.getPoster().setImageResource(R.drawable.placeholder_poster);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type, so every card uses the single item_movie layout.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    public ArrayList<MovieModel> getMovies() {
        return movies;
    }

    public void setMovies(List<MovieModel> movies) {
        // At runtime the argument must be an ArrayList, or the cast throws ClassCastException. It
        // must not be null, because getItemCount reads its size without a check.
        this.movies = (ArrayList<MovieModel>) movies;
        notifyDataSetChanged();
    }

    public void clean() {
        // Clears the list in place, which is the same object the caller passed to setMovies.
        getMovies().clear();
        notifyDataSetChanged();
    }
}

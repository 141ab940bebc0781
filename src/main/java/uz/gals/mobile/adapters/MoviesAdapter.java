/*
 * Backs a RecyclerView of movie rows. Each row shows a title and a cover image loaded through
 * Glide, with a progress bar visible until the load succeeds or fails, and a tap hands the bound
 * movie to the registered MovieClickListener. setMovies appends to the current list rather than
 * replacing it, and clearMovies empties it in place; both refresh every row. The context comes
 * from the constructor and may be set again by field injection, and every Glide request is made
 * against it.
 */
package uz.gals.mobile.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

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

import uz.gals.android_tv.model.MovieModel;
import uz.gals.mobile.R;
import uz.gals.mobile.listeners.MovieClickListener;

public class MoviesAdapter extends RecyclerView.Adapter<MoviesAdapter.ViewHolder> {
    @Inject
    Context context;
    /**
     * Starts empty, so getItemCount is 0 until movies arrive. setMovies(null) replaces it with
     * null, which is why clearMovies and getItemCount check for null.
     */
    private List<MovieModel> movies = new ArrayList<>();
    MovieClickListener listener;

    @Inject
    public MoviesAdapter(Context context) {
        this.context = context;
    }

    public List<MovieModel> getMovies() {
        return movies;
    }

    /**
     * When both lists are non-null the new items are appended: a call with [A, B] and then one
     * with [C] leaves [A, B, C]. Passing null sets the list to null. If the current list is
     * already null, the caller's list reference is stored as is.
     */
    public void setMovies(List<MovieModel> movies) {
        if (this.movies != null && movies != null) {
            this.movies.addAll(movies);
        } else {
            this.movies = movies;
        }
        notifyDataSetChanged();
    }

    public void setListener(MovieClickListener listener) {
        this.listener = listener;
    }

    public void clearMovies() {
        if (movies != null)
            movies.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_movie_vertical, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar getProgressBar() {
            return progressBar;
        }

        private ProgressBar progressBar;
        private TextView title, subtitle;
        private ImageView cover;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            cover = itemView.findViewById(R.id.image);
            progressBar = itemView.findViewById(R.id.progress_bar);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The click lambda captures this movie, so a recycled row reports the movie it was most
        // recently bound to.
        MovieModel movie = movies.get(position);
        holder.title.setText(movie.getTitle());

        holder.itemView.setOnClickListener(v -> {
            listener.onMovieClick(movie);
        });
        String imgUrl = movie.getImgUrl();
        // The spinner is shown on every bind. Both Glide callbacks hide it and return false, so
        // Glide still sets either the loaded image or the error drawable on the cover.
        holder.getProgressBar().setVisibility(View.VISIBLE);
        // getImgUrl must not return null here. An empty string skips the request and goes to the
        // placeholder branch.
        if (!imgUrl.isEmpty()) {
            Glide.with(context)
                    .load(imgUrl)
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .centerCrop()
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
                    .into(holder.cover);
        } else {
            // A recycled row drops the spinner and the cover of the movie it showed before.
            holder.getProgressBar().setVisibility(View.GONE);
            // Clearing cancels any request still running for this ImageView, so a late result from
            // an earlier binding cannot replace the placeholder set on the next line.
            Glide.with(context).clear(holder.cover);
            holder.cover.setImageResource(R.drawable.placeholder_poster);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 when setMovies(null) has left the list null.
        if(movies != null)
            return movies.size();
        else
            return 0;
    }
}

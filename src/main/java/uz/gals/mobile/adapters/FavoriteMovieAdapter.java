/*
 * Shows a list of Favorite entries, each with a title and a poster loaded by Glide, and forwards a
 * tapped entry to the listener's openFavMovie. The list is the one passed to the constructor, kept
 * by reference with no setter. For updates to show, the caller must change that list and notify
 * the adapter.
 */
package uz.gals.mobile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import uz.gals.android_tv.model.Favorite;
import uz.gals.mobile.R;
import uz.gals.mobile.adapters.viewHolders.FavoriteMovieViewHolder;
import uz.gals.mobile.listeners.FavoriteMovieClickListener;

public class FavoriteMovieAdapter extends RecyclerView.Adapter<FavoriteMovieViewHolder> {

    private Context context;
    private List<Favorite> favoriteList;
    private FavoriteMovieClickListener listener;


    public FavoriteMovieAdapter(Context context, List<Favorite> favoriteList) {
        this.context = context;
        this.favoriteList = favoriteList;
    }

    public void setListener(FavoriteMovieClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public FavoriteMovieViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's Context rather than the parent's. Passing parent with attach
        // set to false gives the view its RecyclerView layout params without adding it to the
        // parent.
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_favorite_movie, parent, false);


        return new FavoriteMovieViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FavoriteMovieViewHolder holder, int position) {

        Favorite favoriteModel = favoriteList.get(position);

        holder.itemView.setOnClickListener(view -> listener.openFavMovie(favoriteModel));

        holder.title.setText(favoriteModel.getTitle());

        // Glide is tied to the row view, so the request follows that view's lifecycle.
        // clearOnDetach cancels and clears the load when the view leaves the window, and the
        // poster placeholder shows if loading fails.
        Glide.with(holder.itemView)
                .load(favoriteModel.getImage())
                .apply(new RequestOptions()
                        .error(R.drawable.placeholder_poster)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(holder.poster)
                .clearOnDetach();

    }

    @Override
    public int getItemCount() {
        return favoriteList.size();
    }

}

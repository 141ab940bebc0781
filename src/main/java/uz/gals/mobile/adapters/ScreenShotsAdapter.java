/*
 * Shows a list of screenshot images, one image URL per row. Each row displays a progress bar until
 * Glide finishes loading the URL into the row's ImageView. setContents swaps in a new list and
 * refreshes every row, and getContents returns the list currently shown.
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

import uz.gals.mobile.R;
import uz.gals.mobile.adapters.viewHolders.ScreenShotsViewHolder;

public class ScreenShotsAdapter extends RecyclerView.Adapter<ScreenShotsViewHolder> {
    Context context;
    /**
     * Starts empty so getItemCount is 0 before any contents arrive. It is replaced wholesale by
     * setContents.
     */
    private ArrayList<String> contents = new ArrayList<>();

    public ScreenShotsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference without copying it. Null must not be passed, because
     * getItemCount reads its size.
     */
    public void setContents(ArrayList<String> contents) {
        this.contents = contents;
        notifyDataSetChanged();
    }

    @Override
    public ScreenShotsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_screen_shot, parent, false);
        return new ScreenShotsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ScreenShotsViewHolder holder, int position) {
        String content = contents.get(position);
        // The spinner is shown before each request. Both listener callbacks hide it and return
        // false, so Glide still sets either the loaded image or the placeholder image on failure.
        holder.getProgressBar().setVisibility(View.VISIBLE);
        Glide.with(context)
                .load(content)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.drawable.placeholder_image)
                        .centerCrop())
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
                .into(holder.getImageView());
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    /**
     * Returns the live list, so changes made through it reach the adapter only after a notify
     * call.
     */
    public ArrayList<String> getContents() {
        return contents;
    }
}

/*
 * Shows a list of push messages, each row with an optional title and a poster loaded through
 * Glide. A tap forwards the message to the NewsClickListener. The message list is passed in once
 * through the constructor and kept for the adapter's lifetime.
 */
package uz.gals.mobile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import uz.gals.android_tv.model.PushMessage;
import uz.gals.mobile.R;
import uz.gals.mobile.listeners.NewsClickListener;

public class NewsPageAdapter extends RecyclerView.Adapter<NewsPageAdapter.NewsViewHolder> {
    Context context;
    private List<PushMessage> newsList;
    private NewsClickListener listener;

    public NewsPageAdapter(Context context, List<PushMessage> newsList) {
        this.context = context;
        // The list is stored by reference, so changes the caller makes appear once the adapter is
        // notified. It must not be null, because getItemCount reads its size.
        this.newsList = newsList;
    }

    public void setListener(NewsClickListener listener) {
        this.listener = listener;
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.item_news_list, parent, false);
        return new NewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {
        PushMessage pushMessage = newsList.get(position);
        // The listener is read only when a row is tapped, so setListener must be called before the
        // user can tap.
        holder.itemView.setOnClickListener(v -> listener.onNewsClick(pushMessage));
        // A null title leaves the TextView untouched, so it keeps whatever text it already holds.
        if (pushMessage.getTitle() != null) {
            holder.title.setText(pushMessage.getTitle());
        }
        // Binding Glide to the row's view ties the request to that view's lifecycle. clearOnDetach
        // cancels and clears the request when the poster leaves the window, and a failed load
        // shows the placeholder poster.
        Glide.with(holder.itemView)
                .load(pushMessage.getPoster())
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.drawable.placeholder_poster)
                        .centerCrop())
                .into(holder.poster)
                .clearOnDetach();
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    class NewsViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView poster;

        public NewsViewHolder(View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.news_title);
            this.poster = itemView.findViewById(R.id.news_poster);
        }
    }
}

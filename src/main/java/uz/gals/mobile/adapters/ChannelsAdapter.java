/*
 * Lists TV channels in a RecyclerView, showing each one's name and a cover image loaded by Glide,
 * and tracks one selected row. The adapter keeps its own ArrayList, which setChannels refills, and
 * a selectedPosition that starts as NO_POSITION. Until a position is set, binding leaves each
 * row's selected state alone. A row click reports the Channel to the listener, then moves the
 * selection to that row and redraws every row so the old selection is cleared.
 */
package uz.gals.mobile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import uz.gals.android_tv.model.Channel;
import uz.gals.mobile.R;

public class ChannelsAdapter extends RecyclerView.Adapter<ChannelsAdapter.ViewHolder> {

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private ImageView cover;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.title);
            cover = itemView.findViewById(R.id.image);
        }
    }


    Context context;
    /**
     * The adapter owns this list; setChannels clears and refills it instead of replacing it, so
     * the reference returned by getChannels stays the same object.
     */
    private ArrayList<Channel> channels = new ArrayList<>();
    private int layout;

    /**
     * Holds NO_POSITION until a row is chosen; any other value marks the one row whose index
     * equals it.
     */
    int selectedPosition = RecyclerView.NO_POSITION;

    public ChannelsAdapter(Context context, int layout) {
        this.context = context;
        this.layout = layout;
    }


    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;

        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public ArrayList<Channel> getChannels() {
        return channels;
    }

    public void setChannels(List<Channel> channelList) {
        // Copies entries out of the given list, so later changes to channelList do not reach the
        // adapter; a null argument makes addAll throw.
        channels.clear();
        channels.addAll(channelList);

        notifyDataSetChanged();
    }

    public interface ChannelClickListener {
        void onChannelClick(Channel channel);
    }

    ChannelClickListener listener;

    public ChannelClickListener getListener() {
        return listener;
    }

    public void setListener(ChannelClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ChannelsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(this.layout,
                parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelsAdapter.ViewHolder holder, int position) {
        Channel channel = channels.get(position);

        // Rows are only touched once a selection exists. For example, with selectedPosition 2, row
        // 2 is marked selected and rows 0, 1 and 3 are not.
        if (selectedPosition != RecyclerView.NO_POSITION) {
            holder.itemView.setSelected(selectedPosition == position);
        }

        holder.itemView.setOnClickListener(view -> {
            // With no listener set, a click does nothing, and the selection does not move.
            if (listener != null) {
                listener.onChannelClick(channel);

                selectedPosition = position;

                notifyDataSetChanged();
            }
        });

        // The URL is the base from the gals.uploads.url system property, or the built-in default
        // when that property is unset, followed by the channel's img value.
        String url =  System.getProperty("gals.uploads.url", "http://test2.tvhost.example/uploads/") + channel.getImg();

        holder.title.setText(channel.getName());


        // Glide caches both source and transformed images on disk and shows the placeholder
        // drawable if loading fails.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.drawable.placeholder))
                .into(holder.cover);

    }


    @Override
    public int getItemCount() {
        return channels.size();
    }

}

/*
 * Lists the episodes or files of one movie in a RecyclerView and marks each entry whose URL the
 * LastPositionController reports as watched. The constructor stores the Context and at once asks
 * the app's movie subcomponent to inject lastPositionController, which binding needs. setContent
 * supplies the entries together with their MovieModel. That model decides how titles are written
 * and is passed back with each click.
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

import uz.gals.android_tv.controller.LastPositionController;
import uz.gals.android_tv.model.Content;
import uz.gals.android_tv.model.MovieModel;
import uz.gals.mobile.R;
import uz.gals.mobile.adapters.viewHolders.ContentViewHolder;
import uz.gals.mobile.listeners.ContentClickListener;
import uz.gals.tvbox.GalsTvApp;

public class ContentListAdapter extends RecyclerView.Adapter<ContentViewHolder> {


    Context context;
    @Inject
    LastPositionController lastPositionController;
    private ArrayList<Content> contents = new ArrayList<>();
    /**
     * Only setContent changes this, and it only ever moves it to 3.
     */
    private int mode = 0; //0 -series, 3- other
    private MovieModel movieModel;


    ContentClickListener listener;


    public ContentListAdapter(Context context) {
        this.context = context;

        GalsTvApp.get(context).getMovieSubComponent().inject(this);

    }

    public void setContent(List<Content> contentList, MovieModel movieModel) {
        // A non-empty file list switches titles to each Content's own name; with no files, titles
        // stay as numbered episodes.
        if (movieModel.getFileList().size() != 0) {
            mode = 3;
        }

        this.movieModel = movieModel;

        contents.clear();
        contents.addAll(contentList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_movie_vertical,
                parent, false);

        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ContentViewHolder holder, int position) {

        Content content = contents.get(position);

        // Both branches set visibility because holders are reused, so a watched mark from an
        // earlier binding would otherwise stay on the row.
        if (lastPositionController.isWatched(content.getUrl())) {
            holder.itemView.findViewById(R.id.watched).setVisibility(View.VISIBLE);
        } else {
            holder.itemView.findViewById(R.id.watched).setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(view -> {
            listener.onContentClick(content, position, movieModel);
        });


        // In mode 0 the title is the episode string plus a 1-based number. For example, a Content
        // with position 4 shows as the episode text followed by 5.
        String name = mode == 0 ? context.getResources().getText(R.string.episode) + " " + (content.getPosition() + 1) :
                content.getName();

        holder.getTitle().setText(name);

    }

    public void setListener(ContentClickListener listener) {
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return contents.size();
    }

    public List<Content> getContent() {
        return contents;
    }

}

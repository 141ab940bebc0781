/*
 * Leanback presenter that builds a SubtitleCardView for each slot and binds it to a Menu item
 * taken from the adapter.
 */
package uz.gals.tvbox.presenter.movie;

import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import org.videolan.libvlc.MediaPlayer;

public class SubtitlePresenter extends Presenter {
    private MenuClickedListener listener;
    private MediaPlayer.TrackDescription[] trackDescription;
    private ViewGroup parent;

    public SubtitlePresenter() {
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Keeps only the parent from the most recent onCreateViewHolder call.
        this.parent = parent;
        SubtitleCardView cardView = new SubtitleCardView(parent.getContext());
        return new ViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object o) {
        // The cast assumes the adapter holds only Menu items; any other object throws
        // ClassCastException.
        Menu menu = (Menu) o;
        SubtitleCardView view = (SubtitleCardView) viewHolder.view;
        view.bind(menu);
        // Each bind installs a new click listener, which replaces the one set for the card's
        // previous item.
        setOnClickListener(viewHolder, v -> {
        });
    }

    @Override
    public void setOnClickListener(ViewHolder viewHolder, View.OnClickListener listener) {
        super.setOnClickListener(viewHolder, listener);
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
    }
}

/*
 * Shows pushed news messages as cards in a single two-row grid and opens a dialog for the clicked
 * message. onCreate injects the controller. onViewCreated binds the fragment to the controller and
 * starts loadNews on a new thread only when no news is held yet. showNews replaces the whole
 * adapter with the received list. A message with a media id also offers to open that media in
 * DetailsActivity.
 */
package uz.gals.tvbox.home;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.leanback.app.RowsFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.BaseOnItemViewClickedListener;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.RowPresenter;

import java.util.List;

import javax.inject.Inject;

import uz.gals.android_tv.controller.INewsController;
import uz.gals.android_tv.model.MovieModel;
import uz.gals.android_tv.model.PushMessage;
import uz.gals.android_tv.view.NewsView;
import uz.gals.tvbox.GalsTvApp;
import uz.gals.tvbox.details.DetailsActivity;
import uz.gals.tvbox.news.NewsCardPresenter;
import uz.gals.tvbox.presenter.CustomListRow;
import uz.gals.tvbox.presenter.CustomListRowPresenter;

public class NewsFragment extends RowsFragment implements BaseOnItemViewClickedListener, NewsView {

    @Inject
    INewsController controller;
    List<PushMessage> news;
    NewsCardPresenter cardPresenter = new NewsCardPresenter();
    ArrayObjectAdapter rowsAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GalsTvApp.get(getActivity()).getMovieSubComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        controller.bind(this);
        // Skips the request when news is already held, for example when the view is recreated
        // while this fragment instance keeps its list.
        if(news == null || news.size() == 0) {
            // loadNews runs on its own thread, off the main thread.
            new Thread(() -> controller.loadNews()).start();
        }
        setOnItemViewClickedListener(this);
    }

    @Override
    public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Object row) {
        // The cast assumes every item is a PushMessage, which holds while showNews is the only
        // code that adds items.
        openNews((PushMessage) item);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showNoConnection() {

    }

    @Override
    public void showNews(List<PushMessage> news) {
        this.news = news;
        // Each call builds a new outer adapter and row instead of updating the old ones, so a
        // second call fully replaces the shown list; the header title is empty.
        rowsAdapter = new ArrayObjectAdapter(new CustomListRowPresenter());
        ArrayObjectAdapter adapter = new ArrayObjectAdapter(cardPresenter);
        adapter.addAll(0, news);
        CustomListRow customListRow = new CustomListRow(new HeaderItem(""), adapter);
        customListRow.setNumRows(2);
        rowsAdapter.add(customListRow);
        setAdapter(rowsAdapter);
        Log.d("Notifications", "NEWS SHOW");
    }

    @Override
    public void openNews(PushMessage news) {
        // Only messages with a media id get the open button. When it is pressed, the id must parse
        // as a decimal int, or Integer.parseInt throws NumberFormatException.
        if(news.getMediaId() != null) {
            new AlertDialog.Builder(getActivity())
                    .setMessage(news.getMessage())
                    .setTitle(news.getTitle())
                    .setPositiveButton("Открыть содержимое", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The MovieModel carries only the id, and DetailsActivity receives it
                            // under the same "movie" key that MFragment uses.
                            MovieModel movie = new MovieModel();
                            movie.setId(Integer.parseInt(news.getMediaId()));
                            Intent intent = new Intent(getActivity(), DetailsActivity.class);
                            intent.putExtra("movie", movie);
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("Закрыть", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        }
        else {
            new AlertDialog.Builder(getActivity())
                    .setMessage(news.getMessage())
                    .setTitle(news.getTitle())
                    .setPositiveButton("Закрыть", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        }
    }
}

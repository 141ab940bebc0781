/*
 * Shows push messages loaded through NewsController in a list and opens each one in a dialog. The
 * controller is bound in onAttach and again in onViewCreated, which then calls loadNews. The
 * controller reports back through the NewsView callbacks, and showNews builds a NewsPageAdapter
 * with this fragment as its click listener. A tapped row therefore arrives in onNewsClick and goes
 * on to openNews. onDestroyView unbinds the controller and drops the recycler, so each view gets
 * its own bind, load and unbind.
 */
package uz.gals.mobile.splash.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import javax.inject.Inject;

import uz.gals.android_tv.controller.NewsController;
import uz.gals.android_tv.model.MovieModel;
import uz.gals.android_tv.model.PushMessage;
import uz.gals.android_tv.view.NewsView;
import uz.gals.mobile.R;
import uz.gals.mobile.adapters.NewsPageAdapter;
import uz.gals.mobile.base.BaseFragment;
import uz.gals.mobile.listeners.NewsClickListener;
import uz.gals.mobile.splash.MovieDetailsActivity;
import uz.gals.tvbox.GalsTvApp;

public class NewsFragment extends BaseFragment implements NewsView, NewsClickListener {
    public static final String TAG = NewsFragment.class.getSimpleName();

    @Inject
    NewsController newsController;
    @Inject
    Context context;

    /**
     * Set in onViewCreated and used by the view callbacks without null checks, so those callbacks
     * need the view to exist first.
     */
    private NewsPageAdapter newsPageAdapter;
    private View noConnection;
    private View noItem;
    private ProgressBar progressBar;
    private RecyclerView mRecyclerView;

    /**
     * The injected controller must already be set here, because it is dereferenced right away.
     * onViewCreated binds again for each new view, after the unbind in onDestroyView.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        newsController.bind(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initAdditionalComponents(view);

        mRecyclerView = view.findViewById(R.id.news_main_recycler);
        // Tells RecyclerView that adapter changes never resize the list itself, which saves a
        // relayout of the parent.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        newsController.bind(this);
        // Called after bind so that the controller's results reach this view.
        newsController.loadNews();
    }

    private void initAdditionalComponents(View view) {
        noConnection = view.findViewById(R.id.no_connection);
        noItem = view.findViewById(R.id.no_item);
        progressBar = view.findViewById(R.id.progress_bar);
    }

    @Override
    protected void injectDependencies(GalsTvApp app) {
        app.getUsersSubComponent().inject(this);
    }

    public static NewsFragment newInstance() {
        return new NewsFragment();
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showNoConnection() {
        // The spinner is hidden first so that it and the error view never show together.
        progressBar.setVisibility(View.GONE);
        noConnection.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNews(List<PushMessage> newsList) {
        noConnection.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);

        // An empty list shows noItem and sets no adapter, so the recycler keeps whatever adapter
        // it had before (none on the first load).
        if (newsList.size() != 0) {
            // A new adapter is built on every call and replaces the previous one.
            newsPageAdapter = new NewsPageAdapter(context, newsList);
            mRecyclerView.setAdapter(newsPageAdapter);
            // Routes row taps back into onNewsClick on this fragment.
            newsPageAdapter.setListener(NewsFragment.this);
        } else
            noItem.setVisibility(View.VISIBLE);
    }

    @Override
    public void openNews(PushMessage news) {
        // A non-null media id gives a two-button dialog that can open the linked title; a null id
        // gives a close-only dialog.
        if (news.getMediaId() != null) {
            new AlertDialog.Builder(getActivity())
                    .setMessage(news.getMessage())
                    .setTitle(news.getTitle())
                    .setPositiveButton("Открыть", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            MovieModel movie = new MovieModel();
                            // The id string must be a decimal integer, such as "42" giving 42; any
                            // other text makes parseInt throw NumberFormatException inside the
                            // click handler.
                            movie.setId(Integer.parseInt(news.getMediaId()));

                            Intent intent = new Intent(getActivity(), MovieDetailsActivity.class);
                            // The details screen gets both the model and its id as separate
                            // extras.
                            intent.putExtra("movie", movie);
                            intent.putExtra("movieId", movie.getId());

                            // "serials" is chosen when the model has any season, any file, or more
                            // than one content entry. For example, 0 seasons, 1 content entry and
                            // 0 files gives "movie".
                            if (movie.getSeasons().size() != 0 || movie.getContentList().size() > 1 || movie.getFileList().size() != 0)
                                intent.putExtra("Mode", "serials");
                            else
                                intent.putExtra("Mode", "movie");

                            startActivity(intent);

                        }
                    })
                    .setNegativeButton("Закрыть", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        } else {
            // News without a media id can only be read and closed.
            new AlertDialog.Builder(getActivity())
                    .setMessage(news.getMessage())
                    .setTitle(news.getTitle())
                    .setPositiveButton("Закрыть", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    @Override
    public void onNewsClick(PushMessage news) {
        // Bridges the adapter's click callback to the same dialog logic.
        openNews(news);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The drawing cache is released while the reference is still valid, because the next lines
        // clear it.
        mRecyclerView.destroyDrawingCache();
        // The view hierarchy is gone at this point, so the recycler reference is dropped.
        // Unbinding closes the bind made for this view.
        mRecyclerView = null;
        newsController.unbind();
    }
}

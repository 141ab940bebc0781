/*
 * Leanback browse screen that shows the home page as rows of movie cards and category tiles, and
 * pops up stored push messages as dialogs. The movie controller is injected from the app's movie
 * subcomponent in onActivityCreated, bound in onStart and unbound in onDestroy. It calls back into
 * show, showError or navigateToLogin. Push messages arrive through a local showNewPush broadcast
 * while the fragment is resumed; any saved while it was paused are shown on the next onResume.
 * Clicks open DetailsActivity for movies, or an error screen or toast for strings.
 */
package uz.gals.tvbox;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.leanback.app.BrowseFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.net.URI;
import java.sql.SQLException;
import java.util.List;
import java.util.Timer;

import javax.inject.Inject;

import uz.gals.android_tv.controller.IMovieController;
import uz.gals.android_tv.database.DatabaseHelper;
import uz.gals.android_tv.model.Movie;
import uz.gals.android_tv.model.MovieModel;
import uz.gals.android_tv.model.PushMessage;
import uz.gals.android_tv.networking.models.TvHomePage;
import uz.gals.android_tv.view.MoviesView;
import uz.gals.tvbox.details.DetailsActivity;
import uz.gals.tvbox.error.BrowseErrorActivity;
import uz.gals.tvbox.login.LoginActivity;
import uz.gals.tvbox.presenter.movie.MoviePresenter;
import uz.gals.tvbox.presenter.CustomListRow;
import uz.gals.tvbox.presenter.CustomListRowPresenter;
import uz.gals.tvbox.presenter.category.CategoryPresenter;
import uz.gals.tvbox.utils.GlideBackgroundManager;

public class MainFragment extends BrowseFragment implements MoviesView<TvHomePage> {
    private static final String TAG = "MainFragment";
    private static final int BACKGROUND_UPDATE_DELAY = 300;
    /**
     * Pixel width and height of each text tile built by GridItemPresenter.
     */
    private static final int GRID_ITEM_WIDTH = 200;
    private static final int GRID_ITEM_HEIGHT = 200;
    private static final int NUM_ROWS = 6;
    private static final int NUM_COLS = 15;

    private ArrayObjectAdapter mRowsAdapter;
    private Drawable mDefaultBackground;
    private DisplayMetrics mMetrics;
    private Timer mBackgroundTimer;
    private URI mBackgroundURI;
    private final Handler mHandler = new Handler();
    private GlideBackgroundManager mBackgroundManager;

    /**
     * Package-visible so MainFragment_MembersInjector can assign it; null until onActivityCreated
     * injects it.
     */
    @Inject
    IMovieController controller;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Log.i(TAG, "onCreate");
        super.onActivityCreated(savedInstanceState);
        // Uses the cached movie subcomponent, creating it on first use. Injection happens here,
        // before onStart binds the controller, because the fragment lifecycle runs
        // onActivityCreated first.
        GalsTvApp.get(getActivity())
                .getMovieSubComponent()
                .inject(this);

        mBackgroundManager = new GlideBackgroundManager(getActivity());
        // Sets a fixed drawable background; item selection does not change it.
        mBackgroundManager.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.main_background));

        setupUIElements();

        setupEventListeners();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Once bound, the controller may call back into show or showError.
        controller.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        controller.unbind();
    }

    private void setupUIElements() {
        setTitle(getString(R.string.browse_title)); // Badge, when set, takes precedent
        // over title
        setHeadersState(HEADERS_ENABLED);
        // Lets the back key bring the headers panel back when the rows have focus.
        setHeadersTransitionOnBackEnabled(true);

        // set fastLane (or headers) background color
        setBrandColor(getResources().getColor(R.color.colorPrimaryLightTransparent));
        // set search icon color
        setSearchAffordanceColor(getResources().getColor(R.color.colorAccent));
    }

    private void setupEventListeners() {
        setOnSearchClickedListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getActivity(), "Implement your own in-app search", Toast.LENGTH_LONG)
                        .show();
            }
        });

        setOnItemViewClickedListener(new ItemViewClickedListener());
        setOnItemViewSelectedListener(new ItemViewSelectedListener());
    }

    @Override
    public void navigateToLogin() {
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }

    @Override
    public boolean hasData() {
        return false;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Rebuilds every row from the home page: popular movies (header id 0), latest movies (1), then
     * movie categories (3) and serial categories (6). Each category row is set to two rows. Each
     * call replaces the rows adapter, so earlier rows are discarded rather than merged.
     */
    @Override
    public void show(TvHomePage tvHomePage) {

        // Both movie rows share one card presenter, and both category rows share one category
        // presenter.
        MoviePresenter cardPresenter = new MoviePresenter();

        mRowsAdapter = new ArrayObjectAdapter(new CustomListRowPresenter());

        ArrayObjectAdapter movieAdapter = new ArrayObjectAdapter(cardPresenter);
        // addAll at index 0 of an empty adapter keeps the list's own order.
        movieAdapter.addAll(0, tvHomePage.getPopularMovies());
        HeaderItem popularHeaderItem = new HeaderItem(0, "Popular movies");
        mRowsAdapter.add(new CustomListRow(popularHeaderItem, movieAdapter));

        ArrayObjectAdapter movieAdapterLatest = new ArrayObjectAdapter(cardPresenter);
        movieAdapterLatest.addAll(0, tvHomePage.getLatestMovies());
        HeaderItem latestHeaderItem = new HeaderItem(1, "Latest movies");
        mRowsAdapter.add(new CustomListRow(latestHeaderItem, movieAdapterLatest));

        CategoryPresenter categoryPresenter = new CategoryPresenter();
        ArrayObjectAdapter categoryAdapter = new ArrayObjectAdapter(categoryPresenter);
        categoryAdapter.addAll(0, tvHomePage.getCategories());

        HeaderItem categoryHeaderItem = new HeaderItem(3, "Movie categories");
        CustomListRow movieCategoryRow =
                new CustomListRow(categoryHeaderItem, categoryAdapter);
        movieCategoryRow.setNumRows(2);
        mRowsAdapter.add(movieCategoryRow);

        ArrayObjectAdapter serialCategoryAdapter = new ArrayObjectAdapter(categoryPresenter);
        // Fed from the same getCategories list as the movie category row.
        serialCategoryAdapter.addAll(0, tvHomePage.getCategories());
        HeaderItem serialCategoryHeaderItem = new HeaderItem(6, "Serial categories");
        CustomListRow serialCategoryRow =
                new CustomListRow(serialCategoryHeaderItem, serialCategoryAdapter);
        serialCategoryRow.setNumRows(2);
        mRowsAdapter.add(serialCategoryRow);


        // The new rows appear only once this adapter is attached.
        setAdapter(mRowsAdapter);
    }

    @Override
    public void showNoConnection() {

    }

    @Override
    public void showError(Throwable throwable) {
        Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Dispatches on the clicked item's type; items of any other type are ignored.
     */
    private final class ItemViewClickedListener implements OnItemViewClickedListener {
        @Override
        public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item,
                                  RowPresenter.ViewHolder rowViewHolder, Row row) {

            if (item instanceof Movie) {
                Movie movie = (Movie) item;
                Log.d(TAG, "Item: " + item.toString());

                Intent intent = new Intent(getActivity(), DetailsActivity.class);
                // The Movie object travels to DetailsActivity as the movie extra, the same key the
                // push dialog uses for a MovieModel.
                intent.putExtra("movie", movie);

                getActivity().startActivity(intent);

            } else if (item instanceof String) {
                // A string containing the error_fragment text opens the error screen; any other
                // string is shown as a toast.
                if (((String) item).indexOf(getString(R.string.error_fragment))
                        >= 0) {
                    Intent intent = new Intent(getActivity(), BrowseErrorActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), ((String) item), Toast.LENGTH_SHORT)
                            .show();
                }
            }
        }
    }

    private final class ItemViewSelectedListener implements OnItemViewSelectedListener {
        @Override
        public void onItemSelected(
                Presenter.ViewHolder itemViewHolder,
                Object item,
                RowPresenter.ViewHolder rowViewHolder,
                Row row) {
        }
    }

    /**
     * Plain text tiles of fixed size. Binding casts the item to String, so it only suits string
     * items.
     */
    private class GridItemPresenter extends Presenter {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent) {
            TextView view = new TextView(parent.getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(GRID_ITEM_WIDTH, GRID_ITEM_HEIGHT));
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.setBackgroundColor(getResources().getColor(R.color.default_background));
            view.setTextColor(Color.WHITE);
            view.setGravity(Gravity.CENTER);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, Object item) {
            ((TextView) viewHolder.view).setText((String) item);
        }

        @Override
        public void onUnbindViewHolder(ViewHolder viewHolder) {
        }
    }

    /**
     * Checks the action again even though the registered filter only matches showNewPush.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("showNewPush".equals(intent.getAction())) {
                showNewPushes();
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Shows messages stored while the fragment was paused and its receiver was unregistered,
        // before it starts listening for new ones.
        showNewPushes();
        // The push handler sends this action through the local broadcast manager
        LocalBroadcastManager.getInstance(getActivity())
                .registerReceiver(receiver, new IntentFilter("showNewPush"));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so broadcasts only reach the fragment while it
        // is resumed.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
    }

    private void showNewPushes() {
        // Guards against being called when the fragment is detached from its activity, since the
        // dialog needs one.
        if (getActivity() == null) return;
        // Each call creates a new helper, and the dialog buttons keep using this one.
        final DatabaseHelper helper = new DatabaseHelper(getActivity());
        try {
            List<PushMessage> list = helper.getNewsDAO().queryForAll();
            // Each call shows only the first stored message; the rest wait until it is deleted, or
            // until the next resume or broadcast. The neutral close-all button just dismisses the
            // dialog and leaves every message stored, so they reappear on the next call.
            if (list.size() > 0) {
                final PushMessage news = list.get(0);
                // Button labels are Russian: the positive one opens the content, the neutral one
                // closes all, and the negative one closes this message.
                new AlertDialog.Builder(getActivity())
                        .setMessage(news.getMessage())
                        .setTitle(news.getTitle())
                        .setPositiveButton("Открыть содержимое",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        MovieModel model = new MovieModel();
                                        // mediaId must be a decimal integer string; otherwise
                                        // parseInt throws NumberFormatException, and nothing here
                                        // catches it.
                                        model.setId(Integer.parseInt(news.getMediaId()));
                                        Intent intent = new Intent(getActivity(),
                                                DetailsActivity.class);
                                        intent.putExtra("movie", model);
                                        startActivity(intent);
                                        try {
                                            // Deleted only after the details screen is started.
                                            // The next message waits for the next showNewPushes
                                            // call, such as the one in onResume when this fragment
                                            // returns.
                                            helper.getNewsDAO().deleteById(news.getId());
                                        } catch (SQLException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                })
                        .setNeutralButton("Закрыть все", null)
                        .setNegativeButton("Закрыть", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                try {
                                    helper.getNewsDAO().deleteById(news.getId());
                                } catch (SQLException e) {
                                    e.printStackTrace();
                                }
                                // The recursion works through the queue. With three stored
                                // messages, each close deletes one and shows the next, until the
                                // list is empty and no dialog opens.
                                showNewPushes();
                            }
                        })
                        .show();
            }
        } catch (SQLException e) {
            // A database failure is printed and no dialog is shown.
            e.printStackTrace();
        }
    }
}

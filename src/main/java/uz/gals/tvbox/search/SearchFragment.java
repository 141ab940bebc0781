/*
 * Runs a leanback search screen that turns typed or submitted queries into calls to the injected
 * search controller and shows the returned movies in one results row. Text changes are debounced
 * through mHandler and the single mDelayedLoad runnable. That runnable calls reload, which calls
 * controller.doSearch with skip, limit and the saved query. The controller reports back through
 * the BaseListView callbacks: showProgress and hideProgress manage a spinner fragment, showResult
 * fills the row, and showNoConnection adds an error fragment. The controller is injected and bound
 * in onActivityCreated and unbound in onDestroy, so searches can only run between those two calls.
 */
package uz.gals.tvbox.search;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.SpeechRecognitionCallback;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import uz.gals.android_tv.controller.ISearchController;
import uz.gals.android_tv.model.Movie;
import uz.gals.android_tv.model.MovieModel;
import uz.gals.android_tv.view.BaseListView;
import uz.gals.tvbox.GalsTvApp;
import uz.gals.tvbox.R;
import uz.gals.tvbox.Reloadable;
import uz.gals.tvbox.base.SpinnerFragment;
import uz.gals.tvbox.details.DetailsActivity;
import uz.gals.tvbox.error.ErrorFragment;
import uz.gals.tvbox.login.TestActivity;
import uz.gals.tvbox.player.Utils;
import uz.gals.tvbox.presenter.movie.MovieCardView;
import uz.gals.tvbox.presenter.movie.MoviePresenter;

public class SearchFragment extends androidx.leanback.app.SearchFragment implements BaseListView<List<MovieModel>>, androidx.leanback.app.SearchFragment.SearchResultProvider, Reloadable {
    @Inject
    ISearchController controller;
    ArrayObjectAdapter listRowAdapter;
    /**
     * Request code for the external speech recognizer. Its result arrives in onActivityResult,
     * which only logs it.
     */
    private static final int REQUEST_SPEECH = 0x00000010;
    public static final String TAG = SearchFragment.class.getSimpleName();
    private final Handler mHandler = new Handler();
    private ArrayObjectAdapter mRowsAdapter;
    /**
     * One shared runnable, so removeCallbacks in loadQueryWithDelay can cancel a pending search
     * before posting the next one.
     */
    private final Runnable mDelayedLoad = new Runnable() {
        @Override
        public void run() {
            reload();
        }
    };
    private static final long SEARCH_DELAY_MS = 1000;
    private ArrayList<Movie> mItems = new ArrayList<Movie>();
    private SpinnerFragment mSpinnerFragment;
    private ErrorFragment mErrorFragment;
    private String mQuery;
    private boolean queryTextChanged = false;
    /**
     * reload asks the controller for limit movies starting at offset skip, and showResult inserts
     * them at index skip of the row.
     */
    private final int limit = 5;
    private int skip = 0;

    public SearchFragment() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mRowsAdapter = new ArrayObjectAdapter(new ListRowPresenter());
        mSpinnerFragment = new SpinnerFragment();
        // Created with an empty message so the field is never null; showNoConnection replaces it
        // with a fragment carrying the no-connection text.
        mErrorFragment = ErrorFragment.newInstance("", this);
        setSearchResultProvider(this);
        setOnItemViewClickedListener(new ItemViewClickedListener());
        setOnItemViewSelectedListener(new ItemViewSelectedListener());
        // for RECORD_AUDIO permission handling:
        if (!Utils.hasPermission(getActivity(), Manifest.permission.RECORD_AUDIO)) {
            Log.v(TAG, "no permission RECORD_AUDIO");
            // SpeechRecognitionCallback is not required and if not provided recognition will be handled
            // using internal speech recognizer, in which case you must have RECORD_AUDIO permission
            setSpeechRecognitionCallback(new SpeechRecognitionCallback() {
                @Override
                public void recognizeSpeech() {
                    Log.v(TAG, "recognizeSpeech");
                    try {
                        // If no activity handles the recognizer intent, the error is logged and
                        // voice search does nothing.
                        startActivityForResult(getRecognizerIntent(), REQUEST_SPEECH);
                    } catch (ActivityNotFoundException e) {
                        Log.e(TAG, "Cannot find activity for speech recognizer", e);
                    }
                }
            });
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection must come before controller.bind and before any reload, because controller
        // stays null until this point.
        GalsTvApp.get(getActivity()).getMovieSubComponent().inject(this);
        controller.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        controller.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only logs; recognized speech is not turned into a query here.
        Log.v(TAG, "onActivityResult requestCode=" + requestCode +
                " resultCode=" + resultCode +
                " data=" + data);
    }

    @Override
    public ObjectAdapter getResultsAdapter() {
        return mRowsAdapter;
    }

    @Override
    public boolean onQueryTextChange(String newQuery) {
        // Nothing in this class resets the flag, so after the first text change every showResult
        // rebuilds the results row.
        loadQueryWithDelay(newQuery, SEARCH_DELAY_MS);
        queryTextChanged = true;
        return true;
    }

    private void loadQueryWithDelay(String query, long delay) {
        // Cancelling first means that typing a, ab, abc within one second leaves only the search
        // for abc, which runs 1000 ms after the last keystroke. An empty query or "nil" cancels
        // the pending search and keeps the previous mQuery.
        mHandler.removeCallbacks(mDelayedLoad);
        if (!TextUtils.isEmpty(query) && !query.equals("nil")) {
            this.mQuery = query;
            mHandler.postDelayed(mDelayedLoad, delay);
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // A delay of 0 still goes through the handler, so submit also cancels any pending
        // debounced load and runs on the next message-loop turn.
        loadQueryWithDelay(query, 0);
        return true;
    }

    @Override
    public void showProgress() {
        // Stops the spinner from being added twice when showProgress is called repeatedly;
        // hideProgress removes it unconditionally.
        if(!mSpinnerFragment.isAdded()) {
            getFragmentManager().beginTransaction().add(R.id.tv_frame_content, mSpinnerFragment).commit();
        }
    }

    @Override
    public void hideProgress() {
        getFragmentManager().beginTransaction().remove(mSpinnerFragment).commit();
    }

    @Override
    public void showResult(List<MovieModel> movies) {
        if (queryTextChanged) {
            // Drops the old row and creates a new adapter and header, so results for a new query
            // never mix with the old ones.
            mRowsAdapter.clear();
            listRowAdapter = new ArrayObjectAdapter(new MoviePresenter());
            HeaderItem headerItem = new HeaderItem(getString(R.string.search_results));
            mRowsAdapter.add(new ListRow(headerItem, listRowAdapter));
        }
        // Inserts at index skip; with skip at 0, new movies go to the front. listRowAdapter must
        // already exist, which the branch above ensures once the query text has changed.
        listRowAdapter.addAll(skip, movies);
    }

    @Override
    public void showNoResult() {
    }

    @Override
    public void reload() {
        controller.doSearch(skip, limit, mQuery);
    }

    @Override
    public void goToLogin() {
        // Finishing the host activity stops back from returning to search after login.
        startActivity(new Intent(getActivity(), TestActivity.class));
        getActivity().finish();
    }

    @Override
    public void showNoConnection() {
        // Each call builds and adds a new error fragment with the no-connection text, passing this
        // fragment as the Reloadable to retry through.
        mErrorFragment = ErrorFragment.newInstance(getActivity().getResources().getString(R.string.utils__no_connection), this);
        getFragmentManager().beginTransaction().add(R.id.tv_frame_content, mErrorFragment).commit();
    }

    @Override
    public void showFooter(boolean isVisible) {

    }

    @Override
    public void setError(Throwable t) {
    }

    private final class ItemViewClickedListener implements OnItemViewClickedListener {
        @Override
        public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
            if (item instanceof MovieModel) {
                MovieModel movie = (MovieModel) item;
                Intent intent = new Intent(getActivity(), DetailsActivity.class);
                // DetailsActivity receives the clicked movie under the "movie" extra.
                intent.putExtra("movie", movie);
                // Both branches start the same intent: from the activity when the card is a
                // MovieCardView, and from the fragment otherwise. Items that are not a MovieModel
                // are ignored.
                if (itemViewHolder.view instanceof MovieCardView) {
                    getActivity().startActivity(intent);
                } else {
                    startActivity(intent);
                }
            }
        }
    }

    private final class ItemViewSelectedListener implements OnItemViewSelectedListener {

        @Override
        public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
        }
    }
}

/*
 * Hosts the home screen as a Leanback browse fragment with a fixed header column, where each
 * header opens a page fragment picked by header ID through PageRowFragmentFactory. onCreate must
 * run in order: Remote Config is set up and fetched, Dagger fields are injected, the UI and rows
 * are built, and only then is the injected controller bound to this view. While the fragment is
 * resumed it also listens for the local broadcast "showNewPush" and shows stored push messages in
 * a dialog. Remote Config values feed getJsonAndParse.
 */
package uz.gals.tvbox.home;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.leanback.app.BrowseFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.PageRow;
import androidx.leanback.widget.Row;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;

import java.sql.SQLException;
import java.util.List;

import javax.inject.Inject;

import uz.gals.android_tv.controller.IMovieController;
import uz.gals.android_tv.controller.LastPositionController;
import uz.gals.android_tv.database.DatabaseHelper;
import uz.gals.android_tv.model.PushMessage;
import uz.gals.android_tv.networking.models.TvHomePage;
import uz.gals.android_tv.view.MoviesView;
import uz.gals.tvbox.GalsTvApp;
import uz.gals.tvbox.R;
import uz.gals.tvbox.Reloadable;
import uz.gals.tvbox.error.ErrorFragment;
import uz.gals.tvbox.login.TestActivity;
import uz.gals.tvbox.search.SearchActivity;

public class HomeFragment extends BrowseFragment implements MoviesView<TvHomePage> , Reloadable {
	private ArrayObjectAdapter rowsAdapter;

	@Inject
	Context context;
	@Inject
	LastPositionController lastPositionController;
	@Inject
	IMovieController controller;

	/**
	 * Set in onCreate before fetchResults and getJsonAndParse use it, so neither may run before
	 * onCreate.
	 */
	private FirebaseRemoteConfig remoteConfig;
	/**
	 * Remote Config parameter key whose string value getJsonAndParse parses as JSON.
	 */
	private static final String JSON_URL = "file_url";

	/**
	 * Header IDs tie each row added in createRows to the page fragment that PageRowFragmentFactory
	 * returns for it, so an ID used in one place must also be used in the other.
	 */
	private static final long HEADER_ID_1 = 1;
	private static final String HEADER_NAME_1 = "Фильмы";
	private static final long HEADER_ID_2 = 2;
	private static final String HEADER_NAME_2 = "Сериалы";
	private static final long HEADER_ID_3 = 3;
	private static final String HEADER_NAME_3 = "Телеканалы";
	private static final long HEADER_ID_4 = 4;
	private static final String HEADER_NAME_4 = "Новости";
	private static final long HEADER_ID_5 = 5;
	private static final String HEADER_NAME_5 = "Настройки";

	/**
	 * Page fragments are created once per HomeFragment, and the factory hands back these same
	 * instances each time a header is selected.
	 */
	MFragment mFragment = new MFragment();
	SFragment sFragment = new SFragment();
	TFragment tFragment = new TFragment();
	OFragment oFragment = new OFragment();
	NewsFragment newsFragment=new NewsFragment();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		remoteConfig = FirebaseRemoteConfig.getInstance();
		FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
				.setDeveloperModeEnabled(false)
				.build();
		// The settings applied last, at the next line, are the ones fetchResults reads when
		// choosing the cache expiration.
		remoteConfig.setConfigSettings(new FirebaseRemoteConfigSettings.Builder().setDeveloperModeEnabled(true).build());
		remoteConfig.setConfigSettings(configSettings);
		fetchResults();

		// Injection has to come before controller.bind below, because controller is one of the
		// injected fields.
		GalsTvApp.get(getActivity()).getMovieSubComponent().inject(this);
		setupUi();
		loadData();

		controller.bind(this);
		// The browse fragment asks this factory for the page fragment whenever a PageRow header is
		// chosen, so every row from createRows needs an ID the factory knows.
		getMainFragmentRegistry().registerFragment(PageRow.class, new PageRowFragmentFactory());
	}

	private void fetchResults() {
		// Values up to 3600 seconds old are served from cache; developer mode drops this to 0, so
		// every fetch goes to the server.
		long cacheExpiration = 3600;
		if (remoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
			cacheExpiration = 0;
		}

		remoteConfig.fetch(cacheExpiration).addOnCompleteListener(getActivity(), task -> {

			// Fetched values take effect only after activateFetched; until then getString returns
			// the previously active values.
			if (task.isSuccessful()) {
				remoteConfig.activateFetched();
			}
		});
	}

	public void getJsonAndParse() {

		String galsAdvertisementURL = remoteConfig.getString(JSON_URL);

		Gson gson = new Gson();
		Advertisement advertisement = gson.fromJson(galsAdvertisementURL, Advertisement.class);
	}

	/*
	 * Creates the header rows.
	 */
	private void createRows() {
		// Clearing first lets createRows run more than once without duplicating the headers.
		rowsAdapter.clear();
		// Rows are added in the order 3, 1, 2, 4, 5, so the TV-channels header comes first, ahead
		// of films and series, even though its ID is 3.
		HeaderItem headerItem1 = new HeaderItem(HEADER_ID_3, HEADER_NAME_3);
		PageRow pageRow1 = new PageRow(headerItem1);
		rowsAdapter.add(pageRow1);

		HeaderItem headerItem2 = new HeaderItem(HEADER_ID_1, HEADER_NAME_1);
		PageRow pageRow2 = new PageRow(headerItem2);
		rowsAdapter.add(pageRow2);

		HeaderItem headerItem3 = new HeaderItem(HEADER_ID_2, HEADER_NAME_2);
		PageRow pageRow3 = new PageRow(headerItem3);
		rowsAdapter.add(pageRow3);

		HeaderItem headerItem4 = new HeaderItem(HEADER_ID_4, HEADER_NAME_4);
		PageRow pageRow4 = new PageRow(headerItem4);
		rowsAdapter.add(pageRow4);

		HeaderItem headerItem5 = new HeaderItem(HEADER_ID_5, HEADER_NAME_5);
		PageRow pageRow5 = new PageRow(headerItem5);
		rowsAdapter.add(pageRow5);

	}

	/**
	 * The adapter must be attached with setAdapter before createRows fills it, since createRows
	 * uses rowsAdapter without a null check.
	 */
	private void setUpRows() {
		ListRowPresenter presenter = new ListRowPresenter();
		rowsAdapter = new ArrayObjectAdapter(presenter);
		setAdapter(rowsAdapter);
		createRows();
	}

	private void loadData() {
		setUpRows();
		reload();
	}

	/**
	 * Maps a row to its page fragment by comparing header IDs; an ID outside 1 to 5 throws
	 * IllegalArgumentException instead of returning null.
	 */
	private class PageRowFragmentFactory extends FragmentFactory {
		@Override
		public Fragment createFragment(Object rowObj) {
			Row row = (Row) rowObj;
			if (row.getHeaderItem().getId() == HEADER_ID_1) {
				return mFragment;
			} else if (row.getHeaderItem().getId() == HEADER_ID_2) {
				return sFragment;
			} else if (row.getHeaderItem().getId() == HEADER_ID_3) {
				return tFragment;
			} else if (row.getHeaderItem().getId() == HEADER_ID_4) {
				return newsFragment;
			}else if (row.getHeaderItem().getId() == HEADER_ID_5) {
				return oFragment;
			}

			throw new IllegalArgumentException(String.format("Invalid row %s", rowObj));
		}
	}

	private void setupUi() {

		// Headers start enabled and Back can slide the header column back in, which
		// HomeTvActivity.onBackPressed relies on through isShowingHeaders.
		setHeadersState(BrowseFragment.HEADERS_ENABLED);
		setHeadersTransitionOnBackEnabled(true);
		setBrandColor(getResources().getColor(R.color.fastlane_background));
		setBadgeDrawable(getActivity().getResources().getDrawable(R.mipmap.ic_launcher_new));
		setSearchAffordanceColor(getResources().getColor(R.color.colorAccent));
		setOnSearchClickedListener((View view) -> {
			startActivity(new Intent(getActivity(), SearchActivity.class));
		});
	}

	@Override
	public void showProgress() {
		// Delays the browse entrance animation until hideProgress starts it, so the two calls are
		// meant to come in pairs.
		prepareEntranceTransition();
	}

	@Override
	public void hideProgress() {
		startEntranceTransition();
	}

	@Override
	public void showNoConnection() {
		// Passing this as the Reloadable gives the error screen a way to call reload on this
		// fragment.
		ErrorFragment errorFragment = ErrorFragment.newInstance(getActivity().getResources().getString(R.string.utils__no_connection), this);
		getFragmentManager().beginTransaction()
				.add(R.id.tv_frame_content, errorFragment)
				.commit();
	}

	@Override
	public void navigateToLogin() {
		startActivity(new Intent(getActivity(), TestActivity.class));
		getActivity().finish();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Checking on resume picks up messages stored while the fragment was paused, when the
		// receiver was not registered.
		showNewPushes();
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, new IntentFilter("showNewPush"));
	}

	@Override
	public void onPause() {
		super.onPause();
		// Unregistering here pairs with the registration in onResume, so broadcasts arrive only
		// while the fragment is resumed.
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
	}



	LastPositionController.LastPosition lastPosition = null;

	BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The filter already limits actions to "showNewPush"; this check repeats it before
			// touching the database.
			if ("showNewPush".equals(intent.getAction()))
				showNewPushes();
		}
	};

	private void showNewPushes() {
		// Returns when the fragment is detached, because both DatabaseHelper and AlertDialog need
		// an Activity context.
		if (getActivity() == null) return;
		DatabaseHelper databaseHelper = new DatabaseHelper(getActivity());
		try {
			List<PushMessage> pushMessageList = databaseHelper.getNewsDAO().queryForAll();
			if (pushMessageList.size() > 0) {
				// Each message becomes one bullet line; for example, two messages "A" and "B" give
				// "• A\n• B\n".
				StringBuffer sb = new StringBuffer();
				for (PushMessage p : pushMessageList) {
					sb.append("• ");
					sb.append(p.getMessage());
					sb.append("\n");
				}
				new AlertDialog.Builder(getActivity())
						.setMessage(sb.toString())
						.setTitle("Вышла новая серия!")
						.setNeutralButton("Закрыть", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface, int i) {
								dialogInterface.dismiss();
								try {
									// Pressing close deletes every stored push row again; a
									// failure is only printed.
									databaseHelper.getNewsDAO().deleteBuilder().delete();
								} catch (SQLException e) {
									e.printStackTrace();
								}
							}
						}).show();
				// Deleting all rows right after the dialog is shown means a later resume or
				// broadcast does not show the same messages again.
				databaseHelper.getNewsDAO().deleteBuilder().delete();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void show(TvHomePage data) {

	}

	@Override
	public boolean hasData() {
		return false;
	}

	@Override
	public void reload() {
	}

	@Override
	public void showError(Throwable error) {
	}
}

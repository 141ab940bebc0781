/*
 * Builds a Leanback details page that holds exactly one overview row describing an AppInfo,
 * rendered by CustomMovieDetailsPresenter with AboutPresenter drawing the text area. onCreate
 * wires the adapter and presenters first and then shows info type 1, the about-the-app view with
 * the banner image. The row's two actions rebuild the row: id 0 brings back type 1, and id 1
 * switches to type 0, the developers view with the m1_logo image; each rebuild clears the adapter
 * before adding the new row.
 */
package uz.gals.tvbox.about;

import android.os.Bundle;

import androidx.leanback.app.DetailsFragment;
import androidx.leanback.widget.Action;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ClassPresenterSelector;
import androidx.leanback.widget.DetailsOverviewLogoPresenter;
import androidx.leanback.widget.DetailsOverviewRow;
import androidx.leanback.widget.FullWidthDetailsOverviewRowPresenter;
import androidx.leanback.widget.FullWidthDetailsOverviewSharedElementHelper;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.OnActionClickedListener;

import uz.gals.android_tv.model.AppInfo;
import uz.gals.tvbox.R;
import uz.gals.tvbox.details.CustomMovieDetailsPresenter;

public class AboutFragment extends DetailsFragment implements OnActionClickedListener {

    /**
     * Shared-element name for the poster's enter transition; the launching screen must tag its
     * view with the same name for the animation to connect.
     */
    public static String TRANSITION_NAME = "poster_transition";


    private ArrayObjectAdapter mAdapter;
    private DetailsOverviewRow mDetailsOverviewRow; // the main row of the page comprising
    // poster image and title text.

    private FullWidthDetailsOverviewRowPresenter mFullWidthDetailsOverviewRowPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppInfo appInfo = new AppInfo();
        appInfo.setInfoType(1);

        // The adapter must exist before the row is built, because setUpDetailsOverviewRow clears
        // and fills mAdapter.
        setUpAdapter();

        setUpDetailsOverviewRow(appInfo);
    }

    private void setUpAdapter() {

            mFullWidthDetailsOverviewRowPresenter = new CustomMovieDetailsPresenter(
                    new AboutPresenter(),
                    new DetailsOverviewLogoPresenter());

            FullWidthDetailsOverviewSharedElementHelper helper = new FullWidthDetailsOverviewSharedElementHelper();
            // Ties the poster to the activity's shared-element enter transition named by
            // TRANSITION_NAME.
            helper.setSharedElementEnterTransition(getActivity(), TRANSITION_NAME);
            mFullWidthDetailsOverviewRowPresenter.setListener(helper);

        mFullWidthDetailsOverviewRowPresenter.setParticipatingEntranceTransition(false);

        // Set background color for half of action buttons on the right
        mFullWidthDetailsOverviewRowPresenter.setActionsBackgroundColor(R.color.colorAccent);

        mFullWidthDetailsOverviewRowPresenter.setOnActionClickedListener(this);

        // Picks the presenter by row class: overview rows go to the custom details presenter, and
        // list rows go to a plain ListRowPresenter.
        ClassPresenterSelector presenterSelector = new ClassPresenterSelector();
        presenterSelector.addClassPresenter(DetailsOverviewRow.class,
                mFullWidthDetailsOverviewRowPresenter);
        presenterSelector.addClassPresenter(ListRow.class,
                new ListRowPresenter());
        mAdapter = new ArrayObjectAdapter(presenterSelector);
        setAdapter(mAdapter);
    }

    @Override
    public void onActionClicked(Action action) {

        AppInfo appInfo = new AppInfo();

        // Ids match those given in setUpActions; any other id leaves the page unchanged.
        if (action.getId() == 0) {
            // set about
            appInfo.setInfoType(1);
            setUpDetailsOverviewRow(appInfo);

        } else if (action.getId() == 1) {
            // set developers
            appInfo.setInfoType(0);
            setUpDetailsOverviewRow(appInfo);
        }
    }

    private void setUpDetailsOverviewRow(AppInfo appInfo) {

        mDetailsOverviewRow = new DetailsOverviewRow(appInfo);

        if (appInfo.getInfoType() == 1) {
            mDetailsOverviewRow.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.banner));
        } else {
            mDetailsOverviewRow.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.m1_logo));
        }

        // Runs after mDetailsOverviewRow is reassigned, so the two actions land on the new row;
        // each fresh row starts with no actions, so they never pile up.
        setUpActions();
        // Keeps the adapter at a single row instead of stacking one row per click.
        mAdapter.clear(); //обнулить список
        mAdapter.add(mDetailsOverviewRow);
    }

    private void setUpActions() {
        Action aboutAction = new Action(0, "О приложении");
        aboutAction.setIcon(getResources().getDrawable(R.drawable.ic_error_outline_white_24dp));
        mDetailsOverviewRow.addAction(aboutAction);
        Action developersAction = new Action(1, "Разработчики");
        developersAction.setIcon(getResources().getDrawable(R.drawable.ic_business_center_white_24dp));
        mDetailsOverviewRow.addAction(developersAction);
    }
}

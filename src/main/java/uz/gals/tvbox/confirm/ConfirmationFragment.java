/*
 * Shows the confirmation question as a leanback guided step with two actions and reports the
 * choice through the hosting activity. setQuestion must be called before the fragment is shown,
 * because onCreateGuidance reads the stored fields when it builds the guidance view. The positive
 * action sets RESULT_OK and then finishes. Any other click just finishes, which leaves the
 * activity's default canceled result.
 */
package uz.gals.tvbox.confirm;

import android.app.Activity;
import android.os.Bundle;

import androidx.leanback.app.GuidedStepFragment;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;

import java.util.List;

import uz.gals.tvbox.R;

/**
 * Confirmation dialog showing a question with a positive and a negative action.
 */
public class ConfirmationFragment extends GuidedStepFragment {

    /**
     * These ids tell the two actions apart in onGuidedActionClicked; any id other than the
     * positive one counts as a refusal.
     */
    private static final int ACTION_ID_POSITIVE = 1;
    private static final int ACTION_ID_NEGATIVE = 2;

    private String title;
    private String description;

    public ConfirmationFragment() {
    }

    public void setQuestion(String title, String description) {
        this.title = title;
        this.description = description;
    }

    @Override
    public GuidanceStylist.Guidance onCreateGuidance(Bundle savedInstanceState) {
        // Empty breadcrumb and no icon, so only the title and description appear.
        return new GuidanceStylist.Guidance(title, description, "",
                null);
    }

    @Override
    public void onCreateActions(List<GuidedAction> actions, Bundle savedInstanceState) {
        actions.add(new GuidedAction.Builder()
                .id(ACTION_ID_POSITIVE)
                .title(getString(R.string.button_positive))
                .build());

        actions.add(new GuidedAction.Builder()
                .id(ACTION_ID_NEGATIVE)
                .title(getString(R.string.button_negative))
                .build());
    }

    @Override
    public void onGuidedActionClicked(GuidedAction action) {
        if (ACTION_ID_POSITIVE == action.getId()) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        } else {
            getActivity().finish();
        }
    }
}

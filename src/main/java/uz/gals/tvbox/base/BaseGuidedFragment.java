package uz.gals.tvbox.base;

import androidx.leanback.app.GuidedStepFragment;

/**
 * Guided step that shows a spinner over the screen while its controller works.
 */
public abstract class BaseGuidedFragment extends GuidedStepFragment {

    private final SpinnerFragment mSpinnerFragment = new SpinnerFragment();

    public void showProgress() {
        // Guided steps live in android.R.id.content, so the spinner goes on top of it.
        if (!mSpinnerFragment.isAdded()) {
            getFragmentManager().beginTransaction().add(android.R.id.content, mSpinnerFragment).commit();
        }
    }

    public void hideProgress() {
        getFragmentManager().beginTransaction().remove(mSpinnerFragment).commit();
    }
}

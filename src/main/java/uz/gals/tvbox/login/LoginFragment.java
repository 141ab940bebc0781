/*
 * The entry guided-step screen offers two actions, login and register. The ids that
 * onCreateActions puts on each action are the ones onGuidedActionClicked compares against to
 * decide which activity to start.
 */
package uz.gals.tvbox.login;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.leanback.app.GuidedStepFragment;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;

import java.util.List;

import uz.gals.tvbox.R;

public class LoginFragment extends GuidedStepFragment {
    /**
     * These ids only need to differ from each other, since clicks are dispatched by comparing
     * getId() with them.
     */
    private static final long LOGIN = 10;
    private static final long REGISTER = 12;

    @Override
    public GuidanceStylist.Guidance onCreateGuidance(Bundle savedInstanceState) {
        String title = getString(R.string.app_name);
        String breadcrumb = getString(R.string.guidedstep_login_breadcrumb);
        String description = getString(R.string.guidedstep_first_description);
        // Guidance takes title, description, breadcrumb and icon in that order, so the description
        // string goes second and no icon is shown.
        return new GuidanceStylist.Guidance(title, description, breadcrumb, null);
    }

    @Override
    public void onCreateActions(@NonNull List<GuidedAction> actions, Bundle savedInstanceState) {
        // Login and register entries, each opening its own screen.
        actions.add(new GuidedAction.Builder(getActivity())
                .id(LOGIN)
                .title(getString(R.string.guidedstep_login))
                .description(getString(R.string.guidedstep_login_description))
                .hasNext(true)
                .build());
        actions.add(new GuidedAction.Builder(getActivity())
                .id(REGISTER)
                .title(getString(R.string.guidedstep_register))
                .description(getString(R.string.guidedstep_register_description))
                .hasNext(true)
                .build());
    }

    @Override
    public void onGuidedActionClicked(GuidedAction action) {
        // The login action starts TestActivity and the register action starts SignUpActivity. Both
        // checks run, but because the ids differ at most one activity starts.
        if (action.getId() == LOGIN) {
            startActivity(new Intent(getActivity(), TestActivity.class));
        }
        if (action.getId() == REGISTER) {
            startActivity(new Intent(getActivity(), SignUpActivity.class));
        }
    }
}

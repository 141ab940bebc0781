/*
 * A guided-step sign-in form where two editable actions collect login and password, and OK sends
 * them through the injected LoginController. The controller reports back through the LoginView
 * methods implemented here. It is injected in onCreate, bound in onStart and unbound in onStop, so
 * its callbacks reach this fragment only while it is started. On success the host activity
 * finishes and SplashActivity starts; Cancel pops the fragment back stack.
 */
package uz.gals.tvbox.login;

import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;

import java.util.List;

import javax.inject.Inject;

import uz.gals.android_tv.controller.LoginController;
import uz.gals.android_tv.networking.models.LoginRequest;
import uz.gals.android_tv.view.LoginView;
import uz.gals.tvbox.GalsTvApp;
import uz.gals.tvbox.R;
import uz.gals.tvbox.base.BaseGuidedFragment;
import uz.gals.tvbox.splash.SplashActivity;

public class LoginStepFragment extends BaseGuidedFragment implements LoginView {

    /**
     * The ids only route clicks; the two input fields are read by their position in the action
     * list, not by id.
     */
    private final static long LOGIN = 41;
    private static final long PASSWORD = 42;
    private static final long CANCEL = 45;
    private static final long OK = 46;

    @Inject LoginController loginController;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run here, before onStart calls bind on the controller.
        GalsTvApp.get(this.getActivity()).getUsersSubComponent().inject(this);
    }

    @Override
    public GuidanceStylist.Guidance onCreateGuidance(Bundle savedInstanceState) {
        String authTitle = getString(R.string.auth);
        String authBreadCrumb = getString(R.string.guidedstep_login_breadcrumb);
        // The arguments are title, description, breadcrumb and icon, so the breadcrumb string is
        // shown here as the description.
        return new GuidanceStylist.Guidance(authTitle, authBreadCrumb, null, null);
    }

    @Override
    public void onCreateActions(@NonNull List<GuidedAction> actions, Bundle savedInstanceState) {

        // Editable login field; its title holds the entered value
        actions.add(new GuidedAction.Builder(getActivity())
                .id(LOGIN)
                .title("")
                .editable(true)
                .description(getString(R.string.login_guidance))
                .hasNext(true)
                .build());

        // Editable password field; its title holds the entered value
        actions.add(new GuidedAction.Builder(getActivity())
                .id(PASSWORD)
                .title("")
                .editable(true)
                .description(getString(R.string.password))
                .hasNext(true)
                .build());

        actions.add(new GuidedAction.Builder(getActivity())
                .id(OK)
                .title(getString(R.string.ok))
                .hasNext(false)
                .build());
        actions.add(new GuidedAction.Builder(getActivity())
                .id(CANCEL)
                .title(getString(R.string.back))
                .hasNext(false)
                .build());

    }

    @Override
    public long onGuidedActionEditedAndProceed(GuidedAction action) {

        Toast.makeText(getActivity(), action.toString(), Toast.LENGTH_LONG).show();
        // The base implementation decides where focus moves after the edit.
        return super.onGuidedActionEditedAndProceed(action);
    }

    @Override
    public void onGuidedActionClicked(GuidedAction action) {
        FragmentManager fm = getFragmentManager();
        if (action.getId() == CANCEL) {
            fm.popBackStack();
        }
        if (action.getId() == OK) {
            // Positions 0 and 1 are the login and password actions in the order onCreateActions
            // adds them, and their titles hold the typed text. Appending "" turns each
            // CharSequence into a String. Reordering the actions would send the wrong fields.
            loginController.doLogin(new LoginRequest(getActions().get(0).getTitle() + "", getActions().get(1).getTitle() + ""));
        }
    }

    /*********************************************************************************
     * SIGN IN
     *********************************************************************************/

    @Override
    public void onStart() {
        super.onStart();
        // bind view to controller
        loginController.bind(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // unbind from controller
        loginController.unbind();
    }

    @Override
    public void showNoConnection() {
        Toast.makeText(getActivity(), R.string.no_connection, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showUsernameRequired() {
        Toast.makeText(getActivity(), R.string.username_required, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showPasswordRequired() {
        Toast.makeText(getActivity(), R.string.password_required, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoginError(Throwable e) {
        Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void navigateToHome() {
        // The null check covers a callback that arrives after the fragment has lost its activity.
        // startActivity can still run after finish because finish only schedules the activity's
        // end.
        if (getActivity() != null) {
            getActivity().finish();
            startActivity(new Intent(getActivity(), SplashActivity.class));
        }
    }
}

/*
 * A guided-step sign-up form where four actions with editable descriptions collect login, email,
 * password and the repeated password, and OK builds a SignUpRequest from them for the injected
 * SignUpController. The controller is bound in onStart, unbound in onStop, and reports back
 * through the SignUpView methods here. On success the host activity finishes and SplashActivity
 * starts; server errors appear as a toast, and Cancel pops the fragment back stack.
 */
package uz.gals.tvbox.login;

import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import uz.gals.android_tv.controller.SignUpController;
import uz.gals.android_tv.networking.models.SignUpRequest;
import uz.gals.android_tv.view.SignUpView;
import uz.gals.tvbox.GalsTvApp;
import uz.gals.tvbox.R;
import uz.gals.tvbox.base.BaseGuidedFragment;
import uz.gals.tvbox.splash.SplashActivity;

public class LoginStepRegisterFragment extends BaseGuidedFragment implements SignUpView {

    /**
     * The ids route clicks and keep the two password actions out of the debug log; they only need
     * to be distinct within this fragment.
     */
    private final static long LOGIN = 141;
    private final static long EMAIL = 140;
    private static final long PASSWORD = 142;
    private static final long PASSWORD_REPEAT = 143;
    private static final long CANCEL = 145;
    private static final long OK = 146;

    @Inject
    SignUpController signUpController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection happens in onCreate so signUpController is set before onStart binds to it.
        GalsTvApp.get(this.getActivity()).getUsersSubComponent().inject(this);
    }

    @Override
    public long onGuidedActionEditedAndProceed(GuidedAction action) {

        // In these actions the title is the fixed label and the typed text lives in the
        // description, so the description is what gets shown and logged.
        Toast.makeText(getActivity(), action.getDescription(), Toast.LENGTH_LONG).show();

        // Password values are kept out of the log
        if (action.getId() != PASSWORD && action.getId() != PASSWORD_REPEAT) {
            showLog(action.getDescription() + "");
        }

        // The base implementation decides where focus moves after the edit.
        return super.onGuidedActionEditedAndProceed(action);
    }

    @Override
    public GuidanceStylist.Guidance onCreateGuidance(Bundle savedInstanceState) {
        String authTitle = getString(R.string.guidedstep_register);
        String authBreadCrumb = getString(R.string.guidedstep_login_breadcrumb);
        return new GuidanceStylist.Guidance(authTitle, authBreadCrumb, null, null);
    }

    @Override
    public void onCreateActions(@NonNull List<GuidedAction> actions, Bundle savedInstanceState) {

        // descriptionEditable makes the description the input field. Only this action sets an
        // explicit text input type; the others keep the builder's default.
        actions.add(new GuidedAction.Builder(getActivity())
                .id(LOGIN)
                .title(getString(R.string.login_guidance))
                .descriptionEditable(true)
                .descriptionInputType(InputType.TYPE_CLASS_TEXT)
                .hasNext(true)
                .build());
        actions.add(new GuidedAction.Builder(getActivity())
                .id(EMAIL)
                .title(getString(R.string.email_guidance))
                .descriptionEditable(true)
                .hasNext(true)
                .build());
        actions.add(new GuidedAction.Builder(getActivity())
                .id(PASSWORD)
                .title(getString(R.string.password))
                .descriptionEditable(true)
                .hasNext(true)
                .build());
        actions.add(new GuidedAction.Builder(getActivity())
                .id(PASSWORD_REPEAT)
                .title(getString(R.string.password2))
                .descriptionEditable(true)
                .hasNext(true)
                .build());

        // OK and Cancel come after the four inputs, so positions 0 to 3, which
        // onGuidedActionClicked reads, stay the input fields.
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
    public void onGuidedActionClicked(GuidedAction action) {
        FragmentManager fm = getFragmentManager();
        if (action.getId() == CANCEL) {
            fm.popBackStack();
        }
        if (action.getId() == OK) {
            // SignUpRequest gets login, email, password and repeat in that order, matching the
            // list positions. A field never edited has no description and is sent empty.
            signUpController.doSignUp(new SignUpRequest(Objects.toString(getActions().get(0).getDescription(), ""), Objects.toString(getActions().get(1).getDescription(), ""), Objects.toString(getActions().get(2).getDescription(), ""), Objects.toString(getActions().get(3).getDescription(), "")));
        }
    }

    @Override
    public void onGuidedActionEditCanceled(GuidedAction action) {
        // The base class handles the cancel first, then a long toast reports it.
        super.onGuidedActionEditCanceled(action);

        Toast.makeText(getActivity(), "canceled", Toast.LENGTH_LONG).show();
    }

    private void showLog(String message) {
        // TAG is declared further down, but as a static field it is initialised before any
        // instance method runs.
        Log.d(TAG, message);
    }

    /**
     * ***************************************
     * SIGN UP
     * ***************************************
     */

    private final static String TAG = LoginStepRegisterFragment.class.getSimpleName();

    @Override
    public void onStart() {
        super.onStart();
        // bind view to controller
        signUpController.bind(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // unbind from controller
        signUpController.unbind();
    }

    @Override
    public void showNoConnection() {
    }

    @Override
    public void navigateToLogIn() {
        // The null check covers a callback that arrives after the fragment has lost its activity.
        // startActivity can still run after finish because finish only schedules the activity's
        // end.
        if (getActivity() != null) {
            getActivity().finish();
            startActivity(new Intent(getActivity(), SplashActivity.class));
        }
    }

    @Override public void setPasswordConfirmationError() {
    }

    @Override
    public void showEmailRequired() {
    }

    @Override
    public void showUsernameRequired() {
    }

    @Override
    public void showPasswordRequired() {
    }

    @Override
    public void showPasswordConfirmationRequired() {
    }

    @Override
    public void setServerError(Throwable e) {
        Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}

/*
 * A form-based sign-up screen whose four text fields are gathered into a SignUpRequest, checked by
 * the injected SignUpController and submitted only if valid. The controller answers through the
 * SignUpView methods here, which set per-field errors, toggle a progress bar or show red
 * snackbars. It is injected and bound in onCreate and unbound in onDestroy after the user
 * subcomponent is released. Field text survives recreation through the saved-instance bundle.
 */
package uz.gals.tvbox.login;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import javax.inject.Inject;

import uz.gals.android_tv.Utils.ViewUtils;
import uz.gals.android_tv.controller.SignUpController;
import uz.gals.android_tv.networking.models.SignUpRequest;
import uz.gals.android_tv.view.SignUpView;
import uz.gals.tvbox.GalsTvApp;
import uz.gals.tvbox.R;

public class SignUpActivity extends AppCompatActivity implements SignUpView, View.OnClickListener {
    public static final String TAG = SignUpActivity.class.getSimpleName();

    /**
     * These view fields stay null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.signup_input_login)
    EditText login;
    @BindView(R.id.signup_input_email)
    EditText email;
    @BindView(R.id.signup_input_password)
    EditText password;
    @BindView(R.id.signup_input_confirm_password)
    EditText passwordConfirm;

    /**
     * The TextInputLayout wrappers receive the "required" errors, while the confirmation mismatch
     * error is set on the EditText itself.
     */
    @BindView(R.id.signup_input_layout_login)
    TextInputLayout inputLayoutLogin;
    @BindView(R.id.signup_input_layout_email)
    TextInputLayout inputLayoutEmail;
    @BindView(R.id.signup_input_layout_password)
    TextInputLayout inputLayoutPassword;
    @BindView(R.id.signup_input_layout_repeat_password)
    TextInputLayout inputLayoutRepeatPassword;

    /**
     * The root view used as the snackbar anchor.
     */
    @BindView(R.id.parent)
    View parent;

    @BindView(R.id.btn_signup)
    Button btnSignUp;

    @Inject SignUpController controller;

    /**
     * Created in onStart, so showProgress and hideProgress depend on onStart having run; every
     * onStart creates a new bar.
     */
    protected ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to precede controller.bind, which uses the injected field.
        GalsTvApp.get(this).getUsersSubComponent().inject(this);
        controller.bind(this);
        setContentView(R.layout.activity_sign_up);
        ButterKnife.bind(this);

        btnSignUp.setOnClickListener(this);

        // This runs only on recreation, and the keys must match the ones written in
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            login.setText(savedInstanceState.getString("userName"));
            password.setText(savedInstanceState.getString("password"));
            passwordConfirm.setText(savedInstanceState.getString("passwordConfirmation"));
            email.setText(savedInstanceState.getString("email"));
        }
    }

    @Override
    protected void onStart() {
        progressBar = ViewUtils.createProgressBar(this);
        super.onStart();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys are the ones read back in onCreate.
        outState.putString("userName", login.getText().toString());
        outState.putString("password", password.getText().toString());
        outState.putString("passwordConfirmation", passwordConfirm.getText().toString());
        outState.putString("email", email.getText().toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The user subcomponent held by the application is released before the controller is
        // unbound.
        GalsTvApp.get(this).releaseUserSubComponent();

        controller.unbind();
    }

    @Override public void showProgress() {
        Log.i(TAG, "show progress...");
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override public void hideProgress() {
        Log.i(TAG, "hide progress...");
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showNoConnection() {
        // Builds a red snackbar with a cloud-off icon left of the text, padded by a dimension
        // resource and coloured primary dark. R.id.snackbar_text is the Material snackbar's
        // message view.
        Snackbar snackbar = Snackbar.make(parent, R.string.utils__no_connection,Snackbar.LENGTH_LONG);
        View sv = snackbar.getView();
        sv.setBackgroundColor(getResources().getColor(android.R.color.holo_red_dark));
        TextView tv = sv.findViewById(R.id.snackbar_text);
        tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cloud_off_white_24dp, 0, 0, 0);
        tv.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.snackbar_icon_padding));
        tv.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        snackbar.show();
    }

    @Override
    public void navigateToLogIn() {
        // Going back to login is done as a back press, which returns to the previous screen in the
        // task.
        onBackPressed();
    }

    @Override public void showUsernameRequired() { inputLayoutLogin.setError(getString(R.string.required)); }
    @Override public void showEmailRequired() { inputLayoutEmail.setError(getString(R.string.required)); }
    @Override public void showPasswordRequired() { inputLayoutPassword.setError(getString(R.string.required)); }
    @Override public void showPasswordConfirmationRequired() { inputLayoutRepeatPassword.setError(getString(R.string.required)); }
    @Override public void setPasswordConfirmationError() { passwordConfirm.setError(getString(R.string.invalid_confirmation)); }

    @Override
    public void setServerError(Throwable e) {
        // Uses the same styling as showNoConnection, but with a warning icon and the throwable's
        // message as the text.
        Snackbar snackbar = Snackbar.make(parent, e.getMessage(), Snackbar.LENGTH_LONG);
        View sv = snackbar.getView();
        sv.setBackgroundColor(getResources().getColor(android.R.color.holo_red_dark));
        TextView tv = sv.findViewById(R.id.snackbar_text);
        tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_warning_white_24dp, 0, 0, 0);
        tv.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.snackbar_icon_padding));
        tv.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        snackbar.show();
    }

    @Override
    public void onClick(View v) {
        String loginStr = login.getText().toString();
        String emailStr = email.getText().toString();
        String passwordStr = password.getText().toString();
        String passwordConfirmStr = passwordConfirm.getText().toString();
        SignUpRequest request = new SignUpRequest(loginStr, emailStr, passwordStr, passwordConfirmStr);
        // doSignUp runs only when validate returns true; otherwise nothing is sent from here.
        if (controller.validate(request)) controller.doSignUp(request);
    }
}

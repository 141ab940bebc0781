/*
 * TV login screen that gathers a username and password, checks them through an injected
 * ILoginController and asks it to log in, then handles the controller's LoginView callbacks. Views
 * are looked up by hand in onCreate. The controller is bound to this view in onStart and unbound
 * in onStop, so callbacks reach the screen only while it is started. An Intent extra "key" equal
 * to 1 makes onCreate log out first, every finish releases the user subcomponent, and a successful
 * login simply finishes the screen.
 */
package uz.gals.tvbox.login;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding3.view.RxView;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import uz.gals.android_tv.controller.ILoginController;
import uz.gals.android_tv.networking.models.LoginRequest;
import uz.gals.android_tv.view.LoginView;
import uz.gals.tvbox.AppTvComponent;
import uz.gals.tvbox.GalsTvApp;
import uz.gals.tvbox.R;
import uz.gals.mobile.base.BaseActivity;

public class TvLoginActivity extends BaseActivity implements LoginView, View.OnClickListener {

    public static final String TAG = LoginActivity.class.getSimpleName();
    @Inject
    ILoginController controller;

    LinearLayout parent;
    EditText usernameEdit;
    EditText passwordEdit;
    TextInputLayout usernameInputLayout;
    TextInputLayout passwordInputLayout;
    TextView forgotPassword;
    Button loginBtn;
    Button signUpBtn;


    /**
     * Every finish, including the one in navigateToHome, also releases the user subcomponent that
     * injectDependencies drew from.
     */
    @Override
    public void finish() {
        super.finish();
        releaseSubComponents(GalsTvApp.get(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate...");
        setContentView(R.layout.activity_login_tv);
        // checkIntent may call controller.doLogout, so controller must be set by this point;
        // binding it to this view only happens later in onStart.
        checkIntent();
        usernameInputLayout = findViewById(R.id.login_input_layout_email);
        parent = findViewById(R.id.parent);
        usernameEdit = findViewById(R.id.login_input_email);
        passwordInputLayout = findViewById(R.id.login_input_layout_password);
        passwordEdit = findViewById(R.id.login_input_password);
        loginBtn = findViewById(R.id.btn_login);
        signUpBtn = findViewById(R.id.btn_signup);
        forgotPassword = findViewById(R.id.forgot_password);

        forgotPassword.setOnClickListener(this);

        // Ignore repeated taps on the login button within 3 seconds
        RxView.clicks(loginBtn)
                .throttleFirst(3000, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    String username = usernameEdit.getText().toString();
                    String password = passwordEdit.getText().toString();
                    final LoginRequest loginRequest = new LoginRequest(username, password);
                    if (controller.validate(loginRequest)) {
                        controller.doLogin(loginRequest);
                    }
                });

        signUpBtn.setOnClickListener(this);

        // Restores text with the keys onSaveInstanceState writes; on a fresh start the fields keep
        // what the layout defines.
        if (savedInstanceState != null) {
            passwordEdit.setText(savedInstanceState.getString("password"));
            usernameEdit.setText(savedInstanceState.getString("userName"));
        }
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, TvLoginActivity.class);
    }

    /**
     * A logout value of 1 triggers a logout in checkIntent; any other value behaves like the plain
     * intent.
     */
    public static Intent newIntent(Context context, int logout) {
        final Intent intent = new Intent(context, TvLoginActivity.class);
        intent.putExtra("key", logout);
        return intent;
    }

    private void checkIntent() {
        final Intent intent = getIntent();
        if (intent != null) {
            Log.d(TAG, "Detect intent...");
            // A missing extra reads as 0, so only an explicit 1 logs out.
            int key = intent.getIntExtra("key", 0);
            if (key == 1) {
                Log.d(TAG, "Logout -> Login");
                controller.doLogout();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (usernameEdit != null) {
            outState.putString("userName", usernameEdit.getText().toString());
        }
        if (passwordEdit != null) {
            outState.putString("password", passwordEdit.getText().toString());
        }
    }

    @Override
    protected void injectDependencies(GalsTvApp application, AppTvComponent appComponent) {
        Log.i(TAG, "iject dependencies...");
        // Fills controller from the user subcomponent; releaseSubComponents is the matching
        // release.
        application.getUsersSubComponent().inject(this);
    }

    @Override
    protected void releaseSubComponents(GalsTvApp application) {
        Log.i(TAG, "release sub components...");
        application.releaseUserSubComponent();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.i(TAG, "onStart...");
        // Paired with unbind in onStop, so the controller has no view to call back while the
        // activity is stopped.
        controller.bind(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.i(TAG, "stop...");
        controller.unbind();
    }

    @Override
    public void showProgress() {
        // Progress callbacks here only log; no indicator is shown.
        Log.i(TAG, "show progress...");
    }

    @Override
    public void hideProgress() {
        Log.i(TAG, "hide progress...");
    }

    @Override
    public void showNoConnection() {
        // parent anchors the snackbar; unlike the error snackbar, this one carries no icon.
        Snackbar snackbar = Snackbar.make(parent, "Connection is not available", Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(getResources().getColor(android.R.color.holo_red_dark));
        ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        snackbar.show();
    }

    @Override
    public void showLoginError(Throwable throwable) {
        Log.i(TAG, "login fail...");
        Snackbar snackbar = Snackbar.make(parent, throwable.getMessage(), Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(getResources().getColor(android.R.color.holo_red_dark));
        ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        snackbar.show();
    }

    @Override
    public void navigateToHome() {
        Log.i(TAG, "login suuccess... -> navigate home");
        // finish also releases the user subcomponent through the override above.
        finish();
    }

    @Override
    public void showUsernameRequired() {
        Log.i(TAG, "username field is empty...");
        // Shows the required message as an error under the username field rather than as a toast.
        usernameInputLayout.setError(getString(R.string.required));
    }

    @Override
    public void showPasswordRequired() {
        Log.i(TAG, "password field is empty...");
        passwordInputLayout.setError(getString(R.string.required));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_signup:
                break;
            // Opens the password-recovery page in whichever app handles ACTION_VIEW for that
            // address.
            case R.id.forgot_password:
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://cinema-portal.example/index.php?do=lostpassword"));
                startActivity(browserIntent);
                break;
        }
    }
}

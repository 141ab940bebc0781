/*
 * Login screen offering username-and-password sign-in and Google sign-in, both handed to the
 * injected login controller. onCreate wires the views, throttles the login button, restores typed
 * text after recreation and configures a Google sign-in client that requests an ID token and
 * email. On first creation it also checks that Google Play services are usable. Google sign-in
 * runs through startActivityForResult with RC_SIGN_IN, and onActivityResult turns the returned
 * account into a LoginGoogleRequest. The controller reports back through LoginView methods such as
 * showLoginError and navigateToHome, and it is bound between onStart and onStop.
 */
package uz.gals.mobile.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding3.view.RxView;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import uz.gals.android_tv.controller.ILoginController;
import uz.gals.android_tv.networking.models.LoginGoogleRequest;
import uz.gals.android_tv.networking.models.LoginRequest;
import uz.gals.android_tv.view.LoginView;
import uz.gals.mobile.R;
import uz.gals.mobile.Utils.Utils;
import uz.gals.mobile.base.BaseActivity;
import uz.gals.tvbox.AppTvComponent;
import uz.gals.tvbox.GalsTvApp;

public class LoginActivity extends BaseActivity implements LoginView, View.OnClickListener {

    public static final String TAG = LoginActivity.class.getSimpleName();

    /**
     * Request code that onActivityResult matches to recognize the Google sign-in result.
     */
    public static final int RC_SIGN_IN = 341;
    /**
     * Request code for the Play services check; startRegistrationService passes it both to
     * onActivityResult and to the error dialog.
     */
    public static final int REQUEST_GOOGLE_PLAY_SERVICES = 1972;

    @Inject
    ILoginController controller;

    EditText usernameEdit;
    EditText passwordEdit;
    Button loginBtn;
    Button signUpBtn;
    CoordinatorLayout parent;
    TextInputLayout usernameInputLayout;
    TextInputLayout passwordInputLayout;
    TextView forgotPassword;

    /**
     * Built in onCreate from the sign-in options, and used by onClick to get the sign-in intent.
     */
    private GoogleSignInClient mGoogleSignInClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate...");
        setContentView(R.layout.activity_login);
        // checkIntent calls into controller, so the controller must already be injected at this
        // point.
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
        SignInButton signInButton = findViewById(R.id.sign_in_button);
        signInButton.setSize(SignInButton.SIZE_STANDARD);
        signInButton.setOnClickListener(this);
        // throttleFirst passes the first click and drops any others for 3000 ms; clicks at 0 s, 1
        // s and 3.5 s submit at 0 s and 3.5 s only.
        RxView.clicks(loginBtn)
                .throttleFirst(3000, TimeUnit.MILLISECONDS)
                .subscribe(unit -> {
                    String userName = usernameEdit.getText().toString();
                    Utils.hideKeyboard(usernameEdit);
                    String password = passwordEdit.getText().toString();
                    Utils.hideKeyboard(passwordEdit);

                    LoginRequest loginRequest = new LoginRequest(userName, password);
                    // doLogin runs only when validate accepts the request.
                    if (controller.validate(loginRequest))
                        controller.doLogin(loginRequest);
                });
        signUpBtn.setOnClickListener(this);
        // Restores the text saved by onSaveInstanceState when the activity is recreated, for
        // example after rotation.
        if (savedInstanceState != null) {
            passwordEdit.setText(savedInstanceState.getString("password"));
            usernameEdit.setText(savedInstanceState.getString("userName"));
        }

        // requestIdToken with the web client id makes the returned account carry the ID token that
        // updateUI forwards.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);

        // Play services are checked only on first creation, not again on each recreation.
        if (savedInstanceState == null) {
            startRegistrationService();
        }
    }

    private void startRegistrationService() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        // When Play services are available, success is reported by calling onActivityResult
        // directly with RESULT_OK and no data.
        if (result == ConnectionResult.SUCCESS) {
            onActivityResult(REQUEST_GOOGLE_PLAY_SERVICES, Activity.RESULT_OK, null);
        } else if (!googleAPI.isUserResolvableError(result)
                || !googleAPI.showErrorDialogFragment(this, result, REQUEST_GOOGLE_PLAY_SERVICES)) {
            // Reached when the user cannot resolve the error or its dialog could not be shown;
            // because of short-circuiting, the dialog is tried only for resolvable errors.
            Toast.makeText(this, googleAPI.getErrorString(result), Toast.LENGTH_LONG).show();
        }
    }


    private void checkIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            Log.d(TAG, "Detect intent...");
            // Defaults to 0 when the extra is absent, as with newIntent(Context), and only 1
            // triggers logout.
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
        if (usernameEdit != null)
            outState.putString("userName", usernameEdit.getText().toString());
        if (passwordEdit != null)
            outState.putString("password", passwordEdit.getText().toString());
    }

    @Override
    protected void injectDependencies(GalsTvApp galsTvApp, AppTvComponent appTvComponent) {
        Log.i(TAG, "iject dependencies...");
        galsTvApp.getUsersSubComponent().inject(this);
    }

    @Override
    protected void releaseSubComponents(GalsTvApp galsTvApp) {
        Log.i(TAG, "release sub components...");
        galsTvApp.releaseUserSubComponent();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.i(TAG, "onStart...");
        // Binding here and unbinding in onStop pairs each bind with an unbind across visibility
        // changes.
        controller.bind(this);
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.i(TAG, "stop...");
        controller.unbind();
    }

    @Override
    public void showProgress() {
        Log.i(TAG, "show progress...");
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        Log.i(TAG, "hide progress...");
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showNoConnection() {
        // Shows a fixed English message for a long duration, on a red background with an offline
        // icon.
        Snackbar snackbar = Snackbar.make(parent,
                "Connection is not available", Snackbar.LENGTH_LONG);

        snackbar.getView().setBackgroundColor(getResources().getColor(android.R.color.holo_red_dark));
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cloud_off_white_24dp, 0, 0, 0);
        textView.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.snackbar_icon_padding));
        textView.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        snackbar.show();
    }

    @Override
    public void showLoginError(Throwable throwable) {
        Log.i(TAG, "login fail...");
        // The throwable's message becomes the snackbar text.
        Snackbar snackbar = Snackbar.make(parent,
                throwable.getMessage(), Snackbar.LENGTH_LONG);

        snackbar.getView().setBackgroundColor(getResources().getColor(android.R.color.holo_red_dark));
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_warning_white_24dp, 0, 0, 0);
        textView.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.snackbar_icon_padding));
        textView.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        snackbar.show();
    }

    @Override
    public void navigateToHome() {
        Log.i(TAG, "login suuccess... -> navigate home");
        startActivity(new Intent(this, MainActivity.class));
        // Finishing takes the login screen off the back stack, so Back from MainActivity does not
        // return here.
        finish();
    }

    @Override
    public void showUsernameRequired() {
        Log.i(TAG, "username field is empty...");
        usernameInputLayout.setError(getString(R.string.required));
    }

    @Override
    public void showPasswordRequired() {
        Log.i(TAG, "password field is empty...");
        passwordInputLayout.setError(getString(R.string.required));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the Google sign-in request is handled here; any other code, including
        // REQUEST_GOOGLE_PLAY_SERVICES, goes only to super.
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in failed; the catch then passes null, which
            // updateUI ignores.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            updateUI(account);
        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            Log.w(TAG, "signInResult:failed code=" + e.getStatusCode());
            updateUI(null);
        }
    }

    private void updateUI(GoogleSignInAccount account) {
        // A null account, from a failed sign-in, sends nothing to the controller.
        if (account != null) {
            controller.doLoginGoogle(new LoginGoogleRequest(account.getIdToken(),
                    account.getId(),
                    account.getEmail(),
                    account.getDisplayName()));
        }
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Each id is tested separately, but a view has one id, so at most one branch runs.
        if (id == R.id.btn_signup) {
            Log.i(TAG, "SignUp button clicked...");
            startActivity(new Intent(this, SignUpActivity.class));
        }
        if (id == R.id.forgot_password) {
            Intent myIntent = new Intent(Intent.ACTION_VIEW);
            // Opens the password recovery page in whatever app handles ACTION_VIEW for that
            // address.
            myIntent.setData(Uri.parse("https://kino.example/index.php?do=lostpassword"));
            startActivity(myIntent);
        }
        if (id == R.id.sign_in_button) {
            Intent signInIntent = mGoogleSignInClient.getSignInIntent();
            // The result comes back to onActivityResult with RC_SIGN_IN.
            startActivityForResult(signInIntent, RC_SIGN_IN);
        }
    }

    /**
     * Passing key 1 makes checkIntent log the user out on arrival;
     * CategoriesListActivity.goToLogin does so.
     */
    public static Intent newIntent(Context context, int key) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("key", key);
        return intent;
    }

}

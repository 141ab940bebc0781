/*
 * Login screen that signs a user in either with a typed login and password or through Google
 * Sign-In, passing both kinds of request to an injected ILoginController and reacting to its
 * LoginView callbacks. onCreate injects dependencies, binds the controller, sets the layout and
 * binds views, then wires the buttons. The Google path runs from the sign-in button through
 * onActivityResult to handleSignInResult and updateUI, which builds a LoginGoogleRequest. Typed
 * fields come from saved state on recreation and from shared preferences otherwise, and onDestroy
 * releases the user subcomponent and unbinds the controller.
 */
package uz.gals.tvbox.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import javax.inject.Inject;

import uz.gals.android_tv.Utils.AppSharedPreferences;
import uz.gals.android_tv.Utils.ViewUtils;
import uz.gals.android_tv.controller.ILoginController;
import uz.gals.android_tv.networking.models.LoginGoogleRequest;
import uz.gals.android_tv.networking.models.LoginRequest;
import uz.gals.android_tv.view.LoginView;
import uz.gals.tvbox.GalsTvApp;
import uz.gals.tvbox.R;
import uz.gals.tvbox.splash.SplashActivity;

public class TestActivity extends AppCompatActivity implements LoginView {

    public static final String TAG = TestActivity.class.getSimpleName();

    /**
     * Filled from the user subcomponent in onCreate, which must happen before controller.bind is
     * called.
     */
    @Inject
    ILoginController controller;
    @Inject
    AppSharedPreferences appSharedPreferences;

    @BindView(R.id.login_input_layout_email)
    TextInputLayout inputLayoutLogin;
    @BindView(R.id.login_input_layout_password)
    TextInputLayout inputLayoutPassword;
    @BindView(R.id.login_input_email)
    EditText login;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.btn_signup)
    Button btnSignUp;
    @BindView(R.id.login_input_password)
    EditText password;
    @BindView(R.id.parent)
    View parent;
    @BindView(R.id.forgot_password)
    View fogotPassword;

    /**
     * Created in onStart, so showProgress and hideProgress depend on onStart having already run.
     */
    protected ProgressBar progressBar;
    private GoogleSignInClient mGoogleSignInClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first because the next line dereferences controller.
        GalsTvApp.get(this).getUsersSubComponent().inject(this);
        controller.bind(this);

        setContentView(R.layout.activity_test);
        // Fills the @BindView fields; it needs the layout set on the line above, and every
        // listener below dereferences those fields.
        ButterKnife.bind(this);

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String enteredLogin = login.getText().toString();
                String enteredPassword = password.getText().toString();

                LoginRequest loginRequest = new LoginRequest(
                        enteredLogin,
                        enteredPassword
                );
                // The entered login is stored for prefilling on a later fresh start, while the
                // stored password is overwritten with an empty string.
                appSharedPreferences.putData("LOGIN", enteredLogin);
                appSharedPreferences.putData("PASSWORD", "");
                // doLogin runs only if validate returns true; otherwise no request is sent from
                // here.
                if (controller.validate(loginRequest)) controller.doLogin(loginRequest);


            }
        });

        btnSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TestActivity.this, SignUpActivity.class);
                startActivity(intent);
            }
        });

        fogotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the password-recovery page in whichever app handles ACTION_VIEW for that
                // address.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://cinema-portal.example/index.php?do=lostpassword"));
                startActivity(browserIntent);
            }
        });

        // Saved instance state takes priority over preferences, so text typed before a
        // configuration change survives; the keys match those written in onSaveInstanceState.
        if (savedInstanceState != null) {
            login.setText(savedInstanceState.getString("userName"));
            password.setText(savedInstanceState.getString("password"));
        } else {
            login.setText(appSharedPreferences.getStringData("LOGIN"));
            password.setText(appSharedPreferences.getStringData("PASSWORD"));
        }

        // Requesting an ID token with the web client id makes the returned account carry the token
        // that updateUI forwards to the controller.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(getString(R.string.default_web_client_id))
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);


        SignInButton signInButton = findViewById(R.id.sign_in_button);
        signInButton.setSize(SignInButton.SIZE_STANDARD);
        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent signInIntent = mGoogleSignInClient.getSignInIntent();
                // 341 is the request code that onActivityResult compares against to recognise this
                // result.
                startActivityForResult(signInIntent, 341);
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == 341){
            // A cancelled sign-in is ignored; any other result code is handed on, and failures
            // then surface as an ApiException in handleSignInResult.
            if(resultCode != RESULT_CANCELED){
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                handleSignInResult(task);
            }
        }
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult rethrows a sign-in failure of type ApiException, which the catch branch
            // below logs with its status code.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);

            // Signed in successfully, show authenticated UI.
            updateUI(account);
        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            Log.w(TAG, "signInResult:failed code=" + e.getStatusCode());
            // updateUI returns at once for null, so a failed sign-in only produces the log line.
            updateUI(null);
        }
    }

    /**
     * A null account means failure and does nothing; otherwise the account's ID token, id, email
     * and display name are packed into one request and handed to the controller.
     */
    private void updateUI(GoogleSignInAccount acct) {
        if (acct == null) {
            return;
        }
        LoginGoogleRequest loginGoogleRequest = new LoginGoogleRequest(
                acct.getIdToken(),
                acct.getId(),
                acct.getEmail(),
                acct.getDisplayName()
        );

        controller.doLoginGoogle(loginGoogleRequest);
    }

    @Override
    protected void onStart() {
        // A new progress bar is created on every onStart, replacing the previous reference.
        progressBar = ViewUtils.createProgressBar(this);
        super.onStart();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Null checks cover state being saved before the views were bound.
        if (login != null) {
            outState.putString("userName", login.getText().toString());
        }
        if (password != null) {
            outState.putString("password", password.getText().toString());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing the subcomponent pairs with the injection in onCreate, and the controller is
        // unbound right after.
        GalsTvApp.get(this).releaseUserSubComponent();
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
        // parent is the anchor view the snackbar attaches to.
        Snackbar snackbar = Snackbar.make(parent, "Connection is not available", Snackbar.LENGTH_LONG);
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
        Snackbar snackbar = Snackbar.make(parent, throwable.getMessage(), Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(getResources().getColor(android.R.color.holo_red_dark));

        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_warning_white_24dp, 0, 0, 0);
        textView.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.snackbar_icon_padding));
        textView.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        snackbar.show();
    }

    @Override
    public void navigateToHome() {
        // Starts SplashActivity and finishes this one, so pressing back does not return to the
        // login screen.
        startActivity(new Intent(this, SplashActivity.class));
        finish();
    }

    @Override
    public void showUsernameRequired() {
        Toast.makeText(this, R.string.username_required, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showPasswordRequired() {
        Toast.makeText(this, R.string.password_required, Toast.LENGTH_SHORT).show();
    }


}

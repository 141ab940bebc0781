/*
 * Shows a sign-up form with full name, email, password and confirmation fields, and hands a
 * SignUpRequest built from them to the injected SignUpController, which validates it and performs
 * the sign-up. The controller comes from the app's users sub-component, is bound to this activity
 * in onStart and unbound in onStop, and reports back through the SignUpView callbacks. Those
 * callbacks set field errors on the input layouts, show red snackbars for a lost connection or a
 * server failure, toggle progress, and go back to login. Typed text survives recreation through
 * the instance-state bundle under four string keys.
 */
package uz.gals.mobile.splash;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding3.view.RxView;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Unit;

import uz.gals.android_tv.controller.SignUpController;
import uz.gals.android_tv.networking.models.SignUpRequest;
import uz.gals.android_tv.view.SignUpView;
import uz.gals.mobile.R;
import uz.gals.mobile.Utils.Utils;
import uz.gals.mobile.base.BaseActivity;
import uz.gals.tvbox.AppTvComponent;
import uz.gals.tvbox.GalsTvApp;

public class SignUpActivity extends BaseActivity implements SignUpView, View.OnClickListener
{
    public static final String TAG = SignUpActivity.class.getSimpleName();

    /**
     * Filled when injectDependencies passes this activity to the users sub-component;
     * package-private so SignUpActivity_MembersInjector can assign it directly.
     */
    @Inject
    SignUpController controller;

    CoordinatorLayout layout;
    TextInputLayout usernameInputLayout, emailInputLayout, passwordInputLayout, confirmPasswordInputLayout;
    EditText fullNameEdit, passwordEdit, confirmPasswordEdit, emailEdit;
    Button signUpBtn;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);

        layout = findViewById(R.id.activity_sign_up);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Relies on the toolbar installed just above as the action bar; the up arrow enabled here
        // is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.sign_up);

        confirmPasswordInputLayout = findViewById(R.id.signup_input_layout_repeat_password);
        passwordInputLayout = findViewById(R.id.signup_input_layout_password);
        usernameInputLayout = findViewById(R.id.signup_input_layout_fullname);
        emailInputLayout = findViewById(R.id.signup_input_layout_email);

        fullNameEdit = findViewById(R.id.signup_input_fullname);
        emailEdit = findViewById(R.id.signup_input_email);
        passwordEdit = findViewById(R.id.signup_input_password);
        confirmPasswordEdit = findViewById(R.id.signup_input_confirm_password);

        signUpBtn = findViewById(R.id.btn_signup);


        // throttleFirst passes the first click and drops further clicks for 3000 ms, so taps at 0,
        // 500 and 2900 ms give one sign-up attempt, while a tap at 3100 ms gives a second.
        RxView.clicks(signUpBtn)
                .throttleFirst(3000, TimeUnit.MILLISECONDS)
                .subscribe(new io.reactivex.functions.Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {

                        String full_name = fullNameEdit.getText().toString();
                        Utils.hideKeyboard(fullNameEdit);

                        String email = emailEdit.getText().toString();
                        Utils.hideKeyboard(emailEdit);

                        String password = passwordEdit.getText().toString();
                        Utils.hideKeyboard(passwordEdit);

                        String password_confirmation = confirmPasswordEdit.getText().toString();
                        Utils.hideKeyboard(confirmPasswordEdit);

                        // The request carries the raw field text, untrimmed and possibly empty;
                        // judging what is missing or mismatched is left to controller.validate.
                        SignUpRequest request = new SignUpRequest(full_name, email, password, password_confirmation);


                        // doSignUp runs only when validate returns true; on false nothing is
                        // submitted and the form keeps what was typed.
                        if (controller.validate(request)) {
                            controller.doSignUp(request);
                        }
                    }
                });


        // Reads back the keys written in onSaveInstanceState, so the key names in both methods
        // must stay identical.
        if (savedInstanceState != null) {
            fullNameEdit.setText(savedInstanceState.getString("userName"));
            passwordEdit.setText(savedInstanceState.getString("password"));
            confirmPasswordEdit.setText(savedInstanceState.getString("passwordConfirmation"));
            emailEdit.setText(savedInstanceState.getString("email"));
        }
    }


    /**
     * Only the toolbar's up arrow (android.R.id.home) is handled, and it acts like the back
     * button; other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Stores each field's current text under the keys onCreate restores from; "userName" holds the
     * full-name field.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString("userName", fullNameEdit.getText().toString());
        outState.putString("password", passwordEdit.getText().toString());
        outState.putString("passwordConfirmation", confirmPasswordEdit.getText().toString());
        outState.putString("email", emailEdit.getText().toString());
    }

    @Override
    protected void injectDependencies(GalsTvApp app, AppTvComponent appComponent) {
        Log.i(TAG, "iject dependencies...");
        app.getUsersSubComponent().inject(this);
    }

    @Override
    protected void releaseSubComponents(GalsTvApp app) {
        Log.i(TAG, "release sub components...");
        app.releaseUserSubComponent();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.i(TAG, "onStart...");
        // controller must already be injected here, or this dereference throws
        // NullPointerException; onStop undoes this binding.
        controller.bind(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        controller.unbind();
    }

    @Override
    public void showProgress() {
        // progressBar is inherited from BaseActivity and is not looked up in this class.
        progressBar.setVisibility(View.VISIBLE);
    }


    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }


    @Override
    public void showNoConnection() {
        // Builds a long red snackbar on the coordinator layout, puts a cloud-off icon left of the
        // text with a dimension-based gap, and recolours the text; setServerError repeats this
        // styling with a warning icon.
        Snackbar snackbar = Snackbar.make(layout, R.string.utils__no_connection, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(getResources().getColor(android.R.color.holo_red_dark));
        TextView view = snackbar.getView().findViewById(R.id.snackbar_text);
        view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cloud_off_white_24dp, 0, 0, 0);
        view.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.snackbar_icon_padding));
        view.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        snackbar.show();
    }



    @Override
    public void navigateToLogIn() {
        // Returns by going back rather than by starting a login screen explicitly.
        onBackPressed();
    }

    @Override
    public void showUsernameRequired()
    {
        // The username error is shown on the full-name layout, found under
        // signup_input_layout_fullname.
        usernameInputLayout.setError(getString(R.string.required));
    }


    @Override
    public void showEmailRequired()
    {
        emailInputLayout.setError(getString(R.string.required));
    }


    @Override
    public void showPasswordRequired()
    {
        passwordInputLayout.setError(getString(R.string.required));
    }


    @Override
    public void showPasswordConfirmationRequired()
    {
        confirmPasswordInputLayout.setError(getString(R.string.required));
    }


    @Override
    public void setPasswordConfirmationError()
    {
        // Marks only the confirmation field; any error already set on the password field is left
        // as it is.
        confirmPasswordInputLayout.setError( getString(R.string.invalid_confirmation) );
    }


    @Override
    public void setServerError(Throwable t)
    {
        // Uses the throwable's own message as the snackbar text.
        Snackbar snackbar = Snackbar.make(layout, t.getMessage(), Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(getResources().getColor(android.R.color.holo_red_dark));
        TextView view = snackbar.getView().findViewById(R.id.snackbar_text);
        view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_warning_white_24dp, 0, 0, 0);
        view.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.snackbar_icon_padding));
        view.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        snackbar.show();
    }

    /**
     * Builds and submits the same request as the click subscription in onCreate, but with no
     * throttle, and acts only for the btn_signup id.
     */
    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.btn_signup) {

            String full_name = fullNameEdit.getText().toString();
            Utils.hideKeyboard(fullNameEdit);

            String email = emailEdit.getText().toString();
            Utils.hideKeyboard(emailEdit);

            String password = passwordEdit.getText().toString();
            Utils.hideKeyboard(passwordEdit);

            String password_confirmation = confirmPasswordEdit.getText().toString();
            Utils.hideKeyboard(confirmPasswordEdit);

            SignUpRequest request = new SignUpRequest(full_name, email, password, password_confirmation);

            if (controller.validate(request)) {
                controller.doSignUp(request);
            }
        }
    }
}

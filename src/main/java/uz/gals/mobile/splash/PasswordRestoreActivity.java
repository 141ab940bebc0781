/*
 * Lets a user request a password reset by email. The button handler hides the keyboard and asks
 * the injected controller to validate the typed text, and calls doRecover with that text only if
 * validation passes. The controller reports back through the PasswordRecoverView callbacks: a
 * required-field error on the input, or a snackbar for no connection, failure or success. The
 * controller comes from the app's users subcomponent, is bound in onStart and is unbound in
 * onDestroy.
 */
package uz.gals.mobile.splash;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import javax.inject.Inject;

import uz.gals.android_tv.controller.PasswordRecoverController;
import uz.gals.android_tv.view.PasswordRecoverView;
import uz.gals.mobile.R;
import uz.gals.mobile.Utils.Utils;
import uz.gals.mobile.base.BaseActivity;
import uz.gals.tvbox.AppTvComponent;
import uz.gals.tvbox.GalsTvApp;

public class PasswordRestoreActivity extends BaseActivity implements PasswordRecoverView {

    CoordinatorLayout parent;

    EditText emailEdit;
    TextInputLayout emailInputLayout;
    Button restoreBtn;

    @Inject
    PasswordRecoverController controller;


    public static final String TAG = PasswordRestoreActivity.class.getSimpleName();

    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_password_restore );

        toolbar = findViewById( R.id.toolbar );
        setSupportActionBar( toolbar );
        // Add the Up Button
        getSupportActionBar().setDisplayHomeAsUpEnabled( true );
        getSupportActionBar().setTitle( R.string.restore_password );

        parent = findViewById( R.id.parent );

        emailInputLayout = findViewById( R.id.layout_email );
        emailEdit = findViewById( R.id.email);

        restoreBtn = findViewById( R.id.btn_restore );

        restoreBtn.setOnClickListener(view -> {
            Utils.hideKeyboard( emailEdit );
            // The field text is read separately for each call; when validate returns false, no
            // recovery request is made.
            if (controller.validate(emailEdit.getText().toString())) {
                controller.doRecover(emailEdit.getText().toString() );
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Binding runs on every start while unbinding runs only in onDestroy, so the view stays
        // bound while the activity is stopped.
        controller.bind( this );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        controller.unbind();
    }

    @Override
    protected void injectDependencies(GalsTvApp app, AppTvComponent appTvComponent) {
        app.getUsersSubComponent().inject(this);
    }

    @Override
    protected void releaseSubComponents(GalsTvApp app) {
        app.releaseUserSubComponent();
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility( View.VISIBLE );
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility( View.GONE );
    }

    @Override
    public void showNoConnection() {
        // A red background with dark text marks an error; showFail uses the same styling but takes
        // its text from the exception message.
        Snackbar snackbar = Snackbar.make( parent,
                R.string.utils__no_connection,
                Snackbar.LENGTH_LONG );
        snackbar.getView().setBackgroundColor( getResources().getColor( android.R.color.holo_red_dark ) );
        // snackbar_text is the message view inside the Material Snackbar layout, looked up so its
        // colour can be changed.
        TextView textView = snackbar.getView().findViewById( R.id.snackbar_text );
        textView.setTextColor( getResources().getColor( R.color.colorPrimaryDark ) );
        snackbar.show();
    }

    @Override
    public void showFail(Throwable e) {
        Snackbar snackbar = Snackbar.make( parent,
                e.getMessage(),
                Snackbar.LENGTH_LONG );
        snackbar.getView().setBackgroundColor( getResources().getColor( android.R.color.holo_red_dark ) );
        TextView textView = snackbar.getView().findViewById( R.id.snackbar_text );
        textView.setTextColor( getResources().getColor( R.color.colorPrimaryDark ) );
        snackbar.show();
    }

    @Override
    public void showSuccess() {
        // Indefinite length keeps the success hint on screen until it is dismissed or replaced,
        // unlike the long-duration error messages.
        Snackbar snackbar = Snackbar.make( parent,
                R.string.please_go_recover,
                Snackbar.LENGTH_INDEFINITE );
        snackbar.getView().setBackgroundColor( getResources().getColor( R.color.colorPrimary ) );
        TextView textView = snackbar.getView().findViewById( R.id.snackbar_text );
        textView.setTextColor( getResources().getColor( R.color.white ) );
        snackbar.show();
    }

    @Override
    public void showEmailEmpty() {
        // Shows the required message under the email field through its TextInputLayout and leaves
        // the typed text untouched.
        emailInputLayout.setError( getResources().getString( R.string.required ) );
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar Up button acts like Back and returns to the previous screen.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected( item );
    }
}

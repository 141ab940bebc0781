/*
 * Shows the signed-in user's name on an account page and offers sign-out and an about screen,
 * acting as the AccountView that an injected IAccountController drives. The controller is bound to
 * this view in onAttach and unbound in onDestroy. User data comes either from the controller
 * through getUserInfo or from the saved "User" parcelable. Either way it reaches showUserInfo,
 * which stores it so that onSaveInstanceState can write it back. The inflated view is cached in a
 * field and reused when the fragment's view is created again.
 */
package uz.gals.mobile.splash.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jakewharton.rxbinding3.view.RxView;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import uz.gals.android_tv.controller.IAccountController;
import uz.gals.android_tv.model.User;
import uz.gals.android_tv.view.AccountView;
import uz.gals.mobile.R;
import uz.gals.mobile.base.BaseFragment;
import uz.gals.mobile.splash.AboutAppActivity;
import uz.gals.mobile.splash.LoginActivity;
import uz.gals.mobile.splash.MainActivity;
import uz.gals.tvbox.GalsTvApp;

public class AccountFragment extends BaseFragment implements AccountView{

    public static final String TAG = AccountFragment.class.getSimpleName();

    /**
     * Kept across onCreateView calls so that the same inflated layout is returned each time the
     * fragment's view is recreated.
     */
    private View view;

    @Inject
    IAccountController controller;

    /**
     * Last user passed to showUserInfo, possibly null, and the value onSaveInstanceState writes
     * under "User".
     */
    User user;

    private TextView username;
    private Button signOut;
    private Button about;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflates only once; later calls look up the widgets again in the cached view and attach
        // new listeners.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_account, container, false);
        }
        username = view.findViewById(R.id.username);
        signOut = view.findViewById(R.id.sign_out);
        about = view.findViewById(R.id.about_btn);

        about.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), AboutAppActivity.class));
        });

        // throttleFirst passes the first click and drops any further click for the next 3000 ms.
        // Clicks at 0 ms and 1500 ms give one signOut call, and a click at 3200 ms gives a second.
        RxView.clicks(signOut)
                .throttleFirst(3000, TimeUnit.MILLISECONDS)
                .subscribe(unit -> {
                    controller.signOut();
                });

        TextView version = view.findViewById(R.id.version);
        version.setText("47(1.47, release)");

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // On a fresh start, or when no user had arrived yet, the user is requested from the
        // controller. Otherwise it is restored from the "User" key written in onSaveInstanceState.
        if (savedInstanceState == null || savedInstanceState.getParcelable("User") == null) {
            controller.getUserInfo();
        } else {
            User user = savedInstanceState.getParcelable("User");
            showUserInfo(user);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Log.d(TAG, "onAttach...");
        // onAttach runs before onActivityCreated, so the controller already has this view when
        // getUserInfo is called there.
        controller.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy...");
        controller.unbind();
    }

    @Override
    protected void injectDependencies(GalsTvApp mainApp) {
        mainApp.getUsersSubComponent().inject(this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The user may be null here; onActivityCreated treats a null parcelable as missing and
        // asks the controller again.
        outState.putParcelable("User", user);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    public static AccountFragment newInstance() {
        return new AccountFragment();
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showNoConnection() {
    }

    @Override
    public void showUserInfo(User user) {
        this.user = user;
        // A null user only clears the field and leaves the name label as it was.
        if (this.user != null) {
            username.setText(this.user.getFullName());
        }
    }

    @Override
    public void navigateTologin() {
        // Casts the host to MainActivity, so a different host throws ClassCastException. Finishing
        // it after starting LoginActivity removes the main screen from the back stack.
        MainActivity activity = (MainActivity) getActivity();
        Intent intent = new Intent(activity, LoginActivity.class);
        startActivity(intent);
        activity.finish();
    }
}

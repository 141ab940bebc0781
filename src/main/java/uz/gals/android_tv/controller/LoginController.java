/*
 * Drives the login screen by validating credentials and sending a username/password or Google
 * sign-in request through the interactor. On success it stores the returned token and token date
 * in shared preferences and caches the user in the local database, then tells the view to go home.
 * The view is held only between bind and unbind, and login results are checked against null before
 * they touch it, so results that arrive after unbind are dropped. Login subscriptions share one
 * CompositeDisposable that unbind clears. Logout wipes the cached user, this user's push tags and
 * the cached favorites.
 */
package uz.gals.android_tv.controller;

import android.text.TextUtils;
import android.util.Log;

import com.onesignal.OneSignal;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.sql.SQLException;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

import uz.gals.android_tv.Constants;
import uz.gals.android_tv.Utils.AppSharedPreferences;
import uz.gals.android_tv.Utils.ISchedulerProvider;
import uz.gals.android_tv.controller.interactors.ILoginInteractor;
import uz.gals.android_tv.database.IDatabaseHelper;
import uz.gals.android_tv.model.Favorite;
import uz.gals.android_tv.networking.exceptions.ApiResponseCodeException;
import uz.gals.android_tv.networking.models.LoginGoogleRequest;
import uz.gals.android_tv.networking.models.LoginRequest;
import uz.gals.android_tv.networking.models.LoginResponse;
import uz.gals.android_tv.view.LoginView;

public class LoginController implements ILoginController{

    /**
     * Field-injected after the constructor returns, like the two fields below, so these are still
     * null inside the constructor; only the scheduler arrives through the constructor.
     */
    @Inject
    ILoginInteractor loginInteractor;

    @Inject
    IDatabaseHelper databaseHelper;

    @Inject
    AppSharedPreferences appSharedPreferences;

    public static final String TAG = LoginController.class.getSimpleName();
    /**
     * Null whenever no screen is bound.
     */
    private LoginView view;
    /**
     * Holds every login subscription so unbind can cancel them together; clear rather than dispose
     * keeps it usable for a later bind.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    private ISchedulerProvider scheduler;

    @Inject
    public LoginController(ISchedulerProvider scheduler) {
        this.scheduler = scheduler;
    }

    /**
     * Checks the username before the password and stops at the first failure, so an empty username
     * with an empty password shows only the username message. The view is used here without a null
     * check, so bind must come first.
     */
    @Override
    public boolean validate(LoginRequest loginRequest){
        if(!isValidUsername(loginRequest.getUserName())){
            view.showUsernameRequired();
            Log.d(TAG, "login model invalid username");
            return false;
        }
        if(!isValidPassword(loginRequest.getPassword())){
            view.showPasswordRequired();
            Log.d(TAG, "login model invalid password");
            return false;
        }

        Log.d(TAG, "login model validate - true");
        return true;
    }

    protected void addDisposable(Disposable subscription) {
        disposables.add(subscription);
    }

    @Override
    public boolean isValidUsername(String username){
        return !TextUtils.isEmpty(username);
    }

    @Override
    public boolean isValidPassword(String password){
        return !TextUtils.isEmpty(password);
    }

    @Override
    public void doLogin(final LoginRequest loginRequest){
        Log.d(TAG, "do login...");
        if (view != null) view.showProgress();

        addDisposable(loginInteractor.login(loginRequest)
                .map(response -> {
                    // Any code other than CODE_OK becomes an ApiResponseCodeException that carries
                    // the server code and message, so later steps only ever see accepted
                    // responses.
                    if (Constants.CODE_OK != response.getCode()) {
                        Log.d(TAG, "Code: " + response.getCode() + " Error msg: " + response.getError());
                        throw Exceptions.propagate(new ApiResponseCodeException(response.getCode(), response.getError()));
                    }
                    return response;
                })
                .map(response -> {
                    // The token is saved before the user row is cached. If caching fails, the
                    // token stays in preferences, but navigateToHome is never reached.
                    Log.d(TAG, "Saving token to shared preferences...");
                    appSharedPreferences.putData("token", response.getUser().getToken());
                    appSharedPreferences.putData("token_date", response.getUser().getTokenDate());
                    return response;
                })
                .map(response -> {
                    try {
                        Log.d(TAG, "Cache data to an database...");
                        databaseHelper.getUserDAO().addUser(response.getUser());
                    } catch (SQLException e) {
                        Log.d(TAG, "Error while caching data...");
                        throw rx.exceptions.Exceptions.propagate(e);
                    }
                    return response;
                })
                .observeOn(scheduler.mainThread())
                .subscribe(login -> {
                    if (view != null) {
                        Log.d(TAG, "Navigate to home...");
                        view.hideProgress();
                        view.navigateToHome();
                    }
                }, e -> {
                    Log.d(TAG, "Exception..., " + e.getMessage());
                    if(view != null) {
                        view.hideProgress();
                        // A server rejection is matched through the cause, while connection,
                        // unknown-host and timeout failures are matched on the exception itself.
                        // Any other error only hides the progress indicator.
                        if (e.getCause() instanceof ApiResponseCodeException) {
                            view.showLoginError(e.getCause());
                        }else if (e instanceof ConnectException || e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
                            view.showNoConnection();
                        }
                    }
                }));
    }

    @Override
    public void doLoginGoogle(final LoginGoogleRequest loginGoogleRequest){
        if (view != null) view.showProgress();

        addDisposable(loginInteractor.loginGoogle(loginGoogleRequest)
                .map(response -> {
                    if (Constants.CODE_OK != response.getCode()) {
                        Log.d(TAG, "Code: " + response.getCode() + " Error msg: " + response.getError());
                        throw Exceptions.propagate(new ApiResponseCodeException(response.getCode(), response.getError()));
                    }
                    return response;
                })
                .map(response -> {
                    Log.d(TAG, "Saving token to shared preferences...");
                    appSharedPreferences.putData("token", response.getUser().getToken());
                    appSharedPreferences.putData("token_date", response.getUser().getTokenDate());
                    return response;
                })
                .map(response -> {
                    try {
                        Log.d(TAG, "Cache data to an database...");
                        databaseHelper.getUserDAO().addUser(response.getUser());
                    } catch (SQLException e) {
                        Log.d(TAG, "Error while caching data...");
                        throw rx.exceptions.Exceptions.propagate(e);
                    }
                    return response;
                })
                .observeOn(scheduler.mainThread())
                .subscribe(login -> {
                    if (view != null) {
                        Log.d(TAG, "Navigate to home...");
                        view.hideProgress();
                        view.navigateToHome();
                    }
                }, e -> {
                    Log.d(TAG, "Exception..., " + e.getMessage());
                    if(view != null) {
                        view.hideProgress();
                        if (e.getCause() instanceof ApiResponseCodeException) {
                            view.showLoginError(e.getCause());
                        }else if (e instanceof ConnectException || e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
                            view.showNoConnection();
                        }
                    }
                }));
    }

    @Override
    public void doLogout() {
        Log.d(TAG, "doing logout...");

        try {
            databaseHelper.getUserDAO().truncate();
        } catch (SQLException e) {
            Log.d(TAG, "some error accured while going logout:" + e.getMessage());
            e.printStackTrace();
        }

        // Remove the push tags of this user and the cached favorites
        OneSignal.getTags(new OneSignal.GetTagsHandler() {
            @Override
            public void tagsAvailable(JSONObject tags) {
                try {
                    List<Favorite> favorites = databaseHelper.getFavoriteDAO().getFavorites();
                    for (Favorite favorite : favorites) {
                        OneSignal.deleteTag("movie_" + favorite.getId());
                    }
                    OneSignal.deleteTags(tags.toString());
                    databaseHelper.getFavoriteDAO().truncate();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void bind(LoginView view) {
        Log.d(TAG, "bind view...");
        this.view = view;
    }

    @Override
    public void unbind() {
        disposables.clear();
        Log.d(TAG, "Unbind view...");
        loginInteractor.unbind();
        view = null;
    }
}

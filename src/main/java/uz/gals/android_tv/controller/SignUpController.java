/*
 * Drives the sign-up screen. validate checks a SignUpRequest field by field and reports the first
 * problem to the bound view. doSignUp sends the request through the injected interactor, turns a
 * non-OK response code into an error, and delivers success or failure to the view on the main
 * thread. unbind cancels pending requests held in the shared CompositeDisposable, so a result
 * arriving afterwards is dropped.
 */
package uz.gals.android_tv.controller;

import android.text.TextUtils;
import android.util.Log;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.exceptions.Exceptions;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.inject.Inject;

import uz.gals.android_tv.Constants;
import uz.gals.android_tv.Utils.AppSharedPreferences;
import uz.gals.android_tv.Utils.ISchedulerProvider;
import uz.gals.android_tv.controller.interactors.ISignUpInteractor;
import uz.gals.android_tv.database.IDatabaseHelper;
import uz.gals.android_tv.networking.exceptions.ApiResponseCodeException;
import uz.gals.android_tv.networking.models.SignUpRequest;
import uz.gals.android_tv.networking.models.SignUpResponse;
import uz.gals.android_tv.view.SignUpView;

public class SignUpController implements ISignUpController {

    public final static String TAG = SignUpController.class.getSimpleName();
    private ISchedulerProvider scheduler;
    /**
     * Holds every subscription started by doSignUp so unbind can cancel them together.
     */
    CompositeDisposable disposable = new CompositeDisposable();

    @Inject
    ISignUpInteractor interactor;
    @Inject
    IDatabaseHelper databaseHelper;
    @Inject
    AppSharedPreferences appSharedPreferences;

    private SignUpView view;

    @Inject
    public SignUpController(ISchedulerProvider scheduler) {
        this.scheduler = scheduler;
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one message reaches the
     * view. For example, a request with a full name but an empty email triggers showEmailRequired
     * and returns false without looking at the passwords. The view is used without a null check
     * here, so bind must come first.
     */
    @Override
    public boolean validate(SignUpRequest request) {
        if (TextUtils.isEmpty(request.getFullName())) {
            view.showUsernameRequired();
            return false;
        } else if (TextUtils.isEmpty(request.getEmail())) {
            view.showEmailRequired();
            return false;
        } else if (TextUtils.isEmpty(request.getPassword())) {
            view.showPasswordRequired();
            return false;
        } else if (TextUtils.isEmpty(request.getConfirmPassword())) {
            view.showPasswordConfirmationRequired();
            return false;
        } else if (!request.getPassword().equals(request.getConfirmPassword())) {
            view.setPasswordConfirmationError();
            return false;
        }
        return true;
    }

    @Override
    public void doSignUp(SignUpRequest request) {
        Log.d(TAG, "do signUp...");
        if (view != null) {
            view.showProgress();
        }

        disposable.add(interactor.signUp(request)
                .map(response -> {
                    // Any response whose code differs from Constants.CODE_OK is thrown as an
                    // ApiResponseCodeException, so it reaches the error branch of subscribe
                    // instead of the success branch.
                    if (Constants.CODE_OK != response.getCode()) {
                        Log.d(TAG, "Code: " + response.getCode() + " Error msg: " + response.getError());
                        throw Exceptions.propagate(new ApiResponseCodeException(response.getCode(), response.getMessage()));
                    }
                    return response;
                })
                .observeOn(scheduler.mainThread())
                .subscribe(response -> {
                    if (view != null) {
                        Log.d(TAG, "Navigate to home...");
                        view.hideProgress();
                        view.navigateToLogIn();
                    }
                }, throwable -> {
                    Log.d(TAG, "Exception..., " + throwable.getMessage());
                    if (view != null) {
                        view.hideProgress();
                        // A server-code failure is recognised through the throwable's cause
                        // because Exceptions.propagate may wrap it, while the network failures
                        // below are matched on the throwable itself.
                        if (throwable.getCause() instanceof ApiResponseCodeException) {
                            view.setServerError(throwable.getCause());
                        } else if (throwable instanceof ConnectException
                                || throwable instanceof UnknownHostException
                                || throwable instanceof SocketTimeoutException) {
                            view.showNoConnection();
                        } else {
                            view.setServerError(throwable);
                        }
                    }
                }));
    }

    @Override
    public void bind(SignUpView view) {
        Log.d(TAG, "bind view...");
        this.view = view;
    }

    @Override
    public void unbind() {
        Log.d(TAG, "Unbind view...");
        // clear cancels pending requests but leaves the container usable, so a later bind and
        // doSignUp still work.
        disposable.clear();
        interactor.unbind();
        view = null;
    }
}

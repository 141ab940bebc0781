/*
 * Runs login requests through UserService and gives each result back as a Single. Both login
 * methods follow the same path: create a fresh SingleSubject, subscribe it to the service's Single
 * on the background scheduler, and return it. The subject is stored in one shared field that the
 * most recent call overwrites. The @Activity scope means one instance is shared within the scoped
 * component.
 */
package uz.gals.android_tv.controller.interactors;

import android.util.Log;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.SingleSubject;

import javax.inject.Inject;

import uz.gals.android_tv.Utils.ISchedulerProvider;
import uz.gals.android_tv.dagger.Activity;
import uz.gals.android_tv.networking.MyInterceptor;
import uz.gals.android_tv.networking.models.LoginGoogleRequest;
import uz.gals.android_tv.networking.models.LoginRequest;
import uz.gals.android_tv.networking.models.LoginResponse;
import uz.gals.android_tv.networking.services.UserService;

@Activity
public class LoginInteractor implements ILoginInteractor {
    private CompositeDisposable disposable = new CompositeDisposable();
    private UserService userService;
    private ISchedulerProvider scheduler;
    private MyInterceptor interceptor;
    private SingleSubject<LoginResponse> loginSubject;
    public static final String TAG = LoginInteractor.class.getSimpleName();

    @Inject
    public LoginInteractor(UserService userService, ISchedulerProvider scheduler, MyInterceptor interceptor) {
        this.userService = userService;
        this.interceptor = interceptor;
        this.scheduler = scheduler;
    }

    @Override
    public void unbind() {
        Log.i(TAG, "unbind...");
    }


    @Override
    public Single<LoginResponse> login(LoginRequest loginRequest) {
        Log.i(TAG, "login call...");
        // A new subject per call; an earlier subject still completes for whoever holds it.
        loginSubject = SingleSubject.create();
        userService.login(loginRequest)
                .subscribeOn(scheduler.backgroundThread())
                .subscribe(loginSubject);
        return loginSubject;
    }

    @Override
    public Single<LoginResponse> loginGoogle(LoginGoogleRequest loginRequest) {
        // Same flow as login, with the Google request sent to its own service method.
        loginSubject = SingleSubject.create();
        userService.loginGoogle(loginRequest)
                .subscribeOn(scheduler.backgroundThread())
                .subscribe(loginSubject);
        return loginSubject;
    }

}

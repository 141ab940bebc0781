/*
 * Sends sign-up requests through UserService and returns the outcome as a SingleSubject. Each call
 * creates a fresh subject, subscribes it to the service's Single on the background scheduler, and
 * keeps it in a field the next call overwrites. Because the subject subscribes immediately, the
 * request runs even if the caller never subscribes, and a late subscriber still receives the
 * stored result.
 */
package uz.gals.android_tv.controller.interactors;

import android.util.Log;

import io.reactivex.subjects.SingleSubject;

import javax.inject.Inject;

import uz.gals.android_tv.Utils.ISchedulerProvider;
import uz.gals.android_tv.dagger.Activity;
import uz.gals.android_tv.networking.MyInterceptor;
import uz.gals.android_tv.networking.models.SignUpRequest;
import uz.gals.android_tv.networking.models.SignUpResponse;
import uz.gals.android_tv.networking.services.UserService;

@Activity
public class SignUpInteractor implements ISignUpInteractor {
    private ISchedulerProvider scheduler;
    private MyInterceptor interceptor;
    private UserService userService;
    private SingleSubject<SignUpResponse> signUpSubject;
    public static final String TAG = LoginInteractor.class.getSimpleName();

    @Inject
    public SignUpInteractor(UserService userService, ISchedulerProvider scheduler, MyInterceptor interceptor) {
        this.userService = userService;
        this.interceptor = interceptor;
        this.scheduler = scheduler;
    }

    @Override
    public SingleSubject<SignUpResponse> signUp(SignUpRequest signUpRequest) {
        Log.i(TAG, "SignUp call...");
        // Each call gets its own subject, so an earlier caller's result is not disturbed.
        signUpSubject = SingleSubject.create();
        userService.signUp(signUpRequest)
                .subscribeOn(scheduler.backgroundThread())
                .subscribe(signUpSubject);
        return signUpSubject;
    }

    @Override
    public void unbind() {
        Log.i(TAG, "unbind...");
    }
}

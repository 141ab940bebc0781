/*
 * Contract for the two login routes, plain credentials and Google, both yielding a LoginResponse
 * as a single asynchronous result.
 */
package uz.gals.android_tv.controller.interactors;

import io.reactivex.Single;

import uz.gals.android_tv.base.BaseInteractor;
import uz.gals.android_tv.networking.models.LoginGoogleRequest;
import uz.gals.android_tv.networking.models.LoginRequest;
import uz.gals.android_tv.networking.models.LoginResponse;

public interface ILoginInteractor extends BaseInteractor {
    Single<LoginResponse> login(LoginRequest loginRequest);

    /**
     * Separate request type, same response type as login.
     */
    Single<LoginResponse> loginGoogle(LoginGoogleRequest loginRequest);
}

/*
 * Contract for account creation; it returns the SingleSubject itself rather than a plain Single.
 */
package uz.gals.android_tv.controller.interactors;

import io.reactivex.subjects.SingleSubject;

import uz.gals.android_tv.base.BaseInteractor;
import uz.gals.android_tv.networking.models.SignUpRequest;
import uz.gals.android_tv.networking.models.SignUpResponse;

public interface ISignUpInteractor extends BaseInteractor {

    SingleSubject<SignUpResponse> signUp(SignUpRequest signUpRequest);
}

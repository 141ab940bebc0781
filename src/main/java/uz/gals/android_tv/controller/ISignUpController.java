/*
 * Sign-up contract for a SignUpView: check a SignUpRequest, then submit it.
 */
package uz.gals.android_tv.controller;

import uz.gals.android_tv.base.BaseController;
import uz.gals.android_tv.networking.models.SignUpRequest;
import uz.gals.android_tv.view.SignUpView;

public interface ISignUpController extends BaseController<SignUpView> {

    void doSignUp(SignUpRequest request);

    boolean validate(SignUpRequest request);
}

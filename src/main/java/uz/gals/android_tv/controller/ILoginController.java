/*
 * Login contract for a LoginView: credential and Google login, logout, and boolean checks of a
 * whole request or of its username and password separately.
 */
package uz.gals.android_tv.controller;

import uz.gals.android_tv.base.BaseController;
import uz.gals.android_tv.networking.models.LoginGoogleRequest;
import uz.gals.android_tv.networking.models.LoginRequest;
import uz.gals.android_tv.view.LoginView;

public interface ILoginController extends BaseController<LoginView> {

    void doLogin(LoginRequest request);
    void doLoginGoogle(LoginGoogleRequest request);

    void doLogout();

    boolean validate(LoginRequest request);

    boolean isValidUsername(String username);

    boolean isValidPassword(String password);
}

/*
 * Sign-up form callbacks: one notice per missing field, a mismatch notice for password
 * confirmation, a server error with its cause, and a route back to login.
 */
package uz.gals.android_tv.view;

import uz.gals.android_tv.base.BaseView;

public interface SignUpView extends BaseView {

    void showUsernameRequired();

    void showEmailRequired();

    void showPasswordRequired();

    void showPasswordConfirmationRequired();

    void setServerError(Throwable error);


    void setPasswordConfirmationError();

    void navigateToLogIn();
}

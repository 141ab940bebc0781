/*
 * Login form callbacks: a notice for each missing field, a failure with its cause, and a move to
 * the home screen.
 */
package uz.gals.android_tv.view;

import uz.gals.android_tv.base.BaseView;

public interface LoginView extends BaseView {

    void showUsernameRequired();

    void showPasswordRequired();

    void showLoginError(Throwable throwable);

    void navigateToHome();
}

/*
 * Activity-scoped Dagger subcomponent using UserModule alone. It injects the login, sign-up and
 * password-restore activities and the news and account fragments.
 */
package uz.gals.mobile.dagger;

import dagger.Subcomponent;

import uz.gals.android_tv.dagger.Activity;
import uz.gals.android_tv.dagger.modules.UserModule;
import uz.gals.mobile.splash.LoginActivity;
import uz.gals.mobile.splash.PasswordRestoreActivity;
import uz.gals.mobile.splash.SignUpActivity;
import uz.gals.mobile.splash.fragments.AccountFragment;
import uz.gals.mobile.splash.fragments.AccountMainFragment;
import uz.gals.mobile.splash.fragments.NewsFragment;

/**
 * Bindings here come from UserModule and whatever the parent component exposes. A target that
 * needs movie or channel bindings must be injected from another subcomponent.
 */
@Activity
@Subcomponent(
        modules = {
                UserModule.class
        }
)
public interface UsersSubComponent {
    void inject(LoginActivity loginActivity);

    void inject(PasswordRestoreActivity passwordRestoreActivity);

    void inject(SignUpActivity signUpActivity);

    void inject(NewsFragment newsFragment);

    void inject(AccountFragment accountFragment);

    void inject(AccountMainFragment accountMainFragment);

}

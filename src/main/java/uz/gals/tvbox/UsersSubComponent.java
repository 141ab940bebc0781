/*
 * Declares a Dagger subcomponent in the activity scope that injects the login, sign-up,
 * password-restore, account and news screens of the mobile and TV box interfaces from UserModule.
 * Each caller passes itself to its inject overload to have its injected fields filled.
 */
package uz.gals.tvbox;

import dagger.Subcomponent;

import uz.gals.android_tv.dagger.Activity;
import uz.gals.android_tv.dagger.modules.UserModule;
import uz.gals.mobile.splash.LoginActivity;
import uz.gals.mobile.splash.PasswordRestoreActivity;
import uz.gals.mobile.splash.SignUpActivity;
import uz.gals.mobile.splash.fragments.AccountFragment;
import uz.gals.mobile.splash.fragments.AccountMainFragment;
import uz.gals.mobile.splash.fragments.NewsFragment;
import uz.gals.tvbox.login.LoginStepFragment;
import uz.gals.tvbox.login.LoginStepRegisterFragment;
import uz.gals.tvbox.login.TvLoginActivity;

@Subcomponent(modules = UserModule.class)
@Activity
public interface UsersSubComponent {
    void inject(LoginActivity activity);
    void inject(SignUpActivity activity);
    void inject(PasswordRestoreActivity activity);
    void inject(AccountFragment fragment);
    void inject(NewsFragment newsFragment);
    void inject(AccountMainFragment fragment);
    /**
     * Fully qualified names separate the TV box AccountFragment, SignUpActivity and TestActivity
     * from the mobile classes imported here and from uz.gals.tvbox.TestActivity, which shares this
     * package.
     */
    void inject(uz.gals.tvbox.account.AccountFragment fragment);
    void inject(TvLoginActivity tvLoginActivity);
    void inject(LoginStepFragment stepFragment);
    void inject(LoginStepRegisterFragment stepRegisterFragment);
    void inject(uz.gals.tvbox.login.SignUpActivity activity);
    void inject(uz.gals.tvbox.login.TestActivity activity);

}

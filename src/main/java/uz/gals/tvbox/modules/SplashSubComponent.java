/*
 * Activity-scoped Dagger subcomponent built from SplashModule that injects two different
 * SplashActivity classes from separate packages.
 */
package uz.gals.tvbox.modules;

import dagger.Subcomponent;

import uz.gals.android_tv.dagger.Activity;
import uz.gals.mobile.splash.SplashActivity;

@Activity
@Subcomponent(modules = {SplashModule.class})
public interface SplashSubComponent {

    void inject(uz.gals.tvbox.splash.SplashActivity target);

    void inject(SplashActivity target);
}

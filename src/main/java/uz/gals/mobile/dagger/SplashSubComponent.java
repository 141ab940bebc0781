/*
 * Activity-scoped Dagger subcomponent using SplashModule, with one inject method for
 * SplashActivity.
 */
package uz.gals.mobile.dagger;

import dagger.Subcomponent;

import uz.gals.android_tv.dagger.Activity;
import uz.gals.mobile.dagger.modules.SplashModule;
import uz.gals.mobile.splash.SplashActivity;

@Activity
@Subcomponent(modules = SplashModule.class)
public interface SplashSubComponent {
  void inject(SplashActivity splashActivity);
}

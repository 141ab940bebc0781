/*
 * Dagger module that exposes the concrete SplashController as ISplashController, so
 * activity-scoped consumers depend only on the interface.
 */
package uz.gals.tvbox.modules;

import dagger.Module;
import dagger.Provides;

import uz.gals.android_tv.controller.ISplashController;
import uz.gals.android_tv.controller.SplashController;
import uz.gals.android_tv.dagger.Activity;

@Module
public class SplashModule {

    @Activity
    @Provides
    ISplashController provideSplashController(SplashController controller) {
        return controller;
    }

}

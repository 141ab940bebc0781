/*
 * Dagger module that binds the ISplashController interface to SplashController. The @Activity
 * scope keeps one controller per subcomponent instance.
 */
package uz.gals.mobile.dagger.modules;

import dagger.Module;
import dagger.Provides;

import uz.gals.android_tv.controller.ISplashController;
import uz.gals.android_tv.controller.SplashController;
import uz.gals.android_tv.dagger.Activity;

@Module
public class SplashModule {
    /**
     * Dagger builds the concrete controller before the call, so this method only narrows its type.
     */
    @Provides
    @Activity
    ISplashController provideSplashController(SplashController controller) {
        return controller;
    }
}

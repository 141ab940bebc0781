/*
 * Provides a LastPositionController for the @Activity scope by constructing it from the injected
 * Context rather than returning an already injected class.
 */
package uz.gals.android_tv.dagger.modules;

import android.content.Context;

import dagger.Provides;

import uz.gals.android_tv.controller.LastPositionController;
import uz.gals.android_tv.dagger.Activity;

@dagger.Module
public class LastPositionModule {

    @Provides
    @Activity
    LastPositionController providesLastPositionController(Context context) {
        return new LastPositionController(context);
    }

}

package uz.gals.android_tv.dagger.modules;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Provides the application Context and the "apiToken" preferences file that the screens also
 * open by hand.
 */
@dagger.Module
public class AppModule {

    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    public Context provideContext() {
        return application;
    }

    @Provides
    @Singleton
    public SharedPreferences provideSharedPreferences() {
        return application.getSharedPreferences("apiToken", Context.MODE_PRIVATE);
    }
}

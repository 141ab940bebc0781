/*
 * Dagger module that binds IDatabaseHelper to the injected DatabaseHelper as a singleton, so every
 * consumer of the interface shares one helper.
 */
package uz.gals.android_tv.database;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class DatabaseModule {
    @Provides
    @Singleton
    IDatabaseHelper provideDatabaseHelperService(DatabaseHelper databaseHelper) {
        return databaseHelper;
    }
}

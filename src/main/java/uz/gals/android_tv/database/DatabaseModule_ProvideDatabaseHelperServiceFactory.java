/*
 * Dagger factory for the IDatabaseHelper binding. get asks the DatabaseHelper provider for an
 * instance and passes it through the module's provide method. A null result is rejected by
 * Preconditions.checkNotNull with the message shown. create builds a factory from the module and
 * the provider, and the instance's lifetime is decided by the singleton scope on the module
 * method.
 */
package uz.gals.android_tv.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDatabaseHelperServiceFactory
        implements Factory<IDatabaseHelper> {

    private final DatabaseModule module;

    private final Provider<DatabaseHelper> databaseHelperProvider;

    public DatabaseModule_ProvideDatabaseHelperServiceFactory(
            DatabaseModule module, Provider<DatabaseHelper> databaseHelperProvider) {
        this.module = module;
        this.databaseHelperProvider = databaseHelperProvider;
    }

    @Override
    public IDatabaseHelper get() {
        return Preconditions.checkNotNull(
                module.provideDatabaseHelperService(databaseHelperProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IDatabaseHelper> create(
            DatabaseModule module, Provider<DatabaseHelper> databaseHelperProvider) {
        return new DatabaseModule_ProvideDatabaseHelperServiceFactory(
                module, databaseHelperProvider);
    }
}

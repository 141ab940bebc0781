/*
 * Dagger factory for DatabaseHelper. Each get call pulls a Context from the provider, constructs a
 * new helper and runs the members injector on it before returning it. The static create method
 * wraps both dependencies in a new factory.
 */
package uz.gals.android_tv.database;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DatabaseHelper_Factory implements Factory<DatabaseHelper> {

    private final MembersInjector<DatabaseHelper> databaseHelperMembersInjector;

    private final Provider<Context> contextProvider;

    public DatabaseHelper_Factory(
            MembersInjector<DatabaseHelper> databaseHelperMembersInjector,
            Provider<Context> contextProvider) {
        this.databaseHelperMembersInjector = databaseHelperMembersInjector;
        this.contextProvider = contextProvider;
    }

    @Override
    public DatabaseHelper get() {
        // Every call constructs a separate helper, and it is DatabaseModule's singleton binding
        // that keeps a single IDatabaseHelper instance.
        return MembersInjectors.injectMembers(
                databaseHelperMembersInjector, new DatabaseHelper(contextProvider.get()));
    }

    public static Factory<DatabaseHelper> create(
            MembersInjector<DatabaseHelper> databaseHelperMembersInjector,
            Provider<Context> contextProvider) {
        return new DatabaseHelper_Factory(databaseHelperMembersInjector, contextProvider);
    }
}

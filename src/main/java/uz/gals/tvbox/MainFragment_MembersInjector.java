/*
 * Sets MainFragment's controller field from a provider. The field is package-visible, so this
 * class in the same package can assign it.
 */
package uz.gals.tvbox;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.gals.android_tv.controller.IMovieController;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
    private final Provider<IMovieController> controllerProvider;

    public MainFragment_MembersInjector(Provider<IMovieController> controllerProvider) {
        this.controllerProvider = controllerProvider;
    }

    public static MembersInjector<MainFragment> create(Provider<IMovieController> controllerProvider) {
        return new MainFragment_MembersInjector(controllerProvider);
    }

    @Override
    public void injectMembers(MainFragment instance) {
        // injectMembers rejects a null fragment with a message; the static injectController writes
        // the field without this check.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks the provider again, so whether the same controller is reused depends on
        // the provider's binding.
        instance.controller = controllerProvider.get();
    }

    public static void injectController(MainFragment instance, Provider<IMovieController> controllerProvider) {
        instance.controller = controllerProvider.get();
    }
}

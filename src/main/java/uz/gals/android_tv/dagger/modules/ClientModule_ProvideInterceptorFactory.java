/*
 * Hands out the MyInterceptor built by ClientModule.provideInterceptor through a Dagger Factory.
 * get() repeats the module call each time, and a null result is turned into a NullPointerException
 * rather than passed on.
 */
package uz.gals.android_tv.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uz.gals.android_tv.networking.MyInterceptor;

public final class ClientModule_ProvideInterceptorFactory implements Factory<MyInterceptor> {
  private final ClientModule module;

  public ClientModule_ProvideInterceptorFactory(ClientModule module) {
    this.module = module;
  }

  @Override
  public MyInterceptor get() {
    return Preconditions.checkNotNull(
        module.provideInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyInterceptor> create(ClientModule module) {
    return new ClientModule_ProvideInterceptorFactory(module);
  }
}

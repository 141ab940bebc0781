/*
 * Supplies the channel HttpUrl from ClientModule.provideChannelEndpoint through a Dagger Factory.
 * The factory holds no URL itself, so every get() asks the module again and throws
 * NullPointerException if it returns null.
 */
package uz.gals.android_tv.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.HttpUrl;

public final class ClientModule_ProvideChannelEndpointFactory implements Factory<HttpUrl> {
  private final ClientModule module;

  public ClientModule_ProvideChannelEndpointFactory(ClientModule module) {
    this.module = module;
  }

  @Override
  public HttpUrl get() {
    return Preconditions.checkNotNull(
        module.provideChannelEndpoint(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpUrl> create(ClientModule module) {
    return new ClientModule_ProvideChannelEndpointFactory(module);
  }
}

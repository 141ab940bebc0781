/*
 * Has the same shape as the channel endpoint factory but calls ClientModule.provideMovieEndpoint.
 * get() delegates on every call and rejects a null URL with a NullPointerException.
 */
package uz.gals.android_tv.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.HttpUrl;

public final class ClientModule_ProvideMovieEndpointFactory implements Factory<HttpUrl> {
  private final ClientModule module;

  public ClientModule_ProvideMovieEndpointFactory(ClientModule module) {
    this.module = module;
  }

  @Override
  public HttpUrl get() {
    return Preconditions.checkNotNull(
        module.provideMovieEndpoint(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpUrl> create(ClientModule module) {
    return new ClientModule_ProvideMovieEndpointFactory(module);
  }
}

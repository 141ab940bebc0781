/*
 * Sets the @Inject lastPositionController field of a ContentListAdapter with a fresh get() from
 * the stored provider. injectMembers throws NullPointerException for a null adapter. The static
 * injectLastPositionController takes the provider as an argument and makes the same assignment
 * without that check. create() just wraps the constructor.
 */
package uz.gals.mobile.adapters;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.gals.android_tv.controller.LastPositionController;

public final class ContentListAdapter_MembersInjector implements MembersInjector<ContentListAdapter> {
  private final Provider<LastPositionController> lastPositionControllerProvider;

  public ContentListAdapter_MembersInjector(
      Provider<LastPositionController> lastPositionControllerProvider) {
    this.lastPositionControllerProvider = lastPositionControllerProvider;
  }

  public static MembersInjector<ContentListAdapter> create(
      Provider<LastPositionController> lastPositionControllerProvider) {
    return new ContentListAdapter_MembersInjector(lastPositionControllerProvider);
  }

  @Override
  public void injectMembers(ContentListAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.lastPositionController = lastPositionControllerProvider.get();
  }

  public static void injectLastPositionController(
      ContentListAdapter instance, Provider<LastPositionController> lastPositionControllerProvider) {
    instance.lastPositionController = lastPositionControllerProvider.get();
  }
}

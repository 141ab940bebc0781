/*
 * Fills a ContentCardView's lastPositionController field from a Provider. The instance method
 * checks the card for null first, while the static helper writes the field directly. Each call
 * asks the provider again, so whether cards share one controller depends on the provider's scope.
 */
package uz.gals.tvbox.season;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.gals.android_tv.controller.LastPositionController;

public final class ContentCardView_MembersInjector implements MembersInjector<ContentCardView> {
  private final Provider<LastPositionController> lastPositionControllerProvider;

  public ContentCardView_MembersInjector(
      Provider<LastPositionController> lastPositionControllerProvider) {
    this.lastPositionControllerProvider = lastPositionControllerProvider;
  }

  public static MembersInjector<ContentCardView> create(
      Provider<LastPositionController> lastPositionControllerProvider) {
    return new ContentCardView_MembersInjector(lastPositionControllerProvider);
  }

  @Override
  public void injectMembers(ContentCardView instance) {
    // A null target fails here with an explicit message rather than at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.lastPositionController = lastPositionControllerProvider.get();
  }

  public static void injectLastPositionController(ContentCardView instance,
      Provider<LastPositionController> lastPositionControllerProvider) {
    instance.lastPositionController = lastPositionControllerProvider.get();
  }
}

/*
 * Activity-scoped Dagger subcomponent that combines ChannelModule and LastPositionModule bindings.
 * Its four inject methods fill fields in two player activities and two channel fragments.
 */
package uz.gals.mobile.dagger;

import dagger.Subcomponent;

import uz.gals.android_tv.dagger.Activity;
import uz.gals.android_tv.dagger.modules.ChannelModule;
import uz.gals.android_tv.dagger.modules.LastPositionModule;
import uz.gals.mobile.splash.TvNativePlayerActivity;
import uz.gals.mobile.splash.TvPlayerActivity;
import uz.gals.mobile.splash.fragments.ChannelsFragment;
import uz.gals.mobile.splash.fragments.ChannelsMainFragment;

@Activity
@Subcomponent(
        modules = {
                ChannelModule.class,
                LastPositionModule.class}
)

public interface ChannelSubComponent {
  // Dagger member injection follows the parameter's declared type, so each concrete class needs
  // its own overload.
  void inject(TvPlayerActivity playerActivity);
  void inject(TvNativePlayerActivity playerActivity);

  void inject(ChannelsFragment channelsFragment);

  void inject(ChannelsMainFragment channelsMainFragment);

}

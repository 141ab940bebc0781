/*
 * Hosts a new ChannelsSettingsFragment through the base activity's addFragment. The fragment
 * restarts this activity whenever it needs its channel lists read again.
 */
package uz.gals.tvbox.home;

import android.os.Bundle;

import uz.gals.tvbox.base.BaseTvActivity;

public class ChannelSettingsActivity extends BaseTvActivity {

    ChannelsSettingsFragment channelsSettingsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        channelsSettingsFragment = new ChannelsSettingsFragment();
        addFragment(channelsSettingsFragment);
    }
}

/*
 * Hosts one SettingsFragment, created in onCreate and added through the base activity's
 * addFragment.
 */
package uz.gals.tvbox.home;

import android.os.Bundle;

import uz.gals.tvbox.base.BaseTvActivity;

public class SettingsActivity extends BaseTvActivity {

    SettingsFragment settingsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settingsFragment = new SettingsFragment();
        addFragment(settingsFragment);
    }

}

/*
 * Shows the about screen by creating an AboutFragment in onCreate and handing it to the
 * addFragment inherited from BaseTvActivity.
 */
package uz.gals.tvbox.about;

import android.os.Bundle;

import uz.gals.tvbox.base.BaseTvActivity;

public class AboutActivity extends BaseTvActivity {

    AboutFragment aboutFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        aboutFragment = new AboutFragment();
        addFragment(aboutFragment);
    }
}

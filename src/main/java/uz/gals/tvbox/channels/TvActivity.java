/*
 * Shows the channels browse fragment in the base layout's content frame.
 */
package uz.gals.tvbox.channels;

import android.os.Bundle;

import uz.gals.tvbox.base.BaseTvActivity;

/**
 * Hosts the TV channels browse screen.
 */
public class TvActivity extends BaseTvActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the layout that super.onCreate sets.
        addFragment(new TvFragment());
    }
}

/*
 * Declares a bare Activity that adds no behaviour to the platform base class.
 */
package uz.gals.tvbox.player;

import android.app.Activity;

public class ExoPlayerActivity extends Activity {
}

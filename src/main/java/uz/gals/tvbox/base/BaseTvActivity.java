package uz.gals.tvbox.base;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

import uz.gals.tvbox.R;
import uz.gals.tvbox.utils.GlideBackgroundManager;

/**
 * Base of the TV screens. It hosts android.app fragments in R.id.tv_frame_content, where the
 * hosted fragments also add their spinner and error fragments.
 */
public class BaseTvActivity extends Activity {

    /**
     * Built on first request, so screens that never ask for it leave the window background alone.
     */
    private GlideBackgroundManager mBackgroundManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
    }

    /**
     * Puts the screen's main fragment into the content frame.
     */
    public void addFragment(Fragment fragment) {
        getFragmentManager().beginTransaction().replace(R.id.tv_frame_content, fragment).commit();
    }

    public GlideBackgroundManager getmBackgroundManager() {
        if (mBackgroundManager == null) {
            mBackgroundManager = new GlideBackgroundManager(this);
        }
        return mBackgroundManager;
    }
}

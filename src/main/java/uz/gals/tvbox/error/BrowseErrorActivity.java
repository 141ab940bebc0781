/*
 * Shows a demo error screen. On create it adds an error fragment and then a spinner fragment to
 * the content frame. After a three-second delay it removes the spinner and fills the error content
 * again. The Handler keeps the pending task so onDestroy can cancel it.
 */
package uz.gals.tvbox.error;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import uz.gals.tvbox.R;
import uz.gals.tvbox.base.SpinnerFragment;

public class BrowseErrorActivity extends Activity {
    /**
     * Delay in milliseconds: 3000 is three seconds.
     */
    private static int TIMER_DELAY = 3000;

    private ErrorFragment mErrorFragment;
    private SpinnerFragment mSpinnerFragment;
    private Handler mHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_base);

        testError();
    }

    /**
     * Simulates an error.  Stops the spinner, adds the error fragment.
     */
    private void testError() {
        // With no Reloadable, the retry button only removes the fragment.
        mErrorFragment = ErrorFragment.newInstance("", null);
        getFragmentManager().beginTransaction().add(R.id.tv_frame_content, mErrorFragment).commit();
        mSpinnerFragment = new SpinnerFragment();
        getFragmentManager().beginTransaction().add(R.id.tv_frame_content, mSpinnerFragment).commit();

        mHandler = new Handler();
        mHandler.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        // commitAllowingStateLoss lets the removal go through even if the
                        // activity's state has already been saved when the delay ends.
                        getFragmentManager().beginTransaction().remove(mSpinnerFragment).commitAllowingStateLoss();
                        mErrorFragment.setErrorContent();
                    }
                },
                TIMER_DELAY);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping all pending callbacks keeps the delayed task from touching the fragments after
        // the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }
}

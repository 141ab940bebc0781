package uz.gals.tvbox.error;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import uz.gals.tvbox.R;

/**
 * Shows the error screen after a fixed delay, with a spinner over it in the meantime.
 */
public class BrowseErrorActivity extends Activity {
    /**
     * Milliseconds before the spinner is removed and the error content set: 3000 ms is 3 s.
     */
    private static int TIMER_DELAY = 3000;
    /**
     * Spinner width and height in pixels, passed to FrameLayout.LayoutParams.
     */
    private static int SPINNER_WIDTH = 100;
    private static int SPINNER_HEIGHT = 100;

    private uz.gals.tvbox.ErrorFragment mErrorFragment;
    private SpinnerFragment mSpinnerFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_base);

        testError();
    }

    /**
     * Shows a (branded) spinner in this frame while the view data loads
     */
    public static class SpinnerFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ProgressBar progressBar = new ProgressBar(container.getContext());
            // Size and centering apply only when the container is a FrameLayout. Otherwise the
            // ProgressBar keeps default layout params.
            if (container instanceof FrameLayout) {
                FrameLayout.LayoutParams layoutParams =
                        new FrameLayout.LayoutParams(
                                SPINNER_WIDTH, SPINNER_HEIGHT, Gravity.CENTER);
                progressBar.setLayoutParams(layoutParams);
            }

            return progressBar;
        }
    }


    /**
     * Simulates an error.  Stops the spinner, adds the error fragment.
     */
    private void testError() {
        mErrorFragment = new uz.gals.tvbox.ErrorFragment();
        getFragmentManager().beginTransaction().add(R.id.tv_frame_content, mErrorFragment).commit();
        mSpinnerFragment = new SpinnerFragment();
        // The spinner is added after the error fragment, to the same container, so it is drawn on
        // top of it.
        getFragmentManager().beginTransaction().add(R.id.tv_frame_content, mSpinnerFragment).commit();

        // Handler() binds to the looper of the calling thread. Here that is the main thread,
        // because this runs from onCreate.
        new Handler().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        getFragmentManager().beginTransaction().remove(mSpinnerFragment).commit();
                        mErrorFragment.setErrorContent();
                    }
                },
                TIMER_DELAY);
    }
}

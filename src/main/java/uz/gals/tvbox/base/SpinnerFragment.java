/*
 * Fragment whose whole view is a platform ProgressBar; BaseGuidedFragment adds it over
 * android.R.id.content while its controller works, then removes it.
 */
package uz.gals.tvbox.base;

import android.app.Fragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Shows a (branded) spinner in this frame while the view data loads
 */
public class SpinnerFragment extends Fragment {
    /**
     * Spinner size in pixels, used only when the container is a FrameLayout.
     */
    private static int SPINNER_WIDTH = 100;
    private static int SPINNER_HEIGHT = 100;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ProgressBar progressBar = new ProgressBar(container.getContext());
        // In any other container the spinner keeps the layout params its parent gives it.
        if (container instanceof FrameLayout) {
            FrameLayout.LayoutParams layoutParams =
                    new FrameLayout.LayoutParams(
                            SPINNER_WIDTH, SPINNER_HEIGHT, Gravity.CENTER);
            progressBar.setLayoutParams(layoutParams);
        }

        return progressBar;
    }
}

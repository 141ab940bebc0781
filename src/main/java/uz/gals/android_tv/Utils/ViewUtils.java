/*
 * Builds a centred, initially hidden progress spinner over the activity's content frame and
 * returns it for the caller to show and hide. GONE keeps it out of layout until made visible. Each
 * call adds another spinner.
 */
package uz.gals.android_tv.Utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class ViewUtils {

    public static ProgressBar createProgressBar(Activity ctx) {
        FrameLayout content = ctx.findViewById(android.R.id.content);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        ProgressBar spinner = new ProgressBar(ctx);
        spinner.setLayoutParams(params);

        spinner.setVisibility(View.GONE);
        content.addView(spinner);
        return spinner;
    }

}

package uz.gals.tvbox.base;

import android.app.Activity;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import uz.gals.tvbox.utils.GlideBackgroundManager;

/**
 * Sets a drawable resource as the window background of a screen.
 */
public class BackgroundHelper {

    public void setBackground(Activity activity, @DrawableRes int drawable) {
        new GlideBackgroundManager(activity).setBackground(ContextCompat.getDrawable(activity, drawable));
    }
}

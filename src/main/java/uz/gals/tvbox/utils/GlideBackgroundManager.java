package uz.gals.tvbox.utils;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.app.BackgroundManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Sets the window background of a leanback screen, from a drawable or from an image URL that
 * Glide loads at screen size.
 */
public class GlideBackgroundManager {

    private final Activity mActivity;
    private final BackgroundManager mBackgroundManager;

    public GlideBackgroundManager(Activity activity) {
        mActivity = activity;
        // One BackgroundManager per activity; it is attached to the window only once.
        mBackgroundManager = BackgroundManager.getInstance(activity);
        if (!mBackgroundManager.isAttached()) {
            mBackgroundManager.attach(activity.getWindow());
        }
    }

    public void setBackground(Drawable drawable) {
        mBackgroundManager.setDrawable(drawable);
    }

    public void loadImage(String url) {
        DisplayMetrics metrics = mActivity.getResources().getDisplayMetrics();
        Glide.with(mActivity)
                .load(url)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop())
                .into(new SimpleTarget<Drawable>(metrics.widthPixels, metrics.heightPixels) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        setBackground(resource);
                    }
                });
    }
}

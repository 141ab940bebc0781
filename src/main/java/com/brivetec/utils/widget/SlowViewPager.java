/*
 * Changes how long a ViewPager's page-change animations run. It swaps the pager's private
 * scroller, through reflection, for a Scroller subclass that multiplies each requested duration by
 * a factor. Both constructors run the swap after the superclass has built its own scroller.
 * Callers then set the factor through setScrollDurationFactor, and the default of 1 keeps the
 * stock duration.
 */
package com.brivetec.utils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class SlowViewPager extends ViewPager {

    /**
     * Stays null when either reflective field lookup or the assignment throws, since that
     * exception is swallowed.
     */
    private ScrollerCustomDuration mScroller = null;

    public SlowViewPager(Context context) {
        super(context);
        postInitViewPager();
    }

    public SlowViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        postInitViewPager();
    }

    private void postInitViewPager() {
        try {
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);

            // sInterpolator is static, so get(null) reads it without an instance; reusing it keeps
            // the pager's usual easing curve.
            mScroller = new ScrollerCustomDuration(getContext(),
                    (Interpolator) interpolator.get(null));
            // From here on, page scrolls the pager starts through this field pass through
            // ScrollerCustomDuration.startScroll.
            scroller.set(this, mScroller);
        } catch (Exception e) {
        }
    }

    /**
     * Set the factor by which the duration will change
     */
    public void setScrollDurationFactor(double scrollFactor) {
        mScroller.setScrollDurationFactor(scrollFactor);
    }

    public class ScrollerCustomDuration extends Scroller {

        private double mScrollFactor = 1;

        public ScrollerCustomDuration(Context context) {
            super(context);
        }

        public ScrollerCustomDuration(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        public ScrollerCustomDuration(Context context, Interpolator interpolator,
                                      boolean flywheel) {
            super(context, interpolator, flywheel);
        }

        /**
         * Set the factor by which the duration will change
         */
        public void setScrollDurationFactor(double scrollFactor) {
            mScrollFactor = scrollFactor;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Example: with factor 2 a 250 ms request runs 500 ms; with 0.5, a 3 ms request gives
            // 1.5, which the int cast truncates to 1.
            super.startScroll(startX, startY, dx, dy, (int) (duration * mScrollFactor));
        }
    }

}

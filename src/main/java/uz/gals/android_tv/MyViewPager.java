package uz.gals.android_tv;

import android.content.Context;
import android.util.AttributeSet;

import com.brivetec.utils.widget.SlowViewPager;

/**
 * The phone's main pager, inflated from the layout; page changes use SlowViewPager's scroller.
 */
public class MyViewPager extends SlowViewPager {

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

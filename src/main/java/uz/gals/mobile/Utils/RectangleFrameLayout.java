/*
 * Forces a height of one and a quarter times the available width, so children lay out in a fixed
 * 4:5 portrait box.
 */
package uz.gals.mobile.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RectangleFrameLayout extends FrameLayout {

    public RectangleFrameLayout(Context context) {
        super(context);
    }

    public RectangleFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RectangleFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Integer division, e.g. width 400 gives 400 + 100 = 500; the width spec's mode is reused
        // for the height.
        int height = width + width / 4;

        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.getMode(widthMeasureSpec)));
    }
}

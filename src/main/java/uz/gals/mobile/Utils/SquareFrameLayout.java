/*
 * Passes the width spec as the height spec too, so the frame measures as a square sized by its
 * available width.
 */
package uz.gals.mobile.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareFrameLayout extends FrameLayout {

    public SquareFrameLayout(Context context) {
        super(context);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The incoming height constraint is ignored entirely.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}

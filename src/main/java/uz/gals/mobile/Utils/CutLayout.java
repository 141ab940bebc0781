/*
 * A RelativeLayout whose children are drawn with a triangular bottom-right corner erased.
 * dispatchDraw renders the children into an offscreen layer, then paints a triangle in CLEAR mode
 * over them before merging the layer back. The erased area therefore shows whatever lies behind
 * the view. The triangle's height at the right edge is the angle attribute in pixels.
 */
package uz.gals.mobile.Utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import uz.gals.tvbox.R;

public class CutLayout extends RelativeLayout {

    private Context context;

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The paint is reused for every draw; this mode is attached only while the triangle is
     * painted.
     */
    private Xfermode pdMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);

    private Path path = new Path();

    /**
     * Vertical size of the cut at the right edge, in pixels.
     */
    private float angle;

    /**
     * No attributes are read here, so angle stays 0 and the triangle has no area.
     */
    public CutLayout(Context context) {
        super(context);
        this.context=context;
    }

    public CutLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context=context;

        getAttrs(context, attrs);

    }

    public CutLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;

        getAttrs(context, attrs);

    }

    public CutLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;

        getAttrs(context, attrs);
    }

    private void getAttrs(Context context, AttributeSet attrs){
        // Reads only the angle attribute; getDimension converts it to pixels.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CutLayout,0,0);

        try {
            // Falls back to 70 dp when the attribute is unset. getDimension already gives pixels.
            angle = a.getDimension(R.styleable.CutLayout_angle, dpToPx(70f));
        }finally {
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The offscreen layer makes CLEAR wipe only the children's pixels rather than what was
        // already drawn beneath this view.
        int sc = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);

        // Children are drawn first so the triangle is cut out of them afterwards.
        super.dispatchDraw(canvas);
        paint.setXfermode(pdMode);
        path.reset();

        // Path runs from bottom-left, up to angle px above bottom-right, then down to
        // bottom-right; e.g. width 1000, height 300 and angle 140 erase the wedge with corners
        // (0,300), (1000,160) and (1000,300).
        path.moveTo(0, getHeight());
        path.lineTo(getWidth(), getHeight() - angle);
        path.lineTo(getWidth(), getHeight());
        path.close();

        canvas.drawPath(path, paint);

        // Merges the layer back, erased triangle included.
        canvas.restoreToCount(sc);
        // Cleared so the shared paint carries no transfer mode into the next draw.
        paint.setXfermode(null);

    }

    /**
     * Adds 0.5 before truncating to round; e.g. 70 dp at density 2.0 gives 140 px.
     */
    private int dpToPx(float dimen) {
        return (int) (dimen * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

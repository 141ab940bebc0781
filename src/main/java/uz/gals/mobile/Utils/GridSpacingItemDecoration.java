/*
 * Gives RecyclerView grid cells offsets so that columns share equal gaps, with an optional outer
 * margin. The first headerCount adapter positions get full side spacing instead of column offsets.
 * The column comes from the item's index after the headers and is mirrored in right-to-left
 * locales.
 */
package uz.gals.mobile.Utils;

import android.graphics.Rect;
import android.view.View;

import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;
    private int headerNum;
    private boolean isRtl;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge, int headerCount) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.headerNum = headerCount;
        // Direction is read once from the default locale at construction, not from the
        // RecyclerView's own layout direction.
        isRtl = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int originalPosition = parent.getChildAdapterPosition(view);

        // Negative for header rows; getChildAdapterPosition returns NO_POSITION (-1) for a view
        // without a position, which also lands in the header branch.
        int position = originalPosition - headerNum;

        if (position >= 0) {
            int column = position % spanCount; // item column

            if (isRtl) {
                // Mirrors the column, e.g. with spanCount 3 column 0 becomes 2.
                column = spanCount - 1 - column;
            }

            if (includeEdge) {
                // The split keeps every cell's total horizontal inset equal; e.g. spanCount 3 and
                // spacing 30 give left/right 30/10, 20/20 and 10/30 for columns 0 to 2.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges the outer sides get nothing; e.g. spanCount 3 and spacing 30 give
                // left/right 0/20, 10/10 and 20/0.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                // Only rows after the first get top spacing, so the grid has no gap above it.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        } else {
            // Header rows get full spacing on both sides and no bottom offset.
            outRect.left = spacing;
            outRect.right = spacing;
            if (includeEdge) {
                outRect.top = spacing;
            } else {
                outRect.top = 0;
            }
            outRect.bottom = 0;
        }
    }
}

/*
 * A horizontal container holding an avatar view and a title, which shrink, move and re-pad as the
 * parent AppBarLayout collapses. Sizes and paddings for both ends come from styled attributes, and
 * each falls back to a dimen resource when absent. On attach it finds the AppBarLayout, a sibling
 * Toolbar and its own two children, then registers as an offset listener. Each offset callback
 * turns the scroll offset into an expanded fraction and linearly interpolates every dimension
 * between its collapsed and expanded values. Toolbar and app bar heights are measured lazily on
 * the first callback, because sizes are still zero earlier.
 */
package uz.gals.mobile.Utils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import uz.gals.tvbox.R;

public class CollapsingAvatarToolbar extends LinearLayout implements AppBarLayout.OnOffsetChangedListener {

    private View avatarView;
    private TextView titleView;
    private Context context;

    private Toolbar toolbar;
    private AppBarLayout appBarLayout;
    /**
     * Toolbar height in pixels, read once in calculateValues.
     */
    private float collapsedHeight;
    /**
     * App bar height minus toolbar height, the part that scrolls away.
     */
    private float expandedHeight;
    /**
     * Scroll distance taken as full collapse; equals expandedHeight and divides the offset in
     * onOffsetChanged.
     */
    private float maxOffset;

    /**
     * Flipped to true after the first offset callback, so heights are measured once and later size
     * changes are not picked up.
     */
    private boolean valuesCalculatedAlready = false;

    /**
     * Each collapsed/expanded pair is in pixels; -1 from the attribute lookup marks a value as
     * unset until the constructor replaces it with a resource default.
     */
    private float collapsedPadding;
    private float expandedPadding;

    private float collapsedBottomPadding;
    private float expandedBottomPadding;

    private float collapsedImageSize;
    private float expandedImageSize;

    private float collapsedTextSize;
    private float expandedTextSize;

    /**
     * Delegates with null attrs, so no layout attribute is read and the -1 fallbacks lead to the
     * dimen resource defaults; init and the context assignment then run a second time.
     */
    public CollapsingAvatarToolbar(Context context) {
        this(context, null);
        this.context=context;
        init();
    }

    public CollapsingAvatarToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        init();
        // getDimension converts each attribute to pixels and returns the given -1 when the
        // attribute is missing.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CollapsingAvatarToolbar, 0, 0);
        try {
            this.collapsedPadding = a.getDimension(R.styleable.CollapsingAvatarToolbar_collapsedPadding, -1);
            this.expandedPadding = a.getDimension(R.styleable.CollapsingAvatarToolbar_expandedPadding, -1);

            this.collapsedBottomPadding = a.getDimension(R.styleable.CollapsingAvatarToolbar_collapsedBottomPadding, -1);
            this.expandedBottomPadding = a.getDimension(R.styleable.CollapsingAvatarToolbar_expandedBottomPadding, -1);

            this.collapsedImageSize = a.getDimension(R.styleable.CollapsingAvatarToolbar_collapsedImageSize, -1);
            this.expandedImageSize = a.getDimension(R.styleable.CollapsingAvatarToolbar_expandedImageSize, -1);

            this.collapsedTextSize = a.getDimension(R.styleable.CollapsingAvatarToolbar_collapsedTextSize, -1);
            this.expandedTextSize = a.getDimension(R.styleable.CollapsingAvatarToolbar_expandedTextSize, -1);

        } finally {
            // Recycled in finally so the TypedArray is released even if a read throws.
            a.recycle();
        }

        Resources resources = getResources();

        // Any negative value counts as unset, so an explicit negative dimension in XML is also
        // replaced by the default.
        if(collapsedPadding < 0) {
            collapsedPadding = resources.getDimension(uz.gals.mobile.R.dimen.default_collapsed_padding);
        }

        if(expandedPadding < 0) {
            expandedPadding = resources.getDimension(uz.gals.mobile.R.dimen.default_expanded_padding);
        }

        if(collapsedBottomPadding < 0) {
            collapsedBottomPadding = resources.getDimension(uz.gals.mobile.R.dimen.default_collapsed_bottom_padding);
        }

        if(expandedBottomPadding < 0) {
            expandedBottomPadding = resources.getDimension(uz.gals.mobile.R.dimen.default_expanded_bottom_padding);
        }

        if(collapsedImageSize < 0) {
            collapsedImageSize = resources.getDimension(uz.gals.mobile.R.dimen.default_collapsed_image_size);
        }

        if(expandedImageSize < 0) {
            expandedImageSize = resources.getDimension(uz.gals.mobile.R.dimen.default_expanded_image_size);
        }

        if(collapsedTextSize < 0) {
            collapsedTextSize = resources.getDimension(uz.gals.mobile.R.dimen.default_collapsed_text_size);
        }

        if(expandedTextSize < 0) {
            expandedTextSize = resources.getDimension(uz.gals.mobile.R.dimen.default_expanded_text_size);
        }
    }

    private void init() {
        // Places avatar and title side by side.
        setOrientation(HORIZONTAL);
    }

    /**
     * Accepts the AppBarLayout only as direct parent or grandparent; any deeper nesting throws.
     */
    private AppBarLayout findParentAppBarLayout() {
        ViewParent parent = getParent();
        if(parent instanceof AppBarLayout) {
            return (AppBarLayout) parent;
        } else if(parent.getParent() instanceof AppBarLayout) {
            // XXX: I assume here that we'll find the AppBarLayout, this occurs when CollapsingAvatarToolbar is placed inside a CollapsingToolbarLayout
            return (AppBarLayout) parent.getParent();
        } else {
            throw new IllegalStateException("Must be inside an AppBarLayout");
        }

    }

    /**
     * Views are looked up here rather than in the constructor because parent and children are only
     * in place once attached; in the layout editor no listener is added and the fully expanded
     * pose is drawn instead.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        findViews();
        if(!isInEditMode()) {
            appBarLayout.addOnOffsetChangedListener(this);
        } else {
            setExpandedValuesForEditMode();
        }
    }


    private void setExpandedValuesForEditMode() {
        calculateValues();
        // Fraction 1 with offset 0 is the fully expanded pose. calculateValues runs first because
        // updateViews reads the measured heights.
        updateViews(1.0f, 0);

    }

    private void findViews() {
        appBarLayout = findParentAppBarLayout();
        toolbar = findSiblingToolbar();

        avatarView = findAvatar();
        titleView = findTitle();

    }

    private View findAvatar() {
        // Searches only this view's own subtree, so the avatar must be a descendant with id
        // avatar.
        View view = findViewById(uz.gals.mobile.R.id.avatar);
        if(view == null) {
            throw new IllegalStateException("View with id ta_avatar not found");
        }
        return view;
    }

    private TextView findTitle() {
        TextView view = findViewById(uz.gals.mobile.R.id.title);
        if(view == null) {
            throw new IllegalStateException("TextView with id ta_title not found");
        }
        return view;
    }

    /**
     * Returns the first Toolbar among the parent's children in layout order; this view is one of
     * those children but is a LinearLayout, so it never matches itself.
     */
    private Toolbar findSiblingToolbar() {
        ViewGroup parentLayout = (ViewGroup) getParent();
        int siblingCount = parentLayout.getChildCount();
        for (int currentSiblingIndex = 0; currentSiblingIndex < siblingCount; currentSiblingIndex++) {
            View view = parentLayout.getChildAt(currentSiblingIndex);
            if(view instanceof Toolbar) {
                return (Toolbar) view;
            }
        }
        throw new IllegalStateException("No toolbar found as sibling");
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {

        // When AppBarLayout is first rendered onOffsetChanged occurs and view sizes are 0.
        // So we postpone calculating values until the first call of this method ("onOffsetChanged")

        if(!valuesCalculatedAlready) {
            calculateValues();
            valuesCalculatedAlready = true;
        }

        /*
         * 'offset' is negative and its values range from 0 to (negative) max collapse offset:
         *
         * EXPANDED STATE:
         * offset => 0
         *
         * COLLAPSED STATE
         * offset => -'collapseOffset'
         *
         */
        float percentageCollapsed = (-offset) / maxOffset;
        // Example: maxOffset 400 and offset -100 give 0.25 collapsed and 0.75 expanded.
        float percentageExpanded  = 1 - percentageCollapsed;

        updateViews(percentageExpanded, offset);

    }

    /**
     * Example: app bar 500 px and toolbar 100 px give collapsedHeight 100 and expandedHeight 400,
     * which also becomes maxOffset.
     */
    private void calculateValues() {
        collapsedHeight = toolbar.getHeight();
        expandedHeight = appBarLayout.getHeight() - toolbar.getHeight(); // subtract height of (collapsed) toolbar

        maxOffset = expandedHeight;
    }

    /**
     * Every dimension moves linearly between its two ends; the forms starting from the collapsed
     * value with percentageExpanded and from the expanded value with percentageCollapsed are the
     * same interpolation.
     */
    private void updateViews(float percentageExpanded, int offset) {

        float percentageCollapsed = 1 - percentageExpanded;

        // Moves the container down by the scrolled distance so it stays in view, plus a toolbar
        // height scaled by expansion; e.g. toolbar 100, offset -100 and 0.75 expanded give 100 +
        // 75 = 175 px.
        float containerOffset = (-offset) + (percentageExpanded * toolbar.getHeight());
        // Example: collapsed 100 and expanded 400 at 0.75 give 100 + 0.75 * 300 = 325 px.
        float containerHeight = collapsedHeight + percentageExpanded * (expandedHeight - collapsedHeight);
        // This and paddingBottom run from their expanded values to their collapsed values as
        // percentageCollapsed goes from 0 to 1.
        float horizontalPadding = expandedPadding + (collapsedPadding -  expandedPadding) * percentageCollapsed;
        // Example: collapsed 40 and expanded 80 at 0.5 expanded give 60 px.
        float imageSize  = collapsedImageSize + percentageExpanded * (expandedImageSize - collapsedImageSize);
        float textSize = collapsedTextSize + percentageExpanded * (expandedTextSize - collapsedTextSize);
        float paddingBottom = expandedBottomPadding + (collapsedBottomPadding -  expandedBottomPadding) * percentageCollapsed;

        setContainerOffset(containerOffset);
        // The int casts truncate the float results toward zero.
        setContainerHeight((int) containerHeight);
        setPadding((int) horizontalPadding, (int)  paddingBottom);
        setAvatarSize((int) imageSize);
        setTextSize(textSize);

    }

    private void setContainerOffset(float offset) {
        // Move TA and avatar
        CollapsingAvatarToolbar.this.setTranslationY(offset);
    }

    private void setContainerHeight(int height) {
        // Edits the existing LayoutParams in place; this method itself calls no requestLayout, and
        // setAvatarSize works the same way.
        CollapsingAvatarToolbar.this.getLayoutParams().height = height;
    }

    private void setPadding(int paddingHorizontal, int paddingBottom) {
        // Only left and bottom padding are set; top and right are forced to 0.
        CollapsingAvatarToolbar.this.setPadding(paddingHorizontal, 0, 0, paddingBottom);
    }

    private void setTextSize(float sizeInPx) {
        // COMPLEX_UNIT_PX because the interpolated size is already in pixels, and the default sp
        // unit would scale it again.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeInPx);
    }

    private void setAvatarSize(int sizeInPx) {
        avatarView.getLayoutParams().height = sizeInPx;
        avatarView.getLayoutParams().width = sizeInPx;
    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel; e.g. 10 dp at density 2.0 gives
     * 20.
     */
    private int dpToPx(float dimen) {
        return (int) (dimen * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

/*
 * Leanback header item that also carries a drawable resource id for an icon, with ICON_NONE (-1)
 * meaning no icon. Both the name-only and the id-and-name constructors leave the id at ICON_NONE.
 */
package uz.gals.tvbox;

import androidx.leanback.widget.HeaderItem;

public class IconHeaderItem extends HeaderItem {
    private static final String TAG = IconHeaderItem.class.getSimpleName();

    public static final int ICON_NONE = -1;

    private int mIconResId = ICON_NONE;

    public IconHeaderItem(long id, String name, int iconResId) {
        super(id, name);
        this.mIconResId = iconResId;
    }

    public IconHeaderItem(String name) {
        super(name);
    }

    public IconHeaderItem(long id, String name) {
        this(id, name, ICON_NONE);
    }

    public int getIconResId() {
        return mIconResId;
    }

    public void setIconResId(int resId) {
        mIconResId = resId;
    }
}

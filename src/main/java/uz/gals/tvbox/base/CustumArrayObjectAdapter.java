/*
 * Behaves exactly as ArrayObjectAdapter; the given presenter draws every item.
 */
package uz.gals.tvbox.base;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.Presenter;

/**
 * ArrayObjectAdapter for the channel settings rows.
 */
public class CustumArrayObjectAdapter extends ArrayObjectAdapter {

    public CustumArrayObjectAdapter(Presenter presenter) {
        super(presenter);
    }
}

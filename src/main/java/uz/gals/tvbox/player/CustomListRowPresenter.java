package uz.gals.tvbox.player;

import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.RowPresenter;

/**
 * Row presenter that moves every row it binds to one shared selected position.
 */
public class CustomListRowPresenter extends uz.gals.tvbox.presenter.CustomListRowPresenter {

    private int mInitialSelectedPosition;

    /**
     * Constructs a ListRowPresenter whose rows select the item at selectedPosition when bound.
     */
    public CustomListRowPresenter(int selectedPosition) {
        super();
        mInitialSelectedPosition = selectedPosition;
    }

    @Override
    protected void onBindRowViewHolder(RowPresenter.ViewHolder holder, Object item) {
        super.onBindRowViewHolder(holder, item);
        ViewHolder vh = (ViewHolder) holder;
        HorizontalGridView gridView = vh.getGridView();
        // Runs on every bind, so a row that is bound again after scrolling returns to the stored
        // position and loses the user's selection.
        gridView.setSelectedPosition(mInitialSelectedPosition);
    }

    /**
     * Method that sets selected position for all rows.
     */
    public void setmInitialSelectedPosition(int pos) {
        // Affects only rows bound after this call; rows already on screen keep their selection.
        mInitialSelectedPosition = pos;
    }
}

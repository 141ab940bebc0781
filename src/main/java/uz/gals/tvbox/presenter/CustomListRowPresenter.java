package uz.gals.tvbox.presenter;

import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.RowPresenter;

/**
 * ListRowPresenter that lays out each CustomListRow in the number of lines the row asks for.
 */
public class CustomListRowPresenter extends ListRowPresenter {

    @Override
    protected void onBindRowViewHolder(RowPresenter.ViewHolder holder, Object item) {
        if (item instanceof CustomListRow) {
            ((ViewHolder) holder).getGridView().setNumRows(((CustomListRow) item).getNumRows());
        }
        super.onBindRowViewHolder(holder, item);
    }
}

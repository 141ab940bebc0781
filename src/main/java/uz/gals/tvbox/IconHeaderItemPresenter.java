/*
 * Renders row headers from the icon_header_item layout and fills the label from the row's header
 * name. Each header fades between an unselected alpha and full opacity as its selection level
 * changes.
 */
package uz.gals.tvbox;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.RowHeaderPresenter;

public class IconHeaderItemPresenter extends RowHeaderPresenter {
    private static final String TAG = IconHeaderItemPresenter.class.getSimpleName();
    private float mUnselectedAlpha;


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // getFraction with base 1 returns the resource fraction unscaled.
        mUnselectedAlpha = parent.getResources()
                .getFraction(R.fraction.lb_browse_header_unselect_alpha, 1, 1);

        LayoutInflater inflater = (LayoutInflater) parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the layout root's XML layout parameters are not applied.
        View view = inflater.inflate(R.layout.icon_header_item, null);
        view.setFocusable(true);

        return new RowHeaderPresenter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {

        // Assumes every item is a ListRow whose header is an IconHeaderItem; any other type throws
        // ClassCastException.
        IconHeaderItem headerItem = (IconHeaderItem) ((ListRow) item).getHeaderItem();
        View view = viewHolder.view;
        ImageView iconView = view.findViewById(R.id.header_icon);
        headerItem.getIconResId();

        TextView label = view.findViewById(R.id.header_label);
        label.setText(headerItem.getName());

    }

    @Override
    protected void onSelectLevelChanged(RowHeaderPresenter.ViewHolder holder) {
        // Alpha is interpolated linearly by select level. With an unselected alpha of 0.4, level 0
        // gives 0.4, level 0.5 gives 0.4 + 0.5 × 0.6 = 0.7, and level 1 gives 1.0.
        holder.view.setAlpha(mUnselectedAlpha + holder.getSelectLevel() *
                (1.0f - mUnselectedAlpha));
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {

    }
}

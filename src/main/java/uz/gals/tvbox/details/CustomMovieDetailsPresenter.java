/*
 * Extends leanback's full-width details overview row presenter only to recolor the rows it
 * creates. Binding goes straight to the base class, so the colors are set once per view holder
 * rather than on each bound item.
 */
package uz.gals.tvbox.details;

import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.DetailsOverviewLogoPresenter;
import androidx.leanback.widget.FullWidthDetailsOverviewRowPresenter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.RowPresenter;

import uz.gals.tvbox.R;

public class CustomMovieDetailsPresenter extends FullWidthDetailsOverviewRowPresenter {
    private int mPreviousState = 1;
    private int backgroundColor;
    private int actionBackgroundColor;

    public CustomMovieDetailsPresenter(Presenter detailsPresenter, DetailsOverviewLogoPresenter logoPresenter) {
        super(detailsPresenter, logoPresenter);
    }

    @Override
    protected RowPresenter.ViewHolder createRowViewHolder(ViewGroup parent) {
        // The base class must inflate the row first, because the actions background and the
        // details frame are looked up by id inside it. The actions strip then gets the dark
        // primary color and the frame gets the regular primary color.
        RowPresenter.ViewHolder viewHolder = super.createRowViewHolder(parent);
        View actionRoot = viewHolder.view.findViewById(R.id.details_overview_actions_background);
        View detailsFrame = viewHolder.view.findViewById(R.id.details_frame);
        actionRoot.setBackgroundColor(parent.getContext().getResources().getColor(R.color.colorPrimaryDark));
        detailsFrame.setBackgroundColor(parent.getContext().getResources().getColor(R.color.colorPrimary));
        return viewHolder;
    }

    @Override
    protected void onBindRowViewHolder(RowPresenter.ViewHolder vh, Object item) {
        super.onBindRowViewHolder(vh, item);
    }
}

/*
 * Leanback presenter for a mixed list of seasons and episodes, each drawn on a SeasonCardView.
 * Cards are focusable and their background darkens while focused. On bind, the presenter picks the
 * card's bind overload by item type and sends clicks to the OnSeasonClickListener.
 */
package uz.gals.tvbox.season;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.leanback.widget.Presenter;

import uz.gals.android_tv.model.Content;
import uz.gals.android_tv.model.Season;
import uz.gals.tvbox.R;

public class SeasonPresenter extends Presenter {
    private OnSeasonClickListener listener;

    public SeasonPresenter(OnSeasonClickListener listener) {
        this.listener = listener;
    }

    /**
     * The click lambdas read this field at click time, so a new listener also applies to cards
     * bound earlier.
     */
    public void setListener(OnSeasonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        SeasonCardView seasonCardView = new SeasonCardView(parent.getContext());
        // Focusable in touch mode as well, so a touch can also give the card focus and the focus
        // highlight.
        seasonCardView.setFocusable(true);
        seasonCardView.setBackgroundColor(ContextCompat.getColor(parent.getContext(), R.color.colorPrimary));
        seasonCardView.setFocusableInTouchMode(true);
        // Swaps to colorPrimaryDark while focused and back to colorPrimary otherwise, matching the
        // starting color set just above.
        seasonCardView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    seasonCardView.setBackgroundColor(ContextCompat.getColor(parent.getContext(), R.color.colorPrimaryDark));
                } else {
                    seasonCardView.setBackgroundColor(ContextCompat.getColor(parent.getContext(), R.color.colorPrimary));
                }
            }
        });
        return new ViewHolder(seasonCardView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // Items that are neither Season nor Content are not bound and keep the previous item's
        // text and click listener.
        if (item instanceof Season) {
            SeasonCardView seasonCardView = (SeasonCardView) viewHolder.view;
            seasonCardView.bind((Season) item);
            // The click listener is replaced on every bind so a reused card reports the item it
            // shows now; a null listener makes the click throw.
            viewHolder.view.setOnClickListener(v -> listener.onSeasonClicked(((Season) item)));
        } else if (item instanceof Content) {
            SeasonCardView seasonCardView = (SeasonCardView) viewHolder.view;
            seasonCardView.bind((Content) item);
            viewHolder.view.setOnClickListener(v -> listener.onContentClicked(((Content) item)));
        }
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
    }
}

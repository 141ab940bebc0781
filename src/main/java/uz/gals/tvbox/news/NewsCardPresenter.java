/*
 * Supplies Leanback rows with focusable news cards. onCreateViewHolder builds a NewsCardView whose
 * background changes colour as focus moves. onBindViewHolder hands each PushMessage to the card's
 * bind method, which fills in the title and poster.
 */
package uz.gals.tvbox.news;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.leanback.widget.Presenter;

import uz.gals.android_tv.model.PushMessage;
import uz.gals.tvbox.R;

public class NewsCardPresenter extends Presenter {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        final NewsCardView cv = new NewsCardView(parent.getContext());
        cv.setFocusable(true);

        // Starts in the unfocused colour so a card looks right before its first focus change.
        cv.setBackgroundColor(ContextCompat.getColor(parent.getContext(),
                R.color.colorPrimary));

        cv.setFocusableInTouchMode(true);
        // Gaining focus paints colorPrimaryDark and losing it restores colorPrimary, so the
        // focused card stands out from its neighbours.
        cv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    cv.setBackgroundColor(ContextCompat.getColor(parent.getContext(),
                            R.color.colorPrimaryDark));
                } else {
                    cv.setBackgroundColor(ContextCompat.getColor(parent.getContext(),
                            R.color.colorPrimary));
                }

            }
        });
        return new ViewHolder(cv);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, Object item) {
        // Items must be PushMessage; any other item type in the adapter throws ClassCastException
        // here.
        PushMessage message = (PushMessage) item;
        ((NewsCardView) viewHolder.view).bind(message);

    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }
}

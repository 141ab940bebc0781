/*
 * Builds one leanback ImageCardView per holder with a fixed title, a 200 by 300 image area and the
 * platform "more" icon, centred and not scaled. Binding only recolours the card and its info area,
 * so a holder reused between series and movie rows gets the right colour each time.
 */
package uz.gals.tvbox.presenter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.leanback.widget.ImageCardView;
import androidx.leanback.widget.Presenter;

import uz.gals.tvbox.R;
import uz.gals.tvbox.movies.AddPlaylistButton;

/**
 * Draws the "more" card at the end of a movie or series row. Its colour follows the movie cards:
 * secondary for series, primary for movies.
 */
public class AddPlaylistButtonPresenter extends Presenter {

    private static final int CARD_WIDTH = 200;
    private static final int CARD_HEIGHT = 300;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        ImageCardView cardView = new ImageCardView(parent.getContext());
        cardView.setTitleText("Показать все");
        cardView.setMainImageDimensions(CARD_WIDTH, CARD_HEIGHT);
        cardView.setMainImageScaleType(ImageView.ScaleType.CENTER);
        cardView.setMainImage(parent.getContext().getDrawable(android.R.drawable.ic_menu_more));
        return new ViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // The instanceof test comes before the cast, so any other item, or null, gets the movie
        // colour instead of failing.
        boolean serial = item instanceof AddPlaylistButton && ((AddPlaylistButton) item).isSerialMode();
        ImageCardView cardView = (ImageCardView) viewHolder.view;
        int color = cardView.getResources().getColor(serial ? R.color.colorSecondary : R.color.colorPrimary);
        cardView.setBackgroundColor(color);
        cardView.setInfoAreaBackgroundColor(color);
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
    }
}

/*
 * Callback for a click on a season card or an episode card in SeasonPresenter.
 */
package uz.gals.tvbox.season;

import uz.gals.android_tv.model.Content;
import uz.gals.android_tv.model.Season;

public interface OnSeasonClickListener {
    void onSeasonClicked(Season season);
    void onContentClicked(Content content);
}

/*
 * Screen callbacks that receive the list of Favorite entries or the error that stopped loading
 * them.
 */
package uz.gals.android_tv.view;

import java.util.List;

import uz.gals.android_tv.base.BaseView;
import uz.gals.android_tv.model.Favorite;

public interface FavoriteMoviesView extends BaseView {
    void show(List<Favorite> favorites);
    void showError(Throwable throwable);
}

/*
 * Screen callback that receives a list of Advertisement objects to display.
 */
package uz.gals.android_tv.view;

import java.util.List;

import uz.gals.android_tv.base.BaseView;
import uz.gals.android_tv.model.Advertisement;

public interface AdsView extends BaseView {
    void showAds(List<Advertisement> ads);
}

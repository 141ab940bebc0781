/*
 * Controller contract that loads ads for a bound AdsView.
 */
package uz.gals.android_tv.controller;

import uz.gals.android_tv.base.BaseController;
import uz.gals.android_tv.view.AdsView;

public interface IAdsController extends BaseController<AdsView> {
    void loadAds();
}

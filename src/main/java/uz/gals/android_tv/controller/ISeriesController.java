/*
 * Controller contract that loads data into a list view typed to MobileHomePage.
 */
package uz.gals.android_tv.controller;

import uz.gals.android_tv.base.BaseController;
import uz.gals.android_tv.networking.models.MobileHomePage;
import uz.gals.android_tv.view.BaseListView;

public interface ISeriesController extends BaseController<BaseListView<MobileHomePage>> {

    void loadData();
}

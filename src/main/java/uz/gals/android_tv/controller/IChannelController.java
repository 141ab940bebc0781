/*
 * Controller contract that loads channels, sorted or not, into a raw BaseListView.
 */
package uz.gals.android_tv.controller;

import uz.gals.android_tv.base.BaseController;
import uz.gals.android_tv.view.BaseListView;

public interface IChannelController extends BaseController<BaseListView> {

    void loadChannels(boolean isSorted);
}

/*
 * Main-screen controller contract that reacts to item clicks identified by an integer request
 * code.
 */
package uz.gals.android_tv.controller;

import uz.gals.android_tv.base.BaseController;
import uz.gals.android_tv.view.MainView;

public interface IMainController extends BaseController<MainView> {

    void onItemClick(int requestCode);
}

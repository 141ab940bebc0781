/*
 * Supplies a new MainController to the generic MVP activity base, and declares MainView for the
 * main screen.
 */
package uz.gals.android_tv;

import uz.gals.android_tv.base.BaseMVPActivity;
import uz.gals.android_tv.controller.MainController;
import uz.gals.android_tv.view.MainView;

public abstract class AbstractMainActivity extends BaseMVPActivity<MainController> implements MainView {

    @Override
    public MainController initController() {
        return new MainController();
    }
}

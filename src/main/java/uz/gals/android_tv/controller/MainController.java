package uz.gals.android_tv.controller;

import uz.gals.android_tv.view.MainView;

/**
 * Controller of the main screen. MainView offers no calls, so a click has nothing to update.
 */
public class MainController implements IMainController {

    private MainView view;

    public MainController() {
    }

    @Override
    public void bind(MainView view) {
        this.view = view;
    }

    @Override
    public void unbind() {
        view = null;
    }

    @Override
    public void onItemClick(int requestCode) {
    }
}

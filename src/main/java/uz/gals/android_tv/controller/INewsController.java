/*
 * Controller contract that loads news for a bound NewsView.
 */
package uz.gals.android_tv.controller;

import uz.gals.android_tv.base.BaseController;
import uz.gals.android_tv.view.NewsView;

public interface INewsController extends BaseController<NewsView> {

    void loadNews();
}

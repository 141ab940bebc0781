/*
 * Abstract view base whose subclasses supply their controller through initController.
 */
package uz.gals.android_tv.base;

public abstract class BaseMVPActivity<T extends BaseController> implements BaseView {
    T controller;

    public abstract T initController();
}

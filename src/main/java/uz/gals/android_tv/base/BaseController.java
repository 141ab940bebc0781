/*
 * Contract for controllers that attach to and detach from a view.
 */
package uz.gals.android_tv.base;

public interface BaseController<T extends BaseView> {
    void bind(T view);
    void unbind();
}

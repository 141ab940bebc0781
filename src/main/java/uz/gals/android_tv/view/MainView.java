/*
 * Empty contract that adds nothing to BaseView; implementers only need BaseView's own members.
 */
package uz.gals.android_tv.view;

import uz.gals.android_tv.base.BaseView;

public interface MainView  extends BaseView{
}

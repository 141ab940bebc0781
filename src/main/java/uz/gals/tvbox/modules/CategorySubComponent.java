/*
 * Activity-scoped Dagger subcomponent that uses CategoryModule bindings to inject the fields of
 * CategoriesListActivity.
 */
package uz.gals.tvbox.modules;

import dagger.Subcomponent;

import uz.gals.android_tv.dagger.Activity;
import uz.gals.android_tv.dagger.modules.CategoryModule;
import uz.gals.mobile.splash.CategoriesListActivity;

@Activity
@Subcomponent(modules = CategoryModule.class)
public interface CategorySubComponent {
    void inject(CategoriesListActivity target);
}

/*
 * Activity-scoped Dagger subcomponent built from CategoryModule, whose single inject method fills
 * the injected fields of CategoriesListActivity.
 */
package uz.gals.mobile.dagger;

import dagger.Subcomponent;

import uz.gals.android_tv.dagger.Activity;
import uz.gals.android_tv.dagger.modules.CategoryModule;
import uz.gals.mobile.splash.CategoriesListActivity;

@Activity
@Subcomponent(modules = CategoryModule.class)
public interface CategorySubComponent {

  void inject(CategoriesListActivity categoriesListActivity);
}

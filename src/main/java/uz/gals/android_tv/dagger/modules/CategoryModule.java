/*
 * Binds the category interfaces for the @Activity scope. Each method takes the concrete controller
 * or interactor that Dagger has already built and returns it unchanged as its interface, so
 * requests for ICategoryController or ICategoriesInteractor resolve to CategoryController and
 * CategoriesInteractor.
 */
package uz.gals.android_tv.dagger.modules;

import dagger.Provides;

import uz.gals.android_tv.controller.CategoryController;
import uz.gals.android_tv.controller.ICategoryController;
import uz.gals.android_tv.controller.interactors.CategoriesInteractor;
import uz.gals.android_tv.controller.interactors.ICategoriesInteractor;
import uz.gals.android_tv.dagger.Activity;

@dagger.Module
public class CategoryModule {

    @Provides
    @Activity
    ICategoryController provideCategoryController(CategoryController categoryController) {
        return categoryController;
    }

    @Provides
    @Activity
    ICategoriesInteractor provideMovieInteractor(CategoriesInteractor interactor) {
        return interactor;
    }

}

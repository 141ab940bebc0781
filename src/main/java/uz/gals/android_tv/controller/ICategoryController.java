/*
 * Controller contract that loads categories for a list view typed to List<Category>.
 */
package uz.gals.android_tv.controller;

import java.util.List;

import uz.gals.android_tv.base.BaseController;
import uz.gals.android_tv.model.Category;
import uz.gals.android_tv.view.BaseListView;

public interface ICategoryController extends BaseController<BaseListView<List<Category>>> {
    void loadCategories();
}

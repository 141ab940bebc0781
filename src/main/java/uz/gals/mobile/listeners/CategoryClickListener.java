/*
 * Callback for when the user picks a Category.
 */
package uz.gals.mobile.listeners;

import uz.gals.android_tv.model.Category;

public interface CategoryClickListener {
    void onCategoryClick(Category category);
}

/*
 * Contract for loading categories as a single asynchronous result, so callers depend on this type
 * instead of the network-backed class; unbind comes from BaseInteractor.
 */
package uz.gals.android_tv.controller.interactors;

import io.reactivex.Single;

import java.util.List;

import uz.gals.android_tv.base.BaseInteractor;
import uz.gals.android_tv.model.Category;
import uz.gals.android_tv.networking.models.MovieResponse;
import uz.gals.android_tv.networking.models.RequestHeader;

public interface ICategoriesInteractor extends BaseInteractor {

    /**
     * The Single emits one response or one error.
     */
    Single<MovieResponse<List<Category>>> getCategories(RequestHeader token);

}

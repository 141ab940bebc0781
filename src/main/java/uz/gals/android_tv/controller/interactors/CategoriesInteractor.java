package uz.gals.android_tv.controller.interactors;

import android.util.Log;

import io.reactivex.Single;
import io.reactivex.subjects.SingleSubject;

import java.util.List;

import javax.inject.Inject;

import uz.gals.android_tv.Utils.ISchedulerProvider;
import uz.gals.android_tv.model.Category;
import uz.gals.android_tv.networking.MyInterceptor;
import uz.gals.android_tv.networking.models.MovieResponse;
import uz.gals.android_tv.networking.models.RequestHeader;
import uz.gals.android_tv.networking.services.CategoryService;

/**
 * Supplies category lists to callers as a single-result stream wrapped in MovieResponse.
 */
public class CategoriesInteractor implements ICategoriesInteractor {
    public static final String TAG = CategoriesInteractor.class.getSimpleName();
    private CategoryService service;
    private ISchedulerProvider scheduler;
    private MyInterceptor interceptor;
    /**
     * Replaced on every getCategories call, so it only ever points at the most recently returned
     * subject.
     */
    private SingleSubject<MovieResponse<List<Category>>> categoriesSubject;

    @Inject
    public CategoriesInteractor(CategoryService service, ISchedulerProvider scheduler, MyInterceptor interceptor) {
        this.service = service;
        this.interceptor = interceptor;
        this.scheduler = scheduler;
    }

    @Override
    public void unbind() {

    }

    @Override
    public Single<MovieResponse<List<Category>>> getCategories(RequestHeader token) {

        // The subject is returned without any request being made
        categoriesSubject = SingleSubject.create();
        Log.i(TAG, "get movie call...");

        // The subject is typed as Single here, so callers can subscribe but cannot push a value
        // into it.
        return categoriesSubject;
    }
}

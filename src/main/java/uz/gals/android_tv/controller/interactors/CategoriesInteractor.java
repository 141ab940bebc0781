/*
 * Fetches the category list over the network and hands the outcome back as an RxJava Single.
 * getCategories enqueues an asynchronous Retrofit call and routes its callback into a
 * SingleSubject, which is kept in a field and returned. Success and failure both end in that
 * subject, so callers only deal with the Single.
 */
package uz.gals.android_tv.controller.interactors;

import android.util.Log;

import io.reactivex.Single;
import io.reactivex.subjects.SingleSubject;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import uz.gals.android_tv.Utils.ISchedulerProvider;
import uz.gals.android_tv.model.Category;
import uz.gals.android_tv.networking.MyInterceptor;
import uz.gals.android_tv.networking.models.MovieResponse;
import uz.gals.android_tv.networking.models.RequestHeader;
import uz.gals.android_tv.networking.services.CategoryService;

public class CategoriesInteractor implements ICategoriesInteractor {
    public static final String TAG = CategoriesInteractor.class.getSimpleName();
    private CategoryService service;
    private ISchedulerProvider scheduler;
    private MyInterceptor interceptor;
    /**
     * Replaced on every getCategories call, so it always refers to the most recent request.
     */
    private SingleSubject<MovieResponse<List<Category>>> categoriesSubject;

    @Inject
    public CategoriesInteractor(CategoryService service, ISchedulerProvider scheduler, MyInterceptor interceptor) {
        this.service = service;
        this.interceptor = interceptor;
        this.scheduler = scheduler;
    }

    /**
     * Does nothing; the enqueued call is not tracked, so there is nothing here to cancel or
     * release.
     */
    @Override
    public void unbind() {

    }

    @Override
    public Single<MovieResponse<List<Category>>> getCategories(RequestHeader token) {

        // The request starts here and the subject caches its outcome for late subscribers. An
        // error status has no body and arrives as an HttpException.
        SingleSubject<MovieResponse<List<Category>>> subject = categoriesSubject = SingleSubject.create();
        Log.i(TAG, "get movie call...");
        service.getCategories(token).enqueue(new Callback<MovieResponse<List<Category>>>() {
            @Override
            public void onResponse(Call<MovieResponse<List<Category>>> call, Response<MovieResponse<List<Category>>> response) {
                // Any response whose body is null, whatever its status code, is reported as an
                // error rather than an empty success.
                if (response.body() != null) subject.onSuccess(response.body());
                else subject.onError(new HttpException(response));
            }

            @Override
            public void onFailure(Call<MovieResponse<List<Category>>> call, Throwable t) {
                // Transport failures such as a lost connection arrive here, and the throwable is
                // passed on unchanged.
                subject.onError(t);
            }
        });

        // The field and the local name the same subject at this point; the callbacks use the local
        // so each request completes its own subject even after a later call replaces the field.
        return categoriesSubject;
    }
}

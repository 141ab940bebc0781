/*
 * Retrofit interface with one POST call that sends a RequestHeader body to the category action and
 * decodes a MovieResponse wrapping a list of categories.
 */
package uz.gals.android_tv.networking.services;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import uz.gals.android_tv.model.Category;
import uz.gals.android_tv.networking.models.MovieResponse;
import uz.gals.android_tv.networking.models.RequestHeader;

public interface CategoryService {
    @POST("index.php?do=category")
    Call<MovieResponse<List<Category>>> getCategories(@Body RequestHeader requestHeader);

}

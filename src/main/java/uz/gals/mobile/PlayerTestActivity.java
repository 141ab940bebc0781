/*
 * Opens PlayerActivity at once with one hand-built Content item and a MovieModel that wraps it,
 * skipping any loading step. onCreate fills both fields through initContent and passes them with
 * the "movie" type string. No dependencies are injected and no subcomponents are released, so the
 * activity relies on nothing from the app component.
 */
package uz.gals.mobile;

import android.os.Bundle;

import java.util.ArrayList;

import uz.gals.android_tv.model.Category;
import uz.gals.android_tv.model.Content;
import uz.gals.android_tv.model.MovieModel;
import uz.gals.mobile.base.BaseActivity;
import uz.gals.mobile.splash.PlayerActivity;
import uz.gals.tvbox.AppTvComponent;
import uz.gals.tvbox.GalsTvApp;

public class PlayerTestActivity extends BaseActivity {

    Content content;
    MovieModel movieModel;

    @Override
    protected void injectDependencies(GalsTvApp app, AppTvComponent tvComponent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the intent is built; otherwise content and movieModel are still null
        // when handed to PlayerActivity.
        initContent();
        startActivity(PlayerActivity.newIntent(content, this, movieModel, "movie"));
    }

    private void initContent(){
        content = new Content();
        movieModel = new MovieModel();

        content.setPosition(1);
        content.setSeasonId(1);
        content.setName("Test media");
        content.setUrl("192.168.1.116/testMedia/1.mp4");
        content.setCursor(1);

        // The same Content object is both the standalone intent argument and the only entry of the
        // movie's content list.
        ArrayList<Content> contentList = new ArrayList<>();
        contentList.add(content);

        // Holds a single Category with id 1, enough for the movie to have a non-empty category
        // list.
        ArrayList<Category> categoryList = new ArrayList<>();
        categoryList.add(new Category(1, "test"));


        movieModel.setId(1231);
        movieModel.setContentList(contentList);
        movieModel.setCategories(categoryList);
        movieModel.setDetails("Test media");
        movieModel.setCrowd(" ");
        movieModel.setDirector("Someone");
        movieModel.setImgUrl("192.168.1.116/laravel/movie/public/images/listing-7.jpg");
        movieModel.setOrigin(" ");
        movieModel.setOriginalTitle("Greate Test Media");
        movieModel.setProducer("Another someOne");
        movieModel.setTitle("Test-test-test");
    }

    @Override
    protected void releaseSubComponents(GalsTvApp app) {

    }
}

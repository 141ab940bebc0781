package uz.gals.android_tv.controller;

import java.util.List;

import uz.gals.android_tv.base.BaseController;
import uz.gals.android_tv.model.MovieModel;
import uz.gals.android_tv.view.BaseListView;

/**
 * Search results arrive as a List<MovieModel>, paged by start index and limit.
 */
public interface ISearchController extends BaseController<BaseListView<List<MovieModel>>> {

    void doSearch(int index, int limit, String search);

}

package uz.gals.tvbox.base;

import androidx.leanback.widget.ArrayObjectAdapter;

/**
 * One browse row before it is shown: header id and title, its items, and the next page to load.
 * Setters return the row so it can be built in one chain.
 */
public class MovieRow {
    private int id;
    private String title;
    private ArrayObjectAdapter adapter;
    private int page;

    public int getId() {
        return id;
    }

    public MovieRow setId(int id) {
        this.id = id;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public MovieRow setTitle(String title) {
        this.title = title;
        return this;
    }

    public ArrayObjectAdapter getAdapter() {
        return adapter;
    }

    public MovieRow setAdapter(ArrayObjectAdapter adapter) {
        this.adapter = adapter;
        return this;
    }

    public int getPage() {
        return page;
    }

    public MovieRow setPage(int page) {
        this.page = page;
        return this;
    }
}

package uz.gals.android_tv.networking.models;

/**
 * Adds a category filter to the paging fields taken from ListRequest.
 */
public class MovieListRequest extends ListRequest {
    private String cat;
    private String search;

    /**
     * This form passes a null sort to ListRequest.
     */
    public MovieListRequest(String token, int start, int limit, String language, String cat) {
        super(token, start, limit, language, null);
        this.cat = cat;
        this.search = null;
    }

    /**
     * The sort argument goes to ListRequest; getSearch here reads this class's own search field.
     */
    public MovieListRequest(String token, int start, int limit, String language, String cat, String sort) {
        super(token, start, limit, language, sort);
        this.cat = cat;
        this.search = null;
    }

    public String getCat() {
        return cat;
    }

    public void setCat(String cat) {
        this.cat = cat;
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }
}

package uz.gals.android_tv.networking.models;

/**
 * Adds a category filter to the paging fields taken from ListRequest.
 */
public class GetFavoriteRequest extends ListRequest {
    private String cat;
    private String search;

    /**
     * This form passes a null search to ListRequest.
     */
    public GetFavoriteRequest(String token, int start, int limit, String language, String cat) {
        super(token, start, limit, language, null);
        this.cat = cat;
        this.search = null;
    }

    /**
     * The search argument goes to ListRequest; getSearch here reads this class's own field.
     */
    public GetFavoriteRequest(String token, int start, int limit, String language, String cat, String search) {
        super(token, start, limit, language, search);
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

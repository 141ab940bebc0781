/*
 * Mutable holder for one advertisement: an id, the banner address and the address to open when it
 * is chosen. The constructor sets all three, and the setters change them without any checks, so
 * any field may be null.
 */
package uz.gals.tvbox.home;

public class Advertisement {

    private String _id;
    private String banner_url;
    private String forward_url;

    public Advertisement(String _id, String banner_url, String forward_url) {
        this._id = _id;
        this.banner_url = banner_url;
        this.forward_url = forward_url;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getBanner_url() {
        return banner_url;
    }

    public void setBanner_url(String banner_url) {
        this.banner_url = banner_url;
    }

    public String getForward_url() {
        return forward_url;
    }

    public void setForward_url(String forward_url) {
        this.forward_url = forward_url;
    }
}

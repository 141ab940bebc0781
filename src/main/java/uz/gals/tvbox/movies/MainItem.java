/*
 * Plain holder that pairs an id with a drawable resource for MainCardView.
 */
package uz.gals.tvbox.movies;

public class MainItem {
    public int id;
    public int resource;

    public MainItem(int id, int resource) {
        this.id = id;
        this.resource = resource;
    }
}

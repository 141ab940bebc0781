package uz.gals.tvbox.account;

/**
 * A settings card: an id the click handler tells apart, a title and the name of its icon drawable.
 */
public class Card {

    private int id;
    private String title;
    private String localImageResource;
    private Type type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Name of a drawable resource, not a resource id.
     */
    public String getLocalImageResource() {
        return localImageResource;
    }

    public void setLocalImageResource(String localImageResource) {
        this.localImageResource = localImageResource;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public enum Type {
        ICON
    }
}

/*
 * Item placed at the end of a movie row, holding the id of the row it belongs to and whether that
 * row lists serials.
 */
package uz.gals.tvbox.movies;

public class AddPlaylistButton {

    /**
     * Row id. The boolean-only constructor leaves it at 0, which is LATEST_MOVIES in
     * MoviesFragment.
     */
    private int category;

    public boolean isSerialMode() {
        return isSerialMode;
    }

    public void setSerialMode(boolean serialMode) {
        isSerialMode = serialMode;
    }

    private boolean isSerialMode = false;

    public AddPlaylistButton(boolean isSerialMode) {
        this.isSerialMode = isSerialMode;
    }

    public AddPlaylistButton(int category, boolean isSerialMode) {
        this.category = category;
        this.isSerialMode = isSerialMode;

    }

    public AddPlaylistButton(int category) {
        this.category = category;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }
}

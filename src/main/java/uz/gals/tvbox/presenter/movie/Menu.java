package uz.gals.tvbox.presenter.movie;

/**
 * One entry of the player's options row (e.g. subtitles, audio track).
 */
public class Menu {

    public int id;
    public String name;

    public Menu(int id, String name) {
        this.id = id;
        this.name = name;
    }
}

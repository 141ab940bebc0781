package uz.gals.android_tv.model;

/**
 * One row of the about screen; the info type tells which item it shows.
 */
public class AppInfo {

    private int infoType;

    public AppInfo() {
    }

    public int getInfoType() {
        return infoType;
    }

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }
}

/*
 * Holds one shared, mutable list of ad entries. Each entry pairs a video address with a forward
 * address, and callers change the entries through plain getters and setters.
 */
package uz.gals.android_tv.ads;

import java.util.ArrayList;
import java.util.List;

public class Ads {
    /**
     * Static and public, so every caller reads and changes the same list. It starts empty.
     */
    public static List<Ad> URLS = new ArrayList<>();

    public static class Ad {
        String video_url;
        String forward_url;

        public Ad(String video_url, String forward_url) {
            this.video_url = video_url;
            this.forward_url = forward_url;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public String getForward_url() {
            return forward_url;
        }

        public void setForward_url(String forward_url) {
            this.forward_url = forward_url;
        }
    }

}

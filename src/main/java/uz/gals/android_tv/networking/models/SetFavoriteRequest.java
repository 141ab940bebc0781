/*
 * Body for MovieService.setFavorite: the token from RequestHeader plus media_id and action, fixed
 * at construction.
 */
package uz.gals.android_tv.networking.models;

public class SetFavoriteRequest extends RequestHeader {

    private final String media_id;
    private final String action;

    public SetFavoriteRequest(String token, String mediaId, String action) {
        super(token);
        this.media_id = mediaId;
        this.action = action;
    }
}

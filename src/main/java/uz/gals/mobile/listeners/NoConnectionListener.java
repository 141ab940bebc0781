/*
 * Pair of callbacks reporting whether a connection attempt failed or succeeded.
 */
package uz.gals.mobile.listeners;

public interface NoConnectionListener {
    void onConnectionFail();

    void onConnectionSucceed();
}

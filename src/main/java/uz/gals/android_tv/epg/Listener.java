/*
 * Callback that receives a loaded item, possibly null, and an error.
 */
package uz.gals.android_tv.epg;

public interface Listener<T> {
	public void onLoad (T item, Throwable error);
}

/*
 * Callback that delivers a selected PushMessage to the listening screen.
 */
package uz.gals.mobile.listeners;

import uz.gals.android_tv.model.PushMessage;

public interface NewsClickListener {
    void onNewsClick(PushMessage message);
}

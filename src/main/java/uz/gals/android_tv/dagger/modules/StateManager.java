/*
 * Answers the IStateManager connectivity question by passing the injected Context to
 * Utils.isConnected. It holds that Context for its whole lifetime.
 */
package uz.gals.android_tv.dagger.modules;

import android.content.Context;

import com.brivetec.utils.Utils;

import javax.inject.Inject;

import uz.gals.android_tv.Utils.IStateManager;

public class StateManager implements IStateManager {

    private Context context;

    @Inject
    public StateManager(Context context) {
        this.context = context;
    }

    @Override
    public boolean isConnect() {
        return Utils.isConnected(context);
    }
}

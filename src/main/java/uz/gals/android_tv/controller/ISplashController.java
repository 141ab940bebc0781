/*
 * Splash controller contract reporting whether a stored login exists; may throw SQLException.
 */
package uz.gals.android_tv.controller;

import java.sql.SQLException;

import uz.gals.android_tv.base.BaseController;
import uz.gals.android_tv.view.SplashView;

public interface ISplashController extends BaseController<SplashView> {

    boolean loginExists() throws SQLException;
}

/*
 * Custom Dagger scope; runtime retention keeps it visible through reflection.
 */
package uz.gals.android_tv.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface Activity {
}

/*
 * Qualifier that separates movie bindings from other bindings of the same type.
 */
package uz.gals.android_tv.dagger;

import java.lang.annotation.Documented;

import javax.inject.Qualifier;

@Qualifier
@Documented
public @interface MovieQulifier {
}

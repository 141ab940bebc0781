/*
 * Checked exception with no fields; only its type carries meaning.
 */
package uz.gals.android_tv.networking.exceptions;

public class NoItemException extends Exception {
}

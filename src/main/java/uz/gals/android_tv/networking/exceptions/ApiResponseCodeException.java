package uz.gals.android_tv.networking.exceptions;

/**
 * Checked exception for a reply whose code is not a success; getMessage gives the server's text.
 * Callers log the code themselves, so only the message is kept.
 */
public class ApiResponseCodeException extends Exception {

    public ApiResponseCodeException(int code, String message) {
        super(message);
    }
}

/*
 * Gson model of the registration reply from UserService.signUp, holding a numeric code, a message
 * and an error string read from the JSON keys of the same names. Unlike LoginResponse it carries
 * no user data.
 */
package uz.gals.android_tv.networking.models;

import com.google.gson.annotations.SerializedName;

public class SignUpResponse {

@SerializedName("code")
private int code;

@SerializedName("message")
private String message;

    @SerializedName("error")
    private String error;



    public SignUpResponse(int code, String message, String error) {
        this.code = code;
        this.message = message;
        this.error = error;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}

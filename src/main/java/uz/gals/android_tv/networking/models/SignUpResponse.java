package uz.gals.android_tv.networking.models;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to the sign-up call; unlike LoginResponse it carries no user data.
 */
public class SignUpResponse {

@SerializedName("code")
private int code;

/**
 * Gson maps "message" and "error" onto the capitalised fields.
 */
@SerializedName("message")
private String Message;

    @SerializedName("error")
    private String Error;



    public SignUpResponse(int code, String message, String error) {
        this.code = code;
        Message = message;
        Error = error;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getError() {
        return Error;
    }

    public void setError(String error) {
        Error = error;
    }
}

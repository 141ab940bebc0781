package uz.gals.android_tv.networking.models;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the channel provider: a code (1 = ok) and the payload under "data".
 */
public class ResponseChannel<T> {

    @SerializedName("code")
    private int code;

    @SerializedName("data")
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}

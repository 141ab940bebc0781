/*
 * Login body that Gson writes as JSON under the keys username and password; unlike the
 * RequestHeader requests, it carries no token.
 */
package uz.gals.android_tv.networking.models;

import com.google.gson.annotations.SerializedName;

public class LoginRequest {

    @SerializedName("username")
    private String userName;

    @SerializedName("password")
    private String password;

    public LoginRequest(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }
}

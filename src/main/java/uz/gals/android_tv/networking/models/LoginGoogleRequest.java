/*
 * Gson request body for the Google sign-in call in UserService, sending the four constructor
 * values under snake_case JSON keys. Values are fixed at construction because there are no
 * setters.
 */
package uz.gals.android_tv.networking.models;

import com.google.gson.annotations.SerializedName;

public class LoginGoogleRequest {


    @SerializedName("auth_token")
    private String authToken;

    @SerializedName("account_id")
    private String accountId;

    @SerializedName("email")
    private String email;

    /**
     * Sent in the body, but unlike the other fields it has no getter.
     */
    @SerializedName("display_name")
    private String displayName;

    public LoginGoogleRequest(String authToken, String accountId, String email, String displayName) {
        this.authToken = authToken;
        this.accountId = accountId;
        this.email = email;
        this.displayName = displayName;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getEmail() {
        return email;
    }
}

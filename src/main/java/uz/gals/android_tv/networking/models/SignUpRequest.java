/*
 * Sign-up body that Gson writes as JSON under the keys fullname, email, password and
 * confirm_password. It is not built on RequestHeader, so no token goes with it, and the getters
 * return the values as given.
 */
package uz.gals.android_tv.networking.models;

import com.google.gson.annotations.SerializedName;

public class SignUpRequest {

    @SerializedName("fullname")
    private String fullName;

    @SerializedName("email")
    private String email;

    @SerializedName("password")
    private String password;

    /**
     * Sent beside password as given; nothing in this class compares the two.
     */
    @SerializedName("confirm_password")
    private String confirmPassword;

    public SignUpRequest(String fullName, String email, String password, String confirmPassword) {
        this.fullName = fullName;
        this.email = email;
        this.password = password;
        this.confirmPassword = confirmPassword;
    }

    public String getFullName() {
        return fullName;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }
}

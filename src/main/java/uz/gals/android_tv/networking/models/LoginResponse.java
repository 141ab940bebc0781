/*
 * Gson model of the reply to both login calls in UserService, holding a numeric code, a message,
 * error text and the user record. Gson fills the fields by their JSON keys, so the constructor and
 * setters only serve code that builds or edits a reply itself.
 */
package uz.gals.android_tv.networking.models;

import com.google.gson.annotations.SerializedName;

import uz.gals.android_tv.model.User;

public class LoginResponse {

        @SerializedName("code")
        private int code;

        @SerializedName("message")
        private String message;

        @SerializedName("error")
        private String error;


        /**
         * The user arrives under the JSON key data, not user.
         */
        @SerializedName("data")
        private User user;

    public LoginResponse(int code, String message, String error, User user) {
        this.code = code;
        this.message = message;
        this.error = error;
        this.user = user;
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

        public User getUser() {
            return user;
        }

        public void setUser(User user) {
            this.user = user;
        }
    }

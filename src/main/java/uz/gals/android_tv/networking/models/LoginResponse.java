package uz.gals.android_tv.networking.models;

import com.google.gson.annotations.SerializedName;

import uz.gals.android_tv.model.User;

/**
 * Reply shared by password login and Google login.
 */
public class LoginResponse {

        @SerializedName("code")
        private int code;

        @SerializedName("message")
        private String Message;

        @SerializedName("error")
        private String Error;


        /**
         * The user object arrives under the JSON key "data".
         */
        @SerializedName("data")
        private User user;

    public LoginResponse(int code, String message, String error, User user) {
        this.code = code;
        Message = message;
        Error = error;
        this.user = user;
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

        public User getUser() {
            return user;
        }

        public void setUser(User user) {
            this.user = user;
        }
    }

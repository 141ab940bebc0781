/*
 * Retrofit interface for login, registration and Google sign-in, each a POST to an index.php
 * action. Methods return an RxJava Single that emits one decoded reply or an error, so the
 * Retrofit instance needs an RxJava call adapter.
 */
package uz.gals.android_tv.networking.services;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

import uz.gals.android_tv.networking.models.LoginGoogleRequest;
import uz.gals.android_tv.networking.models.LoginRequest;
import uz.gals.android_tv.networking.models.LoginResponse;
import uz.gals.android_tv.networking.models.SignUpRequest;
import uz.gals.android_tv.networking.models.SignUpResponse;

public interface UserService {

@POST("index.php?do=login")
Single<LoginResponse> login(@Body LoginRequest loginRequest);

@POST("index.php?do=reg")
Single<SignUpResponse> signUp(@Body SignUpRequest signUpRequest);

/**
 * Shares LoginResponse with the password login.
 */
@POST("index.php?do=login_google")
Single<LoginResponse> loginGoogle(@Body LoginGoogleRequest loginRequest);

}

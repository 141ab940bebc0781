/*
 * Body holder with one package-private token field and no accessors.
 */
package uz.gals.android_tv.networking.models;

public class CategoriesListRequest {
    String token;
}

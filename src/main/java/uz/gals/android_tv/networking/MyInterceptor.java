/*
 * Rewrites the scheme and host of each outgoing OkHttp request to those taken from a base URL,
 * leaving path and query as they were. One shared instance comes from get(), and setInterceptor
 * must run first: until both stored parts are set, intercept passes requests through unchanged.
 */
package uz.gals.android_tv.networking;

import android.util.Log;

import java.io.IOException;

import javax.inject.Singleton;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Singleton
public class MyInterceptor implements Interceptor {

    private static MyInterceptor sInterceptor;

    public static final String TAG = MyInterceptor.class.getSimpleName();


    /**
     * Creates the shared instance on the first call and returns that same instance afterwards.
     */
    public static MyInterceptor get(){
        if (sInterceptor == null){
            sInterceptor = new MyInterceptor();
        }
        return sInterceptor;
    }

    private MyInterceptor() { }

    private String mScheme;
    private String mHost;

    public void setInterceptor(String baseUrl){
        HttpUrl url = HttpUrl.parse(baseUrl);
        Log.d( TAG, "Schema: "+ url.scheme() + "; HOST: " + url.host() );
        mScheme =url.scheme();
        mHost = url.host();
    }

    // Redirects every request to the scheme and host set via setInterceptor, if any.
    @Override
    public Response intercept(Chain chain) throws IOException {
        Log.d( TAG, "Schema: "+ mScheme + "; HOST: " + mHost );
        Request request = chain.request();
        if(mScheme !=null && mHost !=null) {
            HttpUrl newUrl = request.url()
                    .newBuilder()
                    .scheme(mScheme)
                    .host(mHost)
                    .build();

            request = request.newBuilder()
                    .url(newUrl)
                    .build();
        }
        return chain.proceed(request);
    }
}

/*
 * Builds the base URLs for the Retrofit clients from strings returned by native methods, and
 * supplies the logging interceptor each client gets. The Retrofit fields start null and are filled
 * by AppController.onCreate.
 */
package com.fenvizo.letsplay.api;

import android.content.pm.ApplicationInfo;

import com.fenvizo.letsplay.application.AppController;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

import okhttp3.Interceptor;

/**
 * The class that holds the retrofit instances for the API calls
 */
public class ApiClient {

    static {
        // Static initializers run in textual order, so this load happens before the native getters
        // in the block below are called.
        System.loadLibrary("nativeString");
    }

    public static Retrofit apiRetrofit = null;
    public static Retrofit systemRetrofit = null;
    public static Retrofit applicationRetrofit = null;

    public static final String apiUrl;
    public static final String systemUrl;
    public static final String applicationName;

    static {
        String baseUrl = getHProtocol() + getDomain();
        apiUrl = new StringBuilder().append(baseUrl).append(getApi()).toString();
        systemUrl = new StringBuilder().append(baseUrl).append(getSystem()).toString();
        // Unlike apiUrl and systemUrl, this gets no protocol or domain prefix, yet AppController
        // passes it straight to baseUrl.
        applicationName = getApplication();
    }

    public static native String getHProtocol();
    public static native String getDomain();
    public static native String getApi();
    public static native String getSystem();
    public static native String getApplication();

    public static Interceptor createLoggingInterceptor () {

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // full body logging only in debuggable builds
        boolean isDebuggable = (0 != (AppController.getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));

        if (isDebuggable) {
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        }

        return interceptor;
    }
}

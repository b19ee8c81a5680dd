/*
 * Sets up the process's shared networking when the application starts. It publishes itself and its
 * context through static fields and registers a connectivity receiver. It then builds the session
 * service, three ApiService instances on different base URLs, and the ApiCall that dispatches
 * through them. Each Retrofit instance lives in a static field and is built only while that field
 * is null. ApiCall and ApiClient reach back through appContext and getInstance, which fixes the
 * order of steps in onCreate.
 */
package com.fenvizo.letsplay.application;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.os.StrictMode;

import com.google.gson.Gson;

import com.fenvizo.letsplay.api.ApiCall;
import com.fenvizo.letsplay.api.ApiClient;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import connectivity.ConnectivityChecker;

import service.ApiService;
import service.SessionClient;
import service.SessionService;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class AppController extends Application {

    @SuppressLint("StaticFieldLeak")
    public static AppController instance;
    /**
     * Read by ApiCall.execute to compute the signature hash, and null until onCreate runs.
     */
    public static Context appContext;

    public Gson gson = new Gson();

    // API
    public ApiService apiService;
    /**
     * The same ApiService interface sits on three Retrofit instances with different base URLs, so
     * the field a request goes through decides which server receives it.
     */
    public ApiService systemService;
    public ApiService applicationService;
    public SessionService sessionService;

    // API CALL
    public ApiCall apiCall;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before the interceptor setup below, because ApiClient.createLoggingInterceptor
        // reads the debuggable flag through getInstance().
        instance = this;
        AppController.appContext = getApplicationContext();

        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        this.registerReceiver(new ConnectivityChecker(), filter);

        {
            if (SessionClient.retrofit == null) {
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                builder.readTimeout(60L, TimeUnit.SECONDS);
                builder.connectTimeout(60L, TimeUnit.SECONDS);
                OkHttpClient okHttpClient = builder.build();

                Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                // The session client uses this fixed base URL and no logging interceptor, unlike
                // the three clients built from ApiClient below.
                retrofitBuilder.baseUrl("https://api.example/svc/api/");
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
                retrofitBuilder.client(okHttpClient);
                SessionClient.retrofit = retrofitBuilder.build();
            }
            sessionService = SessionClient.retrofit.create(SessionService.class);
        }

        // Create API service instances
        if (ApiClient.apiRetrofit == null) {
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

            // Reading ApiClient.apiRetrofit in the check above has already run ApiClient's static
            // setup, so apiUrl is ready. Each client gets its own interceptor instance.
            Interceptor interceptor = ApiClient.createLoggingInterceptor();
            clientBuilder.addInterceptor(interceptor);
            clientBuilder.readTimeout(60L, TimeUnit.SECONDS);
            clientBuilder.connectTimeout(60L, TimeUnit.SECONDS);

            OkHttpClient okHttpClient = clientBuilder.build();
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(ApiClient.apiUrl);
            builder.addConverterFactory(GsonConverterFactory.create());
            builder.client(okHttpClient);
            ApiClient.apiRetrofit = builder.build();
        }
        apiService = ApiClient.apiRetrofit.create(ApiService.class);

        if (ApiClient.systemRetrofit == null) {
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

            Interceptor interceptor = ApiClient.createLoggingInterceptor();
            clientBuilder.addInterceptor(interceptor);
            clientBuilder.readTimeout(60L, TimeUnit.SECONDS);
            clientBuilder.connectTimeout(60L, TimeUnit.SECONDS);

            OkHttpClient okHttpClient = clientBuilder.build();
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(ApiClient.systemUrl);
            builder.addConverterFactory(GsonConverterFactory.create());
            builder.client(okHttpClient);
            ApiClient.systemRetrofit = builder.build();
        }
        systemService = ApiClient.systemRetrofit.create(ApiService.class);

        if (ApiClient.applicationRetrofit == null) {
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

            Interceptor interceptor = ApiClient.createLoggingInterceptor();
            clientBuilder.addInterceptor(interceptor);
            clientBuilder.readTimeout(60L, TimeUnit.SECONDS);
            clientBuilder.connectTimeout(60L, TimeUnit.SECONDS);

            OkHttpClient okHttpClient = clientBuilder.build();
            Retrofit.Builder builder = new Retrofit.Builder();
            // applicationName becomes the base URL of the client that serves the SERVER request.
            builder.baseUrl(ApiClient.applicationName);
            builder.addConverterFactory(GsonConverterFactory.create());
            builder.client(okHttpClient);
            ApiClient.applicationRetrofit = builder.build();
        }
        applicationService = ApiClient.applicationRetrofit.create(ApiService.class);

        // Built after the services are assigned. It keeps this controller and reads the service
        // fields on each execute.
        apiCall = new ApiCall(instance);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // A VmPolicy built without any detect calls enables no VM checks and replaces any policy
        // set earlier.
        StrictMode.setVmPolicy(builder.build());
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    /**
     * Returns null until onCreate has assigned instance.
     */
    public static synchronized AppController getInstance() {
        return instance;
    }
}

package com.fenvizo.letsplay.application;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.os.StrictMode;

import c3.h_2;

import com.fenvizo.letsplay.api.ApiCall;
import com.fenvizo.letsplay.api.ApiClient;

import java.util.concurrent.TimeUnit;

import l5.o_2;

import receiver.ConnectivityChecker;

import service.ApiService;
import service.SessionClient;
import service.SessionService;

import w4.w_2;
import w4.z_2;

public class AppController extends Application {

    @SuppressLint("StaticFieldLeak")
    public static AppController instance;
    public static Context appContext;

    public h_2 connectionHelper = new h_2();

    // API
    public ApiService apiService;
    public ApiService systemService;
    public ApiService applicationService;
    public SessionService sessionService;

    // API CALL
    public ApiCall apiCall;

    @Override
    public void onCreate() {
        super.onCreate();
        // instance and appContext are set first because createLoggingInterceptor and
        // ApiCall.execute read them through these statics.
        instance = this;
        AppController.appContext = getApplicationContext();

        // The receiver is registered at runtime because, since Android 7.0, manifest-declared
        // receivers no longer get this action.
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        this.registerReceiver(new ConnectivityChecker(), filter);

        {
            // The session client has a fixed base URL and no logging interceptor, unlike the three
            // clients below.
            if (SessionClient.retrofit == null) {
                i5.a_2.a_3 level = i5.a_2.a_3.NONE;
                z_2.a_2 builder = new z_2.a_2();
                // Both timeouts are 60 seconds, the same values the three API clients use.
                builder.b(60L, TimeUnit.SECONDS);
                builder.a(60L, TimeUnit.SECONDS);
                z_2 okHttpClient = new z_2(builder);

                o_2.b_2 retrofitBuilder = new o_2.b_2();
                retrofitBuilder.a("https://api.example/svc/api/");
                m5.a_2 a = m5.a_2.c();
                retrofitBuilder.d.add(a);
                retrofitBuilder.b = okHttpClient;
                SessionClient.retrofit = retrofitBuilder.b();
            }
            sessionService = SessionClient.retrofit.b(SessionService.class);
        }

        // Create API service instances
        if (ApiClient.apiRetrofit == null) {
            z_2.a_2 okHttpClient = new z_2.a_2();

            w_2 interceptor = ApiClient.createLoggingInterceptor();
            okHttpClient.c.add(interceptor);
            okHttpClient.b(60L, TimeUnit.SECONDS);
            okHttpClient.a(60L, TimeUnit.SECONDS);

            z_2 okHttpClient1 = new z_2(okHttpClient);
            o_2.b_2 builder = new o_2.b_2();
            builder.a(ApiClient.apiUrl);
            m5.a_2 a = m5.a_2.c();
            builder.d.add(a);
            builder.b = okHttpClient1;
            ApiClient.apiRetrofit = builder.b();
        }
        apiService = ApiClient.apiRetrofit.b(ApiService.class);

        if (ApiClient.systemRetrofit == null) {
            z_2.a_2 okHttpClient = new z_2.a_2();

            w_2 interceptor = ApiClient.createLoggingInterceptor();
            okHttpClient.c.add(interceptor);
            okHttpClient.b(60L, TimeUnit.SECONDS);
            okHttpClient.a(60L, TimeUnit.SECONDS);

            z_2 okHttpClient1 = new z_2(okHttpClient);
            o_2.b_2 builder = new o_2.b_2();
            builder.a(ApiClient.systemUrl);
            m5.a_2 a = m5.a_2.c();
            builder.d.add(a);
            builder.b = okHttpClient1;
            ApiClient.systemRetrofit = builder.b();
        }
        systemService = ApiClient.systemRetrofit.b(ApiService.class);

        if (ApiClient.applicationRetrofit == null) {
            z_2.a_2 okHttpClient = new z_2.a_2();

            w_2 interceptor = ApiClient.createLoggingInterceptor();
            okHttpClient.c.add(interceptor);
            okHttpClient.b(60L, TimeUnit.SECONDS);
            okHttpClient.a(60L, TimeUnit.SECONDS);

            z_2 okHttpClient1 = new z_2(okHttpClient);
            o_2.b_2 builder = new o_2.b_2();
            // This client takes applicationName alone as its base URL, without the protocol and
            // domain prefix used by the other two.
            builder.a(ApiClient.applicationName);
            m5.a_2 a = m5.a_2.c();
            builder.d.add(a);
            builder.b = okHttpClient1;
            ApiClient.applicationRetrofit = builder.b();
        }
        applicationService = ApiClient.applicationRetrofit.b(ApiService.class);

        // ApiCall reads the service fields only at execute time, so they just need to be set
        // before the first request.
        apiCall = new ApiCall(instance);

        // An empty VmPolicy enables no checks and replaces any VM policy set earlier in the
        // process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public static synchronized AppController getInstance() {
        return instance;
    }
}

/*
 * Builds the Retrofit-backed APIService. It uses the shared OkHttpClient, a Gson converter that
 * handles dates in the given pattern and keeps null fields, and an RxJava call adapter so
 * endpoints can return Observable.
 */
package com.norleren.musicbank.http;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 这是工厂
 */
public class ServiceFactory {

    // 带日期格式的 Gson 实例
    static final Gson gson = new GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            .serializeNulls()
            .create();

    // 创建APIService
    public static APIService createService() {
        return createRetrofit().create(APIService.class);
    }

    @NonNull
    private static Retrofit createRetrofit() {
        // The base URL can be overridden with the musicbank.api system property; Retrofit needs it
        // to end with a slash so the relative endpoint paths are appended to it.
        return new Retrofit.Builder()
                .client(HttpClient.getClient())
                .baseUrl(System.getProperty("musicbank.api", "http://test.school-api.example:8080/ps/"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }
}

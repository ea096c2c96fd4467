/*
 * Provides one shared OkHttpClient, built lazily with a logging interceptor, retry on connection
 * failure and a 5-second connect timeout.
 */
package com.norleren.musicbank.http;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import com.norleren.musicbank.utils.DebugLog;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpClient {

    private static OkHttpClient client;

    private HttpClient() {
    }

    public static OkHttpClient getClient() {
        if (client == null) {
            synchronized (HttpClient.class) {
                if (client == null) {
                    // addInterceptor registers an application interceptor, so it sees each call
                    // once even when OkHttp retries or follows redirects internally.
                    client = new OkHttpClient.Builder()
                            .addInterceptor(new LogInterceptor())
                            .retryOnConnectionFailure(true)
                            .connectTimeout(5, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return client;
    }

    static class LogInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            DebugLog.verbose("LogInterceptor", "request: " + chain.request().toString());
            long t1 = System.nanoTime();
            Response response = chain.proceed(chain.request());
            long t2 = System.nanoTime();
            // Elapsed nanoseconds are divided by 1e6 to get milliseconds, so 123,400,000 ns prints
            // as 123.4ms.
            DebugLog.verbose("LogInterceptor", String.format(Locale.getDefault(), "Received response for %s in %.1fms%n%s",
                    response.request().url(), (t2 - t1) / 1e6d, response.headers()));
            final MediaType mediaType = response.body().contentType();
            // string() reads and closes the body, which can be consumed only once, so the response
            // is rebuilt below with a new body holding the same text and media type; without that,
            // Retrofit would get an already-read body.
            String content = response.body().string();
            DebugLog.verbose("LogInterceptor", "response body: " + content);

            return response.newBuilder()
                    .body(ResponseBody.create(mediaType, content))
                    .build();
        }
    }

}

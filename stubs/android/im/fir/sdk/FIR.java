// Stand-in for the fir.im SDK's FIR (update-check service, not served): fetches the latest-version
// JSON with an HTTP GET from the stand-in server on this machine. The URL is the system property
// "fir.url" (default http://127.0.0.1:8089/fir/latest) plus ?api_token=<token>.
package im.fir.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Unlike the real SDK, which asks the fir.im service, this stub only fetches the fir.url property
 * or the local default. Any exception, a non-200 status included, reaches onFail, and onFinish is
 * posted after onSuccess or onFail.
 */
public class FIR
{
    public static final String DEFAULT_URL = "http://127.0.0.1:8089/fir/latest";

    private static Context context;

    public static void init(Context context)
    {
        FIR.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Calls onStart, then onSuccess(body) or onFail(e), then onFinish, all on the main thread.
     */
    public static void checkForUpdateInFIR(final String apiToken, final VersionCheckCallback callback)
    {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(callback::onStart);
        new Thread(() ->
        {
            try
            {
                final String body = fetch(apiToken);
                main.post(() -> callback.onSuccess(body));
            }
            catch (final Exception e)
            {
                main.post(() -> callback.onFail(e));
            }
            main.post(callback::onFinish);
        }, "fir-version-check").start();
    }

    private static String fetch(String apiToken) throws IOException
    {
        String base = System.getProperty("fir.url", DEFAULT_URL);
        String url = base + (base.contains("?") ? "&" : "?") + "api_token="
                + URLEncoder.encode(apiToken == null ? "" : apiToken, "UTF-8").replace("+", "%20");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try
        {
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK)
            {
                throw new IOException("HTTP " + code + " from " + base);
            }
            try (InputStream in = connection.getInputStream())
            {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; )
                {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            }
        }
        finally
        {
            connection.disconnect();
        }
    }
}

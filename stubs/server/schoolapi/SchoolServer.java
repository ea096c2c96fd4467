// Stand-in for the school's REST API server (not served), on the JDK's com.sun.net.httpserver at
// http://127.0.0.1:<port>. /ps/... is the API (rules in School; envelope {code, msg, data, id}, always HTTP 200);
// /musicbank/... takes the Aliyun OSS PutObject of an avatar and serves the bytes back; /fir/latest is the
// fir.im latest-version JSON; /pic/... a placeholder picture; /news/<id>.html a news page. Verification codes
// are printed here as the SMS and voice stand-in.
package schoolapi;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

public final class SchoolServer
{
    public static final int DEFAULT_PORT = 8089;
    static final String BUCKET = "musicbank";
    private static final byte[] PICTURE = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAD0lEQVR42mO4iwMwDC0JAMOIpcG7biBmAAAAAElFTkSuQmCC");
    private static final Map<Integer, SchoolServer> RUNNING = new HashMap<>();

    private final int port;
    private final School school = new School();
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private HttpServer http;

    private SchoolServer(int port)
    {
        this.port = port;
    }

    /** Starts the server on 127.0.0.1:port with the seeded state, or returns the one already running there. */
    public static synchronized SchoolServer start(int port)
    {
        SchoolServer server = RUNNING.get(port);
        if (server == null)
        {
            server = new SchoolServer(port);
            server.school.reset();
            server.listen();
            RUNNING.put(port, server);
        }
        return server;
    }

    /** Back to the seed: the data file is read again, codes, orders, reservations, feedback and avatars made since are gone. */
    public void reset()
    {
        school.reset();
        objects.clear();
    }

    /** The last verification code made for this (plain) phone, as a person reads it from the SMS or the call; null if none. */
    public String lastCode(String phone)
    {
        return school.lastCode(phone);
    }

    public int getPort()
    {
        return port;
    }

    public void stop()
    {
        synchronized (SchoolServer.class)
        {
            RUNNING.remove(port, this);
        }
        http.stop(0);
    }

    public static void main(String[] args) throws Exception
    {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("School API stand-in listening on http://127.0.0.1:" + port + "/ps/ (data: "
                + System.getProperty("school.data", "stubs/school-data.json") + ")");
        new CountDownLatch(1).await();
    }

    private void listen()
    {
        try
        {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        }
        catch (IOException e)
        {
            throw new IllegalStateException("the school server can't listen on 127.0.0.1:" + port, e);
        }
        http.setExecutor(Executors.newCachedThreadPool(r ->
        {
            Thread t = new Thread(r, "school-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::handle);
        // started from a daemon thread so its dispatcher thread is a daemon too and never holds a JVM open
        Thread starter = new Thread(http::start);
        starter.setDaemon(true);
        starter.start();
        try
        {
            starter.join();
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
        }
    }

    private void handle(HttpExchange ex) throws IOException
    {
        try
        {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getRawPath();
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("/ps/"))
            {
                api(ex, method, path.substring(4), body);
            }
            else if (path.startsWith("/" + BUCKET + "/") && method.equals("PUT"))
            {
                objects.put(path, body);
                ex.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
                ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.ROOT));
                send(ex, HttpURLConnection.HTTP_OK, null, new byte[0]);
            }
            else if (path.startsWith("/" + BUCKET + "/") && objects.containsKey(path))
            {
                // Every stored object is served back as image/jpeg, whatever Content-Type its PUT
                // carried, whereas Aliyun OSS returns the Content-Type stored with the object.
                send(ex, HttpURLConnection.HTTP_OK, "image/jpeg", objects.get(path));
            }
            else if (path.startsWith("/pic/"))
            {
                send(ex, HttpURLConnection.HTTP_OK, "image/png", PICTURE);
            }
            else if (path.equals("/fir/latest"))
            {
                send(ex, HttpURLConnection.HTTP_OK, "application/json;charset=UTF-8", School.GSON.toJson(school.appVersion()).getBytes(StandardCharsets.UTF_8));
            }
            else if (path.matches("/news/\\d+\\.html") && school.news(School.intOf(path.replaceAll("\\D", ""), -1)) != null)
            {
                send(ex, HttpURLConnection.HTTP_OK, "text/html;charset=UTF-8", newsPage(school.news(School.intOf(path.replaceAll("\\D", ""), -1))));
            }
            else
            {
                // A GET for an object that was never stored falls through to this plain-text 404,
                // while Aliyun OSS answers a missing key with an XML NoSuchKey error body.
                send(ex, HttpURLConnection.HTTP_NOT_FOUND, "text/plain;charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            send(ex, HttpURLConnection.HTTP_OK, "application/json;charset=UTF-8", envelope(School.err(500, "服务器错误: " + e)));
        }
        finally
        {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String method, String rawPath, byte[] body) throws IOException
    {
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded"))
        {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        String[] segments = rawPath.split("/");
        for (int i = 0; i < segments.length; i++)
        {
            segments[i] = URLDecoder.decode(segments[i].replace("+", "%2B"), "UTF-8");
        }
        send(ex, HttpURLConnection.HTTP_OK, "application/json;charset=UTF-8", envelope(school.api(method, segments, params)));
    }

    private static byte[] envelope(School.Reply r)
    {
        JsonObject o = new JsonObject();
        o.addProperty("code", r.code);
        o.addProperty("msg", r.msg);
        o.add("data", r.data);
        o.addProperty("id", r.id);
        return new GsonBuilder().serializeNulls().create().toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] newsPage(School.News n)
    {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + n.title + "</title></head><body>"
                + "<h1>" + n.title + "</h1><p>" + new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(n.createdate))
                + "</p><p>" + n.subtitle + "</p></body></html>";
        return html.getBytes(StandardCharsets.UTF_8);
    }

    private static void parseForm(String s, Map<String, String> into) throws UnsupportedEncodingException
    {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&"))
        {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] bytes) throws IOException
    {
        if (contentType != null) ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0)
        {
            try (OutputStream out = ex.getResponseBody())
            {
                out.write(bytes);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static String md5(byte[] bytes) throws Exception
    {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) hex.append(String.format("%02X", b));
        return hex.toString();
    }
}

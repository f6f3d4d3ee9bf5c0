/*
 * Serves the app's test requests over plain HTTP and HTTPS through one shared handler. start reads
 * panel.json and the placeholder picture into the static fields that answer depends on, builds a
 * TLS context from the key store whose path and password come from system properties, and then
 * binds both servers. answer splits the raw query into decoded pairs and routes by path suffix:
 * pictures; player_api.php by its action parameter; apiseries.php by series_id; anything else is a
 * stream path checked against the streams list. A request that ends with no body gets a 404, and
 * JSON answers go through the adapter that writes whole doubles as longs.
 */
package com.app.zplus.panel;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okio.Okio;

/**
 * Stand-in for the provider's panel server, which can't be had: answers the app's player_api.php,
 * apiseries.php, stream and picture requests on 127.0.0.1 ports 80 and 443 from data/panel.json.
 * Its account check always refuses: "code invalid" for an unknown user, "Expired" for a listed one.
 * HTTPS uses the key in the trust store named by javax.net.ssl.trustStore (made by the build).
 */
public class PanelServer {

    private static final JsonAdapter<Object> JSON = new Moshi.Builder()
            .add(Double.class, new JsonAdapter<Double>() {
                @Override
                public Double fromJson(JsonReader reader) throws IOException {
                    return reader.nextDouble();
                }

                @Override
                public void toJson(JsonWriter writer, Double value) throws IOException {
                    // ids stay whole numbers
                    if (value % 1 == 0) writer.value(value.longValue());
                    else writer.value(value);
                }
            }).build().adapter(Object.class);
    private static Map<String, Object> data;
    private static byte[] picture;
    private static final byte[] STREAM = new byte[188];

    public static void main(String[] args) throws Exception {
        start();
    }

    /** Starts once per JVM (the flag is a system property, seen by every class loader). */
    @SuppressWarnings("unchecked")
    public static synchronized void start() throws Exception {
        if (System.getProperty("panel.started") != null) return;
        data = (Map<String, Object>) JSON.fromJson(Okio.buffer(Okio.source(resource("panel.json"))));
        picture = Okio.buffer(Okio.source(resource("placeholder.png"))).readByteArray();
        // one MPEG-TS null packet
        Arrays.fill(STREAM, (byte) 0xFF);
        STREAM[0] = 0x47;
        STREAM[1] = 0x1F;
        STREAM[3] = 0x10;

        char[] pass = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keys.load(in, pass);
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, pass);
        SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
        tls.init(factory.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        for (HttpServer server : new HttpServer[]{HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0), https}) {
            server.createContext("/", PanelServer::answer);
            server.start();
        }
        System.setProperty("panel.started", "true");
    }

    private static InputStream resource(String name) {
        return PanelServer.class.getResourceAsStream("/panel/" + name);
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", "UTF-8"));
        }
        if (path.endsWith(".png") || path.endsWith(".jpg")) {
            send(exchange, 200, "image/png", picture);
            return;
        }
        String action = query.get("action");
        Object body = null;
        if (path.endsWith("/player_api.php")) {
            body = action == null ? account(query.get("username"), query.get("password"))
                    : action.equals("get_simple_data_table") ? epg(query.get("stream_id"))
                    : action.equals("get_vod_info") ? info(query.get("vod_id"))
                    : data.get(action) instanceof List ? data.get(action) : null;
        } else if (path.endsWith("/apiseries.php")) {
            body = section("episodes").getOrDefault(query.get("series_id"), Collections.emptyList());
        } else {
            // live/<user>/<pass>/<id>.ts, movie/<user>/<pass>/<id>.<ext>, series/<id>.<ext>
            String[] parts = path.substring(1).split("/");
            if (((List<?>) data.get("streams")).contains(parts[0] + "/" + parts[parts.length - 1])) {
                send(exchange, 200, "video/mp2t", STREAM);
                return;
            }
        }
        if (body == null) send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        else send(exchange, 200, "application/json", JSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> section(String name) {
        return (Map<String, Object>) data.get(name);
    }

    /** The licence check: never "Active", never a url. */
    @SuppressWarnings("unchecked")
    private static Object account(String user, String pass) {
        for (Map<String, Object> account : (List<Map<String, Object>>) data.get("accounts")) {
            if (account.get("username").equals(user) && account.get("password").equals(pass)) {
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("status", "Expired");
                if (account.containsKey("exp_date")) info.put("exp_date", account.get("exp_date"));
                return Collections.singletonMap("user_info", info);
            }
        }
        return Collections.singletonMap("status", "code invalid");
    }

    /** The channel's programme guide, title and description base64 as the protocol sends them. */
    @SuppressWarnings("unchecked")
    private static Object epg(String streamId) {
        List<Map<String, Object>> listings = new ArrayList<>();
        for (Map<String, Object> entry : (List<Map<String, Object>>) section("get_simple_data_table")
                .getOrDefault(streamId, Collections.emptyList())) {
            Map<String, Object> listing = new LinkedHashMap<>(entry);
            for (String key : new String[]{"title", "description"}) {
                listing.put(key, Base64.getEncoder().encodeToString(
                        ((String) entry.get(key)).getBytes(StandardCharsets.UTF_8)));
            }
            listings.add(listing);
        }
        return Collections.singletonMap("epg_listings", listings);
    }

    @SuppressWarnings("unchecked")
    private static Object info(String vodId) {
        Map<String, Object> info = (Map<String, Object>) section("get_vod_info").get(vodId);
        if (info == null) return null;
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("info", info);
        answer.put("movie_data", Collections.singletonMap("name", info.get("name")));
        return answer;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}

package api;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's API server (HTTPClient.RemoteService), for runs and tests on this
 * machine only. It answers intro_video.php, quotes.php, quiz.php, pre_made_videos.php and auth.php
 * from stubs/api/data.json, each answer computed from the request's fields. In the data, a quote's
 * date is given in days before today, and "{base}" stands for this server's own address. Every
 * thumbnail path (/thumbs/...) gets the one placeholder image stubs/api/thumb.png.
 */
public class ApiServer {

    private final JsonObject data;
    private final byte[] thumbnail;

    private ApiServer(String base) throws IOException {
        String json = new String(Files.readAllBytes(Paths.get("stubs/api/data.json")), StandardCharsets.UTF_8);
        data = new Gson().fromJson(json.replace("{base}", base), JsonObject.class);
        thumbnail = Files.readAllBytes(Paths.get("stubs/api/thumb.png"));
    }

    /**
     * Starts the server once on a free port of this machine and points the app at it through the
     * system property "mm.api"; returns that address.
     */
    public static synchronized String start() throws IOException {
        String base = System.getProperty("mm.api");
        if (base == null) {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            base = "http://127.0.0.1:" + server.getAddress().getPort();
            ApiServer api = new ApiServer(base);
            server.createContext("/", api::handle);
            server.start();
            System.setProperty("mm.api", base);
        }
        return base;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), fields);
        parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), fields);
        String path = exchange.getRequestURI().getPath();
        JsonElement answer = path.endsWith("/intro_video.php") ? byLanguage("intro", fields)
                : path.endsWith("/quotes.php") ? quotes(fields)
                : path.endsWith("/quiz.php") ? byLanguage("quiz", fields)
                : path.endsWith("/pre_made_videos.php") ? byLanguage("pre_made_videos", fields)
                : path.endsWith("/auth.php") ? auth(fields)
                : null;
        boolean thumb = path.startsWith("/thumbs/");
        byte[] body = thumb ? thumbnail
                : (answer == null ? "" : answer.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", thumb ? "image/png" : "application/json");
        exchange.sendResponseHeaders(thumb || answer != null ? 200 : 404, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String form, Map<String, String> fields) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            fields.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }

    /** The entry of the request's language, or an empty list where the data has none. */
    private JsonElement byLanguage(String section, Map<String, String> fields) {
        JsonElement entry = data.getAsJsonObject(section).get(fields.getOrDefault("lang", ""));
        return entry == null ? new JsonArray() : entry;
    }

    /** The quotes of the language code ("1" or "2") for the date "yyyy-M-d". */
    private JsonArray quotes(Map<String, String> fields) {
        String[] date = fields.getOrDefault("date", "").split("-");
        JsonArray found = new JsonArray();
        if (date.length != 3) {
            return found;
        }
        LocalDate day = LocalDate.of(Integer.parseInt(date[0]), Integer.parseInt(date[1]), Integer.parseInt(date[2]));
        long daysAgo = ChronoUnit.DAYS.between(day, LocalDate.now());
        for (JsonElement element : data.getAsJsonArray("quotes")) {
            JsonObject quote = element.getAsJsonObject();
            if (quote.get("days_ago").getAsLong() == daysAgo && quote.get("lang").getAsString().equals(fields.get("lang"))) {
                found.add(quote);
            }
        }
        return found;
    }

    /**
     * With an email and password: the login answer of that user, or success 0. With a token: that
     * user's own videos, or success 0.
     */
    private JsonObject auth(Map<String, String> fields) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", 0);
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (fields.containsKey("token")) {
                if (user.get("token").getAsString().equals(fields.get("token"))) {
                    answer.addProperty("success", 1);
                    answer.addProperty("action", "videos");
                    JsonObject own = new JsonObject();
                    own.add("list", user.get("videos"));
                    answer.add("creation_kit", own);
                }
            } else if (user.get("email").getAsString().equals(fields.get("email"))
                    && user.get("password").getAsString().equals(fields.get("password"))) {
                JsonObject account = user.deepCopy();
                account.remove("password");
                account.remove("videos");
                JsonObject loginData = new JsonObject();
                loginData.add("creation_kit", account);
                answer.addProperty("success", 1);
                answer.add("data", loginData);
            }
        }
        return answer;
    }
}

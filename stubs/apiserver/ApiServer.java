/*
 * Stand-in for the app's JSON API, which can't be had here. It answers the seven /json/*.php paths
 * of belrelia.bni.internet.GetApiMethods as {"status": [...]}, worked out from the data file
 * (api.json beside this folder) and the query, and serves the pictures that the data names from
 * images/ beside it.
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class ApiServer {
    public static final int PORT = 8642;

    private final HttpServer server;
    private final JsonObject data;
    private final Path imageFolder;

    public ApiServer(Path dataFile, int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        imageFolder = dataFile.toAbsolutePath().getParent().resolve("images");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/images/";
        JsonArray status;
        switch (path) {
            case "/json/category_list.php":
                status = data.getAsJsonArray("categories");
                break;
            case "/json/member_list.php":
                status = memberList(query.get("category_id"), base);
                break;
            case "/json/member_details.php":
                status = memberDetails(query.get("user_id"), base);
                break;
            case "/json/training_list.php":
                status = data.getAsJsonArray("trainings");
                break;
            case "/json/speakers.php":
                status = page(data.getAsJsonArray("speakers"), query, base);
                break;
            case "/json/gallery.php":
                status = page(data.getAsJsonArray("gallery"), query, base);
                break;
            case "/json/news.php":
                status = page(data.getAsJsonArray("news"), query, base);
                break;
            default:
                sendImage(exchange, path);
                return;
        }
        JsonObject answer = new JsonObject();
        answer.add("status", status);
        send(exchange, 200, "application/json", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    /** The members of one category, with the keys the member grid reads. */
    private JsonArray memberList(String categoryId, String base) {
        JsonArray members = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("members")) {
            JsonObject member = element.getAsJsonObject();
            if (text(member, "category_id").equals(categoryId)) {
                JsonObject item = new JsonObject();
                item.addProperty("user_id", text(member, "user_id"));
                item.addProperty("user_name", text(member, "display_name"));
                item.addProperty("profession", text(member, "profession"));
                item.addProperty("image", base + text(member, "profile_image"));
                members.add(item);
            }
        }
        return members;
    }

    /** One member's details with the name of the category, as a one-item list; none if unknown. */
    private JsonArray memberDetails(String userId, String base) {
        JsonArray details = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("members")) {
            JsonObject member = copy(element.getAsJsonObject());
            if (text(member, "user_id").equals(userId)) {
                member.addProperty("profile_image", base + text(member, "profile_image"));
                for (JsonElement category : data.getAsJsonArray("categories")) {
                    if (text(category.getAsJsonObject(), "id").equals(text(member, "category_id"))) {
                        member.addProperty("category_name", text(category.getAsJsonObject(), "category_name"));
                    }
                }
                details.add(member);
            }
        }
        return details;
    }

    /** At most "end" items from offset "start"; a picture name becomes its address here. */
    private JsonArray page(JsonArray items, Map<String, String> query, String base) {
        int start = Integer.parseInt(query.getOrDefault("start", "0"));
        int count = Integer.parseInt(query.getOrDefault("end", "5"));
        JsonArray page = new JsonArray();
        for (int i = Math.max(start, 0); i < items.size() && i < start + count; i++) {
            JsonObject item = copy(items.get(i).getAsJsonObject());
            if (item.has("image")) {
                item.addProperty("image", base + text(item, "image"));
            }
            page.add(item);
        }
        return page;
    }

    private void sendImage(HttpExchange exchange, String path) throws IOException {
        Path file = imageFolder.resolve(path.substring(path.lastIndexOf('/') + 1));
        if (path.startsWith("/images/") && Files.isRegularFile(file)) {
            send(exchange, 200, "image/png", Files.readAllBytes(file));
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static JsonObject copy(JsonObject object) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            copy.add(entry.getKey(), entry.getValue());
        }
        return copy;
    }

    private static String text(JsonObject object, String key) {
        return object.has(key) ? object.get(key).getAsString() : "";
    }

    private static Map<String, String> query(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
                }
            }
        }
        return query;
    }
}

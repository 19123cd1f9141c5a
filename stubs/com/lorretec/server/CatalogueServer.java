package com.lorretec.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.IntFunction;
import java.util.function.Predicate;

/**
 * Stands in for the remote catalogue api_url names: an HTTP server on a free localhost port
 * answering from stubs/catalogue.json ("{host}" there becomes its address). routes maps a
 * request's "ac" (else its path) to its answer from the query; no route or answer is a 404.
 */
public class CatalogueServer {
    public static final int PAGE_SIZE = 4;
    public final Map<String, Function<Map<String, String>, Object>> routes = new HashMap<>();
    public final JsonObject data;
    private final HttpServer http;

    public static CatalogueServer start() throws IOException {
        return new CatalogueServer();
    }

    private CatalogueServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        data = JsonParser.parseString(Files.readString(Path.of("stubs/catalogue.json")).replace("{host}", url())).getAsJsonObject();
        routes.put("class", q -> "{\"class\":" + data.get("class") + "}");
        routes.put("list", this::list);
        routes.put("detail", q -> "{\"list\":" + videos(v -> ("," + q.get("ids") + ",").contains("," + v.get("vod_id").getAsString() + ",")) + "}");
        routes.put("/parse", this::parse);
        // source houses and a house's (h) lines: name and url; line j of house h is the catalogue at h/j/
        routes.put("houses", q -> places(data.getAsJsonArray("houses"), i -> url() + "?ac=lines&h=" + i));
        routes.put("lines", q -> places(data.getAsJsonArray("houses").get(Integer.parseInt(q.get("h"))).getAsJsonObject().getAsJsonArray("lines"), j -> url() + q.get("h") + "/" + j + "/"));
        http.createContext("/", this::handle);
        http.start();
    }

    public String url() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** One page of a category, or of a folder: t is its vod_id. */
    private String list(Map<String, String> q) {
        JsonArray all = videos(v -> v.get("type_id").getAsString().equals(q.get("t")));
        int page = Integer.parseInt(q.getOrDefault("pg", "1"));
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) list.add(all.get(i));
        return "{\"page\":" + page + ",\"pagecount\":" + Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE) + ",\"list\":" + list + "}";
    }

    /** The parse service: a page address {host}page/ID.html resolves to video ID's first episode. */
    private String parse(Map<String, String> q) {
        String id = q.getOrDefault("url", "").replaceAll(".*/page/(.*)\\.html", "$1");
        JsonArray found = videos(v -> v.get("vod_id").getAsString().equals(id));
        if (found.isEmpty()) return null;
        String media = found.get(0).getAsJsonObject().get("vod_play_url").getAsString().replaceAll("^[^$]*\\$([^#]*).*", "$1");
        return "{\"url\":\"" + media + "\",\"header\":{\"User-Agent\":\"Mozilla/5.0\",\"Referer\":\"" + q.get("url") + "\"}}";
    }

    /** Each one's name (itself, or its "name") with the url made from its index. */
    private static JsonArray places(JsonArray all, IntFunction<String> url) {
        JsonArray found = new JsonArray();
        for (int i = 0; i < all.size(); i++) {
            JsonElement e = all.get(i);
            JsonObject place = new JsonObject();
            place.add("name", e.isJsonObject() ? e.getAsJsonObject().get("name") : e);
            place.addProperty("url", url.apply(i));
            found.add(place);
        }
        return found;
    }

    private JsonArray videos(Predicate<JsonObject> filter) {
        JsonArray found = new JsonArray();
        for (JsonElement v : data.getAsJsonArray("list")) if (filter.test(v.getAsJsonObject())) found.add(v);
        return found;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> q = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            q.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", StandardCharsets.UTF_8));
        }
        Function<Map<String, String>, Object> route = routes.get(q.getOrDefault("ac", exchange.getRequestURI().getPath()));
        Object answer = route == null ? null : route.apply(q);
        byte[] body = String.valueOf(answer).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}

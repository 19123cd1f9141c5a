package com.lorretec.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stands in for an Alist drive: api/fs/list and api/fs/get (POSTed JSON with path and password)
 * over a local folder, answered in that API's JSON on a free localhost port. A wrong password
 * is code 403, a missing file 500; an empty folder lists a null content.
 */
public class DriveServer {
    public final File root;
    public final String password;
    private final HttpServer http;

    public DriveServer(File root, String password) throws IOException {
        this.root = root;
        this.password = password;
        http = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        http.createContext("/api/fs/", this::handle);
        http.start();
    }

    public String url() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private JsonObject describe(File file, String path) {
        JsonObject item = new JsonObject();
        item.addProperty("name", file.getName());
        item.addProperty("is_dir", file.isDirectory());
        item.addProperty("modified", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX").format(new Date(file.lastModified())));
        // Only folders (1) and these video extensions (2) get a type here, with every other file
        // 0, whereas Alist also gives audio, text and image files their own types.
        item.addProperty("type", file.isDirectory() ? 1 : file.getName().matches(".*\\.(mp4|mkv|avi|ts|flv)") ? 2 : 0);
        if (path != null) item.addProperty("raw_url", url() + "d" + path);
        return item;
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject request = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        String path = request.get("path").getAsString();
        File file = new File(root, path);
        JsonObject answer = new JsonObject();
        if (!password.equals(request.get("password").getAsString())) {
            answer.addProperty("code", 403);
            answer.addProperty("message", "password is incorrect");
        } else if (!file.exists()) {
            answer.addProperty("code", 500);
            answer.addProperty("message", "object not found");
        } else if (exchange.getRequestURI().getPath().endsWith("/get")) {
            answer.addProperty("code", 200);
            answer.add("data", describe(file, path));
        } else {
            JsonArray content = new JsonArray();
            for (File child : file.listFiles()) content.add(describe(child, null));
            JsonObject data = new JsonObject();
            data.add("content", content.isEmpty() ? null : content);
            answer.addProperty("code", 200);
            answer.add("data", data);
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}

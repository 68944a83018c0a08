/*
 * Stand-in for the app's backend (the API server behind the base URL and the OSS object store), which can't be had
 * here. It listens on loopback, answers each API path from the JSON file stubs/api/<path>.json (the app's real
 * response shape; an answer for one parameter value, such as an id or a status, stands in <path>.<name>=<value>.json), takes OSS object uploads (PUT) and keeps their bytes, and keeps every request it received so
 * that a run can show what the app sent.
 */
package com.zenlevel.xu.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ApiStandIn {

    /** One request as the stand-in received it. */
    public static final class Call {
        public final String method;
        public final String path;
        /** Query and form fields, decoded. */
        public final Map<String, String> params;
        public final byte[] body;

        Call(String method, String path, Map<String, String> params, byte[] body) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.body = body;
        }

        public String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }

        @Override
        public String toString() {
            return method + " " + path + " " + (params.isEmpty() ? bodyText() : params.toString());
        }
    }

    private final File root;
    private final List<Call> calls = Collections.synchronizedList(new ArrayList<Call>());
    private final Map<String, byte[]> objects = Collections.synchronizedMap(new LinkedHashMap<String, byte[]>());
    private HttpServer server;

    /** @param root the folder of the JSON answers (stubs/api) */
    public ApiStandIn(File root) {
        this.root = root;
    }

    public ApiStandIn start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL of the API (the app's setting xu.api.base). */
    public String baseUrl() {
        return origin() + "/v1/";
    }

    /**
     * The OSS endpoint (the app's setting xu.oss.endpoint). A host name: the OSS client takes it for a bucket's own
     * domain and PUTs each object to /<key> (it drops a path given with the endpoint, and for an IP address it wants a
     * Host header setting that the app doesn't make).
     */
    public String ossEndpoint() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    private String origin() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Points the app's settings at this stand-in. */
    public ApiStandIn setAppProperties() {
        System.setProperty("xu.api.base", baseUrl());
        System.setProperty("xu.oss.endpoint", ossEndpoint());
        System.setProperty("xu.pay.sign", baseUrl() + "pay/sign/wechat");
        return this;
    }

    public List<Call> calls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    /** The last request to an API path such as "user/info", or null. */
    public Call last(String path) {
        List<Call> all = calls();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).path.equals(path)) {
                return all.get(i);
            }
        }
        return null;
    }

    /** The objects uploaded to OSS, by "bucket/object key". */
    public Map<String, byte[]> objects() {
        synchronized (objects) {
            return new LinkedHashMap<>(objects);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        String rawPath = exchange.getRequestURI().getPath();
        String path = rawPath.startsWith("/v1/") ? rawPath.substring(4) : rawPath.substring(1);
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        calls.add(new Call(exchange.getRequestMethod(), path, params, body));

        if ("PUT".equals(exchange.getRequestMethod())) {
            // OSS object upload: PUT /<key> (the API itself takes only GET and POST)
            objects.put(objectName(path), body);
            exchange.getResponseHeaders().add("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(body)) + "\"");
            exchange.getResponseHeaders().add("x-oss-request-id", String.valueOf(calls.size()));
            send(exchange, 200, new byte[0], null);
            return;
        }
        File answer = answerFile(path, params);
        if (answer == null) {
            send(exchange, 404, ("{\"code\":404,\"msg\":\"no answer for " + path + "\"}").getBytes(StandardCharsets.UTF_8),
                    "application/json;charset=utf-8");
            return;
        }
        send(exchange, 200, Files.readAllBytes(answer.toPath()), "application/json;charset=utf-8");
    }

    /**
     * stubs/api/<path>.<name>=<value>.json for the first request parameter that has one (an id, a status), else
     * stubs/api/<path>.json; a list path may have a page of its own, <path>.p<page>.json.
     */
    private File answerFile(String path, Map<String, String> params) {
        if (path.contains("..")) {
            return null;
        }
        String page = params.get("page");
        for (Map.Entry<String, String> param : params.entrySet()) {
            String base = path + "." + param.getKey() + "=" + param.getValue();
            File paged = new File(root, base + ".p" + page + ".json");
            if (page != null && paged.isFile()) {
                return paged;
            }
            File file = new File(root, base + ".json");
            if (file.isFile() && !param.getKey().equals("page")) {
                return file;
            }
        }
        if (page != null) {
            File paged = new File(root, path + ".p" + page + ".json");
            if (paged.isFile()) {
                return paged;
            }
        }
        File file = new File(root, path + ".json");
        return file.isFile() ? file : null;
    }

    /** "bucket/key": the resource "/bucket/key" that ends the text the app last had signed for this key (common/oss). */
    private String objectName(String key) {
        List<Call> all = calls();
        for (int i = all.size() - 1; i >= 0; i--) {
            String signed = all.get(i).path.equals("common/oss") ? all.get(i).params.get("content") : null;
            if (signed != null && signed.endsWith("/" + key)) {
                return signed.substring(signed.lastIndexOf('\n') + 2);
            }
        }
        return key;
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes, String type) throws IOException {
        if (type != null) {
            exchange.getResponseHeaders().add("Content-Type", type);
        }
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parseForm(String form, Map<String, String> into) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}

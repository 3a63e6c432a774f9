/*
 * Stand-in for the mod's users web worker: an HTTP server on 127.0.0.1. POST /register with
 * {"uuid":"..."} adds that UUID; GET / answers 200 with the JSON array of the registered UUIDs.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class UsersWorker {

    public final Set<String> uuids = ConcurrentHashMap.newKeySet();
    private final HttpServer server;

    public UsersWorker() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
        int status = 404;
        String out = "";
        if (method.equals("POST") && path.equals("/register")) {
            try {
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                uuids.add(UUID.fromString(JsonParser.parseString(body).getAsJsonObject().get("uuid").getAsString()).toString());
                status = 200;
            } catch (RuntimeException e) {
                status = 400;
            }
        } else if (method.equals("GET") && path.equals("/")) {
            out = new Gson().toJson(uuids);
            status = 200;
        }
        byte[] b = out.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        ex.getResponseBody().write(b);
        ex.close();
    }
}

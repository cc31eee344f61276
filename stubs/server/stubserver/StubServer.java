package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stand-in for the two servers the app talks to, on 127.0.0.1, serving JSON files from a folder:
 * GET /.json answers feed.json (the live feed, in the realtime database's REST form), and
 * POST /v1/init/APPKEY answers config/APPKEY.json (the ad config server) when the request has the
 * sdk-version header and a JSON body. Anything else is 404, a bad config request 400.
 */
public final class StubServer {
    private final HttpServer server;

    public StubServer(Path folder, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", exchange -> answer(exchange, folder));
        server.start();
    }

    private static void answer(HttpExchange exchange, Path folder) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Path file = null;
        int status = 404;
        if (method.equals("GET") && path.equals("/.json")) {
            file = folder.resolve("feed.json");
        } else if (method.equals("POST") && path.matches("/v1/init/[\\w-]+")) {
            boolean json = body.trim().startsWith("{") && body.contains("\"sdk_version\"");
            if (exchange.getRequestHeaders().getFirst("sdk-version") != null && json) {
                file = folder.resolve("config").resolve(path.substring("/v1/init/".length()) + ".json");
            } else {
                status = 400;
            }
        }
        byte[] answer = file != null && Files.isRegularFile(file) ? Files.readAllBytes(file) : new byte[0];
        if (answer.length > 0) {
            status = 200;
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(status, answer.length > 0 ? answer.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }
}

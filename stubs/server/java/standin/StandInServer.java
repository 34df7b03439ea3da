package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's server (which cannot be had): HTTPS on 127.0.0.1:443 and the socket.io chat on
 * 127.0.0.1:9092, both working on one in-memory Store seeded from seed.json. The app reaches them as
 * service.example / www.service.example / chat.example through -Djdk.net.hosts.file=stubs/hosts. HTTPS uses the
 * JVM's default key store, which pom.xml points (with the trust store) at the certificate the build makes.
 * Every endpoint is one Handler in the routes map, keyed by its path without the leading slash.
 */
public class StandInServer {

    private static StandInServer running;

    final Store store;
    final Map<String, Handler> routes = new LinkedHashMap<>();
    final FileHandlers files;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    StandInServer(Store store) throws IOException {
        this.store = store;
        new AccountHandlers(store).register(routes);
        new BrowseHandlers(store).register(routes);
        new TopicHandlers(store).register(routes);
        new LiveRoomHandlers(store).register(routes);
        new GuildHandlers(store).register(routes);
        files = new FileHandlers(store);
        files.register(routes);
    }

    /** Starts both servers once per JVM. */
    public static synchronized void start() throws Exception {
        if (running != null) {
            return;
        }
        StandInServer server = new StandInServer(Store.load());
        new ChatServer(server.store).start();
        HttpsServer http = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        SSLContext tls = SSLContext.getDefault();
        http.setHttpsConfigurator(new HttpsConfigurator(tls));
        // the JDK's TLS classes set themselves up once per JVM from the first security provider: do it now,
        // before Robolectric puts Conscrypt first (Conscrypt cannot set them up)
        tls.createSSLEngine();
        http.createContext("/", server::serve);
        http.start();
        running = server;
        System.out.println("[stand-in] https on 127.0.0.1:443, chat on 127.0.0.1:9092, " + server.routes.size() + " endpoints");
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            // the app writes some URLs with a double slash (https://www.service.example//platform/...), which
            // java.net.URI would take for an authority: the path is read from the request line as sent
            String target = exchange.getRequestURI().toString().split("\\?")[0];
            String path = URLDecoder.decode(target, "UTF-8").replaceAll("/+", "/").replaceFirst("^/", "");
            Handler handler = routes.get(path);
            byte[] file = handler == null && exchange.getRequestMethod().equals("GET") ? files.find(path) : null;
            if (handler != null) {
                Request request = read(exchange);
                Object answer;
                synchronized (store) {
                    answer = handler.handle(request);
                }
                System.out.println("[stand-in] " + path + " " + request.params);
                send(exchange, 200, "application/json; charset=UTF-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
            } else if (file != null) {
                send(exchange, 200, FileHandlers.contentType(path), file);
            } else {
                send(exchange, 404, "application/json; charset=UTF-8",
                        gson.toJson(Json.obj("error", "no such endpoint: " + path)).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "application/json; charset=UTF-8",
                    gson.toJson(Json.obj("error", String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** form fields from the query and the body (url-encoded or multipart) */
    private Request read(HttpExchange exchange) throws IOException {
        Request request = new Request();
        parseForm(exchange.getRequestURI().getRawQuery(), request);
        byte[] body = readAll(exchange.getRequestBody());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            FileHandlers.parseMultipart(body, contentType, request);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), request);
        }
        return request;
    }

    private static void parseForm(String form, Request request) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            request.params.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}

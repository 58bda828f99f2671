// Stand-in for the maker's app server (not reachable here). Answers api.php?request_for=details&app_package=P
// with the apps of stubs/apps.tsv (package, name, icon) other than P, and serves their icons from stubs/icons.
// Start: java stubs/server/AppServer.java (listens on 127.0.0.1:80; stubs/hosts points the app's host name at it).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class AppServer {
    public static void main(String[] args) throws IOException {
        start();
    }

    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/api.php", exchange -> {
            String query = "&" + exchange.getRequestURI().getQuery() + "&";
            StringBuilder json = new StringBuilder("{");
            int n = 0;
            for (String line : Files.readAllLines(Path.of("stubs/apps.tsv"))) {
                String[] app = line.split("\t");
                if (!query.contains("&app_package=" + app[0] + "&")) {
                    json.append(n == 0 ? "" : ",").append(String.format("\"%d\":{\"app_icon\":\"http://apps.example/icons/%s\","
                            + "\"app_name\":\"%s\",\"app_package\":\"%s\"}", n++, app[2], app[1], app[0]));
                }
            }
            send(exchange, json.append("}").toString().getBytes());
        });
        server.createContext("/icons/", exchange ->
                send(exchange, Files.readAllBytes(Path.of("stubs/icons", Path.of(exchange.getRequestURI().getPath()).getFileName().toString()))));
        server.start();
        return server;
    }

    public static void send(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}

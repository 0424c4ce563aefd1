// Stand-in for QuiptMC's QuiptServer: an HTTP server on loopback that routes paths to handlers.
package com.quiptmc.core.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class QuiptServer {
    private final HttpServer http;
    private final Map<String, HttpHandler> routes = new ConcurrentHashMap<>();

    public QuiptServer(int port) {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        http.createContext("/", this::route);
        http.start();
    }

    public QuiptServer handler() {
        return this;
    }

    /** Sends the requests under each path ("tiltify/*": all under /tiltify/) to the handler named. */
    public void handle(String name, HttpHandler handler, String... paths) {
        for (String path : paths) routes.put("/" + path.replace("*", ""), handler);
    }

    private void route(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        for (Map.Entry<String, HttpHandler> route : routes.entrySet()) {
            if (path.startsWith(route.getKey())) {
                route.getValue().handle(exchange);
                return;
            }
        }
        exchange.sendResponseHeaders(404, -1);
        exchange.close();
    }

    public InetSocketAddress address() {
        return http.getAddress();
    }

    public void stop() {
        http.stop(0);
    }
}

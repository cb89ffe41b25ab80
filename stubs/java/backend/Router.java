// Part of the stand-in for the app's backend server that can't be had: maps each path to its handler and writes the JSON reply.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

final class Router {

    interface Handler {
        Reply handle(Req q);
    }

    private final Map<String, Handler> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Store store;

    Router(Store store) {
        this.store = store;
    }

    void on(String path, Handler h) {
        routes.put(path, h);
    }

    /** Serves a path whether or not it starts with slashes. */
    void dispatch(HttpExchange ex) throws IOException {
        int status = 200;
        Reply reply;
        try {
            java.net.URI uri = ex.getRequestURI();
            String path = ((uri.getScheme() == null && uri.getAuthority() != null ? uri.getAuthority() : "") + uri.getPath()).replaceFirst("^/+", "");
            Handler h = routes.get(path);
            if (h == null) {
                status = 404;
                reply = Reply.fail("没有这个接口: " + path);
            } else {
                Req q = new Req(ex);
                synchronized (store) {
                    reply = h.handle(q);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.fail("服务器错误: " + e);
        }
        byte[] body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}

// Part of the stand-in for the app's backend server that can't be had: the H5 pages that the app's links open (押金说明, 用户协议), made from the pages in data.json.
package backend;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

final class H5Pages {
    private H5Pages() {
    }

    /** Serves each page of data.json's "pages" as HTML at app/home/ and its name. */
    static void register(HttpServer http, Store s) {
        for (String name : s.refObj("pages").keySet()) {
            http.createContext("/app/home/" + name, ex -> {
                StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">");
                synchronized (s) {
                    Rec page = (Rec) s.refObj("pages").get(name);
                    html.append("<title>").append(page.s("title")).append("</title></head><body><h3>").append(page.s("title")).append("</h3>");
                    for (Object p : (List<?>) page.get("text")) html.append("<p>").append(p).append("</p>");
                }
                byte[] body = html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "text/html;charset=UTF-8");
                ex.sendResponseHeaders(200, body.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(body);
                }
            });
        }
    }
}

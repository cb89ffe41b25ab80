// Part of the stand-in for the app's backend server that can't be had: its image host. PUT image/<name> keeps the
// picture the app uploads and answers its address; GET image/<name> serves it, or a placeholder picture shipped with
// the reference data (backend/image/).
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

final class ImageHost {
    private final Store store;

    ImageHost(Store store) {
        this.store = store;
    }

    void handle(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().replaceFirst("^/+image/", "");
        byte[] body;
        String type = URLConnection.guessContentTypeFromName(name);
        if ("PUT".equalsIgnoreCase(ex.getRequestMethod())) {
            byte[] image = read(ex.getRequestBody());
            synchronized (store) {
                store.images.put(name, image);
            }
            body = ("http://" + ex.getRequestHeaders().getFirst("Host") + "/image/" + name).getBytes(StandardCharsets.UTF_8);
            type = "text/plain;charset=UTF-8";
        } else {
            synchronized (store) {
                body = store.images.get(name);
            }
            if (body == null && !name.contains("/")) {
                try (InputStream in = ImageHost.class.getResourceAsStream("/backend/image/" + name)) {
                    body = in == null ? null : read(in);
                }
            }
        }
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (body != null) out.write(body);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}

// Part of the stand-in for the app's backend server that can't be had: the parameters of one request (query string, and a form body on POST).
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Req {
    private final Map<String, String> params = new LinkedHashMap<>();
    private final String host;

    Req(HttpExchange ex) throws IOException {
        host = ex.getRequestHeaders().getFirst("Host");
        parse(ex.getRequestURI().getRawQuery());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if ("POST".equalsIgnoreCase(ex.getRequestMethod()) && type != null && type.contains("application/x-www-form-urlencoded")) {
            parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
        }
    }

    private void parse(String raw) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            params.putIfAbsent(k, v);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** The address of one of this server's paths, as the client reached the server. */
    public String url(String path) {
        return "http://" + host + "/" + path;
    }

    public boolean has(String k) {
        String v = params.get(k);
        return v != null && !v.trim().isEmpty();
    }

    public String s(String k) {
        String v = params.get(k);
        return v == null ? "" : v.trim();
    }

    public int i(String k) {
        return Util.toInt(params.get(k));
    }

    public double d(String k) {
        return Util.toDouble(params.get(k));
    }

    public List<Integer> ids(String k) {
        return Util.ids(params.get(k));
    }

    public int page() {
        return Math.max(1, i("pageNumber"));
    }

    public int size() {
        int n = i("pageSize");
        return n > 0 ? n : 10;
    }

    /** Copies the parameters named prefix.x into a record under x, e.g. task.areas to areas. */
    public Rec fields(String prefix) {
        Rec r = new Rec();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getKey().startsWith(prefix + ".")) r.put(e.getKey().substring(prefix.length() + 1), e.getValue());
        }
        return r;
    }
}

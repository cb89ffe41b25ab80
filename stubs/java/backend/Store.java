// Part of the stand-in for the app's backend server that can't be had: in-memory tables plus the reference data from data.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class Store {

    public static final class Table {
        private final LinkedHashMap<Integer, Rec> rows = new LinkedHashMap<>();
        private int seq;

        public Rec add(Rec r) {
            int id = ++seq;
            r.put("id", id);
            rows.put(id, r);
            return r;
        }

        public Rec get(int id) {
            return rows.get(id);
        }

        public Rec remove(int id) {
            return rows.remove(id);
        }

        public Stream<Rec> all() {
            return rows.values().stream();
        }

        public List<Rec> where(Predicate<Rec> p) {
            return all().filter(p).collect(Collectors.toList());
        }

        public Rec first(Predicate<Rec> p) {
            return all().filter(p).findFirst().orElse(null);
        }
    }

    private final Map<String, Table> tables = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, byte[]> images = new HashMap<>();
    private Map<String, Object> ref;

    public Store() {
        reset();
    }

    public synchronized void reset() {
        tables.clear();
        codes.clear();
        images.clear();
        ref = load();
    }

    public Table t(String name) {
        return tables.computeIfAbsent(name, n -> new Table());
    }

    @SuppressWarnings("unchecked")
    public List<Rec> refList(String key) {
        List<Rec> out = new ArrayList<>();
        Object v = ref.get(key);
        if (v instanceof List) {
            for (Object o : (List<Object>) v) {
                out.add(o instanceof Rec ? ((Rec) o).copy() : Rec.of("value", o));
            }
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    public List<String> refStrings(String key) {
        Object v = ref.get(key);
        List<String> out = new ArrayList<>();
        if (v instanceof List) for (Object o : (List<Object>) v) out.add(String.valueOf(o));
        return out;
    }

    public Rec refObj(String key) {
        Object v = ref.get(key);
        return v instanceof Rec ? ((Rec) v).copy() : new Rec();
    }

    public double refNum(String key) {
        Object v = ref.get(key);
        return v instanceof Number ? ((Number) v).doubleValue() : 0;
    }

    public boolean refFlag(String key) {
        return Boolean.TRUE.equals(ref.get(key));
    }

    private Map<String, Object> load() {
        try (InputStream in = Store.class.getResourceAsStream("/backend/data.json")) {
            if (in == null) throw new IllegalStateException("backend/data.json is not on the class path");
            JsonElement root = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            return (Rec) plain(root);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object plain(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            Rec r = new Rec();
            for (Map.Entry<String, JsonElement> en : ((JsonObject) e).entrySet()) r.put(en.getKey(), plain(en.getValue()));
            return r;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : (JsonArray) e) l.add(plain(x));
            return l;
        }
        JsonPrimitive p = (JsonPrimitive) e;
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) {
            String n = p.getAsString();
            return n.matches("-?\\d+") ? (Object) Integer.valueOf(n) : (Object) p.getAsDouble();
        }
        return p.getAsString();
    }
}

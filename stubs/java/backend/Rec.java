// Part of the stand-in for the app's backend server that can't be had: one stored record (a row) with typed reads.
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Rec extends LinkedHashMap<String, Object> {

    public Rec() {
    }

    public Rec(Map<String, Object> from) {
        super(from);
    }

    public static Rec of(Object... keysAndValues) {
        Rec r = new Rec();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            r.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return r;
    }

    public Rec with(String key, Object value) {
        put(key, value);
        return this;
    }

    public Rec copy() {
        return new Rec(this);
    }

    public String s(String key) {
        Object v = get(key);
        if (v == null) return "";
        if (v instanceof Double && (Double) v == Math.rint((Double) v) && !Double.isInfinite((Double) v)) {
            return String.valueOf(((Double) v).longValue());
        }
        return String.valueOf(v);
    }

    public int i(String key) {
        Object v = get(key);
        if (v instanceof Number) return ((Number) v).intValue();
        return Util.toInt(v == null ? null : v.toString());
    }

    public double d(String key) {
        Object v = get(key);
        if (v instanceof Number) return ((Number) v).doubleValue();
        return Util.toDouble(v == null ? null : v.toString());
    }

    public int id() {
        return i("id");
    }
}

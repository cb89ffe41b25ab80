// Part of the stand-in for the app's backend server that can't be had: small helpers for times, paging, distances and text lists.
package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

final class Util {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String[] TIME_FORMATS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm", "yyyy/MM/dd"};

    private Util() {
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Milliseconds of a time text in one of the app's formats; -1 when it can't be read. */
    static long millis(String text) {
        if (text == null || text.trim().isEmpty()) return -1;
        for (String f : TIME_FORMATS) {
            try {
                SimpleDateFormat fmt = new SimpleDateFormat(f);
                fmt.setLenient(false);
                return fmt.parse(text.trim()).getTime();
            } catch (ParseException ignored) {
            }
        }
        return -1;
    }

    /** A time text in one of the app's formats as the server keeps and answers it ("yyyy-MM-dd HH:mm:ss"); unreadable text stays. */
    static String fullTime(String text) {
        long t = millis(text);
        return t < 0 ? text : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t));
    }

    static boolean expired(String endTime) {
        long t = millis(endTime);
        return t >= 0 && t < System.currentTimeMillis();
    }

    static <T> List<T> page(List<T> all, Req q) {
        int size = q.size();
        int from = (q.page() - 1) * size;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static <T> List<T> newestFirst(List<T> list) {
        List<T> out = new ArrayList<>(list);
        Collections.reverse(out);
        return out;
    }

    /** Great-circle distance in meters. */
    static double meters(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000d;
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    static boolean hasPoint(double lat, double lng) {
        return lat != 0 || lng != 0;
    }

    /** True when no area is asked for, or when one asked area names one of the item's areas (comma lists both). */
    static boolean areaMatch(String wanted, String itemAreas) {
        List<String> want = split(wanted);
        if (want.isEmpty() || want.contains("全部")) return true;
        List<String> have = split(itemAreas);
        for (String w : want) {
            for (String h : have) {
                if (h.equals(w) || h.contains(w) || w.contains(h)) return true;
            }
        }
        return false;
    }

    static List<String> split(String csv) {
        List<String> out = new ArrayList<>();
        if (csv == null) return out;
        for (String s : csv.split("[,，]")) {
            if (!s.trim().isEmpty()) out.add(s.trim());
        }
        return out;
    }

    static List<Integer> ids(String csv) {
        List<Integer> out = new ArrayList<>();
        for (String s : split(csv)) {
            int v = toInt(s);
            if (v != 0) out.add(v);
        }
        return out;
    }

    static int toInt(String s) {
        if (s == null || s.trim().isEmpty()) return 0;
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return (int) toDouble(s);
        }
    }

    static double toDouble(String s) {
        if (s == null || s.trim().isEmpty()) return 0;
        try {
            return Double.parseDouble(s.trim().replace("¥", "").replace(",", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double money(double v) {
        return new BigDecimal(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    static String moneyText(double v) {
        return new BigDecimal(v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String code6() {
        return String.valueOf(100000 + RANDOM.nextInt(900000));
    }

    static String token() {
        return Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
    }

    static String orderNumber(int id) {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", id % 10000);
    }

    static String dayOf(String time) {
        return time == null || time.length() < 10 ? "" : time.substring(0, 10).replace('/', '-').replace('.', '-');
    }

    static boolean inDays(String time, String start, String end) {
        String day = dayOf(time);
        String s = dayOf(start), e = dayOf(end);
        return (s.isEmpty() || day.compareTo(s) >= 0) && (e.isEmpty() || day.compareTo(e) <= 0);
    }
}

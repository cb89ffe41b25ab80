// Part of the stand-in for the app's backend server that can't be had: news items and banners from the reference data (InfoService), their pictures served by this server.
package backend;

import java.util.List;
import java.util.stream.Collectors;

final class InfoApi {
    private InfoApi() {
    }

    static void register(Router r, Store s) {
        r.on("app/info/list", q -> Reply.ok(Util.page(pictures(s.refList("news"), q), q)));
        r.on("app/banner/banner_list", q -> Reply.ok(Util.page(pictures(s.refList("banners"), q).stream()
                .filter(b -> b.s("citys").isEmpty() || !q.has("citys") || Util.areaMatch(q.s("citys"), b.s("citys")))
                .collect(Collectors.toList()), q)));
    }

    /** Each row's picture as an address of this server (the reference data names its path). */
    private static List<Rec> pictures(List<Rec> rows, Req q) {
        for (Rec row : rows) row.put("img", q.url(row.s("img")));
        return rows;
    }
}

// Part of the stand-in for the app's backend server that can't be had: news items and banners from the reference data (InfoService).
package backend;

import java.util.stream.Collectors;

final class InfoApi {
    private InfoApi() {
    }

    static void register(Router r, Store s) {
        r.on("app/info/list", q -> Reply.ok(Util.page(s.refList("news"), q)));
        r.on("app/banner/banner_list", q -> Reply.ok(Util.page(s.refList("banners").stream()
                .filter(b -> b.s("citys").isEmpty() || !q.has("citys") || Util.areaMatch(q.s("citys"), b.s("citys")))
                .collect(Collectors.toList()), q)));
    }
}

// Part of the stand-in for the app's backend server that can't be had: job posts and job seekers (RecruitmentService).
package backend;

import java.util.List;
import java.util.stream.Collectors;

final class RecruitmentApi {
    private static final String[] JOB_TEXT = {"position_name", "label", "company_intro", "job_description", "address", "name"};
    private static final String[] SEEKER_TEXT = {"name", "intro", "salary", "driving_age", "areas"};

    private RecruitmentApi() {
    }

    static void register(Router r, Store s) {
        r.on("app/recruitment/publish", q -> {
            Rec f = q.fields("recruitmen");
            if (UserApi.user(s, Util.toInt(f.s("user_id"))) == null) return Reply.fail("用户不存在");
            if (f.s("position_name").isEmpty() || f.s("contact_phone").isEmpty()) return Reply.fail("请填写职位和联系电话");
            Rec job = s.t("jobs").add(publishing(f));
            job.put("recruit_id", job.id());
            return Reply.done("发布成功");
        });
        r.on("app/recruitment/publish_apply_job", q -> {
            Rec f = q.fields("apply");
            if (UserApi.user(s, Util.toInt(f.s("user_id"))) == null) return Reply.fail("用户不存在");
            if (f.s("name").isEmpty() || f.s("phone").isEmpty()) return Reply.fail("请填写姓名和电话");
            s.t("seekers").add(publishing(f));
            return Reply.done("发布成功");
        });
        r.on("app/recruitment/recruitment_list", q -> Reply.ok(search(s, "jobs", q, JOB_TEXT)));
        r.on("app/recruitment/recruitment_search", q -> Reply.ok(search(s, "jobs", q, JOB_TEXT)));
        r.on("app/recruitment/my_recruitment_list", q -> Reply.ok(Util.page(Util.newestFirst(
                s.t("jobs").where(j -> j.i("user_id") == q.i("userId"))), q)));
        r.on("app/recruitment/apply_list", q -> Reply.ok(search(s, "seekers", q, SEEKER_TEXT)));
        r.on("app/recruitment/apply_search", q -> Reply.ok(search(s, "seekers", q, SEEKER_TEXT)));
        r.on("app/recruitment/my_apply_list", q -> Reply.ok(Util.page(Util.newestFirst(
                s.t("seekers").where(j -> j.i("user_id") == q.i("userId"))), q)));
        r.on("app/recruitment/delete_recruitment", q -> s.t("jobs").remove(q.i("recruitmentId")) == null ? Reply.fail("招聘不存在") : Reply.done("删除成功"));
        r.on("app/recruitment/delete_apply", q -> s.t("seekers").remove(q.i("applyId")) == null ? Reply.fail("求职不存在") : Reply.done("删除成功"));
    }

    private static Rec publishing(Rec f) {
        Rec r = new Rec();
        r.putAll(f);
        r.put("user_id", Util.toInt(f.s("user_id")));
        r.put("publish_time", Util.now());
        return r;
    }

    private static List<Rec> search(Store s, String table, Req q, String[] textKeys) {
        String key = q.s("key");
        return Util.page(Util.newestFirst(s.t(table).where(x -> Util.areaMatch(q.s("areas"), x.s("areas"))
                && (key.isEmpty() || java.util.Arrays.stream(textKeys).anyMatch(k -> x.s(k).contains(key))))), q)
                .stream().collect(Collectors.toList());
    }
}

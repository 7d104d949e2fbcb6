package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import server.Store.Coupon;
import server.Store.Reading;
import server.Store.Tag;
import server.Store.User;

import static server.OldApi.m;

/**
 * The current version's endpoints on api.photoapp.example (net.PostServer netGet/netPost), one method
 * per family. Answers net.ClientReq {code, message, time, data}: "100001" with message "successful"
 * (the city screens look for that word), "100002" when the accesstoken header is missing or expired,
 * other 2000xx codes for refusals. Lists page by "page" and "per_num" (or "limit"), 20 by default.
 * Returns null for a path it does not serve (the server answers 404).
 */
class NewApi {

    /** The paths that need a logged-in user (accesstoken header). */
    private static final List<String> AUTHED = Arrays.asList("/v2/profile/token", "/goms/user/login-log",
            "/v1/profile/focus", "/v5/reading/like", "/v2/coupon/receive", "/v1/works/comment", "/v2/works/delete-comment",
            "/v1/notification/comment/work");

    private final Store s;
    /** The families that only the fragments and adapters of hidden screens call. */
    private final WorksApi works;
    final TagsApi tags;
    private final ProfileApi profile;
    private final StudyApi study;

    NewApi(Store s) {
        this.s = s;
        works = new WorksApi(s, this);
        tags = new TagsApi(s, this);
        profile = new ProfileApi(s, this);
        study = new StudyApi(s, this);
    }

    Object handle(MepaiServer.Req r) {
        String p = r.path;
        User me = s.byToken(r.headers.get("accesstoken"));
        // login (util.MPLoginUtils)
        if (p.equals("/v5/mobile/login")) return mobileLogin(r);
        if (p.equals("/v3/ologin")) return otherLogin(r);
        // lists of the city screens (CityReadingActivity, CityTagActivity, CityUserActivity)
        if (p.startsWith("/v5/discover/city/")) return city(p.substring("/v5/discover/city/".length()), r, me);
        if (p.equals("/system/forbid-domain")) {
            return ok(Arrays.asList("www.photoapp.example", "m.photoapp.example", "app.photoapp.example", "mp"));
        }
        if (p.equals("/v2/coupon")) return coupons(r, me);
        // a work's comments and likers (fragment.WorkDetailCommentFragment, WorkDetailLikeFragment)
        if (p.equals("/v1/works/commentlist")) return workComments(r, me);
        if (p.equals("/v1/works/up") && "GET".equals(r.method)) return workUps(r);
        // all readings, newest first (fragment.HomeArticleFragment)
        if (p.equals("/v6/reading/index")) {
            List<Object> rows = new ArrayList<Object>();
            for (Reading rd : s.readings) {
                rows.add(m("id", "" + rd.id, "uid", "" + rd.uid, "title", rd.title, "cover", rd.cover, "content", rd.content,
                        "is_recommend", "0", "read_count", "" + rd.reads, "up_count", "" + rd.ups.size(), "comment_count", "" + rd.comments,
                        "create_time", Store.fmt(rd.time), "user", person(s.user(rd.uid), me),
                        "is_up", me != null && rd.ups.contains(me.id) ? 1 : 0,
                        "in_favorites", study.favourite(me, rd.id)));
            }
            return ok(page(rows, r));
        }
        // a work's flame value (likes and comments), which PostServer fetches after a score or comment on it
        if (p.equals("/v1/works/flame")) {
            Store.Work w = s.work(OldApi.num(r.get("works_id")));
            if (w == null) return fail("200001", "作品不存在");
            return ok("" + s.flame(w));
        }
        Object area = works.handle(r, me);
        if (area == null) area = tags.handle(r, me);
        if (area == null) area = profile.handle(r, me);
        if (area == null) area = study.handle(r, me);
        if (area != null) return area;
        if (!AUTHED.contains(p)) return null;
        if (me == null) return fail("100002", "登录已过期，请重新登录");
        if (p.equals("/v2/profile/token")) {
            me.deviceToken = r.get("device_token");
            return ok(m("device_token", me.deviceToken));
        }
        if (p.equals("/goms/user/login-log")) {
            me.loginLogs++;
            return ok(m("count", me.loginLogs));
        }
        if (p.equals("/v1/profile/focus")) {
            User u = s.user(OldApi.num(r.get("uid")));
            if (u == null) return fail("200001", "用户不存在");
            if (u == me) return fail("200001", "不能关注自己");
            if (me.follows.remove(u.id) == null) me.follows.put(u.id, Store.now());
            return ok(m("is_followed", me.follows.containsKey(u.id) ? 1 : 0));
        }
        if (p.equals("/v5/reading/like")) {
            Reading rd = s.reading(OldApi.num(r.get("reading_id")));
            if (rd == null) return fail("200001", "文章不存在");
            if (!rd.ups.remove(me.id)) rd.ups.add(me.id);
            return ok(m("is_up", rd.ups.contains(me.id) ? 1 : 0, "up_count", rd.ups.size()));
        }
        if (p.equals("/v1/works/comment")) {
            Store.Work w = s.work(OldApi.num(r.get("works_id")));
            if (w == null) return fail("200001", "作品不存在");
            if (r.get("content").trim().isEmpty()) return fail("200001", "评论内容不能为空");
            Store.Comment to = comment(OldApi.num(r.get("reply")));
            Store.Comment c = new Store.Comment();
            c.id = s.newId();
            c.workId = w.id;
            c.uid = me.id;
            c.content = r.get("content");
            c.toUid = to != null ? to.uid : w.uid;
            c.toCommentId = to != null ? to.id : 0;
            c.time = Store.now();
            s.comments.add(c);
            return ok(m("id", "" + c.id), "评论成功");
        }
        if (p.equals("/v2/works/delete-comment")) {
            Store.Comment c = comment(OldApi.num(r.get("comment_id")));
            if (c == null) return fail("200001", "评论不存在");
            if (c.uid != me.id) return fail("200001", "只能删除自己的评论");
            s.comments.remove(c);
            return ok(null, "删除成功");
        }
        if (p.equals("/v1/notification/comment/work")) {
            // comments of others on my works, and replies to my comments, newest first
            List<Object> rows = new ArrayList<Object>();
            for (int i = s.comments.size() - 1; i >= 0; i--) {
                Store.Comment c = s.comments.get(i);
                Store.Work w = s.work(c.workId);
                if (c.uid == me.id || (w.uid != me.id && c.toUid != me.id)) continue;
                Store.Comment to = comment(c.toCommentId);
                User u = s.user(c.uid);
                rows.add(m("id", "" + c.id, "uid", "" + u.id, "works_id", "" + w.id, "reply", "" + c.id,
                        "reply_id", to != null ? "" + to.id : "", "reply_content", to != null ? to.content : "",
                        "reply_nickname", to != null ? s.user(to.uid).name : "", "cover", "/" + w.photos.get(0),
                        "avatar", "/" + u.avatar, "nickname", u.name, "content", c.content, "create_time", Store.fmt(c.time),
                        "deleted", 0, "read", "1", "type", 0, "is_ident", 0, "ident_type", 0));
            }
            return ok(page(rows, r));
        }
        if (p.equals("/v2/coupon/receive")) {
            Coupon c = null;
            for (Coupon x : s.coupons) if (("" + x.id).equals(r.get("coupon_id"))) c = x;
            if (c == null) return fail("200001", "优惠码不存在");
            if (c.got.contains(me.id)) return fail("200001", "您已领取过该优惠码");
            if (c.got.size() >= c.total) return fail("200001", "优惠码已领完");
            c.got.add(me.id);
            return ok(coupon(c, me), "领取成功");
        }
        return null;
    }

    /** One-key login: code is the verified phone number's token; a registered mobile logs that user in. */
    private Object mobileLogin(MepaiServer.Req r) {
        if (r.get("code").trim().isEmpty()) return fail("200001", "登录失败，请重试");
        for (User u : s.users) {
            if (r.get("code").trim().equals(u.mobile)) {
                if (!r.get("device_token").trim().isEmpty()) u.deviceToken = r.get("device_token").trim();
                return ok(user(u, s.login(u)));
            }
        }
        return fail("200002", "手机号尚未注册");
    }

    /** Third-party login: a bound platform account logs in; an unbound one is asked to bind a mobile (200022). */
    private Object otherLogin(MepaiServer.Req r) {
        String key = r.get("platform") + ":" + r.get("platform_id");
        for (User u : s.users) if (key.equals(u.platform)) return ok(user(u, s.login(u)));
        return fail("200022", "请绑定手机号");
    }

    /** entity.User as MPLoginUtils stores it. */
    private Map<String, Object> user(User u, String token) {
        return m("id", u.id, "username", u.mobile, "nickname", u.name, "avatar", "/" + u.avatar, "resume", u.descr,
                "introduce", u.descr, "gender", u.gender, "mobile", u.mobile, "sn", "" + (100000 + u.id),
                "is_master", u.isMaster, "is_ident", "0", "fans_count", s.followers(u.id).size(),
                "follow_count", u.follows.size(), "city_id", u.cityId, "city_name", u.city, "province_name", u.province,
                "access_token", token, "im_sign", "sig-" + u.id, "edit_info", 1, "is_newuser", 0,
                "create_time", Store.fmt(Store.T0 - 86400L * 365));
    }

    /** readings, tags or users of one city (city_id), a page at a time. */
    private Object city(String what, MepaiServer.Req r, User me) {
        String cityId = r.get("city_id");
        Map<String, Object> city = m("city_id", OldApi.num(cityId), "city_name", s.cities.get(cityId));
        List<Object> rows = new ArrayList<Object>();
        if (what.equals("readings")) {
            for (Reading rd : s.readings) {
                if (!rd.cityId.equals(cityId)) continue;
                Map<String, Object> sh = m("title", rd.title, "icon", rd.cover, "description", rd.content,
                        "url", "https://m.photoapp.example/reading/" + rd.id);
                rows.add(m("id", "" + rd.id, "uid", "" + rd.uid, "cover", rd.cover, "title", rd.title, "content", rd.content,
                        "is_recommend", "0", "is_youmi", 0, "read_count", rd.reads, "up_count", "" + rd.ups.size(),
                        "comment_count", "" + rd.comments, "create_time", Store.fmt(rd.time),
                        "shared", m("other", sh, "wx", sh), "user", person(s.user(rd.uid), me), "tags", new ArrayList<Object>(),
                        "is_up", me != null && rd.ups.contains(me.id) ? 1 : 0, "in_favorites", study.favourite(me, rd.id), "city", city));
            }
        } else if (what.equals("tags")) {
            for (Tag t : s.tags) {
                if (!t.cityId.equals(cityId)) continue;
                List<Object> masters = new ArrayList<Object>();
                for (int uid : t.masters) masters.add(person(s.user(uid), me));
                rows.add(m("id", "" + t.id, "text", t.text, "description", t.descr, "cover", t.cover,
                        "total_used_count", "" + t.used, "city", city, "masters", masters));
            }
        } else if (what.equals("users")) {
            for (User u : s.users) {
                if (!u.cityId.equals(cityId)) continue;
                Map<String, Object> row = person(u, me);
                row.put("city", m("city_id", u.cityId, "city_name", u.city));
                List<Object> works = new ArrayList<Object>();
                for (Store.Work w : s.works) {
                    if (w.uid == u.id) works.add(m("id", "" + w.id, "subject", w.title, "cover", "/" + w.photos.get(0), "uid", "" + u.id,
                            "count", "" + w.photos.size(), "like_count", "" + w.diggs.size(), "create_time", Store.fmt(w.time)));
                }
                row.put("works", works);
                rows.add(row);
            }
        } else {
            return null;
        }
        return ok(page(rows, r));
    }

    /** Coupons of the open classes (uid), with is_get for the asking user. */
    private Object coupons(MepaiServer.Req r, User me) {
        User who = me != null ? me : s.user(OldApi.num(r.get("uid")));
        List<Object> rows = new ArrayList<Object>();
        for (Coupon c : s.coupons) rows.add(coupon(c, who));
        return ok(page(rows, r));
    }

    private Map<String, Object> coupon(Coupon c, User me) {
        return m("id", "" + c.id, "class_id", "" + c.id, "title", c.title, "total", c.total, "get_total", c.got.size(),
                "status", 1, "create_time", Store.fmt(c.time), "is_get", me != null && c.got.contains(me.id),
                "subject", m("id", "" + c.id, "class_name", c.className, "cover", "/class/" + c.id + ".jpg",
                        "teacher_id", "5", "teacher_name", c.teacher, "class_link", "https://m.photoapp.example/class/" + c.id,
                        "create_time", Store.fmt(c.time), "class_intro_link", "https://m.photoapp.example/class/intro/" + c.id));
    }

    /** A user as the current version's beans read it (Event.UserBean, UsersBean, CityReadingBean.UserBean). */
    Map<String, Object> person(User u, User me) {
        return m("id", "" + u.id, "sn", "" + (100000 + u.id), "nickname", u.name, "avatar", "/" + u.avatar, "gender", u.gender,
                "cover", "/cover/" + u.id + ".jpg", "introduce", u.descr, "resume", u.descr, "level", u.level,
                "is_master", u.isMaster, "is_ident", 0, "ident_title", "", "ident_type", 0,
                "is_followed", me != null && me.follows.containsKey(u.id) ? 1 : 0, "honor", new ArrayList<Object>());
    }

    /** A work's comments, oldest first, as Event.EventCommentBean. */
    private Object workComments(MepaiServer.Req r, User me) {
        List<Object> rows = new ArrayList<Object>();
        for (Store.Comment c : s.comments) {
            if (!r.get("works_id").equals("" + c.workId)) continue;
            rows.add(m("id", "" + c.id, "works_id", "" + c.workId, "uid", "" + c.uid, "content", c.content,
                    "create_time", Store.fmt(c.time), "reply", "" + c.toCommentId, "user", person(s.user(c.uid), me)));
        }
        return ok(page(rows, r));
    }

    /** Who liked a work, latest first, as WorkUpListBean. */
    private Object workUps(MepaiServer.Req r) {
        Store.Work w = s.work(OldApi.num(r.get("works_id")));
        List<Object> rows = new ArrayList<Object>();
        if (w != null) {
            for (int uid : w.diggs.keySet()) {
                User u = s.user(uid);
                rows.add(0, m("id", "" + u.id, "sn", "" + (100000 + u.id), "nickname", u.name, "avatar", "/" + u.avatar,
                        "is_ident", 0, "ident_type", 0));
            }
        }
        return ok(m("total_rows", rows.size(), "per_num", 20, "current", Math.max(1, r.num("page", 1)), "items", page(rows, r)));
    }

    private Store.Comment comment(int id) {
        for (Store.Comment c : s.comments) if (c.id == id) return c;
        return null;
    }

    static List<Object> page(List<Object> rows, MepaiServer.Req r) {
        int page = Math.max(1, r.num("page", 1));
        int per = Math.max(1, r.num("per_num", r.num("limit", 20)));
        int from = Math.min(rows.size(), (page - 1) * per);
        return new ArrayList<Object>(rows.subList(from, Math.min(rows.size(), from + per)));
    }

    static Map<String, Object> ok(Object data) {
        return ok(data, "successful");
    }

    static Map<String, Object> ok(Object data, String message) {
        return m("code", "100001", "message", message, "time", "" + Store.now(), "data", data);
    }

    static Map<String, Object> fail(String code, String message) {
        return m("code", code, "message", message, "time", "" + Store.now());
    }
}

package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.Store.Comment;
import server.Store.Event;
import server.Store.User;
import server.Store.Work;

import static server.OldApi.m;

/**
 * The current version's notifications, profile, wallet, tickets, system and ads endpoints, which only the notification, profile, wallet and ticket fragments and adapters of hidden screens call.
 * Answers like NewApi (NewApi.ok, NewApi.fail, NewApi.page); null for a path of another family.
 * Mentions of works come from Store's works and comments; what Store lacks (lesson, question and reading
 * notices, wallet records, settings, blocks, reports, check-ins, web-login keys) is seeded here.
 */
class ProfileApi {
    /** A notice Store has no data for: kind "answer-at", "lesson-at", "lesson", "question", "reading-at", "reading". */
    static class Note {
        int id, to, from, type;
        String kind, target, content, replyId = "", replyContent = "", replyName = "";
        long time;
    }

    /** One wallet record of a user, amounts in fen; cost_type / income_type as enums.TradeType. */
    static class Bill {
        int uid, type, status;
        boolean income;
        String tx, descr;
        long fee, time;
    }

    private static final String[] TRADE = {"", "打赏收支", "有米计划", "活动奖品", "提现兑换", "运营扣减", "活跃奖励", "课程收支"};
    private static final String[][] SETTINGS = {{"notice", "接收系统消息推送"}, {"comment", "评论提醒"}, {"at", "@我提醒"},
            {"follow", "新粉丝提醒"}, {"up", "点赞提醒"}};

    private static final List<String> PATHS = Arrays.asList("/v1/notification/at", "/v1/notification/answer-at",
            "/v1/notification/lesson-at", "/v1/notification/comment/lesson", "/v1/notification/comment/question",
            "/v5/notification/reading-at", "/v5/notification/comment/reading", "/v2/notification/message", "/v2/notification/is-read",
            "/v1/notification/set", "/v5/profile", "/v6/profile/username/can", "/v1/ident/isapply", "/v5/profile/tickets",
            "/v5/profile/tickets/manage", "/v6/wallet", "/v6/wallet/income", "/v6/wallet/expense", "/v6/wallet/order",
            "/v1/system/pay-charge-wx", "/v1/system/config", "/v1/system/report", "/v1/system/report/text", "/system/user/block",
            "/system/user/is-block", "/v5/ads", "/v5/check-in", "/v2/vqr");

    private final Store s;
    private final NewApi api;
    private final List<Note> notes = new ArrayList<Note>();
    private final List<Bill> bills = new ArrayList<Bill>();
    /** uid -> setting key -> "1" / "0" */
    private final Map<Integer, Map<String, String>> settings = new HashMap<Integer, Map<String, String>>();
    /** uid -> the users they blocked */
    private final Map<Integer, Set<Integer>> blocks = new HashMap<Integer, Set<Integer>>();
    /** "uid:type:id" of each report sent */
    private final Set<String> reports = new HashSet<String>();
    /** uid -> the days (yyyy-MM-dd) they checked in */
    private final Map<Integer, Set<String>> checkins = new HashMap<Integer, Set<String>>();
    /** web-login keys (QR codes on the web site) waiting for a scan */
    private final Set<String> loginKeys = new HashSet<String>(Arrays.asList("weblogin-1001", "weblogin-1002"));
    /** uid -> is_ident (0 none, 2 applying, 1 verified) */
    private final Map<Integer, String> idents = new HashMap<Integer, String>();

    ProfileApi(Store s, NewApi api) {
        this.s = s;
        this.api = api;
        note("answer-at", 1, 2, 30, "11", "@摄影师小王 这张夜景怎么拍？", 1);
        note("answer-at", 1, 3, 32, "21", "推荐 @摄影师小王 的教程", 2);
        note("answer-at", 2, 1, 34, "22", "@lily 可以试试慢门", 3);
        note("lesson-at", 1, 4, 49, "31", "@摄影师小王 这节课讲得好", 4);
        Note reply = note("lesson-at", 1, 5, 49, "32", "跟 @摄影师小王 学构图", 5);
        reply.replyId = "4";
        reply.replyName = s.user(4).name;
        reply.replyContent = "@摄影师小王 这节课讲得好";
        note("lesson", 1, 2, 52, "31", "讲得很清楚", 6);
        note("lesson", 1, 3, 53, "31", "回复@摄影师小王 谢谢老师", 7).replyContent = "多练习就好";
        note("question", 1, 4, 33, "21", "这个回答很有用", 8);
        note("question", 1, 5, 37, "21", "同意楼上", 9).replyContent = "这个回答很有用";
        note("reading-at", 1, 3, 24, "2", "@摄影师小王 来看这篇", 10);
        note("reading-at", 1, 4, 24, "7", "推荐给 @摄影师小王", 11);
        note("reading", 1, 2, 24, "5", "写得真好", 12);
        note("reading", 1, 3, 24, "10", "学到了", 13);
        note("reading", 2, 1, 24, "1", "不错的文章", 14);
        bill(1, true, 1, 0, "tx-1001", 500, "lily 打赏了你的作品《清晨的胡同》", 1);
        bill(1, true, 3, 0, "tx-1002", 10000, "城市夜景 活动奖金", 2);
        bill(1, true, 6, 0, "tx-1003", 88, "每日活跃奖励", 3);
        bill(1, false, 4, 1, "tx-2001", 5000, "提现到微信", 4);
        bill(1, false, 4, 0, "tx-2002", 1000, "提现到微信", 5);
        bill(1, false, 7, 0, "tx-2003", 990, "购买课程《摄影入门》", 6);
        bill(2, true, 1, 0, "tx-1004", 200, "阿杰 打赏了你的作品《窗边》", 7);
        idents.put(2, "2");
        idents.put(4, "1");
    }

    private Note note(String kind, int to, int from, int type, String target, String content, int hoursAgo) {
        Note n = new Note();
        n.id = notes.size() + 1;
        n.kind = kind;
        n.to = to;
        n.from = from;
        n.type = type;
        n.target = target;
        n.content = content;
        n.time = Store.T0 - hoursAgo * 3600L;
        if (type == 53 || type == 37) {
            n.replyId = "" + (n.id - 1);
            n.replyName = s.user(to).name;
        }
        notes.add(n);
        return n;
    }

    private void bill(int uid, boolean income, int type, int status, String tx, long fee, String descr, int daysAgo) {
        Bill b = new Bill();
        b.uid = uid;
        b.income = income;
        b.type = type;
        b.status = status;
        b.tx = tx;
        b.fee = fee;
        b.descr = descr;
        b.time = Store.T0 - daysAgo * 86400L;
        bills.add(b);
    }

    Object handle(MepaiServer.Req r, User me) {
        String p = r.path;
        if (!PATHS.contains(p)) return null;
        if (p.equals("/v5/ads")) return ads(r);
        if (p.equals("/v1/system/config")) return NewApi.ok(m("domain_works_count", "5"));
        if (p.equals("/v1/system/report/text")) return NewApi.ok(Arrays.asList("色情低俗", "广告骚扰", "政治敏感", "抄袭盗图", "人身攻击", "其他"));
        if (me == null) return NewApi.fail("100002", "登录已过期，请重新登录");
        if (p.equals("/v1/notification/at")) return NewApi.ok(NewApi.page(mentions(me), r));
        if (p.equals("/v1/notification/answer-at")) return notes("answer-at", r, me);
        if (p.equals("/v1/notification/lesson-at")) return notes("lesson-at", r, me);
        if (p.equals("/v1/notification/comment/lesson")) return notes("lesson", r, me);
        if (p.equals("/v1/notification/comment/question")) return notes("question", r, me);
        if (p.equals("/v5/notification/reading-at")) return notes("reading-at", r, me);
        if (p.equals("/v5/notification/comment/reading")) return notes("reading", r, me);
        if (p.equals("/v2/notification/message")) return message(me);
        if (p.equals("/v2/notification/is-read")) {
            me.seen.put("fans".equals(r.get("type")) ? "follow" : r.get("type"), Store.now());
            return NewApi.ok(null);
        }
        if (p.equals("/v1/notification/set")) return settings(r, me);
        if (p.equals("/v5/profile")) return NewApi.ok(profile(me));
        if (p.equals("/v6/profile/username/can")) return NewApi.ok(works(me) >= 2 ? 1 : 0);
        if (p.equals("/v1/ident/isapply")) {
            String st = idents.get(me.id);
            return NewApi.ok("2".equals(st) ? 0 : "1".equals(st) ? 1 : 3);
        }
        if (p.startsWith("/v5/profile/tickets")) return tickets(r, me, p.endsWith("/manage"));
        if (p.startsWith("/v6/wallet")) return wallet(p.substring("/v6/wallet".length()), r, me);
        if (p.equals("/v1/system/pay-charge-wx")) return NewApi.fail("200001", "暂不支持微信支付");
        if (p.equals("/v1/system/report")) {
            if (r.get("reason").isEmpty()) return NewApi.fail("200001", "请选择举报原因");
            if (!reports.add(me.id + ":" + r.get("type") + ":" + r.get("report_content_id"))) return NewApi.fail("200001", "您已经举报过了");
            return NewApi.ok(null, "举报成功");
        }
        if (p.startsWith("/system/user/")) return block(p, r, me);
        if (p.equals("/v5/check-in")) return checkIn(me);
        if (p.equals("/v2/vqr")) {
            if (!loginKeys.remove(r.get("key"))) return NewApi.ok("0", "二维码已失效，请刷新网页后重新扫描");
            return NewApi.ok("1");
        }
        return null;
    }

    /** Works whose description, and comments by others, that mention me (@name), newest first, as NoticeInfo. */
    private List<Object> mentions(User me) {
        List<Object[]> found = new ArrayList<Object[]>();
        for (Work w : s.works) {
            if (w.uid != me.id && w.descr.contains("@" + me.name)) found.add(new Object[]{w.time, w, null});
        }
        for (Comment c : s.comments) {
            if (c.uid != me.id && c.content.contains("@" + me.name)) found.add(new Object[]{c.time, s.work(c.workId), c});
        }
        java.util.Collections.sort(found, OldApi.NEWEST_FIRST);
        List<Object> rows = new ArrayList<Object>();
        for (Object[] f : found) {
            Work w = (Work) f[1];
            Comment c = (Comment) f[2];
            User u = s.user(c != null ? c.uid : w.uid);
            rows.add(m("id", "" + (c != null ? c.id : w.id), "uid", "" + u.id, "works_id", "" + w.id, "reply", c != null ? "" + c.id : "0",
                    "reply_id", "", "reply_content", "", "reply_nickname", "", "cover", "/" + w.photos.get(0),
                    "avatar", "/" + u.avatar, "nickname", u.name, "content", c != null ? c.content : w.descr,
                    "create_time", Store.fmt((Long) f[0]), "deleted", 0, "read", "1", "type", c != null ? 1 : 17, "is_ident", 0, "ident_type", 0));
        }
        return rows;
    }

    /** My seeded notices of a kind, newest first, as NoticeInfo (works_id: the question, answer, lesson or reading). */
    private Object notes(String kind, MepaiServer.Req r, User me) {
        List<Object> rows = new ArrayList<Object>();
        for (Note n : notes) {
            if (!n.kind.equals(kind) || n.to != me.id) continue;
            User u = s.user(n.from);
            rows.add(m("id", "" + n.id, "uid", "" + u.id, "works_id", n.target, "reply", "" + n.id, "reply_id", n.replyId,
                    "reply_content", n.replyContent, "reply_nickname", n.replyName, "cover", "/" + kind + "/" + n.target + ".jpg",
                    "avatar", "/" + u.avatar, "nickname", u.name, "content", n.content, "create_time", Store.fmt(n.time),
                    "deleted", 0, "read", "1", "type", n.type, "is_ident", 0, "ident_type", 0));
        }
        return NewApi.ok(NewApi.page(rows, r));
    }

    /** Unread counts as MsgBean: comments and mentions by others and new fans since I last read them. */
    private Object message(User me) {
        int comments = 0, ats = 0, fans = 0;
        for (Comment c : s.comments) {
            Work w = s.work(c.workId);
            if (c.uid != me.id && (w.uid == me.id || c.toUid == me.id) && c.time > since(me, "comment")) comments++;
            if (c.uid != me.id && c.content.contains("@" + me.name) && c.time > since(me, "at")) ats++;
        }
        for (int uid : s.followers(me.id)) if (s.user(uid).follows.get(me.id) > since(me, "follow")) fans++;
        int questionAts = 0;
        for (Note n : notes) if (n.to == me.id && n.kind.equals("answer-at")) questionAts++;
        return NewApi.ok(m("notice_count", 1, "follow_count", fans, "fans_count", s.followers(me.id).size(), "comment_count", comments,
                "at_count", ats, "question_at_count", questionAts,
                "new_notice", m("content", "欢迎来到拍照社区", "create_time", Store.fmt(Store.T0) + ":00")));
    }

    private static long since(User me, String kind) {
        Long t = me.seen.get(kind);
        return t == null ? 0 : t;
    }

    /** My push settings as MessageSettingBean; type=key and value=1/0 changes one. */
    private Object settings(MepaiServer.Req r, User me) {
        Map<String, String> mine = settings.get(me.id);
        if (mine == null) {
            mine = new LinkedHashMap<String, String>();
            for (String[] k : SETTINGS) mine.put(k[0], "1");
            settings.put(me.id, mine);
        }
        if (!r.get("type").isEmpty()) {
            if (!mine.containsKey(r.get("type"))) return NewApi.fail("200001", "设置项不存在");
            mine.put(r.get("type"), "0".equals(r.get("value")) ? "0" : "1");
        }
        List<Object> rows = new ArrayList<Object>();
        for (String[] k : SETTINGS) rows.add(m("key", k[0], "name", k[1], "value", mine.get(k[0])));
        return NewApi.ok(rows);
    }

    private int works(User u) {
        int n = 0;
        for (Work w : s.works) if (w.uid == u.id) n++;
        return n;
    }

    /** My space as SpaceBean. */
    private Map<String, Object> profile(User me) {
        int readings = 0, acts = 0, tags = 0;
        for (Store.Reading rd : s.readings) if (rd.uid == me.id) readings++;
        for (Store.Tag t : s.tags) if (t.masters.contains(me.id)) tags++;
        for (Event e : s.events) if (Integer.valueOf(1).equals(e.members.get(me.id))) acts++;
        Map<String, Object> sh = m("url", "https://m.photoapp.example/u/" + me.id, "title", me.name, "description", me.descr, "icon", "/" + me.avatar);
        String ident = idents.containsKey(me.id) ? idents.get(me.id) : "0";
        return m("id", me.id, "sn", "" + (100000 + me.id), "username", "", "nickname", me.name, "gender", "" + me.gender,
                "introduce", me.descr, "resume", me.descr, "city_name", me.city, "province_name", me.province, "city_id", OldApi.num(me.cityId),
                "cover", "/cover/" + me.id + ".jpg", "mobile", me.mobile, "avatar", "/" + me.avatar, "level", me.level,
                "is_master", me.isMaster, "is_ident", ident, "ident_title", "1".equals(ident) ? "认证摄影师" : "", "ident_type", "1".equals(ident) ? 1 : 0,
                "honor", new ArrayList<Object>(), "shared", m("wx", sh, "other", sh), "works_count", "" + works(me),
                "follow_count", "" + me.follows.size(), "fans_count", "" + s.followers(me.id).size(), "reading_count", readings,
                "activity_count", acts, "tickets_activity_count", acts, "total_view_count", "" + works(me) * 7,
                "tags_master_count", "" + tags,
                "tags_followed_count", "0", "tags_count", "0", "statistics_open", 0, "create_time", Store.fmt(Store.T0 - 86400L * 365));
    }

    /** Tickets of the events I joined (status 1 valid, 2 the event ended), or the events I run (manage). */
    private Object tickets(MepaiServer.Req r, User me, boolean manage) {
        List<Object> rows = new ArrayList<Object>();
        List<String> wanted = Arrays.asList(r.get("status").split(","));
        for (Event e : s.events) {
            Map<String, Object> act = m("id", "" + e.id, "subject", e.title, "address", "北京市朝阳区" + e.title + "展厅", "content", e.content,
                    "description", e.content, "cover", "/" + e.poster, "start_time", Store.fmt(e.start) + ":00", "end_time", Store.fmt(e.end) + ":00",
                    "status", e.timeStatus == 2 ? "2" : "1");
            if (manage) {
                if (e.ownerId == me.id) rows.add(act);
                continue;
            }
            if (!Integer.valueOf(1).equals(e.members.get(me.id)) || !r.get("status").isEmpty() && !wanted.contains(act.get("status"))) continue;
            String sn = "T" + e.id + "-" + me.id;
            rows.add(m("id", sn, "uid", "" + me.id, "order_sn", sn, "total_price", "50.00", "pay_price", "50.00", "mobile", me.mobile,
                    "status", act.get("status"), "activity", act,
                    "products", m("order_sn", sn, "product_id", "" + e.id, "product_name", "普通票", "quantity", "1"),
                    "checked", m("order_sn", sn, "activity_id", "" + e.id, "check_date_start", act.get("start_time"),
                            "check_date_end", act.get("end_time"), "is_checked", "0", "checked_time", "")));
        }
        return NewApi.ok(NewApi.page(rows, r));
    }

    /** My wallet (totals), my income or expense records newest first, or one record by transaction_id. */
    private Object wallet(String what, MepaiServer.Req r, User me) {
        long in = 0, out = 0;
        List<Object> rows = new ArrayList<Object>();
        for (Bill b : bills) {
            if (b.uid != me.id) continue;
            if (b.income) in += b.fee;
            else out += b.fee;
            Map<String, Object> row = m("cost_id", b.income ? null : (long) bills.indexOf(b) + 1, "type_description", m("id", b.type, "name", TRADE[b.type]),
                    "create_time", Store.fmt(b.time), "transaction_id", b.tx, "total_fee", b.fee, "cost_type", b.income ? 0 : b.type,
                    "income_type", b.income ? b.type : 0, "description", b.descr, "remark", "", "status", b.status);
            if (what.equals("/order") && b.tx.equals(r.get("transaction_id"))) {
                Map<String, Object> u = m("id", "" + me.id, "nickname", me.name, "avatar", "/" + me.avatar);
                return NewApi.ok(m("pay_fee", b.fee, "total_fee", b.fee, "order_no", b.tx, "transaction_id", b.tx, "goods_subject", TRADE[b.type],
                        "goods_body", b.descr, "description", b.descr, "type_description", m("id", "" + b.type, "name", TRADE[b.type]),
                        "create_time", Store.fmt(b.time), "update_time", Store.fmt(b.time), "change_type", b.income ? 1 : 2,
                        b.income ? "income_user" : "expense_user", u, b.income ? "income_uid" : "expense_uid", "" + me.id,
                        b.income ? "income_name" : "expense_name", me.name));
            }
            if (what.equals(b.income ? "/income" : "/expense")) rows.add(row);
        }
        if (what.equals("/order")) return NewApi.fail("200001", "账单不存在");
        if (what.isEmpty()) return NewApi.ok(m("wallet_id", "" + me.id, "user_id", "" + me.id, "total_amount", in, "cost_amount", out, "balance_amount", in - out));
        return NewApi.ok(NewApi.page(rows, r));
    }

    /** Blocking (status 1) drops the follows both ways; status 2 unblocks; is-block answers "1" or "0". */
    private Object block(String p, MepaiServer.Req r, User me) {
        User u = s.user(OldApi.num(r.get("uid")));
        if (u == null) return NewApi.fail("200001", "用户不存在");
        Set<Integer> mine = blocks.get(me.id);
        if (mine == null) blocks.put(me.id, mine = new HashSet<Integer>());
        if (p.equals("/system/user/is-block")) return NewApi.ok(mine.contains(u.id) ? "1" : "0");
        if (u == me) return NewApi.fail("200001", "不能拉黑自己");
        if ("2".equals(r.get("status"))) {
            mine.remove(u.id);
            return NewApi.ok(null, "已从黑名单移除");
        }
        mine.add(u.id);
        me.follows.remove(u.id);
        u.follows.remove(me.id);
        return NewApi.ok(null, "拉黑成功");
    }

    /** Checks me in for today (once a day) and answers the card as UserCheckBean. */
    private Object checkIn(User me) {
        Set<String> days = checkins.get(me.id);
        if (days == null) checkins.put(me.id, days = new HashSet<String>());
        days.add(Store.fmt(Store.now()).substring(0, 10));
        return NewApi.ok(m("id", "" + me.id, "cover", "/checkin/" + days.size() % 7 + ".jpg", "background", "/checkin/bg.jpg",
                "text", "坚持拍照的第" + days.size() + "天", "link", "https://m.photoapp.example/checkin", "w", 750f, "h", 1334f,
                "checkin_count", days.size(), "source_type", 0, "is_checkin", 1));
    }

    /** Banners of a position (2: my space), as InfoAdsBean; type picks what a tap opens (15 a reading, 14 a user). */
    private Object ads(MepaiServer.Req r) {
        List<Object> rows = new ArrayList<Object>();
        if (!"2".equals(r.get("position"))) return NewApi.ok(rows);
        rows.add(m("id", 1, "type", 15, "data", "" + s.readings.get(0).id, "cover", "/ads/1.jpg", "description", s.readings.get(0).title));
        rows.add(m("id", 2, "type", 14, "data", "" + s.users.get(0).id, "cover", "/ads/2.jpg", "description", s.users.get(0).name));
        return NewApi.ok(rows);
    }
}

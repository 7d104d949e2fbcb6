package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.Store.Comment;
import server.Store.Event;
import server.Store.Msg;
import server.Store.MsgList;
import server.Store.User;
import server.Store.Work;

/**
 * The older version's index.php?app=keyiweb&mod=..&act=.. endpoints (base.BaseActivity.requestNet, the
 * volley services), one method per mod. Answers {status, info, error_id, error_info, data} as the
 * http.res Res* classes read them: status 0 is an error (error_id 118: missing/expired access_token);
 * an empty list answers status 1 with error_id 212 (301 for the notice lists and phone matches, 710 for
 * no conversation yet), which is how the screens tell "nothing yet".
 */
class OldApi {

    private final Store s;

    OldApi(Store s) {
        this.s = s;
    }

    Object handle(MepaiServer.Req r) {
        String mod = r.get("mod"), act = r.get("act");
        User me = s.byToken(r.p.get("access_token"));
        if ("About".equals(mod)) return about(act);
        if ("SjUser".equals(mod)) return sjUser(act, r);
        if ("SjActivity".equals(mod) && "index".equals(act)) return index(r, me);
        if (me == null) return err(118, "token过期，请重新登录");
        if ("SjActivity".equals(mod)) return sjActivity(act, r, me);
        if ("SjSqu".equals(mod)) return sjSqu(act, r, me);
        if ("SjOther".equals(mod)) return sjOther(act, r, me);
        if ("SjUserCenter".equals(mod)) return sjUserCenter(act, r, me);
        if ("SjSecUserCenter".equals(mod)) return sjSecUserCenter(act, r, me);
        return err(404, "unknown " + mod + "." + act);
    }

    // ---------------- About ----------------

    private Object about(String act) {
        if (!"get_lastest_version".equals(act)) return err(404, "unknown About." + act);
        return ok(m("id", "1", "version", s.latestVersion, "date", "2024-05-01", "descr", s.latestDescr));
    }

    // ---------------- SjUser: interests, login, register ----------------

    private Object sjUser(String act, MepaiServer.Req r) {
        if ("interest_list".equals(act)) {
            List<Object> list = new ArrayList<Object>();
            for (Store.Interest in : s.interests) {
                List<Object> people = new ArrayList<Object>();
                for (int uid : in.people) {
                    User u = s.user(uid);
                    people.add(m("user_id", "" + u.id, "user_name", u.name, "user_avatar", u.avatar));
                }
                list.add(m("interest_name", in.name, "interest_url", in.url, "interest_people", people));
            }
            return ok(m("interest_list", list));
        }
        String name = r.get("user_name").isEmpty() ? r.get("login") : r.get("user_name");
        if ("login".equals(act)) {
            for (User u : s.users) {
                if ((u.name.equals(name) || u.mobile.equals(name)) && u.password.equals(r.get("password"))) {
                    return ok(profile(u, s.login(u)));
                }
            }
            return err(101, "用户名或密码错误");
        }
        if ("register".equals(act)) {
            if (name.isEmpty() || r.get("password").isEmpty()) return err(102, "请填写用户名和密码");
            if (s.userByName(name) != null) return err(103, "该昵称已被使用");
            User u = new User();
            u.id = s.newId();
            u.name = name;
            u.password = r.get("password");
            u.mobile = r.get("mobile");
            u.avatar = "avatar/default.jpg";
            u.descr = "";
            s.users.add(u);
            return ok(profile(u, s.login(u)));
        }
        return err(404, "unknown SjUser." + act);
    }

    /** ResUserInfo.data */
    private Map<String, Object> profile(User u, String token) {
        Map<String, Object> d = user(u, u);
        d.put("user_intro", u.descr);
        d.put("user_status", 1);
        d.put("expire_time", "" + (Store.now() + 30 * 86400));
        d.put("access_token", token);
        d.put("user_role_id", 1);
        d.put("user_role_info", "摄影师");
        d.put("unread_count", m("new_followed", count(u, "follow"), "new_comment", count(u, "comment"), "new_at", count(u, "at")));
        d.put("last_login_location", d.get("user_location"));
        d.put("last_login_time", (int) Store.now());
        return d;
    }

    // ---------------- SjActivity: events, their works, members and comments ----------------

    private Object index(MepaiServer.Req r, User me) {
        List<Object> all = new ArrayList<Object>();
        for (Event e : s.events) all.add(event(e, me));
        Map<String, Object> d = page(all, r, 10, "act_list");
        return ok(d);
    }

    private Object sjActivity(String act, MepaiServer.Req r, User me) {
        if ("actInfo".equals(act) || "userAddAct".equals(act) || "actWorks".equals(act) || "addActMifan".equals(act) || "postAct".equals(act)) {
            Event e = s.event(num(r.get("actId").isEmpty() ? r.get("actID") : r.get("actId")));
            if (e == null) return err(404, "该活动已被删除");
            if ("actInfo".equals(act)) return ok(event(e, me));
            if ("userAddAct".equals(act)) {
                if (e.timeStatus == 2) return err(401, "活动报名时间结束");
                if (!e.members.containsKey(me.id)) e.members.put(me.id, 0);
                return ok(m("activity_id", "" + e.id, "loginAndActRelation", e.members.get(me.id)));
            }
            if ("postAct".equals(act)) return ok(m("feed_id", "" + post(r, me, e.id).id));
            if ("actWorks".equals(act)) {
                List<Object> feeds = new ArrayList<Object>();
                for (Work w : newestFirst(e.id)) feeds.add(feed(w, me));
                Map<String, Object> d = page(feeds, r, 10, "feedList");
                d.put("total", d.get("total_count"));
                return ok(d);
            }
            List<Object> members = new ArrayList<Object>();
            for (Map.Entry<Integer, Integer> en : e.members.entrySet()) {
                members.add(m("userStatus", "" + en.getValue(), "userInfo", user(s.user(en.getKey()), me)));
            }
            return ok(page(members, r, 10, "user_list"));
        }
        if ("actGroupDetails".equals(act)) return detail(r, me);
        if ("actGroupDiggList2".equals(act)) return diggs(r, me);
        if ("comment_act_list".equals(act)) return comments(r, me);
        return err(404, "unknown SjActivity." + act);
    }

    /** ResActivity.Data.Act_list, also the actInfo data; as ActivitiyContent reads them, time_status 0 is sign-up over
     * and is_check belongs to the event ("1": it checks its sign-ups, as TagsApi's need_check). */
    private Map<String, Object> event(Event e, User me) {
        User owner = s.user(e.ownerId);
        List<Object> added = new ArrayList<Object>();
        for (Map.Entry<Integer, Integer> en : e.members.entrySet()) {
            added.add(m("userStatus", en.getValue(), "userInfo", user(s.user(en.getKey()), me)));
        }
        int works = 0;
        for (Work w : s.works) if (w.actId == e.id) works++;
        Integer rel = me == null ? null : e.members.get(me.id);
        return m("activity_id", "" + e.id, "title", e.title, "poster", e.poster,
                "start_time", Store.fmt(e.start), "end_time", Store.fmt(e.end), "content", e.content,
                "user_id", "" + e.ownerId, "add_user_num", "" + e.members.size(), "status", "1",
                "userInfo", user(owner, me), "time_status", e.timeStatus == 2 ? 0 : 1,
                "loginAndActRelation", rel == null ? -2 : rel,
                "share_url", "http://www.photoapp.example/activity/" + e.id + ".html",
                "actDetail", "http://www.photoapp.example/activity/detail/" + e.id + ".html",
                "zp_num", "" + works, "F_b_start_time", "" + e.start, "F_b_end_time", "" + e.end,
                "b_start_time", Store.fmt(e.start), "b_end_time", Store.fmt(e.end),
                "F_start_time", Store.fmt(e.start), "F_end_time", Store.fmt(e.end),
                "is_check", "1", "details", e.content, "add_user_list", added);
    }

    // ---------------- SjSqu: a post's detail, likes and comments ----------------

    private Object sjSqu(String act, MepaiServer.Req r, User me) {
        if ("detail".equals(act)) return detail(r, me);
        if ("digg_squ_list".equals(act)) return diggs(r, me);
        if ("comment_squ_list".equals(act)) return comments(r, me);
        if ("add_comment".equals(act)) {
            Work w = s.work(num(r.get("source_id")));
            if (w == null) return err(404, "该作品已被删除");
            if (r.get("content").trim().isEmpty()) return err(402, "请先输入内容");
            Comment c = new Comment();
            c.id = s.newId();
            c.workId = w.id;
            c.uid = me.id;
            c.content = r.get("content");
            c.toUid = r.num("to_uid", w.uid);
            c.toCommentId = r.num("to_comment_id", 0);
            c.time = Store.now();
            s.comments.add(c);
            return ok(m("comment_id", "" + c.id, "content", c.content, "create_time", "" + c.time));
        }
        return err(404, "unknown SjSqu." + act);
    }

    private Object detail(MepaiServer.Req r, User me) {
        Work w = s.work(num(r.get("group_id")));
        return w == null ? err(404, "该作品已被删除") : ok(detail(w, me));
    }

    /** The detail data as ResTextContent, ResAtMeContent and ResAtMeActivityBean read it. */
    private Map<String, Object> detail(Work w, User me) {
        String table = table(w), id = "" + w.id;
        Event e = s.event(w.actId);
        List<Object> photos = new ArrayList<Object>(), worksList = new ArrayList<Object>();
        for (int i = 0; i < w.photos.size(); i++) {
            photos.add(m("photo_id", id + "_" + (i + 1), "photo_descr", w.title, "photo_url", w.photos.get(i),
                    "feed_id", w.id, "source_table", table, "app_row_table", table, "photo_data", counts(w, me)));
            worksList.add(m("rec_id", id + "_" + (i + 1), "act_img", w.photos.get(i), "act_id", "" + w.actId, "group_name", w.title));
        }
        Map<String, Object> u = user(s.user(w.uid), me);
        return m("feed_id", id, "uid", "" + w.uid, "ctime", Store.fmt(w.time), "title", w.title, "content", w.descr,
                "userInfo", u, "user_info", u, "app_row_table", table, "app_row_id", id, "group_count", "" + w.photos.size(),
                "group_id", id, "group_name", w.title, "group_descr", w.descr, "photo_list", photos,
                "act_group_id", id, "act_id", "" + w.actId, "act_title", e == null ? "" : e.title,
                "address", "北京", "category_name", "摄影", "works_list", worksList,
                "to_uid", "" + w.uid, "to_comment_id", id, "see_num", "" + w.seeNum,
                "share_url", "http://www.photoapp.example/works/" + id + ".html", "source_table", table, "source_id", id,
                "create_time", "" + w.time, "create_format_time", Store.fmt(w.time),
                "area", m("province", "北京", "city", "北京", "area", "朝阳区"), "group_data", counts(w, me));
    }

    /** Likes of a post: user_list (ResSquareDigg) and data_list (ResActivityDig) carry the same rows. */
    private Object diggs(MepaiServer.Req r, User me) {
        Work w = s.work(num(r.get("group_id")));
        if (w == null) return err(404, "该作品已被删除");
        List<Map.Entry<Integer, Long>> es = new ArrayList<Map.Entry<Integer, Long>>(w.diggs.entrySet());
        Collections.reverse(es);
        List<Object> rows = new ArrayList<Object>();
        for (Map.Entry<Integer, Long> en : es) {
            Map<String, Object> u = user(s.user(en.getKey()), me);
            u.put("create_time", "" + en.getValue());
            u.put("create_format_time", Store.fmt(en.getValue()));
            rows.add(u);
        }
        Map<String, Object> d = page(rows, r, 10, "user_list");
        d.put("data_list", d.get("user_list"));
        return rows.isEmpty() ? empty(212, d) : ok(d);
    }

    /** Comments of a post, newest first (ResSquareTalk). */
    private Object comments(MepaiServer.Req r, User me) {
        Work w = s.work(num(r.get("group_id")));
        if (w == null) return err(404, "该作品已被删除");
        List<Object> rows = new ArrayList<Object>();
        for (int i = s.comments.size() - 1; i >= 0; i--) {
            Comment c = s.comments.get(i);
            if (c.workId != w.id) continue;
            Map<String, Object> u = user(s.user(c.uid), me);
            u.put("create_time", "" + c.time);
            u.put("create_format_time", Store.fmt(c.time));
            u.put("comment_info", m("comment_id", "" + c.id, "uid", "" + c.uid, "app_uid", "" + w.uid,
                    "to_comment_id", "" + c.toCommentId, "to_uid", "" + c.toUid, "content", c.content,
                    "table", table(w), "row_id", "" + w.id));
            rows.add(u);
        }
        Map<String, Object> d = page(rows, r, 10, "user_list");
        return rows.isEmpty() ? empty(212, d) : ok(d);
    }

    // ---------------- SjOther: delete a work, phone binding and matches ----------------

    private Object sjOther(String act, MepaiServer.Req r, User me) {
        if ("delWorks".equals(act)) {
            Work w = s.work(num(r.get("app_row_id")));
            if (w == null) w = s.work(num(r.get("group_id")));
            if (w == null) return err(404, "该作品已被删除");
            if (w.uid != me.id) return err(403, "只能删除自己的作品");
            s.deleteWork(w);
            return ok(m("group_id", "" + w.id));
        }
        if ("isBindingMoblie".equals(act)) {
            return ok(m("tel", me.mobile == null ? "" : me.mobile, "email", "", "is_active", "1"));
        }
        if ("phoneUserList".equals(act)) {
            List<String> phones = new ArrayList<String>();
            for (String p : r.get("phone_numbers").split(",")) phones.add(p.trim().replace("+86", ""));
            List<Object> rows = new ArrayList<Object>();
            for (User u : s.users) {
                if (u.id == me.id || u.mobile == null || !phones.contains(u.mobile)) continue;
                Map<String, Object> row = user(u, me);
                List<Object> covers = new ArrayList<Object>();
                for (Work w : s.works) if (w.uid == u.id) covers.add(m("cover_url", w.photos.get(0), "groupId", "" + w.id));
                row.put("cover_list", covers);
                rows.add(row);
            }
            Map<String, Object> d = page(rows, r, 1000, "group_list");
            return rows.isEmpty() ? empty(301, d) : ok(d);
        }
        return err(404, "unknown SjOther." + act);
    }

    // ---------------- SjUserCenter: notices, follows, profile, private messages ----------------

    private Object sjUserCenter(String act, MepaiServer.Req r, User me) {
        if ("at_me_list".equals(act) || "comment_me_list".equals(act) || "digg_me_list".equals(act)) return notices(act, r, me);
        if ("follow_list".equals(act) || "followed_list".equals(act) || "new_follow_list".equals(act)) {
            User who = r.get("user_id").isEmpty() ? me : s.user(num(r.get("user_id")));
            if (who == null) return err(404, "用户不存在");
            List<Object> rows = new ArrayList<Object>();
            if ("followed_list".equals(act)) {
                for (int uid : s.followers(who.id)) rows.add(user(s.user(uid), me));
                if (who == me && r.num("page", 1) == 1) me.seen.put("follow", Store.now());
            } else {
                List<Integer> ids = new ArrayList<Integer>(who.follows.keySet());
                Collections.reverse(ids);
                for (int uid : ids) rows.add(user(s.user(uid), me));
            }
            return ok(page(rows, r, 10, "followed_list"));
        }
        if ("get_new_notify".equals(act)) {
            int messages = 0;
            for (Msg m : s.msgs) if (!m.read && m.from != me.id && mine(s.list(m.listId), me)) messages++;
            int comment = count(me, "comment"), at = count(me, "at"), digg = count(me, "digg"), follow = count(me, "follow");
            return ok(m("new_comment", comment, "new_at", at, "new_message", messages,
                    "new_notify", comment + at + digg + follow + messages, "new_followed", follow, "new_digg", "" + digg));
        }
        if ("edit_profile".equals(act)) {
            String name = r.get("user_name");
            if (!name.isEmpty()) {
                User other = s.userByName(name);
                if (other != null && other != me) return err(103, "该昵称已被使用");
                me.name = name;
            }
            if (r.p.containsKey("descry")) me.descr = r.get("descry");
            if (!r.get("avatar_file").isEmpty()) {
                Store.Attach a = attach(me, r.get("avatar_file"), "." + r.get("avtar_file_extension").replace(".", ""), "avatar");
                me.avatar = "upload/" + a.id + a.ext;
            }
            return ok(profile(me, r.get("access_token")));
        }
        if ("user_profile".equals(act)) {
            User u = r.get("user_id").isEmpty() ? s.userByName(r.get("user_name")) : s.user(num(r.get("user_id")));
            return u == null ? err(404, "用户不存在") : ok(user(u, me));
        }
        if ("message_list_id".equals(act)) {
            MsgList l = s.listBetween(me.id, num(r.get("uid")));
            return l == null ? empty(710, m("list_id", "")) : ok(m("list_id", "" + l.id));
        }
        if ("message_create".equals(act) || "message_send".equals(act)) {
            if (r.get("content").trim().isEmpty()) return err(402, "请输入聊天内容");
            MsgList l;
            if ("message_create".equals(act)) {
                User to = s.user(num(r.get("to_user_id")));
                if (to == null || to == me) return err(404, "用户不存在");
                l = s.listBetween(me.id, to.id);
                if (l == null) {
                    l = new MsgList();
                    l.id = s.newId();
                    l.a = me.id;
                    l.b = to.id;
                    s.lists.add(l);
                }
            } else {
                l = s.list(num(r.get("list_id")));
                if (!mine(l, me)) return err(404, "会话不存在");
            }
            Msg msg = s.send(l, me.id, r.get("content"));
            return ok(m("list_id", "" + l.id, "send_format_time", Store.fmt(msg.time), "content", msg.content, "send_time", msg.time));
        }
        if ("message_detail".equals(act)) {
            MsgList l = s.list(num(r.get("list_id")));
            if (!mine(l, me)) return err(404, "会话不存在");
            User other = s.user(l.a == me.id ? l.b : l.a);
            List<Object> rows = new ArrayList<Object>();
            for (int i = s.msgs.size() - 1; i >= 0; i--) {
                Msg msg = s.msgs.get(i);
                if (msg.listId != l.id) continue;
                rows.add(m("message_id", "" + msg.id, "send_time", "" + msg.time, "send_format_time", Store.fmt(msg.time),
                        "content", msg.content, "is_new", msg.read || msg.from == me.id ? 0 : 1, "is_me_send", msg.from == me.id ? 1 : 0));
                if (msg.from != me.id) msg.read = true;
            }
            Map<String, Object> d = page(rows, r, 10, "message_detail_list");
            d.put("message_info", m("to_user_id", "" + other.id, "to_user_name", other.name, "to_user_avatar", other.avatar));
            return rows.isEmpty() ? empty(212, d) : ok(d);
        }
        return err(404, "unknown SjUserCenter." + act);
    }

    /** at-me (comments naming @me), comment-me (comments on my works or to me), like-me (likes of my works). */
    private Object notices(String act, MepaiServer.Req r, User me) {
        String kind = act.startsWith("at") ? "at" : act.startsWith("comment") ? "comment" : "digg";
        List<Object[]> found = new ArrayList<Object[]>(); // {time, uid, work, comment or null}
        if ("digg".equals(kind)) {
            for (Work w : s.works) {
                if (w.uid != me.id) continue;
                for (Map.Entry<Integer, Long> en : w.diggs.entrySet()) {
                    if (en.getKey() != me.id) found.add(new Object[]{en.getValue(), en.getKey(), w, null});
                }
            }
        } else {
            for (Comment c : s.comments) if (c.uid != me.id && isNotice(kind, c, me)) found.add(new Object[]{c.time, c.uid, s.work(c.workId), c});
        }
        Collections.sort(found, NEWEST_FIRST);
        List<Object> rows = new ArrayList<Object>();
        for (Object[] f : found) {
            Work w = (Work) f[2];
            Comment c = (Comment) f[3];
            long t = (Long) f[0];
            rows.add(m("comment_id", c == null ? "" : "" + c.id, "content", c == null ? "赞了你的作品" : c.content,
                    "create_time", "" + t, "create_format_time", Store.fmt(t), "app_row_id", "" + w.id, "app_row_table", table(w),
                    "user_info", user(s.user((Integer) f[1]), me), "source_user_info", user(s.user(w.uid), me), "source", source(w, me)));
        }
        if (r.num("page", 1) == 1) me.seen.put(kind, Store.now());
        Map<String, Object> d = page(rows, r, 10, "at".equals(kind) ? "at_me_list" : "comment_me_list");
        return rows.isEmpty() ? empty(301, d) : ok(d);
    }

    private boolean isNotice(String kind, Comment c, User me) {
        if ("at".equals(kind)) return c.content.contains("@" + me.name);
        Work w = s.work(c.workId);
        return (w != null && w.uid == me.id) || c.toUid == me.id;
    }

    /** Unread notices of a kind: those newer than the last time the user read that list. */
    private int count(User me, String kind) {
        Long seen = me.seen.get(kind);
        long since = seen == null ? 0 : seen;
        int n = 0;
        if ("follow".equals(kind)) {
            for (int uid : s.followers(me.id)) if (s.user(uid).follows.get(me.id) > since) n++;
        } else if ("digg".equals(kind)) {
            for (Work w : s.works) {
                if (w.uid != me.id) continue;
                for (Map.Entry<Integer, Long> en : w.diggs.entrySet()) if (en.getKey() != me.id && en.getValue() > since) n++;
            }
        } else {
            for (Comment c : s.comments) if (c.uid != me.id && c.time > since && isNotice(kind, c, me)) n++;
        }
        return n;
    }

    private Map<String, Object> source(Work w, User me) {
        String table = table(w);
        List<Object> photos = new ArrayList<Object>();
        for (int i = 0; i < w.photos.size(); i++) {
            photos.add(m("feed_id", w.id, "photo_id", w.id + "_" + (i + 1), "photo_url", w.photos.get(i), "photo_descr", w.title,
                    "source_table", table, "app_row_table", table, "photo_data", counts(w, me)));
        }
        return m("source_content", m("app_row_id", "" + w.id, "app_row_table", table, "post_type", w.actId == 0 ? "1" : "3",
                "create_time", "" + w.time, "content", w.descr, "group_name", w.title, "source_table", table,
                "poster", w.photos.get(0), "source_id", "" + w.id, "group_descr", w.descr, "group_count", w.photos.size(),
                "group_data", counts(w, me)), "photo_list", photos);
    }

    private boolean mine(MsgList l, User me) {
        return l != null && (l.a == me.id || l.b == me.id);
    }

    // ---------------- SjSecUserCenter: picture upload and publishing (AutoUpPicService) ----------------

    private Object sjSecUserCenter(String act, MepaiServer.Req r, User me) {
        if ("uploadImg".equals(act)) {
            String code = r.get("photos[0][file_code]");
            if (code.isEmpty()) return err(402, "没有图片");
            Store.Attach a = attach(me, code, r.get("photos[0][file_extention]"), r.get("photos[0][old_name]"));
            List<Object> list = new ArrayList<Object>();
            list.add(m("attach_id", a.id, "name", a.name, "url", "upload/" + a.id + a.ext));
            return ok(list);
        }
        if ("submitPost".equals(act)) return ok(m("feed_id", "" + post(r, me, 0).id));
        return err(404, "unknown SjSecUserCenter." + act);
    }

    private Store.Attach attach(User me, String base64, String ext, String name) {
        Store.Attach a = new Store.Attach();
        a.id = s.newId();
        a.uid = me.id;
        a.ext = ext.startsWith(".") ? ext : "." + ext;
        a.name = name;
        a.bytes = java.util.Base64.getMimeDecoder().decode(base64);
        s.attaches.add(a);
        return a;
    }

    /** A new work from the uploaded pictures named in attach_ids. */
    private Work post(MepaiServer.Req r, User me, int actId) {
        Work w = new Work();
        w.id = s.newId();
        w.uid = me.id;
        w.actId = actId;
        w.title = r.get("title");
        w.descr = r.get("content");
        w.time = Store.now();
        for (String id : r.get("attach_ids").split(",")) {
            for (Store.Attach a : s.attaches) if (("" + a.id).equals(id.trim())) w.photos.add("upload/" + a.id + a.ext);
        }
        if (w.photos.isEmpty()) w.photos.add("photo/default.jpg");
        s.works.add(w);
        return w;
    }

    // ---------------- shapes shared by the Res* classes ----------------

    /** A user as every Res* user object reads it; is_follow: I follow them, is_followed: they follow me. */
    private Map<String, Object> user(User u, User me) {
        int photos = 0, acts = 0;
        for (Work w : s.works) if (w.uid == u.id) photos++;
        for (Event e : s.events) if (e.members.containsKey(u.id)) acts++;
        return m("user_id", "" + u.id, "user_name", u.name, "user_avatar", u.avatar, "descr", u.descr,
                "is_follow", me != null && me.follows.containsKey(u.id) ? 1 : 0,
                "is_followed", me != null && u.follows.containsKey(me.id) ? 1 : 0,
                "user_location", m("province", u.province, "city", u.city, "area", ""),
                "user_data", m("photo_count", photos, "followed_count", s.followers(u.id).size(),
                        "following_count", u.follows.size(), "activity_count", acts));
    }

    /** ResSquare / ResOtherUserGrid FeedList */
    private Map<String, Object> feed(Work w, User me) {
        String table = table(w), id = "" + w.id;
        Event e = s.event(w.actId);
        List<Object> data = new ArrayList<Object>(), diggers = new ArrayList<Object>(), cs = new ArrayList<Object>();
        for (int i = 0; i < w.photos.size(); i++) {
            data.add(m("img_url", w.photos.get(i), "rec_id", id + "_" + (i + 1), "squ_id", id, "group_name", w.title,
                    "title", w.title, "content", w.descr, "data_count", counts(w, me)));
        }
        for (int uid : w.diggs.keySet()) diggers.add(user(s.user(uid), me));
        for (Comment c : s.comments) if (c.workId == w.id) cs.add(m("uid", "" + c.uid, "content", c.content, "userInfo", user(s.user(c.uid), me)));
        return m("feed_id", id, "app", "keyiweb", "type", "post",
                "source", m("group_name", w.title, "title", w.title, "content", w.descr, "act_id", "" + w.actId,
                        "activity_id", "" + w.actId, "activity_title", e == null ? "" : e.title, "id", id,
                        "app_poster", w.photos.get(0), "poster", w.photos.get(0), "dataList", data),
                "publish_time", Store.fmt(w.time), "client_ip", "127.0.0.1", "app_row_id", id, "app_row_table", table,
                "from", "android", "uid", "" + w.uid, "feed_data_count", counts(w, me), "userInfo", user(s.user(w.uid), me),
                "share_url", "http://www.photoapp.example/works/" + id + ".html", "feed_digg_user_list", diggers,
                "comment_list", cs, "user_num", "" + w.diggs.size());
    }

    private Map<String, Object> counts(Work w, User me) {
        int comments = 0;
        for (Comment c : s.comments) if (c.workId == w.id) comments++;
        return m("comment_count", comments, "is_commented", 1, "cai_count", 0, "is_caied", 0, "ding_count", 0, "is_dinged", 0,
                "digg_count", w.diggs.size(), "is_digged", me != null && w.diggs.containsKey(me.id) ? 1 : 0,
                "repost_count", 0, "is_reposted", 0);
    }

    private List<Work> newestFirst(int actId) {
        List<Work> r = new ArrayList<Work>();
        for (int i = s.works.size() - 1; i >= 0; i--) if (s.works.get(i).actId == actId) r.add(s.works.get(i));
        return r;
    }

    private static String table(Work w) {
        return w.actId == 0 ? "squgrouppic" : "activitygrouppic";
    }

    /** One page of rows (parameters page and limit) under key, with total_count, cur_page, limit, total_page. */
    static Map<String, Object> page(List<Object> rows, MepaiServer.Req r, int defLimit, String key) {
        int page = Math.max(1, r.num("page", 1)), limit = Math.max(1, r.num("limit", defLimit));
        int from = Math.min(rows.size(), (page - 1) * limit), to = Math.min(rows.size(), from + limit);
        return m("total_count", rows.size(), "cur_page", page, "limit", limit,
                "total_page", (rows.size() + limit - 1) / limit, key, new ArrayList<Object>(rows.subList(from, to)));
    }

    static Map<String, Object> ok(Object data) {
        return m("status", 1, "info", "成功", "error_id", 0, "error_info", "", "data", data);
    }

    static Map<String, Object> empty(int errorId, Object data) {
        return m("status", 1, "info", "暂无数据", "error_id", errorId, "error_info", "暂无数据", "data", data);
    }

    static Map<String, Object> err(int errorId, String info) {
        return m("status", 0, "info", info, "error_id", errorId, "error_info", info);
    }

    /** Orders rows whose first element is their time, newest first. */
    static final Comparator<Object[]> NEWEST_FIRST = new Comparator<Object[]>() {
        @Override
        public int compare(Object[] a, Object[] b) {
            return ((Long) b[0]).compareTo((Long) a[0]);
        }
    };

    static int num(String v) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }
}

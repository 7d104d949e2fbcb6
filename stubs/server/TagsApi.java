package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.Store.Event;
import server.Store.Reading;
import server.Store.Tag;
import server.Store.User;
import server.Store.Work;

import static server.NewApi.fail;
import static server.NewApi.ok;
import static server.NewApi.page;
import static server.OldApi.m;

/**
 * The current version's tags and events endpoints, which only the tag and event fragments and adapters of hidden screens call.
 * Answers like NewApi (NewApi.ok, NewApi.fail, NewApi.page); null for a path of another family.
 * A work carries a tag when seeded so here or when its description holds "#tag text#"; a reading carries the tags
 * of its city. Tag masters (Store.Tag.masters) pick works, readings, lessons, questions and experts (daka) of
 * their tag. Questions, lessons, tag follows, categories and the events' shortlist (preprized) live here.
 */
class TagsApi {
    private final Store s;
    private final NewApi api;

    /** A question or lesson of a tag. */
    private static class Item {
        int id, uid, tag;
        String title;
        long time;

        Item(int id, int uid, int tag, String title, long time) {
            this.id = id;
            this.uid = uid;
            this.tag = tag;
            this.title = title;
            this.time = time;
        }
    }

    private final Map<Integer, Set<Integer>> tagWorks = new HashMap<Integer, Set<Integer>>();
    /** tag id -> work id -> time it was picked (s) */
    private final Map<Integer, Map<Integer, Long>> picked = new HashMap<Integer, Map<Integer, Long>>();
    /** picked readings, lessons and questions: "reading:<tag>:<id>" */
    private final Set<String> pickedItems = new LinkedHashSet<String>();
    private final Map<Integer, Set<Integer>> followers = new HashMap<Integer, Set<Integer>>();
    private final Map<Integer, Set<Integer>> daka = new HashMap<Integer, Set<Integer>>();
    /** "tag:uid" of pending master applications */
    private final Set<String> applied = new LinkedHashSet<String>();
    private final String[] categories = {"", "城市", "人文"};
    private final int[] tagCategory = {0, 1, 2, 1, 1, 2};
    /** event id -> tag id */
    private final Map<Integer, Integer> eventTag = new HashMap<Integer, Integer>();
    private final List<Item> questions = new ArrayList<Item>(), lessons = new ArrayList<Item>();
    /** "activity:works" -> shortlist entry (category_id, hit, comment, awards_name, ups) */
    private final Map<String, Map<String, Object>> preprized = new LinkedHashMap<String, Map<String, Object>>();

    TagsApi(Store s, NewApi api) {
        this.s = s;
        this.api = api;
        int[][] works = {{1, 1, 3, 4}, {2, 2, 5}, {3, 6}};
        for (int[] w : works) for (int i = 1; i < w.length; i++) set(tagWorks, w[0]).add(w[i]);
        picked.put(1, new LinkedHashMap<Integer, Long>());
        picked.get(1).put(1, Store.T0 - 86400);
        picked.get(1).put(4, Store.T0);
        set(followers, 1).add(2);
        set(followers, 4).add(5);
        set(daka, 1).add(3);
        eventTag.put(1, 1);
        eventTag.put(3, 1);
        eventTag.put(2, 4);
        String[] q = {"胡同里怎么拍出层次感？", "清晨拍胡同用什么镜头？", "胡同人像要注意什么？"};
        for (int i = 0; i < q.length; i++) questions.add(new Item(i + 1, i + 2, 1, q[i], Store.T0 - i * 3600));
        questions.add(new Item(4, 5, 4, "外滩夜景的最佳机位", Store.T0 - 7200));
        lessons.add(new Item(1, 5, 1, "胡同街拍入门", Store.T0 - 3600));
        lessons.add(new Item(2, 1, 1, "胡同里的光影", Store.T0 - 7200));
        pickedItems.add("question:1:2");
    }

    private static Set<Integer> set(Map<Integer, Set<Integer>> map, int k) {
        if (!map.containsKey(k)) map.put(k, new LinkedHashSet<Integer>());
        return map.get(k);
    }

    Object handle(MepaiServer.Req r, User me) {
        String p = r.path;
        if (p.startsWith("/v5/activity/") || p.equals("/v2/activity") || p.equals("/v6/activity") || p.equals("/v1/activity/sign")) {
            return events(p, r, me);
        }
        if (!p.matches("/v\\d/tags/.*")) return null;
        if (p.equals("/v6/tags/navigate")) {
            List<Object> rows = new ArrayList<Object>();
            for (Tag t : followed(me)) {
                rows.add(m("id", t.id, "uid", t.masters.isEmpty() ? 0 : t.masters.get(0), "text", t.text, "total_used_count", t.used,
                        "works_used_count", works(t).size(), "user_used_count", users(t).size(), "sort", t.id, "has_activity",
                        eventTag.containsValue(t.id) ? 1 : 0, "is_recommend", 0));
            }
            return ok(rows);
        }
        if (p.equals("/v2/tags/master/rank")) {
            List<Tag> tags = new ArrayList<Tag>(s.tags);
            for (int i = tags.size() - 1; i >= 0; i--) {
                String c = r.get("category_id");
                if (!c.isEmpty() && !c.equals("0") && !c.equals("" + tagCategory[tags.get(i).id % tagCategory.length])) tags.remove(i);
            }
            tags.sort((a, b) -> b.used - a.used);
            List<Object> rows = new ArrayList<Object>();
            for (Tag t : tags) {
                List<Object> masters = new ArrayList<Object>();
                for (int uid : t.masters) masters.add(api.person(s.user(uid), me));
                rows.add(m("id", "" + t.id, "text", t.text, "description", t.descr, "cover", t.cover, "type", "0",
                        "total_count", "" + t.used, "works_used_count", "" + works(t).size(), "user_used_count", "" + users(t).size(),
                        "view_count", "" + t.used * 10, "rank_sort", "" + (rows.size() + 1), "up_rank", "0", "is_del", "0",
                        "is_followed", me != null && set(followers, t.id).contains(me.id) ? 1 : 0,
                        "is_master", me != null && t.masters.contains(me.id) ? 1 : 0, "masters", masters));
            }
            return ok(m("tags_total_count", "" + rows.size(), "tags", page(rows, r)));
        }
        Tag t = s.tag(r.get("tag_id"));
        if (t == null) return fail("200001", "标签不存在");
        if (p.equals("/v4/tags/info")) return info(t, me);
        if (p.equals("/v6/tags/workslist")) {
            List<Object> rows = new ArrayList<Object>();
            if (r.get("type").equals("1")) {
                List<Map.Entry<Integer, Long>> es = new ArrayList<Map.Entry<Integer, Long>>(picks(t).entrySet());
                es.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
                for (Map.Entry<Integer, Long> e : es) if (s.work(e.getKey()) != null) rows.add(work(s.work(e.getKey()), t, me));
            } else {
                for (Work w : works(t)) rows.add(work(w, t, me));
            }
            return ok(m("total_rows", "" + rows.size(), "per_num", r.num("per_num", 20), "current", Math.max(1, r.num("page", 1)),
                    "items", page(rows, r)));
        }
        if (p.equals("/v5/tags/recommend/day")) {
            List<Object> rows = new ArrayList<Object>();
            for (Map.Entry<Integer, Long> e : picks(t).entrySet()) {
                Work w = s.work(e.getKey());
                if (w != null && Store.fmt(e.getValue()).startsWith(r.get("day"))) rows.add(work(w, t, me));
            }
            return ok(rows);
        }
        if (p.matches("/v5/tags/(readings|questions|lessons)")) return items(p.substring(9), t, r, me);
        if (me == null) return fail("100002", "登录已过期，请重新登录");
        if (p.equals("/v1/tags/follow") || p.equals("/v1/tags/unfollow")) {
            if (p.endsWith("/follow")) set(followers, t.id).add(me.id);
            else set(followers, t.id).remove(me.id);
            return ok(m("is_followed", set(followers, t.id).contains(me.id) ? 1 : 0));
        }
        if (p.equals("/v1/tags/master/apply")) {
            if (t.masters.contains(me.id)) return fail("200001", "你已是该标签的主持人");
            if (!applied.add(t.id + ":" + me.id)) return fail("200001", "已提交申请，请等待审核");
            return ok(null, "申请已提交，请等待审核");
        }
        if (!t.masters.contains(me.id)) return fail("200001", "只有标签主持人可以操作");
        if (p.startsWith("/v1/tags/master/recommend/user")) {
            User u = s.user(OldApi.num(r.get("uid")));
            if (u == null) return fail("200001", "用户不存在");
            if (p.endsWith("/del")) set(daka, t.id).remove(u.id);
            else set(daka, t.id).add(u.id);
            return ok(null);
        }
        if (p.equals("/v1/tags/master/recommend") || p.equals("/v1/tags/master/delrecommend")) {
            Work w = s.work(OldApi.num(r.get("works_id")));
            if (w == null) return fail("200001", "作品不存在");
            if (p.endsWith("/delrecommend")) picks(t).remove(w.id);
            else picks(t).put(w.id, Store.now());
            return ok(null);
        }
        if (p.matches("/v5/tags/(reading|lesson|question)/recommend(/del)?")) {
            String kind = p.split("/")[3];
            String id = r.get(kind + "_id");
            boolean found = !kind.equals("reading") && item(kind.equals("lesson") ? lessons : questions, id) != null;
            for (Reading rd : tagReadings(t)) found |= kind.equals("reading") && id.equals("" + rd.id);
            if (!found) return fail("200001", "内容不存在");
            if (p.endsWith("/del")) pickedItems.remove(kind + ":" + t.id + ":" + id);
            else pickedItems.add(kind + ":" + t.id + ":" + id);
            return ok(null);
        }
        return null;
    }

    private Map<Integer, Long> picks(Tag t) {
        if (!picked.containsKey(t.id)) picked.put(t.id, new LinkedHashMap<Integer, Long>());
        return picked.get(t.id);
    }

    /** The tag's works, newest first. */
    /** The tags the user follows, or every tag when nobody is logged in. */
    List<Tag> followed(User me) {
        List<Tag> rows = new ArrayList<Tag>();
        for (Tag t : s.tags) if (me == null || set(followers, t.id).contains(me.id)) rows.add(t);
        return rows;
    }

    /** A tag's works, newest first. */
    List<Work> works(Tag t) {
        List<Work> rows = new ArrayList<Work>();
        for (Work w : s.works) if (set(tagWorks, t.id).contains(w.id) || w.descr.contains("#" + t.text + "#")) rows.add(0, w);
        rows.sort((a, b) -> Long.compare(b.time, a.time));
        return rows;
    }

    /** Who posted works with the tag. */
    private Set<Integer> users(Tag t) {
        Set<Integer> u = new LinkedHashSet<Integer>();
        for (Work w : works(t)) u.add(w.uid);
        return u;
    }

    private List<Reading> tagReadings(Tag t) {
        List<Reading> rows = new ArrayList<Reading>();
        for (Reading rd : s.readings) if (rd.cityId.equals(t.cityId)) rows.add(rd);
        return rows;
    }

    private static Item item(List<Item> list, String id) {
        for (Item i : list) if (id.equals("" + i.id)) return i;
        return null;
    }

    /** TagInfoBean */
    private Object info(Tag t, User me) {
        List<Object> masters = new ArrayList<Object>(), dakas = new ArrayList<Object>(), users = new ArrayList<Object>();
        for (int uid : t.masters) masters.add(api.person(s.user(uid), me));
        for (int uid : set(daka, t.id)) dakas.add(api.person(s.user(uid), me));
        for (int uid : users(t)) {
            Map<String, Object> u = api.person(s.user(uid), me);
            u.put("tag_id", "" + t.id);
            u.put("is_master", t.masters.contains(uid) ? "1" : "0");
            u.put("is_daka", set(daka, t.id).contains(uid) ? 1 : 0);
            users.add(u);
        }
        int c = tagCategory[t.id % tagCategory.length];
        Map<String, Object> sh = m("title", t.text, "description", t.descr, "icon", t.cover, "url", "https://m.photoapp.example/tag/" + t.id);
        String master = me != null && t.masters.contains(me.id) ? "2" : me != null && applied.contains(t.id + ":" + me.id) ? "1" : "0";
        return ok(m("apply_protocal", "1. 主持人负责挑选标签精选作品\n2. 维护标签内容秩序", "master", master,
                "users_total_rows", "" + users.size(), "daka_total_rows", "" + dakas.size(), "children_total_rows", "0",
                "works_total_rows", works(t).size(), "works_recommend_count", picks(t).size(), "shared", m("wx", sh, "other", sh),
                "tag", m("id", "" + t.id, "uid", t.masters.isEmpty() ? "0" : "" + t.masters.get(0), "text", t.text, "description", t.descr,
                        "cover", t.cover, "type", "0", "view_count", "" + t.used * 10, "total_count", "" + t.used,
                        "works_used_count", works(t).size(), "user_used_count", "" + users.size(),
                        "reading_used_count", tagReadings(t).size(), "question_used_count", count(questions, t),
                        "lesson_used_count", count(lessons, t), "is_followed", me != null && set(followers, t.id).contains(me.id) ? 1 : 0,
                        "category", m("id", "" + c, "name", categories[c], "pid", "0", "is_del", 0, "sort", c)),
                "masters", masters, "daka", dakas, "users", users, "children", new ArrayList<Object>()));
    }

    private static int count(List<Item> list, Tag t) {
        int n = 0;
        for (Item i : list) if (i.tag == t.id) n++;
        return n;
    }

    /** A work as Event. */
    private Map<String, Object> work(Work w, Tag t, User me) {
        int comments = 0;
        for (Store.Comment c : s.comments) if (c.workId == w.id) comments++;
        List<Object> details = new ArrayList<Object>();
        for (String ph : w.photos) details.add(m("id", "" + (details.size() + 1), "works_id", "" + w.id, "src", "/" + ph, "w", "800", "h", "600"));
        Long pick = picks(t).get(w.id);
        return m("id", "" + w.id, "uid", "" + w.uid, "type", "0", "source_type", "0", "subject", w.title, "title", w.title,
                "cover", "/" + w.photos.get(0), "w", "800", "h", "600", "count", "" + w.photos.size(), "details", details,
                "up_count", "" + w.diggs.size(), "like_count", "" + w.diggs.size(), "comment_count", "" + comments,
                "look_count", "" + w.seeNum, "create_time", Store.fmt(w.time), "activity_id", "" + w.actId, "score_count", "0",
                "total_score", "0.0", "is_score", 0, "is_up", me != null && w.diggs.containsKey(me.id) ? 1 : 0,
                "is_tag_recommend", pick != null ? "1" : "0", "tag_recommend_time", pick != null ? Store.fmt(pick) + ":00" : "0000-00-00 00:00:00",
                "tag", m("id", "" + t.id, "tag_id", "" + t.id, "text", t.text, "works_id", "" + w.id), "user", api.person(s.user(w.uid), me));
    }

    /** The item's entry for the tag, which says whether the tag's master picked it. */
    private static List<Object> tagOf(Tag t, String pick) {
        List<Object> tags = new ArrayList<Object>();
        tags.add(m("id", "" + t.id, "tag_id", "" + t.id, "text", t.text, "is_recommend", pick, "is_master", t.masters.isEmpty() ? 0 : 1));
        return tags;
    }

    /** A tag's readings, questions or lessons (is_recommend "1": the picked ones), a page at a time. */
    private Object items(String kind, Tag t, MepaiServer.Req r, User me) {
        kind = kind.substring(0, kind.length() - 1);
        boolean only = r.get("is_recommend").equals("1");
        List<Object> rows = new ArrayList<Object>();
        if (kind.equals("reading")) {
            for (Reading rd : tagReadings(t)) {
                String pick = pickedItems.contains("reading:" + t.id + ":" + rd.id) ? "1" : "0";
                if (only && pick.equals("0")) continue;
                rows.add(m("id", "" + rd.id, "uid", "" + rd.uid, "title", rd.title, "cover", rd.cover, "up_count", "" + rd.ups.size(),
                        "read_count", "" + rd.reads, "comment_count", "" + rd.comments, "is_recommend", "0", "is_tag_recommend", pick,
                        "create_time", Store.fmt(rd.time), "user", api.person(s.user(rd.uid), me), "tags", tagOf(t, pick),
                        "is_up", me != null && rd.ups.contains(me.id) ? 1 : 0));
            }
            return ok(page(rows, r));
        }
        for (Item i : kind.equals("lesson") ? lessons : questions) {
            String pick = pickedItems.contains(kind + ":" + t.id + ":" + i.id) ? "1" : "0";
            if (i.tag != t.id || (only && pick.equals("0"))) continue;
            Map<String, Object> user = api.person(s.user(i.uid), me);
            if (kind.equals("question")) {
                rows.add(m("id", "" + i.id, "uid", "" + i.uid, "title", i.title, "content", i.title + "？求指点", "view_count", "" + i.id * 9,
                        "answer_count", "" + (i.id % 3), "follow_count", "0", "type", "0", "create_time", Store.fmt(i.time), "is_hot", "0",
                        "status", "1", "is_del", "0", "user", user, "is_recommend", "0", "is_tag_recommend", pick, "is_up", 0,
                        "in_favorites", 0, "tags", tagOf(t, pick)));
            } else {
                rows.add(m("id", "" + i.id, "subject", i.title, "summary", i.title + "，从零开始", "type", "1", "cover", "/lesson/" + i.id + ".jpg",
                        "src", "/lesson/" + i.id + ".mp4", "video_id", "" + i.id, "video", m("id", "" + i.id, "src", "/lesson/" + i.id + ".mp4", "length", "600"),
                        "play_count", "" + i.id * 30, "comment_count", "0", "view_count", "" + i.id * 40, "publisher_uid", "" + i.uid,
                        "publisher", user, "is_recommend", 0, "in_favorites", 0, "is_tag_recommend", pick, "tags", tagOf(t, pick)));
            }
        }
        return ok(page(rows, r));
    }

    // ---- events ----

    private static String time(long t) {
        return Store.fmt(t) + ":00";
    }

    /** Event as ActivityBean, with check_status for the asking user (-1 not signed up, 0 pending, 1 agreed, 2 refused). */
    private Map<String, Object> event(Event e, User me) {
        Integer st = me == null ? null : e.members.get(me.id);
        int works = 0;
        for (Work w : s.works) if (w.actId == e.id) works++;
        Integer tagId = eventTag.get(e.id);
        Tag tag = tagId == null ? null : s.tag("" + tagId);
        return m("id", "" + e.id, "sn", "" + (200000 + e.id), "subject", e.title, "content", e.content, "cover", "/" + e.poster,
                "type", "0", "status", new String[]{"1", "2", "5"}[e.timeStatus], "need_check", "1",
                "check_status", st == null ? -1 : st == -1 ? 2 : st, "register_time", time(e.start - 10 * 86400L),
                "register_end_time", time(e.end), "start_time", time(e.start), "end_time", time(e.end), "create_time", time(e.start - 20 * 86400L),
                "works_count", "" + works, "join_count", "" + e.members.size(), "look_count", "" + e.id * 100, "have_prize", "1",
                "has_category", "1", "category_limit", 0, "publisher_uid", "" + e.ownerId, "publisher", api.person(s.user(e.ownerId), me),
                "tag", tag == null ? null : m("id", "" + tag.id, "text", tag.text, "cover", tag.cover), "category", categories(e, me),
                "total_count", "" + s.events.size());
    }

    /** An event's two categories: single pictures and groups. */
    private List<Object> categories(Event e, User me) {
        List<Object> rows = new ArrayList<Object>();
        for (int c = 1; c <= 2; c++) {
            int n = 0, ups = 0, total = 0;
            for (Work w : s.works) if (w.actId == e.id && (w.photos.size() > 1 ? 2 : 1) == c) n++;
            for (Map<String, Object> x : preprized.values()) {
                if (!x.get("category_id").equals("" + (e.id * 10 + c)) || !x.get("activity_id").equals("" + e.id)) continue;
                total++;
                if (me != null && ((Set<?>) x.get("ups")).contains(me.id)) ups++;
            }
            rows.add(m("id", "" + (e.id * 10 + c), "activity_id", "" + e.id, "name", c == 1 ? "单张" : "组图", "is_del", "0", "sort", "" + c,
                    "works_count", "" + n, "total", "" + total, "user_up_count", ups, "max_recommend_count", 2));
        }
        return rows;
    }

    private Object events(String p, MepaiServer.Req r, User me) {
        if (p.equals("/v2/activity") || p.equals("/v6/activity")) {
            List<Object> rows = new ArrayList<Object>();
            for (int i = s.events.size() - 1; i >= 0; i--) {
                Event e = s.events.get(i);
                boolean take = p.equals("/v6/activity") ? e.timeStatus < 2
                        : r.get("type").equals("1") ? r.get("tag_id").equals("" + eventTag.get(e.id))
                        : !r.get("status").equals("1") || e.timeStatus == 2;
                if (take) rows.add(event(e, me));
            }
            return ok(page(rows, r));
        }
        if (p.equals("/v5/activity/recommend")) {
            for (Event e : s.events) if (e.timeStatus == 1) return ok(event(e, me));
            return ok(null);
        }
        if (me == null) return fail("100002", "登录已过期，请重新登录");
        Event e = s.event(OldApi.num(r.get(p.equals("/v1/activity/sign") ? "id" : "activity_id")));
        if (e == null) return fail("200001", "活动不存在");
        if (p.equals("/v1/activity/sign")) {
            if (e.members.containsKey(me.id)) return fail("200001", "你已报名该活动");
            if (e.timeStatus == 2) return fail("200001", "活动已结束");
            e.members.put(me.id, 0);
            return ok(null, "报名成功，请等待审核");
        }
        if (p.equals("/v5/activity/category/user-works-count")) {
            List<Object> rows = new ArrayList<Object>();
            for (Object o : categories(e, me)) {
                Map<?, ?> c = (Map<?, ?>) o;
                int n = 0;
                for (Work w : s.works) {
                    if (w.actId == e.id && w.uid == me.id && c.get("id").equals("" + (e.id * 10 + (w.photos.size() > 1 ? 2 : 1)))) n++;
                }
                rows.add(m("category_id", c.get("id"), "category_name", c.get("name"), "total", n));
            }
            return ok(rows);
        }
        if (p.equals("/v5/activity/preprized/category")) return ok(categories(e, me));
        String key = e.id + ":" + r.get("works_id");
        Map<String, Object> x = preprized.get(key);
        if (p.equals("/v5/activity/preprized/add")) {
            Work w = s.work(OldApi.num(r.get("works_id")));
            if (w == null || w.actId != e.id) return fail("200001", "作品不存在");
            if (x == null) preprized.put(key, x = m("activity_id", "" + e.id, "ups", new LinkedHashSet<Integer>()));
            x.put("category_id", r.get("category_id"));
            for (String k : Arrays.asList("hit", "comment", "awards_name")) x.put(k, r.get(k));
            return ok(null, "已加入待定区");
        }
        if (x == null) return fail("200001", "作品不在待定区");
        @SuppressWarnings("unchecked")
        Set<Integer> ups = (Set<Integer>) x.get("ups");
        if (p.equals("/v5/activity/preprized/remove")) {
            preprized.remove(key);
            return ok(null, "移出成功");
        }
        if (p.equals("/v5/activity/preprized/works/up/cancel")) {
            ups.remove(me.id);
            return ok(m("up_count", ups.size()));
        }
        if (p.equals("/v5/activity/preprized/works/up")) {
            for (Object o : categories(e, me)) {
                Map<?, ?> c = (Map<?, ?>) o;
                if (c.get("id").equals(x.get("category_id")) && (Integer) c.get("user_up_count") >= 2 && !ups.contains(me.id)) {
                    return fail("200001", "您已用完本分类下的推荐次数");
                }
            }
            ups.add(me.id);
            return ok(m("up_count", ups.size()));
        }
        return null;
    }
}

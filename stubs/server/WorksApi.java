package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.Store.Event;
import server.Store.Tag;
import server.Store.User;
import server.Store.Work;

import static server.NewApi.fail;
import static server.NewApi.ok;
import static server.NewApi.page;
import static server.OldApi.m;

/**
 * The current version's works, feeds, discover and favourites endpoints, which only the home, works and favourites fragments and adapters of hidden screens call.
 * Answers like NewApi (NewApi.ok, NewApi.fail, NewApi.page); null for a path of another family.
 * A feed item's id is its work's id. Scores, favourites, the video works (vlogs), a work's youmi earnings and the
 * province/city list live here; the subscribed feed asks TagsApi (through NewApi) for the tags one follows and their works,
 * and discover asks StudyApi for its questions.
 */
class WorksApi {
    private final Store s;
    private final NewApi api;
    /** work id -> uid -> score (1..100, as the score dialog's slider sends) */
    private final Map<Integer, Map<Integer, Integer>> grades = new HashMap<Integer, Map<Integer, Integer>>();
    /** uid -> work id -> time favourited (s) */
    private final Map<Integer, Map<Integer, Long>> favorites = new HashMap<Integer, Map<Integer, Long>>();
    private final List<Work> vlogs = new ArrayList<Work>();
    /** work id -> earnings: channel, income, up_count, expose_count, day */
    private final Map<Integer, List<Object[]>> youmi = new HashMap<Integer, List<Object[]>>();
    /** province id -> name, then its cities: id, name, ... */
    private final String[][] provinces = {{"110000", "北京", "110100", "北京"}, {"310000", "上海", "310100", "上海"},
            {"440000", "广东", "440100", "广州", "440300", "深圳"}};

    WorksApi(Store s, NewApi api) {
        this.s = s;
        this.api = api;
        grade(1, 2, 80);
        grade(1, 3, 90);
        grade(4, 2, 70);
        fav(1, 2, Store.T0 + 10);
        fav(1, 3, Store.T0 + 20);
        fav(1, 6, Store.T0 + 30);
        fav(2, 1, Store.T0 + 40);
        String[] titles = {"胡同一日", "夜骑长安街", "外滩的风"};
        for (int i = 0; i < titles.length; i++) {
            Work w = new Work();
            w.id = 101 + i;
            w.uid = i + 1;
            w.title = titles[i];
            w.descr = titles[i] + " vlog";
            w.time = Store.T0 - i * 7200;
            w.photos.add("vlog/" + w.id + ".jpg");
            vlogs.add(w);
        }
        youmi.put(1, new ArrayList<Object[]>(Arrays.asList(new Object[]{"视觉中国", "230.00", 103, 5562, "2024-04-11 00:00:00"},
                new Object[]{"图虫", "12.80", 28, 87, "2024-04-20 00:00:00"})));
    }

    private void grade(int workId, int uid, int score) {
        if (!grades.containsKey(workId)) grades.put(workId, new LinkedHashMap<Integer, Integer>());
        grades.get(workId).put(uid, score);
    }

    private Map<Integer, Long> favs(int uid) {
        if (!favorites.containsKey(uid)) favorites.put(uid, new LinkedHashMap<Integer, Long>());
        return favorites.get(uid);
    }

    private void fav(int uid, int workId, long t) {
        favs(uid).put(workId, t);
    }

    Object handle(MepaiServer.Req r, User me) {
        String p = r.path;
        if (p.equals("/v5/city")) return cities(r.get("pid"));
        if (p.equals("/v5/discover")) return discover(r, me);
        if (p.equals("/v5/discover/city")) return city(r, me, true);
        if (p.equals("/v6/works/city")) return city(r, me, false);
        if (p.equals("/v6/works/index")) return ok(page(works(vlogs, me), r));
        if (p.equals("/v8/feeds") || p.equals("/v7/feeds/recommend")) return recommend(p, r, me);
        if (p.equals("/v1/works/new")) {
            List<Object> rows = works(byTime(s.works), me);
            int from = 0;
            for (int i = 0; i < rows.size(); i++) if (r.get("nextId").equals(((Map<?, ?>) rows.get(i)).get("index"))) from = i + 1;
            return ok(new ArrayList<Object>(rows.subList(from, Math.min(rows.size(), from + r.num("per_num", 20)))));
        }
        if (p.equals("/v6/works/info")) {
            Work w = work(OldApi.num(r.get("works_id")));
            return w == null ? fail("200001", "作品不存在") : ok(work(w, me));
        }
        if (p.equals("/v5/works/youmi-data")) {
            Work w = work(OldApi.num(r.get("works_id")));
            if (w == null) return fail("200001", "作品不存在");
            List<Object> rows = new ArrayList<Object>();
            double income = 0;
            int ups = 0, expose = 0;
            List<Object[]> es = youmi.containsKey(w.id) ? youmi.get(w.id) : new ArrayList<Object[]>();
            for (Object[] e : es) {
                rows.add(m("cover", "/" + w.photos.get(0), "channel_name", e[0], "income", e[1], "up_count", e[2], "expose_count", e[3],
                        "auditing_time", e[4]));
                income += Double.parseDouble((String) e[1]);
                ups += (Integer) e[2];
                expose += (Integer) e[3];
            }
            return ok(m("income", String.format("%.2f", income), "up_count", ups, "expose_count", expose, "items", page(rows, r)));
        }
        boolean feed = p.startsWith("/v7/feeds/idols") || p.startsWith("/v7/feeds/sub");
        if (!feed && !p.equals("/v2/favorites") && !p.startsWith("/v1/favorites/") && !p.equals("/v2/works/grade")
                && !(p.equals("/v1/works/up") && "POST".equals(r.method))) return null;
        if (me == null) return fail("100002", "登录已过期，请重新登录");
        if (feed) return feed(p, r, me);
        if (p.equals("/v2/favorites")) {
            List<Object> rows = new ArrayList<Object>();
            for (Map.Entry<Integer, Long> e : favs(me.id).entrySet()) {
                Work w = work(e.getKey());
                if (w == null) continue;
                rows.add(0, m("id", "" + w.id, "uid", "" + w.uid, "cover", "/" + w.photos.get(0), "w", "1080", "h", "1440",
                        "source_type", vlogs.contains(w) ? "1" : "0", "create_time", Store.fmt(e.getValue()), "is_recommend", "0",
                        "user", api.person(s.user(w.uid), me)));
            }
            return ok(page(rows, r));
        }
        Work w = work(OldApi.num(r.get(p.startsWith("/v1/favorites/") ? "id" : "works_id")));
        if (w == null) return fail("200001", "作品不存在");
        if (p.equals("/v1/favorites/add")) {
            if (favs(me.id).containsKey(w.id)) return fail("200001", "已经收藏过了");
            fav(me.id, w.id, Store.now());
            return ok(null, "收藏成功");
        }
        if (p.equals("/v1/favorites/del")) {
            if (favs(me.id).remove(w.id) == null) return fail("200001", "尚未收藏");
            return ok(null, "取消收藏成功");
        }
        if (w.uid == me.id) return fail("200001", p.equals("/v1/works/up") ? "不能给自己点赞" : "不能给自己的作品打分");
        if (p.equals("/v1/works/up")) {
            if (w.diggs.remove(me.id) == null) w.diggs.put(me.id, Store.now());
            return ok(m("is_up", w.diggs.containsKey(me.id) ? 1 : 0, "up_count", w.diggs.size()));
        }
        int score = r.num("score", 0);
        if (score < 1 || score > 100) return fail("200001", "评分无效");
        grade(w.id, me.id, score);
        return ok(m("score", avg(w), "flame", "" + s.flame(w)), "评分成功");
    }

    /** Followed users' works (idols) or the works of followed tags (sub), newest first, as feed items. */
    private Object feed(String p, MepaiServer.Req r, User me) {
        List<Work> ws = new ArrayList<Work>();
        List<Object> users = new ArrayList<Object>(), tags = new ArrayList<Object>();
        if (p.startsWith("/v7/feeds/idols")) {
            for (Work w : s.works) if (me.follows.containsKey(w.uid)) ws.add(w);
            for (int uid : me.follows.keySet()) {
                Map<String, Object> u = api.person(s.user(uid), me);
                List<Object> shown = new ArrayList<Object>();
                for (Work w : byTime(s.works)) if (w.uid == uid && shown.size() < 3) shown.add(m("id", "" + w.id, "cover", "/" + w.photos.get(0)));
                u.put("works", shown);
                users.add(u);
            }
        } else {
            for (Tag t : api.tags.followed(me)) {
                tags.add(m("id", "" + t.id, "text", t.text, "cover", t.cover, "description", t.descr, "total_used_count", "" + t.used,
                        "type", "0", "is_del", "0"));
                for (Work w : api.tags.works(t)) if (!ws.contains(w)) ws.add(w);
            }
            r.p.putIfAbsent("per_num", "10");
        }
        List<Object> rows = page(items(byTime(ws), me), r);
        if (p.endsWith("/lists")) return ok(rows);
        return ok(p.equals("/v7/feeds/idols") ? m("users", users, "items", rows) : m("tags", tags, "items", rows));
    }

    /** All square and event works, newest first; /v8/feeds (page 1) also carries the banner and the top 3 by likes. */
    private Object recommend(String p, MepaiServer.Req r, User me) {
        List<Object> rows = page(items(byTime(s.works), me), r);
        if (p.equals("/v7/feeds/recommend")) return ok(m("items", rows));
        List<Object> banner = new ArrayList<Object>();
        for (Event e : s.events) {
            banner.add(m("id", e.id, "type", 2, "image_url", "/" + e.poster, "url", "https://m.photoshare.example/activity/" + e.id,
                    "status", 1, "show_count", 0, "click_count", 0, "create_time", Store.fmt(e.start)));
        }
        List<Work> top = new ArrayList<Work>(s.works);
        top.sort((a, b) -> b.diggs.size() - a.diggs.size());
        List<Object> rank = new ArrayList<Object>();
        for (Work w : top.subList(0, Math.min(3, top.size()))) {
            User u = s.user(w.uid);
            rank.add(m("id", "" + w.id, "works_id", "" + w.id, "uid", "" + u.id, "nickname", u.name, "cover", "/" + w.photos.get(0),
                    "like_count", "" + w.diggs.size(), "total_score", avg(w), "score_count", "" + scores(w).size(), "flame", "" + s.flame(w),
                    "create_time", Store.fmt(w.time), "user", api.person(u, me)));
        }
        return ok(m("banner", banner, "rank", m("title", "萌趴排行", "items", rank), "items", rows));
    }

    /** The city's tags, readings and users (NewApi's city lists) and its first 20 works; /v6/works/city pages its works. */
    private Object city(MepaiServer.Req r, User me, boolean home) {
        String id = r.get("city_id");
        for (String[] pr : provinces) if (pr[0].equals(id)) id = pr[2];
        List<Work> ws = new ArrayList<Work>();
        for (Work w : byTime(s.works)) if (id.equals("0") || s.user(w.uid).cityId.equals(id)) ws.add(w);
        if (!home) return ok(page(works(ws, me), r));
        Map<String, Object> city = m("works", works(ws, me).subList(0, Math.min(20, ws.size())));
        for (String what : new String[]{"tags", "readings", "users"}) {
            Object rows = data("/v5/discover/city/" + what, r, "city_id", id, "per_num", "10");
            city.put(what, rows != null ? rows : new ArrayList<Object>());
        }
        List<?> tags = (List<?>) city.get("tags");
        city.put("offline_tag_id", tags.isEmpty() ? "" : ((Map<?, ?>) tags.get(0)).get("id"));
        return ok(city);
    }

    /** Provinces, or the cities of one (pid). */
    private Object cities(String pid) {
        List<Object> rows = new ArrayList<Object>();
        for (String[] pr : provinces) {
            if (pid.isEmpty()) rows.add(m("id", pr[0], "pid", "0", "name", pr[1]));
            else if (pr[0].equals(pid)) for (int i = 2; i < pr.length; i += 2) rows.add(m("id", pr[i], "pid", pid, "name", pr[i + 1]));
        }
        return ok(rows);
    }

    /** Tag categories (by city), recommended masters, the recommended and hot questions (StudyApi) and the events. */
    private Object discover(MepaiServer.Req r, User me) {
        List<Object> cats = new ArrayList<Object>(), masters = new ArrayList<Object>(), events = new ArrayList<Object>();
        for (Map.Entry<String, String> c : s.cities.entrySet()) {
            List<Object> tags = new ArrayList<Object>();
            for (Tag t : s.tags) if (t.cityId.equals(c.getKey())) tags.add(m("id", "" + t.id, "text", t.text, "cover", t.cover));
            cats.add(m("id", cats.size() + 1, "name", c.getValue(), "pid", 0, "sort", cats.size() + 1, "tags", tags, "is_del", 0));
        }
        for (User u : s.users) if (u.isMaster == 1) masters.add(api.person(u, me));
        for (Event e : s.events) {
            events.add(m("id", "" + e.id, "subject", e.title, "cover", "/" + e.poster, "type", "0", "need_check", "1",
                    "status", new String[]{"1", "2", "5"}[e.timeStatus], "start_time", Store.fmt(e.start) + ":00",
                    "end_time", Store.fmt(e.end) + ":00", "register_end_time", Store.fmt(e.end) + ":00",
                    "join_count", "" + e.members.size(), "organize", m("name", s.user(e.ownerId).name), "is_recommend", 0));
        }
        Object qs = data("/v5/question", r, "type", "recommend", "page", "1", "per_num", "20");
        List<?> recommend = qs instanceof List ? (List<?>) qs : new ArrayList<Object>();
        return ok(m("tags", cats, "recommend_masters", masters, "activity", events,
                "question", m("recommend", recommend, "hot", recommend.subList(0, Math.min(3, recommend.size())), "latest", new ArrayList<Object>())));
    }

    /** The data of NewApi's answer to path, asked with r's token and the given parameters, or null. */
    private Object data(String path, MepaiServer.Req r, String... kv) {
        MepaiServer.Req q = new MepaiServer.Req();
        q.path = path;
        q.method = "GET";
        q.headers.putAll(r.headers);
        for (int i = 0; i < kv.length; i += 2) q.p.put(kv[i], kv[i + 1]);
        Object a = api.handle(q);
        return a instanceof Map ? ((Map<?, ?>) a).get("data") : null;
    }

    private Work work(int id) {
        for (Work w : vlogs) if (w.id == id) return w;
        return s.work(id);
    }

    private static List<Work> byTime(List<Work> ws) {
        List<Work> rows = new ArrayList<Work>(ws);
        rows.sort((a, b) -> Long.compare(b.time, a.time));
        return rows;
    }

    private List<Object> works(List<Work> ws, User me) {
        List<Object> rows = new ArrayList<Object>();
        for (Work w : ws) rows.add(work(w, me));
        return rows;
    }

    private List<Object> items(List<Work> ws, User me) {
        List<Object> rows = new ArrayList<Object>();
        for (Work w : ws) rows.add(m("id", "" + w.id, "type", "works", "works", work(w, me)));
        return rows;
    }

    private Map<Integer, Integer> scores(Work w) {
        return grades.containsKey(w.id) ? grades.get(w.id) : new HashMap<Integer, Integer>();
    }

    private String avg(Work w) {
        double sum = 0;
        for (int v : scores(w).values()) sum += v;
        return String.format("%.1f", scores(w).isEmpty() ? 0 : sum / scores(w).size());
    }

    /** A work as entity.Event. */
    private Map<String, Object> work(Work w, User me) {
        boolean video = vlogs.contains(w);
        List<Object> details = new ArrayList<Object>();
        for (int i = 0; i < w.photos.size(); i++) {
            details.add(m("id", "" + (w.id * 100 + i + 1), "works_id", "" + w.id, "index", "" + i, "w", "1080", "h", video ? "1920" : "1440",
                    "src", video ? "https://m.photoapp.example/vlog/" + w.id + ".mp4" : "/" + w.photos.get(i), "exif", ""));
        }
        User u = s.user(w.uid);
        Integer mine = me == null ? null : scores(w).get(me.id);
        Map<String, Object> sh = m("title", w.title, "description", w.descr, "icon", "/" + w.photos.get(0),
                "url", "https://m.photoapp.example/works/" + w.id);
        return m("id", "" + w.id, "sn", "" + (300000 + w.id), "uid", "" + w.uid, "index", "" + w.id, "title", w.title, "subject", w.descr,
                "cover", "/" + w.photos.get(0), "w", "1080", "h", "1440", "type", "0", "source_type", video ? "1" : "0",
                "count", "" + w.photos.size(), "comment_count", "" + (s.flame(w) - w.diggs.size()), "up_count", "" + w.diggs.size(),
                "like_count", "" + w.diggs.size(), "look_count", "" + w.seeNum, "create_time", Store.fmt(w.time),
                "score_count", "" + scores(w).size(), "total_score", avg(w), "is_score", mine != null ? 1 : 0,
                "my_scored", mine != null ? "" + mine : "", "show_score", 1, "flame", "" + s.flame(w), "activity_id", "" + w.actId,
                "is_up", me != null && w.diggs.containsKey(me.id) ? 1 : 0, "is_followed", me != null && me.follows.containsKey(w.uid) ? "1" : "0",
                "in_favorites", me != null && favs(me.id).containsKey(w.id) ? "1" : "0",
                "city", m("city_id", u.cityId, "city_name", u.city), "user", api.person(u, me), "details", details,
                "tags", new ArrayList<Object>(), "shared", m("wx", sh, "other", sh));
    }
}

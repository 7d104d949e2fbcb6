package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The in-memory data of the server replacement (stubs/server): users and their tokens, events, works,
 * comments, likes, private messages, interests, and the current version's cities, readings, tags and
 * coupons. Seeded with a few items of each; tests may change the public fields directly (under
 * synchronized (store)) and use tokenOf / expire / latestVersion.
 */
public class Store {

    public static class User {
        public int id;
        public String name, password, mobile, avatar, descr, province = "北京", city = "北京", cityId = "110100";
        public String platform;          // e.g. "WX:openid-1": third-party login binding
        public String deviceToken;
        public int level = 1, isMaster, gender = 1, loginLogs;
        /** who this user follows: uid -> time (s) */
        public Map<Integer, Long> follows = new LinkedHashMap<Integer, Long>();
        /** when this user last read each notice list: "at", "comment", "digg", "follow" -> time (s) */
        public Map<String, Long> seen = new HashMap<String, Long>();
    }

    public static class Event {
        public int id, ownerId, timeStatus; // timeStatus 0 not started, 1 running, 2 ended
        public String title, poster, content;
        public long start, end;
        /** uid -> status: 1 agreed, 0 pending, -1 refused */
        public Map<Integer, Integer> members = new LinkedHashMap<Integer, Integer>();
    }

    public static class Work {
        public int id, uid, actId; // actId 0: a square post
        public String title, descr;
        public long time;
        public int seeNum;
        public List<String> photos = new ArrayList<String>();
        /** uid -> time (s) */
        public Map<Integer, Long> diggs = new LinkedHashMap<Integer, Long>();
    }

    public static class Comment {
        public int id, workId, uid, toUid, toCommentId;
        public String content;
        public long time;
    }

    public static class MsgList {
        public int id, a, b;
    }

    public static class Msg {
        public int id, listId, from;
        public String content;
        public long time;
        public boolean read;
    }

    public static class Interest {
        public String name, url;
        public List<Integer> people = new ArrayList<Integer>();
    }

    public static class Reading {
        public int id, uid, reads, comments;
        public String cityId, title, content, cover;
        public long time;
        public Set<Integer> ups = new LinkedHashSet<Integer>();
    }

    public static class Tag {
        public int id, used;
        public String cityId, text, descr, cover;
        public List<Integer> masters = new ArrayList<Integer>();
    }

    public static class Coupon {
        public int id, total;
        public String title, className, teacher;
        public long time;
        public Set<Integer> got = new LinkedHashSet<Integer>();
    }

    public static class Attach {
        public int id, uid;
        public String ext, name;
        public byte[] bytes;
    }

    public final List<User> users = new ArrayList<User>();
    public final List<Event> events = new ArrayList<Event>();
    public final List<Work> works = new ArrayList<Work>();
    public final List<Comment> comments = new ArrayList<Comment>();
    public final List<MsgList> lists = new ArrayList<MsgList>();
    public final List<Msg> msgs = new ArrayList<Msg>();
    public final List<Interest> interests = new ArrayList<Interest>();
    public final List<Reading> readings = new ArrayList<Reading>();
    public final List<Tag> tags = new ArrayList<Tag>();
    public final List<Coupon> coupons = new ArrayList<Coupon>();
    public final List<Attach> attaches = new ArrayList<Attach>();
    /** city id -> name */
    public final Map<String, String> cities = new LinkedHashMap<String, String>();
    /** token -> uid */
    public final Map<String, Integer> tokens = new HashMap<String, Integer>();
    /** What About.get_lastest_version answers; the manifest's versionName unless a test sets a newer one. */
    public String latestVersion = "1.0";
    /** One line: SplashActivity shows the JSON literal (Values strips only the quotes), so an escape would show as-is. */
    public String latestDescr = "1.修复已知问题 2.优化上传速度";
    private int nextId = 1000;

    /** Fixed seed time (2024-05-01 02:00 UTC), so seeded lists read the same every run. */
    static final long T0 = 1714528800L;

    Store() {
        cities.put("110100", "北京");
        cities.put("310100", "上海");
        String[] names = {"摄影师小王", "lily", "阿杰", "Momo", "老周"};
        String[] descr = {"用镜头记录城市", "爱拍人像", "街头纪实", "胶片党", "风光摄影"};
        for (int i = 0; i < names.length; i++) {
            User u = new User();
            u.id = i + 1;
            u.name = names[i];
            u.password = "123456";
            u.mobile = "1380000000" + (i + 1);
            u.avatar = "avatar/" + u.id + ".jpg";
            u.descr = descr[i];
            u.level = i == 3 ? 6 : 1;
            u.isMaster = i == 0 ? 1 : 0;
            u.gender = i % 2 == 0 ? 1 : 2;
            if (i >= 3) {
                u.province = "上海";
                u.city = "上海";
                u.cityId = "310100";
            }
            users.add(u);
            tokens.put("token-u" + u.id, u.id);
        }
        user(1).platform = "WX:openid-1";
        follow(1, 2, T0 - 5000);
        follow(1, 3, T0 - 4000);
        follow(2, 1, T0 - 3000);
        follow(3, 1, T0 - 2000);
        follow(4, 1, T0 - 1000);
        follow(5, 4, T0 - 900);

        event(1, "城市夜景", "用一张照片讲述城市的夜晚", 2, 1);
        event(2, "春日人像", "春天里的人像作品征集", 5, 2);
        event(3, "街头纪实", "记录街头的瞬间", 3, 0);
        events.get(0).members.put(1, 1);
        events.get(0).members.put(3, 1);
        events.get(0).members.put(4, 0);
        events.get(1).members.put(2, 1);

        work(1, 1, 0, "清晨的胡同", "早起的收获 #城市#", 3);
        work(2, 2, 0, "窗边", "午后的光 @摄影师小王 来看看", 2);
        work(3, 3, 0, "地铁站", "人来人往", 1);
        work(4, 1, 1, "国贸夜色", "夜景参赛作品", 2);
        work(5, 3, 1, "霓虹", "霓虹灯下", 1);
        work(6, 2, 2, "花下", "春日人像", 2);
        digg(1, 2, T0 + 100);
        digg(1, 3, T0 + 200);
        digg(4, 3, T0 + 300);
        digg(2, 1, T0 + 400);
        comment(1, 2, "拍得真好", 1, 0, T0 + 500);
        comment(1, 3, "@摄影师小王 这是什么镜头？", 1, 0, T0 + 600);
        comment(4, 2, "夜景很漂亮", 1, 0, T0 + 700);
        comment(2, 1, "光线不错", 2, 0, T0 + 800);
        comment(5, 1, "霓虹很有味道", 3, 0, T0 + 900);

        MsgList l = new MsgList();
        l.id = 1;
        l.a = 1;
        l.b = 2;
        lists.add(l);
        msg(1, 2, "你好，周末一起去拍照吗？", T0 + 1000);
        msg(1, 1, "好啊，去哪里？", T0 + 1100);
        msg(1, 2, "去798吧", T0 + 1200);

        interest("人像", 2, 4);
        interest("风光", 5, 1);
        interest("街拍", 3, 1);

        for (int i = 1; i <= 25; i++) {
            Reading r = new Reading();
            r.id = i;
            r.uid = i % 5 + 1;
            r.cityId = i <= 22 ? "110100" : "310100";
            r.title = "城市阅读 " + i;
            r.content = "第" + i + "篇关于这座城市的文章";
            r.cover = "/reading/" + i + ".jpg";
            r.time = T0 - i * 3600;
            r.reads = i * 10;
            readings.add(r);
        }
        tag(1, "110100", "北京胡同", 1, 2);
        tag(2, "110100", "798艺术区", 3);
        tag(3, "110100", "故宫", 1);
        tag(4, "310100", "外滩", 4, 5);
        tag(5, "310100", "武康路", 5);
        for (int i = 1; i <= 12; i++) {
            Coupon c = new Coupon();
            c.id = i;
            c.title = "公开课优惠码 " + i;
            c.total = i == 3 ? 1 : 50;
            c.className = "摄影入门第" + i + "课";
            c.teacher = "老周";
            c.time = T0 - i * 86400;
            coupons.add(c);
        }
        coupons.get(1).got.add(1);
        coupons.get(2).got.add(2);
    }

    // ---- seed helpers ----

    private void follow(int a, int b, long t) {
        user(a).follows.put(b, t);
    }

    private void event(int id, String title, String content, int owner, int timeStatus) {
        Event e = new Event();
        e.id = id;
        e.title = title;
        e.content = content;
        e.ownerId = owner;
        e.poster = "activity/" + id + ".jpg";
        e.timeStatus = timeStatus;
        e.start = T0 + (timeStatus - 1) * 30 * 86400L - 10 * 86400L;
        e.end = e.start + 20 * 86400L;
        events.add(e);
    }

    private void work(int id, int uid, int actId, String title, String descr, int photos) {
        Work w = new Work();
        w.id = id;
        w.uid = uid;
        w.actId = actId;
        w.title = title;
        w.descr = descr;
        w.time = T0 - (10 - id) * 3600;
        w.seeNum = id * 7;
        for (int i = 1; i <= photos; i++) w.photos.add("photo/" + id + "_" + i + ".jpg");
        works.add(w);
    }

    private void digg(int workId, int uid, long t) {
        work(workId).diggs.put(uid, t);
    }

    private void comment(int workId, int uid, String content, int toUid, int toCommentId, long t) {
        Comment c = new Comment();
        c.id = comments.size() + 1;
        c.workId = workId;
        c.uid = uid;
        c.content = content;
        c.toUid = toUid;
        c.toCommentId = toCommentId;
        c.time = t;
        comments.add(c);
    }

    private void msg(int listId, int from, String content, long t) {
        Msg m = new Msg();
        m.id = msgs.size() + 1;
        m.listId = listId;
        m.from = from;
        m.content = content;
        m.time = t;
        msgs.add(m);
    }

    private void interest(String name, int... people) {
        Interest in = new Interest();
        in.name = name;
        in.url = "interest/" + (interests.size() + 1) + ".jpg";
        for (int p : people) in.people.add(p);
        interests.add(in);
    }

    private void tag(int id, String cityId, String text, int... masters) {
        Tag t = new Tag();
        t.id = id;
        t.cityId = cityId;
        t.text = text;
        t.descr = text + "的照片";
        t.cover = "/tag/" + id + ".jpg";
        t.used = id * 13;
        for (int m : masters) t.masters.add(m);
        tags.add(t);
    }

    // ---- lookups and actions ----

    public int newId() {
        return ++nextId;
    }

    public User user(int id) {
        for (User u : users) if (u.id == id) return u;
        return null;
    }

    public User userByName(String name) {
        for (User u : users) if (u.name.equals(name)) return u;
        return null;
    }

    public Work work(int id) {
        for (Work w : works) if (w.id == id) return w;
        return null;
    }

    public Event event(int id) {
        for (Event e : events) if (e.id == id) return e;
        return null;
    }

    public Reading reading(int id) {
        for (Reading rd : readings) if (rd.id == id) return rd;
        return null;
    }

    /** The tag whose id reads as the given text, as requests send it. */
    public Tag tag(String id) {
        for (Tag t : tags) if (("" + t.id).equals(id)) return t;
        return null;
    }

    /** A work's flame value: its likes and its comments. */
    public int flame(Work w) {
        int flame = w.diggs.size();
        for (Comment c : comments) if (c.workId == w.id) flame++;
        return flame;
    }

    /** The user a token stands for, or null for a missing, unknown or expired token. */
    public User byToken(String token) {
        Integer id = token == null ? null : tokens.get(token.trim());
        return id == null ? null : user(id);
    }

    /** A new token for the user (what a login issues). */
    public String login(User u) {
        String t = "tk" + newId() + "-" + Long.toHexString(System.nanoTime());
        tokens.put(t, u.id);
        return t;
    }

    /** A valid token of the user (seeded users have "token-u" + id). */
    public synchronized String tokenOf(int uid) {
        for (Map.Entry<String, Integer> e : tokens.entrySet()) if (e.getValue() == uid) return e.getKey();
        return login(user(uid));
    }

    /** Makes a token expired: requests carrying it get "100002" (current API) or error 118 (older API). */
    public synchronized void expire(String token) {
        tokens.remove(token);
    }

    public List<Integer> followers(int uid) {
        List<Integer> r = new ArrayList<Integer>();
        for (User u : users) if (u.follows.containsKey(uid)) r.add(u.id);
        return r;
    }

    public void deleteWork(Work w) {
        works.remove(w);
        for (int i = comments.size() - 1; i >= 0; i--) if (comments.get(i).workId == w.id) comments.remove(i);
    }

    public MsgList listBetween(int a, int b) {
        for (MsgList l : lists) if ((l.a == a && l.b == b) || (l.a == b && l.b == a)) return l;
        return null;
    }

    public MsgList list(int id) {
        for (MsgList l : lists) if (l.id == id) return l;
        return null;
    }

    public Msg send(MsgList l, int from, String content) {
        Msg m = new Msg();
        m.id = newId();
        m.listId = l.id;
        m.from = from;
        m.content = content;
        m.time = now();
        msgs.add(m);
        return m;
    }

    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    public static String fmt(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(t * 1000));
    }
}

package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.Store.Reading;
import server.Store.User;

import static server.OldApi.m;
import static server.OldApi.num;

/**
 * The current version's questions, answers, education and reading comments endpoints, which only the question, lesson and reading fragments and adapters of hidden screens call.
 * Answers like NewApi (NewApi.ok, NewApi.fail, NewApi.page); null for a path of another family.
 * Questions, answers, lessons, their comments and the favourites of lessons and readings live here (Store has none).
 */
class StudyApi {
    private final Store s;
    private final NewApi api;

    static class Question {
        int id, uid, views;
        String title, content;
        long time;
        boolean recommend;
        Set<Integer> followers = new LinkedHashSet<Integer>(), collectors = new LinkedHashSet<Integer>();
    }

    static class Answer {
        int id, qid, uid, views;
        String content;
        long time;
        Set<Integer> ups = new LinkedHashSet<Integer>();
    }

    static class Lesson {
        int id, uid, category, status, views;
        String subject, length;
        long time;
        boolean recommend;
        Set<Integer> favs = new LinkedHashSet<Integer>(), watchers = new LinkedHashSet<Integer>();
    }

    /** A comment on an answer, a lesson or a reading (of: its id); seeded ones are numbered 1, 2... in each list. */
    static class Note {
        int id, of, uid, replyId;
        String content;
        long time;
    }

    final List<Question> questions = new ArrayList<Question>();
    final List<Answer> answers = new ArrayList<Answer>();
    final List<Lesson> lessons = new ArrayList<Lesson>();
    final List<Note> answerNotes = new ArrayList<Note>(), lessonNotes = new ArrayList<Note>(), readingNotes = new ArrayList<Note>();
    /** uid -> ids of the readings that user keeps as favourites */
    final Map<Integer, Set<Integer>> readingFavs = new java.util.HashMap<Integer, Set<Integer>>();

    /** 1 when the user keeps the reading among its favourites (NewApi's reading lists say so too). */
    int favourite(User me, int readingId) {
        return me != null && readingFavs.containsKey(me.id) && readingFavs.get(me.id).contains(readingId) ? 1 : 0;
    }

    static final String[] CATEGORIES = {"人像", "风光", "后期"};
    private int familarCalls;

    StudyApi(Store s, NewApi api) {
        this.s = s;
        this.api = api;
        long t0 = Store.T0;
        for (int i = 1; i <= 25; i++) {
            Question q = new Question();
            q.id = i;
            q.uid = i % 5 + 1;
            q.title = "问题 " + i;
            q.content = i % 4 == 0 ? "" : "第" + i + "个问题：这张照片怎么拍？";
            q.time = t0 - i * 3600L;
            q.views = i * 5;
            q.recommend = i % 2 == 1;
            if (i <= 3) q.followers.add(1);
            if (i <= 12) q.collectors.add(1);
            questions.add(q);
        }
        // question 1 has 12 answers (user 1 wrote 4, 9), questions 2 and 3 one each
        for (int k = 1; k <= 14; k++) {
            Answer a = new Answer();
            a.id = k;
            a.qid = k <= 12 ? 1 : k - 11;
            a.uid = k <= 12 ? (k + 1) % 5 + 1 : k - 12;
            a.content = "回答 " + k;
            a.time = t0 + k * 600L;
            a.views = k * 3;
            for (int u = 1; u <= k % 4; u++) a.ups.add(u + 1);
            answers.add(a);
        }
        note(answerNotes, 1, 1, 0, "说得对");
        note(answerNotes, 1, 3, 0, "学到了");
        for (int i = 1; i <= 24; i++) {
            Lesson l = new Lesson();
            l.id = i;
            l.uid = i % 4 == 0 ? 1 : 5;
            l.category = i % 3 + 1;
            l.status = i % 8 == 7 ? 2 : 3;
            l.subject = "摄影课 " + i;
            l.length = i % 5 == 0 ? "0" : "" + (300 + i * 30);
            l.time = t0 - i * 7200L;
            l.views = i * 11;
            l.recommend = i % 3 == 0;
            if (i <= 12) l.favs.add(1);
            if (i <= 5 || i == 7) l.watchers.add(1);
            lessons.add(l);
        }
        note(lessonNotes, 1, 2, 0, "讲得很清楚");
        note(lessonNotes, 1, 3, 0, "期待下一课");
        note(lessonNotes, 1, 1, 0, "谢谢老师");
        note(lessonNotes, 2, 4, 0, "收藏了");
        note(readingNotes, 1, 2, 0, "好文章");
        note(readingNotes, 1, 1, 0, "写得真好");
        s.readings.get(0).comments += 2;
        Set<Integer> favs = new LinkedHashSet<Integer>();
        for (int i = 1; i <= 12; i++) favs.add(i);
        readingFavs.put(1, favs);
    }

    private Note note(List<Note> list, int of, int uid, int replyId, String content) {
        Note n = new Note();
        n.id = list.size() + 1;
        n.of = of;
        n.uid = uid;
        n.replyId = replyId;
        n.content = content;
        n.time = list.isEmpty() ? Store.T0 + 3000 : list.get(list.size() - 1).time + 60;
        list.add(n);
        return n;
    }

    Object handle(MepaiServer.Req r, User me) {
        String p = r.path;
        // open to all
        if (p.equals("/v5/question") && !"followed".equals(r.get("type"))) return questionList(r, me);
        if (p.equals("/v5/question/answer")) return answerList(r, me);
        if (p.equals("/v6/education")) return education(me);
        if (p.equals("/v5/education/lessons") && !"follow".equals(r.get("type"))) return lessonList(r, me);
        if (p.equals("/v1/education/lesson/comments") && "GET".equals(r.method)) return lessonComments(r, me);
        if (p.equals("/v1/education/lesson/familar")) return familar(r, me);
        if (!MINE.contains(p)) return null;
        if (me == null) return NewApi.fail("100002", "登录已过期，请重新登录");
        if (p.equals("/v5/question")) return questionList(r, me);
        if (p.equals("/v5/education/lessons")) return lessonList(r, me);
        if (p.startsWith("/v1/profile/question")) return myQuestions(p.substring("/v1/profile/question".length()), r, me);
        if (p.equals("/v5/profile/question/collection")) {
            List<Object> rows = new ArrayList<Object>();
            for (Question q : questions) if (q.collectors.contains(me.id)) rows.add(question(q, me, null));
            return NewApi.ok(NewApi.page(rows, r));
        }
        if (p.equals("/v5/question/collect")) {
            Question q = question(num(r.get("question_id")));
            if (q == null) return NewApi.fail("200001", "问题不存在");
            boolean on = toggle(q.collectors, me.id);
            return NewApi.ok(m("is_collect", on ? 1 : 0), on ? "收藏成功" : "已取消收藏");
        }
        if (p.equals("/v1/answer/up")) {
            Answer a = answer(num(r.get("answer_id")));
            if (a == null) return NewApi.fail("200001", "回答不存在");
            if (a.uid == me.id) return NewApi.fail("200001", "不能给自己点赞");
            boolean on = toggle(a.ups, me.id);
            return NewApi.ok(m("is_up", on ? 1 : 0, "up", a.ups.size()));
        }
        if (p.equals("/v1/answer/comment/create")) {
            Answer a = answer(num(r.get("answer_id")));
            if (a == null) return NewApi.fail("200001", "回答不存在");
            return create(answerNotes, a.id, r, me);
        }
        if (p.equals("/v5/question/answer/comment/del")) return delete(answerNotes, r, me);
        if (p.equals("/v1/education/lesson/comments")) {
            Lesson l = lesson(num(r.get("lesson_id")));
            if (l == null) return NewApi.fail("200001", "课程不存在");
            return create(lessonNotes, l.id, r, me);
        }
        if (p.equals("/v5/education/lesson/comment/del")) return delete(lessonNotes, r, me);
        if (p.equals("/v1/education/lesson/collect")) {
            Lesson l = lesson(num(r.get("lesson_id")));
            if (l == null) return NewApi.fail("200001", "课程不存在");
            boolean on = toggle(l.favs, me.id);
            return NewApi.ok(m("in_favorites", on ? 1 : 0), on ? "收藏成功" : "已取消收藏");
        }
        if (p.equals("/v1/profile/collection/lesson") || p.equals("/v1/profile/watch") || p.equals("/v1/profile/teach")) {
            List<Object> rows = new ArrayList<Object>();
            for (Lesson l : lessons) {
                boolean in = p.endsWith("lesson") ? l.favs.contains(me.id) : p.endsWith("watch") ? l.watchers.contains(me.id) : l.uid == me.id;
                if (in) rows.add(lessonRow(l, me));
            }
            return NewApi.ok(NewApi.page(rows, r));
        }
        if (p.equals("/v5/reading/comment")) {
            Reading rd = s.reading(num(r.get("reading_id")));
            if (rd == null) return NewApi.fail("200001", "文章不存在");
            return create(readingNotes, rd.id, r, me);
        }
        if (p.equals("/v5/reading/comment/del")) return delete(readingNotes, r, me);
        if (p.equals("/v5/reading/collect")) {
            Reading rd = s.reading(num(r.get("reading_id")));
            if (rd == null) return NewApi.fail("200001", "文章不存在");
            if (!readingFavs.containsKey(me.id)) readingFavs.put(me.id, new LinkedHashSet<Integer>());
            boolean on = toggle(readingFavs.get(me.id), rd.id);
            return NewApi.ok(m("in_favorites", on ? 1 : 0), on ? "收藏成功" : "已取消收藏");
        }
        if (p.equals("/v5/profile/readings/collection")) {
            List<Object> rows = new ArrayList<Object>();
            Set<Integer> favs = readingFavs.get(me.id);
            for (Reading rd : s.readings) {
                if (favs == null || !favs.contains(rd.id)) continue;
                rows.add(m("id", "" + rd.id, "uid", "" + rd.uid, "title", rd.title, "cover", rd.cover, "up_count", "" + rd.ups.size(),
                        "read_count", "" + rd.reads, "comment_count", "" + rd.comments, "is_recommend", "0",
                        "create_time", Store.fmt(rd.time), "tags", new ArrayList<Object>(), "user", api.person(s.user(rd.uid), me),
                        "is_up", rd.ups.contains(me.id) ? 1 : 0));
            }
            return NewApi.ok(NewApi.page(rows, r));
        }
        return null;
    }

    /** The paths that need a logged-in user. */
    private static final List<String> MINE = java.util.Arrays.asList("/v5/question", "/v5/education/lessons",
            "/v1/profile/question", "/v1/profile/question/answer", "/v1/profile/question/follow", "/v5/profile/question/collection",
            "/v5/question/collect", "/v1/answer/up", "/v1/answer/comment/create", "/v5/question/answer/comment/del",
            "/v1/education/lesson/comments", "/v5/education/lesson/comment/del", "/v1/education/lesson/collect",
            "/v1/profile/collection/lesson", "/v1/profile/watch", "/v1/profile/teach", "/v5/reading/comment",
            "/v5/reading/comment/del", "/v5/reading/collect", "/v5/profile/readings/collection");

    private static boolean toggle(Set<Integer> set, int id) {
        if (set.remove(id)) return false;
        set.add(id);
        return true;
    }

    /** A comment (content, reply or reply_id) on item `of`; a reading counts its comments. */
    private Object create(List<Note> list, int of, MepaiServer.Req r, User me) {
        if (r.get("content").trim().isEmpty()) return NewApi.fail("200001", "评论内容不能为空");
        Note n = note(list, of, me.id, Math.max(0, num(r.p.containsKey("reply") ? r.get("reply") : r.get("reply_id"))), r.get("content"));
        n.id = s.newId();
        n.time = Store.now();
        if (list == readingNotes) s.reading(of).comments++;
        return NewApi.ok(m("id", "" + n.id), "评论成功");
    }

    private Object delete(List<Note> list, MepaiServer.Req r, User me) {
        for (Note n : list) {
            if (n.id != num(r.get("comment_id"))) continue;
            if (n.uid != me.id) return NewApi.fail("200001", "只能删除自己的评论");
            list.remove(n);
            if (list == readingNotes) s.reading(n.of).comments--;
            return NewApi.ok(null, "删除成功");
        }
        return NewApi.fail("200001", "评论不存在");
    }

    /** /v5/question: recommend, followed (by me) or square (all), newest first, as HomeFIndBean...RecommendBean. */
    private Object questionList(MepaiServer.Req r, User me) {
        List<Object> rows = new ArrayList<Object>();
        for (Question q : questions) {
            if ("recommend".equals(r.get("type")) && !q.recommend) continue;
            if ("followed".equals(r.get("type")) && !q.followers.contains(me.id)) continue;
            rows.add(question(q, me, null));
        }
        return NewApi.ok(NewApi.page(rows, r));
    }

    /** A question as MyQuestionBean.ItemsBean and RecommendBean read it; mine: the asking user's answer to it. */
    private Map<String, Object> question(Question q, User me, Answer mine) {
        List<Answer> as = answersOf(q.id);
        Answer last = as.isEmpty() ? null : as.get(as.size() - 1);
        Map<String, Object> row = m("id", "" + q.id, "uid", "" + q.uid, "title", q.title, "content", q.content, "cover", "",
                "create_time", Store.fmt(q.time), "last_reply_time", last == null ? "" : Store.fmt(last.time),
                "last_reply_uid", last == null ? "0" : "" + last.uid, "view_count", "" + q.views, "answer_count", "" + as.size(),
                "follow_count", "" + q.followers.size(), "is_del", 0, "status", 0, "is_recommend", q.recommend ? 1 : 0,
                "type", "0", "user", api.person(s.user(q.uid), me), "reply_user", last == null ? null : api.person(s.user(last.uid), me));
        if (mine != null) row.put("answer", answerRow(mine, me));
        return row;
    }

    /** /v1/profile/question[/answer|/follow]: my questions, the ones I answered, the ones I follow; paged with totals. */
    private Object myQuestions(String which, MepaiServer.Req r, User me) {
        List<Object> rows = new ArrayList<Object>();
        for (Question q : questions) {
            Answer mine = null;
            for (Answer a : answersOf(q.id)) if (a.uid == me.id) mine = a;
            if (which.isEmpty() ? q.uid == me.id : which.equals("/answer") ? mine != null : q.followers.contains(me.id)) {
                rows.add(question(q, me, which.equals("/answer") ? mine : null));
            }
        }
        return NewApi.ok(m("current", Math.max(1, r.num("page", 1)), "per_num", r.num("per_num", 20), "total_rows", "" + rows.size(),
                "items", NewApi.page(rows, r)));
    }

    /** A question's answers, hot (most liked first) or new (latest first), as QuestionBean.AnswerBean. */
    private Object answerList(MepaiServer.Req r, User me) {
        Question q = question(num(r.get("question_id")));
        if (q == null) return NewApi.fail("200001", "问题不存在");
        List<Answer> as = answersOf(q.id);
        Collections.reverse(as);
        if ("hot".equals(r.get("type"))) {
            Collections.sort(as, new Comparator<Answer>() {
                public int compare(Answer a, Answer b) {
                    return b.ups.size() - a.ups.size();
                }
            });
        }
        List<Object> rows = new ArrayList<Object>();
        for (Answer a : as) rows.add(answerRow(a, me));
        return NewApi.ok(NewApi.page(rows, r));
    }

    private Map<String, Object> answerRow(Answer a, User me) {
        int comments = 0;
        for (Note n : answerNotes) if (n.of == a.id) comments++;
        return m("id", "" + a.id, "question_id", "" + a.qid, "uid", "" + a.uid, "is_hot", a.ups.size() >= 3 ? 1 : 0, "is_del", 0,
                "status", 0, "is_up", me != null && a.ups.contains(me.id) ? 1 : 0, "up", a.ups.size(), "view_count", a.views,
                "recommend", 0, "comment_count", comments, "create_time", Store.fmt(a.time), "update_time", Store.fmt(a.time),
                "data", m("id", "" + a.id, "answer_id", "" + a.id, "question_id", "" + a.qid, "uid", "" + a.uid, "content", a.content,
                        "create_time", Store.fmt(a.time)), "user", api.person(s.user(a.uid), me));
    }

    private List<Answer> answersOf(int qid) {
        List<Answer> as = new ArrayList<Answer>();
        for (Answer a : answers) if (a.qid == qid) as.add(a);
        return as;
    }

    /** The study home (StudyAcademyBean): banners, lesson categories, tutorials (readings), the featured teacher (user 5). */
    private Object education(User me) {
        List<Object> banner = new ArrayList<Object>(), category = new ArrayList<Object>(), tutorial = new ArrayList<Object>();
        for (int i = 1; i <= 2; i++) {
            banner.add(m("id", i, "type", 2, "url", "https://m.photoapp.example/class/" + i, "image_url", "/banner/" + i + ".jpg",
                    "status", 1, "position", i, "create_time", Store.fmt(Store.T0)));
        }
        for (int i = 0; i < CATEGORIES.length; i++) category.add(m("id", "" + (i + 1), "name", CATEGORIES[i]));
        for (Reading rd : s.readings.subList(0, 3)) {
            tutorial.add(m("id", "" + rd.id, "uid", "" + rd.uid, "title", rd.title, "cover", rd.cover, "content", rd.content,
                    "read_count", "" + rd.reads, "up_count", "" + rd.ups.size(), "comment_count", "" + rd.comments, "is_recommend", "0",
                    "create_time", Store.fmt(rd.time), "user", api.person(s.user(rd.uid), me), "tags", new ArrayList<Object>()));
        }
        User t = s.user(5);
        int count = 0;
        for (Lesson l : lessons) if (l.uid == t.id) count++;
        return NewApi.ok(m("banner", banner, "category", category, "tutorial", tutorial, "tutorial_tag", m("id", "1", "text", "摄影攻略"),
                "instructor", m("id", "1", "uid", "" + t.id, "status", "1", "single_lesson_count", "" + count,
                        "is_follow", me != null && me.follows.containsKey(t.id) ? 1 : 0,
                        "user", m("id", "" + t.id, "nickname", t.name, "avatar", "/" + t.avatar, "resume", t.descr, "is_ident", "0", "ident_type", 0))));
    }

    /** Online lessons by type: recommend, new, follow (publishers I follow) or category (category_id); newest first. */
    private Object lessonList(MepaiServer.Req r, User me) {
        String type = r.get("type");
        List<Object> rows = new ArrayList<Object>();
        for (Lesson l : lessons) {
            if (l.status != 3 || (type.equals("recommend") && !l.recommend) || (type.equals("follow") && !me.follows.containsKey(l.uid))
                    || (type.equals("category") && !r.get("category_id").equals("" + l.category))) continue;
            Map<String, Object> row = detail(l);
            row.put("id", "" + l.id);
            row.put("publisher_uid", "" + l.uid);
            row.put("is_recommend", l.recommend ? 1 : 0);
            row.put("publisher", api.person(s.user(l.uid), me));
            row.put("video", m("id", "" + l.id, "src", "/video/" + l.id + ".mp4", "length", l.length));
            rows.add(row);
        }
        return NewApi.ok(NewApi.page(rows, r));
    }

    /** A lesson's own fields (ClassDetailBean.FamilarBean, the detail of MyFavoriteLessonBean and CLassManagerBean). */
    private Map<String, Object> detail(Lesson l) {
        int comments = 0;
        for (Note n : lessonNotes) if (n.of == l.id) comments++;
        return m("id", l.id, "subject", l.subject, "summary", l.subject + "简介", "cover", "/lesson/" + l.id + ".jpg", "length", l.length,
                "type", 1, "status", l.status, "view_count", l.views, "play_count", l.views / 2, "comment_count", comments,
                "create_time", Store.fmt(l.time), "target_people", "摄影爱好者");
    }

    /** A lesson in the favourite, watched and taught lists (MyFavoriteLessonBean, CLassManagerBean). */
    private Map<String, Object> lessonRow(Lesson l, User me) {
        return m("id", "" + l.id, "uid", "" + me.id, "relate_id", "" + l.id, "category_id", "" + l.category, "type", "1", "is_del", "0",
                "is_recommend", l.recommend ? 1 : 0, "create_time", Store.fmt(l.time), "detail", detail(l), "user", api.person(s.user(l.uid), me));
    }

    /** A lesson's comments, oldest first, with totals (ClassDetailBean.CommentsBean). */
    private Object lessonComments(MepaiServer.Req r, User me) {
        Lesson l = lesson(num(r.get("lesson_id")));
        if (l == null) return NewApi.fail("200001", "课程不存在");
        List<Object> rows = new ArrayList<Object>();
        for (Note n : lessonNotes) {
            if (n.of != l.id) continue;
            Note to = null;
            for (Note x : lessonNotes) if (x.id == n.replyId) to = x;
            rows.add(m("id", "" + n.id, "uid", "" + n.uid, "lesson_id", "" + l.id, "content", n.content, "is_del", "0",
                    "reply_id", "" + n.replyId, "reply_content", to == null ? "" : to.content,
                    "reply_nickname", to == null ? "" : s.user(to.uid).name, "create_time", Store.fmt(n.time), "user", api.person(s.user(n.uid), me)));
        }
        return NewApi.ok(m("total_count", "" + rows.size(), "items", NewApi.page(rows, r)));
    }

    /** Three other online lessons of the same category; each call moves on by one, so a refresh shows others. */
    private Object familar(MepaiServer.Req r, User me) {
        Lesson l = lesson(num(r.get("lesson_id")));
        if (l == null) return NewApi.fail("200001", "课程不存在");
        List<Lesson> same = new ArrayList<Lesson>();
        for (Lesson x : lessons) if (x != l && x.category == l.category && x.status == 3) same.add(x);
        Collections.rotate(same, -(familarCalls++));
        List<Object> rows = new ArrayList<Object>();
        for (Lesson x : same.subList(0, Math.min(3, same.size()))) {
            Map<String, Object> row = detail(x);
            row.put("id", "" + x.id);
            row.put("publisher_uid", "" + x.uid);
            row.put("publisher", api.person(s.user(x.uid), me));
            rows.add(row);
        }
        return NewApi.ok(rows);
    }

    private Question question(int id) {
        for (Question q : questions) if (q.id == id) return q;
        return null;
    }

    private Answer answer(int id) {
        for (Answer a : answers) if (a.id == id) return a;
        return null;
    }

    private Lesson lesson(int id) {
        for (Lesson l : lessons) if (l.id == id) return l;
        return null;
    }
}

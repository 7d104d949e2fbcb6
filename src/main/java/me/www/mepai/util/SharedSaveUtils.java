/*
 * Wraps one app-wide SharedPreferences file, named by SHAREDPREFERENCESNAME, behind typed getters
 * and setters, with key constants grouped by feature. getInstance opens that file once into a
 * static field and returns a new wrapper on every call, so all instances read and write the same
 * preferences. Lists and beans are stored as JSON strings and parsed back on load; several loaders
 * catch parse errors and return null or an empty list. Feature helpers cache a feed post in
 * progress, comment drafts, locations, question drafts, a comma-joined local block list and the
 * logged-in user, which is written by a background task.
 */
package me.www.mepai.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.www.mepai.MPApplication;
import me.www.mepai.entity.CacheCommentInputContent;
import me.www.mepai.entity.LocationBean;
import me.www.mepai.entity.QuestionCachePO;
import me.www.mepai.entity.QuestionClassifyBean;
import me.www.mepai.entity.QuickCommentBean;
import me.www.mepai.entity.RegisterRecommendBean;
import me.www.mepai.entity.SpaceBean;
import me.www.mepai.entity.TagBean;
import me.www.mepai.entity.User;
import me.www.mepai.entity.WorkEventBean;
import me.www.mepai.fragment.HomeWorkFragment;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.GsonHelp;

public class SharedSaveUtils {
    public static final String SHAREDPREFERENCESNAME = "MiPai";

    /**
     * ACTIVITY_EVENT_ID is deleted by clearPostFeedStatus. ACTIVITY_EVENT_DATA holds one
     * WorkEventBean as JSON, written by savePushCache and read by loadCachePush.
     */
    public static final String ACTIVITY_EVENT_ID = "ActivityEventID";
    public static final String ACTIVITY_EVENT_DATA = "ActivityEventDATA";

    /**
     * 发布与推送 临时缓存
     */
    public static final String APP_PUSHIMAGE_ING = "app_push_image_ing";
    /**
     * clearPostFeedStatus deletes this flag first, before it removes the draft content keys below.
     */
    public static final String APP_PUSHIMAGE_ING_FLAG = "app_push_image_ing_FLAG";
    //内容
    public static final String PUSH_CONTENT_CACHE_DATA = "mepai_push_content_cache_data";
    /**
     * PUSH_TAGS and PUSH_EVENTS hold JSON arrays. PUSH_TAG and PUSH_LOCATION hold a single JSON
     * object. PUSH_CONTENT holds raw text with no JSON wrapping.
     */
    public static final String PUSH_TAG_CACHE_DATA = "mepai_push_tag_cache_data";
    public static final String PUSH_TAGS_CACHE_DATA = "mepai_push_tags_cache_data";
    public static final String PUSH_EVENTS_CACHE_DATA = "mepai_push_events_cache_data";
    public static final String PUSH_LOCATION_CACHE_DATA = "mepai_push_location_cache_data";

    //用户推送打开跳转 的 参数
    public static final String PUSH_OPEN_MSGTYPE = "msg_type";
    public static final String PUSH_OPEN_MSGTYPE_PARAM = "msg_type_param";

    //用于判断 没有更新的 app version
    public static final String APP_VERSION_DEFAULT = "app_no_update_version";
    public static final String APP_VERSION_NO_UPDATE = "app_no_update";

    //我的 签到
    public static final String USER_NAME = "user_name";//登录用户名
    public static final String USER_PASSWORD = "user_password";
    public static final String USER_CEHCK_IN = "USER_CEHCK_IN";
    /**
     * Written as the user's JSON by SaveLoginUserInfoTask.
     */
    public static final String USER_LOGIN_INFO = "user_login_info";//登录用户信息

    //定位 缓存数据
    public static final String LOCATION_SELECT_CITY_CACHE_DATA = "mepai_location_select_city_cache_data";
    /**
     * Both location keys hold a single LocationBean serialized as JSON.
     */
    public static final String LOCATION_CACHE_DATA = "mepai_location_cache_data";

    //说一句 评论 缓存数据
    public static final String CACHE_WORK_COMMENT = "cache_work_comment";
    /**
     * These comment keys, and CACHE_WORK_COMMENT above, are prefixes. saveCommentData appends an
     * eventId to them, so one key exists per event.
     */
    public static final String CACHE_LESSON_COMMENT = "cache_lesson_comment";
    public static final String CACHE_READING_COMMENT = "cache_reading_comment";
    //问答评论
    public static final String CACHE_ANSWER_COMMENT = "cache_answer_comment";

    public static final String REFRESH_EVENT_TIME = "home_recommend_feed_refresh_time";
    public static final String SEARCH_HISTORY = "search_history";
    public static final String DEVICE_TOKEN = "device_token_um";
    //欢迎页面的logo
    public static final String WELCOME_LOGO = "mepailogo";
    /**
     * 第一次调用domian数据
     */
    public static final String DOMAIN_FIRST = "domain_first";
    public static final String USER_REJECT_LOCATION = "user_reject_Location";
    //快捷评论
    public static final String QUICK_COMMENT_DATA = "mepai_quick_comment_data_count";
    //开启新问答 缓存
    public static final String QUESTION_DATA = "mepai_question_data";
    //问题分类缓存
    public static final String QUESTION_CLASSIFY_DATA = "mepai_question_classify_data";
    public static final String STUDY_EDU_DATA = "mepai_study_edu_count";
    /**
     * Must equal the literal key that setListRegisterClassify writes. getRegisterListTag reads
     * back whatever key it is given.
     */
    public static final String REGISTER_FOLLOW_DATA = "register_follow_data";
    //推荐关注用户缓存数据
    public static final String RECOMMEND_USER_DATA = "mepai_recommend_user_data_count";
    //本地黑名单, 用户隐私设置
    public static final String LOCAL_PRIVACY_SETTING = "local_privacy_setting";


    /**
     * Shared by every instance and set by the first getInstance call. Every instance method
     * dereferences it, so getInstance must run before any of them.
     */
    private static SharedPreferences sharedPreferences = null;

    /**
     * Only the first call's context opens the file, and later contexts are ignored. The returned
     * wrapper holds no state of its own, so any two instances behave the same.
     */
    public static SharedSaveUtils getInstance(Context context) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(SHAREDPREFERENCESNAME, Context.MODE_PRIVATE);
        }
        return new SharedSaveUtils();
    }

    /**
     * set String
     *
     * @param key   util关键字
     * @param value 值
     */
    public void setString(String key, String value) {
        // commit writes synchronously and returns a success flag, which is dropped here. The bean
        // caches further down use apply, which writes in the background instead.
        sharedPreferences.edit().putString(key, value).commit();
    }

    /**
     * set int
     *
     * @param key   util关键字
     * @param value 值
     */

    public void setInt(String key, int value) {
        sharedPreferences.edit().putInt(key, value).commit();
    }

    public void setFloat(String key, float value) {
        sharedPreferences.edit().putFloat(key, value).commit();

    }

    public void setLong(String key, long value) {
        sharedPreferences.edit().putLong(key, value).commit();
    }

    /**
     * set Boolean
     *
     * @param key   util关键字
     * @param value 值
     */
    public void setBoolean(String key, Boolean value) {
        // The Boolean is auto-unboxed, so a null value throws NullPointerException.
        sharedPreferences.edit().putBoolean(key, value).commit();
    }

    /**
     * 批量保存
     *
     * @param map 要保存的所有值
     */
    public void set(Map<String, Object> map) {
        // All entries go through one editor and one commit, so they are written together.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            // Dispatch is by runtime type: Integer, Float, Long or Boolean get typed puts, and
            // anything else is stored as its toString. For example, a Double 1.5 is saved as the
            // string "1.5" and must be read with getString.
            if (Integer.class.isInstance(entry.getValue())) {
                editor.putInt(entry.getKey(), (Integer) entry.getValue());
            } else if (Float.class.isInstance(entry.getValue())) {
                editor.putFloat(entry.getKey(), (Float) entry.getValue());
            } else if (Long.class.isInstance(entry.getValue())) {
                editor.putLong(entry.getKey(), (Long) entry.getValue());
            } else if (Boolean.class.isInstance(entry.getValue())) {
                editor.putBoolean(entry.getKey(), (Boolean) entry.getValue());
            } else {
                // A null map value reaches this branch, and toString then throws
                // NullPointerException.
                editor.putString(entry.getKey(), entry.getValue().toString());
            }
        }
        editor.commit();
    }

    /**
     * 清空所有数据
     */
    public void clear() {
        // Removes every key in this file, including the logged-in user JSON and all cached drafts.
        sharedPreferences.edit().clear().commit();
    }

    /**
     * 删除
     */
    public void delete(String... key) {
        // A null or empty key array does nothing. Otherwise all removals share a single commit,
        // and keys that are absent are ignored.
        if (key != null && key.length > 0) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            for (String k : key) {
                editor.remove(k);
            }
            editor.commit();
        }
    }

    /**
     * 获取String
     *
     * @param key   util关键字
     * @param value defvalue 默认值
     * @return String
     */
    public String getString(String key, String value) {
        // Returns the default only when the key is absent. A key stored with a different type
        // makes SharedPreferences throw ClassCastException.
        return sharedPreferences.getString(key, value);
    }

    /**
     * 获取int
     *
     * @param key      util关键字
     * @param defvalue 默认值
     * @return int
     */
    public int getInteger(String key, int defvalue) {
        return sharedPreferences.getInt(key, defvalue);
    }

    public float getFloat(String key, float defvalue) {
        return sharedPreferences.getFloat(key, defvalue);
    }

    /**
     * Returns a boxed Long, unlike the other primitive getters.
     */
    public Long getLong(String key, long defvalue) {
        return sharedPreferences.getLong(key, defvalue);
    }


    /**
     * 获取boolean
     *
     * @param key      util关键字
     * @param defvalue 默认值
     * @return boolean
     */
    public boolean getBoolean(String key, Boolean defvalue) {
        // The default is unboxed, so passing null throws NullPointerException.
        return sharedPreferences.getBoolean(key, defvalue);
    }


    /**
     * A null or empty list writes nothing, so the old value under the key stays. Clearing it takes
     * delete.
     */
    public void setList(String key, List<LocationBean> objList) {
        if (objList != null && objList.size() > 0) {
            Gson gson = new Gson();
            String json = gson.toJson(objList);
            sharedPreferences.edit().putString(key, json).commit();
        }
    }

    public void setListTag(String key, List<TagBean> objList) {
        if (objList != null && objList.size() > 0) {
            Gson gson = new Gson();
            String json = gson.toJson(objList);
            sharedPreferences.edit().putString(key, json).commit();
        }
    }


    /**
     * An absent key yields a new empty list. Otherwise the stored JSON is parsed without catching
     * errors.
     */
    public List<LocationBean> getList(String key) {
        List<LocationBean> datalist = new ArrayList<LocationBean>();
        String strJson = sharedPreferences.getString(key, null);
        if (null == strJson) {
            return datalist;
        }
        Gson gson = new Gson();
        // The anonymous TypeToken subclass captures List<LocationBean>, so Gson builds
        // LocationBean elements instead of generic maps.
        datalist = gson.fromJson(strJson, new TypeToken<List<LocationBean>>() {
        }.getType());
        return datalist;
    }


    /**
     * Same rule as setList: an empty or null list leaves the previous value in place.
     */
    public void setListEvents(String key, List<WorkEventBean> objList) {
        if (objList != null && objList.size() > 0) {
            Gson gson = new Gson();
            String json = gson.toJson(objList);
            sharedPreferences.edit().putString(key, json).commit();
        }
    }

    /**
     * Same pattern as getList, with elements parsed as WorkEventBean.
     */
    public List<WorkEventBean> getListEvent(String key) {
        List<WorkEventBean> datalist = new ArrayList<>();
        String strJson = sharedPreferences.getString(key, null);
        if (null == strJson) {
            return datalist;
        }
        Gson gson = new Gson();
        datalist = gson.fromJson(strJson, new TypeToken<List<WorkEventBean>>() {
        }.getType());
        return datalist;
    }

    /**
     * Same pattern as getList, with elements parsed as TagBean.
     */
    public List<TagBean> getListTag(String key) {
        List<TagBean> datalist = new ArrayList<>();
        String strJson = sharedPreferences.getString(key, null);
        if (null == strJson) {
            return datalist;
        }
        Gson gson = new Gson();
        datalist = gson.fromJson(strJson, new TypeToken<List<TagBean>>() {
        }.getType());
        return datalist;
    }


    /**
     * The key is fixed, unlike the other list setters. Empty or null input writes nothing.
     */
    public void setListRegisterClassify(List<RegisterRecommendBean> objList) {
        if (objList != null && objList.size() > 0) {
            Gson gson = new Gson();
            String json = gson.toJson(objList);
            sharedPreferences.edit().putString("register_follow_data", json).commit();
        }
    }

    /**
     * Pass REGISTER_FOLLOW_DATA to read what setListRegisterClassify stored.
     */
    public List<RegisterRecommendBean> getRegisterListTag(String key) {
        List<RegisterRecommendBean> datalist = new ArrayList<>();
        String strJson = sharedPreferences.getString(key, null);
        if (null == strJson) {
            return datalist;
        }
        Gson gson = new Gson();
        datalist = gson.fromJson(strJson, new TypeToken<List<RegisterRecommendBean>>() {
        }.getType());
        return datalist;
    }

    /**
     * 保存非空的字符串集合
     */
    public void setStringSet(String key, Set<String> objSet) {
        // An empty set is not written, so the previous set under the key remains.
        if (objSet != null && objSet.size() > 0) {
            sharedPreferences.edit().putStringSet(key, objSet).commit();
        }
    }

    public Set<String> getStringSet(String key) {
        // Returns null when the key is absent, unlike the list loaders, which return empty lists.
        return sharedPreferences.getStringSet(key, null);
    }

    /**
     * 用户 本地 屏蔽，以逗号分隔保存，返回时去掉空项。
     *
     * @return
     */
    public List<String> getLocalBlockUser() {
        // Stored under the literal key "localBlockUser" as one comma-joined string. "12,,34"
        // splits to ["12","","34"] and returns ["12","34"], while "" splits to [""] and returns an
        // empty list.
        String at = sharedPreferences.getString("localBlockUser", "");
        List<String> myList = new ArrayList<>(Arrays.asList(at.split(",")));
        List<String> myList2 = new ArrayList<>();
        myList2.addAll(myList);
        // Drops the blank pieces that split leaves from empty storage or from adjacent commas.
        myList2.removeIf(str -> str != null && str.length() == 0);
        return myList2;
    }

    /**
     * Does nothing when Tools.NotNull rejects userId. Otherwise it rewrites the whole joined
     * string: with "12" stored, blocking "34" saves "12,34". An id that contains a comma would be
     * read back as separate entries.
     */
    public void localBlockUser(String userId) {
        if (!Tools.NotNull(userId)) return;
        List<String> list = getLocalBlockUser();
        if (list == null) {
            list = new ArrayList<>();
        }
        // Skipping ids already present keeps each id in the stored string only once.
        if (!list.contains(userId)) {
            list.add(userId);
            String at = String.join(",", list);
            sharedPreferences.edit().putString("localBlockUser", at).commit();
        }
    }

    /**
     * Because userId is a String, list.remove resolves to remove(Object) and drops the first equal
     * entry. The remaining ids are joined and committed again.
     */
    public void localUnBlockUser(String userId) {
        if (!Tools.NotNull(userId)) return;
        List<String> list = getLocalBlockUser();
        if (list.contains(userId)) {
            list.remove(userId);
            String at = String.join(",", list);
            sharedPreferences.edit().putString("localBlockUser", at).commit();
        }
    }

    /**
     * Reads and splits the stored string again on every call, with no in-memory copy.
     */
    public boolean isLocalBlockUser(String userId) {
        if (!Tools.NotNull(userId)) return false;
        return getLocalBlockUser().contains(userId);
    }

    /**
     * 保存 用户信息。
     *
     * @param context
     * @param obj     如果是 user 的实体，则 更全user 数据。
     */
    public void saveLoginUserInfo(Context context, Object obj) {
        // A User replaces the in-memory user outright. Any other obj is cast to SpaceBean and
        // merged into the current user. That branch needs getUser_2 to return a non-null user.
        User ur = MPApplication.getInstance().getUser_2();

        // The application user is set before the background write starts, so in-memory readers see
        // the new user at once while the stored JSON updates later.
        if (obj instanceof User) {
            MPApplication.getInstance().setUser((User) obj);
            new SaveLoginUserInfoTask(context, obj).execute();
        } else {
            // Any obj that is neither a User nor a SpaceBean throws ClassCastException here.
            SpaceBean space = (SpaceBean) obj;
            if (Tools.NotNull(space.avatar) && !space.avatar.equals(ur.avatar))
                ur.avatar = space.avatar;
            if (Tools.NotNull(space.cover) && !space.cover.equals(ur.cover))
                ur.cover = space.cover;

            // Gender has no Tools guard, unlike the string fields, so it is converted and compared
            // on every call.
            if (Integer.valueOf(space.gender).intValue() != ur.gender)
                ur.gender = Integer.valueOf(space.gender);

            if (Tools.NotNull(space.nickname) && !space.nickname.equals(ur.nickname))
                ur.nickname = space.nickname;
            // Username is the only field cleared to "" when the space lacks it. The other fields
            // keep their old values when the space value is missing.
            if (Tools.NotNull(space.username))
                ur.username = space.username;
            else
                ur.username = "";

            if (Tools.NotNull(space.introduce) && !space.introduce.equals(ur.introduce))
                ur.introduce = space.introduce;
            if (Tools.NotNull(space.get_reward_amount) && !space.get_reward_amount.equals(ur.get_reward_amount))
                ur.get_reward_amount = space.get_reward_amount;

            // Counts are parsed only after Tools.isNumber passes, and are assigned only when they
            // differ. For example, works_count "12" against a stored 10 sets 12.
            if (Tools.NotNull(space.works_count) && Tools.isNumber(space.works_count))
                if (Integer.parseInt(space.works_count) != ur.works_count)
                    ur.works_count = Integer.parseInt(space.works_count);
            if (Tools.NotNull(space.get_reward_count) && Tools.isNumber(space.get_reward_count))
                if (Integer.parseInt(space.get_reward_count) != ur.get_reward_count)
                    ur.get_reward_count = Integer.parseInt(space.get_reward_count);

            if (Tools.NotNull(space.fans_count) && Tools.isNumber(space.fans_count))
                if (Integer.parseInt(space.fans_count) != ur.fans_count)
                    ur.fans_count = Integer.parseInt(space.fans_count);

            if (Tools.NotNull(space.follow_count) && Tools.isNumber(space.follow_count))
                if (Integer.parseInt(space.follow_count) != ur.follow_count)
                    ur.follow_count = Integer.parseInt(space.follow_count);

            if (Tools.NotNull(space.tags_count) && Tools.isNumber(space.tags_count))
                if (Integer.parseInt(space.tags_count) != ur.tags_count)
                    ur.tags_count = Integer.parseInt(space.tags_count);

            // is_ident is copied as is after the numeric check, with no parsing.
            if (Tools.NotNull(space.is_ident) && Tools.isNumber(space.is_ident))
                ur.is_ident = space.is_ident;
            if (Tools.NotNull(space.ident_title))
                ur.ident_title = space.ident_title;
            if (Tools.NotNull(space.ident_type))
                ur.ident_type = space.ident_type;
            if (Tools.NotNull(space.sn))
                ur.sn = space.sn;
            if (Tools.NotNull(space.resume))
                ur.resume = space.resume;

            // City and province names pass through Util.replaceCityName with "" and null. city_id
            // is concatenated with "" first so that a String is passed.
            if (Tools.NotNull(space.province_name))
                ur.province_name = Util.replaceCityName(space.province_name,
                        "", null);
            if (Tools.NotNull(space.city_name))
                ur.city_name = Util.replaceCityName(space.city_name, "", null);
            if (Tools.NotNull(space.city_id))
                ur.city_id = Util.replaceCityName(space.city_id + "", "", null);
            if (Tools.NotNull(space.shared))
                ur.shared = space.shared;
            if (Tools.NotNull(space.is_master))
                ur.is_master = space.is_master;
            if (Tools.NotNull(space.personalize_status))
                ur.personalize_status = space.personalize_status;
            // Called after the merge into ur, but before setUser and the background save.
            HomeWorkFragment.getInstance().initUserCheck();
            MPApplication.getInstance().setUser(ur);
            // Persisting the merged user runs off the calling thread, in the same way as the User
            // branch.
            new SaveLoginUserInfoTask(context, ur).execute();
        }

    }

    /**
     * A non-static inner class, so each task holds a reference to the outer SharedSaveUtils.
     * AsyncTask.execute runs tasks serially on its default executor, so successive saves are
     * written in call order.
     */
    class SaveLoginUserInfoTask extends
            AsyncTask<Void, Integer, Integer> {
        private Context context;
        private Object obj;

        SaveLoginUserInfoTask(Context context, Object obj) {
            this.context = context;
            this.obj = obj;
        }

        @Override
        protected void onPreExecute() {
        }

        // 保存 个人中心获取的数据
        @Override
        protected Integer doInBackground(Void... params) {
            // Goes through getInstance rather than the outer instance, but both use the same
            // static preferences. setString commits synchronously, which is acceptable on this
            // background thread.
            SharedSaveUtils.getInstance(context).setString(USER_LOGIN_INFO,
                    GsonHelp.toJson(obj));
            // The Integer result is unused, and onPostExecute ignores it.
            return null;
        }

        @Override
        protected void onPostExecute(Integer result) {

        }
    }

    /**
     * 发布 feed 缓存临时数据：
     * 图片，内容，tag，placeTag，地点
     * 一次性清理干净
     */
    public static void clearPostFeedStatus(final Context context, boolean isRetry) {
        //发布状态恢复
        SharedSaveUtils.getInstance(context).delete(APP_PUSHIMAGE_ING_FLAG);

        // Each delete call commits separately. Besides the constants, the literal keys
        // "ActivityCategeroyID" and "ActivityTagID" are also removed.
        SharedSaveUtils.getInstance(context).delete(PUSH_CONTENT_CACHE_DATA);
        SharedSaveUtils.getInstance(context).delete(PUSH_TAG_CACHE_DATA);
        SharedSaveUtils.getInstance(context).delete(PUSH_TAGS_CACHE_DATA);
        SharedSaveUtils.getInstance(context).delete(PUSH_EVENTS_CACHE_DATA);
        SharedSaveUtils.getInstance(context).delete(PUSH_LOCATION_CACHE_DATA);

        SharedSaveUtils.getInstance(context).delete(ACTIVITY_EVENT_ID);
        SharedSaveUtils.getInstance(context).delete("ActivityCategeroyID");
        SharedSaveUtils.getInstance(context).delete("ActivityTagID");
        // On a retry, the selected images and the BitmapUtils save list are kept so the post can
        // be sent again. Text, tags, events and location are cleared in both cases.
        if (!isRetry) {
            ImageSelectObservable.getInstance().clearFolderImages();
            ImageSelectObservable.getInstance().clearSelectImgs();
            BitmapUtils.clearSaveList();
        }
    }

    /**
     * A null hint makes any ArrayList be stored as the tags list.
     */
    public void savePushCache(Object obj) {
        savePushCache(obj, null);
    }

    public void savePushCache(Object obj, String hint) {
        // Only ArrayList counts as a list: an ArrayList with hint "MEPAI_PUSH_EVENTS_CACHE_DATA"
        // is stored as events, because the match ignores case, and any other hint, including null,
        // stores it as tags. The casts do not check element types.
        if (Tools.NotNull(obj)) {
            if (obj instanceof ArrayList) {
                if ("mepai_push_events_cache_data".equalsIgnoreCase(hint))
                    setListEvents(SharedSaveUtils.PUSH_EVENTS_CACHE_DATA,
                            (List<WorkEventBean>) obj);
                else
                    setListTag(SharedSaveUtils.PUSH_TAGS_CACHE_DATA,
                            (List<TagBean>) obj);

            } else {
                // Single beans are saved with apply, unlike the list setters, which commit. A
                // WorkEventBean goes to ACTIVITY_EVENT_DATA and not to PUSH_EVENTS_CACHE_DATA.
                // Objects of any other type are ignored.
                if (obj instanceof LocationBean) {
                    String strJson = GsonHelp.toJson(obj);
                    sharedPreferences.edit().putString(PUSH_LOCATION_CACHE_DATA,
                            strJson).apply();
                } else if (obj instanceof TagBean) {
                    String strJson = GsonHelp.toJson(obj);
                    sharedPreferences.edit().putString(PUSH_TAG_CACHE_DATA,
                            strJson).apply();
                } else if (obj instanceof WorkEventBean) {
                    String strJson = GsonHelp.toJson(obj);
                    sharedPreferences.edit().putString(ACTIVITY_EVENT_DATA,
                            strJson).apply();
                } else if (obj instanceof String) {
                    sharedPreferences.edit().putString(PUSH_CONTENT_CACHE_DATA, (String) obj)
                            .apply();
                }
            }
        }
    }

    /**
     * Callers must cast the returned Object according to the hint. A null hint throws
     * NullPointerException at the first comparison.
     */
    public Object loadCachePush(String hint) {

        if (hint.equalsIgnoreCase(PUSH_TAGS_CACHE_DATA)) {
            return getListTag(PUSH_TAGS_CACHE_DATA);
        }
        if (hint.equalsIgnoreCase(PUSH_EVENTS_CACHE_DATA)) {
            return getListEvent(PUSH_EVENTS_CACHE_DATA);
        }
        // Without a stored single tag, this falls back to the first cached event's tag. For
        // example, bean.tag.id "7" gives a new TagBean with id 7. If parseInt throws, the
        // exception is swallowed, the later checks do not match, and the method returns null at
        // the end.
        if (hint.equalsIgnoreCase(PUSH_TAG_CACHE_DATA)) {
            String strJson = sharedPreferences.getString(PUSH_TAG_CACHE_DATA,
                    null);
            try {
                if (!Tools.isEmpty(strJson))
                    return GsonHelp.getJsonData(strJson, TagBean.class);
                else {
                    List<WorkEventBean> list = getListEvent(PUSH_EVENTS_CACHE_DATA);
                    if (Tools.NotNull(list) && list.size() > 0) {
                        WorkEventBean bean = list.get(0);
                        if (Tools.NotNull(bean) && Tools.NotNull(bean.tag) && Tools.NotNull(bean.tag.id)) {
                            TagBean tag = new TagBean();
                            tag.id = Integer.parseInt(bean.tag.id);
                            tag.text = bean.tag.text;
                            return tag;
                        }
                    }
                    return null;
                }
            } catch (Exception e) {

            }
        }

        // A parse error is swallowed, and the method returns null.
        if (hint.equalsIgnoreCase(ACTIVITY_EVENT_DATA)) {
            String strJson = sharedPreferences.getString(ACTIVITY_EVENT_DATA,
                    null);
            try {
                if (!Tools.isEmpty(strJson))
                    return GsonHelp.getJsonData(strJson,
                            WorkEventBean.class);
            } catch (Exception e) {

            }
            return null;
        }
        // Same handling as the event branch: an absent key, empty JSON or a parse error all give
        // null.
        if (hint.equalsIgnoreCase(PUSH_LOCATION_CACHE_DATA)) {
            String strJson = sharedPreferences.getString(
                    PUSH_LOCATION_CACHE_DATA, null);
            try {
                if (!Tools.isEmpty(strJson))
                    return GsonHelp.getJsonData(strJson, LocationBean.class);
            } catch (Exception e) {

            }
            return null;
        }

        if (hint.equalsIgnoreCase(PUSH_CONTENT_CACHE_DATA)) {
            // Returns "" rather than null when no content is cached.
            return sharedPreferences.getString(PUSH_CONTENT_CACHE_DATA, "");
        }
        // Any hint that matches no key lands here.
        return null;

    }


    /**
     * 保存问题分类
     */
    public void savaQuestionClassify(List<QuestionClassifyBean> list) {
        // Guarded only by Tools.NotNull, with no size check, unlike setList and the other list
        // setters.
        if (Tools.NotNull(list)) {
            String strJson = GsonHelp.toJson(list);
            sharedPreferences.edit().
                    putString(QUESTION_CLASSIFY_DATA, strJson).commit();
        }
    }

    /**
     * An absent key gives an empty list. Otherwise the result of GsonHelp.getJsonListData is
     * returned as is.
     */
    public List<QuestionClassifyBean> loadCacheQuestionClassify() {
        List<QuestionClassifyBean> datalist = new ArrayList<>();
        String strJson = sharedPreferences.getString(QUESTION_CLASSIFY_DATA, null);

        if (null == strJson) {
            return datalist;
        }
        return GsonHelp.getJsonListData(strJson,
                new TypeToken<List<QuestionClassifyBean>>() {
                });
    }


    /**
     * 开启新问答 缓存
     */

    public void saveQuestionCache(QuestionCachePO cache) {
        // Commits synchronously through setString.
        String gson = GsonHelp.toJson(cache);
        setString(SharedSaveUtils.QUESTION_DATA, gson);
    }

    /**
     * The return inside finally always runs, so a parse error is printed and null is returned, and
     * any exception from the try block is discarded.
     */
    public QuestionCachePO loadQuestionCache() {
        String strJson;
        QuestionCachePO cache = null;

        try {
            strJson = sharedPreferences.getString(QUESTION_DATA, "");
            if (!Tools.isEmpty(strJson)) {
                cache = GsonHelp.getJsonData(strJson, QuestionCachePO.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return cache;
        }

    }

    public void deleteQuestionCache() {
        delete(SharedSaveUtils.QUESTION_DATA);
    }

    /**
     * 评论输入内容缓存
     */

    public void saveCommentData(String keyPrefix, CacheCommentInputContent data) {
        //回复和评论内容都为空时不缓存
        if (Tools.isEmpty(data.content) && Tools.isEmpty(data.hintContent))
            return;
        // The key is the prefix plus eventId: CACHE_WORK_COMMENT with event "42" becomes
        // "cache_work_comment42". The draft is written only when content or hintContent is
        // non-empty.
        String jsonData = GsonHelp.toJson(data);
        sharedPreferences.edit().putString(keyPrefix + data.eventId, jsonData)
                .commit();

    }

    /**
     * When the caller's replayId differs from the cached one, the hint is cleared but the content
     * kept. For example, cached "5" and requested "9" give hintContent "". A null replayId throws
     * inside the try block and yields null.
     */
    public CacheCommentInputContent getCommnetCacheData(String strCache,
                                                        CacheCommentInputContent data) {
        String jsonData = sharedPreferences.getString(strCache + data.eventId,
                "");
        if (Tools.isEmpty(jsonData))
            return null;
        try {
            CacheCommentInputContent get = GsonHelp.getJsonData(jsonData,
                    CacheCommentInputContent.class);
            if (!Tools.NotNull(get))
                return null;
            if (!data.replayId.equalsIgnoreCase("0")) {// 为0是评论
                if (!data.replayId.equalsIgnoreCase(get.replayId)) // 回复对象不同时清空提示
                    get.hintContent = "";
            } else
                get.replayId = "0";
            return get;
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Removes the same composed key that saveCommentData wrote.
     */
    public void resetCommentCacheData(String strCache, String eventId) {
        sharedPreferences.edit().remove(strCache + eventId).commit();
    }

    /**
     * 定位缓存
     */

    public void saveLocatonCache(LocationBean data) {
        // Written asynchronously with apply. Null input is ignored.
        if (Tools.NotNull(data)) {
            String strJson = GsonHelp.toJson(data);
            sharedPreferences.edit().putString(LOCATION_CACHE_DATA, strJson)
                    .apply();
        }
    }

    /**
     * A missing key or a parse error both yield null.
     */
    public LocationBean getLocationCache() {
        String strJson = sharedPreferences.getString(LOCATION_CACHE_DATA, null);
        try {
            if (!Tools.isEmpty(strJson))
                return GsonHelp.getJsonData(strJson, LocationBean.class);
        } catch (Exception e) {

        }
        return null;


    }

    /**
     * Kept separate from LOCATION_CACHE_DATA, so the city picked by the user does not overwrite
     * the located position.
     */
    public void saveSelectCityCache(LocationBean data) {
        if (Tools.NotNull(data)) {
            String strJson = GsonHelp.toJson(data);
            sharedPreferences.edit()
                    .putString(LOCATION_SELECT_CITY_CACHE_DATA, strJson)
                    .apply();
        }
    }

    /**
     * Same handling as getLocationCache, but for the selected-city key.
     */
    public LocationBean getSelectCityLocationCache() {
        String strJson = sharedPreferences.getString(
                LOCATION_SELECT_CITY_CACHE_DATA, null);
        try {
            if (!Tools.isEmpty(strJson))
                return GsonHelp.getJsonData(strJson, LocationBean.class);
        } catch (Exception e) {

        }
        return null;


    }

    /**
     * 快捷评论缓存
     */

    public List<QuickCommentBean> loadSaveQuickComment() {
        // The stored JSON is a whole ClientReq envelope. Entries are returned only when code
        // equals the literal "100001" and data is non-empty. A null data field throws, is printed,
        // and the empty list is returned from finally.
        List<QuickCommentBean> list = new ArrayList<>();
        String strJson;

        try {
            strJson = sharedPreferences.getString(QUICK_COMMENT_DATA, "");
            if (!Tools.isEmpty(strJson)) {
                ClientReq<List<QuickCommentBean>> req = (ClientReq<List<QuickCommentBean>>) GsonHelp.getJsonData(strJson, new TypeToken<ClientReq<List<QuickCommentBean>>>() {
                }.getType());
                if (req.code.equals("100001")) {
                    if (req.data.size() > 0)
                        list.addAll(req.data);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return list;
        }

    }

}

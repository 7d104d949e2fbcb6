package me.www.mepai;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Scanner;
import java.util.concurrent.Callable;

import me.www.mepai.db.DBManager;
import me.www.mepai.entity.User;
import me.www.mepai.http.res.ResUserInfo;
import me.www.mepai.net.ClientReq;
import me.www.mepai.util.DataCache;
import me.www.mepai.util.PrefsHelper;
import me.www.mepai.util.SharedSaveUtils;
import server.LocalHosts;
import server.MepaiServer;
import server.Store;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: runs the server replacement for each test and points the app's hosts at it; logs a
 * seeded user in the way each version of the app keeps its login; waits for answers to arrive.
 */
public class ServerRule extends ExternalResource {
    private MepaiServer server;

    @Override
    protected void before() throws Exception {
        // The app keeps its cache folder, preferences and database in statics bound to the first
        // test's application; each test starts with its own.
        clearStatic(DataCache.class, "instance");
        clearStatic(SharedSaveUtils.class, "sharedPreferences");
        clearStatic(DBManager.class, "mInstance");
        server = MepaiServer.start();
        LocalHosts.install(server.port());
    }

    @Override
    protected void after() {
        server.stop();
    }

    private static void clearStatic(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    public Store store() {
        return server.store();
    }

    /** The older version: its login request (SjUser.login with name and password), the answer cached as ResUserInfo, and the isLogin flag. */
    public ResUserInfo loginOld(int uid) {
        Context context = RuntimeEnvironment.getApplication();
        Store.User user = store().user(uid);
        ResUserInfo info = new Gson().fromJson(post("http://www.photoapp.example/index.php?app=keyiweb&mod=SjUser&act=login",
                "user_name", user.name, "password", user.password), ResUserInfo.class);
        DataCache.get(context).put("ResUserInfo", info);
        new PrefsHelper(context).putBoolean("isLogin", true);
        return info;
    }

    /** The current version: MPLoginUtils' one-key login request, the user stored as it stores it (the application's and the stored JSON). */
    public User loginNew(int uid) {
        Context context = RuntimeEnvironment.getApplication();
        ClientReq<User> req = new Gson().fromJson(post("https://api.photoapp.example/v5/mobile/login",
                "code", store().user(uid).mobile, "device_type", "one_click_mobile", "type", "1"), new TypeToken<ClientReq<User>>() {
        }.getType());
        SharedSaveUtils.getInstance(context).setString("user_name", req.data.nickname);
        SharedSaveUtils.getInstance(context).saveLoginUserInfo(context, req.data);
        try {
            await(() -> SharedSaveUtils.getInstance(context).getString(SharedSaveUtils.USER_LOGIN_INFO, "").contains(req.data.access_token));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return req.data;
    }

    /** The replacement's answer to a form post of these names and values. */
    private static String post(String url, String... form) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < form.length; i += 2) body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
            URLConnection c = new URL(url).openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write(body.toString().getBytes("UTF-8"));
            return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The text of the TextView with that id under the view. */
    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The text of the TextView with that id on the screen. */
    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Runs the main looper until the condition holds (answers come from worker threads), at most 10 s. */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** Asserts that the requests opened to that address (host and path) went over https, and none over http. */
    public static void assertOpenedOverHttpsOnly(String address) {
        assertTrue(LocalHosts.opened().toString(), LocalHosts.opened().stream().anyMatch(u -> u.startsWith("https://" + address)));
        assertTrue(LocalHosts.opened().toString(), LocalHosts.opened().stream().noneMatch(u -> u.startsWith("http://" + address)));
    }

    /** A finger drags the list past its end (up) or past its start (down), as a pull to refresh. */
    public static void pull(PullToRefreshListView v, boolean up) throws Exception {
        ListView lv = v.getRefreshableView();
        lv.setSelection(up ? lv.getCount() - 1 : 0);
        settle(0);
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = up ? v.getHeight() - 10f : 10f;
        float to = y + (up ? -1 : 1) * v.getResources().getDisplayMetrics().heightPixels / 3f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y + (up ? -40 : 40), 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, to, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, to, 0));
    }

    /** Runs the main looper for a while, for requests whose answers change nothing that can be waited on. */
    public static void settle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}

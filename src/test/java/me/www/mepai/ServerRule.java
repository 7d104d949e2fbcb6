package me.www.mepai;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import me.www.mepai.db.DBManager;
import me.www.mepai.entity.User;
import me.www.mepai.http.res.ResUserInfo;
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

    /** The older version: the cached ResUserInfo and the isLogin flag. */
    public ResUserInfo loginOld(int uid) {
        Context context = RuntimeEnvironment.getApplication();
        Store.User user = store().user(uid);
        String json = "{\"status\":1,\"data\":{\"user_id\":\"" + uid + "\",\"user_name\":\"" + user.name
                + "\",\"access_token\":\"" + store().tokenOf(uid) + "\"}}";
        ResUserInfo info = new Gson().fromJson(json, ResUserInfo.class);
        DataCache.get(context).put("ResUserInfo", info);
        new PrefsHelper(context).putBoolean("isLogin", true);
        return info;
    }

    /** The current version: the application's user with its access token. */
    public User loginNew(int uid) {
        User user = new User();
        user.id = uid;
        user.nickname = store().user(uid).name;
        user.avatar = "/" + store().user(uid).avatar;
        user.access_token = store().tokenOf(uid);
        MPApplication.getInstance().setUser(user);
        return user;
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

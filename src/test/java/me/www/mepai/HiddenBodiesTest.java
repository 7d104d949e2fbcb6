package me.www.mepai;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The screens whose bodies run through OmasStub are declared, and every layout inflates. */
@RunWith(RobolectricTestRunner.class)
public class HiddenBodiesTest {
    private static final String[] CODE_PACKAGES = {"me.www.mepai.", "com.example.", "com.ralvotro."};

    @Test
    public void everyComponentInTheCodeIsDeclared() throws Exception {
        File app = new File(getClass().getClassLoader().getResource("me/www/mepai/MPApplication.class").toURI());
        File root = app.getParentFile().getParentFile().getParentFile().getParentFile();
        List<String> names = new ArrayList<>();
        collect(root, root, names);
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        List<String> missing = new ArrayList<>();
        int components = 0;
        for (String name : names) {
            Class<?> c = Class.forName(name, false, getClass().getClassLoader());
            if (Modifier.isAbstract(c.getModifiers()) || !Modifier.isPublic(c.getModifiers())) continue;
            ComponentName cn = new ComponentName(pkg, name);
            try {
                if (Activity.class.isAssignableFrom(c)) pm.getActivityInfo(cn, 0);
                else if (Service.class.isAssignableFrom(c)) pm.getServiceInfo(cn, 0);
                else if (BroadcastReceiver.class.isAssignableFrom(c)) pm.getReceiverInfo(cn, 0);
                else if (ContentProvider.class.isAssignableFrom(c)) pm.getProviderInfo(cn, 0);
                else continue;
                components++;
            } catch (PackageManager.NameNotFoundException e) {
                missing.add(name);
            }
        }
        assertTrue(components > 150);
        assertEquals("not declared: " + missing, 0, missing.size());
    }

    private static void collect(File root, File dir, List<String> out) {
        for (File f : dir.listFiles()) {
            if (f.isDirectory()) {
                collect(root, f, out);
                continue;
            }
            String path = f.getPath().substring(root.getPath().length() + 1);
            if (!path.endsWith(".class") || path.contains("$")) continue;
            String name = path.substring(0, path.length() - 6).replace(File.separatorChar, '.');
            for (String p : CODE_PACKAGES) {
                if (name.startsWith(p)) out.add(name);
            }
        }
    }

    @Test
    public void everyLayoutInflates() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failed = new ArrayList<>();
        Field[] fields = R.layout.class.getFields();
        for (Field f : fields) {
            try {
                inflater.inflate(f.getInt(null), new FrameLayout(activity), true);
            } catch (Throwable e) {
                Throwable cause = e;
                while (cause.getCause() != null) cause = cause.getCause();
                failed.add(f.getName() + ": " + cause);
            }
        }
        assertTrue(fields.length > 200);
        assertEquals("layouts that fail to inflate:\n" + String.join("\n", failed), 0, failed.size());
    }
}

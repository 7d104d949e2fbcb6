package me.www.mepai;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;


/**
 * The start: opens a screen under Robolectric with the server replacement running and the device's
 * photos in place (DevicePhotos), prints its views (id, class, text) and saves a PNG of it under out/,
 * named by the screen's full class name. Arguments: [--login=uid] [activity class]
 * [name=value | name:int=7 ...]; --login logs a seeded user in, the way both versions of the app keep it;
 * a class not under me. or com. is taken relative to me.www.mepai (default: activity.SplashActivity).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    public static void main(String[] args) {
        // The test runs in Robolectric's own class loader, so the arguments travel as a property.
        System.setProperty("start.args", String.join("\n", args));
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void open() throws Throwable {
        String joined = System.getProperty("start.args", "");
        String[] arguments = joined.isEmpty() ? new String[0] : joined.split("\n");
        ServerRule server = new ServerRule();
        server.before();
        DevicePhotos.install();
        int first = 0;
        if (arguments.length > 0 && arguments[0].startsWith("--login=")) {
            int uid = Integer.parseInt(arguments[0].substring(8));
            server.loginOld(uid);
            server.loginNew(uid);
            first = 1;
        }
        String name = arguments.length > first ? arguments[first] : "activity.SplashActivity";
        if (!name.startsWith("me.") && !name.startsWith("com.")) {
            name = "me.www.mepai." + (name.startsWith(".") ? name.substring(1) : name);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(name));
        for (int i = first + 1; i < arguments.length; i++) {
            String key = arguments[i].substring(0, arguments[i].indexOf('='));
            String value = arguments[i].substring(arguments[i].indexOf('=') + 1);
            if (key.endsWith(":int")) {
                intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
            } else {
                intent.putExtra(key, value);
            }
        }
        @SuppressWarnings("unchecked")
        Activity activity = Robolectric.buildActivity((Class<Activity>) Class.forName(name), intent).setup().get();
        ServerRule.settle(2500);
        View root = activity.getWindow().getDecorView();
        System.out.println("screen " + activity.getClass().getName());
        print(root, "");
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            System.out.println("started " + next.getComponent().getClassName() + " " + next.getExtras());
        }
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("start.out", "out"), activity.getClass().getName() + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("png " + png.getAbsolutePath());
        server.after();
    }

    private static void print(View view, String indent) {
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (Exception e) {
                id = String.valueOf(view.getId());
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String shown = view.getVisibility() == View.VISIBLE ? "" : " (hidden)";
        System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + text + shown);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}

// Stand-in for drivemode TypefaceHelper (not served): sets typefaces loaded (once each) from the app's assets.
package com.drivemode.android.typeface;

import android.app.Application;
import android.graphics.Typeface;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class TypefaceHelper {

    private static TypefaceHelper instance;
    private final Application application;
    private final Map<String, Typeface> cache = new HashMap<>();

    private TypefaceHelper(Application application) {
        this.application = application;
    }

    public static synchronized void initialize(Application application) {
        if (instance == null) instance = new TypefaceHelper(application);
    }

    public static synchronized TypefaceHelper getInstance() {
        return instance;
    }

    public static synchronized void destroy() {
        instance = null;
    }

    public void setTypeface(TextView view, String typefaceName) {
        Typeface typeface = cache.get(typefaceName);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(application.getAssets(), typefaceName);
            cache.put(typefaceName, typeface);
        }
        view.setTypeface(typeface);
    }
}

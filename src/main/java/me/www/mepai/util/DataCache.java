package me.www.mepai.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The older screens' cache of objects (texts included) in files under the app's cache folder,
 * one file per key.
 */
public class DataCache {
    private static DataCache instance;
    private final File dir;

    private DataCache(Context context) {
        dir = new File(context.getApplicationContext().getCacheDir(), "DataCache");
        dir.mkdirs();
    }

    public static synchronized DataCache get(Context context) {
        if (instance == null) {
            instance = new DataCache(context);
        }
        return instance;
    }

    private File file(String key) {
        return new File(dir, String.valueOf(key.hashCode()));
    }

    public void put(String key, Serializable value) {
        try {
            dir.mkdirs(); // the weekly CacheCleaner run empties the cache folder, this one included
            ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)));
            try {
                out.writeObject(value);
            } finally {
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The object stored under key, or null. */
    public Object getAsObject(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        }
    }

    public String getAsString(String key) {
        return (String) getAsObject(key);
    }
}

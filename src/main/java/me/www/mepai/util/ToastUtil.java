package me.www.mepai.util;

import android.content.Context;
import android.widget.Toast;

import me.www.mepai.application.MyApplication;

/**
 * Short toasts. show(String) uses the application as context (older screens).
 */
public class ToastUtil {

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void show(String text) {
        showToast(MyApplication.getInstance(), text);
    }
}

package me.www.mepai.activity;

import android.app.Activity;
import android.content.Intent;

import me.www.mepai.BaseActivity;

/**
 * Screen for writing a city reading; the city list opens it with its type, city name and city id.
 * The page itself is not in the code.
 */
public class CreateReadingActivity extends BaseActivity {

    public static void startCreateTagActivity(Activity activity, int type, String cityName, int cityId) {
        Intent intent = new Intent(activity, CreateReadingActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("city_name", cityName);
        intent.putExtra("city_id", cityId);
        activity.startActivity(intent);
    }
}

/*
 * Activity that only passes onCreate on to Activity; it sets no content view and keeps no state of
 * its own.
 */
package me.www.mepai.tabbutton;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}

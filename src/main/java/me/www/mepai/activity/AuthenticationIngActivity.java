/*
 * Activity with no fields whose create, click, back and key handlers each pass this and their
 * arguments to OmasStub under a fixed number.
 */
package me.www.mepai.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;

import com.omes.scorpion.OmasStub;

import me.www.mepai.BaseActivity;

public class AuthenticationIngActivity extends BaseActivity implements View.OnClickListener{

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        OmasStub.omasVoid(812, new Object[]{this, savedInstanceState});
    }

    @Override
    public void onClick(View v) {
        OmasStub.omasVoid(811, new Object[]{this, v});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(810, new Object[]{this});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The stub's boolean is returned to Android, where true stops further handling of the key
        // event.
        return OmasStub.omasBoolean(813, new Object[]{this, keyCode, event});
    }
}

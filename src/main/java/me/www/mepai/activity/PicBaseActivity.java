/*
 * Shared parent for the picture-layout screens, extending BaseActivity and listening for clicks.
 * Each of its six overrides passes OmasStub a fixed integer id and an Object array, with this
 * first and then the callback's own arguments, and OmasStub carries out the work.
 */
package me.www.mepai.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.omes.scorpion.OmasStub;

import me.www.mepai.BaseActivity;

public class PicBaseActivity extends BaseActivity implements View.OnClickListener{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        OmasStub.omasVoid(3826, new Object[]{this, savedInstanceState});
        
    }

    @Override
    public void onClick(View v) {
        OmasStub.omasVoid(3825, new Object[]{this, v});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(3824, new Object[]{this});
    }

    @Override
    protected void onPause() {
        OmasStub.omasVoid(3828, new Object[]{this});
        
    }

    @Override
    protected void onResume() {
        OmasStub.omasVoid(3829, new Object[]{this});
        
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key result is exactly the boolean that omasBoolean returns for id 3827.
        return OmasStub.omasBoolean(3827, new Object[]{this, keyCode, event});
    }
}

/*
 * Activity with no fields of its own; onCreate and onActivityResult both pass the receiver and
 * their arguments to OmasStub.omasVoid under fixed selectors.
 */
package me.www.mepai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.omes.scorpion.OmasStub;

import me.www.mepai.BaseActivity;

public class MPBlankActivity extends BaseActivity{
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        OmasStub.omasVoid(1442, new Object[]{this, savedInstanceState});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        OmasStub.omasVoid(1441, new Object[]{this, requestCode, resultCode, data});
    }
}

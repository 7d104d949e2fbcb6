package me.www.mepai.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.R;
import me.www.mepai.ServerRule;
import me.www.mepai.model.CountryCatalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CodePhoneActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void lettersInOrderAndAPickReturnsNameAndCode() {
        server.loginOld(1);
        CodePhoneActivity a = Robolectric.buildActivity(CodePhoneActivity.class).setup().get();
        ListView list = (ListView) a.findViewById(R.id.fragment_code_lv);
        List<Object> letters = new ArrayList<Object>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) letters.add(list.getAdapter().getItem(i));
        assertEquals("[A, B, C, D, E, F, G, H, J, K, L, M, N, P, R, S, T, W, X, Y, Z]", letters.toString());
        assertEquals("A", ((TextView) a.findViewById(R.id.fragment_code_tv)).getText().toString());

        View row = list.getChildAt(0);
        ListView countries = (ListView) row.findViewById(R.id.mv);
        assertEquals(16, countries.getAdapter().getCount());
        CountryCatalog.Country pick = (CountryCatalog.Country) countries.getAdapter().getItem(3);
        View item = countries.getChildAt(3);
        countries.performItemClick(item, 3, 3);
        ShadowActivity shadow = shadowOf(a);
        assertTrue(a.isFinishing());
        assertEquals(1, shadow.getResultCode());
        assertEquals(pick.name, shadow.getResultIntent().getStringExtra("addr"));
        assertEquals(pick.code, shadow.getResultIntent().getStringExtra("code"));
    }
}

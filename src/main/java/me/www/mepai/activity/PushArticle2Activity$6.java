/*
 * City picker listener: each click delivers two CityBean values, first and second, which are
 * forwarded unchanged with the listener to OmasStub.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.entity.CityBean;
import me.www.mepai.interfaces.OnCityItemClickListener;

class PushArticle2Activity$6 implements OnCityItemClickListener {
    final PushArticle2Activity this$0;

    PushArticle2Activity$6(PushArticle2Activity activity) {
        this$0 = activity;
    }

    @Override
    public void onItemClick(CityBean first, CityBean second) {
        OmasStub.omasVoid(1418, new Object[]{this, first, second});
    }
}

/*
 * Listener for a picked province and city.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.entity.CityBean;
import me.www.mepai.interfaces.OnCityItemClickListener;

class PushEditArticle2Activity$6 implements OnCityItemClickListener {
    final PushEditArticle2Activity this$0;

    PushEditArticle2Activity$6(PushEditArticle2Activity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onItemClick(CityBean province, CityBean city) {
        // Both CityBean values go into the array, province first.
        OmasStub.omasVoid(2207, new Object[]{this, province, city});
    }
}

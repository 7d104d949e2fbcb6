package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.entity.CityBean;
import me.www.mepai.interfaces.OnCityItemClickListener;

 /**
  * City picker listener for InfoActivity. onItemClick forwards both CityBean arguments to
  * OmasStub, in the order bean then sub, after this.
  */
 class InfoActivity$3 implements OnCityItemClickListener {
    final InfoActivity activity;

     InfoActivity$3(InfoActivity infoActivity) {
        activity = infoActivity;
    }

    @Override
    public void onItemClick(CityBean bean, CityBean sub) {
        OmasStub.omasVoid(2036, new Object[]{this, bean, sub});
    }
}

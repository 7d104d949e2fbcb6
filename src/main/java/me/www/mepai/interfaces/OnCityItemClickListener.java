package me.www.mepai.interfaces;

import me.www.mepai.entity.CityBean;

/**
 * The province and city picked in DialogUtils.showCityDialog.
 */
public interface OnCityItemClickListener {
    void onItemClick(CityBean province, CityBean city);
}

package me.www.mepai.interfaces;

import java.util.List;

import me.www.mepai.entity.PeopleBean;

/**
 * Hands back the people picked on SearchPeopleActivity to be @-mentioned.
 */
public interface ISeletedAtPeopleListener {
    void onSelectedPeople(List<PeopleBean> beanList);
}

package me.www.mepai.factory;

import me.www.mepai.base.BaseFragment;
import me.www.mepai.fragment.SquareFragment;

/**
 * Makes the older version's pages by index: 0-9 login and register (LoginAndRegistActivity),
 * 10-13 the main tabs (MainActivity; 11 is the square), 20-23 settings (ConfigActivity), 30-31
 * labels (LabelActivity), 40-41 fans (MeFansActivity), 50-51 phone binding (BindPhoneActivity).
 * The pages are not in the code, so each index gets a plain page.
 */
public class FragmentFactory {

    public static BaseFragment createFragment(int index) {
        return index == 11 ? new SquareFragment() : new BaseFragment();
    }

    public static BaseFragment create(int index) {
        return createFragment(index);
    }
}

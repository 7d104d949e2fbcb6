package me.www.mepai.fragment;

import me.www.mepai.base.BaseFragment;

/**
 * The older version's own-profile page, shown by UserActivity for the logged-in user. The page is
 * not in the code.
 */
public class HomeFragment extends BaseFragment {
}

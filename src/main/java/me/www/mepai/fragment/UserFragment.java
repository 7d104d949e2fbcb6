package me.www.mepai.fragment;

import me.www.mepai.base.BaseFragment;

/**
 * The older version's page of another user, shown by UserActivity. The page is not in the code.
 */
public class UserFragment extends BaseFragment {
}

package me.www.mepai.base;

import android.support.v4.app.Fragment;

/**
 * Base of the older version's pages (base.BaseActivity screens). The pages themselves are not in
 * the code; FragmentFactory hands out plain instances of this class for them.
 */
public class BaseFragment extends Fragment {
}

/*
 * Shows the detail tab of a class. info() fills the tag row, the target audience, a web page of
 * the class content, the instructor list and a horizontal list of related classes, all from one
 * ClassDetailBean. When the bean's text is longer than 300 characters, the content starts folded
 * to half the screen height. The show-all and collapse controls then toggle it through
 * showQuestionDetailShowAll and hideQuestionDetailShowAll, which share mHalf. initFragmentView
 * must run before info(), because it injects the views and builds the recommend adapter that
 * info() notifies. The refresh row asks the server for another set of related classes, and
 * onSucceed refills mFamilar, the list the recommend adapter was built with.
 */
package me.www.mepai.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import me.www.mepai.BaseFragment;
import me.www.mepai.R;
import me.www.mepai.activity.ClassDetailActivity;
import me.www.mepai.activity.SuperTagActivity;
import me.www.mepai.adapter.ClassDetailTeacherAdapter;
import me.www.mepai.adapter.ClassRecommendAdapter;
import me.www.mepai.entity.ClassDetailBean;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.util.Tools;

public class ClassDetailFragment extends BaseFragment {

    @ViewInject(R.id.textview_question_detail_showall)
    LinearLayout textViewDetailShowAll;
    @ViewInject(R.id.linearlayout_question_detail_showall)
    LinearLayout linearLayoutDetailShowAll;
    @ViewInject(R.id.ll_unshowall)
    LinearLayout llUnShow;
    @ViewInject(R.id.framelayout_question_detail_content)
    FrameLayout frameLayoutDetailContent;
    /**
     * Shared instance handed out by getInstace(); fragmentFinish() clears it so the next call
     * builds a fresh fragment.
     */
    private static ClassDetailFragment fragment;
    @ViewInject(R.id.rl_refresh)
    RelativeLayout rlRefresh;
    @ViewInject(R.id.rc_recommend)
    RecyclerView rcRecommend;
    @ViewInject(R.id.rc_teacher)
    RecyclerView rcTeacher;
    @ViewInject(R.id.tv_class_detail_tag_submit)
    TextView tvClassDetailTagSubmitName;
    @ViewInject(R.id.linearlayout_class_tag)
    LinearLayout llClassTag;
    @ViewInject(R.id.tv_applicable_people)
    TextView tvApplicablePeople;
    @ViewInject(R.id.web_class_data)
    WebView webClassData;
    private ClassRecommendAdapter mClassRecommendAdapter;
    /**
     * Half the screen height in dp, set in info() and reused as the folded height when the content
     * is collapsed again.
     */
    private int mHalf;
    /**
     * Backing list for mClassRecommendAdapter; it is cleared and refilled in place rather than
     * reassigned, so the adapter keeps working on the same list object.
     */
    private List<ClassDetailBean.FamilarBean> mFamilar = new ArrayList<>();
    /**
     * Class id from the last info() call; classRefresh does nothing while this is still null.
     */
    private String mClassId;
    private List<String> data = new ArrayList<>();
    /**
     * Tag of the current class, read by onClick when the tag row is tapped.
     */
    private ClassDetailBean.ClassWorkTagBean tag;

    public void fragmentFinish() {
        fragment = null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_class_detail;
    }

    /**
     * Creates the instance on first use; later calls return that same fragment until
     * fragmentFinish() resets the field.
     */
    public static ClassDetailFragment getInstace() {
        if (fragment == null) {
            fragment = new ClassDetailFragment();
        }
        return fragment;
    }

    /**
     * Casts the host activity, so this only works while the fragment is attached to a
     * ClassDetailActivity.
     */
    public void close() {
        ((ClassDetailActivity) getActivity()).closeClassDetail();
    }

    @Override
    public void initFragmentView(View view) {
        // Views must be injected first, because initRecyclerview sets listeners and layout
        // managers on them.
        ViewUtils.inject(this, view);
        initRecyclerview();
    }

    public void info(final ClassDetailBean bean) {
        mClassId = bean.id;
        tag = bean.tag;
        // The tag row is shown only when the tag and its id are present and the id is not "0"
        // (ignoring case); every other case hides it. For example, id "12" with text "photo" shows
        // "#photo#".
        if (Tools.NotNull(tag)) {
            if (Tools.NotNull(bean.tag)) {
                if (Tools.NotNull(bean.tag.id) && !bean.tag.id.equalsIgnoreCase("0")) {
                    llClassTag.setVisibility(View.VISIBLE);
                    tvClassDetailTagSubmitName.setText("#" + bean.tag.text + "#");
                } else {
                    llClassTag.setVisibility(View.GONE);
                }
            } else {
                llClassTag.setVisibility(View.GONE);
            }
        } else {
            llClassTag.setVisibility(View.GONE);
        }
        tvApplicablePeople.setText(bean.target_people);
        // JavaScript is on, and the page is laid out with a wide viewport and scaled to fit, so
        // the content page fits the screen width.
        WebSettings settings = webClassData.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setLoadWithOverviewMode(true);
        webClassData.setScrollContainer(false);
        // Returning false keeps links inside this WebView instead of handing them to another app.
        webClassData.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        webClassData.loadUrl(bean.content_url);
        // Example: a screen 640 dp tall gives mHalf 320, so folded content is 320 dp, which
        // showQuestionDetailShowAll converts to pixels.
        mHalf = Tools.getHeightDp(getContext()) / 2;
        // Folding depends on the length of the plain content text, not on the loaded page. More
        // than 300 characters starts folded with the show-all bar; otherwise the content takes its
        // full height and no collapse control appears.
        if (bean.content.length() > 300) {
            showQuestionDetailShowAll(mHalf);
        } else {
            hideQuestionDetailShowAll(false);
        }

        // A new teacher adapter is built on each call, so repeated info() calls replace the
        // teacher list rather than add to it.
        rcTeacher.setAdapter(new ClassDetailTeacherAdapter(bean.instructors, getContext()));

        // The bean's related classes replace the current list; the refresh row is shown only when
        // there is at least one.
        mFamilar.clear();
        mFamilar.addAll(bean.familar);
        mClassRecommendAdapter.notifyDataSetChanged();
        if (mFamilar.size() > 0) {
            rlRefresh.setVisibility(View.VISIBLE);
        } else {
            rlRefresh.setVisibility(View.GONE);
        }

    }

    /**
     * Only the tag row is bound through the annotation; the show-all and collapse controls reach
     * this method through the listeners set in initRecyclerview.
     */
    @Override
    @OnClick(R.id.linearlayout_class_tag)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linearlayout_class_tag:
                // The tag row is visible only after info() found a valid tag, so tag is set
                // whenever the row can be tapped.
                SuperTagActivity.startSuperTagActivity(getActivity(), tag.id, tag.text);
                break;
            case R.id.textview_question_detail_showall:
                // Expands the content and reveals the collapse control.
                hideQuestionDetailShowAll(true);
                break;
            case R.id.ll_unshowall:
                // Folds the content back to mHalf dp.
                showQuestionDetailShowAll(mHalf);
                break;
        }
    }


    /**
     * Sets up both lists and the click handlers; the recommend adapter is built once here over
     * mFamilar and afterwards is only notified.
     */
    private void initRecyclerview() {
        textViewDetailShowAll.setOnClickListener(this);
        llUnShow.setOnClickListener(this);
        rcRecommend.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rcTeacher.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is off so the teacher list moves with the outer page rather than
        // scrolling on its own.
        rcTeacher.setNestedScrollingEnabled(false);
        mClassRecommendAdapter = new ClassRecommendAdapter(null, getContext(), mFamilar);
        rcRecommend.setAdapter(mClassRecommendAdapter);
        // Each tap logs an analytics event and requests a new set of related classes.
        rlRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getContext(), "ClassRefresh");
                classRefresh();
            }
        });

    }

    /**
     * Expands the content: the frame and the WebView switch to wrap_content height and the
     * show-all bar is hidden. The collapse control appears only when show is true, so the
     * short-content path in info(), which passes false, never offers collapsing.
     */
    private void hideQuestionDetailShowAll(boolean show) {
        FrameLayout.LayoutParams layoutParams;
        layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        frameLayoutDetailContent.setLayoutParams(params);
        if (show) {
            llUnShow.setVisibility(View.VISIBLE);
        }
        webClassData.setLayoutParams(layoutParams);
        linearLayoutDetailShowAll.setVisibility(View.GONE);
    }

    /**
     * Folds the frame and the WebView to height dp converted to pixels, hides the collapse control
     * and shows the show-all bar.
     */
    private void showQuestionDetailShowAll(int height) {
        FrameLayout.LayoutParams layoutParams;
        layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                Tools.convertDpToPixel(height, getContext()));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Tools.convertDpToPixel(height, getContext()));
        params.setMargins(0, 0, 0, 0);
        frameLayoutDetailContent.setLayoutParams(params);
        llUnShow.setVisibility(View.GONE);
        webClassData.setLayoutParams(layoutParams);
        linearLayoutDetailShowAll.setVisibility(View.VISIBLE);
    }


    /**
     * Requests related classes for mClassId; the reply comes back to onSucceed under the same
     * request code, 113005.
     */
    private void classRefresh() {
        if (mClassId != null) {
            ClientRes clientRes = new ClientRes();
            clientRes.lesson_id = mClassId;
            PostServer.getInstance(getContext()).netGet(113005, clientRes, "/v1/education/lesson/familar", this);
        }
    }

    @Override
    public void onSucceed(int what, Response response) {
        super.onSucceed(what, response);
        // Any parse or cast failure is caught and ignored, so the current list stays as it was.
        try {
            if (what == 113005) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("onSucceed: ").append(response.get().toString());
                ClientReq clientReq;
                // The body is parsed twice: first untyped to read the code, then, only when the
                // code is "100001", with data typed as a list of FamilarBean.
                clientReq = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                }.getType());
                if (clientReq.code.equals("100001")) {
                    clientReq = (ClientReq) GsonHelp.getJsonData(response.get().toString(),
                            new TypeToken<ClientReq<List<ClassDetailBean.FamilarBean>>>() {
                            }.getType());
                    // The list is replaced in place and the adapter notified; the refresh row
                    // keeps the visibility info() gave it.
                    mFamilar.clear();
                    mFamilar.addAll((Collection<? extends ClassDetailBean.FamilarBean>) clientReq.data);
                    mClassRecommendAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {

        }
    }
}

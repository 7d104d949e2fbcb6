/*
 * Binds the header of a tag page that sits in a RecyclerView. The header shows the cover image or
 * a linked event card, the host buttons, a collapsible description, the participant and
 * related-tag strips, an All/Recommended switch and an empty-state notice. The owner must set the
 * public context, activity, tag_id and tagInfoBean fields before calling setTagInfo, because
 * getContext only returns the context field and setTagInfo reads tagInfoBean without checking it.
 * Taps reach onClick, which either changes the description or tab state or starts another screen
 * with its arguments in a Bundle under the "data" extra. The host application and tab changes are
 * not handled here; they are passed up through MPTagContentViewCallBack.
 */
package me.www.mepai.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.activity.ActiveCameramanaActivity;
import me.www.mepai.activity.AnswerDetailActivity;
import me.www.mepai.activity.ClassCouponCodeActivity;
import me.www.mepai.activity.EventDetailsNewActivity;
import me.www.mepai.activity.ForumDetailActivity;
import me.www.mepai.activity.OpusDetailsActivity;
import me.www.mepai.activity.RankingActivity;
import me.www.mepai.activity.ReadingDetailActivity;
import me.www.mepai.activity.SomeoneSpaceNewActivity;
import me.www.mepai.activity.SuperTagActivity;
import me.www.mepai.activity.TagHostManageActivity;
import me.www.mepai.activity.WebActivity;
import me.www.mepai.activity.ZiTagActivity;
import me.www.mepai.adapter.TagParticipantAdapter;
import me.www.mepai.adapter.TagZiAdapter;
import me.www.mepai.entity.TagInfoBean;
import me.www.mepai.entity.TagInfoPeopleBean;
import me.www.mepai.enums.ActivityPublishTyepEnum;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.ActivityStateUtil;
import me.www.mepai.util.DialogUtils;
import me.www.mepai.util.Tools;

public class MPTagContentView extends RecyclerView.ViewHolder implements View.OnClickListener {

    private static final String TAG = "MPTagContentView";

    /**
     * Returned by getContext and used for inflation, image loading and starting screens. Nothing
     * in this class assigns it, so the owner must set it.
     */
    public Context context;
    /**
     * Sent as "TAGID" to the host-management and member screens. The cover tap takes its ids from
     * tagInfoBean instead.
     */
    public String tag_id;
    /**
     * Source of every piece of displayed data. setTagInfo and most click branches dereference it
     * without a null check; only showApplyHost and the cover tap guard against null.
     */
    public TagInfoBean tagInfoBean;
    /**
     * Used for startActivity and startActivityForResult on most navigation paths. The related-tag
     * list and work-detail paths go through getContext instead.
     */
    public Activity activity;

    /**
     * Implemented by the owner. applyHostAction runs after the user confirms the host application
     * dialog. changeTagWorkType receives 0 for All or 1 for Recommended from allOrRecommend.
     */
    public interface MPTagContentViewCallBack {
        void applyHostAction();

        void changeTagWorkType(int type);
    }

    public MPTagContentViewCallBack callBack;

    /**
     * The annotated fields below are filled by ViewUtils.inject in the constructor from ids in the
     * item view.
     */
    @ViewInject(R.id.iv_tag_cover)
    ImageView ivTagCover;
    @ViewInject(R.id.rl_apply_host)
    TextView rlApplyHost;
    @ViewInject(R.id.rl_host_manage)
    TextView rlHostManage;
    @ViewInject(R.id.rl_apply_hosting)
    TextView rlApplyHosting;
    @ViewInject(R.id.rc_tag_works)
    RecyclerView rcTagWorks;
    @ViewInject(R.id.rl_no_data)
    RelativeLayout rlNodata;
    @ViewInject(R.id.tv_no_data)
    TextView tvNoData;
    @ViewInject(R.id.tv_tag_describe)
    TextView tvTagDescribe;
    @ViewInject(R.id.ll_tag_totop)
    ImageView llTagTotop;
    @ViewInject(R.id.iv_tag_showall)
    ImageView ivTagShowall;
    @ViewInject(R.id.tc_tag_active)
    RecyclerView rcTagActive;
    @ViewInject(R.id.tv_super_tag_active_num)
    TextView tvActiveNum;
    @ViewInject(R.id.rl_tag_active)
    RelativeLayout rlTagActive;
    @ViewInject(R.id.rc_zi_tag)
    RecyclerView rcZiTag;
    @ViewInject(R.id.tv_zi_tag_num)
    TextView tvZiTagNum;
    @ViewInject(R.id.ll_zi_tag)
    LinearLayout llZiTag;
    @ViewInject(R.id.tv_select_all)
    TextView tvSelectAll;
    @ViewInject(R.id.tv_select_recommend)
    TextView tvSelectRecommend;
    @ViewInject(R.id.tv_select_all_line)
    TextView tvSelectAllLine;
    @ViewInject(R.id.tv_select_recommend_line)
    TextView tvSelectRecommendLine;
    @ViewInject(R.id.tag_act_cover)
    RelativeLayout rlTagActCover;
    @ViewInject(R.id.item_act_img)
    ImageView ivEventCover;
    @ViewInject(R.id.item_act_num_img)
    TextView num_img;
    @ViewInject(R.id.item_act_num_persion)
    TextView num_persion;
    @ViewInject(R.id.item_act_type)
    TextView activityTitle;
    @ViewInject(R.id.item_act_join)
    TextView join;
    @ViewInject(R.id.item_act_end_time)
    TextView end_time;




    /**
     * Injects the views, gives both side strips horizontal layout managers, and applies the
     * All-selected tab style. That style is the same as allOrRecommend(0), but the callback is not
     * called here.
     */
    public MPTagContentView(@NonNull View itemView) {
        super(itemView);

        try {
            ViewUtils.inject(this, itemView);
            rcTagActive.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            rcZiTag.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            tvSelectAll.setTextColor(Color.parseColor("#ff000000"));
            tvSelectAllLine.setVisibility(View.VISIBLE);
            tvSelectRecommend.setTextColor(Color.parseColor("#ff999999"));
            tvSelectRecommendLine.setVisibility(View.INVISIBLE);

        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    /**
     * Expands the description to its full text and swaps the show-all icon for the collapse icon
     * llTagTotop. Runs when the show-all icon is tapped.
     */
    private void hideQuestionDetailShowAll() {
        tvTagDescribe.setText(tagInfoBean.tag.description);
        tvTagDescribe.setVisibility(View.VISIBLE);
        llTagTotop.setVisibility(View.VISIBLE);
        ivTagShowall.setVisibility(View.GONE);
    }

    /**
     * Builds and shows the host application dialog with the tag's application protocol text.
     * Confirming sends an analytics event, notifies the owner through tagMasterApply and closes
     * the popup. Cancelling only closes it. Nothing is shown when tagInfoBean is null.
     */
    private void showApplyHost() {

        if (tagInfoBean == null) {
            return;
        }

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_apply_host, null, false);
        TextView cancelView = (TextView) view.findViewById(R.id.iv_dialog_apply_resualt);
        TextView applyView = (TextView) view.findViewById(R.id.iv_dialog_apply);
        TextView protocolView = (TextView) view.findViewById(R.id.apply_protocal);//标签申请协议
        ScrollView scrollView = (ScrollView) view.findViewById(R.id.sc_apply);
        RelativeLayout button_layout = (RelativeLayout) view.findViewById(R.id.rl_button);
        // The protocol is shown as HTML text inside the scroll view, and the web view in the same
        // layout stays hidden.
        scrollView.setVisibility(View.VISIBLE);
        WebView webView = (WebView) view.findViewById(R.id.web);
        webView.setVisibility(View.GONE);
        // The scroll area height in pixels depends on the protocol length. A 450-character
        // protocol gives 800, and a 200-character one gives 500.
        if (tagInfoBean.apply_protocal.length() > 300) {
            ViewGroup.LayoutParams ps = scrollView.getLayoutParams();
            ps.height = 800;
            scrollView.setLayoutParams(ps);
        } else {
            ViewGroup.LayoutParams ps = scrollView.getLayoutParams();
            ps.height = 500;
            scrollView.setLayoutParams(ps);
        }

        // A view keeps only one click listener, so the listeners set later in this method for
        // these two views replace these.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.killPop();
            }
        });

        applyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MPTagContentView.this.tagMasterApply();
                DialogUtils.killPop();
            }
        });

        // Newlines are turned into <br> because Html.fromHtml treats plain line breaks as
        // whitespace.
        protocolView.setText(Html.fromHtml(tagInfoBean.apply_protocal.replace("\n", "<br>")));

        applyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //友盟

                MobclickAgent.onEvent(getContext(), "ApplyTagsHostYesButton");
                MPTagContentView.this.tagMasterApply();
                DialogUtils.killPop();
            }
        });


        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.killPop();
            }
        });

        DialogUtils.popConfig(getContext(), view, R.style.dialogWindowAnim, Gravity.CENTER, true);
    }

    /**
     * Collapses the description to its first 100 characters; a 250-character text shows characters
     * 0 to 99. It then shows the show-all icon and hides the collapse icon. setTagInfo calls it
     * for descriptions of 100 or more characters, and a tap on the collapse icon also calls it.
     */
    private void showQuestionDetailShowAll() {
        String desc = tagInfoBean.tag.description;
        String sub = desc;
        if (desc.length() > 100) {
            sub = desc.substring(0, 100);
        }

        tvTagDescribe.setText(sub);
        tvTagDescribe.setVisibility(View.VISIBLE);
        ivTagShowall.setVisibility(View.VISIBLE);
        llTagTotop.setVisibility(View.GONE);

    }

    /**
     * Hands the confirmed host application to the owner and does nothing when no callback is set.
     */
    private void tagMasterApply() {
        if (callBack != null) {
            callBack.applyHostAction();
        }
    }

    /**
     * Colours the chosen tab black with its underline visible and greys the other tab with its
     * underline hidden. 0 selects All and any other value selects Recommended. The value is then
     * passed unchanged to changeTagWorkType.
     */
    public void allOrRecommend(int type) {
        if (type == 0) {
            tvSelectAll.setTextColor(Color.parseColor("#ff000000"));
            tvSelectAllLine.setVisibility(View.VISIBLE);
            tvSelectRecommend.setTextColor(Color.parseColor("#ff999999"));
            tvSelectRecommendLine.setVisibility(View.INVISIBLE);
        } else {
            tvSelectRecommend.setTextColor(Color.parseColor("#ff000000"));
            tvSelectRecommendLine.setVisibility(View.VISIBLE);
            tvSelectAll.setTextColor(Color.parseColor("#ff999999"));
            tvSelectAllLine.setVisibility(View.INVISIBLE);
        }
        if(callBack != null){
            callBack.changeTagWorkType(type);
        }
    }

    /**
     * Dispatches taps by view id. Most branches log a MobclickAgent event before navigating or
     * opening a dialog.
     */
    @Override
    @OnClick({2131296949, 2131296942, 2131297761, 2131297059, 2131297271, 2131297722, 2131297051, 2131298469,
            2131298471, 2131297814, 2131297859, 2131296438, 2131297664})
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.iv_tag_showall:
                hideQuestionDetailShowAll();
                break;
            case R.id.ll_tag_totop:
                showQuestionDetailShowAll();
                break;
            case R.id.rl_apply_host:
                //是否申请主持 申请
                MobclickAgent.onEvent(getContext(), "TagApplyHost");
                showApplyHost();
                break;
            // Started for result with request code 7788, so the calling activity receives the
            // outcome. It passes the tag id, name, description, application protocol and category.
            case R.id.rl_host_manage://主持人管理 标签管理
                MobclickAgent.onEvent(getContext(), "TagAdmin");
                Intent intent1 = new Intent(getContext(), TagHostManageActivity.class);
                bundle = new Bundle();
                bundle.putString("TAGID", tag_id);
                bundle.putString("labelName", tagInfoBean.tag.text);
                bundle.putString("DESCRIPTION", tagInfoBean.tag.description);
                bundle.putString("APPLY", tagInfoBean.apply_protocal);
                bundle.putSerializable("TAG_CATEGORY", tagInfoBean.tag.category);
                intent1.putExtra("data", bundle);
                activity.startActivityForResult(intent1, 7788);
                break;
            case R.id.rl_super_tag_active:
                MobclickAgent.onEvent(getContext(), "TagMember");
                Intent intent = new Intent(getContext(), ActiveCameramanaActivity.class);
                bundle = new Bundle();
                bundle.putString("TAGID", tag_id);
                bundle.putString("TAG_NAME", tagInfoBean.tag.text);
                // A master value of "2" marks the current user as a host of this tag, the same
                // test setTagInfo uses.
                bundle.putBoolean("IS_MASTER", tagInfoBean.master.equals("2"));
                intent.putExtra("data", bundle);
                activity.startActivity(intent);
                break;
            case R.id.rl_zi_tag://子标签列表
                MobclickAgent.onEvent(getContext(), "TagsontagLise");
                Bundle bundle2 = new Bundle();
                bundle2.putString("TAGID", tag_id);
                bundle2.putString("TAG_NAME", tagInfoBean.tag.text);
                Intent intent2 = new Intent(getContext(), ZiTagActivity.class);
                intent2.putExtra("data", bundle2);
                getContext().startActivity(intent2);
                break;
            case R.id.tv_select_all://全部
                allOrRecommend(0);
                break;
            case R.id.tv_select_recommend://推荐
                allOrRecommend(1);
                break;
            // The cover tap routes by tag.type parsed as an integer, and tag.url carries the
            // target id or address. A non-numeric type makes Integer.parseInt throw
            // NumberFormatException.
            case R.id.iv_tag_cover://标签
                // Returns without navigating when the tag data is absent.
                if (tagInfoBean == null || tagInfoBean.tag == null) {
                    return;
                }
                bundle = new Bundle();
                TagInfoBean.TagBean tagBean = tagInfoBean.tag;
                String url = tagBean.url;
                int type = Integer.parseInt(tagBean.type);
                switch (type) {
                    // Most cases below open their screen only when url is non-empty and pass url
                    // as the target id.
                    case 1:
                        if (!Tools.isEmpty(url)) {
                            bundle.putString("eventId", url);
                            Intent featured_intent = new Intent(getContext(),
                                    OpusDetailsActivity.class);
                            featured_intent.putExtra("data", bundle);
                            getContext().startActivity(featured_intent);
                        }
                        break;
                    case 2:
                        if (!Tools.isEmpty(url)) {
                            bundle.putString("title_name", "");
                            bundle.putString("url_name", url);
                            Intent webOnelineIntent = new Intent(getContext(),
                                    WebActivity.class);
                            webOnelineIntent.putExtra("data", bundle);
                            activity.startActivity(webOnelineIntent);
                        }
                        break;
                    case 3:
                        if (!Tools.isEmpty(url)) {
                            bundle.putString("eventId", url);
                            Intent event_intent = new Intent(getContext(),
                                    EventDetailsNewActivity.class);
                            event_intent.putExtra("data", bundle);
                            activity.startActivity(event_intent);
                        }
                        break;
                    // Types 4, 5 and 6 do nothing.
                    case 4:
                        break;
                    case 5:
                        break;
                    case 6:
                        break;
                    case 7:
                        if (!Tools.isEmpty(url)) {
                            ForumDetailActivity.startForumActivity(activity, url);
                        }
                        break;
                    case 8:
                        if (!Tools.isEmpty(url)) {
                            bundle.putString("answer_id", url);
                            Intent poiIntent = new Intent(getContext(), AnswerDetailActivity.class);
                            poiIntent.putExtra("data", bundle);
                            activity.startActivity(poiIntent);
                        }
                        break;
                    // Types 9 to 11 open the ranking screen with index type - 9, so type 10 passes
                    // index 1.
                    case 9:
                    case 10:
                    case 11:
                        int index = type - 9;
                        bundle.putInt("index", index);
                        Intent rankIntent = new Intent(getContext(), RankingActivity.class);
                        rankIntent.putExtra("data", bundle);
                        activity.startActivity(rankIntent);
                        break;
                    // Here url holds an id and a name separated by a comma: "12,Night" gives TAGID
                    // 12 and labelName Night. A url with no comma opens nothing.
                    case 12:
                        String[] tags = url.split(",");
                        if (tags.length > 1) {
                            Bundle tagsBundle = new Bundle();
                            tagsBundle.putString("TAGID", tags[0]);
                            tagsBundle.putString("labelName", tags[1]);
                            Intent tagsIntent = new Intent(getContext(), SuperTagActivity.class);
                            tagsIntent.putExtra("data", tagsBundle);
                            activity.startActivity(tagsIntent);
                        }
                        break;
                    // Opens without extras and does not look at url.
                    case 13:
                        Intent intent_code = new Intent(getContext(), ClassCouponCodeActivity.class);
                        activity.startActivity(intent_code);
                        break;
                    case 14:
                        if (!Tools.isEmpty(url)) {
                            Intent intent_user = new Intent(getContext(), SomeoneSpaceNewActivity.class);
                            intent_user.putExtra("uid", url);
                            activity.startActivity(intent_user);
                        }
                        break;
                    case 15:
                        if (!Tools.isEmpty(url)) {
                            Intent intent_readingDetail = new Intent(getContext(), ReadingDetailActivity.class);
                            intent_readingDetail.putExtra("ID", "" + url);
                            activity.startActivity(intent_readingDetail);
                        }
                        break;
                    // Unknown types with a url show DialogUtils' default dialog; unknown types
                    // without a url do nothing.
                    default:
                        if (!Tools.isEmpty(url)) {
                            DialogUtils.defultTypeDialog(activity);
                        }
                        break;
                }
                break;

        }
    }

    /**
     * Fills the header from tagInfoBean, which must already be set, and from the participant list
     * passed in. It works in order through the cover, host buttons, description, counts, linked
     * event card, participant strip and related tags.
     */
    public void setTagInfo(List<TagInfoPeopleBean> tagWorkBeanList) {

        // The cover path is appended to the image host with a width suffix, and the placeholder
        // image is used both while loading and on error.
        GlideApp.with(getContext())
                .load("https://images.example" + tagInfoBean.tag.cover + "!720w.jpg")
                .error(R.mipmap.tag_zhanwei)
                .placeholder(R.mipmap.tag_zhanwei)
                .centerCrop()
                .into(ivTagCover);
        SuperTagActivity.updateSuperTagContent(context, tagInfoBean);
        List<TagInfoBean.MastersBean> mastersBeanList = tagInfoBean.masters;
        // A master value of "2" means the current user hosts the tag, so only the manage button
        // shows. Otherwise, with fewer than 5 hosts, "1" shows the pending-application label and
        // any other value shows the apply button. With 5 or more hosts, none of the three shows.
        if (tagInfoBean.master.equals("2")) {
            //是否为我主持标签 是
            rlHostManage.setVisibility(View.VISIBLE);
            rlApplyHost.setVisibility(View.GONE);
            rlApplyHosting.setVisibility(View.GONE);
        } else {
            //是否为我主持标签 否
            if (mastersBeanList.size() < 5) { //是否大于5个主持人 否
                if (tagInfoBean.master.equals("1")) {
                    //是否为申请主持
                    rlHostManage.setVisibility(View.GONE);
                    rlApplyHost.setVisibility(View.GONE);
                    rlApplyHosting.setVisibility(View.VISIBLE);
                } else {
                    //是否为申请主持
                    rlHostManage.setVisibility(View.GONE);
                    rlApplyHost.setVisibility(View.VISIBLE);
                    rlApplyHosting.setVisibility(View.GONE);
                }
            } else {
                rlHostManage.setVisibility(View.GONE);
                rlApplyHost.setVisibility(View.GONE);
                rlApplyHosting.setVisibility(View.GONE);
            }
        }

        // A null or empty description hides the text and both icons. A description under 100
        // characters shows in full with no icons. One of 100 or more characters starts collapsed
        // through showQuestionDetailShowAll.
        tvTagDescribe.setText(tagInfoBean.tag.description);
        if (tagInfoBean.tag.description == null || TextUtils.isEmpty(tagInfoBean.tag.description) || tagInfoBean.tag.description.equals("")) {
            llTagTotop.setVisibility(View.GONE);
            ivTagShowall.setVisibility(View.GONE);
            tvTagDescribe.setVisibility(View.GONE);
        } else if (tagInfoBean.tag.description.length() < 100) {
            llTagTotop.setVisibility(View.GONE);
            ivTagShowall.setVisibility(View.GONE);
        } else {
            showQuestionDetailShowAll();
        }

        tvActiveNum.setText((tagInfoBean.users_total_rows) + "人参与");
        tvZiTagNum.setText("友情标签");
        //关联活动
        if (tagInfoBean.activity != null) {
            ivTagCover.setVisibility(View.GONE);
            rlTagActCover.setVisibility(View.VISIBLE);
            num_img.setVisibility(View.VISIBLE);
            activityTitle.setVisibility(View.VISIBLE);
            num_persion.setVisibility(View.VISIBLE);
            num_img.setText(tagInfoBean.activity.pic_count);
            num_persion.setText(tagInfoBean.activity.join_count);
            activityTitle.setText(tagInfoBean.activity.subject);
            GlideApp.with(context)
                    .load("https://images.example" + tagInfoBean.activity.cover + "!1080w.jpg")
                    .into(ivEventCover);
            ActivityStateUtil.setActivityState(context, join, end_time, tagInfoBean.activity, ActivityPublishTyepEnum.ActivityPublishTyepEnumList, tagInfoBean.tag,tagInfoBean.server_time);

        } else {
            ivTagCover.setVisibility(View.VISIBLE);
            rlTagActCover.setVisibility(View.GONE);
            num_img.setVisibility(View.GONE);
            num_persion.setVisibility(View.GONE);
            activityTitle.setVisibility(View.GONE);
        }

        // The participant strip shows only for a non-empty list, and each call builds a new
        // adapter.
        if (tagWorkBeanList != null && tagWorkBeanList.size() > 0) {
            TagParticipantAdapter tagParticipantAdapter = new TagParticipantAdapter(tagWorkBeanList, getContext());
            rcTagActive.setAdapter(tagParticipantAdapter);
            rlTagActive.setVisibility(View.VISIBLE);
        } else {
            rlTagActive.setVisibility(View.GONE);
        }

        {
            // The related-tag block is only ever made visible here, when children exist. With no
            // children it keeps whatever visibility it already had.
            List<TagInfoBean.ChildrenBean> children = tagInfoBean.children;
            if (children != null && children.size() > 0) {
                TagZiAdapter ziAdapter = new TagZiAdapter(getContext(), tagInfoBean.children);
                rcZiTag.setAdapter(ziAdapter);
                llZiTag.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows or hides the empty-state notice. viewType 1 gets the text saying the host has not
     * featured anything yet; any other type invites the user to post the tag's first work.
     */
    public void showNoData(int viewType, boolean isShow) {
        if (isShow) {
            rlNodata.setVisibility(View.VISIBLE);
            if (viewType == 1) {
                tvNoData.setText("主持人偷懒了，还没加精");
            } else {
                tvNoData.setText("你的作品将成为这个标签的首发作品");
            }
        } else {
            rlNodata.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the context field rather than the item view's context, so it returns null until the
     * owner assigns that field.
     */
    private Context getContext() {
        return context;
    }
}

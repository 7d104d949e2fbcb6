/*
 * Binds a list of pending-award works to cards and lets the viewer recommend or un-recommend each
 * one, with extra edit and remove controls for a master user. onBindViewHolder fills a recycled
 * ViewHOlder from the bean at a position: author, award title, comment, and either a single cover
 * with the video icon or up to four detail images. It wires the clicks that start requests through
 * PostServer. Recommend clicks go first through workUp, which fetches the category quotas, then
 * through getCategory and doWorkUpAction, which posts the toggle. On a 100001 reply the code
 * writes the result back into the bean and redraws the button with showTickectNum. The adapter,
 * its callbacks and those handlers share dataList, is_master, showTicketNum and the single
 * progress dialog.
 */
package me.www.mepai.adapter;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.joooonho.SelectableRoundedImageView;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.activity.EventPendingAwardActivity;
import me.www.mepai.activity.OpusDetailsActivity;
import me.www.mepai.activity.SomeoneSpaceNewActivity;
import me.www.mepai.entity.Event;
import me.www.mepai.entity.EventPerprizedWorkBean;
import me.www.mepai.entity.EventPreprizedCaterotyBean;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.DialogUtils;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;

public class EventPendingAdapter extends RecyclerView.Adapter {

    /**
     * Callback for the host. Each method receives the category id of the work whose recommendation
     * was just added or cancelled on the server.
     */
    public interface EventPendingResultInterface {
        public void successRecommend(String categoryId);

        public void successCancelRecommend(String categoryId);
    }

    /**
     * Optional. Both call sites check it for null first, so leaving it unset only skips the
     * notifications.
     */
    public EventPendingResultInterface resultInterface;
    private DialogUtils mDialogUtils;
    /**
     * Holds the progress dialog only while one is showing. showOrHideProgressDialog sets it back
     * to null on hide, so at most one dialog exists at a time.
     */
    private ProgressDialog mMPDialog;
    Context mContext;

    /**
     * Read by showTickectNum each time a button is drawn, so a change shows up on the next bind or
     * toggle.
     */
    public Boolean showTicketNum = false;
    /**
     * Decides in onBindViewHolder whether the edit/remove panel is shown and wired.
     */
    private boolean is_master;


    /**
     * Backing rows. getItemCount reads its size, and the remove flow deletes from it in place.
     */
    private List<EventPerprizedWorkBean> dataList;

    /**
     * The 73dp image-row height is converted to pixels once here and reused for every bind.
     */
    public EventPendingAdapter(Context mContext, List<EventPerprizedWorkBean> dataList, boolean isMaster) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.is_master = isMaster;
        imageContainerHeight = Tools.convertDpToPixel(73, mContext);
    }

    /**
     * Instance initializers run before the constructor body, so this 0 is always replaced by the
     * value the constructor computes.
     */
    private int imageContainerHeight = 0;

    /**
     * Only rows bound after this call see the new value, because is_master is read inside
     * onBindViewHolder.
     */
    public void setMasterStatus(boolean is_master) {
        this.is_master = is_master;
    }

    /**
     * Rebinds every view of a possibly recycled holder, so each piece of state a previous row
     * could leave behind has to be reset or overwritten here. The click handlers capture the bean
     * and the holder, so later server replies update those same objects.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHOlder mMViewHolder = (ViewHOlder) holder;
        final EventPerprizedWorkBean vclb = dataList.get(position);
        // The title is cleared first so that a recycled row with no awards_name does not keep the
        // previous row's title.
        mMViewHolder.tvTitle.setText("");
        // Forces the image strip to the height computed in the constructor, whatever the layout
        // file declares.
        LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) mMViewHolder.llImageContainer.getLayoutParams();
        llp.height = imageContainerHeight;
        mMViewHolder.llImageContainer.setLayoutParams(llp);
        if (Tools.NotNull(vclb.user) && Tools.NotNull(vclb.user.nickname)) {
            mMViewHolder.tvNickname.setText(vclb.user.nickname);
        }
        if (Tools.NotNull(vclb.awards_name)) {
            mMViewHolder.tvTitle.setText(vclb.awards_name);
        }

        // The comment view collapses with GONE when empty, so it takes no space in the card.
        if (Tools.NotNull(vclb.comment)) {
            mMViewHolder.tvComment.setText(vclb.comment);
            mMViewHolder.tvComment.setVisibility(View.VISIBLE);
        } else
            mMViewHolder.tvComment.setVisibility(View.GONE);

        // Draws the recommend button from preprized_up and preprized_up_count.
        showTickectNum(vclb, mMViewHolder);
        // The cast means this click requires mContext to be an EventPendingAwardActivity. The
        // remove flow casts the same way.
        mMViewHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpusDetailsActivity.startOpusDetailActivity((EventPendingAwardActivity) mContext, vclb.works_id);
            }
        });
        // Opens the author's space. If user is null, the resulting exception is caught and the tap
        // does nothing.
        mMViewHolder.headerIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    SomeoneSpaceNewActivity.startSomeoneSpaceNewActivity(mContext, vclb.user.id, vclb.user.nickname, vclb.user.sn);
                } catch (Exception e) {

                }
            }
        });
        mMViewHolder.tvNickname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    SomeoneSpaceNewActivity.startSomeoneSpaceNewActivity(mContext, vclb.user.id, vclb.user.nickname, vclb.user.sn);
                } catch (Exception e) {

                }
            }
        });
        // The avatar URL is the fixed image host, then the stored path, then a fixed size suffix.
        // The default head icon is used while loading and on error.
        if (Tools.NotNull(vclb.user) && Tools.NotNull(vclb.user.avatar)) {
            GlideApp.with(mContext)
                    .load("https://images.app-host.example" + vclb.user.avatar + "!170x170.jpg")
                    .placeholder(R.mipmap.default_icon_head)
                    .error(R.mipmap.default_icon_head)
                    .centerCrop()
                    .into(mMViewHolder.headerIV);
        }
        mMViewHolder.llImageContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpusDetailsActivity.startOpusDetailActivity(mContext, vclb.works_id);
            }
        });

        // All four slots are reset to INVISIBLE, not GONE, so unused slots keep their share of the
        // strip's width. The video icon is hidden until the source_type branch turns it on.
        mMViewHolder.iv1.setVisibility(View.INVISIBLE);
        mMViewHolder.iv2.setVisibility(View.INVISIBLE);
        mMViewHolder.iv3.setVisibility(View.INVISIBLE);
        mMViewHolder.iv4.setVisibility(View.INVISIBLE);
        mMViewHolder.ivVideoIcon.setVisibility(View.GONE);
        // A source_type above zero shows one cover in iv1 with the video icon on top. The cover
        // goes through getSrcUrl, so relative paths get the host prefixed.
        if (Tools.NotNull(vclb.work.source_type) && vclb.work.source_type > 0) {
            mMViewHolder.iv1.setVisibility(View.VISIBLE);
            mMViewHolder.ivVideoIcon.setVisibility(View.VISIBLE);
            if (Tools.NotNull(vclb.work.cover)) {
                GlideApp.with(mContext)
                        .load(getSrcUrl(vclb.work.cover) + "!344w.jpg")
                        .placeholder(R.mipmap.tag_zhanwei)
                        .error(R.mipmap.tag_zhanwei)
                        .centerCrop()
                        .into(mMViewHolder.iv1);
            } else mMViewHolder.iv1.setImageResource(R.mipmap.tag_zhanwei);
        } else if (Tools.NotNull(vclb.work.details)) {
            // At most four details are shown. For example, 6 details fill iv1 to iv4, while 2 fill
            // iv1 and iv2 and leave iv3 and iv4 invisible. With zero details the whole strip is
            // hidden.
            int num = Math.min(vclb.work.details.size(), 4);
            if (num == 0)
                mMViewHolder.llImageContainer.setVisibility(View.GONE);
            else mMViewHolder.llImageContainer.setVisibility(View.VISIBLE);
            // Index 0 keeps iv1 as the default target, and indexes 1 to 3 switch to iv2 to iv4.
            for (int i = 0; i < num; i++) {
                final Event.DetailsBean edb = vclb.work.details.get(i);
                ImageView iv = mMViewHolder.iv1;
                iv.setVisibility(View.VISIBLE);
                if (i == 1) {
                    iv = mMViewHolder.iv2;
                    iv.setVisibility(View.VISIBLE);
                } else if (i == 2) {
                    iv = mMViewHolder.iv3;
                    iv.setVisibility(View.VISIBLE);
                } else if (i == 3) {
                    iv = mMViewHolder.iv4;
                    iv.setVisibility(View.VISIBLE);
                }
                // Detail URLs are used as returned by getSrcUrl on the detail bean, with only the
                // width suffix added. A missing URL shows the placeholder instead.
                if (Tools.NotNull(edb.getSrcUrl())) {
                    GlideApp.with(mContext)
                            .load(edb.getSrcUrl() + "!344w.jpg")
                            .placeholder(R.mipmap.tag_zhanwei)
                            .error(R.mipmap.tag_zhanwei)
                            .centerCrop()
                            .into(iv);
                } else iv.setImageResource(R.mipmap.tag_zhanwei);
            }
        }

        // Master rows get an edit action and a remove action. Other rows hide the whole panel.
        if (is_master) {
            mMViewHolder.rlMaster.setVisibility(View.VISIBLE);
            mMViewHolder.tvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is prefilled with the row's current award name, hit and comment.
                    // The callback receives the edited values, and the request sends them together
                    // with the activity, category and work ids.
                    DialogUtils.showEventDialog(mContext, vclb.awards_name, vclb.hit, vclb.comment, new DialogUtils.OnSelectEventListener() {

                        @Override
                        public void onSelectEvent(final String awards_name, final String hit, final String comment) {
                            ClientRes clientRes = new ClientRes();
                            clientRes.activity_id = vclb.activity_id;
                            clientRes.category_id = vclb.category_id;
                            clientRes.works_id = vclb.works_id;
                            clientRes.hit = hit;
                            clientRes.comment = comment;
                            clientRes.awards_name = awards_name;
                            // Posts the edited award info for this work.
                            PostServer.getInstance(mContext).netPost(160058, clientRes, "/v5/activity/preprized/add", new OnResponseListener() {
                                @Override
                                public void onStart(int what) {

                                }

                                @Override
                                public void onSucceed(int what, Response response) {
                                    try {
                                        ClientReq res = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                                        }.getType());
                                        // On 100001 the new values are written back into the bean
                                        // first, so a later rebind shows them as well. The visible
                                        // title and comment are also set at once. A reply of
                                        // 100002 shows the message and resets the stored login.
                                        // Any other code only shows the server message.
                                        if (res.code.equals("100001")) {
                                            vclb.awards_name = awards_name;
                                            vclb.hit = hit;
                                            vclb.comment = comment;
                                            mMViewHolder.tvTitle.setText(awards_name);
                                            if (Tools.NotNull(comment)) {
                                                mMViewHolder.tvComment.setText(comment);
                                                mMViewHolder.tvComment.setVisibility(View.VISIBLE);
                                            } else
                                                mMViewHolder.tvComment.setVisibility(View.GONE);
                                            notifyDataSetChanged();
                                            ToastUtil.showToast(mContext, "编辑获奖信息成功");
                                        } else if (res.code.equals("100002")) {
                                            ToastUtil.showToast(mContext, res.message);
                                            Tools.resetLoginInfo(mContext);
                                        } else
                                            ToastUtil.showToast(mContext, res.message);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onFailed(int what, Response response) {

                                }

                                @Override
                                public void onFinish(int what) {

                                }
                            });
                        }
                    });
                }
            });

            // Removal asks for confirmation before sending anything.
            mMViewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle("确定要将这个作品移出待定区?");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ClientRes clientReq = new ClientRes();
                            clientReq.activity_id = vclb.activity_id;
                            clientReq.category_id = vclb.category_id;
                            clientReq.works_id = vclb.works_id;
                            // Sends only the activity, category and work ids of the row.
                            PostServer.getInstance(mContext).netPost(160059, clientReq, "/v5/activity/preprized/remove", new OnResponseListener() {
                                @Override
                                public void onStart(int what) {

                                }

                                @Override
                                public void onSucceed(int what, Response response) {
                                    try {
                                        ClientReq res = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                                        }.getType());
                                        // On 100001 the entry at the bound position is dropped
                                        // from dataList, the list is redrawn, and the hosting
                                        // activity is asked to refresh its data.
                                        if (res.code.equals("100001")) {
                                            EventPendingAwardActivity activity = (EventPendingAwardActivity) mContext;
                                            dataList.remove(position);
                                            notifyDataSetChanged();
                                            activity.refreshData();
                                            ToastUtil.showToast(mContext, "移出成功");
                                        } else if (res.code.equals("100002")) {
                                            ToastUtil.showToast(mContext, res.message);
                                            Tools.resetLoginInfo(mContext);
                                        } else
                                            ToastUtil.showToast(mContext, res.message);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onFailed(int what, Response response) {

                                }

                                @Override
                                public void onFinish(int what) {

                                }
                            });
                        }
                    });
                    // AlertDialog buttons dismiss the dialog by themselves, so this handler has
                    // nothing else to do.
                    builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            return;
                        }
                    });
                    builder.show();
                }
            });
        } else {
            mMViewHolder.rlMaster.setVisibility(View.GONE);
        }
        // Both recommending and cancelling start here. workUp decides whether the quota allows the
        // action.
        mMViewHolder.tvUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                workUp(vclb, mMViewHolder);
            }
        });
    }

    /**
     * Any value starting with "http" is kept, which also covers "https". Other values get the
     * image host prepended, so "/a.jpg" becomes the host followed by "/a.jpg". The string must be
     * non-null. The single caller checks this first.
     */
    public String getSrcUrl(String srcUrl) {
        if (!srcUrl.startsWith("http") && !srcUrl.startsWith("https")) {
            srcUrl = "https://images.app-host.example" + srcUrl;
        }
        return srcUrl;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent for correct layout params, but not attached,
        // because RecyclerView attaches it.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_event_pending, parent, false);
        return new ViewHOlder(view);
    }

    /**
     * Fetches the per-category recommend quotas for the work's activity and only then decides
     * whether to call doWorkUpAction. Nothing is sent if the quota is used up or if the reply
     * carries no data.
     */
    public void workUp(final EventPerprizedWorkBean vclb, final ViewHOlder viewHolder) {
        ClientRes clientRes = new ClientRes();
        clientRes.activity_id = vclb.activity_id;
        PostServer.getInstance(mContext).netGet(160062, clientRes, "/v5/activity/preprized/category", new OnResponseListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response response) {
                try {
                    // The typed TypeToken makes the data field deserialize as a list of category
                    // beans, which the casts below rely on.
                    ClientReq res = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq<List<EventPreprizedCaterotyBean>>>() {
                    }.getType());
                    if (res.code.equals("100001")) {
                        // A null or empty data list ends the flow silently, with no request and no
                        // toast.
                        if (Tools.NotNull((List<EventPreprizedCaterotyBean>) res.data)) {
                            EventPreprizedCaterotyBean epb = getCategory(vclb.category_id, (List<EventPreprizedCaterotyBean>) res.data);
                            if (Tools.NotNull(epb)) {
                                // A max_recommend_count of 0 skips the quota check. Otherwise a
                                // cancel (preprized_up set and not "0") always proceeds. A new
                                // recommendation is blocked when max minus user_up_count is 0 or
                                // less. For example, max 3 and used 3 shows the toast, while used
                                // 2 proceeds.
                                if (epb.max_recommend_count == 0)
                                    doWorkUpAction(vclb, viewHolder);
                                else {
                                    if (Tools.NotNull(vclb.preprized_up) && !vclb.preprized_up.equals("0"))
                                        doWorkUpAction(vclb, viewHolder);
                                    else if (epb.max_recommend_count - epb.user_up_count <= 0)
                                        ToastUtil.showToast(mContext, "您已用完本分类下的推荐次数，您可取消已推荐作品，再进行新推。（此处推荐或取消均不会通知作者或其他评委）");
                                    else
                                        doWorkUpAction(vclb, viewHolder);
                                }
                            } else {
                                // When the work's category is not in the list, no quota applies
                                // and the action proceeds.
                                doWorkUpAction(vclb, viewHolder);
                            }
                        }

                    } else {
                        // Any code other than 100001 is reported with a generic failure toast
                        // instead of the server message.
                        ToastUtil.showToast(mContext, "获取数据失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int what, Response response) {
                // Network failure uses the same generic toast as a non-100001 code.
                ToastUtil.showToast(mContext, "获取数据失败");
            }

            @Override
            public void onFinish(int what) {

            }
        });
        return;

    }

    /**
     * Linear scan that returns the first category whose id equals categoryId. It returns null when
     * the list or the id is null, or when nothing matches.
     */
    private EventPreprizedCaterotyBean getCategory(String categoryId, List<EventPreprizedCaterotyBean> category) {
        if (Tools.NotNull(category) && Tools.NotNull(categoryId))
            for (int i = 0; i < category.size(); i++) {
                EventPreprizedCaterotyBean epb = category.get(i);
                if (Tools.NotNull(epb.id) && epb.id.equals(categoryId))
                    return epb;
            }
        return null;
    }

    /**
     * Toggles the recommendation. A preprized_up that is non-null and not "0" sends a cancel.
     * Anything else, including null, sends a new recommendation. Both paths post the same three
     * ids.
     */
    private void doWorkUpAction(final EventPerprizedWorkBean vclb, final ViewHOlder viewHolder) {
        if (Tools.NotNull(vclb.preprized_up) && !vclb.preprized_up.equals("0")) {
            // The progress dialog is shown before the request and hidden in both onSucceed and
            // onFailed, so it never outlives the call.
            showOrHideProgressDialog(true);
            ClientRes clientRes = new ClientRes();
            clientRes.activity_id = vclb.activity_id;
            clientRes.works_id = vclb.works_id;
            clientRes.category_id = vclb.category_id;
            PostServer.getInstance(mContext).netPost(160064, clientRes, "/v5/activity/preprized/works/up/cancel", new OnResponseListener() {
                @Override
                public void onStart(int what) {

                }

                @Override
                public void onSucceed(int what, Response response) {
                    showOrHideProgressDialog(false);
                    try {
                        ClientReq res = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                        }.getType());
                        if (res.code.equals("100001")) {
                            // The count is kept as a string, so it is parsed, decremented and
                            // turned back into text. For example, "5" becomes "4". The button is
                            // then redrawn directly through the holder, without a notify.
                            vclb.preprized_up = "0";
                            vclb.preprized_up_count = "" + (Integer.parseInt(vclb.preprized_up_count) - 1);
                            showTickectNum(vclb, viewHolder);
                            // Tells a registered listener which category lost a recommendation.
                            if (Tools.NotNull(resultInterface))
                                resultInterface.successCancelRecommend(vclb.category_id);
                        } else if (res.code.equals("100002")) {
                            ToastUtil.showToast(mContext, res.message);
                            Tools.resetLoginInfo(mContext);
                        } else {
                            ToastUtil.showToast(mContext, res.message);
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailed(int what, Response response) {
                    showOrHideProgressDialog(false);

                }

                @Override
                public void onFinish(int what) {

                }
            });
        } else {
            ClientRes clientRes = new ClientRes();
            clientRes.activity_id = vclb.activity_id;
            clientRes.works_id = vclb.works_id;
            clientRes.category_id = vclb.category_id;
            showOrHideProgressDialog(true);
            // Mirror of the cancel request above, sent to the up endpoint.
            PostServer.getInstance(mContext).netPost(160063, clientRes, "/v5/activity/preprized/works/up", new OnResponseListener() {
                @Override
                public void onStart(int what) {

                }

                @Override
                public void onSucceed(int what, Response response) {
                    showOrHideProgressDialog(false);
                    try {
                        ClientReq res = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                        }.getType());
                        if (res.code.equals("100001")) {
                            // Sets the flag to "1" and raises the count by one, so "4" becomes
                            // "5". The listener then hears about the category.
                            vclb.preprized_up = "1";
                            vclb.preprized_up_count = "" + (Integer.parseInt(vclb.preprized_up_count) + 1);
                            showTickectNum(vclb, viewHolder);
                            if (Tools.NotNull(resultInterface))
                                resultInterface.successRecommend(vclb.category_id);
                        } else if (res.code.equals("100002")) {
                            ToastUtil.showToast(mContext, res.message);
                            Tools.resetLoginInfo(mContext);
                        } else
                            ToastUtil.showToast(mContext, res.message);
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailed(int what, Response response) {
                    showOrHideProgressDialog(false);
                }

                @Override
                public void onFinish(int what) {

                }
            });
        }
    }

    /**
     * Chooses the button style and label from preprized_up. Any non-null value other than "0"
     * counts as recommended. With preprized_up "1", count "3" and showTicketNum true, the label is
     * "已推荐 3票". With count "0" the label stays "已推荐 ".
     */
    private void showTickectNum(EventPerprizedWorkBean bean, ViewHOlder viewHolder) {
        String text;
        if (Tools.NotNull(bean.preprized_up) && !bean.preprized_up.equals("0")) {
            viewHolder.tvUp.setBackgroundResource(R.drawable.pending_award_selected_bg);
            viewHolder.tvUp.setTextColor(Color.WHITE);
            text = "已推荐 ";
        } else {
            viewHolder.tvUp.setTextColor(Color.parseColor("#fffcb90e"));
            viewHolder.tvUp.setBackgroundResource(R.drawable.pending_award_normal_bg);
            text = "推荐TA ";
        }
        // the vote count is only appended when enabled and greater than zero
        if (Tools.NotNull(bean.preprized_up_count) && showTicketNum) {
            text = text + (Integer.valueOf(bean.preprized_up_count) > 0 ? bean.preprized_up_count + "票" : "");
        }
        viewHolder.tvUp.setText(text);
    }

    /**
     * Show creates the dialog only when none exists, so repeated calls do not stack dialogs. Hide
     * dismisses it and clears the field, so the next show builds a fresh one. Exceptions from
     * either step are ignored.
     */
    private void showOrHideProgressDialog(boolean show) {
        try {
            if (show) {
                if (mMPDialog == null) {
                    mMPDialog = ProgressDialog.show(mContext, "", "操作中，请稍后...", false, false);
                    Tools.showCustomProgressDialogColor(mContext, mMPDialog);
                }
            } else if (mMPDialog != null) {
                mMPDialog.dismiss();
                mMPDialog = null;
            }
        } catch (Exception e) {

        }
    }

    /**
     * Shows the given text in a centered pop-up. Newlines become <br> before Html.fromHtml,
     * because HTML parsing would otherwise collapse them. The close icon dismisses through
     * DialogUtils.killPop.
     */
    private void showApplyHost(String content) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_event_all_comment, null, false);
        TextView tvProtocol = (TextView) view.findViewById(R.id.apply_protocal);
        ImageView ivClose = (ImageView) view.findViewById(R.id.imageview_btn_close);
        ScrollView scApply = (ScrollView) view.findViewById(R.id.sc_apply);
        tvProtocol.setText(Html.fromHtml(content.replace("\n", "<br>")));
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.killPop();
            }
        });
        mDialogUtils = new DialogUtils();
        DialogUtils.popConfig(mContext, view, R.style.dialogWindowAnim, Gravity.CENTER, true);
    }

    /**
     * Looks up each child view once per inflated row, so binds can reuse the references without
     * searching the layout again.
     */
    class ViewHOlder extends RecyclerView.ViewHolder {
        public TextView tvNickname, tvTitle, tvComment, tvUp, tvDelete, tvEdit;
        public SelectableRoundedImageView headerIV;
        public ImageView iv1, iv2, iv3, iv4, ivVideoIcon;
        public RelativeLayout rlMaster;
        public LinearLayout llImageContainer;
        public CardView cardView;

        public ViewHOlder(View itemView) {
            super(itemView);
            headerIV = (SelectableRoundedImageView) itemView.findViewById(R.id.sr_header);
            llImageContainer = (LinearLayout) itemView.findViewById(R.id.ll_iv_container);
            iv1 = (ImageView) itemView.findViewById(R.id.iv_1);
            iv2 = (ImageView) itemView.findViewById(R.id.iv_2);
            iv3 = (ImageView) itemView.findViewById(R.id.iv_3);
            iv4 = (ImageView) itemView.findViewById(R.id.iv_4);
            ivVideoIcon = (ImageView) itemView.findViewById(R.id.iv_video_icon);
            tvNickname = (TextView) itemView.findViewById(R.id.tv_nickname);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvComment = (TextView) itemView.findViewById(R.id.tv_comment);
            tvUp = (TextView) itemView.findViewById(R.id.tv_up);
            rlMaster = (RelativeLayout) itemView.findViewById(R.id.rl_master);
            tvDelete = (TextView) itemView.findViewById(R.id.tv_delete);
            tvEdit = (TextView) itemView.findViewById(R.id.tv_edit);
            cardView = (CardView) itemView.findViewById(R.id.card_view);
        }
    }

    /**
     * The count always tracks dataList directly, including after the remove flow deletes an entry.
     */
    @Override
    public int getItemCount() {
        return dataList.size();
    }
}

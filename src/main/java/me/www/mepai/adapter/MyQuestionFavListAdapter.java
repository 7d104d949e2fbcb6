/*
 * Binds a user's collected questions into RecyclerView rows and lets each row be un-collected in
 * place. Each bind shows the title, an optional excerpt with its first image, the answer count and
 * a relative time, and dims rows whose is_del or status flag is positive. Tapping a live row opens
 * the forum detail screen. The cancel icon posts the question id to the collect path, and a
 * success reply removes that bean from the list and refreshes every row. The adapter holds the
 * constructor's list by reference, so getItemCount and any removal here act on the caller's list
 * too.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.joooonho.SelectableRoundedImageView;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.activity.ForumDetailActivity;
import me.www.mepai.entity.MyQuestionBean;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.DateUtils;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;
import me.www.mepai.util.Util;

public class MyQuestionFavListAdapter extends RecyclerView.Adapter<MyQuestionFavListAdapter.ViewHolder> {
    private List<MyQuestionBean.ItemsBean> list;
    private Context context;
    private LayoutInflater mInflater;

    /**
     * Stores the given list as is, without copying it, so the caller and this adapter share one
     * list.
     */
    public MyQuestionFavListAdapter(final Context context, List<MyQuestionBean.ItemsBean> list) {
        this.context = context;
        this.list = list;
        mInflater = LayoutInflater.from(context);
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // holder.itemsBean is reset on every bind. The cancel callback below removes whichever
        // bean was bound when the cancel button was set up.
        final MyQuestionBean.ItemsBean itemsBean = list.get(position);
        holder.itemsBean = itemsBean;
        holder.title.setText(itemsBean.title);

        // The whole content panel is hidden when content is empty; otherwise a recycled row would
        // keep the previous row's excerpt and image.
        if (!Tools.isEmpty(itemsBean.content)) {
            holder.rlQuestionConentPanel.setVisibility(View.VISIBLE);
            // The code reads index 0 as the display text and index 1 as the first image URL, so
            // the returned list must hold at least two entries or get() throws.
            List<String> textAndImgs = Util.replaceImagePathToTextAndReturFirstImagePath(itemsBean.content);
            if (Tools.isEmpty(textAndImgs.get(1))) {
                holder.ivQuestionImg.setVisibility(View.GONE);
            } else {
                holder.ivQuestionImg.setVisibility(View.VISIBLE);
                String thumb = textAndImgs.get(1);
                if (!Tools.isEmpty(thumb)) {
                    // A thumb without "!" gets the fixed "!344w.jpg" suffix, e.g. "a.jpg" loads as
                    // "a.jpg!344w.jpg"; a thumb that already has a "!" suffix loads unchanged.
                    if (!thumb.contains("!")) {
                        GlideApp.with(context).load(thumb + "!344w.jpg").placeholder(R.mipmap.tag_zhanwei).error(R.mipmap.tag_zhanwei).into(holder.ivQuestionImg);
                    } else {
                        GlideApp.with(context).load(thumb).placeholder(R.mipmap.tag_zhanwei).error(R.mipmap.tag_zhanwei).into(holder.ivQuestionImg);
                    }
                } else {
                    GlideApp.with(context).load(thumb).placeholder(R.mipmap.tag_zhanwei).error(R.mipmap.tag_zhanwei).into(holder.ivQuestionImg);
                }
            }
            holder.content.setText(textAndImgs.get(0));
        } else {
            holder.rlQuestionConentPanel.setVisibility(View.GONE);
        }
        // Any positive is_del or status marks the row: the delete label shows and the title turns
        // grey. The else branch restores both, which recycled holders need.
        if (itemsBean.is_del > 0 || itemsBean.status > 0) {
            holder.tvStatusDel.setVisibility(View.VISIBLE);
            holder.title.setTextColor(context.getResources().getColor(R.color.color_99));
        } else {
            holder.tvStatusDel.setVisibility(View.GONE);
            holder.title.setTextColor(context.getResources().getColor(R.color.color_33));
        }
        holder.raply.setText("答案 " + Tools.formatNum(itemsBean.answer_count));
        // last_reply_time wins when present; create_time is used only when it is null.
        if (Tools.NotNull(itemsBean.last_reply_time)){
            holder.time.setText(DateUtils.formatRelativeDate(itemsBean.last_reply_time) + "更新");
        }else{
            if (Tools.NotNull(itemsBean.create_time)){
                holder.time.setText(DateUtils.formatRelativeDate(itemsBean.create_time)+ "更新");
            }
        }
        holder.QuestionItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flags are checked again at click time; flagged items only show a toast and
                // never open the detail screen.
                if (itemsBean.is_del > 0 || itemsBean.status > 0) {
                    ToastUtil.showToast(context, "该帖子已删除");
                } else {
                    ForumDetailActivity.startForumActivity(context, itemsBean.id);
                }
            }
        });
        holder.ivCalcelFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request carries only question_id; 104005 is the request's what-code passed
                // to PostServer.
                ClientRes res = new ClientRes();
                res.question_id = itemsBean.id;
                PostServer.getInstance(context).netPost(104005, res, "/v5/question/collect", new OnResponseListener() {
                    @Override
                    public void onStart(int what) {

                    }

                    @Override
                    public void onSucceed(int what, Response response) {
                        try {

                            // A parse failure or a null code throws, and the empty catch swallows
                            // it, so the row stays and no toast appears.
                            ClientReq jsonData = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                            }.getType());
                            // Only code "100001" counts as success. Removal is by object, not by
                            // position, so the bean bound to this listener goes even if positions
                            // changed since binding. notifyDataSetChanged then rebinds all rows.
                            // Any other code shows the server message when one is present.
                            if (jsonData.code.equals("100001")) {
                                list.remove(itemsBean);
                                notifyDataSetChanged();
                                ToastUtil.showToast(context, "已取消收藏");
                            } else if (Tools.NotNull(jsonData.message)) {
                                ToastUtil.showToast(context, jsonData.message);
                            }
                        } catch (Exception e) {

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

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_collect_questions_quiz, parent, false);
        return new ViewHolder(itemView);
    }
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's child views once per inflated row, so binds only set values.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView title, time, raply;
        LinearLayout llRecommendPanel, QuestionItem;
        TextView content;
        MyQuestionBean.ItemsBean itemsBean;
        SelectableRoundedImageView ivQuestionImg;
        TextView tvStatusDel;
        RelativeLayout rlQuestionConentPanel;
        ImageView ivCalcelFav;

        public ViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.item_question_title);
            content = (TextView) view.findViewById(R.id.item_question_content);
            raply = (TextView) view.findViewById(R.id.item_question_raply);
            time = (TextView) view.findViewById(R.id.item_question_time);
            QuestionItem = (LinearLayout) view.findViewById(R.id.ll_question_item);
            llRecommendPanel = (LinearLayout) view.findViewById(R.id.ll_question_recommend);
            ivQuestionImg = (SelectableRoundedImageView) view.findViewById(R.id.item_question_img);
            rlQuestionConentPanel = (RelativeLayout) view.findViewById(R.id.rl_question_content_panel);
            ivCalcelFav = (ImageView) view.findViewById(R.id.iv_cancel_fav);
            tvStatusDel = (TextView) view.findViewById(R.id.item_question_delete);
        }
    }
}

/*
 * Fills a list with one row per answer to a question and turns taps in a row into like requests
 * and screen launches. getView reuses a holder of child views kept as the row's tag. It calls
 * bindOnClick to attach listeners for that row's position, then fills the row from the bean:
 * avatar, name, relative time, badge, rendered answer HTML, up to two comment previews, like state
 * and comment count. The like listener posts to the server and, on a success code, flips the
 * bean's is_up and adjusts its up count in place. Later binds of that row therefore show the same
 * state. The is_click flag is shared by the like listeners of all rows.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.joooonho.SelectableRoundedImageView;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.lang.reflect.Type;
import java.util.List;

import me.www.mepai.MPApplication;
import me.www.mepai.R;
import me.www.mepai.activity.AnswerDetailActivity;
import me.www.mepai.activity.SomeoneSpaceNewActivity;
import me.www.mepai.component.view.ProgressImageButton;
import me.www.mepai.entity.QuestionAnswerBean;
import me.www.mepai.entity.User;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.DateUtils;
import me.www.mepai.util.LocalFileUtils;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;
import me.www.mepai.util.Util;
import me.www.mepai.view.MPHostModelIconView;

public class QuestionInfoAnserAdapter extends BaseAdapter {


    /**
     * The caller's list is stored as given, not copied; getCount, getItem and getView read it, and
     * the like callback changes its beans in place.
     */
    private List<QuestionAnswerBean> mAnswerBeans;
    private Context mContext;
    /**
     * Read once at construction; the like listener fetches the current user again at tap time
     * instead of using this field.
     */
    private User user;

    public QuestionInfoAnserAdapter(List<QuestionAnswerBean> answerBeans, Context context) {
        this.mAnswerBeans = answerBeans;
        this.mContext = context;
        user = MPApplication.getInstance().getUser_2();
    }

    @Override
    public int getCount() {
        return mAnswerBeans.size();
    }

    @Override
    public QuestionAnswerBean getItem(int i) {
        return mAnswerBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id follows the slot, not the answer, when the list
        // changes.
        return i;
    }

    /**
     * Gate for the like request: a request is only sent while this is true. It is set back to true
     * when login is missing, on a self-like, three seconds after a no-network toast, and in the
     * failure and finish callbacks. One flag serves every row.
     */
    private boolean is_click = true;

    private boolean is_up_click = true;

    public ListView lv;

    /**
     * Overwritten on every getView call; each row's listeners get the holder through bindOnClick's
     * parameter, so they keep their own row's views.
     */
    private viewholder mViewHolder = null;


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        mViewHolder = null;
        // A recycled view is reused only if it carries a holder tag; otherwise a new row is
        // inflated and its child views are looked up once.
        if (convertView != null && convertView.getTag() != null) {
            mViewHolder = (viewholder) convertView.getTag();
        } else {
            mViewHolder = new viewholder();

            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_question_answer, parent, false);

            mViewHolder.avater = (SelectableRoundedImageView) convertView.findViewById(R.id.hc_work_avatar);
            mViewHolder.userLevel = (SelectableRoundedImageView) convertView.findViewById(R.id.hc_work_avatar_level_img);
            mViewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            mViewHolder.tvCreatTime = (TextView) convertView.findViewById(R.id.tv_creat_time);

            mViewHolder.web = (WebView) convertView.findViewById(R.id.web);

            mViewHolder.tvCount1 = (TextView) convertView.findViewById(R.id.tv_count_1);
            mViewHolder.tvCount2 = (TextView) convertView.findViewById(R.id.tv_count_2);

            mViewHolder.rlCommentCount = (RelativeLayout) convertView.findViewById(R.id.rl_comment_count);
            mViewHolder.rlLikeCont = (RelativeLayout) convertView.findViewById(R.id.rl_like_count);

            mViewHolder.rlItem = (RelativeLayout) convertView.findViewById(R.id.rl_item);

            mViewHolder.tvCommentCount = (TextView) convertView.findViewById(R.id.tv_comment_count);
            mViewHolder.tvLikeCount = (TextView) convertView.findViewById(R.id.tv_like_count);
            mViewHolder.tvLookAll = (TextView) convertView.findViewById(R.id.tv_look_all);

            mViewHolder.ivLikeCount = (ProgressImageButton) convertView.findViewById(R.id.iv_like_count);

            mViewHolder.llHostModel = (MPHostModelIconView) convertView.findViewById(R.id.ll_host_model);
            // Storing the holder as the tag lets later calls skip every findViewById above.
            convertView.setTag(mViewHolder);
        }

        final QuestionAnswerBean bean = mAnswerBeans.get(position);

        // Listeners are rebound on each call because a recycled view may have served another
        // position; the new listeners capture the current position.
        bindOnClick(mViewHolder, convertView, position);


        if (Tools.NotNull(bean.user.avatar)) {
            // The avatar path from the bean is appended to a fixed host with a size suffix; the
            // placeholder shows while loading and the same image on error.
            GlideApp.with(mContext)
                    .load("https://images.photoapp.example" + bean.user.avatar  + "!170x170.jpg")
                    .placeholder(R.mipmap.default_icon_head)
                    .error(R.mipmap.default_icon_head)
                    .into(mViewHolder.avater);
        }

        if (Tools.NotNull(bean.user.nickname)) {
            mViewHolder.tvName.setText(bean.user.nickname);
        }

        if (Tools.NotNull(bean.create_time)) {
            // create_time is passed to DateUtils.formatRelativeDate, whose result is shown as is.
            mViewHolder.tvCreatTime.setText(DateUtils.formatRelativeDate(bean.create_time));
        }



        mViewHolder.llHostModel.showHostAndModelWithUser(bean.user);

        // Up to two comment previews are shown as "nickname: content", using the nickname of the
        // comment's user. A preview view is hidden when the list has fewer comments than its slot
        // or the comment's own nickname field is empty.
        if (Tools.NotNull(bean.comments)) {
            List<QuestionAnswerBean.CommentBean> comments = bean.comments;
            if (comments.size() > 0 && Tools.NotNull(comments.get(0).nickname)) {
                mViewHolder.tvCount1.setVisibility(View.VISIBLE);
                mViewHolder.tvCount1.setText(comments.get(0).user.nickname + ": " + comments.get(0).content);
            } else {
                mViewHolder.tvCount1.setVisibility(View.GONE);
            }

            if (comments.size() > 1 && Tools.NotNull(comments.get(1).nickname)) {
                mViewHolder.tvCount2.setVisibility(View.VISIBLE);
                mViewHolder.tvCount2.setText(comments.get(1).user.nickname + ": " + comments.get(1).content);
            } else {
                mViewHolder.tvCount2.setVisibility(View.GONE);
            }
        }

        if (Tools.NotNull(bean.data)) {

            // JavaScript and DOM storage are enabled for the page. Wide viewport, overview mode
            // and narrow columns make the page fit the row's width.
            WebSettings webSettings = mViewHolder.web.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setDefaultTextEncodingName("utf-8");

            webSettings.setUseWideViewPort(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            webSettings.setLoadWithOverviewMode(true);
            // Consume move events so the WebView itself does not scroll
            mViewHolder.web.setOnTouchListener(
                    new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            // Only move events are consumed; down and up events return false and
                            // still reach the WebView, so taps inside the page keep working.
                            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                                return true;
                            }
                            return false;
                        }
                    }
            );

            // The answer text is passed through Util.replaceNewLineToHtmlBr with "<br/>" and put
            // in place of the [htmlContent] marker of an asset template.
            String tem = LocalFileUtils.getStringFormAsset(mContext, "html/question-details.html");
            tem = tem.replace("[htmlContent]", Util.replaceNewLineToHtmlBr(bean.data,"<br/>"));

            // The base URL is what relative links and resources inside the template resolve
            // against; the history URL is null.
            mViewHolder.web.loadDataWithBaseURL("https://app.photoapp.example", tem, "text/html", "utf-8", null);


        }

        // is_ident is a numeric string; Integer.valueOf throws on anything else. A value above
        // zero shows the badge, and ident_type 1, 2 or 3 picks the golden, blue or black icon. Any
        // other type keeps the image the view already had.
        if (Integer.valueOf(bean.user.is_ident) > 0) {
            mViewHolder.userLevel.setVisibility(View.VISIBLE);
            if (Tools.NotNull(bean.user.ident_type)) {
                switch (bean.user.ident_type) {

                    case 1:
                        mViewHolder.userLevel.setImageResource(R.mipmap.icon_golden);
                        break;
                    case 2:
                        mViewHolder.userLevel.setImageResource(R.mipmap.icon_blue);
                        break;
                    case 3:
                        mViewHolder.userLevel.setImageResource(R.mipmap.icon_balck);
                        break;
                    default:
                        break;
                }
            }

        } else {
            mViewHolder.userLevel.setVisibility(View.GONE);
        }

        // is_up above zero selects the highlighted icon and red text, otherwise the normal icon
        // and grey text. In both cases an up count of "0" shows as empty text: up "5" shows "5",
        // up "0" shows "".
        if (bean.is_up > 0) {
            mViewHolder.ivLikeCount.setBackgroundResource(R.mipmap.forum_icon_like_selected);
            mViewHolder.tvLikeCount.setTextColor(mContext.getResources().getColor(R.color.color_F77B7B));
            if (!bean.up.equals("0")) {
                mViewHolder.tvLikeCount.setText(bean.up);
            } else {
                mViewHolder.tvLikeCount.setText("");
            }
        } else {
            mViewHolder.ivLikeCount.setBackgroundResource(R.mipmap.forum_icon_like_normal);
            mViewHolder.tvLikeCount.setTextColor(mContext.getResources().getColor(R.color.color_99));
            if (!bean.up.equals("0")) {
                mViewHolder.tvLikeCount.setText(bean.up);
            } else {
                mViewHolder.tvLikeCount.setText("");
            }
        }


        // comment_count is parsed with Integer.parseInt, so it must be numeric. Above two, a "view
        // all N comments" line appears: "7" shows it, while "2" makes it INVISIBLE, which still
        // keeps its space in the layout.
        if (Tools.NotNull(bean.comment_count)) {
            mViewHolder.tvCommentCount.setText(bean.comment_count + "");
            if (Integer.parseInt(bean.comment_count) > 2) {
                mViewHolder.tvLookAll.setVisibility(View.VISIBLE);
                mViewHolder.tvLookAll.setText("查看全部" + bean.comment_count + "条评论");
                mViewHolder.tvLookAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            } else {
                mViewHolder.tvLookAll.setVisibility(View.INVISIBLE);
            }
        }
        // Runs after the block above and replaces its text: a missing count or "0" leaves the
        // comment count empty.
        if (Tools.NotNull(bean.comment_count) && !bean.comment_count.equals("0")) {
            mViewHolder.tvCommentCount.setText(bean.comment_count);
        } else {
            mViewHolder.tvCommentCount.setText("");
        }

        return convertView;
    }


    /**
     * Attaches the like, avatar, name and whole-row listeners for one row; each reads the bean at
     * postion when tapped, so the list must still hold that index then.
     */
    private void bindOnClick(final viewholder mViewHolder, View convertView, final int postion) {
        mViewHolder.rlLikeCont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The analytics event is recorded on every tap, before the login and self-like
                // checks.
                MobclickAgent.onEvent(mContext,"HomeTagWorkPraise");
                // Reading the user at tap time means a login made after the adapter was built is
                // seen; with no user, login info is reset and nothing is sent.
                User user_test = MPApplication.getInstance().getUser_2();
                if (user_test == null) {
                    Tools.resetLoginInfo(mContext);
                    is_click = true;
                    return;
                }
                // The user id is turned into a string to compare with the answer's uid; on a
                // match, a toast says you cannot like yourself.
                String my_uid = String.valueOf(user_test.id);
                String uid = mAnswerBeans.get(postion).uid;
                if (my_uid.equals(uid)) {
                    ToastUtil.showToast(mContext, "不能给自己点赞");
                    is_click = true;
                    return;
                }

                if (is_click) {

                    if (!Util.isNetworkConnected(mContext)) {
                        ToastUtil.showToast(mContext, "未检查到手机网络！");
                        // The Handler is made on the click's thread, so the gate reopens on that
                        // thread three seconds later.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                is_click = true;
                            }
                        }, 3000);

                    } else {
                        // The loading animation is stopped in onSucceed and onFailed.
                        mViewHolder.ivLikeCount.startLoadingAnimation();
                        final ClientRes res = new ClientRes();
                        res.answer_id = mAnswerBeans.get(postion).id;
                        PostServer instance = PostServer.getInstance(mContext);
                        // 119005 is the request id handed back to each callback as what; the body
                        // carries only the answer id.
                        instance.netPost(119005, res, "/v1/answer/up", new OnResponseListener() {
                            @Override
                            public void onStart(int what) {
                            }

                            @Override
                            public void onSucceed(int what, Response response) {
                                mViewHolder.ivLikeCount.stopLoadingAnimation();
                                try {
                                    ClientReq clientReq = null;
                                    Object object = response.get();
                                    String s = object.toString();
                                    // TypeToken supplies the Type that GsonHelp uses to parse the
                                    // body into a ClientReq.
                                    Type resultType = new TypeToken<ClientReq>() {
                                    }.getType();
                                    clientReq = (ClientReq) GsonHelp.getJsonData(s, resultType);

                                    // With code "100001" the local state is toggled, without
                                    // reading a count from the server. is_up 0 with up "4" becomes
                                    // 1 and "5". is_up 1 with up "4" becomes 0 and "3". A result
                                    // below one is stored as "0".
                                    if (clientReq.code.equals("100001")) {

                                        if (mAnswerBeans.get(postion).is_up == 0) {
                                            mAnswerBeans.get(postion).is_up = 1;
                                            mAnswerBeans.get(postion).up = (Integer.valueOf(mAnswerBeans.get(postion).up) + 1) + "";
                                            mViewHolder.tvLikeCount.setText(mAnswerBeans.get(postion).up + "");
                                            mViewHolder.ivLikeCount.setBackgroundResource(R.mipmap.forum_icon_like_selected);
                                            mViewHolder.tvLikeCount.setTextColor(mContext.getResources().getColor(R.color.color_F77B7B));
                                        } else {
                                            mAnswerBeans.get(postion).is_up = 0;
                                            mViewHolder.ivLikeCount.setBackgroundResource(R.mipmap.forum_icon_like_normal);
                                            int like_count = Integer.parseInt(mAnswerBeans.get(postion).up);
                                            int temp = like_count - 1;
                                            if (temp > 0) {
                                                mAnswerBeans.get(postion).up = temp + "";
                                            } else {
                                                mAnswerBeans.get(postion).up = "0";
                                            }
                                            mViewHolder.tvLikeCount.setText(mAnswerBeans.get(postion).up + "");
                                            mViewHolder.tvLikeCount.setTextColor(mContext.getResources().getColor(R.color.color_99));

                                        }
                                    } else if (clientReq.code.equals("100002")) {
                                        ToastUtil.showToast(mContext, clientReq.message);
                                        Tools.resetLoginInfo(mContext);
                                    } else {
                                        ToastUtil.showToast(mContext, clientReq.message);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            }

                            @Override
                            public void onFailed(int what, Response response) {
                                is_click = true;
                                mViewHolder.ivLikeCount.stopLoadingAnimation();

                            }

                            @Override
                            public void onFinish(int what) {
                                // Called after success or failure, so the gate reopens whatever
                                // the outcome.
                                is_click = true;
                            }
                        });
                    }

                }
            }
        });

        // Avatar and name both open the user space screen for the answer's uid.
        mViewHolder.avater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, SomeoneSpaceNewActivity.class);
                intent.putExtra("uid", mAnswerBeans.get(postion).uid);
                mContext.startActivity(intent);
            }
        });

        mViewHolder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, SomeoneSpaceNewActivity.class);
                intent.putExtra("uid", mAnswerBeans.get(postion).uid);
                mContext.startActivity(intent);
            }
        });

        // A tap anywhere on the row records an analytics event and opens the answer detail screen
        // by answer id.
        mViewHolder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(mContext,"PostDetailstoReply");
                AnswerDetailActivity.startAnswerDetail(mContext,mAnswerBeans.get(postion).id);
            }
        });
    }

    /**
     * Child views of one row, looked up once at inflation and reused through the row's tag.
     */
    class viewholder {
        SelectableRoundedImageView avater;
        SelectableRoundedImageView userLevel;
        TextView tvName;
        TextView tvLikeCount;
        TextView tvCommentCount;
        TextView tvCreatTime;
        RelativeLayout rlCommentCount;
        RelativeLayout rlLikeCont;
        RelativeLayout rlItem;
        TextView tvCount1;
        TextView tvCount2;
        TextView tvLookAll;
        WebView web;
        MPHostModelIconView llHostModel;
        ProgressImageButton ivLikeCount;

    }

}

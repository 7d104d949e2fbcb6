/*
 * Binds a list of TagsQuestionBean posts to list rows that show the author's avatar, verification
 * badge and nickname, the post's title, text excerpt and first image, its reply count and its
 * relative time. A tag master can also add or remove the post's featured mark for this adapter's
 * tag. getView fills a recycled ViewHolder and derives each post's is_tag_recommend from the tag
 * entry whose id matches tag_id. It then wires click listeners that open the author's space, open
 * the post detail, or post a request to the server. On a successful response those listeners
 * change the shared recommend list in place and call notifyDataSetChanged; when an unfeature
 * empties the list, they tell the owning fragment.
 */
package me.www.mepai.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.joooonho.SelectableRoundedImageView;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.www.mepai.MPApplication;
import me.www.mepai.R;
import me.www.mepai.activity.ForumDetailActivity;
import me.www.mepai.activity.SomeoneSpaceNewActivity;
import me.www.mepai.component.view.ProgressImageButton;
import me.www.mepai.entity.TagsQuestionBean;
import me.www.mepai.entity.User;
import me.www.mepai.fragment.SuperTagHomeQuestionFragment;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.DateUtils;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;
import me.www.mepai.util.Util;
import me.www.mepai.view.MPHostModelIconView;

public class TagsQuestiontemAdapter extends BaseAdapter {

    /**
     * Backing list held by reference, so the caller and this adapter see the same objects. The
     * network callbacks remove entries from it and edit entries in place, and getCount and getItem
     * read it directly.
     */
    private List<TagsQuestionBean> recommend;
    private Context mContext;
    private Fragment mFragment;
    /**
     * Holds the matcher from the most recent getSubUtil call; each call replaces it.
     */
    private Matcher mM;
    private User user;
    /**
     * Chooses what a successful unfeature does: 1 removes the post from the list, and any other
     * value keeps the row and clears its featured flags.
     */
    private int type;
    /**
     * The tag whose entry in each post's tags list supplies is_tag_recommend; it is also sent with
     * every feature and unfeature request.
     */
    private String tag_id;
    boolean isShowAddFansBtn = true;
    /**
     * When true, rows show the feature toggle for non-featured posts, and a tap on the featured
     * marker offers to unfeature the post.
     */
    boolean is_master;

    /**
     * The list is not copied, so additions the caller makes show up after notifyDataSetChanged.
     * The current user is read once from the application singleton here.
     */
    public TagsQuestiontemAdapter(List<TagsQuestionBean> recommend, boolean is_master, int type, String tag_id, Fragment mFragment, Context mContext) {
        this.recommend = recommend;
        this.is_master = is_master;
        this.type = type;
        this.tag_id = tag_id;
        this.mFragment = mFragment;
        this.mContext = mContext;
        user = MPApplication.getInstance().getUser_2();
    }

    /**
     * Returns capture group 1 of each match of rgex in soap, in order, or an empty list when
     * nothing matches. For example, soap "a[1]b[2]" with rgex "\\[(\\d)\\]" yields ["1", "2"]. The
     * pattern is compiled on every call, and it needs at least one group or group(1) throws.
     */
    public List<String> getSubUtil(String soap, String rgex) {
        List<String> list = new ArrayList<String>();
        Pattern pattern = Pattern.compile(rgex);// 匹配的模式
        mM = pattern.matcher(soap);
        while (mM.find()) {
            list.add(mM.group(1));
        }
        return list;
    }

    @Override
    public int getCount() {
        return recommend.size();
    }

    @Override
    public Object getItem(int i) {
        return recommend.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the row's position, so it does not stay with a post once earlier posts are
        // removed.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A recycled view is reused only when it carries a holder; otherwise the row layout is
        // inflated and its views are looked up once and cached in the tag.
        if (convertView != null && convertView.getTag() != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_find_recommend, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.mCardView = (CardView) convertView.findViewById(R.id.home_choiceness_item_work);
            viewHolder.tvNickName = (TextView) convertView.findViewById(R.id.tv_item_event_details_comment_nick_name);
            viewHolder.ivHeader = (SelectableRoundedImageView) convertView.findViewById(R.id.iv_item_event_details_comment_header_img);
            viewHolder.ivLevel = (SelectableRoundedImageView) convertView.findViewById(R.id.event_details_comment_level_img);
            viewHolder.tvRecommend = (TextView) convertView.findViewById(R.id.tv_home_recommend);
            viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv_item_title);
            viewHolder.tvContent = (TextView) convertView.findViewById(R.id.tv_count);
            viewHolder.ivCover = (ImageView) convertView.findViewById(R.id.iv_cover);
            viewHolder.llHostModel = (MPHostModelIconView) convertView.findViewById(R.id.ll_host_model);
            viewHolder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.tvCommentCount = (TextView) convertView.findViewById(R.id.tv_comment_count);
            viewHolder.rlReadNice = (ProgressImageButton) convertView.findViewById(R.id.rl_read_nice);
            viewHolder.rlReadRecommends = (ProgressImageButton) convertView.findViewById(R.id.rl_read_recommends);

            viewHolder.mCardCover = (CardView) convertView.findViewById(R.id.card_cover);
            convertView.setTag(viewHolder);
        }
        // Any is_ident other than "0" shows the badge. ident_type 1, 2 and 3 each pick an image;
        // any other value leaves whatever image the recycled view last showed.
        if (!recommend.get(position).user.is_ident.equals("0")) {
            viewHolder.ivLevel.setVisibility(View.VISIBLE);
            if (Tools.NotNull(recommend.get(position).user.ident_type)) {
                if (recommend.get(position).user.ident_type == 1) {
                    viewHolder.ivLevel.setImageResource(R.mipmap.icon_golden);
                } else if (recommend.get(position).user.ident_type == 2) {
                    viewHolder.ivLevel.setImageResource(R.mipmap.icon_blue);
                } else if (recommend.get(position).user.ident_type == 3) {
                    viewHolder.ivLevel.setImageResource(R.mipmap.icon_balck);
                }
            }
        } else {
            viewHolder.ivLevel.setVisibility(View.INVISIBLE);
        }
        // The avatar URL is the image host, then the user's avatar path, then a 170x170 size
        // suffix; Glide shows the default head while loading and on error.
        String cover = "https://images.mepai.me" + (recommend.get(position).user.avatar) + "!170x170.jpg";
        GlideApp.with(mContext)
                .load(cover)
                .placeholder(R.mipmap.default_icon_head)
                .error(R.mipmap.default_icon_head)
                .into(viewHolder.ivHeader);

        // Every field shown on the row is set or hidden in both branches, so a recycled view does
        // not carry a value over from another post.
        if (Tools.NotNull(recommend.get(position).user.nickname)) {
            viewHolder.tvNickName.setText(recommend.get(position).user.nickname);
            viewHolder.tvNickName.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvNickName.setVisibility(View.GONE);
        }
        viewHolder.llHostModel.showHostAndModelWithUser(recommend.get(position).user);


        if (Tools.NotNull(recommend.get(position).title)) {
            viewHolder.tvTitle.setText(recommend.get(position).title);

            viewHolder.tvTitle.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvTitle.setVisibility(View.GONE);
        }

        // The recommend label is hidden on every row, whatever the post's state.
        viewHolder.tvRecommend.setVisibility(View.GONE);

        // The count is appended only when it is present and not "0": "5" gives the label, two
        // spaces, then 5, while null or "0" gives the label alone.
        if (Tools.NotNull(recommend.get(position).answer_count) && !recommend.get(position).answer_count.equals("0")) {
            viewHolder.tvCommentCount.setText("回帖  " + recommend.get(position).answer_count);
        } else {
            viewHolder.tvCommentCount.setText("回帖");
        }

        // The last reply time is preferred and the creation time is the fallback. When both are
        // missing, tvTime keeps the text from the recycled row.
        if (Tools.NotNull(recommend.get(position).last_reply_time)) {
            String today = DateUtils.formatRelativeDate(recommend.get(position).last_reply_time);
            viewHolder.tvTime.setText(today);
        } else if (Tools.NotNull(recommend.get(position).create_time)) {
            String today = DateUtils.formatRelativeDate(recommend.get(position).create_time);
            viewHolder.tvTime.setText(today);
        }

        // Each listener captures position and reads recommend at click time, so it acts on
        // whatever post sits at that index when the tap happens.
        viewHolder.ivHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SomeoneSpaceNewActivity.class);
                intent.putExtra("uid", recommend.get(position).user.id);
                mContext.startActivity(intent);

            }
        });

        viewHolder.mCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ForumDetailActivity.startForumActivity(mContext, recommend.get(position).id);
            }
        });
        // The util result is used as index 0 for the text with image paths replaced, and index 1
        // for the first image path, which may be empty.
        if (Tools.NotNull(recommend.get(position).content)) {
            viewHolder.tvContent.setVisibility(View.VISIBLE);
            String content = recommend.get(position).content;
            List<String> list = Util.replaceImagePathToTextAndReturFirstImagePath(content);
            if (Tools.isEmpty(list.get(1))) {
                viewHolder.ivCover.setVisibility(View.GONE);
                viewHolder.mCardCover.setVisibility(View.GONE);
            } else {
                viewHolder.ivCover.setVisibility(View.VISIBLE);
                viewHolder.mCardCover.setVisibility(View.VISIBLE);
                String imgUrl = list.get(1);
                // The width suffix is added only when the URL has no '!', so ".../a.jpg" becomes
                // ".../a.jpg!344w.jpg", while a URL that already has a '!' suffix loads unchanged.
                if (!(Tools.isEmpty(imgUrl)) && !imgUrl.contains("!")) {
                    imgUrl += "!344w.jpg";
                }
                GlideApp.with(mContext)
                        .load(imgUrl)
                        .placeholder(R.mipmap.tag_zhanwei)
                        .error(R.mipmap.tag_zhanwei)
                        .into(viewHolder.ivCover);
            }
            viewHolder.tvContent.setText(list.get(0));
        } else {
            viewHolder.ivCover.setVisibility(View.GONE);
            viewHolder.tvContent.setVisibility(View.GONE);
        }

        // Copies is_recommend from the tag entry whose id equals tag_id onto the post. If several
        // entries match, the last one wins; if none match, the post's earlier value stays. Both
        // tags and is_tag_recommend must be non-null here.
        for (int i = 0; i < recommend.get(position).tags.size(); i++) {
            if (recommend.get(position).tags.get(i).id.equals(tag_id)) {
                recommend.get(position).is_tag_recommend = recommend.get(position).tags.get(i).is_recommend;
            }
        }

        // A master sees the marker for featured posts and the toggle for the others, so exactly
        // one of the two is visible; anyone else sees only the marker, and only on featured posts.
        if (is_master) {
            if (recommend.get(position).is_tag_recommend.equals("1")) {
                viewHolder.rlReadRecommends.setVisibility(View.VISIBLE);
                viewHolder.rlReadNice.setVisibility(View.GONE);
            } else {
                viewHolder.rlReadNice.setVisibility(View.VISIBLE);
                viewHolder.rlReadRecommends.setVisibility(View.GONE);
            }
        } else {
            viewHolder.rlReadNice.setVisibility(View.GONE);
            if (recommend.get(position).is_tag_recommend.equals("1")) {
                viewHolder.rlReadRecommends.setVisibility(View.VISIBLE);
            } else {
                viewHolder.rlReadRecommends.setVisibility(View.GONE);
            }
        }

        // A final copy lets the anonymous listeners below stop this row's button animations.
        final ViewHolder holder = viewHolder;
        viewHolder.rlReadRecommends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only masters get the confirm dialog; for anyone else a tap on the marker does
                // nothing.
                if (is_master) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setMessage("“真的要取消精品吗”");
                    builder.setPositiveButton("取消精品", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The request body carries the post's id and this adapter's tag id.
                            ClientRes res = new ClientRes();
                            res.question_id = recommend.get(position).id;
                            res.tag_id = tag_id;
                            // The post is captured before the request goes out, while position
                            // still points at it.
                            final TagsQuestionBean item = recommend.get(position);
                            PostServer.getInstance(mContext).netPost(160018, res, "/v5/tags/question/recommend/del", new OnResponseListener() {
                                @Override
                                public void onStart(int what) {

                                }

                                @Override
                                public void onSucceed(int what, Response response) {
                                    // The animation stops on any HTTP success, before the body is
                                    // parsed.
                                    holder.rlReadRecommends.stopLoadingAnimation();
                                    new StringBuilder().append("onBindViewHolder: 取消精品").append(response.get().toString());
                                    try {
                                        ClientReq mData = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                                        }.getType());
                                        // Code "100001" updates the list. "100002" shows the
                                        // server message and resets login info. Any other code
                                        // only shows the message. A parse error is printed and
                                        // swallowed, which leaves the list unchanged.
                                        if (mData.code.equals("100001")) {
                                            if (type == 1) {
                                                // Removes the item confirmed in the dialog, wherever
                                                // it sits in the list now.
                                                recommend.remove(item);
                                            } else {
                                                // The row stays, and both the post flag and the
                                                // matching tag entry are cleared. The tag entry
                                                // matters because getView copies is_tag_recommend
                                                // back from it on the next bind; clearing only the
                                                // post flag would bring back "1".
                                                recommend.get(position).is_tag_recommend = "0";
                                                for (int i = 0; i < recommend.get(position).tags.size(); i++) {
                                                    if (recommend.get(position).tags.get(i).id.equals(tag_id))
                                                        recommend.get(position).tags.get(i).is_recommend = "0";
                                                }
                                            }
                                            // The cast requires mFragment to be a
                                            // SuperTagHomeQuestionFragment, or a
                                            // ClassCastException is thrown once the last post is
                                            // removed.
                                            if (recommend.size() < 1)
                                                ((SuperTagHomeQuestionFragment) mFragment).noData();
                                            notifyDataSetChanged();
                                        } else if (mData.code.equals("100002")) {
                                            ToastUtil.showToast(mContext, mData.message);
                                            Tools.resetLoginInfo(mContext);
                                        } else {
                                            ToastUtil.showToast(mContext, mData.message);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onFailed(int what, Response response) {
                                    // On a failed request only the animation stops, and the post
                                    // keeps its state.
                                    holder.rlReadRecommends.stopLoadingAnimation();
                                }

                                @Override
                                public void onFinish(int what) {

                                }
                            });
                        }
                    });
                    // The negative choice just stops the animation; no request is sent.
                    builder.setNegativeButton("手滑了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            holder.rlReadRecommends.stopLoadingAnimation();
                        }
                    });
                    builder.show();
                }
            }
        });
        viewHolder.rlReadNice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On a featured post the toggle asks for confirmation before unfeaturing it. On a
                // non-featured post the else branch features it at once, with no dialog.
                if (recommend.get(position).is_tag_recommend.equals("1")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setMessage("“真的要取消精品吗”");
                    builder.setPositiveButton("取消精品", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ClientRes res = new ClientRes();
                            res.question_id = recommend.get(position).id;
                            res.tag_id = tag_id;
                            PostServer.getInstance(mContext).netPost(160018, res, "/v5/tags/question/recommend/del", new OnResponseListener() {
                                @Override
                                public void onStart(int what) {

                                }

                                @Override
                                public void onSucceed(int what, Response response) {
                                    holder.rlReadNice.stopLoadingAnimation();
                                    new StringBuilder().append("onBindViewHolder: 取消精品").append(response.get().toString());
                                    try {
                                        ClientReq mData = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                                        }.getType());
                                        if (mData.code.equals("100001")) {

                                            if (type == 1) {
                                                // Removal here is by the index captured when the row
                                                // was bound, not by the post object.
                                                recommend.remove(position);
                                            } else {
                                                // As in the marker's handler, both flags are cleared
                                                // so the next bind re-derives "0".
                                                recommend.get(position).is_tag_recommend = "0";
                                                for (int i = 0; i < recommend.get(position).tags.size(); i++) {
                                                    if (recommend.get(position).tags.get(i).id.equals(tag_id))
                                                        recommend.get(position).tags.get(i).is_recommend = "0";
                                                }
                                            }
                                            if (recommend.size() < 1)
                                                ((SuperTagHomeQuestionFragment) mFragment).noData();
                                            notifyDataSetChanged();
                                        } else if (mData.code.equals("100002")) {
                                            ToastUtil.showToast(mContext, mData.message);
                                            Tools.resetLoginInfo(mContext);
                                        } else {
                                            ToastUtil.showToast(mContext, mData.message);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onFailed(int what, Response response) {
                                    holder.rlReadNice.stopLoadingAnimation();
                                }

                                @Override
                                public void onFinish(int what) {
                                }
                            });
                        }
                    });
                    builder.setNegativeButton("手滑了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            holder.rlReadNice.stopLoadingAnimation();
                        }
                    });
                    builder.show();
                } else {
                    ClientRes res = new ClientRes();
                    res.question_id = recommend.get(position).id;
                    res.tag_id = tag_id;
                    // Features the post. On success both the post flag and the matching tag entry
                    // become "1", so the rebound row shows the marker to a master.
                    PostServer.getInstance(mContext).netPost(160017, res, "/v5/tags/question/recommend", new OnResponseListener() {
                        @Override
                        public void onStart(int what) {

                        }

                        @Override
                        public void onSucceed(int what, Response response) {
                            holder.rlReadNice.stopLoadingAnimation();
                            try {
                                ClientReq mData = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                                }.getType());
                                if (mData.code.equals("100001")) {

                                    recommend.get(position).is_tag_recommend = "1";
                                    for (int i = 0; i < recommend.get(position).tags.size(); i++) {
                                        if (recommend.get(position).tags.get(i).id.equals(tag_id))
                                            recommend.get(position).tags.get(i).is_recommend = "1";
                                    }
                                    // The success toast is shown only for the feature request, and
                                    // only on code "100001".
                                    ToastUtil.showToast(mContext, "帖子加精成功");
                                    notifyDataSetChanged();
                                } else if (mData.code.equals("100002")) {
                                    ToastUtil.showToast(mContext, mData.message);
                                    Tools.resetLoginInfo(mContext);
                                } else {
                                    ToastUtil.showToast(mContext, mData.message);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailed(int what, Response response) {
                            // On failure the flags stay "0" and the toggle remains visible.
                            holder.rlReadNice.stopLoadingAnimation();
                        }

                        @Override
                        public void onFinish(int what) {

                        }
                    });
                }
            }
        });

        return convertView;
    }

    /**
     * Caches the row's child views so getView skips findViewById on recycled rows.
     */
    class ViewHolder {
        CardView mCardCover;
        CardView mCardView;
        SelectableRoundedImageView ivHeader;
        ImageView ivCover;
        SelectableRoundedImageView ivLevel;
        TextView tvRecommend;
        TextView tvTitle;
        TextView tvTime;
        TextView tvNickName;
        TextView tvContent;
        TextView tvCommentCount;
        MPHostModelIconView llHostModel;
        ProgressImageButton rlReadNice;
        ProgressImageButton rlReadRecommends;

    }
}

/*
 * Fills a list of recommended forum questions, one row per RecommendBean, and reuses row views
 * through a ViewHolder stored as the view's tag. getView reads every field from the shared list by
 * position. It loads the avatar and cover through GlideApp from a fixed image host with size
 * suffixes, and it shows or hides the optional parts: verification badge, reply notice, title,
 * recommend marker and content preview. Tapping the avatar opens the poster's space and tapping
 * the card opens the question's detail page, and each tap logs an analytics event first. The
 * content string goes through Util: entry 0 becomes the preview text, and a non-empty entry 1
 * replaces the cover image.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.www.mepai.R;
import me.www.mepai.activity.ForumDetailActivity;
import me.www.mepai.activity.SomeoneSpaceNewActivity;
import me.www.mepai.entity.HomeFIndBean;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.DateUtils;
import me.www.mepai.util.Tools;
import me.www.mepai.util.Util;
import me.www.mepai.view.MPHostModelIconView;

public class HomeFindRecommendAdapter extends BaseAdapter {
    private Context context;
    private List<HomeFIndBean.QuestionBean.RecommendBean> recommend;
    private String mContent;
    /**
     * Only getSubUtil assigns this, so it holds the matcher from the latest call and is shared by
     * every call on this adapter.
     */
    private Matcher mM;

    public HomeFindRecommendAdapter(Context context, List<HomeFIndBean.QuestionBean.RecommendBean> recommend) {
        this.context = context;
        this.recommend = recommend;
    }


    /**
     * Compiles rgex and collects capture group 1 of each match in order. The pattern needs at
     * least one capturing group, or group(1) throws IndexOutOfBoundsException. For example, soap
     * "a[1]b[2]" with rgex "\\[(\\d)\\]" returns ["1", "2"], and with no match it returns an empty
     * list.
     */
    public List<String> getSubUtil(String soap, String rgex) {
        List<String> list = new ArrayList<>();
        Pattern pattern = Pattern.compile(rgex);// 匹配的模式
        mM = pattern.matcher(soap);
        while (mM.find()) {
            list.add(mM.group(1));
        }
        return list;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view with no tag is inflated again, so the cast in the else branch only meets
        // views that this adapter tagged.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_find_recommend, parent, false);
            holder = new ViewHolder();
            holder.mCardView = convertView.findViewById(R.id.home_choiceness_item_work);
            holder.tvNickName = convertView.findViewById(R.id.tv_item_event_details_comment_nick_name);
            holder.ivHeader = convertView.findViewById(R.id.iv_item_event_details_comment_header_img);
            holder.ivLevel = convertView.findViewById(R.id.event_details_comment_level_img);
            holder.tvRecommend = convertView.findViewById(R.id.tv_home_recommend);
            holder.tvTitle = convertView.findViewById(R.id.tv_item_title);
            holder.tvContent = convertView.findViewById(R.id.tv_count);
            holder.ivCover = convertView.findViewById(R.id.iv_cover);
            holder.tvTime = convertView.findViewById(R.id.tv_time);
            holder.tvCommentCount = convertView.findViewById(R.id.tv_comment_count);
            holder.cardCover = convertView.findViewById(R.id.card_cover);
            holder.tvCommentCome = convertView.findViewById(R.id.tv_comment_come);
            holder.llHostModel = convertView.findViewById(R.id.ll_host_model);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // is_ident must not be null here. Any value other than "0" shows the badge, and ident_type
        // 1, 2 or 3 picks one of three badge icons. INVISIBLE rather than GONE keeps the badge's
        // space, so the nickname does not shift between rows.
        if (!recommend.get(position).user.is_ident.equals("0")) {
            holder.ivLevel.setVisibility(View.VISIBLE);
            if (Tools.NotNull(recommend.get(position).user.ident_type)) {
                if (recommend.get(position).user.ident_type == 1) {
                    holder.ivLevel.setImageResource(R.mipmap.icon_golden);
                } else if (recommend.get(position).user.ident_type == 2) {
                    holder.ivLevel.setImageResource(R.mipmap.icon_blue);
                } else if (recommend.get(position).user.ident_type == 3) {
                    holder.ivLevel.setImageResource(R.mipmap.icon_balck);
                }
            }
        } else {
            holder.ivLevel.setVisibility(View.INVISIBLE);
        }
        // The avatar path is joined to the host with a "!170x170.jpg" suffix. The default head
        // image is shown while loading and on error.
        GlideApp.with(context).load("https://img.photoshare.example" + recommend.get(position).user.avatar + "!170x170.jpg")
                .placeholder(R.mipmap.default_icon_head).error(R.mipmap.default_icon_head).into(holder.ivHeader);
        holder.llHostModel.showHostAndModelWithUser(recommend.get(position).user);
        // Only type "reply" with a non-null reply_user shows the notice naming the followed user
        // who replied. "publish" and every other type hide it, and the hide runs on each bind
        // because a recycled row may still show it from an earlier item.
        if (Tools.NotNull(recommend.get(position).type) && recommend.get(position).type.equals("reply")) {
            if (Tools.NotNull(recommend.get(position).reply_user)) {
                holder.tvCommentCome.setVisibility(View.VISIBLE);
                holder.tvCommentCome.setText("你关注的" + recommend.get(position).reply_user.nickname + "回复了此问题");
            } else {
                holder.tvCommentCome.setVisibility(View.GONE);
            }
        } else if (Tools.NotNull(recommend.get(position).type) && recommend.get(position).type.equals("publish")) {
            holder.tvCommentCome.setVisibility(View.GONE);
        } else
            holder.tvCommentCome.setVisibility(View.GONE);

        if (Tools.NotNull(recommend.get(position).user.nickname)) {
            holder.tvNickName.setText(recommend.get(position).user.nickname);
            holder.tvNickName.setVisibility(View.VISIBLE);
        } else {
            holder.tvNickName.setVisibility(View.GONE);
        }
        if (Tools.NotNull(recommend.get(position).title)) {
            holder.tvTitle.setText(recommend.get(position).title);
            holder.tvTitle.setVisibility(View.VISIBLE);
        } else {
            holder.tvTitle.setVisibility(View.GONE);
        }
        // The marker shows when is_recommend is set and is not "0". For example, "1" shows it,
        // while "0" or null hides it.
        if (Tools.NotNull(recommend.get(position).is_recommend) && !recommend.get(position).is_recommend.equals("0")) {
            holder.tvRecommend.setVisibility(View.VISIBLE);
        } else {
            holder.tvRecommend.setVisibility(View.GONE);
        }
        // The cover is loaded at "!720w.jpg" width. With no cover field, ivCover is not reloaded
        // here, and the content block below then decides what it shows.
        if (Tools.NotNull(recommend.get(position).cover)) {
            GlideApp.with(context).load("https://img.photoshare.example" + recommend.get(position).cover + "!720w.jpg")
                    .placeholder(R.mipmap.tag_zhanwei).error(R.mipmap.tag_zhanwei).into(holder.ivCover);
        }
        // answer_count is a string. "12" renders as "回复  12", while "0" or null renders the bare
        // label.
        if (Tools.NotNull(recommend.get(position).answer_count) && !recommend.get(position).answer_count.equals("0")) {
            holder.tvCommentCount.setText("回复  " + recommend.get(position).answer_count);
        } else {
            holder.tvCommentCount.setText("回复");
        }
        // The last reply time takes priority over the creation time. If neither is set, tvTime is
        // not touched on this bind.
        if (Tools.NotNull(recommend.get(position).last_reply_time)) {
            holder.tvTime.setText(DateUtils.formatRelativeDate(recommend.get(position).last_reply_time));
        } else if (Tools.NotNull(recommend.get(position).create_time)) {
            holder.tvTime.setText(DateUtils.formatRelativeDate(recommend.get(position).create_time));
        }

        // Listeners are set again on every bind, and position is captured as final. The item is
        // looked up in recommend when the tap happens, so the tap uses whatever item sits at that
        // index at that moment.
        holder.ivHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "DiscoverPostFeedUser");
                Intent intent = new Intent(context, SomeoneSpaceNewActivity.class);
                intent.putExtra("uid", recommend.get(position).user.id);
                context.startActivity(intent);
            }
        });
        holder.mCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "DiscoverPostFeed");
                ForumDetailActivity.startForumActivity(context, recommend.get(position).id);

            }
        });
        if (Tools.NotNull(recommend.get(position).content)) {
            holder.tvContent.setVisibility(View.VISIBLE);
            // Entry 0 is used as the display text, and entry 1 as an image URL whose emptiness
            // decides whether the cover card shows. That image replaces any cover that was loaded
            // above.
            List<String> stringList = Util.replaceImagePathToTextAndReturFirstImagePath(recommend.get(position).content);
            if (!Tools.isEmpty(stringList.get(1))) {
                holder.ivCover.setVisibility(View.VISIBLE);
                holder.cardCover.setVisibility(View.VISIBLE);
                GlideApp.with(context).load(stringList.get(1)).placeholder(R.mipmap.tag_zhanwei).error(R.mipmap.tag_zhanwei).into(holder.ivCover);
            } else {
                holder.ivCover.setVisibility(View.GONE);
                holder.cardCover.setVisibility(View.GONE);
            }
            holder.tvContent.setText(stringList.get(0));
        } else {
            // Without content, both the preview text and the cover image are hidden, even when a
            // cover field was loaded above.
            holder.ivCover.setVisibility(View.GONE);
            holder.tvContent.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public int getCount() {
        // getItemId returns the position, so ids are not stable when the list changes.
        return recommend.size();
    }

    @Override
    public Object getItem(int position) {
        return recommend.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Caches the row's child views once per inflated view, so that rebinding skips the
     * findViewById calls.
     */
    class ViewHolder {
        CardView mCardView;
        TextView tvNickName;
        SelectableRoundedImageView ivHeader;
        SelectableRoundedImageView ivLevel;
        TextView tvRecommend;
        TextView tvTitle;
        ImageView ivCover;
        TextView tvTime;
        TextView tvContent;
        TextView tvCommentCount;
        CardView cardCover;
        TextView tvCommentCome;
        MPHostModelIconView llHostModel;
    }
}

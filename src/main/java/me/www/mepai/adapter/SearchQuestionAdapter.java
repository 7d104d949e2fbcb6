/*
 * ListView adapter for question search results. Each row shows the question user's avatar,
 * nickname and identity badge, the title, a text form of the content and an optional cover image.
 * The content is passed through Util.replaceImagePathToTextAndReturFirstImagePath; entry 0 of the
 * result is shown as text and entry 1 is used as the cover path. Row ids come from each question's
 * id. getSubUtil is a separate regex helper that getView does not call.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.www.mepai.R;
import me.www.mepai.entity.QuestionBean;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.Tools;
import me.www.mepai.util.Util;

/**
 * 搜索相关问答的adapter
 */

public class SearchQuestionAdapter extends BaseAdapter {
    class ViewHolder {
        SelectableRoundedImageView mQaUserAvatarIV;         // 列表中回答者的头像
        TextView                   mQaUserNicknameTV;       // 列表中回答者的昵称
        TextView                   mQaTitleTV;              // 列表中的回答标题
        TextView                   mQaAnswerContentTV;      // 列表中回答者的回答内容
        SelectableRoundedImageView mQaUserLevelIV;
        ImageView   ivCover;
    }

    private Context             context;
    private  List<QuestionBean> data;
    /**
     * Holds the matcher from the latest getSubUtil call and is replaced on each call.
     */
    private Matcher mM;

    public SearchQuestionAdapter(Context mContext, List<QuestionBean> mData) {
        super();
        context = mContext;
        data = mData;
    }


    /**
     * 返回字符串中每个匹配项的第一个分组
     */
    @SuppressWarnings("WeakerAccess")
    public List<String> getSubUtil(String phone, String rgex) {
        // Collects capture group 1 of each match in order. For example, text "a1b2" with pattern
        // "([0-9])" gives ["1", "2"]. No match gives an empty list. A pattern with no capturing
        // group makes group(1) throw IndexOutOfBoundsException.
        List<String> list = new ArrayList<>();
        Pattern pattern = Pattern.compile(rgex);// 匹配的模式
        mM = pattern.matcher(phone);
        while (mM.find()) {
            list.add(mM.group(1));

        }
        return list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new holder is also built when a recycled view has no tag, so the cast below always
        // gets a ViewHolder.
        if (convertView == null || convertView.getTag() == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.items_questions_search, parent, false);
            holder.mQaUserAvatarIV = (SelectableRoundedImageView) convertView.findViewById(R.id.item_qa_user_avatar);
            holder.mQaUserLevelIV = (SelectableRoundedImageView) convertView.findViewById(R.id.item_qa_user_level_img);
            holder.mQaUserNicknameTV = (TextView) convertView.findViewById(R.id.item_qa_user_nickname);
            holder.mQaTitleTV = (TextView) convertView.findViewById(R.id.item_qa_title);
            holder.mQaAnswerContentTV = (TextView) convertView.findViewById(R.id.item_qa_content);
            holder.ivCover = (ImageView) convertView.findViewById(R.id.iv_cover);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final QuestionBean item = getItem(position);
        // Only non-empty content is run through the image-path conversion. Empty content clears
        // the text and hides the cover.
        if (!Tools.isEmpty(item.content)) {
            holder.ivCover.setVisibility(View.VISIBLE);
            // The code reads entries 0 and 1, so the returned list must have at least two entries.
            List<String> globalPhotos =
                    Util.replaceImagePathToTextAndReturFirstImagePath(item.content);
            // An empty image path hides the cover view.
            if (Tools.isEmpty(globalPhotos.get(1))) {
                holder.ivCover.setVisibility(View.GONE);
            } else {
                holder.ivCover.setVisibility(View.VISIBLE);
                String coverUrl =  globalPhotos.get(1);
                // A path without "!" gets the size suffix appended; a path that already contains
                // "!" is loaded as is.
                if (!Tools.isEmpty(coverUrl) && !coverUrl.contains("!")) {
                    coverUrl += "!344w.jpg";
                }
                GlideApp.with(context)
                        .load(coverUrl)
                        .placeholder(R.mipmap.tag_zhanwei).error(R.mipmap.tag_zhanwei)
                        .into(holder.ivCover);
            }
            // The converted text is shown as the content.
            holder.mQaAnswerContentTV.setText(globalPhotos.get(0));
        } else { // 没有回答的时候
            holder.ivCover.setVisibility(View.GONE);
            holder.mQaAnswerContentTV.setText("");
        }

        // The avatar URL comes from the user's getAvatarStr, with the default head image while
        // loading and on error.
        GlideApp.with(context)
                .load(item.user.getAvatarStr())
                .placeholder(R.mipmap.default_icon_head).error(R.mipmap.default_icon_head)
                .into(holder.mQaUserAvatarIV);
        // The nickname and the title below are set only when non-null. Otherwise the recycled view
        // keeps its previous text.
        if (Tools.NotNull(item.user) && Tools.NotNull(item.user.nickname)) {
            holder.mQaUserNicknameTV.setText(item.user.nickname);
        }

        if (Tools.NotNull(item.title)) {
            holder.mQaTitleTV.setText(item.title);
        }

        // ident_type 1, 2 or 3 picks the badge icon. GONE removes the badge's space, unlike
        // INVISIBLE.
        if (item.user.is_ident > 0) {
            holder.mQaUserLevelIV.setVisibility(View.VISIBLE);
            if(Tools.NotNull(item.user.ident_type)){
                if (item.user.ident_type==1) {
                    holder.mQaUserLevelIV.setImageResource(R.mipmap.icon_golden);
                }else if (item.user.ident_type==2) {
                    holder.mQaUserLevelIV.setImageResource(R.mipmap.icon_blue);
                }else if (item.user.ident_type==3) {
                    holder.mQaUserLevelIV.setImageResource(R.mipmap.icon_balck);
                }
            }

        }else {
            holder.mQaUserLevelIV.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public QuestionBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getCount() {
        return data.size() ;
    }

    @Override
    public long getItemId(int position) {
        long resId;
        // The row id is the question's id turned into a long with Long.valueOf, not the list
        // position.
        resId = Long.valueOf(getItem(position).id);
        return resId;
    }
}

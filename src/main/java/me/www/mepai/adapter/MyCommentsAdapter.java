/*
 * Binds comment and mention notices to list rows and routes taps to detail screens or an inline
 * comment panel, depending on which fragment class owns the adapter. The runtime class of fragment
 * decides the right-hand image, what a tap opens, and which static fragment instance is called.
 * Each click path and the row's touch listener first ask isShowComment, which returns
 * goneLLComment from the matching fragment's shared instance. When that is false, taps do nothing
 * and touches reaching the row are consumed. Rows are recycled through a ViewHolder whose fields
 * xUtils fills from annotations.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

import me.www.mepai.R;
import me.www.mepai.activity.AnswerDetailActivity;
import me.www.mepai.activity.ClassDetailActivity;
import me.www.mepai.activity.ForumDetailActivity;
import me.www.mepai.activity.OpusDetailsActivity;
import me.www.mepai.activity.ReadingDetailActivity;
import me.www.mepai.activity.SomeoneSpaceNewActivity;
import me.www.mepai.entity.NoticeInfo;
import me.www.mepai.fragment.MyAnswerCommentsFragment;
import me.www.mepai.fragment.MyArticleCommentsFragment;
import me.www.mepai.fragment.MyEduLessonCommentsFragment;
import me.www.mepai.fragment.MyWorkCommentsFragment;
import me.www.mepai.fragment.RemindMeAnswerFragment;
import me.www.mepai.fragment.RemindMeArticleFragment;
import me.www.mepai.fragment.RemindMeLessonFragment;
import me.www.mepai.fragment.RemindMeWorksFragment;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.notification.MsgType;
import me.www.mepai.util.DateUtils;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;
import me.www.mepai.util.Util;

public class MyCommentsAdapter extends BaseAdapter {
    private static final String TAG = MyCommentsAdapter.class.getSimpleName();
    /**
     * Notices supplied by the caller; getCount, getItem and each bind read it live.
     */
    private ArrayList<NoticeInfo> list;
    /**
     * Owning fragment. Only its class is tested here; the actual calls go to each class's
     * getInstance.
     */
    private Fragment fragment;


    public MyCommentsAdapter(Fragment fragmentm, ArrayList<NoticeInfo> noticeInfos) {

        this.list = noticeInfos;
        this.fragment = fragmentm;
    }

    /**
     * 根据fragment判断是否显示评论布局或者跳转
     */
    private boolean isShowComment(Fragment fragment) {
        // Asks the static instance of the matching fragment class, not the fragment passed in.
        boolean bool;
        // Any fragment matching none of the seven classes tested here, null included since
        // instanceof fails on null, falls through to MyEduLessonCommentsFragment.
        if (fragment instanceof RemindMeWorksFragment) {
            bool = RemindMeWorksFragment.getInstance().goneLLComment();
        } else if (fragment instanceof RemindMeAnswerFragment) {
            bool = RemindMeAnswerFragment.getInstance().goneLLComment();
        } else if (fragment instanceof MyWorkCommentsFragment) {
            bool = MyWorkCommentsFragment.getInstance().goneLLComment();
        } else if (fragment instanceof MyAnswerCommentsFragment) {
            bool = MyAnswerCommentsFragment.getInstance().goneLLComment();
        } else if (fragment instanceof MyArticleCommentsFragment) {
            bool = MyArticleCommentsFragment.getInstance().goneLLComment();
        } else if (fragment instanceof RemindMeLessonFragment) {
            bool = RemindMeLessonFragment.getInstance().goneLLComment();
        } else if (fragment instanceof RemindMeArticleFragment) {
            bool = RemindMeArticleFragment.getInstance().goneLLComment();
        } else {
            bool = MyEduLessonCommentsFragment.getInstance().goneLLComment();
        }

        return bool;
    }

    @Override
    public View getView(final int position, View convert, ViewGroup parent) {
        View convertView;
        ViewHolder vh;
        // Only a null convert triggers inflation. A non-null one is assumed to carry a ViewHolder
        // tag set by this adapter.
        if (convert == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_comments, parent, false);
            // ViewUtils assigns each @ViewInject field of the holder by finding its id in the
            // inflated row.
            ViewUtils.inject(vh, convertView);
            convertView.setTag(vh);
        } else {
            convertView = convert;
            vh = (ViewHolder) convertView.getTag();
        }
        // The context is taken from parent on each bind, since the adapter stores none.
        final Context context = parent.getContext();

        final NoticeInfo info = list.get(position);
        // Captured as a final local so the click handlers below can compare it against MsgType
        // values.
        final int type = info.type;
        // 数据

        vh.time.setText(DateUtils.formatRelativeDate(info.create_time));
        vh.title.setText(info.nickname);
        // The badge appears only when is_ident is positive and ident_type is present. Values 1, 2
        // and 3 map to golden, blue and black, and any other value falls back to golden.
        // INVISIBLE, rather than GONE, keeps the badge's space in the layout.
        if (info.is_ident > 0) {
            vh.level_img.setVisibility(View.VISIBLE);
            if (Tools.NotNull(info.ident_type)) {
                switch (info.ident_type) {
                    case 1:
                        vh.level_img.setImageResource(R.mipmap.icon_golden);
                        break;
                    case 2:
                        vh.level_img.setImageResource(R.mipmap.icon_blue);
                        break;
                    case 3:
                        vh.level_img.setImageResource(R.mipmap.icon_balck);
                        break;
                    default:
                        vh.level_img.setImageResource(R.mipmap.icon_golden);
                }
            } else {
                vh.level_img.setVisibility(View.INVISIBLE);
            }
        } else {
            vh.level_img.setVisibility(View.INVISIBLE);
        }


        // The quoted original comment appears only when reply_id, reply_content and reply_nickname
        // are all non-empty. Otherwise the whole block is GONE, which also removes its click
        // target.
        if (!Tools.isEmpty(info.reply_id) && !(Tools.isEmpty(info.reply_content)) && !Tools.isEmpty(info.reply_nickname)) {
            vh.linearLayoutOriginCell.setVisibility(View.VISIBLE);
            // The anonymous listener needs a final copy of vh. The listener given to the link
            // parser forwards to the row's click, so that path runs the same checks as a row tap.
            final ViewHolder finalHolder1 = vh;
            Tools.pasreTextLinkAtTag(vh.originCommentContent, info.reply_content, context, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finalHolder1.llCommentsDetails.performClick();
                }
            });
            // Nickname followed by a colon, placed before the quoted text.
            vh.originName.setText(info.reply_nickname + ":");
        } else {
            vh.linearLayoutOriginCell.setVisibility(View.GONE);
        }

        final ViewHolder finalHolder = vh;
        // The notice's own content gets the same treatment, forwarding its listener to the row
        // click.
        Tools.pasreTextLinkAtTag(vh.content, info.content, context, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalHolder.llCommentsDetails.performClick();
            }
        });

        // The avatar path goes between the fixed host prefix and suffix, with the default head
        // icon shown if the load fails.
        GlideApp.with(parent.getContext()).load("https://images.photo-site.example" + info.avatar + "!170x170.jpg").error(R.mipmap.default_icon_head).into(vh.left_img);
        if (fragment instanceof RemindMeAnswerFragment) {
            // For answer mentions, the text set just above is replaced: image paths in the content
            // become text before conversion to a spannable. The right image is a fixed theme icon
            // instead of a cover.
            vh.content.setText(Tools.convertNormalStringToSpannableString(context, Util.replaceImagePathToText(info.content)));
            vh.right_img.setImageResource(R.mipmap.release_icon_theme);
        } else if (fragment instanceof RemindMeWorksFragment) {
            GlideApp.with(parent.getContext()).load("https://images.photo-site.example" + info.cover + "!344w.jpg").error(R.mipmap.icon_404).into(vh.right_img);
        } else if (fragment instanceof RemindMeLessonFragment) {
            GlideApp.with(parent.getContext()).load("https://images.photo-site.example" + info.cover + "!344w.jpg").error(R.mipmap.icon_404).into(vh.right_img);
        } else if (fragment instanceof MyWorkCommentsFragment) {
            GlideApp.with(parent.getContext()).load("https://images.photo-site.example" + info.cover + "!344w.jpg").error(R.mipmap.icon_404).into(vh.right_img);
        } else if (fragment instanceof MyAnswerCommentsFragment) {
            // Answer-comment lists also use the fixed icon, while their content keeps the linked
            // text.
            vh.right_img.setImageResource(R.mipmap.release_icon_theme);
        } else {
            // Every remaining fragment, including the article and edu-lesson lists, loads the
            // cover with an error placeholder.
            GlideApp.with(parent.getContext()).load("https://images.photo-site.example" + info.cover + "!344w.jpg").error(R.mipmap.icon_404).into(vh.right_img);
        }
        /**
         * 我的评论,被回复，我回复的
         */
        vh.llCommentsDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row tap: a false gate stops here. A notice with deleted equal to 1 shows a toast
                // and opens nothing.
                boolean bool = isShowComment(fragment);
                if (!bool) {
                    return;
                }
                if (info.deleted == 1) {
                    ToastUtil.showToast(context, "评论已被删除");
                    return;
                }
                if (isShowComment(fragment)) {
                    // For answer mentions, a question mention opens the forum thread for works_id.
                    // Answer and answer-comment mentions open the inline comment panel at this
                    // position, and other types do nothing.
                    if (fragment instanceof RemindMeAnswerFragment) {
                        RemindMeWorksFragment.getInstance().goneLLComment();
                        if (type == MsgType.MsgTypeQuestionAt.value()) {
                            ForumDetailActivity.startForumActivity(context, info.works_id);
                        } else if (type == MsgType.MsgTypeAnswerCommentAt.value() || type == MsgType.MsgTypeAnswerAt.value()) {
                            RemindMeAnswerFragment.getInstance().showLLComment(position);
                        }
                    } else if (fragment instanceof RemindMeWorksFragment) {
                        RemindMeWorksFragment.getInstance().showLLComment(position);
                    } else if (fragment instanceof RemindMeLessonFragment) {
                        // The lesson and article fragments pass false here, while the quoted-reply
                        // handler below passes true for the lesson fragments.
                        RemindMeLessonFragment.getInstance().showLLComment(position, false);
                    } else if (fragment instanceof MyWorkCommentsFragment) {
                        MyWorkCommentsFragment.getInstance().showLLComment(position);
                    } else if (fragment instanceof MyAnswerCommentsFragment) {
                        MyAnswerCommentsFragment.getInstance().showLLComment(position);
                    } else if (fragment instanceof MyArticleCommentsFragment) {
                        MyArticleCommentsFragment.getInstance().showLLComment(position, false);
                    } else if (fragment instanceof RemindMeArticleFragment) {
                        RemindMeArticleFragment.getInstance().showLLComment(position, false);
                    } else {
                        MyEduLessonCommentsFragment.getInstance().showLLComment(position, false);
                    }
                }
            }
        });
        /**
         * 我的评论，被回复，我回复的
         */
        vh.linearLayoutOriginCell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean bool = isShowComment(fragment);
                if (!bool) {
                    return;
                }
                if (info.deleted == 1) {
                    ToastUtil.showToast(context, "评论已被删除");
                    return;
                }
                if (isShowComment(fragment)) {
                    // Only the two lesson fragments respond to a tap on the quoted reply; in any
                    // other fragment the tap ends after the checks.
                    if (fragment instanceof RemindMeLessonFragment) {
                        RemindMeLessonFragment.getInstance().showLLComment(position, true);
                    } else if (fragment instanceof MyEduLessonCommentsFragment) {
                        MyEduLessonCommentsFragment.getInstance().showLLComment(position, true);
                    }
                }

            }
        });
        vh.left_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The avatar opens the profile screen keyed by the nickname extra, not by a user
                // id.
                boolean bool = isShowComment(fragment);
                if (bool) {
                    Intent intent = new Intent(context, SomeoneSpaceNewActivity.class);
                    intent.putExtra("nickName", info.nickname);
                    context.startActivity(intent);
                }
            }
        });
        vh.right_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the gate passes, the right image opens the content behind the notice by
                // works_id, and the owning fragment's class picks the screen.
                boolean bool = isShowComment(fragment);
                if (bool) {
                    if (fragment instanceof RemindMeAnswerFragment) {
                        RemindMeWorksFragment.getInstance().goneLLComment();
                        if (type == MsgType.MsgTypeQuestionAt.value()) {

                            ForumDetailActivity.startForumActivity(context, info.works_id);
                        } else if (type == MsgType.MsgTypeAnswerCommentAt.value() || type == MsgType.MsgTypeAnswerAt.value()) {

                            AnswerDetailActivity.startAnswerDetail(context, info.works_id);
                        }
                    } else if (fragment instanceof RemindMeWorksFragment) {
                        // Work details receive works_id as eventId inside a Bundle stored under
                        // the data extra.
                        Bundle bundle = new Bundle();
                        bundle.putString("eventId", info.works_id);
                        Intent intent = new Intent(context, OpusDetailsActivity.class);
                        intent.putExtra("data", bundle);
                        context.startActivity(intent, bundle);
                    } else if (fragment instanceof RemindMeLessonFragment) {
                        ClassDetailActivity.startClassDetail(context, info.works_id);
                    } else if (fragment instanceof MyAnswerCommentsFragment) {

                        AnswerDetailActivity.startAnswerDetail(context, info.works_id);
                    } else if (fragment instanceof MyEduLessonCommentsFragment) {
                        ClassDetailActivity.startClassDetail(context, info.works_id);
                    } else if (fragment instanceof RemindMeArticleFragment) {
                        ReadingDetailActivity.startReadingDetailActivity(context, info.works_id);
                    } else if (fragment instanceof MyArticleCommentsFragment) {
                        ReadingDetailActivity.startReadingDetailActivity(context, info.works_id);
                    } else {
                        // Fragments not named above, MyWorkCommentsFragment among them, open the
                        // work detail screen the same way.
                        Bundle bundle = new Bundle();
                        bundle.putString("eventId", info.works_id);
                        Intent intent = new Intent(context, OpusDetailsActivity.class);
                        intent.putExtra("data", bundle);
                        context.startActivity(intent, bundle);
                    }
                }
            }
        });

        // Returning true consumes touches that reach the row view itself while isShowComment is
        // false; returning false lets normal handling run. The gate is evaluated for every touch
        // event, not once per tap.
        convertView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean bool = isShowComment(fragment);
                if (bool) {
                    return false;
                } else {
                    return true;
                }
            }
        });
        return convertView;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so they are not stable across list changes.
        return position;
    }

    class ViewHolder {
        @ViewInject(R.id.item_comments_title)
        TextView title;
        @ViewInject(R.id.item_comments_time)
        TextView time;
        @ViewInject(R.id.item_comments_content)
        TextView content;
        @ViewInject(R.id.item_comments_right_img)
        SelectableRoundedImageView right_img;
        @ViewInject(R.id.item_comments_left_img)
        SelectableRoundedImageView left_img;
        @ViewInject(R.id.item_comments_left_level_img)
        ImageView level_img;
        @ViewInject(R.id.relativelayout_mycomments_cell)
        RelativeLayout llCommentsDetails;
        @ViewInject(R.id.linearlayout_origin)
        LinearLayout linearLayoutOriginCell;
        @ViewInject(R.id.textview_origin_name)
        TextView originName;
        @ViewInject(R.id.textview_origin_content)
        TextView originCommentContent;
    }
}

/*
 * Binds each comment on a class detail page into a reusable list row: nickname, linked comment
 * text, relative time, avatar with identity badge, device marker and an optional quoted reply. The
 * adapter shares its comments list with the owning ClassDetailActivity, so both see the same
 * items. Taps on the text, the row or the reply call that activity's showLLComment with the
 * comment id, position, list and a reply flag. Rows written by the current user show a delete icon
 * that, after a confirm dialog, posts a delete request; on success it removes the item locally and
 * has the activity lower its count.
 */
package me.www.mepai.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.joooonho.SelectableRoundedImageView;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

import me.www.mepai.MPApplication;
import me.www.mepai.R;
import me.www.mepai.activity.ClassDetailActivity;
import me.www.mepai.activity.SomeoneSpaceNewActivity;
import me.www.mepai.entity.ClassDetailBean;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.DateUtils;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;
import me.www.mepai.view.MPHostModelIconView;

public class CLasscommentlisterAdapter extends BaseAdapter {

  /**
   * Stored by reference from the constructor, so removals made by the delete callback are visible
   * to the activity that passed the list in.
   */
  private List<ClassDetailBean.CommentsBean.ItemsBean> comments;
  private LayoutInflater mInflater;
  private ClassDetailActivity mContext;
  //当前用户ID
  private String mInfoId = "0";

  public CLasscommentlisterAdapter(ClassDetailActivity mContext, List<ClassDetailBean.CommentsBean.ItemsBean> comments) {
    this.mContext = mContext;
    this.comments = comments;
    this.mInflater = LayoutInflater.from(mContext);
    // A null user makes the id lookup throw; the exception is dropped and mInfoId keeps "0", so a
    // row shows the delete icon only if its uid is 0.
    try {
      mInfoId = MPApplication.getInstance().getUser_2().id + "";
    } catch (Exception e) {
    }
  }


  @Override
  public int getCount() {
    // The list must be non-null, since size is read with no guard.
    return comments.size();
  }

  @Override
  public Object getItem(int position) {
    return comments.get(position);
  }

  @Override
  public long getItemId(int position) {
    // The row position doubles as the id, so ids shift after an item is removed.
    return position;
  }


  /**
   * Caches the row's child views so findViewById runs only when a new row is inflated; the holder
   * is kept in the row's tag.
   */
  class ViewHolder {
    TextView tvCommentData;
    TextView tvReplayData;
    TextView tvNickName;
    TextView getTvCommentTime;
    SelectableRoundedImageView avater;
    SelectableRoundedImageView avaterLevel;
    LinearLayout llReplay;
    LinearLayout llComment;
    //删除按钮
    ImageView ivDelete;
    MPHostModelIconView llHostModel;

  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    if (convertView == null) {
      holder = new ViewHolder();
      // Passing the parent with false gives the row the parent's layout params without attaching
      // it, which the list does itself.
      convertView = LayoutInflater.from(parent.getContext()).inflate(
          R.layout.item_class_comment, parent, false);
      holder.tvCommentData = (TextView) convertView.findViewById(R.id.tv_comment_data);
      holder.tvReplayData = (TextView) convertView.findViewById(R.id.tv_data1);

      holder.tvNickName = (TextView) convertView.findViewById(R.id.tv_nickname);
      holder.getTvCommentTime = (TextView) convertView.findViewById(R.id.tv_comment_time);
      holder.avater = (SelectableRoundedImageView) convertView.findViewById(R.id.avater);
      holder.avaterLevel = (SelectableRoundedImageView)
          convertView.findViewById(R.id.avater_level_img);
      holder.llReplay = (LinearLayout) convertView.findViewById(R.id.ll_replay);
      holder.llComment = (LinearLayout) convertView.findViewById(R.id.ll_comment_item);
      holder.ivDelete = (ImageView) convertView.findViewById(R.id.iv_delete);
      holder.llHostModel = (MPHostModelIconView) convertView.findViewById(R.id.ll_host_model);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    // Every field below is set on every bind, because a recycled row still holds the previous
    // item's values.
    holder.tvNickName.setText(comments.get(position).user.nickname);
    // The comment text gets a click handler that opens the comment input as a top-level reply
    // (flag false), the same action as tapping the whole row.
    Tools.pasreTextLinkAtTag(holder.tvCommentData, comments.get(position).content, mContext, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        //评论点击事件
        //友盟统计
        MobclickAgent.onEvent(mContext, "ClassReply");
        mContext.showLLComment(comments.get(position).id, position, comments, false);
      }
    });
    holder.getTvCommentTime.setText(DateUtils.formatRelativeDate(comments.get(position).create_time));
    //判断是否显示删除按钮
    if (mInfoId.equals(comments.get(position).uid + "") ) {
      holder.ivDelete.setVisibility(View.VISIBLE);
    } else {
      holder.ivDelete.setVisibility(View.GONE);
    }
    //显示用户的主机和机型标识
    holder.llHostModel.showHostAndModelWithUser(comments.get(position).user);
    //删除
    holder.ivDelete.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        //删除评论事件
        if (MPApplication.getInstance().getUser_2() == null) {
          Tools.resetLoginInfo(mContext);
        } else {
          AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
          builder.setTitle(null);
          builder.setMessage("确认删除吗？删了就找不回来咯！");
          builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              ClientRes res = new ClientRes();
              res.comment_id = comments.get(position).id;
              // 160024 is passed through as the request's what value; the endpoint receives only
              // the comment id in comment_id.
              PostServer.getInstance(mContext).netPost(160024, res,
                  "/v5/education/lesson/comment/del", new OnResponseListener() {
                    @Override
                    public void onStart(int what) {
                    }

                    @Override
                    public void onSucceed(int what, Response response) {

                      try {
                        String data = response.get().toString();

                        ClientReq backData = (ClientReq) GsonHelp.getJsonData(data,
                            new TypeToken<ClientReq>() {
                            }.getType());
                        // Only "100001" counts as success: the item at this row's position is
                        // removed, the list redraws, and the activity lowers its comment count.
                        // Any other code shows the server's message, and parse errors are ignored.
                        if (backData.code.equals("100001")) {
                          comments.remove(position);
                          notifyDataSetChanged();
                          mContext.deleteCommentCount();
                          ToastUtil.showToast(mContext, "删除评论成功");

                        } else {
                          ToastUtil.showToast(mContext, backData.message);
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

          builder.setNegativeButton("不删了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
          });
          builder.create().show();
        }
      }
    });
    try {
      // The avatar URL is the image host, then the user's avatar path, then a 170x170 size suffix.
      // Exceptions thrown while starting the load are ignored.
      GlideApp.with(mContext).load("https://images.photoapp.example" + comments.get(position).user.avatar + "!170x170.jpg").into(holder.avater);
    } catch (Exception e) {
    }
    // An is_ident of "0" hides the badge. Any other value shows it, and ident_type 1, 2 or 3 picks
    // the gold, blue or black icon; for other types no image is set here.
    if (comments.get(position).user.is_ident.equals("0")) {
      holder.avaterLevel.setVisibility(View.GONE);
    } else {
      holder.avaterLevel.setVisibility(View.VISIBLE);
      if (Tools.NotNull(Integer.valueOf(comments.get(position).user.ident_type))) {
        if (comments.get(position).user.ident_type == 1) {
          holder.avaterLevel.setImageResource(R.mipmap.icon_golden);
        } else if (comments.get(position).user.ident_type == 2) {
          holder.avaterLevel.setImageResource(R.mipmap.icon_blue);
        } else if (comments.get(position).user.ident_type == 3) {
          holder.avaterLevel.setImageResource(R.mipmap.icon_balck);
        }
      }
    }
    // Tapping the avatar opens that user's space page, passing their id as the uid extra.
    holder.avater.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent i = new Intent(mContext, SomeoneSpaceNewActivity.class);
        i.putExtra("uid", comments.get(position).user.id);
        mContext.startActivity(i);
      }
    });

    holder.llComment.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        MobclickAgent.onEvent(mContext, "ClassReply");
        //评论点击事件
        mContext.showLLComment(comments.get(position).id, position, comments, false);
      }
    });

    holder.llReplay.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        //回复评论点击事件
        if (!comments.get(position).reply_content.equals("该评论已被删除")) {
          mContext.showLLComment(comments.get(position).id, position, comments, true);
        }
      }
    });

    // The quoted reply is hidden when reply_id is null, reply_content fails NotNull, or reply_id
    // is "0". The null check comes first so that equals is never called on null.
    if (comments.get(position).reply_id == null ||
        !Tools.NotNull(comments.get(position).reply_content) ||
        comments.get(position).reply_id.equals("0")) {
      holder.llReplay.setVisibility(View.GONE);
    } else {
      // With a nickname the reply reads nickname, space, colon, then content, for example "Ann
      // :nice shot". Without one, only the content is shown.
      if (Tools.NotNull(comments.get(position).reply_nickname)) {
        Tools.pasreTextLinkAtTag(holder.tvReplayData,
            comments.get(position).reply_nickname + " :" +
                comments.get(position).reply_content, mContext, new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                //回复评论点击事件
                if (!comments.get(position).reply_content.equals("该评论已被删除")) {
                  mContext.showLLComment(comments.get(position).id, position, comments, true);
                }
              }
            });

      } else {
        Tools.pasreTextLinkAtTag(holder.tvReplayData,
            comments.get(position).reply_content, mContext, new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                //回复评论点击事件
                if (!comments.get(position).reply_content.equals("该评论已被删除")) {
                  mContext.showLLComment(comments.get(position).id, position, comments, true);
                }
              }
            });
      }

      holder.llReplay.setVisibility(View.VISIBLE);
    }
    return convertView;
  }

}

/*
 * Lists user entries (avatar, nickname, introduction, identity badge), each with a follow button
 * whose look follows the entry's is_followed and is_fans flags. Tapping the button posts a focus
 * request for that user. On a success code the entry's is_followed is flipped in place, and the
 * button is restyled only if the row still shows that entry. updateTextViewRightSataus does all
 * button styling from the three STAUS_ constants, and a constructor flag can hide the button.
 */
package me.www.mepai.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.joooonho.SelectableRoundedImageView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;

import me.www.mepai.R;
import me.www.mepai.component.button.ProgressAttentionTextViewButton;
import me.www.mepai.entity.FanceInfoBean;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;

public class CareItemAdapter extends BaseAdapter {
  /**
   * Used as given, not copied, and it must be non-null because getCount reads its size directly.
   */
  ArrayList<FanceInfoBean.DataBean.FanceInfo> list;
  /**
   * 是否显示关注按钮
   */
  boolean isShowAddFansBtn = true;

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
    return position;
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    // The whole bind is wrapped, so any exception is printed and the row is still returned even if
    // only partly bound.
    try {

      ViewHolder holder;
      if (convertView == null) {
        holder = new ViewHolder();
        convertView = LayoutInflater.from(parent.getContext()).inflate(
            R.layout.item_fans_care, parent, false);
        // ViewUtils fills the holder's @ViewInject fields from the inflated row.
        ViewUtils.inject(holder, convertView);
        convertView.setTag(holder);
      } else {
        holder = (ViewHolder) convertView.getTag();
      }
      if (isShowAddFansBtn) {
        holder.tvRight.setVisibility(View.VISIBLE);
      } else {
        // INVISIBLE rather than GONE keeps the button's space, so rows stay aligned whether or not
        // it is shown.
        holder.tvRight.setVisibility(View.INVISIBLE);
      }

      FanceInfoBean.DataBean.FanceInfo info = list.get(position);
      // Records which entry this row now shows. The request callback compares against it so that a
      // row recycled for another user is not restyled.
      holder.item = info;
      holder.name.setText(info.nickname);
      holder.msg.setText(info.introduce);
      // The badge starts hidden on every bind and is shown only by the ident checks below.
      holder.level_img.setVisibility(View.INVISIBLE);
      // An empty avatar path uses the default head image. Otherwise the URL is the image host plus
      // the path plus a 170x170 suffix, with the default image as placeholder and on error.
      if (Tools.NotNull(info.avatar)) {

        GlideApp.with(parent.getContext())
            .load("https://images.photoapp.example" + info.avatar+"!170x170.jpg")
            .placeholder(R.mipmap.default_icon_head)
            .error(R.mipmap.default_icon_head)
            .into(holder.img);
      } else {
        holder.img.setImageResource(R.mipmap.default_icon_head);
      }
      // 根据关注状态和粉丝状态设置按钮
      int is_followed = info.is_followed;
      // The flags map to button states. followed 0 gives 1 (follow) whatever fans is, followed 1
      // with fans 0 gives 2 (following), and 1/1 gives 3 (mutual).
      if (is_followed == 0) {
        // 未关注：显示关注
        updateTextViewRightSataus(holder.tvRight, 1, parent);
      } else if (is_followed == 1 && info.is_fans == 0) {
        // 已关注但对方不是粉丝：显示已关注
        updateTextViewRightSataus(holder.tvRight, 2, parent);
      } else {
        // 其余情况：显示互相关注
        updateTextViewRightSataus(holder.tvRight, 3, parent);
      }

      if (Tools.NotNull(info.is_ident)) {
        // is_ident is a string parsed as an int, and a non-number counts as 0. Only values above
        // 0 show the badge.
        if (parseIdent(info.is_ident) > 0) {
          holder.level_img.setVisibility(View.VISIBLE);
          // 判断类型
          if (Tools.NotNull(Integer.valueOf(info.ident_type))) {
            int lever_type = info.ident_type;
            if (lever_type == 1) {
              // 金牌身份
              holder.level_img.setImageResource(R.mipmap.icon_golden);
            } else if (lever_type == 2) {
              // 蓝牌身份
              holder.level_img.setImageResource(R.mipmap.icon_blue);
            } else if (lever_type == 3) {
              // 黑牌身份
              holder.level_img.setImageResource(R.mipmap.icon_balck);
            }
          }
        } else {
          holder.level_img.setVisibility(View.INVISIBLE);
        }
      } else {
        holder.level_img.setVisibility(View.INVISIBLE);
      }
      // The callback reaches the button and the bound entry through this holder.
      final ViewHolder viewHolder = holder;
      holder.tvRight.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // 开始关注请求
          ClientRes res = new ClientRes();
          // The entry captured here is the one bound when the tap happened, and its id is sent as
          // uid.
          res.uid = info.id;
          PostServer.getInstance(parent.getContext()).netPost(102007, res,
              "/v1/profile/focus", new OnResponseListener() {
                @Override
                public void onStart(int what) {
                }

                @Override
                public void onSucceed(int what, Response response) {
                  // The loading animation is stopped on both success and failure, before the
                  // response is parsed.
                  viewHolder.tvRight.stopLoadingAnimation();
                  try {
                    String data = response.get().toString();

                    ClientReq backData = (ClientReq) GsonHelp.getJsonData(data,
                        new TypeToken<ClientReq>() {
                        }.getType());
                    // The server's message is shown for any returned code, not only on success.
                    ToastUtil.showToast(parent.getContext(), backData.message);
                    // The new state comes from the old flags. Not followed with is_fans 1 becomes
                    // mutual (3). Not followed with is_fans 0 becomes following (2). Already
                    // followed becomes unfollowed (1). For example, 0 and 1 sets is_followed to 1
                    // and shows the mutual label.
                    if (backData.code.equals("100001")) {
                      int is_followed = info.is_followed;
                      if (is_followed == 0 && info.is_fans == 1) {
                        // 互相关注
                        info.is_followed = 1;
                        // A reference comparison: the button is restyled only when the row still
                        // shows this exact entry object, while the entry's flag is updated either
                        // way.
                        if (viewHolder.item == info) updateTextViewRightSataus(viewHolder.tvRight, 3, parent);
                      } else if (is_followed == 0 && info.is_fans == 0) {
                        // 已关注
                        info.is_followed = 1;
                        if (viewHolder.item == info) updateTextViewRightSataus(viewHolder.tvRight, 2, parent);
                      } else {
                        // 取消关注
                        info.is_followed = 0;
                        if (viewHolder.item == info) updateTextViewRightSataus(viewHolder.tvRight, 1, parent);
                      }

                    }

                  } catch (Exception e) {
                    e.printStackTrace();
                  }
                }

                @Override
                public void onFailed(int what, Response response) {
                  // A failure only stops the animation; the entry's flags and the label stay as
                  // they were.
                  viewHolder.tvRight.stopLoadingAnimation();
                }

                @Override
                public void onFinish(int what) {
                }
              });
        }
      });

    } catch (Exception e) {
      e.printStackTrace();
    }
    return convertView;
  }

  /**
   * This overload keeps the default of showing the follow button.
   */
  public CareItemAdapter(
      ArrayList<FanceInfoBean.DataBean.FanceInfo> list) {
    this.list = list;
  }

  public CareItemAdapter(
      ArrayList<FanceInfoBean.DataBean.FanceInfo> list, boolean isShowAddFansBtn) {
    this.list = list;
    this.isShowAddFansBtn = isShowAddFansBtn;
  }

  class ViewHolder {
    @ViewInject(R.id.item_fans_care_img)
    SelectableRoundedImageView img;
    @ViewInject(R.id.item_fans_care_right)
    ProgressAttentionTextViewButton tvRight;
    @ViewInject(R.id.item_fans_care_name)
    TextView name;
    @ViewInject(R.id.item_fans_care_msg)
    TextView msg;

    /**
     * 认证标识
     */
    @ViewInject(R.id.fans_level_img)
    SelectableRoundedImageView level_img;

    FanceInfoBean.DataBean.FanceInfo item;

  }

  /**
   * Button states passed to updateTextViewRightSataus: 1 follow, 2 following, 3 mutual.
   */
  private static final int STAUS_ADD = 1;
  private static final int STAUS_YET = 2;
  private static final int STAUS_EASH = 3;

  /**
   * Integer.parseInt also throws NumberFormatException for null, so null, "" and " 1" all give 0,
   * while "2" gives 2.
   */
  private int parseIdent(String s) {
    try {
      return Integer.parseInt(s);
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  /**
   * Any s other than 1 or 2 falls through to the mutual style. Each branch sets text, left
   * drawable, colour and background, so a recycled button keeps nothing from its previous state.
   */
  private void updateTextViewRightSataus(ProgressAttentionTextViewButton tvRight, int s, ViewGroup parent) {
    if (STAUS_ADD == s) {// 关注
      tvRight.setText("关 注");
      tvRight.setTextDrawableLeftResource(R.mipmap.home_icon_add);
      tvRight.setTextColor(parent.getResources().getColor(R.color.color_33));
      tvRight.setTextBackgroundResource(R.drawable.bg_follow_33);
    } else {
      if (STAUS_YET == s) {// 已关注
        tvRight.setTextDrawableLeftResource(R.mipmap.me_icon_tick);
        tvRight.setText("已关注");
        tvRight.setTextColor(parent.getResources().getColor(R.color.color_99));
        tvRight.setTextBackgroundResource(R.drawable.bg_home_recommend_nofollow);
      } else {// 互相关注

        tvRight.setTextColor(parent.getResources().getColor(R.color.color_99));
        tvRight.setTextDrawableLeftResource(R.mipmap.me_icon_mutual);
        tvRight.setText("互相关注");
        tvRight.setTextBackgroundResource(R.drawable.bg_home_recommend_nofollow);
      }
    }
  }
}

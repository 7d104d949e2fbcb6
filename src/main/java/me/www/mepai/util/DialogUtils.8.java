package me.www.mepai.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.umeng.analytics.MobclickAgent;
import me.www.mepai.R;
import me.www.mepai.entity.TagInfoBean;
import me.www.mepai.entity.TickBean;
import me.www.mepai.entity.VersionBean;
import me.www.mepai.interfaces.IDialogBtnClickListener;
import me.www.mepai.view.NoPaddingCustomTextView;

/**
 * dialog帮助类
 *
 */
public class DialogUtils {

  /**
   * Read right after popConfig in showTickDialog, so popConfig must leave the newly built dialog
   * here.
   */
  private static Dialog pop;
  /**
   * Shared by the update popup and the share popup, so opening one replaces the reference to the
   * other.
   */
  private static PopupWindow ppw;

  /**
   * Guards the update popup against being stacked. It is set only after the popup is shown and
   * cleared only by the cancel button.
   */
  private static boolean isShowUpdate;


  /**
   * 选择跳转页面的dialog
   */
  public static void showTagPushTypeDialog(final Context context, TagInfoBean bean, final IDialogBtnClickListener listener) {
    View popupWindow_view = LayoutInflater.from(context).inflate(R.layout.dialog_push, null, false);
    LinearLayout pushImg = (LinearLayout) popupWindow_view.findViewById(R.id.ll_push_img);
    LinearLayout questionImg = (LinearLayout) popupWindow_view.findViewById(R.id.ll_push_question);
    RelativeLayout tagRead = (RelativeLayout) popupWindow_view.findViewById(R.id.ll_push_read);
    LinearLayout pushVideo = (LinearLayout) popupWindow_view.findViewById(R.id.ll_push_video);
    RelativeLayout pushVlog = (RelativeLayout) popupWindow_view.findViewById(R.id.ll_push_vlog);
    ImageView btnClose = (ImageView) popupWindow_view.findViewById(R.id.imageview_btn_close);
    RelativeLayout tagEvent = (RelativeLayout) popupWindow_view.findViewById(R.id.ll_push_event);


    LinearLayout ll_web_login=(LinearLayout) popupWindow_view.findViewById(R.id.mepai_web_login);

    ll_web_login.setVisibility(View.GONE);

    ImageView iv_want=(ImageView) popupWindow_view.findViewById(R.id.iv_hot_tag);
    iv_want.setVisibility(View.VISIBLE);



    RelativeLayout ll_event_panel=(RelativeLayout)popupWindow_view.findViewById(R.id.ll_event_panel);
    ll_event_panel.setVisibility(View.GONE);

    // The event entry is shown only when master reads as a number above zero. With a null bean it
    // stays hidden.
    if (bean != null && Integer.valueOf(bean.master) > 0) {
      tagEvent.setVisibility(View.VISIBLE);
    } else {
      tagEvent.setVisibility(View.GONE);
    }


    btnClose.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          listener.onCancel();
        }
        killPop();
      }
    });
    pushImg.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        MobclickAgent.onEvent(context, "PublishPic");
        if (listener != null) {
          listener.onConfirm(0);
        }
        killPop();
      }
    });
    pushVlog.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        MobclickAgent.onEvent(context, "PublishPic");
        if (listener != null) {
          // Logs the same event as the picture entry, so code 1 is what marks the vlog choice.
          listener.onConfirm(1);
        }
        killPop();
      }
    });
    tagRead.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        MobclickAgent.onEvent(context, "TagPublishArticle");
        if (listener != null) {
          listener.onConfirm(2);
        }
        killPop();
      }
    });

    pushVideo.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        MobclickAgent.onEvent(context, "TagPublishClass");
        if (listener != null) {
          listener.onConfirm(3);
        }
        killPop();
      }
    });

    questionImg.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        MobclickAgent.onEvent(context, "TagPublishPost");
        if (listener != null) {
          listener.onConfirm(4);
        }
        killPop();
      }
    });

    tagEvent.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        MobclickAgent.onEvent(context, "TagPublishClass");
        if (listener != null) {
          // Logs the same event as the video entry, so code 5 is what marks the event choice.
          listener.onConfirm(5);
        }
        killPop();
      }
    });

    popConfig(context, popupWindow_view, R.style.dialogWindowAnim, Gravity.FILL, true);
  }

  /**
   * 票券弹框
   */
  public static void showTickDialog(final Context context, TickBean bean) {
    View popupWindow_view = LayoutInflater.from(context).inflate(R.layout.dialog_tick, null, false);

    TextView tvTitle = (TextView) popupWindow_view.findViewById(R.id.tv_title);
    TextView tvTickTpe = (TextView) popupWindow_view.findViewById(R.id.tv_tick_type);
    ImageView close = (ImageView) popupWindow_view.findViewById(R.id.iv_close);
    if (Tools.NotNull(bean) && Tools.NotNull(bean.activity)) {
      tvTitle.setText(bean.products.product_name);
    }
    if (Tools.NotNull(bean) && Tools.NotNull(bean.products)) {
      // For example, a quantity of 3 shows as "3张".
      tvTickTpe.setText(bean.products.quantity + "张");
    }
    close.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        killPop();
      }
    });
    popConfig(context, popupWindow_view, R.style.scoreDialogWindowAnim, Gravity.CENTER, true);
    // Needs pop to be set by the popConfig call above it.
    pop.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialog) {
        //这里可以做移除
      }
    });
  }

  /**
   * app更新dialog
   */
  public static void showShareAppUpdateDialog(final Activity context, VersionBean versionBean, boolean isForce, final IDialogBtnClickListener onBtnClickListener) {
    // While a previous update popup is still marked as shown, the call does nothing.
    if (isShowUpdate) {
      return;
    }

    View view = LayoutInflater.from(context).inflate(R.layout.dialog_app_update, null, false);

    NoPaddingCustomTextView tvVersion = (NoPaddingCustomTextView) view.findViewById(R.id.iv_app_update_version);
    TextView tvDesc = (TextView) view.findViewById(R.id.tv_app_update_desc);
    TextView tvBtnOK = (TextView) view.findViewById(R.id.iv_app_update_ok);
    TextView tvBtnCancel = (TextView) view.findViewById(R.id.iv_app_update_cancel);


    tvBtnCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (onBtnClickListener != null) {
          onBtnClickListener.onCancel();
        }
        DialogUtils.dismissShareDialog();

        // The flag is cleared only when ppw is not null. Otherwise later update calls stay
        // blocked.
        if (Tools.NotNull(ppw)) {
          ppw.dismiss();
          isShowUpdate = false;
        }

      }
    });
    // On a forced update the cancel button is hidden, so there is no way to close the popup
    // through its own buttons.
    if (isForce) {
      tvBtnCancel.setVisibility(View.GONE);
    } else {
      tvBtnCancel.setVisibility(View.VISIBLE);
    }
    // For example, major 2, minor 3 and revise 1 show as "2.3.1".
    tvVersion.setText(versionBean.major + "." + versionBean.minor + "." + versionBean.revise);
    tvDesc.setText(versionBean.notes);
    // Confirm neither dismisses the popup nor clears isShowUpdate. The listener decides what
    // happens next.
    tvBtnOK.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (onBtnClickListener != null) {
          onBtnClickListener.onConfirm(1);
        }
      }
    });

    ppw = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    ppw.setFocusable(true);
    ppw.setOutsideTouchable(true);

    // Anchored to the activity's decor view, so the activity's window must exist at this point.
    ppw.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    isShowUpdate = true;
  }

  /**
   * 分享dialog
   */
  public static void showShareDialog(final Activity context, String[] itemStrings, int[] itemDrawable, final AdapterView.OnItemClickListener onItemClickListener) {
    View view = LayoutInflater.from(context).inflate(R.layout.dialog_share, null, false);
    View cancel = view.findViewById(R.id.btn_dialog_share_cancel);
    cancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        DialogUtils.dismissShareDialog();
      }
    });
    GridView gvContent = (GridView) view.findViewById(R.id.gv_dialog_share_content);
    LinearLayout llTitle = (LinearLayout) view.findViewById(R.id.ll_title);

    llTitle.setVisibility(View.GONE);

    ShareDialogAdapter shareAdapter = new ShareDialogAdapter(context, itemStrings, itemDrawable);
    gvContent.setAdapter(shareAdapter);

    // Runs after setAdapter, so the grid already has its items when its height is set.
    Tools.setListViewHeightBasedOnChildren(gvContent, 5, Tools.dp2px(context, 25));

    shareAdapter.notifyDataSetChanged();

    gvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (onItemClickListener != null) {
          onItemClickListener.onItemClick(parent, view, position, id);
        }
        DialogUtils.dismissShareDialog();
      }
    });
    ppw = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    ppw.setFocusable(true);
    ppw.setOutsideTouchable(true);
    ppw.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
  }
}

package me.www.mepai.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.joooonho.SelectableRoundedImageView;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import java.util.ArrayList;
import java.util.List;
import me.www.mepai.R;
import me.www.mepai.adapter.DeriveAdapter;
import me.www.mepai.entity.Event;
import me.www.mepai.entity.TagInfoBean;
import me.www.mepai.interfaces.IDialogBtnClickListener;
import me.www.mepai.interfaces.OnItemClickListener;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.view.TagShareBigPicItem;

/**
 * Builds the share popups. The popup, the capture task and the loop counters are single static
 * fields, so opening another share dialog replaces the state of the previous one.
 */
public class DialogUtils {
    public static Bitmap bitmap;
    public static DeriveAdapter deriveAdapter;
    public static String filePath;
    private static int shareFooterCount;
    private static int shareFooterCountMax;
    private static boolean loopStatus;
    private static SavePiiicTask sptShareTask;
    private static ImageView ivThumbnailLeft;
    private static ProgressBar pbLoad;
    private static PopupWindow ppw;

    /**
     * Shows the work share popup. Any exception thrown while building it is swallowed by the catch
     * at the end, and no popup is shown. Examples include a null field in data or a non-numeric
     * is_ident.
     */
    public static void showWorkShareDialog(final Activity activity, final Event data, String[] str1, int[] img, final OnItemClickListener onItemClickListener) {
        try {

            View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_share, null, false);

            // Reset the static loop state left by a previous dialog; the draw listener below reads
            // both values.
            loopStatus = true;
            shareFooterCount = 0;

            final NestedScrollView largePanelRef = contentView.findViewById(R.id.ll_large_save);//详情页长图Layout
            final RecyclerView rcDerive = contentView.findViewById(R.id.rc_derive);//"衍生"图片
            ImageView ivPlayMark = contentView.findViewById(R.id.iv_play_icon);
            SelectableRoundedImageView headerImg = contentView.findViewById(R.id.header_img);
            SelectableRoundedImageView levelImg = contentView.findViewById(R.id.level_img);
            TextView nicknameTv = contentView.findViewById(R.id.tv_nickname);
            final ImageView iv_url = contentView.findViewById(R.id.iv_url);//二维码
            TextView tv_titile = contentView.findViewById(R.id.tv_title);
            final TextView tv_down_look = contentView.findViewById(R.id.tv_down_look);
            ImageView iv_title_left = contentView.findViewById(R.id.iv_title_left);
            final ImageView iv_share_btn_cancel = contentView.findViewById(R.id.btn_dialog_share_cancel);
            final LinearLayout ll_button = contentView.findViewById(R.id.ll_button);
            final RadioButton rb_left = contentView.findViewById(R.id.rb_select_left);
            final RadioButton rb_right = contentView.findViewById(R.id.rb_select_right);

            // When the long image is open, the first close tap only hides it through the panel's
            // own click listener; a second tap dismisses the popup.
            iv_share_btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (largePanelRef.getVisibility() == View.VISIBLE) {
                        largePanelRef.performClick();
                    } else {
                        DialogUtils.dismissShareDialog();
                    }
                }
            });

            // Tapping the background panel behaves exactly like the close button, including
            // closing the long image first.
            contentView.findViewById(R.id.personal_share_panel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    iv_share_btn_cancel.performClick();
                }
            });

            RelativeLayout rlLeft = contentView.findViewById(R.id.rl_left);
            ivThumbnailLeft = contentView.findViewById(R.id.iv_left);
            pbLoad = contentView.findViewById(R.id.progress);

            // Left is the default choice. The two buttons are kept mutually exclusive by hand in
            // the listeners below, and only rb_right.isChecked() is passed on when sharing.
            rb_left.setChecked(true);
            rlLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rb_right.setChecked(false);
                    rb_left.setChecked(true);
                }
            });
            RelativeLayout rlRight = contentView.findViewById(R.id.rl_right);
            ImageView ivRight = contentView.findViewById(R.id.iv_right);
            TextView tvRight = contentView.findViewById(R.id.tv_right);
            rlRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rb_left.setChecked(false);
                    rb_right.setChecked(true);
                }
            });
            rb_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rb_right.setChecked(false);
                }
            });
            rb_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rb_left.setChecked(false);
                }
            });
            if (Tools.NotNull(data.title)) {
                tv_titile.setVisibility(View.VISIBLE);
                iv_title_left.setVisibility(View.VISIBLE);
                tv_titile.setText(data.title);
            } else {
                tv_titile.setVisibility(View.INVISIBLE);
                iv_title_left.setVisibility(View.INVISIBLE);
            }
            if (Tools.NotNull(data.user.avatar)) {
                GlideApp.with(activity).load("https://img.sharecdn.example" + data.user.avatar + "!170x170.jpg").placeholder(R.mipmap.default_icon_head).error(R.mipmap.default_icon_head).diskCacheStrategy(DiskCacheStrategy.ALL).into(headerImg);
            } else {
                GlideApp.with(activity).load(R.mipmap.default_icon_head).diskCacheStrategy(DiskCacheStrategy.ALL).into(headerImg);
            }
            // is_ident is parsed as an integer, and a value above 0 shows the badge. An ident_type
            // other than 1 to 3 leaves the badge visible with the layout's own image.
            if (Tools.NotNull(data.user.is_ident)) {
                if (Integer.valueOf(data.user.is_ident) > 0) {
                    levelImg.setVisibility(View.VISIBLE);
                    if (Tools.NotNull(data.user.ident_type)) {
                        switch (data.user.ident_type) {
                            case 1:
                                levelImg.setImageResource(R.mipmap.icon_golden);
                                break;
                            case 2:
                                levelImg.setImageResource(R.mipmap.icon_blue);
                                break;
                            case 3:
                                levelImg.setImageResource(R.mipmap.icon_balck);
                                break;
                            default:
                                break;
                        }
                    }

                } else {
                    levelImg.setVisibility(View.INVISIBLE);
                }
            } else {
                levelImg.setVisibility(View.INVISIBLE);
            }

            nicknameTv.setText(data.user.nickname);
            // QR code of the share link, generated at 100 by 100 pixels.
            Bitmap qrCodeBitmap = CodeUtils.createImage(data.shared.other.url, 100, 100, null);
            iv_url.setImageDrawable(new BitmapDrawable(contentView.getContext().getResources(), qrCodeBitmap));
            GlideApp.with(activity).load("https://img.sharecdn.example" + data.shared.other.icon + "!344w.jpg").placeholder(R.mipmap.default_icon_head_sq).error(R.mipmap.default_icon_head_sq).into(ivRight);
            tvRight.setText(data.shared.other.title);
            // For source type "1", the details list is replaced with a single entry built from the
            // cover. The long image then holds only the cover and the play mark is shown. This
            // overwrites data.details on the caller's object.
            if (data.source_type.equals("1")) {
                ivPlayMark.setVisibility(View.VISIBLE);
                List<Event.DetailsBean> list = new ArrayList<>();
                Event.DetailsBean detailBean = new Event.DetailsBean();
                detailBean.src = data.cover;
                detailBean.h = data.h;
                detailBean.w = data.w;
                list.add(detailBean);
                data.details = list;
            } else {
                ivPlayMark.setVisibility(View.GONE);
            }

            final List<Event.DetailsBean> details;
            // At most five detail images go into the long image. subList is a view backed by
            // data.details, not a copy. With 8 details, 5 are shown, and tv_down_look appears when
            // the long image is opened.
            if (data.details.size() >= 5) {
                details = data.details.subList(0, 5);
            } else {
                details = data.details;
            }
            StringBuilder sb = new StringBuilder();
            sb.append("showWorkShareDialog: ").append(details.size());
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(activity);
            mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rcDerive.setLayoutManager(mLinearLayoutManager);
            if (Tools.NotNull(data) && Tools.NotNull(details)) {
                // Upper bound for the capture loop's count. If hideShareLoading() is true it is 3.
                // Otherwise it is 6 for up to four images and 8 for five.
                if (hideShareLoading()) {
                    shareFooterCountMax = 3;
                } else {
                    if (details.size() <= 4) {
                        shareFooterCountMax = 6;
                    } else {
                        shareFooterCountMax = 8;
                    }
                }
                rcDerive.setAdapter(deriveAdapter = new DeriveAdapter(details, activity));
                deriveAdapter.setOnFirstLoadItemListener(new DeriveAdapter.OnFirstLoadItemListener() {
                    @Override
                    public void itemOnLoadFirst() {
                        // The update is skipped while the list is scrolling or computing layout,
                        // since RecyclerView rejects adapter changes made during a layout pass.
                        if (rcDerive.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !rcDerive.isComputingLayout()) {
                            deriveAdapter.updateItemData();
                        }

                    }
                });

                // Repeated capture loop. On each draw, once the previous task has finished, a new
                // SavePiiicTask is started with the next count. With four images the max is 6, so
                // tasks run with counts 1 to 7, and the listener removes itself right after
                // starting the seventh. When hideShareLoading() returns true, the listener is
                // never removed here. It only stops doing work once loopStatus is cleared by a
                // share click.
                final ViewTreeObserver.OnDrawListener onDrawListener = new ViewTreeObserver.OnDrawListener() {
                    @Override
                    public void onDraw() {
                        if (!loopStatus) return;
                        if (sptShareTask == null || sptShareTask.getStatus() == AsyncTask.Status.FINISHED) {
                            // The previous task has already finished at this point; this only
                            // drops the reference so the new one can be stored.
                            stopShareTask();
                            shareFooterCount++;
                            sptShareTask = new SavePiiicTask(activity, (data.id + "_" + data.user.id), largePanelRef);
                            sptShareTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, shareFooterCount);
                            if (shareFooterCount > shareFooterCountMax && !hideShareLoading()) {
                                loopStatus = false;
                                largePanelRef.getViewTreeObserver().removeOnDrawListener(this);
                            }
                        }
                    }
                };
                deriveAdapter.setOnLoadListener(new DeriveAdapter.OnLoadListener() {
                    @Override
                    public void getNum(int num) {
                        // The draw listener is attached only once the count reported by the
                        // adapter equals the number of detail images, so capturing does not start
                        // before that point.
                        if (num == details.size()) {
                            largePanelRef.getViewTreeObserver().addOnDrawListener(onDrawListener);
                        }
                    }

                    @Override
                    public void itemOnClick() {
                        // Tapping an item while the long image is open closes the long image the
                        // same way as the close button.
                        if (largePanelRef.getVisibility() == View.VISIBLE) {
                            largePanelRef.performClick();
                        }
                    }
                });

            }
            ivThumbnailLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    ll_button.setVisibility(View.INVISIBLE);
                    if (details.size() > 2) {
                        iv_share_btn_cancel.setImageResource(R.mipmap.share_icon_close);
                    } else {
                        iv_share_btn_cancel.setImageResource(R.mipmap.share_icon_close_white);
                    }
                    // Scroll to the top before showing, so the long image always opens at its
                    // start.
                    largePanelRef.fullScroll(View.FOCUS_UP);
                    largePanelRef.setVisibility(View.VISIBLE);
                    // Checks the full list, not the capped one, so the hint shows only when some
                    // images were left out of the long image.
                    if (Tools.NotNull(data.details) && data.details.size() > 5) {
                        tv_down_look.setVisibility(View.VISIBLE);
                    } else {
                        tv_down_look.setVisibility(View.GONE);
                    }
                }
            });

            largePanelRef.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ll_button.setVisibility(View.VISIBLE);
                    iv_share_btn_cancel.setImageResource(R.mipmap.share_icon_close_white);
                    largePanelRef.setVisibility(View.INVISIBLE);
                    tv_down_look.setVisibility(View.INVISIBLE);
                }
            });
            GridView gvContent = contentView.findViewById(R.id.gv_dialog_share_content);
            ShareDialogAdapter adapter = new ShareDialogAdapter(activity, str1, img);
            gvContent.setAdapter(adapter);
            int columnWidth = Tools.dp2px(activity, 25);
            Tools.setListViewHeightBasedOnChildren(gvContent, 5, columnWidth);
            adapter.notifyDataSetChanged();
            // Sharing stops the capture loop first. filePath is the static field and is passed as
            // it stands, which is null if nothing has stored a path yet.
            gvContent.setOnItemClickListener((adapterView, view, position, id) -> {
                loopStatus = false;
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(adapterView, view, position, id, rb_right.isChecked(), filePath);
                }
                dismissShareDialog();
            });

            ppw = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ppw.setFocusable(true);
            ppw.setOutsideTouchable(true);
            ppw.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        } catch (Exception e) {
        }
    }

    /**
     * Shows the tag share popup. The long image is filled by TagShareBigPicItem, which is handed
     * this popup's thumbnail and progress views. These are locals and leave the static fields of
     * the same names untouched.
     */
    public static void showtagShare(Activity activity, String[] str1, int[] img, TagInfoBean tagdata, final OnItemClickListener onItemClickListener) {
        try {
            View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_tag_share, null, false);
            TagShareBigPicItem largePanelRef = contentView.findViewById(R.id.personal_share_large_image);//详情页长图Layout
            largePanelRef.setGravity(13);
            RelativeLayout rlOpertaion = contentView.findViewById(R.id.personal_share_panel);
            ImageView iv_share_btn_cancel = contentView.findViewById(R.id.btn_dialog_share_cancel);
            iv_share_btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogUtils.dismissShareDialog();
                }
            });
            final RadioButton rb_left = contentView.findViewById(R.id.rb_select_left);
            final RadioButton rb_right = contentView.findViewById(R.id.rb_select_right);
            RelativeLayout rlLeft = contentView.findViewById(R.id.rl_left);
            ImageView ivThumbnailLeft = contentView.findViewById(R.id.iv_left);
            ProgressBar pbLoad = contentView.findViewById(R.id.progress);
            RelativeLayout rlRight = contentView.findViewById(R.id.rl_right);
            ImageView ivRight = contentView.findViewById(R.id.iv_right);
            TextView tvRight = contentView.findViewById(R.id.tv_right);
            largePanelRef.thumbImageView = ivThumbnailLeft;
            largePanelRef.pbView = pbLoad;
            largePanelRef.fillData(tagdata);
            rb_left.setChecked(true);
            rlLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rb_right.setChecked(false);
                    rb_left.setChecked(true);
                }
            });
            rlRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rb_left.setChecked(false);
                    rb_right.setChecked(true);
                }
            });
            rb_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rb_right.setChecked(false);
                }
            });
            rb_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rb_left.setChecked(false);
                }
            });

            GlideApp.with(activity).load("https://img.sharecdn.example" + tagdata.tag.cover + "!720w.jpg").placeholder(R.mipmap.tag_zhanwei).error(R.mipmap.tag_zhanwei).into(ivRight);
            tvRight.setText(tagdata.tag.text);
            ivThumbnailLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rlOpertaion.setVisibility(View.INVISIBLE);
                    largePanelRef.setVisibility(View.VISIBLE);
                }
            });
            largePanelRef.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rlOpertaion.setVisibility(View.VISIBLE);
                    largePanelRef.setVisibility(View.INVISIBLE);
                }
            });
            GridView gvContent = contentView.findViewById(R.id.gv_dialog_share_content);
            ShareDialogAdapter adapter = new ShareDialogAdapter(activity, str1, img);
            gvContent.setAdapter(adapter);
            int columnWidth = Tools.dp2px(activity, 15);
            Tools.setListViewHeightBasedOnChildren(gvContent, 5, columnWidth);
            adapter.notifyDataSetChanged();
            // Sharing waits for the panel's file path. Until it is set, the user gets a toast and
            // the popup stays open. With no listener, a tap does nothing.
            gvContent.setOnItemClickListener((adapterView, view, position, id) -> {
                if (onItemClickListener != null) {
                    if (Tools.NotNull(largePanelRef.filePath)) {
                        onItemClickListener.onItemClick(adapterView, view, position, id, rb_right.isChecked(), largePanelRef.filePath);
                        dismissShareDialog();
                    } else {
                        ToastUtil.showToast(activity, "图片生成中，请稍后");
                    }
                }
            });

            ppw = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ppw.setFocusable(true);
            ppw.setOutsideTouchable(true);
            ppw.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    /**
     * Cancels the current capture task, allowing interruption, and clears the reference so the
     * draw loop sees null and may start a fresh one.
     */
    private static void stopShareTask() {
        if (sptShareTask != null) {
            if (!sptShareTask.isCancelled()) {
                sptShareTask.cancel(true);
            }
            sptShareTask = null;
        }
    }

    /**
     * Two-button confirm dialog. Both buttons call the listener, if one is given, and then close
     * the popup through killPop(); confirm always passes 0.
     */
    public static void showDialogWithBtnTwo(Context context, String title, String content, String leftBtnText, String rightBtnText, final IDialogBtnClickListener dialogBtnClickListener) {
        ViewHolder holder = new ViewHolder();
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_with_two_btn_and_title, null, false);
        holder.title = contentView.findViewById(R.id.dialog_title_tv);
        holder.content = contentView.findViewById(R.id.dialog_content_tv);
        holder.title.setText(title);
        holder.content.setText(content);
        holder.leftBtn = contentView.findViewById(R.id.dialog_cancel_tv);
        // Each button keeps the layout's default text unless Tools.NotNull accepts the given text.
        if (Tools.NotNull(leftBtnText)) {
            holder.leftBtn.setText(leftBtnText);
        }
        holder.rightBtn = contentView.findViewById(R.id.dialog_confirm_tv);
        if (Tools.NotNull(rightBtnText)) {
            holder.rightBtn.setText(rightBtnText);
        }
        holder.leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogBtnClickListener != null) {
                    dialogBtnClickListener.onCancel();
                }
                killPop();
            }
        });
        holder.rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogBtnClickListener != null) {
                    dialogBtnClickListener.onConfirm(0);
                }
                killPop();
            }
        });
        popConfig(context, contentView, 0, Gravity.CENTER, true);

    }


    /**
     * Only title, content, leftBtn and rightBtn are used in this file.
     */
    static class ViewHolder {
        TextView title;
        TextView content;
        TextView btnRandom;
        TextView leftBtn;
        TextView rightBtn;
        TextView tvNickName;
        ImageView btnInput;
        EditText etRewardInputMoney;
        View line;
        SelectableRoundedImageView ivHeader;
    }
}

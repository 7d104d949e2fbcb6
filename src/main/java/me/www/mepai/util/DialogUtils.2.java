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
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.gson.reflect.TypeToken;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import me.www.mepai.R;
import me.www.mepai.adapter.CityListAdapter;
import me.www.mepai.entity.CityBean;
import me.www.mepai.entity.ClassDetailBean;
import me.www.mepai.interfaces.OnCityItemClickListener;
import me.www.mepai.interfaces.OnItemClickListener;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.view.LessonShareItem;

/**
 * Dialog state is kept in static fields shared by all dialogs here. Showing a new dialog replaces
 * the references left by the previous one.
 */
public class DialogUtils {

    /**
     * Province and city picks of the city dialog. Both are reset each time the dialog opens.
     */
    private static CityBean provinceBean;

    private static CityBean cityBean;

    public static String filePath;

    private static boolean is_zhuida;

    private static ImageView ivThumbnailLeft;

    private static boolean loopStatus;

    private static ProgressBar pbLoad;

    private static Dialog pop;

    private static PopupWindow ppw;

    private static int shareFooterCountMax;

    private static AnswerSharedViewHolder vhr;

    /**
     * Holds the rows of the answer share layout. It is recreated on every showAnswerDialog call
     * and kept in the static vhr.
     */
    static class AnswerSharedViewHolder {
        TextView mCouponClosedIV;
        LinearLayout qq;
        LinearLayout qqspace;
        LinearLayout report;
        LinearLayout weibo;
        LinearLayout weixin;
        LinearLayout weixinSpace;
        LinearLayout zhuijia;
    }

    /**
     * Every share row gets the same listener, so the caller tells the rows apart by view id. The
     * follow-up row is shown only when is_zhuida is set.
     */
    public static void showAnswerDialog(final Context ac, String anaswerid, String content, View.OnClickListener onClickListener) {
        vhr = new AnswerSharedViewHolder();
        View view = LayoutInflater.from(ac).inflate(R.layout.dialog_answer_share, null, false);
        vhr.weibo = (LinearLayout) view.findViewById(R.id.ll_weibo);
        vhr.weixin = (LinearLayout) view.findViewById(R.id.ll_weixin);
        vhr.weixinSpace = (LinearLayout) view.findViewById(R.id.ll_weixin_space);
        vhr.qq = (LinearLayout) view.findViewById(R.id.ll_qq);
        vhr.qqspace = (LinearLayout) view.findViewById(R.id.ll_qq_space);
        vhr.zhuijia = (LinearLayout) view.findViewById(R.id.ll_zhuijia);
        vhr.report = (LinearLayout) view.findViewById(R.id.ll_report);
        vhr.mCouponClosedIV = (TextView) view.findViewById(R.id.btn_dialog_coupon_shared_close);

        vhr.mCouponClosedIV = (TextView) view.findViewById(R.id.btn_dialog_coupon_shared_close);

        if (is_zhuida) {
            vhr.zhuijia.setVisibility(View.VISIBLE);
        } else {
            vhr.zhuijia.setVisibility(View.GONE);
        }
        vhr.weibo.setOnClickListener(onClickListener);
        vhr.weixin.setOnClickListener(onClickListener);
        vhr.weixinSpace.setOnClickListener(onClickListener);
        vhr.qq.setOnClickListener(onClickListener);
        vhr.qqspace.setOnClickListener(onClickListener);
        vhr.zhuijia.setOnClickListener(onClickListener);
        vhr.report.setOnClickListener(onClickListener);

        vhr.mCouponClosedIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                killPop();
            }
        });
        popConfig(ac, view, R.style.dialogWindowAnim, Gravity.FILL, true);
    }

    public static void showCityDialog(final Activity ac, final OnCityItemClickListener onCityItemClickListener) {
        View view = LayoutInflater.from(ac).inflate(R.layout.dialog_city_selected, null, false);
        // The selection is held in static fields, so it is cleared here. Otherwise a pick from an
        // earlier dialog would carry over and satisfy the check on confirm.
        provinceBean = null;
        cityBean = null;
        TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismissShareDialog();
            }
        });
        TextView selected = (TextView) view.findViewById(R.id.tv_selected);
        selected.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both a province and a city must be picked before confirming. The "不限" entries
                // count as valid picks.
                if (provinceBean == null || cityBean == null) {
                    ToastUtil.showToast(ac, "请选择省份和城市");
                    return;
                }
                if (onCityItemClickListener != null) {
                    onCityItemClickListener.onItemClick(provinceBean, cityBean);
                }
                dismissShareDialog();
            }
        });

        /**
         * 选择地址弹出列表填充内容
         */
        ClientRes clientRes;
        ListView lv_province = (ListView) view.findViewById(R.id.lv_province);

        final ProgressBar pb_province = (ProgressBar) view.findViewById(R.id.pb_province);

        final List<CityBean> provinceBeans = new ArrayList<>();

        final CityListAdapter provinceAdapter = new CityListAdapter(ac, provinceBeans, false);

        lv_province.setAdapter(provinceAdapter);
        clientRes = new ClientRes();
        PostServer.getInstance(ac).netGet(160001, clientRes, "/v5/city", new OnResponseListener() {

            @Override
            public void onStart(int i) {
                pb_province.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSucceed(int i, Response response) {
                pb_province.setVisibility(View.GONE);
                try {
                    ClientReq clientReq = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                    }.getType());
                    // The body is parsed twice. The first pass reads only the status code. The
                    // second pass uses the generic type, so data comes back as List<CityBean> and
                    // not as raw maps. Only code "100001" counts as success.
                    if (clientReq.code.equals("100001")) {
                        clientReq = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq<List<CityBean>>>() {
                        }.getType());
                        // An empty province list leaves provinceBeans as it was and shows no
                        // toast. A non-empty list gets the "不限" entry with id "0" prepended at
                        // index 0.
                        if (((List) clientReq.data).size() > 0) {
                            CityBean unlimitedCity = new CityBean();
                            unlimitedCity.name = "不限";
                            unlimitedCity.id = "0";
                            ((List) clientReq.data).add(0, unlimitedCity);
                            provinceBeans.clear();
                            provinceBeans.addAll((Collection) clientReq.data);
                        }
                        provinceAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showToast(ac, "获取城市列表失败");
                    }

                } catch (Exception e) {
                }
            }

            @Override
            public void onFailed(int i, Response response) {
                pb_province.setVisibility(View.GONE);
            }

            @Override
            public void onFinish(int i) {
                pb_province.setVisibility(View.GONE);
            }
        });

        final ListView lv_city = (ListView) view.findViewById(R.id.lv_city);
        final ProgressBar pb_city = (ProgressBar) view.findViewById(R.id.pb_city);
        final List<CityBean> cityBeans = new ArrayList<>();
        final CityListAdapter cityAdapter = new CityListAdapter(ac, cityBeans, true);
        lv_city.setAdapter(cityAdapter);

        lv_province.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is always the prepended "不限" entry. Choosing it fills the city list
                // with a single "不限" entry locally, with no request.
                if (position == 0) {
                    provinceBean = provinceAdapter.getItem(position);
                    provinceAdapter.notifyDataSetChangedByPostion(position);
                    cityBeans.clear();
                    CityBean unlimitedCity = new CityBean();
                    unlimitedCity.name = "不限";
                    unlimitedCity.id = "0";
                    cityBeans.add(unlimitedCity);
                    cityAdapter.notifyDataSetChanged();
                } else {
                    provinceBean = provinceAdapter.getItem(position);
                    provinceAdapter.notifyDataSetChangedByPostion(position);
                    ClientRes clientRes = new ClientRes();
                    // pid narrows the same "/v5/city" request to the cities of the chosen
                    // province. Without it the province list comes back.
                    clientRes.pid = provinceBean.id;
                    PostServer.getInstance(ac).netGet(160001, clientRes, "/v5/city", new OnResponseListener() {

                        @Override
                        public void onStart(int i) {
                            pb_city.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onSucceed(int i, Response response) {
                            pb_city.setVisibility(View.GONE);
                            try {
                                ClientReq clientReq = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                                }.getType());
                                if (clientReq.code.equals("100001")) {
                                    clientReq = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq<List<CityBean>>>() {
                                    }.getType());
                                    // An empty city list shows the failure toast and keeps the
                                    // previous city entries on screen.
                                    if (((List) clientReq.data).size() <= 0) {
                                        ToastUtil.showToast(ac, "获取城市列表失败");
                                        return;
                                    }
                                    cityBeans.clear();
                                    CityBean unlimitedCity = new CityBean();
                                    unlimitedCity.name = "不限";
                                    unlimitedCity.id = "0";
                                    ((List) clientReq.data).add(0, unlimitedCity);
                                    cityBeans.addAll((Collection) clientReq.data);
                                    cityAdapter.notifyDataSetChanged();
                                } else {
                                    ToastUtil.showToast(ac, "获取城市列表失败");
                                }
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onFailed(int i, Response response) {
                            pb_city.setVisibility(View.GONE);
                        }

                        @Override
                        public void onFinish(int i) {
                            pb_city.setVisibility(View.GONE);
                        }
                    });

                }

            }
        });
        lv_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                cityBean = cityAdapter.getItem(position);
                cityAdapter.notifyDataSetChangedByPostion(position);
            }
        });

        // The popup fills the screen. Making it focusable lets back presses and outside touches
        // dismiss it.
        ppw = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置允许在外点击消失
        ppw.setFocusable(true);
        ppw.setOutsideTouchable(true);
        ppw.showAtLocation(ac.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * 展示课程分享弹窗
     */
    public static void showClassShare(final Activity activity, final ClassDetailBean lessonDetailBean, final OnItemClickListener itemSelectListener) {
        // listText and listPic are parallel arrays: index i of one must match index i of the
        // other, and the grid position passed to the listener indexes both. Adding, removing or
        // reordering an entry means changing both arrays together.
        final String[] listText = {"微信", "朋友圈", "QQ", "QQ空间", "微博", "主持人加精", "保存卡片", "复制链接"};
        final int[] listPic = {R.mipmap.share_icon_wechat, R.mipmap.share_icon_circle, R.mipmap.share_icon_qq,
                R.mipmap.share_icon_space, R.mipmap.share_icon_weibo, R.mipmap.icon_boutique, R.mipmap.me_icon_card, R.mipmap.share_icon_link};
        final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_class_share, null, false);
        final RelativeLayout llLargeSavePanel = view.findViewById(R.id.ll_large_save);
        final ImageView ivClose = view.findViewById(R.id.btn_dialog_share_cancel);
        final LinearLayout llButton = view.findViewById(R.id.ll_button);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the large preview is showing, the close button first collapses it through
                // the panel's click handler. Only a second press dismisses the popup.
                if (llLargeSavePanel.getVisibility() == View.VISIBLE) {
                    llLargeSavePanel.performClick();
                } else {
                    dismissShareDialog();
                }
            }
        });
        // Tapping the outer panel behaves exactly like the close button, including the collapse
        // step.
        view.findViewById(R.id.personal_share_panel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivClose.performClick();
            }
        });
        RelativeLayout rlLeft = view.findViewById(R.id.rl_left);
        ivThumbnailLeft = view.findViewById(R.id.iv_left);
        pbLoad = (ProgressBar) view.findViewById(R.id.progress);
        final RadioButton rbLeft = view.findViewById(R.id.rb_select_left);

        RelativeLayout rlRight = view.findViewById(R.id.rl_right);
        final ImageView ivRight = view.findViewById(R.id.iv_right);
        TextView tvRight = view.findViewById(R.id.tv_right);
        final RadioButton rbRight = view.findViewById(R.id.rb_select_right);
        final LessonShareItem teacherShareItem = new LessonShareItem(activity);
        teacherShareItem.thumbImageView = ivThumbnailLeft;
        teacherShareItem.pbView = pbLoad;
        teacherShareItem.fillData(lessonDetailBean);
        llLargeSavePanel.addView(teacherShareItem);
        // The left card is selected by default. The listener receives rbRight.isChecked(), so
        // false means the left card.
        rbLeft.setChecked(true);
        // The two radio buttons are kept mutually exclusive by hand. Each row or button click
        // unchecks the other one.
        rlLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rbRight.setChecked(false);
                rbLeft.setChecked(true);
            }
        });

        rlRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbLeft.setChecked(false);
                rbRight.setChecked(true);
            }
        });
        // Clicking a RadioButton already checks it, so only the other button needs unchecking
        // here.
        rbLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rbRight.setChecked(false);
            }
        });

        rbRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rbLeft.setChecked(false);
            }
        });
        if (Tools.NotNull(lessonDetailBean.cover)) {
            GlideApp.with(activity).load("https://images.app.example" + lessonDetailBean.cover + "!344w.jpg").
                    placeholder(R.mipmap.tag_zhanwei).error(R.mipmap.tag_zhanwei).into(ivRight);
        }
        // subject takes precedence over content. If both are empty, tvRight keeps its layout text.
        if (Tools.NotNull(lessonDetailBean.subject)) {
            tvRight.setText(lessonDetailBean.subject);
        } else if (Tools.NotNull(lessonDetailBean.content)) {
            tvRight.setText(lessonDetailBean.content);
        }
        // The footer maximum is 3 when hideShareLoading() returns true, and 5 otherwise.
        if (hideShareLoading()) {
            shareFooterCountMax = 3;
        } else {
            shareFooterCountMax = 5;
        }
        // loopStatus stays true while the class share popup is open. It is cleared when a share
        // target is picked.
        loopStatus = true;
        // Tapping the thumbnail swaps the button row for the large save preview and switches the
        // close icon. INVISIBLE keeps the row's layout space, so the popup does not resize.
        ivThumbnailLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                llButton.setVisibility(View.INVISIBLE);
                llLargeSavePanel.setVisibility(View.VISIBLE);
                ivClose.setImageResource(R.mipmap.share_icon_close);
            }
        });
        // Tapping the preview reverses the swap and restores the white close icon.
        llLargeSavePanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llButton.setVisibility(View.VISIBLE);
                llLargeSavePanel.setVisibility(View.INVISIBLE);
                ivClose.setImageResource(R.mipmap.share_icon_close_white);
            }
        });
        GridView gv_content = (GridView) view.findViewById(R.id.gv_dialog_share_content);
        BaseAdapter adapter = new ShareDialogAdapter(activity, listText, listPic);
        gv_content.setAdapter(adapter);
        // Five columns put the eight share entries into two rows. The grid height is set from its
        // children so that both rows show.
        int columnnumber = 5;
        Tools.setListViewHeightBasedOnChildren(gv_content, columnnumber, Tools.dp2px(activity, 25.0F));
        adapter.notifyDataSetChanged();
        gv_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                loopStatus = false;
                if (itemSelectListener != null) {
                    // filePath is read at click time, so it reflects whatever the share card has
                    // stored by then.
                    itemSelectListener.onItemClick(parent, view, position, id, rbRight.isChecked(), teacherShareItem.filePath);
                }
                // The popup is dismissed after the callback, so the callback can still use the
                // views passed to it.
                dismissShareDialog();
            }
        });
        // This reuses the shared ppw field, so only the most recently shown popup is reachable
        // through it.
        ppw = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置允许在外点击消失
        ppw.setFocusable(true);
        ppw.setOutsideTouchable(true);
        ppw.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    public static void showCouponHelp(final Context context, final OnSelectScoreNumberListener onSelectScoreNumberListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_coupon_helper, null, false);
        ImageView iv_coupon_help = (ImageView) view.findViewById(R.id.iv_coupon_help);
        GlideApp.with(context).load("https://images.app.example/web/www/images/key.jpg!720w.jpg").
                placeholder(R.mipmap.tag_zhanwei).error(R.mipmap.tag_zhanwei).into(iv_coupon_help);
        // Tapping the help image closes the dialog. It has no separate close button.
        iv_coupon_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                killPop();
            }
        });
        popConfig(context, view, R.style.scoreDialogWindowAnim, Gravity.CENTER, true);
        pop.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });
    }

    /**
     * Callback carrying a selected number.
     */
    public interface OnSelectScoreNumberListener {
        void onSelectScoreNumber(int number);
    }


}

/*
 * Lists users with their avatar, nickname, introduction, verification badge and a follow button.
 * getView reuses row views through the ViewHolder stored as the view tag and maps each user's
 * is_followed and is_fans flags to one of three button states. It also binds a click that posts a
 * follow request. On a success code the handler writes the new is_followed value back into the
 * shared list and repaints the button, so later rebinds show the same state.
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

import java.lang.reflect.Type;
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

public class FansItemAdapter extends BaseAdapter {

    /**
     * Button states drawn by updateTextViewRightSataus: STAUS_ADD offers to follow, STAUS_YET
     * shows a one-way follow and STAUS_EASH shows a mutual follow.
     */
    private static final int STAUS_ADD=1;
    private static final int STAUS_YET=2;
    private static final int STAUS_EASH=3;

    ArrayList<FanceInfoBean.DataBean.FanceInfo> list;
    public FansItemAdapter(ArrayList<FanceInfoBean.DataBean.FanceInfo> list){
        this.list=list;
    }

    class ViewHolder {
        boolean isFollowed=false;
        @ViewInject(R.id.item_fans_care_img)
        SelectableRoundedImageView img;

        @ViewInject(R.id.item_fans_care_name)
        TextView name;

        @ViewInject(R.id.item_fans_care_msg)
        TextView msg;

        @ViewInject(R.id.item_fans_care_right)
        ProgressAttentionTextViewButton tvRight;

        @ViewInject(R.id.fans_level_img)
        SelectableRoundedImageView level_img;
    }

    /**
     * Sets text, left icon, text color and background together, so each state fully overwrites
     * what a recycled row showed. Any type other than the first two falls through to the mutual
     * style.
     */
    private void updateTextViewRightSataus(ProgressAttentionTextViewButton tv_right, int type, ViewGroup parent){
        if(type==STAUS_ADD) {
            tv_right.setText("关 注");
            tv_right.setTextDrawableLeftResource(R.mipmap.home_icon_add);
            tv_right.setTextColor(parent.getResources().getColor(R.color.color_33));
            tv_right.setTextBackgroundResource(R.drawable.bg_follow_33);
        }else if(type==STAUS_YET){
            tv_right.setTextDrawableLeftResource(R.mipmap.me_icon_tick);
            tv_right.setText("已关注");
            tv_right.setTextColor(parent.getResources().getColor(R.color.color_99));
            tv_right.setTextBackgroundResource(R.drawable.bg_home_recommend_nofollow);
        }else{
            tv_right.setTextColor(parent.getResources().getColor(R.color.color_99));
            tv_right.setTextDrawableLeftResource(R.mipmap.me_icon_mutual);
            tv_right.setText("互相关注");
            tv_right.setTextBackgroundResource(R.drawable.bg_home_recommend_nofollow);
        }
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // Any exception while binding is printed, and the row view is returned as far as it got
        // bound, so one bad item does not stop the list from drawing.
        try {
            ViewHolder holder;
            if(convertView==null){
                holder=new ViewHolder();
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fans_care,parent, false);
                // xUtils fills the @ViewInject fields from the inflated layout; this has to run
                // before the holder's views are used.
                ViewUtils.inject(holder,convertView);
                convertView.setTag(holder);
                // The badge starts hidden on a new row; the binding below shows it only for
                // verified users.
                holder.level_img.setVisibility(View.INVISIBLE);
            }else{
                holder=(ViewHolder)convertView.getTag();
            }

            final ViewHolder h=holder;
            final FanceInfoBean.DataBean.FanceInfo info = list.get(position);
            h.name.setText(info.nickname);
            h.msg.setText(info.introduce);
            GlideApp.with(parent.getContext())
                    .load("https://images.photoshare.example"+info.avatar+"!170x170.jpg")
                    .placeholder(R.mipmap.default_icon_head)
                    .error(R.mipmap.default_icon_head)
                    .into(h.img);

            // is_followed 0 gives the follow offer whatever is_fans is. is_followed 1 with is_fans
            // 0 gives the one-way state. Every other combination, including values outside 0 and
            // 1, gives the mutual state.
            if((info.is_followed == 0 && info.is_fans == 1) || (info.is_followed == 0 && info.is_fans == 0)){
                h.isFollowed = false;
                updateTextViewRightSataus(h.tvRight,STAUS_ADD,parent);
            }else if(info.is_followed == 1 && info.is_fans == 0){
                h.isFollowed = true;
                updateTextViewRightSataus(h.tvRight,STAUS_YET,parent);
            }else{
                h.isFollowed = true;
                updateTextViewRightSataus(h.tvRight,STAUS_EASH,parent);
            }

            // is_ident is parsed as an integer, so a non-numeric value throws and is caught by the
            // outer handler. A positive value shows the badge, and ident_type 1, 2 or 3 picks its
            // image; other types leave the image the view already had.
            if (Tools.NotNull(info.is_ident)){
                if (Integer.valueOf(info.is_ident)>0){
                    h.level_img.setVisibility(View.VISIBLE);
                    if (Tools.NotNull(info.ident_type)){
                        if (info.ident_type==1){
                            h.level_img.setImageResource(R.mipmap.icon_golden);
                        } else if (info.ident_type==2){
                            h.level_img.setImageResource(R.mipmap.icon_blue);
                        }else if (info.ident_type==3){
                            h.level_img.setImageResource(R.mipmap.icon_balck);
                        }
                    }
                }else {
                    h.level_img.setVisibility(View.INVISIBLE);
                }
            }else {
                h.level_img.setVisibility(View.INVISIBLE);
            }

            h.tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //关注
                    final ClientRes res = new ClientRes();
                    // The request carries only the target user's id. The same endpoint serves both
                    // following and unfollowing, and the new state is decided from the reply and
                    // the old flags.
                    res.uid = info.id;
                    final int index = position;
                    PostServer.getInstance(parent.getContext()).netPost(102007, res, "/v1/profile/focus", new OnResponseListener() {
                        @Override
                        public void onStart(int what) {

                        }

                        @Override
                        public void onSucceed(int what, Response response) {
                            // The loading animation is stopped on both success and failure.
                            h.tvRight.stopLoadingAnimation();
                            try {
                                Type jsonType = new TypeToken<ClientReq>() {
                                }.getType();
                                ClientReq req = (ClientReq) GsonHelp.getJsonData(response.get().toString(), jsonType);
                                ToastUtil.showToast(parent.getContext(), req.message);

                                // Only this response code changes state, while the toast with the
                                // server message appears for any parsed reply. The new state comes
                                // from the flags as they were before the tap: 0/1 becomes mutual,
                                // 0/0 becomes one-way, and anything else is treated as an unfollow
                                // that resets is_followed to 0. is_fans is never changed.
                                if (req.code.equals("100001")) {
                                    if((info.is_followed == 0 && info.is_fans == 1)){
                                        list.get(index).is_followed = 1;
                                        updateTextViewRightSataus(h.tvRight,STAUS_EASH,parent);
                                    }else if( info.is_followed == 0 && info.is_fans == 0) {
                                        list.get(index).is_followed = 1;
                                        updateTextViewRightSataus(h.tvRight,STAUS_YET,parent);
                                    }else{
                                        list.get(index).is_followed = 0;
                                        updateTextViewRightSataus(h.tvRight,STAUS_ADD,parent);
                                    }
                                }
                            } catch (Exception e) {
                                // A parse error is printed and the button keeps its previous look.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailed(int what, Response response) {
                            h.tvRight.stopLoadingAnimation();
                        }

                        @Override
                        public void onFinish(int what) {

                        }
                    });
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

        return convertView;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row ids are simply the positions.
        return i;
    }
}

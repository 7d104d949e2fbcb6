/*
 * Binds a list of course instructors into rows showing avatar, verification badge, host and model
 * icons, nickname, introduction and a follow button. Tapping the avatar opens that teacher's
 * space, and tapping the button follows them. onCreateViewHolder inflates a row and Viewholder
 * looks up its views once. onBindViewHolder then fills those views from the instructors entry at
 * the same position and attaches two click listeners. A follow tap posts the instructor id to the
 * focus endpoint; on the expected response code it writes is_followed = 1 into the list and
 * redraws every row, so the next bind hides the button.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.joooonho.SelectableRoundedImageView;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.activity.SomeoneSpaceNewActivity;
import me.www.mepai.component.button.ProgressAttentionTextViewButton;
import me.www.mepai.entity.ClassDetailBean;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;
import me.www.mepai.view.MPHostModelIconView;

public class ClassDetailTeacherAdapter extends RecyclerView.Adapter {
    public Context mContext;
    /**
     * The caller's list is stored as given, not copied, so changes the caller makes to it appear
     * after the next notify call.
     */
    public List<ClassDetailBean.InstructorsBean> instructors;

    public ClassDetailTeacherAdapter(List<ClassDetailBean.InstructorsBean> instructors, Context mContext) {
        this.instructors = instructors;
        this.mContext = mContext;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final Viewholder viewholder = (Viewholder) holder;


        try {
            // Any exception thrown while starting the avatar load is swallowed, so the rest of the
            // row still binds.
            GlideApp.with(mContext).load("https://images.app.example" + instructors.get(position).avatar + "!170x170.jpg").centerCrop().into(viewholder.avater);
        } catch (Exception e) {
        }

        //认证等级
        if (instructors.get(position).is_ident.equals("0")) {
            viewholder.avaterLevel.setVisibility(View.GONE);
        } else {
            viewholder.avaterLevel.setVisibility(View.VISIBLE);
            // An is_ident other than "0" shows the badge; ident_type 1, 2 or 3 picks the gold,
            // blue or black icon, and for other values no image is set here.
            if (Tools.NotNull(instructors.get(position).ident_type)) {
                if (instructors.get(position).ident_type == 1) {
                    viewholder.avaterLevel.setImageResource(R.mipmap.icon_golden);
                } else if (instructors.get(position).ident_type == 2) {
                    viewholder.avaterLevel.setImageResource(R.mipmap.icon_blue);
                } else if (instructors.get(position).ident_type == 3) {
                    viewholder.avaterLevel.setImageResource(R.mipmap.icon_balck);
                }
            }
        }


        // Any positive is_followed hides the follow button and zero or below shows it; this check
        // is also how a successful follow takes effect once the rows are redrawn.
        if (instructors.get(position).is_followed > 0) {
            // 已关注
            viewholder.ivClassFocus.setVisibility(View.GONE);
        } else {
            // 未关注
            viewholder.ivClassFocus.setVisibility(View.VISIBLE);
        }

        //宿主和模特景icon的显示以及逻辑
        viewholder.llHostModel.showHostAndModelWithUser(instructors.get(position));

        viewholder.tvTeacherName.setText(instructors.get(position).nickname);

        // Clearing to an empty string matters because rows are recycled; without it a teacher with
        // no introduction would show the previous row's text.
        if (Tools.NotNull(instructors.get(position).introduce)) {
            viewholder.tvTeacherData.setText(instructors.get(position).introduce);
        } else {
            viewholder.tvTeacherData.setText("");
        }

        // The listener captures the position from this bind, so the request and the later list
        // update both use the instructor at that index.
        viewholder.ivClassFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext, "ClassFollowTeacher");
                ClientRes clientRes = new ClientRes();
                clientRes.uid = instructors.get(position).id;
                // Sends the instructor id as uid to the focus endpoint; the anonymous listener
                // below handles the response.
                PostServer.getInstance(mContext).netPost(102010, clientRes, "/v1/profile/focus", new OnResponseListener() {
                    @Override
                    public void onStart(int what) {
                    }

                    @Override
                    public void onSucceed(int i, final Response response) {
                        //成功
                        viewholder.ivClassFocus.stopLoadingAnimation();
                        // The body is parsed as ClientReq; only a code equal to the string checked
                        // next counts as success, and a parse error is swallowed, leaving the
                        // button shown.
                        try {
                            ClientReq clientReq = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                            }.getType());
                            if (clientReq.code.equals("100001")) {
                                ToastUtil.showToast(mContext, "关注成功");
                                instructors.get(position).is_followed = 1;
                                // Redraws every row, not just this one; the rebind reads
                                // is_followed = 1 and hides the follow button.
                                notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailed(int i, final Response response) {
                        //失败
                        viewholder.ivClassFocus.stopLoadingAnimation();
                    }

                    @Override
                    public void onFinish(int i) {
                    }
                });
            }
        });



        // Tapping the avatar logs an analytics event and opens SomeoneSpaceNewActivity with the
        // instructor id under the extra key uid.
        viewholder.avater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext, "ClassTeacher");
                Intent intent=new Intent(mContext, SomeoneSpaceNewActivity.class);
                intent.putExtra("uid",instructors.get(position).id);
                mContext.startActivity(intent);
            }
        });


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class_detail_teacher, parent, false);
        final Viewholder viewholder = new Viewholder(view);
        return viewholder;
    }

    @Override
    public int getItemCount() {
        return instructors.size();
    }

    /**
     * Caches each row's views once per inflated layout so binding does not repeat findViewById.
     */
    class Viewholder extends RecyclerView.ViewHolder {
        SelectableRoundedImageView avater;
        SelectableRoundedImageView avaterLevel;
        TextView tvTeacherName;
        TextView tvTeacherData;
        ProgressAttentionTextViewButton ivClassFocus;
        MPHostModelIconView llHostModel;

        public Viewholder(View view) {
            super(view);
            avater = (SelectableRoundedImageView) view.findViewById(R.id.avater);
            avaterLevel = (SelectableRoundedImageView) view.findViewById(R.id.avater_level_img);
            tvTeacherName = (TextView) view.findViewById(R.id.tv_teacher_name);
            tvTeacherData = (TextView) view.findViewById(R.id.tv_teacher_data);
            ivClassFocus = (ProgressAttentionTextViewButton) view.findViewById(R.id.iv_class_focus);
            llHostModel = (MPHostModelIconView) view.findViewById(R.id.ll_host_model);
        }
    }
}

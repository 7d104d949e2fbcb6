/*
 * Shows one ranking list of users, each row with rank number, nickname, avatar, answer count and a
 * follow button, and opens a user's space when the row or avatar is tapped. Following posts the
 * row's uid to "/v1/profile/focus". On the success code, the callback marks that uid as followed
 * in every list of dataAll and refreshes both this adapter and the adapter passed in. Those lists
 * therefore share follow state. The current user's id is read on each bind to hide the follow
 * button on the user's own row.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.joooonho.SelectableRoundedImageView;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

import me.www.mepai.MPApplication;
import me.www.mepai.R;
import me.www.mepai.activity.SomeoneSpaceNewActivity;
import me.www.mepai.entity.QuestionRankBean;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;

public class QuestionRankAdapter extends RecyclerView.Adapter {

    /**
     * Rows shown by this adapter; dataAll holds every ranking list whose is_followed flags are
     * updated after a follow.
     */
    private List<QuestionRankBean> data;
    private Context mContext;
    /**
     * Re-read on each bind; 0 when no user is available.
     */
    private int mId;
    private List<List<QuestionRankBean>> dataAll;
    /**
     * Second adapter that is refreshed together with this one after a successful follow.
     */
    private QuestionRankItemAdpater adapter;
    public QuestionRankAdapter(List<List<QuestionRankBean>> dataall ,Context context,List<QuestionRankBean> bean,QuestionRankItemAdpater adapter){
        mContext = context;
        data = bean;
        dataAll=dataall;
        this.adapter=adapter;

    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_rank,parent,false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ViewHolder viewHolder=(ViewHolder)holder;
        // getUser_2() can return null (the click handler below checks for that), so reading .id
        // may throw; the catch then sets mId to 0.
        try {
            mId= MPApplication.getInstance().getUser_2().id;
        }catch (Exception e){
            mId =0;
        }
        viewHolder.tvName.setText(data.get(position).user.nickname);
        // Rank is shown with a trailing dot, e.g. rank_sort 3 shows "3.".
        viewHolder.tvRankName.setText(data.get(position).rank_sort+".");
        // Both branches set visibility because rows are recycled; the check below can still hide
        // the button for the user's own row.
        if (data.get(position).is_followed==1){
            viewHolder.tvFollow.setVisibility(View.INVISIBLE);
        }else {viewHolder.tvFollow.setVisibility(View.VISIBLE);}
        // 自己不显示关注按钮
        if (data.get(position).uid.equals(mId+"")){
            viewHolder.tvFollow.setVisibility(View.INVISIBLE);
        }

        // The avatar URL is the fixed prefix plus user.avatar plus a "!170x170.jpg" suffix; the
        // default head image is shown if loading fails.
        GlideApp.with(mContext).load("https://img.example"+data.get(position).user.avatar+"!170x170.jpg")
                .error(R.mipmap.default_icon_head).into(viewHolder.avater);
        // For example, answer_count 5 shows "回帖5次".
        viewHolder.tvNum.setText("回帖"+data.get(position).answer_count+"次");
        viewHolder.tvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a logged-in user, the handler resets login info and sends no request.
                if (MPApplication.getInstance().getUser_2() == null) {
                    Tools.resetLoginInfo(mContext);
                    return;
                }
                ClientRes clientRes = new ClientRes();
                clientRes.uid= data.get(position).uid;
                // Posts a ClientRes carrying only the row's uid; the result arrives in onSucceed
                // or onFailed.
                PostServer.getInstance(mContext).netPost(
                        102010, clientRes, "/v1/profile/focus", new OnResponseListener() {
                            @Override
                            public void onStart(int what) {

                            }

                            @Override
                            public void onSucceed(int what, Response resp) {

                                try {
                                    // The response body is parsed into ClientReq; a parse error or
                                    // a null code is caught below and only printed.
                                    ClientReq clientReq = (ClientReq) GsonHelp.getJsonData(
                                            resp.get().toString(), new TypeToken<ClientReq>() {}.getType());
                                    // On code "100001" a success toast is shown and follow state
                                    // is synced. On "100002" the server message is shown and login
                                    // info is reset. Any other code only shows the message.
                                    if (clientReq.code.equals("100001")) {
                                        ToastUtil.showToast(mContext, "关注成功");
                                        ToastUtil.showToast(mContext, "关注成功");
                                        // 同步所有榜单中该用户的关注状态
                                        for(int i = 0;i<dataAll.size();i++){
                                            List<QuestionRankBean>dataItem = dataAll.get(i);
                                            for(int j=0;j<dataItem.size();j++){
                                                if (dataItem.get(j).uid.equals(data.get(position).uid)){
                                                    dataItem.get(j).is_followed=1;
                                                }
                                            }


                                        }
                                        // Both adapters are refreshed so each displayed list
                                        // reflects the changed flags.
                                        notifyDataSetChanged();
                                        adapter.notifyDataSetChanged();

                                    } else if (clientReq.code.equals("100002")) {
                                        ToastUtil.showToast(mContext, clientReq.message);
                                        Tools.resetLoginInfo(mContext);
                                    } else {
                                        ToastUtil.showToast(mContext, clientReq.message);
                                    }


                                } catch (Exception e) {
                                    e.printStackTrace();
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

        viewHolder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra "uid" comes from user.id, not from the row's uid field.
                Intent intent = new Intent(mContext, SomeoneSpaceNewActivity.class);
                intent.putExtra("uid", data.get(position).user.id);
                mContext.startActivity(intent);
            }
        });
        viewHolder.avater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SomeoneSpaceNewActivity.class);
                // The avatar opens the same screen with the same extra as a tap on the row.
                intent.putExtra("uid", data.get(position).user.id);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // data must be non-null; its size is the row count.
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        TextView tvRankName;
        TextView tvName;
        TextView tvNum;
        TextView tvFollow;
        SelectableRoundedImageView avater;
        RelativeLayout rlItem;
        public ViewHolder(View view){
            super(view);
            tvRankName = view.findViewById(R.id.item_question_rank_name);
            tvName =view.findViewById(R.id.item_question_name);
            tvNum =view.findViewById(R.id.item_question_num);
            tvFollow =view.findViewById(R.id.btn_item_question_follow);
            avater=view.findViewById(R.id.item_question_rank_avatar);
            rlItem=view.findViewById(R.id.rl_question_rank_item);
        }

    }
}

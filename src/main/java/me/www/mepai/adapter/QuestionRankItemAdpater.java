/*
 * Binds one ranking card for each entry of times, and each card shows the group at the same
 * position in dataAll. The group is sorted by its sort value, and its first three members fill
 * fixed slots, each with an avatar, a nickname, an answer count, a follow button and a tap that
 * opens the member's space. Any members after the third go to a nested QuestionRankAdapter. A
 * follow tap calls follow, which posts to the focus endpoint; on the success code it sets
 * is_followed on every bean with that uid in all groups, then refreshes this adapter and the
 * nested one. refresh hands reloading back to the owning QuestionsActivity.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.joooonho.SelectableRoundedImageView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import me.www.mepai.MPApplication;
import me.www.mepai.R;
import me.www.mepai.activity.QuestionsActivity;
import me.www.mepai.activity.SomeoneSpaceNewActivity;
import me.www.mepai.entity.QuestionRankBean;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;

public class QuestionRankItemAdpater extends RecyclerView.Adapter {
    /**
     * One list of ranked members per card, indexed by adapter position. follow changes these beans
     * in place, and the nested adapter receives the same reference.
     */
    private List<List<QuestionRankBean>> dataAll;
    /**
     * Holds the card headings by position, and its size is the item count. Entry 0 is never
     * displayed because the first card hides its heading.
     */
    private List<String> times;
    private Context mContext;
    /**
     * Holds the card bound most recently; onBindViewHolder sets it before touching any view.
     */
    private ViewHolder mViewHolder;
    private QuestionsActivity fragment;
    /**
     * Holds the nested adapter from the latest bind whose group had more than three members.
     * follow notifies it after a successful follow.
     */
    private QuestionRankAdapter mMAdapter;
    /**
     * Holds the signed-in user's id, read again on every bind and set to 0 when it cannot be read.
     * It is compared as text with each member's uid so the follow button hides on the user's own
     * entry.
     */
    private int mUiserId;


    /**
     * Orders members ascending by sort, so sorts 3, 1, 2 become 1, 2, 3 and slot one holds the
     * lowest sort value.
     */
    Comparator<QuestionRankBean> comparator = new Comparator<QuestionRankBean>() {
    @Override
    public int compare(QuestionRankBean o1, QuestionRankBean o2) {
          return o1.getSort() - (o2.getSort());
          }
    };

    /**
     * Keeps both lists by reference, so changes the caller makes show up on the next bind.
     * questionsFragment is the activity that refresh asks to reload.
     */
    public QuestionRankItemAdpater(List<List<QuestionRankBean>> dataAll, List<String> times, Context context, QuestionsActivity questionsFragment) {
        this.dataAll = dataAll;
        this.times = times;
        this.mContext = context;
        this.fragment = questionsFragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against parent with attachToRoot false, because RecyclerView attaches the item
        // view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.question_rank, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        mViewHolder = (ViewHolder) holder;
        // getUser_2 can return null, as follow checks, and reading id from null throws; the catch
        // falls back to 0, which matches a uid only if that uid is the text "0".
        try {
            mUiserId = MPApplication.getInstance().getUser_2().id;
        } catch (Exception e) {
            mUiserId = 0;
        }
        final List<QuestionRankBean> mData = dataAll.get(position);
        // Sorts the group in place inside dataAll, so the same order holds for the slot indexes
        // that follow receives and for the nested list built below.
        Collections.sort(mData, comparator);
        // Sets a fresh vertical LinearLayoutManager on each bind, which replaces the one a
        // recycled holder carried.
        mViewHolder.rcRank.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The first card shows no heading, while every other card shows the times entry at its
        // position.
        if (position == 0) {
            mViewHolder.time.setVisibility(View.GONE);
        } else {
            mViewHolder.time.setVisibility(View.VISIBLE);
            mViewHolder.time.setText(times.get(position));
        }
        // Branches on group size: one member fills slot one, two members fill slots one and two,
        // and three or more fill all three slots and may add the nested list. Unused slots are
        // INVISIBLE rather than GONE, so the layout keeps their space.
        if (mData.size() == 1) {
            mViewHolder.rlRank2.setVisibility(View.INVISIBLE);
            mViewHolder.rlRank3.setVisibility(View.INVISIBLE);
            mViewHolder.rcRank.setVisibility(View.GONE);
            // Builds the avatar URL from the image host, the member's avatar path and a size
            // suffix. The default head icon shows while the image loads and on error.
            GlideApp.with(mContext).load("https://images.app.example"+mData.get(0).user.avatar + "!170x170.jpg").placeholder(R.mipmap.default_icon_head).error(R.mipmap.default_icon_head).into(mViewHolder.rankAvater1);
            mViewHolder.rankName1.setText(mData.get(0).user.nickname);
            mViewHolder.rankNum1.setText("回帖" + mData.get(0).answer_count + "次");
            // The follow button shows only when is_followed is not 1 and the member is not the
            // signed-in user. The uid check runs second, so it overrides the first check.
            if (mData.get(0).is_followed == 1) {
                mViewHolder.btnFollow1.setVisibility(View.GONE);
            } else {
                mViewHolder.btnFollow1.setVisibility(View.VISIBLE);
            }
            if (mData.get(0).uid.equals(mUiserId + "")) {
                mViewHolder.btnFollow1.setVisibility(View.GONE);
            }
            // The listener captures the final sorted group and the slot index, so follow receives
            // both.
            mViewHolder.btnFollow1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    follow(mData.get(0).uid, 0, mData);
                }
            });
            mViewHolder.rlRank1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the member's space and passes user.id as the uid extra.
                    Intent intent = new Intent(mContext, SomeoneSpaceNewActivity.class);
                    intent.putExtra("uid", mData.get(0).user.id);
                    mContext.startActivity(intent);
                }
            });
        } else if (mData.size() == 2) {
            mViewHolder.rlRank2.setVisibility(View.VISIBLE);
            mViewHolder.rlRank3.setVisibility(View.INVISIBLE);
            // The two-user case hides the nested list here, as the one-user case does.
            mViewHolder.rcRank.setVisibility(View.GONE);
            GlideApp.with(mContext).load("https://images.app.example"+mData.get(0).user.avatar + "!170x170.jpg").placeholder(R.mipmap.default_icon_head).error(R.mipmap.default_icon_head).into(mViewHolder.rankAvater1);
            mViewHolder.rankName1.setText(mData.get(0).user.nickname);
            mViewHolder.rankNum1.setText("回帖" + mData.get(0).answer_count + "次");
            if (mData.get(0).is_followed == 1) {
                mViewHolder.btnFollow1.setVisibility(View.GONE);
            } else {
                mViewHolder.btnFollow1.setVisibility(View.VISIBLE);
            }
            if (mData.get(0).uid.equals(mUiserId + "")) {
                mViewHolder.btnFollow1.setVisibility(View.GONE);
            }
            mViewHolder.btnFollow1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    follow(mData.get(0).uid, 0, mData);
                }
            });
            mViewHolder.rlRank1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, SomeoneSpaceNewActivity.class);
                    intent.putExtra("uid", mData.get(0).user.id);
                    mContext.startActivity(intent);
                }
            });
            // Slot two repeats the slot-one steps for the member at index 1.
            GlideApp.with(mContext).load("https://images.app.example"+mData.get(1).user.avatar + "!170x170.jpg").placeholder(R.mipmap.default_icon_head).error(R.mipmap.default_icon_head).into(mViewHolder.rankAvater2);
            mViewHolder.rankName2.setText(mData.get(1).user.nickname);
            mViewHolder.rankNum2.setText("回帖" + mData.get(1).answer_count + "次");
            if (mData.get(1).is_followed == 1) {
                mViewHolder.btnFollow2.setVisibility(View.GONE);
            } else {
                mViewHolder.btnFollow2.setVisibility(View.VISIBLE);
            }
            if (mData.get(1).uid.equals(mUiserId + "")) {
                mViewHolder.btnFollow2.setVisibility(View.GONE);
            }
            mViewHolder.btnFollow2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    follow(mData.get(1).uid, 1, mData);
                }
            });
            mViewHolder.rlRank2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, SomeoneSpaceNewActivity.class);
                    intent.putExtra("uid", mData.get(1).user.id);
                    mContext.startActivity(intent);
                }
            });
        } else if (mData.size() >= 3) {
            // With three or more members, all three slots become visible; the visibility of rcRank
            // is set at the end of this branch.
            mViewHolder.rlRank2.setVisibility(View.VISIBLE);
            mViewHolder.rlRank3.setVisibility(View.VISIBLE);
            GlideApp.with(mContext).load("https://images.app.example"+mData.get(0).user.avatar + "!170x170.jpg").placeholder(R.mipmap.default_icon_head).error(R.mipmap.default_icon_head).into(mViewHolder.rankAvater1);
            mViewHolder.rankName1.setText(mData.get(0).user.nickname);
            mViewHolder.rankNum1.setText("回帖" + mData.get(0).answer_count + "次");
            if (mData.get(0).is_followed == 1) {
                mViewHolder.btnFollow1.setVisibility(View.GONE);
            } else {
                mViewHolder.btnFollow1.setVisibility(View.VISIBLE);
            }
            if (mData.get(0).uid.equals(mUiserId + "")) {
                mViewHolder.btnFollow1.setVisibility(View.GONE);
            }
            mViewHolder.btnFollow1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    follow(mData.get(0).uid, 0, mData);
                }
            });
            mViewHolder.rlRank1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, SomeoneSpaceNewActivity.class);
                    intent.putExtra("uid", mData.get(0).user.id);
                    mContext.startActivity(intent);
                }
            });
            GlideApp.with(mContext).load("https://images.app.example"+mData.get(1).user.avatar + "!170x170.jpg").placeholder(R.mipmap.default_icon_head).error(R.mipmap.default_icon_head).into(mViewHolder.rankAvater2);
            mViewHolder.rankName2.setText(mData.get(1).user.nickname);
            mViewHolder.rankNum2.setText("回帖" + mData.get(1).answer_count + "次");
            if (mData.get(1).is_followed == 1) {
                mViewHolder.btnFollow2.setVisibility(View.GONE);
            } else {
                mViewHolder.btnFollow2.setVisibility(View.VISIBLE);
            }
            if (mData.get(1).uid.equals(mUiserId + "")) {
                mViewHolder.btnFollow2.setVisibility(View.GONE);
            }
            mViewHolder.btnFollow2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    follow(mData.get(1).uid, 1, mData);
                }
            });
            mViewHolder.rlRank2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, SomeoneSpaceNewActivity.class);
                    intent.putExtra("uid", mData.get(1).user.id);
                    mContext.startActivity(intent);
                }
            });
            GlideApp.with(mContext).load("https://images.app.example"+mData.get(2).user.avatar + "!170x170.jpg").placeholder(R.mipmap.default_icon_head).error(R.mipmap.default_icon_head).into(mViewHolder.rankAvater3);
            mViewHolder.rankName3.setText(mData.get(2).user.nickname);
            mViewHolder.rankNum3.setText("回帖" + mData.get(2).answer_count + "次");
            if (mData.get(2).is_followed == 1) {
                mViewHolder.btnFollow3.setVisibility(View.GONE);
            } else {
                mViewHolder.btnFollow3.setVisibility(View.VISIBLE);
            }
            if (mData.get(2).uid.equals(mUiserId + "")) {
                mViewHolder.btnFollow3.setVisibility(View.GONE);
            }
            mViewHolder.btnFollow3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    follow(mData.get(2).uid, 2, mData);
                }
            });
            mViewHolder.rlRank3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, SomeoneSpaceNewActivity.class);
                    intent.putExtra("uid", mData.get(2).user.id);
                    mContext.startActivity(intent);
                }
            });
            // Copies the members from index 3 on into a new list for the nested adapter; a sorted
            // group of five, for example, puts indexes 3 and 4 there. With exactly three members,
            // the nested list is hidden.
            if (mData.size() > 3) {
                List<QuestionRankBean> mList = new ArrayList<>();
                for (int i = 3; i < mData.size(); i++) {
                    mList.add(mData.get(i));
                }
                // Builds a new nested adapter on each such bind and stores it in mMAdapter, which
                // replaces the one from any earlier bind. The nested adapter also receives dataAll
                // and this adapter.
                mMAdapter = new QuestionRankAdapter(dataAll,mContext, mList,this);
                mViewHolder.rcRank.setAdapter(mMAdapter);
                mViewHolder.rcRank.setVisibility(View.VISIBLE);
            } else {
                mViewHolder.rcRank.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts cards by times rather than dataAll, and onBindViewHolder reads dataAll at the
        // same position.
        return times.size();
    }

    /**
     * ViewUtils.inject in the constructor fills these fields from their ViewInject ids, so each id
     * must exist in the question_rank layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @ViewInject(R.id.rl_rank_1)
        RelativeLayout rlRank1;
        @ViewInject(R.id.question_rank_avatar_1)
        SelectableRoundedImageView rankAvater1;
        @ViewInject(R.id.item_question_name_1)
        TextView rankName1;
        @ViewInject(R.id.item_question_num_1)
        TextView rankNum1;
        @ViewInject(R.id.btn_item_question_follow_1)
        TextView btnFollow1;
        @ViewInject(R.id.rl_rank_2)
        RelativeLayout rlRank2;
        @ViewInject(R.id.question_rank_avatar_2)
        SelectableRoundedImageView rankAvater2;
        @ViewInject(R.id.item_question_name_2)
        TextView rankName2;
        @ViewInject(R.id.item_question_num_2)
        TextView rankNum2;
        @ViewInject(R.id.btn_item_question_follow_2)
        TextView btnFollow2;
        @ViewInject(R.id.tv_question_item_time)
        TextView time;
        @ViewInject(R.id.rl_rank_3)
        RelativeLayout rlRank3;
        @ViewInject(R.id.question_rank_avatar_3)
        SelectableRoundedImageView rankAvater3;
        @ViewInject(R.id.item_question_name_3)
        TextView rankName3;
        @ViewInject(R.id.item_question_num_3)
        TextView rankNum3;
        @ViewInject(R.id.btn_item_question_follow_3)
        TextView btnFollow3;
        @ViewInject(R.id.rc_question_rank)
        RecyclerView rcRank;

        public ViewHolder(View itemView) {
            super(itemView);
            ViewUtils.inject(this, itemView);
        }
    }

    /**
     * Ignores str and asks the owning QuestionsActivity to load its data again.
     */
    public void refresh(String str) {
        fragment.loadData();
    }

    private void follow(final String uid, final int i, final List<QuestionRankBean> list) {
        // Without a signed-in user it calls resetLoginInfo and sends nothing. Otherwise it posts
        // uid to the focus endpoint with request id 102010.
        if (MPApplication.getInstance().getUser_2() == null) {
            Tools.resetLoginInfo(mContext);
            return;
        }
        ClientRes clientRes = new ClientRes();
        clientRes.uid = uid;
        // Only onSucceed does any work; onStart, onFailed and onFinish are empty, so a failed
        // request shows no message.
        PostServer.getInstance(mContext).netPost(102010, clientRes, "/v1/profile/focus", new OnResponseListener() {
            @Override
            public void onStart(int what) {


            }

            @Override
            public void onSucceed(int what, Response response) {
                try {
                    Type type = new TypeToken<ClientReq>() {
                    }.getType();
                    // Parses the response body into ClientReq by its reflected type. Any parse or
                    // field-access error falls into the catch, where it is only printed.
                    ClientReq clientReq = (ClientReq) GsonHelp.getJsonData(response.get().toString(), type);
                    // Code 100001 marks the follow. Code 100002 shows the server message and calls
                    // resetLoginInfo, and any other code only shows the message.
                    if (clientReq.code.equals("100001")) {
                        ToastUtil.showToast(mContext, "关注成功");
                        // Marks every bean with this uid in every group, because one member can
                        // appear in several cards. The loop variables shadow the method's i and
                        // list.
                        for (int i = 0; i < dataAll.size(); i++) {
                            List<QuestionRankBean> list = dataAll.get(i);
                            for (int j = 0; j < list.size(); j++) {
                                if (list.get(j).uid.equals(uid)) {
                                    list.get(j).is_followed = 1;
                                }
                            }
                        }
                        // Rebinds all cards so their follow buttons hide, then refreshes the
                        // nested adapter, whose rows hold the same bean objects.
                        notifyDataSetChanged();
                        mMAdapter.notifyDataSetChanged();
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


}

/*
 * Shows an event's categories as selectable tabs, with exactly one marked by is_check and the
 * first marked at construction. For each row it decides whether the signed-in user is a judge of
 * that category or the publisher, and shows the trophy only when that holds and the event is
 * finished. Tapping an unchecked row moves the check to it. It then calls the host activity's own
 * handler for its concrete type, passing the category id and, for some hosts, the judge flag.
 * Finally every row is refreshed.
 */
package me.www.mepai.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import me.www.mepai.MPApplication;
import me.www.mepai.R;
import me.www.mepai.activity.ActivityNewWorkActivity;
import me.www.mepai.activity.EventDetailsNewActivity;
import me.www.mepai.activity.EventPrizeWorkActivity;
import me.www.mepai.activity.MyEventContributeActivity;
import me.www.mepai.entity.ActivityInfoBean;
import me.www.mepai.entity.User;
import me.www.mepai.util.Tools;

public class EventDetailTypeAdapter extends RecyclerView.Adapter {

    private final int mWidth;
    public Context mContext;
    /**
     * Held by reference and shared with the caller; is_check on its entries is the
     * single-selection state this adapter maintains.
     */
    public List<ActivityInfoBean.CategoryBean> category;
    Activity eventDetailsNewActivity;
    /**
     * Read once in the constructor. When no user is signed in it is null, and nobody counts as a
     * judge.
     */
    private User currentUser;
    private boolean event_finished = false;
    /**
     * Left null by the first constructor, so there only membership in a category's users can make
     * the user a judge.
     */
    private String publisher_uid;

    public EventDetailTypeAdapter(Activity _eventDetailsNewActivity, Context context, List<ActivityInfoBean.CategoryBean> category, boolean event_finished) {
        this.mContext = context;
        this.eventDetailsNewActivity = _eventDetailsNewActivity;
        this.category = category;
        // The list must not be empty, or get(0) throws IndexOutOfBoundsException.
        this.category.get(0).is_check = true;
        WindowManager windowManager = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        mWidth = display.getWidth();
        currentUser = MPApplication.getInstance().getUser_2();
        this.event_finished = event_finished;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_event_detail_type,
                viewGroup, false);
        return new EventDetailTypeAdapter.Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        EventDetailTypeAdapter.Viewholder viewholder = (EventDetailTypeAdapter.Viewholder) viewHolder;
        // The user is a judge when their id matches an entry in categoryBean.users (compared
        // ignoring case) and the category's user_ident parses above zero, or when their id equals
        // publisher_uid. For example, id 42 with "42" in users and user_ident "1" gives true.
        // user_ident must be numeric, or Integer.valueOf throws NumberFormatException.
        boolean is_judge = false;

        ActivityInfoBean.CategoryBean categoryBean = category.get(i);
        for (ActivityInfoBean.CategoryBean.UsersBean typeJudge : categoryBean.users) {
            //judge role，common user
            if (currentUser != null) {
                if (typeJudge.id.equalsIgnoreCase(currentUser.id + "")) {
                    if (Integer.valueOf(categoryBean.user_ident) > 0) {
                        is_judge = true;
                    }
                }
            }
        }
        //publish user
        if (currentUser != null) {
            if (Tools.NotNull(publisher_uid)) {
                if (publisher_uid.equalsIgnoreCase(currentUser.id + "")) {
                    is_judge = true;
                }
            }
        }

        // Set in both directions so a recycled row never keeps a trophy from an earlier binding.
        if (is_judge && event_finished) {
            viewholder.jiangbei.setVisibility(View.VISIBLE);
        } else {
            viewholder.jiangbei.setVisibility(View.GONE);
        }
        viewholder.tvData.setText(category.get(i).name);
        // The checked row gets bg_activity_normal and the others bg_activity_select; both use the
        // same text colour.
        if (category.get(i).is_check) {
            viewholder.rlView.setBackgroundResource(R.drawable.bg_activity_normal);
            viewholder.tvData.setTextColor(Color.parseColor("#333333"));
        } else {
            viewholder.rlView.setBackgroundResource(R.drawable.bg_activity_select);
            viewholder.tvData.setTextColor(Color.parseColor("#333333"));
        }
        viewholder.rlView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the pass where k equals the tapped position does anything, and it breaks
                // afterwards. Tapping the row that is already checked changes nothing except the
                // refresh below.
                for (int k = 0; k < category.size(); k++) {
                    if (k == i) {
                        if (!category.get(i).is_check) {
                            // For example, with three categories and 0 checked, tapping 2 leaves 0
                            // and 1 unchecked and 2 checked, and the host gets category 2's id.
                            for (int j = 0; j < category.size(); j++) {
                                if (j == i) {
                                    category.get(j).is_check = true;
                                    // The judge flag is worked out again with the bind-time rule
                                    // for the tapped category. EventDetailsNewActivity receives
                                    // the id, user_ident, that flag and the position, while
                                    // EventPrizeWorkActivity receives only the id.
                                    if (eventDetailsNewActivity instanceof EventDetailsNewActivity) {
                                        boolean is_judge = false;

                                        ActivityInfoBean.CategoryBean categoryBean = category.get(j);
                                        for (ActivityInfoBean.CategoryBean.UsersBean typeJudge : categoryBean.users) {
                                            //judge role，common user
                                            if (currentUser != null) {
                                                if (typeJudge.id.equalsIgnoreCase(currentUser.id + "")) {
                                                    if (Integer.valueOf(categoryBean.user_ident) > 0) {
                                                        is_judge = true;
                                                    }
                                                }
                                            }
                                        }
                                        //publish user
                                        if (currentUser != null) {
                                            if (Tools.NotNull(publisher_uid)) {
                                                if (publisher_uid.equalsIgnoreCase(currentUser.id + "")) {
                                                    is_judge = true;
                                                }
                                            }
                                        }
                                        ((EventDetailsNewActivity) eventDetailsNewActivity).getTypeWork(category.get(j).id, category.get(j).user_ident, is_judge, i);
                                    } else if (eventDetailsNewActivity instanceof EventPrizeWorkActivity) {
                                        ((EventPrizeWorkActivity) eventDetailsNewActivity).getPrizeWork(category.get(j).id);
                                    } else if (eventDetailsNewActivity instanceof ActivityNewWorkActivity) {
                                        // ActivityNewWorkActivity receives the id and the judge
                                        // flag, and MyEventContributeActivity only the id. Any
                                        // other host type just sees the selection move.
                                        boolean is_judge = false;

                                        ActivityInfoBean.CategoryBean categoryBean = category.get(j);
                                        for (ActivityInfoBean.CategoryBean.UsersBean typeJudge : categoryBean.users) {
                                            //judge role，common user
                                            if (currentUser != null) {
                                                if (typeJudge.id.equalsIgnoreCase(currentUser.id + "")) {
                                                    if (Integer.valueOf(categoryBean.user_ident) > 0) {
                                                        is_judge = true;
                                                    }
                                                }
                                            }
                                        }
                                        //publish user
                                        if (currentUser != null) {
                                            if (Tools.NotNull(publisher_uid)) {
                                                if (publisher_uid.equalsIgnoreCase(currentUser.id + "")) {
                                                    is_judge = true;
                                                }
                                            }
                                        }
                                        ((ActivityNewWorkActivity) eventDetailsNewActivity).changeCategory(category.get(j).id, is_judge);
                                    } else if (eventDetailsNewActivity instanceof MyEventContributeActivity) {
                                        ((MyEventContributeActivity) eventDetailsNewActivity).changeCategory(category.get(j).id);
                                    }

                                } else {
                                    category.get(j).is_check = false;
                                }
                            }
                        }
                        break;
                    }
                }
                // Rebinds every row so the old and new checked rows both redraw their backgrounds.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return category.size();
    }

    class Viewholder extends RecyclerView.ViewHolder {
        TextView tvData;
        RelativeLayout rlView;
        RelativeLayout rl;
        RelativeLayout jiangbei;

        public Viewholder(@NonNull View view) {
            super(view);
            tvData = view.findViewById(R.id.tv_data);
            rlView = view.findViewById(R.id.card_view);
            rl = view.findViewById(R.id.rl);
            jiangbei = view.findViewById(R.id.iv_jiangbei);
        }
    }

    /**
     * Unlike the first constructor, this one stores publisher_uid, so the event's publisher also
     * counts as a judge in every category.
     */
    public EventDetailTypeAdapter(Activity _eventDetailsNewActivity, Context context, List<ActivityInfoBean.CategoryBean> category, String publisher_uid, boolean event_finished) {
        this.mContext = context;
        this.eventDetailsNewActivity = _eventDetailsNewActivity;
        this.category = category;
        this.category.get(0).is_check = true;
        WindowManager windowManager = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        mWidth = display.getWidth();
        currentUser = MPApplication.getInstance().getUser_2();
        this.event_finished = event_finished;
        this.publisher_uid = publisher_uid;
    }
}

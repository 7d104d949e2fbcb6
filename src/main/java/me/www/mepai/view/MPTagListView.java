/*
 * Shows an Event's tags as a full-screen popup list, and tapping a row opens SuperTagActivity for
 * that tag. showTagList builds the view around the event, wraps it in a PopupWindow kept in a
 * static field, and shows it centred over the top activity's decor view. dissmissDialog closes
 * whatever that field holds, and both the close icon and the background call it. The nested
 * adapter reads the tags straight from the event on every count and bind.
 */
package me.www.mepai.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import me.www.mepai.MPApplication;
import me.www.mepai.R;
import me.www.mepai.activity.SuperTagActivity;
import me.www.mepai.entity.Event;
import me.www.mepai.util.Tools;

public class MPTagListView extends RelativeLayout {

    private RecyclerView tagRc ;
    private RelativeLayout bgRl ;
    /**
     * Static so that the close listeners and outside callers can dismiss the popup without an
     * instance; each showTagList call replaces it with the newest popup.
     */
    private static PopupWindow ppw ;

    private  MPTagListItemAdapter adpater ;
    private ImageView ivClose ;


    /**
     * Set only by the two-argument constructor, which is also the only constructor that attaches
     * an adapter to the list.
     */
    private Event workData;

    public MPTagListView(Context context) {
        super(context);
        init(null, 0);
    }

    /**
     * Clearing the field after dismissing makes a repeat call do nothing.
     */
    public static void dissmissDialog(){
        if(ppw!=null) {
            ppw.dismiss();
            ppw=null;
        }
    }

    /**
     * Must run before anything touches tagRc, bgRl or ivClose, since they are only assigned here;
     * the close icon dismisses through the static popup, not through this instance.
     */
    private void init(AttributeSet attrs, int defStyle) {
        inflate(getContext(),R.layout.mp_tag_list_view,this) ;
        tagRc = findViewById(R.id.rc_tag_view) ;
        bgRl = findViewById(R.id.mp_earn_bg) ;
        ivClose = findViewById(R.id.iv_close) ;
        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissDialog();
            }
        });
    }


    public static void showTagList(Context context , Event workData){
        MPTagListView form = new MPTagListView(context, workData);
        // The background click is wired here rather than in init, so only popups built by this
        // method close on a background tap.
        form.bgRl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissDialog();
            }
        });

        // MATCH_PARENT in both directions makes the popup cover the whole window, so the
        // background area can catch taps.
        ppw = new PopupWindow(form,   LinearLayout.LayoutParams.MATCH_PARENT,  LinearLayout.LayoutParams.MATCH_PARENT);
        // Focusable lets the popup take key input, so the back key can close it; with outside
        // touch enabled, taps outside close it too.
        ppw.setFocusable(true);
        // 点击外部关闭
        ppw.setOutsideTouchable(true);

        // When no top activity is known, nothing is shown, yet ppw still refers to the new popup.
        Activity appTopActivity = MPApplication.getInstance().getAppTopActivity();
        if(appTopActivity!=null){
            ppw.showAtLocation(appTopActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

    public MPTagListView(Context context, Event workData) {
        super(context);
        this.workData = workData;
        // init comes first because it assigns tagRc, which the adapter setup below needs.
        init(null, 0);
        adpater =  new MPTagListItemAdapter() ;
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        tagRc.setLayoutManager(manager);
        tagRc.setAdapter(adpater);
        adpater.notifyDataSetChanged();
    }

    public MPTagListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public MPTagListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }



    /**
     * A non-static inner class, so it can read workData and the outer view's context.
     */
    public class MPTagListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            // A null event or a null tag list gives an empty list.
            if(Tools.NotNull(workData)&& Tools.NotNull(workData.tags)){
               return workData.tags.size() ;
            }
            return 0;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if(Tools.NotNull(workData)&& Tools.NotNull(workData.tags)){
                // Skips positions beyond the current list size rather than reading past its end.
                if(workData.tags.size()>position){
                    // Marks the last row, whose divider is hidden below; with three tags, only
                    // position 2 is the end.
                    boolean isEnd = workData.tags.size() - 1 == position;

                    final Event.TagsBean tagsBean = workData.tags.get(position);
                    String tagId = tagsBean.tag_id;
                    // Falls back to id when tag_id fails Tools.NotNull, so the click still carries
                    // an identifier.
                    if (!Tools.NotNull(tagId)) {
                       tagId = tagsBean.id ;
                    }
                    ViewHolder hd = (ViewHolder) holder ;
                    if(Tools.NotNull(tagsBean.text)){
                        hd.title.setText(tagsBean.text);
                    }
                    // is_recommend is a numeric string: a value above zero, such as "1", shows the
                    // honor icon, while "0" or a value failing NotNull hides it.
                    if(Tools.NotNull(tagsBean.is_recommend)&&Integer.parseInt(tagsBean.is_recommend)>0){
                        hd.ivHonor.setVisibility(View.VISIBLE);
                    }else{
                        hd.ivHonor.setVisibility(View.GONE);
                    }
                    // Copied into a final local so the anonymous click listener can capture it.
                    final String finalTagId = tagId;
                    hd.rlContainer.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SuperTagActivity.startSuperTagActivity(getContext(), finalTagId, tagsBean.text);
                        }
                    });

                    // INVISIBLE rather than GONE keeps the divider's space in the row layout.
                    hd.ivLine.setVisibility(isEnd?View.INVISIBLE:View.VISIBLE);
                }
            }

        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // The parent is passed so the item's layout params resolve, but the view is not
            // attached, because RecyclerView adds it itself.
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.mp_tag_list_item_view, viewGroup, false);
            return new MPTagListItemAdapter.ViewHolder(inflate);
        }

        /**
         * Caches the four child lookups so that binding does not repeat findViewById.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout rlContainer  ;
            TextView title  ;
            ImageView ivHonor  ;
            ImageView ivLine  ;

            public ViewHolder(View itemView) {
                super(itemView);
                rlContainer = itemView.findViewById(R.id.rl_container) ;
                title = itemView.findViewById(R.id.tv_tag_name) ;
                ivHonor = itemView.findViewById(R.id.iv_honor) ;
                ivLine = itemView.findViewById(R.id.iv_line) ;

            }
        }
    }





}

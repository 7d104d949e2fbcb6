/*
 * Runs a RecyclerView list of events that the user can pick. Each row shows a cover, a title, a
 * recommend badge, and either a category hint or a limit item. A tap on the select button takes
 * one of three paths, chosen by how many categories the event has: an inline nested list for
 * several, a count request through dealCategorySelect for exactly one, or a direct toggle for
 * none. Selection state is written onto the WorkEventBean objects of the shared events list. Every
 * path that selects a tagged event also adds that tag to selectTagBeanList, skipping a text
 * already present and refusing once the list holds ten. Owners read results back through getEvent
 * and getTag.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.R;
import me.www.mepai.entity.TagBean;
import me.www.mepai.entity.WorkEventBean;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.DialogUtils;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;
import me.www.mepai.view.activityview.Service.MPActivityCategorySelectService;
import me.www.mepai.view.activityview.bean.MPActivityCategoryErrorBean;
import me.www.mepai.view.activityview.bean.MPActivityPostWorkCountBean;
import me.www.mepai.view.activityview.customview.MPCategoryErrorNoticePopView;
import me.www.mepai.view.activityview.customview.MPCategoryLimitedItem;

public class EventSelectAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private String mApply_protocal;
    /**
     * Replaced each time showApplyHost opens a page; the close listener reads this field only when
     * clicked, so it dismisses the dialog created by the latest call.
     */
    private DialogUtils mDialogUtils;
    /**
     * Kept as passed, not copied, so the is_select, category_id and category_name values written
     * here are visible through the caller's own list.
     */
    private List<WorkEventBean> events;
    /**
     * When false the select button is hidden and no row can change its selection; rows can still
     * open the event page.
     */
    private boolean is_show_select;
    /**
     * May start null; the first tagged selection then stores a new list in this field, so callers
     * must read it through getTag instead of holding the list they passed in.
     */
    private List<TagBean> selectTagBeanList;   //已选择标签列表
    /**
     * Set only by showEventTypeHost and dismissed from its close button and from selectType.
     */
    private DialogUtils typeDialogUtils;

    /**
     * Both values are read at tap time, not at construction: they go into workEventBeanErrorNotice
     * for single-category checks and are copied into each nested EventSelectDialogAdapter, so the
     * owner must set them before the user taps.
     */
    public boolean isVideoWork; //是否视频
    public int picNum;          //图片数量
    public EventSelectAdapter(Context mContext, List<WorkEventBean> events, boolean is_show_select, List<TagBean> selectTagBeanList) {
        this.mContext = mContext;
        this.events = events;
        this.is_show_select = is_show_select;
        this.selectTagBeanList = selectTagBeanList;
    }

    /*获得所有选中的赛事*/
    public List<WorkEventBean> getEvent() {
        // Builds a fresh list on each call, in events order, holding only beans whose is_select is
        // true; nothing selected gives an empty list, not null.
        List<WorkEventBean> workEventBeanList = new ArrayList<>();
        for (WorkEventBean event : events) {
            if (event.is_select) {
                workEventBeanList.add(event);
            }
        }
        return workEventBeanList;
    }

    /*获取选择标签列表*/
    public List<TagBean> getTag(){
        // Returns the current field, which may be a list created by a selection rather than the
        // one given to the constructor.
        return selectTagBeanList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event_select, parent, false);
        return new Viewholder(view);
    }

    /**
     * Shows an event's content page in a centered full-width dialog; the url and the configured
     * WebView are both handed to DialogUtils.popFullWidthConfig.
     */
    private void showApplyHost(String url) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.common_pop_up_dialog, null, false);
        ImageView finish = view.findViewById(R.id.finish);
        WebView webView_url = view.findViewById(R.id.web);

        WebSettings webSettings = webView_url.getSettings();
        // JavaScript is enabled and the wide viewport plus overview mode make the page scale to
        // the screen width.
        webSettings.setJavaScriptEnabled(true);                 //设置javascript可用
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        webSettings.setUseWideViewPort(true);                   //支持viewport宽度
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);        //将列控制在一个屏幕内
        webSettings.setLoadWithOverviewMode(true);             //以概览模式加载页面，使网页适应屏幕

        finish.setVisibility(View.VISIBLE);
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refers to the field rather than a local, so this works even though the listener
                // is attached before the DialogUtils below is created.
                mDialogUtils.killPop();
            }
        });

        mDialogUtils = new DialogUtils();
        mDialogUtils.popFullWidthConfig(mContext, view, R.style.dialogWindowAnim, Gravity.CENTER, true, url, webView_url);
    }

    private void showEventTypeHost(int selectPositon) {
        // Builds a full-screen dialog (Gravity.FILL) from the event-type layout and keeps it in
        // typeDialogUtils so it can be dismissed later.
        View view = LayoutInflater.from(mContext).inflate(R.layout.selevt_event_dialog, null, false);
        ImageView finish = view.findViewById(R.id.finish);
        RecyclerView rcEvent = view.findViewById(R.id.rc_event_select);

        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeDialogUtils.killPop();
            }
        });


        typeDialogUtils = new DialogUtils();
        typeDialogUtils.popConfig(mContext, view, R.style.dialogWindowAnim, Gravity.FILL, true);
    }

    /*选择子活动*/
    public void selectType(int position, int selectTypePosition) {
        // killPop is static and dismisses whichever DialogUtils dialog is open, so this works
        // even if showEventTypeHost never ran and typeDialogUtils is still null.
        typeDialogUtils.killPop();
        // Flips is_select rather than setting it, so a call on an already selected event deselects
        // it while still overwriting the category. The picked sub-category is taken by index, e.g.
        // selectTypePosition 2 on a three-entry category list records category[2].id and name; an
        // index past the end throws. Nothing in this class calls this public method.
        events.get(position).is_select = !events.get(position).is_select;
        events.get(position).category_id = events.get(position).category.get(selectTypePosition).id;
        events.get(position).category_name = events.get(position).category.get(selectTypePosition).name;
        // The refresh comes before the tag step because that step may flip the selection back and
        // refresh again.
        notifyDataSetChanged();

        /*选完子活动之后判断是否是标签赛事,并且如果不存在, 则在选择的的标签列表中添加一条*/
        if (Tools.NotNull(events.get(position).tag) && Tools.NotNull(events.get(position).tag.id)) {
            if (Tools.NotNull(selectTagBeanList)) {
                // Counts tags whose text equals the event's tag text; any match means the tag is
                // already present and nothing is added or toasted. Tags are compared by text, not
                // id.
                int tag_num = 0;
                for (int i = 0; i < selectTagBeanList.size(); i++) {
                    if (selectTagBeanList.get(i).text.equals(events.get(position).tag.text)) {
                        tag_num++;
                    }
                }
                if (tag_num == 0) {
                    // Worked case: with ten tags already selected the toast is shown and is_select
                    // is flipped back, undoing the selection above; with three tags the new one is
                    // appended and the list grows to four.
                    if (selectTagBeanList.size() >= 10) {
                        ToastUtil.showToast(mContext, "该活动为标签活动，您添加的标签已达上限，请先删除一些标签");
                        events.get(position).is_select = !events.get(position).is_select;
                        notifyDataSetChanged();
                    } else {
                        TagBean selectTagBean = new TagBean();
                        selectTagBean.text = events.get(position).tag.text;
                        // The tag id goes through its string form, so an id that is not a plain
                        // integer throws NumberFormatException.
                        selectTagBean.id = Integer.parseInt(""+events.get(position).tag.id);
                        selectTagBeanList.add(selectTagBean);
                        ToastUtil.showToast(mContext, "本活动为标签活动，已自动为您添加标签"+events.get(position).tag.text);
                    }
                }
            }else {
                // A null list is replaced by a new one holding just this tag; no limit check is
                // needed because it starts empty.
                selectTagBeanList = new ArrayList<>();
                TagBean selectTagBean = new TagBean();
                selectTagBean.text = events.get(position).tag.text;
                selectTagBean.id = Integer.parseInt(""+events.get(position).tag.id);
                selectTagBeanList.add(selectTagBean);
                ToastUtil.showToast(mContext, "本活动为标签活动，已自动为您添加标签"+events.get(position).tag.text);
            }
        }
    }

    //请求活动投稿数后处理分类选择
    private void dealCategorySelect(final WorkEventBean workEventBean, final WorkEventBean.categoryBean bean, final int position, boolean isSave){
        // The single-category path: the service requests post-work counts for the event, and
        // selection changes happen only inside the callbacks built here, never directly in this
        // method.
        MPActivityCategorySelectService selectService = new MPActivityCategorySelectService(mContext, new MPActivityCategorySelectService.MPActivityCategorySelectInterface() {
            @Override
            public void selectCategoryError(String errorNotice) {
                // Copies the latest total for this category onto the category bean when a count
                // record with its id exists, so the error checks below see it.
                MPActivityPostWorkCountBean postCountBean = workEventBean.getWorkPostCountBean(bean.id);
                if (Tools.NotNull(postCountBean)) {
                    bean.total = postCountBean.total;
                }
                // Produces one error bean per rule checked against the category, the video flag
                // and the picture count.
                List<MPActivityCategoryErrorBean> errorBeans = workEventBean.workEventBeanErrorNotice(bean, isVideoWork, picNum);
                boolean valid = false;
                if (Tools.NotNull(errorBeans) && errorBeans.size() > 0) {
                    int isTure = 0;
                    for (MPActivityCategoryErrorBean errorBean : errorBeans) {
                        if (errorBean.isValid) {
                            isTure++;
                        }
                    }
                    // Valid only when every error bean is valid, e.g. three beans with two valid
                    // gives 2 != 3, so invalid; a null or empty error list counts as valid.
                    valid = isTure == errorBeans.size();
                }else {
                    valid = true;
                }
                if (Tools.NotNull(errorNotice)) {
                    if (!valid) {
                        // With an error notice present, an invalid check clears the category's own
                        // selection and shows the reasons in a pop view.
                        bean.is_select = false;
                        MPCategoryErrorNoticePopView.showSelectCategoryPopView(mContext, errorBeans);
                    }
                }else {
                    if (!valid) {
                        MPCategoryErrorNoticePopView.showSelectCategoryPopView(mContext, errorBeans);
                        // Without a notice, an invalid check shows the reasons and leaves the
                        // event untouched.
                        return;
                    }
                    // A passing check toggles the event, records the first category's id and
                    // blanks the displayed name, then applies the same tag rule as selectType.
                    events.get(position).is_select = !events.get(position).is_select;
                    events.get(position).category_id = events.get(position).category.get(0).id;
                    events.get(position).category_name = " ";
                    notifyDataSetChanged();

                    /*选完子活动之后判断是否是标签赛事,并且如果不存在, 则在选择的的标签列表中添加一条*/
                    if (Tools.NotNull(events.get(position).tag) && Tools.NotNull(events.get(position).tag.id)) {
                        if (Tools.NotNull(selectTagBeanList)) {
                            int tag_num = 0;
                            for (int i = 0; i < selectTagBeanList.size(); i++) {
                                if (selectTagBeanList.get(i).text.equals(events.get(position).tag.text)) {
                                    tag_num++;
                                }
                            }
                            if (tag_num == 0) {
                                if (selectTagBeanList.size() >= 10) {
                                    ToastUtil.showToast(mContext, "该活动为标签活动，您添加的标签已达上限，请先删除一些标签");
                                    events.get(position).is_select = !events.get(position).is_select;
                                    notifyDataSetChanged();
                                } else {
                                    TagBean selectTagBean = new TagBean();
                                    selectTagBean.text = events.get(position).tag.text;
                                    selectTagBean.id = Integer.parseInt(""+events.get(position).tag.id);
                                    selectTagBeanList.add(selectTagBean);
                                    ToastUtil.showToast(mContext, "本活动为标签活动，已自动为您添加标签"+events.get(position).tag.text);
                                }
                            }
                        }else {
                            selectTagBeanList = new ArrayList<>();
                            TagBean selectTagBean = new TagBean();
                            selectTagBean.text = events.get(position).tag.text;
                            selectTagBean.id = Integer.parseInt(""+events.get(position).tag.id);
                            selectTagBeanList.add(selectTagBean);
                            ToastUtil.showToast(mContext, "本活动为标签活动，已自动为您添加标签"+events.get(position).tag.text);
                        }
                    }
                    // A second refresh so any flip-back done by the tag limit is drawn.
                    notifyDataSetChanged();
                }
            }

            @Override
            public void getActivityCategoryPostWorkCount(List<MPActivityPostWorkCountBean> beanList) {
                // Stores the fetched counts on the event bean's listItems.
                workEventBean.listItems = beanList;
            }

            @Override
            public void showPopCategoryError(List<MPActivityCategoryErrorBean> errorBeans) {

            }
        });
        // The service is given the event and category before the request starts.
        selectService.workEventBean = workEventBean;
        selectService.wCategoryBean = bean;
        selectService.getActivityPostWorkCount(workEventBean.id);
    }

    private void updateLimited(WorkEventBean data, Viewholder holder){
        // Events with several categories always use the text line and hide the limit item.
        // Selected rows show the chosen name or an empty text; unselected rows show
        // multiActivityNotice().
        if (data.hasMultiCategory()) {
            if (data.is_select) {
                holder.limitedItem.setVisibility(View.GONE);
                holder.tvCategrey.setVisibility(View.VISIBLE);
                if (Tools.NotNull(data.category_name)) {
                    holder.tvCategrey.setText(data.category_name);
                }else {
                    holder.tvCategrey.setText("");
                }
            }else {
                holder.tvCategrey.setVisibility(View.VISIBLE);
                holder.tvCategrey.setText(data.multiActivityNotice());
                holder.limitedItem.setVisibility(View.GONE);
            }
        } else {
            holder.tvCategrey.setVisibility(View.GONE);
            // Exactly one category shows the limit item configured from that category's bean; a
            // null or empty category list hides both views.
            if (Tools.NotNull(data.category) && data.category.size() == 1) {
                holder.limitedItem.configureWithData(data.getCategoryBean(data.category.get(0)));
                holder.limitedItem.setVisibility(View.VISIBLE);
            } else {
                holder.limitedItem.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final Viewholder viewholder = (Viewholder) holder;
        viewholder.tvEventTitle.setText(events.get(position).subject);
        // Hidden on every bind, so any notifyDataSetChanged collapses an inline sub-category list;
        // only a tap on the select button shows it again.
        viewholder.rcZitag.setVisibility(View.GONE);
        final WorkEventBean data = events.get(position);

        // Only the exact string "1" shows the badge; null or any other value uses INVISIBLE, which
        // keeps the badge's space so rows stay aligned.
        if (Tools.NotNull(events.get(position).is_recommend)) {
            if (events.get(position).is_recommend.equals("1")) {
                viewholder.llRecommend.setVisibility(View.VISIBLE);
            }else {
                viewholder.llRecommend.setVisibility(View.INVISIBLE);
            }
        }else {
            viewholder.llRecommend.setVisibility(View.INVISIBLE);
        }

        if (is_show_select) {
            viewholder.ivSelect.setVisibility(View.VISIBLE);

            if (events.get(position).is_select) {
                // A selected event whose category name is the default label shows a blank instead
                // of that label.
                if (events.get(position).category_name.equals("默认分类")) {
                    viewholder.tvCategrey.setText(" ");
                }else {
                    viewholder.tvCategrey.setText(events.get(position).category_name);
                }
                viewholder.ivSelect.setBackgroundResource(R.drawable.bg_login_vx);
                viewholder.ivTick.setVisibility(View.VISIBLE);
                viewholder.tvTick.setVisibility(View.GONE);
            } else {
                viewholder.tvCategrey.setText(" ");
                viewholder.ivSelect.setBackgroundResource(R.drawable.bg_activity_select);
                viewholder.ivTick.setVisibility(View.GONE);
                viewholder.tvTick.setVisibility(View.VISIBLE);
            }

            // The listener captures this bind's position and data; every branch reads and writes
            // events at that position.
            viewholder.ivSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Deselecting blanks the name and clears is_select on every category of the
                    // event, but leaves any tag it added in selectTagBeanList.
                    if (events.get(position).is_select) {
                        events.get(position).is_select = !events.get(position).is_select;
                        events.get(position).category_name = " ";
                        if (events.get(position).category != null && events.get(position).category.size()>0) {
                            for (WorkEventBean.categoryBean categoryBean : data.category) {
                                categoryBean.is_select = false;
                            }
                        }
                        notifyDataSetChanged();
                    }
                    else {
                        // Several categories: the event stays unselected here and an inline nested
                        // list is shown instead. The nested adapter receives this adapter, the
                        // event and its position, plus isVideoWork and picNum.
                        if (events.get(position).category != null && events.get(position).category.size() > 1) {
                            viewholder.rcZitag.setVisibility(View.VISIBLE);
                            viewholder.rcZitag.setLayoutManager(new LinearLayoutManager(mContext));
                            EventSelectDialogAdapter eventSelectDialogAdapter = new EventSelectDialogAdapter(EventSelectAdapter.this, mContext, events.get(position), position);
                            eventSelectDialogAdapter.isVideoWork = isVideoWork;
                            eventSelectDialogAdapter.picNum = picNum;
                            viewholder.rcZitag.setAdapter(eventSelectDialogAdapter);
                        } else if (events.get(position).category != null && events.get(position).category.size() == 1) {
                            WorkEventBean workEventBean = events.get(position);
                            dealCategorySelect(workEventBean, workEventBean.category.get(0), position, false);
                        } else {
                            WorkEventBean workEventBean = events.get(position);

                            // Null or empty category list: the event is selected at once, since
                            // the else branch runs only when it was unselected, and the tag rule
                            // follows.
                            events.get(position).is_select = !events.get(position).is_select;
                            events.get(position).category_name = " ";
                            notifyDataSetChanged();

                            /*选完子活动之后判断是否是标签赛事,并且如果不存在, 则在选择的的标签列表中添加一条*/
                            if (Tools.NotNull(events.get(position).tag) && Tools.NotNull(events.get(position).tag.id)) {
                                if (Tools.NotNull(selectTagBeanList)) {
                                    int tag_num = 0;
                                    for (int i = 0; i < selectTagBeanList.size(); i++) {
                                        if (selectTagBeanList.get(i).text.equals(events.get(position).tag.text)) {
                                            tag_num++;
                                        }
                                    }
                                    if (tag_num == 0) {
                                        if (selectTagBeanList.size() >= 10) {
                                            ToastUtil.showToast(mContext, "该活动为标签活动，您添加的标签已达上限，请先删除一些标签");
                                            events.get(position).is_select = !events.get(position).is_select;
                                            notifyDataSetChanged();
                                        } else {
                                            TagBean selectTagBean = new TagBean();
                                            selectTagBean.text = events.get(position).tag.text;
                                            selectTagBean.id = Integer.parseInt(""+events.get(position).tag.id);
                                            selectTagBeanList.add(selectTagBean);
                                            ToastUtil.showToast(mContext, "本活动为标签活动，已自动为您添加标签"+events.get(position).tag.text);
                                        }
                                    }
                                }else {
                                    selectTagBeanList = new ArrayList<>();
                                    TagBean selectTagBean = new TagBean();
                                    selectTagBean.text = events.get(position).tag.text;
                                    selectTagBean.id = Integer.parseInt(""+events.get(position).tag.id);
                                    selectTagBeanList.add(selectTagBean);
                                    ToastUtil.showToast(mContext, "本活动为标签活动，已自动为您添加标签"+events.get(position).tag.text);
                                }
                            }
                        }
                    }
                }
            });
        } else {
            // Rows cannot be selected; the category text then comes only from updateLimited.
            viewholder.ivSelect.setVisibility(View.GONE);
        }

        // Runs after the select-state text above, so its tvCategrey text wins for multi-category
        // events, and it hides that text for the others.
        updateLimited(data, viewholder);

        // Builds the image address from a fixed host prefix, the event's cover path and a size
        // suffix; the same placeholder shows while loading and when loading fails.
        GlideApp.with(mContext)
                .load("https://images.photo-app.example" + events.get(position).cover + "!300w.jpg")
                .placeholder(R.mipmap.tag_zhanwei)
                .error(R.mipmap.tag_zhanwei)
                .into(viewholder.iv_cover);

        // Both the row and its intro area open the same content page.
        viewholder.rlEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showApplyHost(events.get(position).content_url);
            }
        });

        viewholder.activityIntroLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showApplyHost(events.get(position).content_url);
            }
        });
    }


    @Override
    public int getItemCount() {
        // One row per event; the count follows the shared list.
        return events.size();
    }

    /**
     * Looks up every view of item_event_select once per holder, so binding a recycled row needs no
     * new view searches.
     */
    class Viewholder extends RecyclerView.ViewHolder {
        LinearLayout llRecommend;  //赛事推荐
        LinearLayout rlEvent;
        TextView tvEventTitle;  //赛事标题
        TextView tvCategrey;    //子项比赛
        RelativeLayout ivSelect;    //点击按钮
        ImageView iv_cover;
        ImageView ivTick;        //已选中
        TextView tvTick;         //未选中
        RecyclerView rcZitag;
        LinearLayout activityIntroLL;
        MPCategoryLimitedItem limitedItem;

        public Viewholder(View itemView) {
            super(itemView);
            activityIntroLL = itemView.findViewById(R.id.activity_intro_ll);
            limitedItem = itemView.findViewById(R.id.mp_limited);
            llRecommend = itemView.findViewById(R.id.ll_recommend);
            rlEvent = itemView.findViewById(R.id.rl_event_select);
            tvEventTitle = itemView.findViewById(R.id.tv_event_title);
            tvCategrey = itemView.findViewById(R.id.tv_catgerey);
            ivSelect = itemView.findViewById(R.id.iv_select);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            ivTick = itemView.findViewById(R.id.iv_tick);
            tvTick = itemView.findViewById(R.id.tv_tick);
            rcZitag = itemView.findViewById(R.id.rc_zi_activity);
        }
    }

}

/*
 * Renders MPEarnListItemBean rows, each in one of two forms inside a single item layout. The form
 * is chosen per item by isTopBean, and the other form's container is hidden. The summary form
 * shows the exposure count and total income, shows the income as "***" when the viewer is not the
 * owner, and places the tvOnlySelf note to match. Its tv_jiesuan tap toggles the rl_jiesuan panel.
 * The entry form shows the channel name, the date and the exposure, income and up counts, hiding
 * each count when it is zero. A tappable cover opens an image viewer, and the row shrinks when all
 * four blocks are absent. openJiesuan opens a fixed web page in WebActivity.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.MPApplication;
import me.www.mepai.R;
import me.www.mepai.activity.ScanImageActvity;
import me.www.mepai.activity.WebActivity;
import me.www.mepai.entity.Event;
import me.www.mepai.entity.MPEarnListBean;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.DateUtils;
import me.www.mepai.util.Tools;

public class MPEarnListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public MPEarnListBean topBean;
    /**
     * Each element's isTopBean decides which half of the shared layout is displayed.
     */
    public List<MPEarnListBean.MPEarnListItemBean> data;
    Context                                        context;

    public MPEarnListAdapter(MPEarnListBean topBean, List<MPEarnListBean.MPEarnListItemBean> data, Context context) {
        this.topBean = topBean;
        this.data = data;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        if (Tools.NotNull(data)) {
            return data.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (Tools.NotNull(data)) {


            if (position < data.size()) {
                final MPEarnListBean.MPEarnListItemBean bean = data.get(position);
                if (bean.isTopBean == true) {
                    // Both halves live in the same holder, so every bind sets both container
                    // visibilities to keep a recycled holder from showing the wrong half.
                    final ViewHolder viewHolder = (ViewHolder) holder;
                    // Zero or a negative count shows "0". A positive count is passed to
                    // Tools.formatNum as its decimal text.
                    if (bean.expose_count > 0) {
                        viewHolder.tvExpose.setText(Tools.formatNum(bean.expose_count + ""));
                    } else {
                        viewHolder.tvExpose.setText("0");
                    }
                    if (Tools.NotNull(bean.income)) {
                        viewHolder.tvMoney.setText(bean.income);
                    } else {
                        viewHolder.tvMoney.setText("0");
                    }
                    // This overrides the income text just set, so a viewer who is not the owner
                    // always sees "***" even when income is present.
                    if (bean.isSelf == false) {
                        viewHolder.tvMoney.setText("***");
                    }

                    // For the owner the note is INVISIBLE, which keeps its space, and a -5 dp
                    // bottom margin is applied. For others it is VISIBLE with a 10 dp margin. Both
                    // values go through Tools.convertDpToPixel.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.tvOnlySelf.getLayoutParams();
                    if (bean.isSelf) {
                        viewHolder.tvOnlySelf.setVisibility(View.INVISIBLE);
                        params.setMargins(0, 0, 0, Tools.convertDpToPixel(-5, context));
                        viewHolder.tvOnlySelf.setLayoutParams(params);
                    } else {
                        viewHolder.tvOnlySelf.setVisibility(View.VISIBLE);
                        params.setMargins(0, 0, 0, Tools.convertDpToPixel(10, context));
                        viewHolder.tvOnlySelf.setLayoutParams(params);
                    }
                    viewHolder.itemTopRl.setVisibility(View.VISIBLE);
                    viewHolder.itemRl.setVisibility(View.GONE);
                    // The open or closed state lives only in the rl_jiesuan view. A recycled
                    // holder therefore keeps whatever toggle state it last had.
                    viewHolder.tvJieSuan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (viewHolder.rlJiesuan.getVisibility() == View.GONE) {
                                viewHolder.rlJiesuan.setVisibility(View.VISIBLE);
                            } else {
                                viewHolder.rlJiesuan.setVisibility(View.GONE);
                            }
                        }
                    });
                } else {
                    final ViewHolder viewHolder = (ViewHolder) holder;
                    viewHolder.itemTopRl.setVisibility(View.GONE);
                    viewHolder.itemRl.setVisibility(View.VISIBLE);
                    if (Tools.NotNull(bean.channel_name)) {
                        viewHolder.title.setText(bean.channel_name);
                    } else {
                        viewHolder.title.setText("");
                    }
                    if (Tools.NotNull(bean.auditing_time)) {
                        // The audit time is formatted by DateUtils and wrapped in parentheses
                        // followed by a fixed suffix.
                        String dateStr = DateUtils.formatDate(bean.auditing_time);
                        viewHolder.time.setText("(" + dateStr + "上线)");
                    } else {
                        viewHolder.time.setText("");
                    }
                    // These flags record which of the four content blocks are missing, for the
                    // height decision below.
                    boolean noViewCount = false;
                    boolean noMoneyCount = false;
                    boolean noUpCount = false;
                    boolean noCover = false;
                    if (bean.expose_count > 0) {
                        viewHolder.view_count.setText(Tools.formatNum(bean.expose_count + ""));
                        viewHolder.ll_view_count.setVisibility(View.VISIBLE);
                    } else {
                        noViewCount = true;
                        viewHolder.ll_view_count.setVisibility(View.GONE);
                    }
                    // income must be numeric text whenever it is non-null. For example, "0.00"
                    // counts as absent and hides the block, while "12.5" shows it, or shows "***"
                    // to a viewer who is not the owner.
                    if (Tools.NotNull(bean.income) && Float.parseFloat(bean.income) > 0) {
                        if (bean.isSelf) {
                            viewHolder.money_count.setText(bean.income);
                        } else {
                            viewHolder.money_count.setText("***");

                        }
                        viewHolder.ll_money_count.setVisibility(View.VISIBLE);
                    } else {
                        noMoneyCount = true;
                        viewHolder.ll_money_count.setVisibility(View.GONE);
                    }
                    if (bean.up_count > 0) {
                        viewHolder.ll_up_count.setVisibility(View.VISIBLE);
                        viewHolder.up_count.setText(Tools.formatNum(bean.up_count + ""));
                    } else {
                        noUpCount = true;
                        viewHolder.ll_up_count.setVisibility(View.GONE);
                    }
                    if (Tools.NotNull(bean.cover)) {
                        viewHolder.iv_cover.setVisibility(View.VISIBLE);
                        // The tag_zhanwei image is shown both while loading and if the load fails.
                        GlideApp.with(context).load("https://images.photoshare.example" + bean.cover + "!344w.jpg").placeholder(R.mipmap.tag_zhanwei).error(R.mipmap.tag_zhanwei).centerCrop().into(viewHolder.iv_cover);
                        // Tapping builds a one-image Event whose only detail src is the cover path
                        // and whose is_youmi is "1". It launches the viewer from the application's
                        // top activity rather than from the adapter context.
                        viewHolder.iv_cover.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Event event = new Event();
                                event.is_youmi = "1";
                                Event.DetailsBean detailsBean = new Event.DetailsBean();
                                detailsBean.src = bean.cover;
                                List<Event.DetailsBean> detailsBeanList = new ArrayList<>();
                                detailsBeanList.add(detailsBean);
                                event.details = detailsBeanList;
                                ScanImageActvity.startScanImageActivity(MPApplication.getInstance().getAppTopActivity(), event, 0, 0);

                            }
                        });

                    } else {
                        noCover = true;
                        viewHolder.iv_cover.setVisibility(View.GONE);

                    }

                    // With no cover, no up count, no income and no exposure, the content area is
                    // hidden and the row is 50 dp tall. If any one is present, the row is 85 dp.
                    if (noCover && noUpCount && noMoneyCount && noViewCount) {
                        viewHolder.ll_all_content.setVisibility(View.GONE);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.itemRl.getLayoutParams();
                        layoutParams.height = Tools.convertDpToPixel(50, context);
                        viewHolder.itemRl.setLayoutParams(layoutParams);
                    } else {
                        viewHolder.ll_all_content.setVisibility(View.VISIBLE);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.itemRl.getLayoutParams();
                        layoutParams.height = Tools.convertDpToPixel(85, context);
                        viewHolder.itemRl.setLayoutParams(layoutParams);
                    }

                }

            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mp_earn_list_item, parent, false);
        return new ViewHolder(view);
    }


    /**
     * Holds views for both the summary form and the entry form, because a single layout carries
     * both.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlJiesuan;
        RelativeLayout itemRl;
        RelativeLayout itemTopRl;
        TextView       title;
        TextView       time;
        TextView       view_count;
        TextView       money_count;
        TextView       up_count;
        RelativeLayout ll_view_count;
        RelativeLayout ll_money_count;
        RelativeLayout ll_up_count;
        LinearLayout   ll_all_content;
        ImageView      iv_cover;

        TextView tvJieSuan;
        TextView tvExpose;
        TextView tvMoney;

        TextView tvOnlySelf;

        public ViewHolder(View itemView) {
            super(itemView);
            rlJiesuan = (RelativeLayout) itemView.findViewById(R.id.rl_jiesuan);
            itemRl = (RelativeLayout) itemView.findViewById(R.id.rl_item);
            itemTopRl = (RelativeLayout) itemView.findViewById(R.id.rl_item_top);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            time = (TextView) itemView.findViewById(R.id.tv_time);
            view_count = (TextView) itemView.findViewById(R.id.tv_view_count);
            money_count = (TextView) itemView.findViewById(R.id.tv_money_count);
            up_count = (TextView) itemView.findViewById(R.id.tv_up_count);
            ll_view_count = (RelativeLayout) itemView.findViewById(R.id.ll_view_count);
            ll_money_count = (RelativeLayout) itemView.findViewById(R.id.ll_money_count);
            ll_up_count = (RelativeLayout) itemView.findViewById(R.id.ll_up_count);
            ll_all_content = (LinearLayout) itemView.findViewById(R.id.ll_all_content);
            iv_cover = (ImageView) itemView.findViewById(R.id.iv_cover);
            tvJieSuan = (TextView) itemView.findViewById(R.id.tv_jiesuan);

            tvExpose = (TextView) itemView.findViewById(R.id.tv_expose);
            tvMoney = (TextView) itemView.findViewById(R.id.tv_all_money);
            tvOnlySelf = (TextView) itemView.findViewById(R.id.tv_only_self);
        }
    }

    /**
     * Starts WebActivity with an empty first argument, a fixed page address and false.
     */
    public void openJiesuan() {
        WebActivity.startWebActivity(context, "", "https://www.photoshare.example/mp/ymjhjsgz.html", false);
    }

}

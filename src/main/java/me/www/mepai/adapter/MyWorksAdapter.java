/*
 * Fills a RecyclerView grid of the user's works from a list of Event objects. Each cell shows the
 * cover, a relative date, formatted view and like counts, a video mark, a recommend mark and the
 * MPRanZhiScoreView text. Click listeners are attached once per ViewHolder, when it is created.
 * They look up the Event through the holder's position field, which onBindViewHolder refreshes on
 * every bind. Tapping a cell opens OpusDetailsActivity. The share icon first asks the host
 * BaseActivity for storage permission. It then shows a share dialog whose chosen index drives a
 * switch over WeChat, Moments, QQ, Qzone and Weibo sharing, saving an image and copying a link.
 */
package me.www.mepai.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.activity.OpusDetailsActivity;
import me.www.mepai.entity.Event;
import me.www.mepai.enums.AppletPathTypeEnum;
import me.www.mepai.interfaces.OnItemClickListener;
import me.www.mepai.interfaces.PermissionsCallback;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.task.ShareLongImageAsyncTask;
import me.www.mepai.util.BitmapUtils;
import me.www.mepai.util.DateUtils;
import me.www.mepai.util.DialogUtils;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;
import me.www.mepai.view.MPRanZhiScoreView;

public class MyWorksAdapter extends RecyclerView.Adapter<MyWorksAdapter.ViewHolder> {

    /**
     * Must be a BaseActivity, because the share click casts it to reach storagePermissionTask.
     */
    private Activity mContext;

    private LayoutInflater mInflater;

    /**
     * The list is kept as given; every lookup by position, including those inside click handlers,
     * reads the current contents.
     */
    private List<Event> list;

    /**
     * The labels and icons pair by index, seven of each, and go together to the share dialog. The
     * switch in bindHolderClick handles indexes 0 to 6 in this same order, so any reordering must
     * be made in all three places.
     */
    String[] names = new String[]{"微信","朋友圈","QQ","QQ空间","微博","保存","复制链接"};
    int[] imgRes = new int[]{R.mipmap.share_icon_wechat,
            R.mipmap.share_icon_circle,
            R.mipmap.share_icon_qq,
            R.mipmap.share_icon_space,
            R.mipmap.share_icon_weibo,
            R.mipmap.me_icon_card,
            R.mipmap.share_icon_link};

    public MyWorksAdapter(Activity context, List<Event> list) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_my_works, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Event info = list.get(position);
        // The index is saved so that listeners bound once in the constructor resolve the item this
        // holder currently shows.
        holder.position = position;
        holder.date.setText(DateUtils.formatRelativeDate(info.create_time));
        holder.watch.setText(Tools.formatNum(info.look_count));
        holder.up.setText(Tools.formatNum(info.up_count));
        //  作品类型 1 为视频

        if (Tools.NotNull(info.source_type) && info.source_type.equals("1")) {
            holder.ivVideoLog.setVisibility(View.VISIBLE);
        } else {
            holder.ivVideoLog.setVisibility(View.GONE);
        }

        // A count of zero or less hides the like label entirely instead of showing 0.
        if (Integer.valueOf(info.up_count) > 0) {
            holder.up.setVisibility(View.VISIBLE);
        } else {
            holder.up.setVisibility(View.GONE);
        }

        holder.ranZhiScoreView.setRanZhiText(info);

        // Any is_recommend value above zero shows the recommend mark.
        if(Integer.valueOf(info.is_recommend) >0)
        {
            holder.ivRecommend.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.ivRecommend.setVisibility(View.GONE);
        }

        // The cover path sits between a fixed host prefix and a fixed suffix. The same placeholder
        // drawable shows while loading and on failure.
        GlideApp.with(mContext)
                .load("https://images.photo-cdn.example" + info.cover+"!344w.jpg")
                .placeholder(R.mipmap.tag_zhanwei) //加载中的图片
                .error(R.mipmap.tag_zhanwei) //加载失败的图片
                .into(holder.img);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Written by onBindViewHolder; read by the click handlers when a tap happens.
         */
        public int position;
        TextView watch;
        TextView up;
        SelectableRoundedImageView img;
        ImageView btnShared;
        TextView date;
        ImageView ivRecommend;  // 推荐标记
        ImageView ivVideoLog;
        LinearLayout relativeLayoutCell;
        MPRanZhiScoreView ranZhiScoreView;

        public ViewHolder(View view) {
            super(view);
            watch = (TextView) view.findViewById(R.id.item_works_watch_tv);
            up = (TextView) view.findViewById(R.id.item_works_up_tv);
            img = (SelectableRoundedImageView) view
                    .findViewById(R.id.item_works_img);
            btnShared = (ImageView) view.findViewById(R.id.item_works_share_iv);
            date = (TextView) view.findViewById(R.id.item_works_date);
            ivRecommend = (ImageView) view.findViewById(R.id.iv_me_works_recommend);
            ivVideoLog = (ImageView) view.findViewById(R.id.iv_video_log);
            relativeLayoutCell = (LinearLayout) view.findViewById(R.id.relativelayout_my_works);
            ranZhiScoreView = (MPRanZhiScoreView) view.findViewById(R.id.mp_my_work_ranzhi);
            // The listeners are set once here rather than in onBindViewHolder, so they rely on
            // position for the current item.
            this.bindHolderClick();
        }

        private void bindHolderClick() {

            btnShared.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The Event is captured now and reused by the permission callback and by case
                    // 0.
                    final Event info = list.get(ViewHolder.this.position);
                    // 权限判断
                    ((BaseActivity)mContext).storagePermissionTask(new PermissionsCallback() {
                        @Override
                        public void onPermissionGranted() {
                            // The dialog reports the chosen index, whether the link form was
                            // picked (isLink) and a local image path for the image form.
                            DialogUtils.showWorkShareDialog(mContext,info, names,imgRes, new OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id, boolean isLink,String imgPath) {
                                    switch (position) {
                                        case 0:
                                            // For index 0 the link form shares as a WeChat mini
                                            // program, using the path template with the work id. A
                                            // source_type of "1" selects the video detail path
                                            // type, otherwise the plain detail type; "1".equals
                                            // also handles a null source_type.
                                            if(isLink)
                                            {
                                                if("1".equals(info.source_type))
                                                {
                                                    DialogUtils.shareUMWxMin(mContext, info.user.nickname, info.shared.wx.description, info.shared.wx.url,info.shared.wx.icon, info.id, "pages/work/workDetails?id=%s", AppletPathTypeEnum.AppletPathTypeEnumWorkDetailVideo);
                                                }
                                                else
                                                {
                                                    DialogUtils.shareUMWxMin(mContext, info.user.nickname, info.shared.wx.description, info.shared.wx.url,info.shared.wx.icon, info.id, "pages/work/workDetails?id=%s", AppletPathTypeEnum.AppletPathTypeEnumWorkDetail);
                                                }

                                            }
                                            else
                                            {
                                                // Without a link, the image at imgPath is shared to
                                                // WeChat by a background ShareLongImageAsyncTask.
                                                new ShareLongImageAsyncTask(mContext,SHARE_MEDIA.WEIXIN,imgPath).execute();
                                            }

                                            break;
                                        // Moments uses the shared.wx title, description, url and
                                        // icon; cases 2 to 4 use shared.other instead. The entry
                                        // is looked up again from list at the time of the tap.
                                        case 1:
                                            if(isLink)
                                            {
                                                DialogUtils.shareUM(mContext, SHARE_MEDIA.WEIXIN_CIRCLE, list.get(ViewHolder.this.position).shared.wx.title, list.get(ViewHolder.this.position).shared.wx.description
                                                        , list.get(ViewHolder.this.position).shared.wx.url, list.get(ViewHolder.this.position).shared.wx.icon);
                                            }
                                            else
                                            {
                                                new ShareLongImageAsyncTask(mContext,SHARE_MEDIA.WEIXIN_CIRCLE,imgPath).execute();
                                            }
                                            break;
                                        // QQ follows the same link-or-image choice as Moments,
                                        // with the shared.other fields.
                                        case 2:
                                            if(isLink)
                                            {
                                                DialogUtils.shareUM(mContext, SHARE_MEDIA.QQ, list.get(ViewHolder.this.position).shared.other.title, list.get(ViewHolder.this.position).shared.other.description
                                                        , list.get(ViewHolder.this.position).shared.other.url, list.get(ViewHolder.this.position).shared.other.icon);
                                            }
                                            else
                                            {
                                                new ShareLongImageAsyncTask(mContext,SHARE_MEDIA.QQ,imgPath).execute();
                                            }
                                            break;
                                        // Qzone, with the same link-or-image choice and
                                        // shared.other fields.
                                        case 3:
                                            if(isLink)
                                            {
                                                DialogUtils.shareUM(mContext, SHARE_MEDIA.QZONE, list.get(ViewHolder.this.position).shared.other.title, list.get(ViewHolder.this.position).shared.other.description
                                                        , list.get(ViewHolder.this.position).shared.other.url, list.get(ViewHolder.this.position).shared.other.icon);
                                            }
                                            else
                                            {
                                                new ShareLongImageAsyncTask(mContext,SHARE_MEDIA.QZONE,imgPath).execute();
                                            }
                                            break;
                                        // Weibo, SHARE_MEDIA.SINA, with the same link-or-image
                                        // choice and shared.other fields.
                                        case 4:
                                            if(isLink)
                                            {
                                                DialogUtils.shareUM(mContext, SHARE_MEDIA.SINA, list.get(ViewHolder.this.position).shared.other.title, list.get(ViewHolder.this.position).shared.other.description
                                                        , list.get(ViewHolder.this.position).shared.other.url, list.get(ViewHolder.this.position).shared.other.icon);
                                            }
                                            else
                                            {
                                                new ShareLongImageAsyncTask(mContext,SHARE_MEDIA.SINA,imgPath).execute();
                                            }
                                            break;
                                        // Saves the image at imgPath to disk; isLink is ignored
                                        // here.
                                        case 5:
                                            BitmapUtils.saveImageToDisk(mContext,imgPath,true);
                                            break;
                                        // Copies shared.other.url as a plain-text clip with no
                                        // label, then confirms with a toast.
                                        case 6:
                                            ClipboardManager cbm = (ClipboardManager) mContext.getSystemService(Activity.CLIPBOARD_SERVICE);
                                            cbm.setPrimaryClip(ClipData.newPlainText(null, list.get(ViewHolder.this.position).shared.other.url));
                                            if (cbm.hasPrimaryClip()) {
                                                cbm.getPrimaryClip().getItemAt(0).getText();
                                            }
                                            ToastUtil.showToast(mContext,"链接已复制");
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            });
                        }
                        // When storage permission is refused, no dialog opens and only the
                        // tips_storage message is shown.
                        @Override
                        public void onPermissionsDenied() {
                            ToastUtil.showToast(mContext,mContext.getString(R.string.tips_storage));
                        }
                    });
                }
            });

            /**
             * 点击item进入详情
             */
            relativeLayoutCell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(mContext, "MyWorkstoDetails");
                    final Event bean = list.get(ViewHolder.this.position);
                    OpusDetailsActivity.startOpusDetailActivity(mContext,bean.id);
                }
            });
        }
    }
}

/*
 * Feeds a ListView with city tag rows: a cover, a title, an optional city name, a content count
 * and a strip of round avatars for the tag's masters. getView reuses rows through a ViewHolder
 * injected by xUtils, hands the row tap to bindOnClick, and rebuilds the avatar strip on every
 * bind. Binding errors are caught and printed, and the view is returned either way.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

import me.www.mepai.R;
import me.www.mepai.activity.SuperTagActivity;
import me.www.mepai.entity.CityTagBean;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.Tools;

public class CityTagItemAdapter extends BaseAdapter {
	private Context mContext;
	ArrayList<CityTagBean> list;
	public CityTagItemAdapter(ArrayList<CityTagBean> list,Context context) {
		this.list = list;
		mContext = context;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup group) {
		try {
			ViewHolder holder = null;
			if (view == null) {
				holder = new ViewHolder();
				view = LayoutInflater.from(group.getContext()).inflate(R.layout.cirt_tag_item_layout, group, false);
				ViewUtils.inject(holder, view);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}

			final CityTagBean tagBean = list.get(position);

			// A new listener is installed on every bind, replacing the one left from the row's
			// previous position.
			bindOnClick(holder, view, position);

			//设置标题内容
			if (Tools.NotNull(tagBean.text)) {
				holder.tvTitle.setText(tagBean.text);
			} else {
				holder.tvTitle.setText("");
			}

			//设置封面
			GlideApp.with(mContext).load("https://images.photos.example" + tagBean.cover + "!720w.jpg")
					.placeholder(R.mipmap.tag_zhanwei).error(R.mipmap.tag_zhanwei).centerCrop().into(holder.ivCover);

			//设置地址
            if (Tools.NotNull(tagBean.city)&&Tools.NotNull(tagBean.city.city_name)){
                //设置城市名字
                holder.ivRecommend.setVisibility(View.VISIBLE);
                holder.ivRecommend.setText(tagBean.city.city_name);
            }else {
                // GONE removes the city label's space entirely when there is no city name.
                holder.ivRecommend.setVisibility(View.GONE);
            }


			//设置作品
			if (Tools.NotNull(tagBean.total_used_count)) {
				// The count is shown as given, followed by the suffix. A count failing
				// Tools.NotNull is written as zero with the same suffix.
				holder.tvCount.setText(tagBean.total_used_count + "条内容");
			}else {
				holder.tvCount.setText("0条内容");
			}
			// Rows are recycled, so the strip is cleared first. Without this, the previous tag's
			// avatars would stay and the new ones would be appended after them.
			holder.llMaster.removeAllViews();
			if (Tools.NotNull(tagBean.masters)) {
				// Each avatar is a 23dp square converted to pixels, while the margins are raw
				// pixels. The first avatar gets 15 on the right, the last gets 15 on the left, and
				// middle ones get both, so neighbours end up 30 pixels apart. With a single master
				// only the first branch runs.
				int size = Tools.dp2px(mContext, 23);
				for (int i = 0; i < tagBean.masters.size(); i++) {
					SelectableRoundedImageView im = new SelectableRoundedImageView(mContext);
					im.setScaleType(ImageView.ScaleType.CENTER_CROP);
					im.setOval(true);
					if (i == 0) {
						LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
						layoutParams.setMargins(0, 0, 15, 0);
						im.setLayoutParams(layoutParams);
					} else if (i == tagBean.masters.size() - 1) {
						LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
						layoutParams.setMargins(15, 0, 0, 0);
						im.setLayoutParams(layoutParams);
					} else {
						LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
						layoutParams.setMargins(15, 0, 15, 0);
						im.setLayoutParams(layoutParams);
					}
					GlideApp.with(mContext).load(tagBean.masters.get(i).getAvatarStr())
                            .placeholder(R.mipmap.default_icon_head)
                            .error(R.mipmap.default_icon_head)
                            .into(im);
					holder.llMaster.addView(im);
				}
				// The masters label is shown only alongside a non-empty avatar strip, and is
				// hidden when masters fail Tools.NotNull.
				holder.tvMaster.setVisibility(View.VISIBLE);
			}else{
				holder.tvMaster.setVisibility(View.GONE);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return view;
	}

	class ViewHolder {
		@ViewInject(R.id.iv_cover)
		ImageView ivCover;//封面照片
		@ViewInject(R.id.tv_title)
		TextView tvTitle;//标题
		@ViewInject(R.id.iv_recommend)
		TextView ivRecommend;//城市名

		@ViewInject(R.id.tv_count)
		TextView tvCount;//组数
		@ViewInject(R.id.tv_master_name)
		TextView tvMaster;//大神名单
		@ViewInject(R.id.ll_master_avatar)
		LinearLayout llMaster;//大神头像
		@ViewInject(R.id.ll_item)
		LinearLayout llItem;//标签点击事件
	}

	/**
	 * The id and text are read from the list at click time, using the position captured at bind,
	 * so the tap opens whatever entry sits at that index then.
	 */
	private void bindOnClick(final ViewHolder holder, View view, final int position) {
		holder.llItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SuperTagActivity.startSuperTagActivity(mContext,list.get(position).id,list.get(position).text);
			}
		});
	}

}

/*
 * Binds a list of nearby users to rows with an avatar, a verification badge, a city label, up to
 * four work thumbnails and a follow button. getView reuses a row through the ViewHolder stored in
 * the view's tag and resets every part a recycled row could carry over. Click handlers set on each
 * bind read the shared list by position when they fire. Tapping the row opens the user's space.
 * Tapping the follow button posts a focus request and, on success, flips is_followed in the list
 * and restyles the button.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.joooonho.SelectableRoundedImageView;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

import me.www.mepai.MPApplication;
import me.www.mepai.R;
import me.www.mepai.activity.SomeoneSpaceNewActivity;
import me.www.mepai.component.button.ProgressAttentionTextViewButton;
import me.www.mepai.entity.FragmentCityBean;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;
import me.www.mepai.view.MPHostModelIconView;

public class CityUserAdapter extends BaseAdapter {

	private Context context;
	/**
	 * List shared with the caller; rows and handlers index it by position, and a successful follow
	 * writes is_followed back into its entries.
	 */
	private List<FragmentCityBean.UsersBean> item;

	public CityUserAdapter(Context context, List<FragmentCityBean.UsersBean> item) {
		this.context = context;
		this.item = item;
	}
	
	/**
	 * Passing true for userActivity removes the two-row cap in getCount.
	 */
	public CityUserAdapter(Context context, List<FragmentCityBean.UsersBean> item,boolean userActivity) {
		this.context = context;
		this.item = item;
		this.userActivity = userActivity;
	}
	/**
	 * Field initializers run before the constructor body, so the three-argument constructor's
	 * value stands and the two-argument constructor leaves it false.
	 */
	private boolean userActivity = false;

	@Override
	public int getCount() {
		if (userActivity){
			return item.size();		
		}else {
			// Without userActivity at most two rows appear: a list of 5 users reports 2, a list of
			// 1 reports 1.
			return Math.min(item.size(),2);
		}
	}

	@Override
	public Object getItem(int i) {
		return item.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup viewGroup) {
		ViewHolder holder = null;
		// A missing tag means the view was not built by this adapter, so it is inflated again
		// rather than cast.
		if (convertView == null || convertView.getTag() == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.city_useritem, viewGroup, false);
			holder = new ViewHolder();
			holder.cellLL = (LinearLayout) convertView.findViewById(R.id.active_list_cell);
			holder.headerIv = (SelectableRoundedImageView) convertView.findViewById(R.id.active_avatar);
			holder.identIv = (SelectableRoundedImageView) convertView.findViewById(R.id.active_avatar_level_img);
			holder.nickname = (TextView) convertView.findViewById(R.id.active_name);
			holder.followIv = (ProgressAttentionTextViewButton) convertView.findViewById(R.id.iv_active_item_add);

			holder.iv1 = (ImageView) convertView.findViewById(R.id.iv_active_item_1);
			holder.iv2 = (ImageView) convertView.findViewById(R.id.iv_active_item_2);
			holder.iv3 = (ImageView) convertView.findViewById(R.id.iv_active_item_3);
			holder.iv4 = (ImageView) convertView.findViewById(R.id.iv_active_item_4);

			holder.llHostModel = (MPHostModelIconView) convertView.findViewById(R.id.ll_host_model);

			holder.tvAddress = (TextView) convertView.findViewById(R.id.tv_address);
			holder.llWork = (LinearLayout) convertView.findViewById(R.id.ll);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Shadows the field of the same name; the click handlers below reach the list through
		// CityUserAdapter.this.item instead.
		final FragmentCityBean.UsersBean item = this.item.get(position);

		final ViewHolder activeHolder = holder;

		if (Tools.NotNull(item.nickname)) {
			holder.nickname.setText(item.nickname);
		} else {
			holder.nickname.setText("");
		}
		// The avatar path is appended to a fixed host, followed by a fixed suffix.
		if (Tools.NotNull(item.avatar)) {
			GlideApp.with(context.getApplicationContext())
					.load("https://images.sample-photos.example" + item.avatar+"!170x170.jpg")
					.error(R.mipmap.default_icon_head)
					.into(holder.headerIv);
		} else {
			// Clearing cancels any load still pending from the row's previous user, so it cannot
			// overwrite the default head image.
			GlideApp.with(context.getApplicationContext()).clear(holder.headerIv);
			holder.headerIv.setImageResource(R.mipmap.default_icon_head);
		}
		/**
		 * 认证标示：
		 * 1 金色
		 * 2 蓝色
		 * 3 黑色
		 */
		if (Tools.NotNull(item.is_ident)){
			// Any positive is_ident shows the badge, and ident_type 1, 2 or 3 selects the golden,
			// blue or black icon.
			if (Integer.valueOf(item.is_ident)>0){
				holder.identIv.setVisibility(View.VISIBLE);
				if (Tools.NotNull(item.ident_type)){
					if (item.ident_type==1){
						holder.identIv.setImageResource(R.mipmap.icon_golden);
					}else if (item.ident_type==2){
						holder.identIv.setImageResource(R.mipmap.icon_blue);
					}else if (item.ident_type==3){
						holder.identIv.setImageResource(R.mipmap.icon_balck);
					}
				}
				if (Tools.NotNull(item.ident_title)){
				}else {
				}
			}else {
				holder.identIv.setVisibility(View.INVISIBLE);
			}
		}else {
			holder.identIv.setVisibility(View.INVISIBLE);
		}

		holder.llHostModel.showHostAndModelWithUser(item);

		//城市地址
		if (Tools.NotNull(item.city) && Tools.NotNull(item.city.city_name)){
			holder.tvAddress.setText(item.city.city_name);
			holder.tvAddress.setVisibility(View.VISIBLE);
		}else {
			holder.tvAddress.setVisibility(View.GONE);
		}

		//作品显示逻辑
		holder.iv1.setVisibility(View.INVISIBLE);
		holder.iv2.setVisibility(View.INVISIBLE);
		holder.iv3.setVisibility(View.INVISIBLE);
		holder.iv4.setVisibility(View.INVISIBLE);
		int len = 0;

		//如果 >4 则显示4 否则显示实际数量len
		if (Tools.NotNull(item.works) ){
			// Caps at four slots: 6 works give len 4, and 2 works fill iv1 and iv2 while iv3 and
			// iv4 stay hidden.
			len = item.works.size()>4?4:item.works.size();
		}

		// The works area is shown whenever the list is non-null, even if it is empty.
		if (Tools.NotNull(item.works) ){
			holder.llWork.setVisibility(View.VISIBLE);
			for (int i = 0;i < len;i++){
				FragmentCityBean.UsersBean.WorksBean worksBean = item.works.get(i);

				//对应选取 iv1 iv2 iv3 iv4
				ImageView imageView = null;
				switch (i){
					case 0:
						imageView = holder.iv1;
						break;
					case 1:
						imageView = holder.iv2;
						break;
					case 2:
						imageView = holder.iv3;
						break;
					case 3:
						imageView = holder.iv4;
						break;
				}

				// A work without a cover leaves its slot invisible.
				if (Tools.NotNull(worksBean.cover) && Tools.NotNull(imageView)){
					imageView.setVisibility(View.VISIBLE);
					GlideApp.with(context.getApplicationContext())
							.load("https://images.sample-photos.example" + worksBean.cover+"!300w.jpg")
							.centerCrop()
							.into(imageView);
				}
			}
		}else {
			holder.llWork.setVisibility(View.GONE);
		}

		//关注事件
		if (Tools.NotNull(item.is_followed)){
			if(item.is_followed > 0) {
				holder.followIv.setText("已关注");
				holder.followIv.setTextDrawableLeftResource(R.mipmap.me_icon_tick);
				holder.followIv.setTextBackgroundResource(R.drawable.bg_home_recommend_nofollow);
				holder.followIv.setTextColor(Color.parseColor("#ff999999"));
			} else {
				holder.followIv.setText("关注");
				holder.followIv.setTextDrawableLeftResource(R.mipmap.home_icon_add);
				holder.followIv.setTextBackgroundResource(R.drawable.bg_user_follow);
				holder.followIv.setTextColor(Color.parseColor("#ff333333"));
			}
		}

		// Listeners are replaced on every bind so a recycled row acts on its current position.
		holder.cellLL.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				MobclickAgent.onEvent(context,"HomeLBSUser");

				Intent intent = new Intent(context, SomeoneSpaceNewActivity.class);
				intent.putExtra("uid",CityUserAdapter.this.item.get(position).id);
				context.startActivity(intent);
			}
		});

		holder.followIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// A missing user means nobody is logged in. The login state is reset, and the
				// button's loading animation is stopped after 1000 ms.
				if (MPApplication.getInstance().getUser_2() == null) {
					Tools.resetLoginInfo(context);
					activeHolder.followIv.postDelayed(new Runnable() {
						@Override
						public void run() {
							activeHolder.followIv.stopLoadingAnimation();
						}
					}, 1000);
				} else {
					ClientRes clientRes = new ClientRes();
					clientRes.uid = CityUserAdapter.this.item.get(position).id;
					// The same request is sent whether the user is currently followed or not; the
					// local state is toggled only after the reply.
					PostServer.getInstance(context).netPost(102010, clientRes, "/v1/profile/focus", new OnResponseListener() {
						@Override
						public void onStart(int what) {

						}

						@Override
						public void onSucceed(int what, Response response) {
							try {
								ClientReq clientReq = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {}.getType());
								// On code 100001 the stored is_followed is flipped between 0 and 1
								// and the button is restyled to match. notifyDataSetChanged then
								// rebinds the rows from the updated list.
								if (clientReq.code.equals("100001")) {
									if (CityUserAdapter.this.item.get(position).is_followed > 0) {
										CityUserAdapter.this.item.get(position).is_followed = 0;
										activeHolder.followIv.setText("关注");
										activeHolder.followIv.setTextDrawableLeftResource(R.mipmap.home_icon_add);
										activeHolder.followIv.setTextBackgroundResource(R.drawable.bg_user_follow);
										activeHolder.followIv.setTextColor(Color.parseColor("#ff333333"));
									} else {
										CityUserAdapter.this.item.get(position).is_followed = 1;
										activeHolder.followIv.setText("已关注");
										activeHolder.followIv.setTextDrawableLeftResource(R.mipmap.me_icon_tick);
										activeHolder.followIv.setTextBackgroundResource(R.drawable.bg_home_recommend_nofollow);
										activeHolder.followIv.setTextColor(Color.parseColor("#ff999999"));
									}
									notifyDataSetChanged();
								}else if(clientReq.code.equals("100002")){
									ToastUtil.showToast(context,clientReq.message);
									Tools.resetLoginInfo(context);
								}else {
									ToastUtil.showToast(context,clientReq.message);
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
		});

		return convertView;
	}

	class ViewHolder{
		LinearLayout cellLL;
		SelectableRoundedImageView headerIv;
		SelectableRoundedImageView identIv;//认证标示
		TextView nickname;//名字
		ProgressAttentionTextViewButton followIv;//关注icon
		MPHostModelIconView llHostModel;//主持人和模特标签

		TextView tvAddress;//城市地址

		LinearLayout llWork;//作品
		ImageView iv1;
		ImageView iv2;
		ImageView iv3;
		ImageView iv4;
	}

}

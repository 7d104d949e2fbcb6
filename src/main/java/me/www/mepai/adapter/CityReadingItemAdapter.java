/*
 * Fills a ListView with city reading articles, reusing rows through a ViewHolder whose fields
 * xUtils injects by id when a row is first inflated. getView binds the title, cover, author
 * avatar, verification badge, tags, recommend marker, comment count and like count. It also
 * attaches three taps: the card opens the article, the avatar opens the author's space, and the
 * like button posts to the like endpoint. The like response changes the CityReadingBean held in
 * the list and updates the row captured at bind time. Any exception thrown while binding is caught
 * and printed, and the view is still returned.
 */
package me.www.mepai.adapter;

import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.joooonho.SelectableRoundedImageView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.activity.ReadingDetailActivity;
import me.www.mepai.activity.SomeoneSpaceNewActivity;
import me.www.mepai.component.view.ProgressImageButton;
import me.www.mepai.entity.CityReadingBean;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;
import me.www.mepai.view.MPHostModelIconView;

public class CityReadingItemAdapter extends BaseAdapter {

	List<CityReadingBean> list;


	public CityReadingItemAdapter(List<CityReadingBean> list) {
		this.list = list;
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
	public View getView(int position, View view, final ViewGroup parent) {
		try {
			ViewHolder holder = null;
			// A row is inflated only when no recycled view is offered. The holder is stored as the
			// view's tag so later calls fetch it instead of repeating the id lookups.
			if (view == null) {
				holder = new ViewHolder();
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.city_event_item_layout, parent, false);
				ViewUtils.inject(holder, view);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}

			// The anonymous network callback below needs a final reference to reach this row's
			// views, so the holder is copied into finalHolder.
			final ViewHolder finalHolder = holder;
			final CityReadingBean articleBean = list.get(position);

			holder.mCardView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The adapter keeps no Context of its own, so every start and load goes
					// through the parent's context. The article is the one captured at bind time.
					ReadingDetailActivity.startReadingDetailActivity(parent.getContext(),articleBean.id);
				}
			});

			//标题
			if (Tools.NotNull(articleBean.title)) {
				holder.type.setText(articleBean.title);
			} else {
				holder.type.setText("");
			}
			if (Tools.NotNull(articleBean.cover)) {
				// The cover path goes between a fixed host prefix and a width suffix. When the
				// cover fails Tools.NotNull, no load call is made.
				GlideApp.with(parent.getContext()).load("https://images.photos.example" + articleBean.cover + "!720w.jpg").centerCrop().into(holder.img);
			}
			//头像设置
			if(Tools.NotNull(articleBean.user.is_ident)&&!"0".equals(articleBean.user.is_ident)){
				// The badge shows when is_ident is present and not "0". ident_type values 1, 2 and
				// 3 each select one icon, and other values set no image here.
				holder.avaterLevel.setVisibility(View.VISIBLE);
				if (Tools.NotNull(articleBean.user.ident_type)){
					int type1= articleBean.user.ident_type;
					if (type1==1)  {
						//判断是什么类型的认证-黄V
						holder.avaterLevel.setImageResource(R.mipmap.icon_golden);
					}else if(type1==2){
						//蓝V
						holder.avaterLevel.setImageResource(R.mipmap.icon_blue);
					}else if(type1==3){
						holder.avaterLevel.setImageResource(R.mipmap.icon_balck);
					}
				}
			}else {
				holder.avaterLevel.setVisibility(View.GONE);
			}
			if(Tools.NotNull(articleBean.user.avatar)) {
				GlideApp.with(parent.getContext()).load("https://images.photos.example" + articleBean.user.avatar + "!170x170.jpg").centerCrop().into(holder.avater);

			}
			if (Tools.NotNull(articleBean.user.nickname)) {
				holder.tvNickname.setText(articleBean.user.nickname);
			}
			//标签显示设置
			if(Tools.NotNull(articleBean.tags)){
				holder.rcTag.setVisibility(View.VISIBLE);
				// Each bind creates a new horizontal LinearLayoutManager and a new
				// HomeRecommendWorkTag adapter for the tag strip. When the tags fail
				// Tools.NotNull, the strip is hidden.
				holder.rcTag.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
				HomeRecommendWorkTag workTag = new HomeRecommendWorkTag(articleBean.tags,parent.getContext());
				holder.rcTag.setAdapter(workTag);

			}else {
				holder.rcTag.setVisibility(View.GONE);
			}


			if (Tools.NotNull(articleBean.is_recommend)){
				if (!articleBean.is_recommend.equals("0")){
					holder.tvRecommend.setVisibility(View.VISIBLE);
				}else{
					// INVISIBLE rather than GONE keeps the marker's space, so hiding it does not
					// shift the rest of the row.
					holder.tvRecommend.setVisibility(View.INVISIBLE);
				}
			}else{
				holder.tvRecommend.setVisibility(View.INVISIBLE);
			}

			holder.llHostModel.showHostAndModelWithUser(articleBean.user);

			// Counts arrive as strings, and both "0" and a missing value render as empty text. For
			// example, comment_count "0" shows nothing and "12" shows 12.
			if (Tools.NotNull(articleBean.comment_count)){
				if (!articleBean.comment_count.equals("0")){
					holder.tvCommentCount.setText(articleBean.comment_count);
				}else holder.tvCommentCount.setText("");
			}else holder.tvCommentCount.setText("");

			if (Tools.NotNull(articleBean.up_count)){
				if (!articleBean.up_count.equals("0")){
					holder.tvLike.setText(articleBean.up_count);
				}else holder.tvLike.setText("");
			}else holder.tvLike.setText("");

			//喜欢收藏设置
			if (Tools.NotNull(articleBean.is_up)&&articleBean.is_up>0){
				holder.ivLike.setBackgroundResource(R.mipmap.home_icon_like_selected);//判断收藏
			}else holder.ivLike.setBackgroundResource(R.mipmap.home_icon_like_narmal);

            //查看个人空间
            holder.avater.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
				    // Logs an analytics event, then opens SomeoneSpaceNewActivity with the
				    // author's uid under the "uid" extra.
				    MobclickAgent.onEvent(parent.getContext(),"HomeUser");
                    Intent intent = new Intent(parent.getContext(), SomeoneSpaceNewActivity.class);
                    intent.putExtra("uid",articleBean.uid);
                    parent.getContext().startActivity(intent);
                }
            });
			//点赞接口
			holder.ivLike.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The request carries only the article id. The same endpoint is used for
					// liking and unliking, and which way the local state flips is decided by the
					// bean's is_up, not by the response body.
					ClientRes clientRes = new ClientRes();
					clientRes.reading_id = articleBean.id;
					PostServer.getInstance(parent.getContext()).netPost(160003, clientRes, "/v5/reading/like", new OnResponseListener() {
						@Override
						public void onStart(int i) {

						}

						@Override
						public void onSucceed(int i, Response response) {
							// The button's loading animation is stopped on both success and
							// failure.
							finalHolder.ivLike.stopLoadingAnimation();
							ClientReq clientReq = null;
							// Exceptions from parsing the body or the count are caught and dropped
							// with no message.
							try {
								clientReq = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
								}.getType());
								// Code 100001 flips the like. With is_up 0 it becomes 1 and
								// up_count rises by one, e.g. "4" to "5". Otherwise it becomes 0
								// and the count drops, e.g. "1" to "0", which is then shown as
								// empty text, matching the bind path.
								if (clientReq.code.equals("100001")) {
									if (articleBean.is_up == 0) {
										articleBean.is_up = 1;
										int num = Integer.parseInt(articleBean.up_count);
										num++;
										articleBean.up_count = num + "";
										finalHolder.tvLike.setText("" + articleBean.up_count);
										finalHolder.ivLike.setBackgroundResource(R.mipmap.home_icon_like_selected);//判断收藏
										ToastUtil.showToast(parent.getContext(), "点赞成功");
									} else {
										articleBean.is_up = 0;
										int num = Integer.parseInt(articleBean.up_count);
										num--;
										articleBean.up_count = num + "";

										if (articleBean.up_count.equals("0")) {
											finalHolder.tvLike.setText("");
										} else {
											finalHolder.tvLike.setText("" + articleBean.up_count);
										}
										finalHolder.ivLike.setBackgroundResource(R.mipmap.home_icon_like_narmal);
									}
								} else if (clientReq.code.equals("100002")) {
									// Code 100002 shows the server message and then calls
									// Tools.resetLoginInfo. Any other code only shows the message.
									ToastUtil.showToast(parent.getContext(), clientReq.message);
									Tools.resetLoginInfo(parent.getContext());
								} else {
									ToastUtil.showToast(parent.getContext(), clientReq.message);
								}

							} catch (Exception e) {
							}
						}

						@Override
						public void onFailed(int i, Response response) {
							finalHolder.ivLike.stopLoadingAnimation();
						}

						@Override
						public void onFinish(int i) {

						}
					});
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}

		return view;
	}

	//更新时间
	public void setTime(String time){

	}

	class ViewHolder {
		/**
		 * Each annotated field is filled by ViewUtils.inject in getView from the freshly inflated
		 * row, once per new row.
		 */
		@ViewInject(R.id.item_act_img)
		ImageView img;
		@ViewInject(R.id.item_act_type)
		TextView type;
		@ViewInject(R.id.active_avatar)
		SelectableRoundedImageView avater;
		@ViewInject(R.id.active_avatar_level_img)
		SelectableRoundedImageView avaterLevel;
		@ViewInject(R.id.tv_nickname)
		TextView tvNickname;//昵称
		@ViewInject(R.id.rc_home_work_tag)
		RecyclerView rcTag;//标签
		@ViewInject(R.id.tv_home_recommend)
		TextView tvRecommend;//推荐标签
		@ViewInject(R.id.ll_host_model)
		MPHostModelIconView llHostModel;
		@ViewInject(R.id.rl_comment)
		RelativeLayout rlComment;
		@ViewInject(R.id.tv_home_comment_count)
		TextView tvCommentCount;//评论数量

		@ViewInject(R.id.hc_work_up_praise)
		ProgressImageButton ivLike;//点赞
		@ViewInject(R.id.hc_work_up_tv)
		TextView tvLike;//点赞数量
		@ViewInject(R.id.rl_work_up_praise)
		RelativeLayout rlLike;
		@ViewInject(R.id.ll_reading_list_item)
		CardView mCardView;//面板

		@ViewInject(R.id.item_my_activity_panel)
		RelativeLayout itemPanelLayout;

		int width;
		int height;

	}



}

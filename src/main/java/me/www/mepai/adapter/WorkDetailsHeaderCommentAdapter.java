/*
 * Binds at most the first three comments on a work, using the same row layout and taps as the full
 * comment list: badge, avatar, nickname, relative time, linked text, a profile tap and an
 * owner-only delete. getCount caps the rows, and getView fills each one through a recycled
 * ViewHolder. A confirmed delete posts the comment id to the server. On a success code, it hands
 * the deleted comment to the host activity, then drops it from the shared list and redraws.
 */
package me.www.mepai.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.joooonho.SelectableRoundedImageView;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

import me.www.mepai.MPApplication;
import me.www.mepai.R;
import me.www.mepai.activity.OpusDetailsActivity;
import me.www.mepai.activity.SomeoneSpaceNewActivity;
import me.www.mepai.entity.Event;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.DateUtils;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;
import me.www.mepai.view.MPHostModelIconView;

public class WorkDetailsHeaderCommentAdapter extends BaseAdapter {
	/**
	 * ListView passed to the link parser for each row; the owner assigns it.
	 */
	public ListView lv;
	private Context context;
	/**
	 * Shared with the caller by reference; a delete removes entries from it, which can pull a
	 * later comment into the visible three.
	 */
	private List<Event.EventCommentBean> data = null;
	/**
	 * Stored by the first constructor only; deletes reach the activity through context instead.
	 */
	private OpusDetailsActivity mOpusDetailsActivity;

	private LayoutInflater mInflater;

	public WorkDetailsHeaderCommentAdapter(OpusDetailsActivity mOpusDetailsActivity, Context context, List<Event.EventCommentBean> data) {
		this.context = context;
		this.data = data;
		this.mOpusDetailsActivity = mOpusDetailsActivity;
		mInflater = LayoutInflater.from(context);
	}

	/**
	 * Leaves the activity and the inflater unset.
	 */
	public WorkDetailsHeaderCommentAdapter(Context context, List<Event.EventCommentBean> data) {
		this.context = context;
		this.data = data;
	}

	public static final int normal = 10;

	// The header shows at most three comments
	@Override
	public int getCount() {
		// Five comments give 3 rows, two give 2 and an empty list gives 0, so positions past the
		// third are never requested.
		if(data.size()>=3)
		{return 3;}
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;

		// New rows inflate the layout and store a ViewHolder in the tag; recycled rows reuse it,
		// so each field below is set again for every row.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event_details_comment, parent, false);
			holder.ivHeader = (SelectableRoundedImageView) convertView.findViewById(R.id.iv_item_event_details_comment_header_img);
			holder.tvTime = (TextView) convertView.findViewById(R.id.tv_item_event_details_comment_time);
			holder.tvContent = (TextView) convertView.findViewById(R.id.tv_item_event_details_comment_content);
			holder.tvCommentDel = (ImageView) convertView.findViewById(R.id.tv_item_event_details_comment_del);
			holder.tvNickName = (TextView) convertView.findViewById(R.id.tv_item_event_details_comment_nick_name);
			holder.level_img = (SelectableRoundedImageView)convertView.findViewById(R.id.event_details_comment_level_img);
			holder.llHostModel = (MPHostModelIconView) convertView.findViewById(R.id.ll_host_model);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Badge shown for is_ident above zero, with the icon chosen by ident_type 1, 2 or 3;
		// otherwise INVISIBLE, so the layout keeps its space.
		if (data.get(position).user.is_ident>0){
			holder.level_img.setVisibility(View.VISIBLE);
			if (Tools.NotNull(Integer.valueOf(data.get(position).user.ident_type))){
				if (data.get(position).user.ident_type==1){
					holder.level_img.setImageResource(R.mipmap.icon_golden);
				}else if (data.get(position).user.ident_type==2){
					holder.level_img.setImageResource(R.mipmap.icon_blue);
				}else if (data.get(position).user.ident_type==3){
					holder.level_img.setImageResource(R.mipmap.icon_balck);
				}
			}
		}else {
			holder.level_img.setVisibility(View.INVISIBLE);
		}
		holder.llHostModel.showHostAndModelWithUser(data.get(position).user);
		// Avatar URL is built from a fixed prefix, the user's avatar path and a size suffix.
		GlideApp.with(context).load("https://images.photo-share.example" + data.get(position).user.avatar + "!170x170.jpg").into(holder.ivHeader);
		holder.tvNickName.setText(data.get(position).user.nickname);

		holder.tvTime.setText(DateUtils.formatRelativeDate(data.get(position).create_time));
		Tools.pasreTextLinkAtTag(holder.tvContent, data.get(position).content, context, lv, convertView, position);

		holder.ivHeader.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, SomeoneSpaceNewActivity.class);
				intent.putExtra("uid", data.get(position).user.id);
				context.startActivity(intent);
			}
		});
		// Delete icon only for the logged-in author: uid must equal the user's id turned into a
		// string, ignoring case.
		if (MPApplication.getInstance().getUser_2() != null && data.get(position).uid.equalsIgnoreCase(MPApplication.getInstance().getUser_2().id + "")) {
			holder.tvCommentDel.setVisibility(View.VISIBLE);
		} else {
			holder.tvCommentDel.setVisibility(View.GONE);
		}
		holder.tvCommentDel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Without a logged-in user, the tap resets login info instead of asking to delete.
				if (MPApplication.getInstance().getUser_2() == null) {
					Tools.resetLoginInfo(context);
				} else {
					AlertDialog.Builder builder = new AlertDialog.Builder(context);
					builder.setTitle(null);
					builder.setMessage("确认删除吗？删了就找不回来咯！");
					builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (data.get(position).uid.equalsIgnoreCase(MPApplication.getInstance().getUser_2().id + "")) {
								ClientRes res = new ClientRes();
								res.comment_id = data.get(position).id;
								// Sends the comment id with request code 105010; the listener
								// ignores replies for any other code.
								PostServer.getInstance(context).netPost(105010, res, "/v2/works/delete-comment", new OnResponseListener() {
									@Override
									public void onStart(int what) {

									}

									@Override
									public void onSucceed(int what, Response response) {
										if (what == 105010) {
											try {
												ClientReq jsonData = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
												}.getType());
												// Only this code counts as success; other codes show
												// the server's message and keep the row.
												if (jsonData.code.equals("100001")) {
													ToastUtil.showToast(context, jsonData.message);

													// The bean is read from data before data.remove
													// below; swapped, the activity would get a different
													// comment, or for the last of three (position 2)
													// data.get(2) would throw on the two-item list.
													if (context instanceof OpusDetailsActivity){
														((OpusDetailsActivity) context).removeHeaderComment(data.get(position));
													}

													// Removing and redrawing recomputes getCount, so a
													// list that had four comments still shows three.
													data.remove(position);
													notifyDataSetChanged();
												} else {
													ToastUtil.showToast(context, jsonData.message);
												}
											} catch (Exception e) {
												e.printStackTrace();
											}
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
					builder.setNegativeButton("不删了", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					});
					AlertDialog dialog = builder.create();
					dialog.show();
				}
			}
		});
		return convertView;
	}

	class ViewHolder {
		private int position;
		SelectableRoundedImageView ivHeader;
		ImageView tvCommentDel;
		TextView tvTime;
		TextView tvContent;
		TextView tvNickName;
		MPHostModelIconView llHostModel;
		ImageView level_img;
	}
}

/*
 * Shows a list of prize-winning works, one Event per row, and handles every tap in a row. getView
 * inflates or reuses a row, caches its views in a ViewHolder, and calls bindOnClick to attach that
 * row's listeners. It then fills the row with either a video player or an image grid, plus the
 * author header, badge, prize comment, score and like and comment counts. Score, follow and like
 * taps post requests through PostServer. Their callbacks change both the Event inside the shared
 * data list and the views held by that row, so later rebinds show the new state. The reward and
 * share handlers cast the host Activity to EventPrizeWorkActivity, so those features need that
 * host.
 */
package me.www.mepai.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.JZDataSource;
import cn.jzvd.JzvdStd;

import com.google.gson.reflect.TypeToken;
import com.joooonho.SelectableRoundedImageView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.LinkedHashMap;
import java.util.List;

import me.www.mepai.MPApplication;
import me.www.mepai.R;
import me.www.mepai.activity.EventDetailsNewActivity;
import me.www.mepai.activity.EventPrizeWorkActivity;
import me.www.mepai.activity.OpusDetailsActivity;
import me.www.mepai.activity.ScanImageActvity;
import me.www.mepai.activity.SomeoneSpaceNewActivity;
import me.www.mepai.activity.WorkCommentsActivity;
import me.www.mepai.component.button.ProgressAttentionTextViewButton;
import me.www.mepai.component.view.ProgressImageButton;
import me.www.mepai.entity.Event;
import me.www.mepai.entity.MPScoreResult;
import me.www.mepai.entity.User;
import me.www.mepai.enums.AppletPathTypeEnum;
import me.www.mepai.fragment.HomeWorkFragment;
import me.www.mepai.interfaces.OnItemClickListener;
import me.www.mepai.interfaces.PermissionsCallback;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.task.ShareLongImageAsyncTask;
import me.www.mepai.util.BitmapUtils;
import me.www.mepai.util.DialogUtils;
import me.www.mepai.util.FileSizeUtil;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;
import me.www.mepai.util.Util;
import me.www.mepai.view.MyImagesView;

/**
 * BaseAdapter over a caller-owned list of Event objects. Rows are built with the ViewHolder
 * pattern, and all interaction is wired per row in bindOnClick.
 */
public class EventPrizeListAdapter extends BaseAdapter {

	private static final String TAG = "HomeListAdapter";
	/**
	 * Used as a plain Context and also to call startActivityForResult, which is why an Activity is
	 * required. The reward and share handlers also cast it to EventPrizeWorkActivity.
	 */
	Activity context;
	/**
	 * Overwritten by every getView call with the position being bound. The click handlers do not
	 * read it; each one captures its own index.
	 */
	int postion;
	/**
	 * Snapshot of the signed-in user, taken once in the constructor. The "not yourself" checks
	 * compare against this snapshot, while the login checks call getUser_2 again at click time.
	 */
	User user;
	/**
	 * Held by reference, not copied. Handlers change its Event objects in place (is_score,
	 * is_followed, is_up, counts), so a row that scrolls away and back is rebound with the updated
	 * values.
	 */
	List<Event> data;
	/**
	 * Overwritten on each bind with the comments of the row bound last.
	 */
	private List<Event.EventCommentBean> workComments;
	/** 按钮是否可以点击*/
	private boolean is_click = true;
	/**
	 * Starts at -1 and is only compared with 1 in getView. While it stays -1, the follow button
	 * depends only on each Event's is_followed and on the owner check.
	 */
	private int is_followed = -1;
	private int is_score = -1;

	public EventPrizeListAdapter(Activity context, List<Event> data) {
		this.context = context;
		this.data = data;
		user=MPApplication.getInstance().getUser_2();
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Event getItem(int i) {
		return data.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The row position doubles as the item id, so ids are not stable when the list changes.
		return i;
	}
	/**
	 * View-type codes used by getView to choose which holder to inflate or read back from a
	 * recycled view.
	 */
	final int TYPE_NORMAL=0;
	final int TYPE_MEFAN=1;

	@Override
	public int getViewTypeCount() {
		// Tells the ListView to keep two separate recycle pools, so a recycled view is only
		// offered to rows of the same type.
		return 2;
	}

	@Override
	public View getView(int postion, View view, ViewGroup viewGroup) {
		this.postion = postion;
		int type=getItemViewType(postion);
		ViewHolder viewHolder = null;
		// A view without a tag is treated as new and inflated again, because there is no holder to
		// read back from it.
		if(view == null || view.getTag() == null) {
			switch (type){
				case TYPE_NORMAL:
					view=LayoutInflater.from(context).inflate(R.layout.prize_item_home_list,viewGroup,false);
					viewHolder = new ViewHolder();
					viewHolder.mJzvdStd = (JzvdStd) view.findViewById(R.id.jz_video);
					viewHolder.tvTitle = (TextView) view.findViewById(R.id.tv_title);
					viewHolder.mCWorkScorePanel = (RelativeLayout) view.findViewById(R.id.rl_score_panel);
					viewHolder.ivPics = (MyImagesView) view.findViewById(R.id.miv_ll_item_home_list_pics);
					viewHolder.ivHeaderImg = (SelectableRoundedImageView) view.findViewById(R.id.sriv_item_home_list_header_img);
					viewHolder.level_img=(SelectableRoundedImageView)view.findViewById(R.id.home_list_level_img);
					viewHolder.tvNickName = (TextView) view.findViewById(R.id.tv_item_home_list_nick_name);
					viewHolder.tvTotalScore = (TextView) view.findViewById(R.id.tv_item_home_list_total_score);
					viewHolder.tvHiddenScore = (TextView) view.findViewById(R.id.tv_item_home_list_hidden_score);
					viewHolder.mCWorkIsscore = (TextView) view.findViewById(R.id.hc_is_score);
					viewHolder.tvContent = (TextView) view.findViewById(R.id.tv_item_home_list_content);
					viewHolder.rlWorksUp = (RelativeLayout) view.findViewById(R.id.rl_work_up);
					viewHolder.rlWorksComment = (RelativeLayout) view.findViewById(R.id.rl_item_comment_panel);
					viewHolder.llTxtScore = (LinearLayout) view.findViewById(R.id.ll_home_list_item_txt);
					viewHolder.tvHiddenPeople = (TextView) view.findViewById(R.id.tv_item_home_list_hidden_people);
					viewHolder.btnScore = (TextView) view.findViewById(R.id.btn_home_list_item_score);
					viewHolder.btnComment = (ImageView) view.findViewById(R.id.btn_home_list_item_comment);
					viewHolder.mCommentDescTV = (TextView) view.findViewById(R.id.btn_home_list_item_comment_desc);
					viewHolder.mCommentUpTV=(TextView)view.findViewById(R.id.tv_home_list_item_up_comment);
					viewHolder.btnFollow = (ProgressAttentionTextViewButton) view.findViewById(R.id.btn_item_home_list_follow);
					// The certification badge starts hidden. The is_ident check further down
					// decides whether it becomes visible for this Event.
					viewHolder.level_img.setVisibility(View.INVISIBLE);
					viewHolder.btnWorkHook=(ProgressImageButton)view.findViewById(R.id.iv_home_work_hook);
					viewHolder.btnWorkShare=(ImageView)view.findViewById(R.id.iv_home_work_share);
					viewHolder.tvAwardsName=(TextView)view.findViewById(R.id.tv_prize_awards_name);
					viewHolder.ivReward=(ImageView)view.findViewById(R.id.iv_home_reward);
					viewHolder.tv_pingyu = (TextView) view.findViewById(R.id.tv_pingyu);
					viewHolder.rl_prize_count = (RelativeLayout) view.findViewById(R.id.rl_prize_count);
					// Storing the holder as the tag is what lets the else branch skip findViewById
					// on later binds.
					view.setTag(viewHolder);

					break;
			}

		}else {
			switch (type){
				case TYPE_NORMAL:
					viewHolder= (ViewHolder) view.getTag();
					break;
				case TYPE_MEFAN:
					MefanViewHolder mefanViewHolder = (MefanViewHolder) view.getTag();
					break;
			}
		}
		if(type==TYPE_NORMAL) {
			// Listeners are re-attached on every bind so that they capture this position rather
			// than the one the recycled view was first bound to.
			bindOnClick(viewHolder, view, postion);
			if (Tools.NotNull(data)) {
				final Event event = data.get(postion);
                // source_type "1" marks a video work: the image grid and score panel are hidden
                // and the player is configured. Any other value shows the image grid instead.
                if (event.source_type.equals("1")) {
                    viewHolder.ivPics.setVisibility(View.GONE);
                    viewHolder.mCWorkScorePanel.setVisibility(View.GONE);
                    viewHolder.mJzvdStd.setVisibility(View.VISIBLE);
                    viewHolder.mJzvdStd.setObjectId(event.id);
                    viewHolder.mJzvdStd.setObjectType("vlog");
                    long size;
                    try {
                        // File size comes from the first detail entry. A missing entry or any
                        // other failure falls back to 0 before formatting.
                        size = event.details.get(0).size;
                    } catch (Exception e) {
                        size = 0;
                    }

                    viewHolder.mJzvdStd.setVideoSize(FileSizeUtil.FormetFileSize(size));

                    boolean isV;
                    try {
                        // Orientation comes from the first detail's height and width. For example,
                        // h=1920 and w=1080 gives portrait (true), while 1080×1080 gives false. A
                        // parse failure or a missing detail defaults to portrait.
                        int h = Integer.valueOf(event.details.get(0).h);
                        int w = Integer.valueOf(event.details.get(0).w);
                        if (h > w) {
                            isV = true;
                        } else {
                            isV = false;
                        }
                    } catch (Exception e) {
                        isV = true;
                    }
                    viewHolder.mJzvdStd.setV(isV);
                    // A single-entry source keyed by a quality label, pointing at the first
                    // detail's src. With currentUrlIndex 0 that entry is selected, and looping is
                    // turned off.
                    LinkedHashMap<String, String> map = new LinkedHashMap<>();
                    map.put("高清", event.details.get(0).src);
                    JZDataSource jzDataSource = new JZDataSource(map, "");
                    jzDataSource.looping = false;
                    jzDataSource.currentUrlIndex = 0;
                    viewHolder.mJzvdStd.setUp(jzDataSource, 0);
                    // The cover URL is a fixed image host, plus the cover path, plus a 1080-width
                    // suffix. The image is loaded center-cropped into the player's thumbnail view.
                    GlideApp.with(context).load("https://images.photo-share.example" + event.cover + "!1080w.jpg").centerCrop().into(viewHolder.mJzvdStd.thumbImageView);

                } else {
                    viewHolder.ivPics.setVisibility(View.VISIBLE);
                    viewHolder.mCWorkScorePanel.setVisibility(View.VISIBLE);
                    viewHolder.mJzvdStd.setVisibility(View.GONE);
                    // The grid is filled only when details is non-empty. Otherwise setImagesUrl is
                    // not called and the grid is left as the recycled view had it.
                    if (Tools.NotNull(event.details)) {
                        viewHolder.ivPics.setImagesUrl(event.details);
                    }

                }

				workComments = event.comments;
				// Follow is hidden when the work is already followed, or when the author id
				// (compared as strings) matches the signed-in user's id. Otherwise it is shown.
				if(is_followed == 1 || (Tools.NotNull(event.is_followed) && event.is_followed.equals("1"))) {
					viewHolder.btnFollow.setVisibility(View.INVISIBLE);
				}else {
					if(user!=null&&String.valueOf(user.id).equals(event.user.id)){
						viewHolder.btnFollow.setVisibility(View.INVISIBLE);
					}else {
						viewHolder.btnFollow.setVisibility(View.VISIBLE);
					}

				}
				// Loads the author avatar at 170x170 through the application context, with a
				// default head icon on error.
				GlideApp.with(context.getApplicationContext()).load("https://images.photo-share.example" + event.user.avatar + "!170x170.jpg").error(R.mipmap.default_icon_head).into(viewHolder.ivHeaderImg);

				// Sets a first visibility for the score button. The ownership and is_score block
				// near the end of the bind overrides it.
				if (event.is_score == 1) {
					viewHolder.btnScore.setVisibility(View.GONE);
				} else {
					viewHolder.btnScore.setVisibility(View.VISIBLE);
				}
				if(Tools.NotNull(event.user.is_ident)){
					// is_ident is parsed as an integer, and any value above zero shows the badge.
					// ident_type 1, 2 and 3 each pick an icon. Any other type leaves the icon from
					// the previous binding of this recycled row.
					if(Integer.valueOf(event.user.is_ident)>0){
						viewHolder.level_img.setVisibility(View.VISIBLE);
						if(Tools.NotNull(event.user.ident_type)){
							int ident_type= event.user.ident_type;
							if(ident_type==1){
								viewHolder.level_img.setImageResource(R.mipmap.icon_golden);
							}else if(ident_type==2){
								viewHolder.level_img.setImageResource(R.mipmap.icon_blue);
							}else if(ident_type==3){
								viewHolder.level_img.setImageResource(R.mipmap.icon_balck);
							}

						}
					}else{
						viewHolder.level_img.setVisibility(View.INVISIBLE);
					}
				}else{
					viewHolder.level_img.setVisibility(View.INVISIBLE);
				}
				// The prize comment panel is shown only when the Event carries a comment.
				if (Tools.NotNull(event.comment)){
					viewHolder.rl_prize_count.setVisibility(View.VISIBLE);
					viewHolder.tv_pingyu.setText(event.comment);
				}else{
					viewHolder.rl_prize_count.setVisibility(View.GONE);
				}
				if (Tools.NotNull(event.title)){
					viewHolder.tvTitle.setVisibility(View.VISIBLE);
					viewHolder.tvTitle.setText(event.title);
				}else{
					viewHolder.tvTitle.setVisibility(View.GONE);
				}
				viewHolder.tvAwardsName.setText(event.awards_name);
				viewHolder.tvNickName.setText(event.user.nickname);
				viewHolder.llTxtScore.setVisibility(View.VISIBLE);
				// The average score line needs both total_score and score_count, with a count
				// above zero. Otherwise it is hidden.
				if (Tools.isEmpty(event.total_score) || Tools.isEmpty(event.score_count) || Integer.valueOf(event.score_count) <= 0) {
					viewHolder.llTxtScore.setVisibility(View.INVISIBLE);
				} else {
					try {
						// A positive total is split on a literal dot into integer and fraction
						// views. For example, "8.6" shows "8" and "6" next to the formatted rater
						// count. Any exception, such as a non-numeric total, hides the line.
						if(Double.parseDouble(event.total_score)>0) {
							String[] averageScores = event.total_score.split("\\.");
							if (averageScores.length == 0) {
								viewHolder.llTxtScore.setVisibility(View.INVISIBLE);
							} else {
								viewHolder.tvTotalScore.setText(averageScores[0]);

								viewHolder.tvHiddenScore.setText(averageScores[1]);
								viewHolder.tvHiddenPeople.setText(Tools.formatNum(event.score_count));

							}
						}else{
							viewHolder.llTxtScore.setVisibility(View.INVISIBLE);
						}

					}catch (Exception e){
						e.printStackTrace();
						viewHolder.llTxtScore.setVisibility(View.INVISIBLE);
					}
				}
				if (Tools.isEmpty(event.subject)) {
					viewHolder.tvContent.setVisibility(View.GONE);
				} else {
					viewHolder.tvContent.setVisibility(View.VISIBLE);
					Tools.setTxtClickEmojiContent(viewHolder.tvContent, event.subject);
				}

				// The comment count badge appears only for a positive count, formatted through
				// Tools.formatNum.
				if (Tools.isEmpty(event.comment_count) || Integer.valueOf(event.comment_count) <= 0) {
					viewHolder.mCommentDescTV.setVisibility(View.GONE);
				} else {
					viewHolder.mCommentDescTV.setText(Tools.formatNum(event.comment_count));
					viewHolder.mCommentDescTV.setVisibility(View.VISIBLE);
				}
				// is_up 0 shows the normal like icon, and any other value shows the selected one.
				if (event.is_up==0){
					viewHolder.btnWorkHook.setBackgroundResource(R.mipmap.icon_like_narmal);
				}else{
					viewHolder.btnWorkHook.setBackgroundResource(R.mipmap.icon_like_selected);
				}
				if (Tools.isEmpty(event.up_count) || Integer.valueOf(event.up_count) <= 0) {
					viewHolder.mCommentUpTV.setVisibility(View.GONE);
				}else {
					viewHolder.mCommentUpTV.setVisibility(View.VISIBLE);
					viewHolder.mCommentUpTV.setText(Tools.formatNum(event.up_count));
				}
				// On the user's own work, both the score button and the "my score" text are
				// hidden. Otherwise a positive is_score shows the text with my_scored, and a zero
				// is_score shows the button.
				if (MPApplication.getInstance().getUser_2() != null && event.uid.equalsIgnoreCase(MPApplication.getInstance().getUser_2().id + "")) {
					viewHolder.btnScore.setVisibility(View.GONE);
					viewHolder.mCWorkIsscore.setVisibility(View.GONE);
				} else {
					if (Tools.NotNull(event.is_score) && event.is_score > 0) {
						viewHolder.btnScore.setVisibility(View.GONE);
						viewHolder.mCWorkIsscore.setVisibility(View.VISIBLE);
						viewHolder.mCWorkIsscore.setText("我的评分:" + event.my_scored);
					} else {
						viewHolder.mCWorkIsscore.setVisibility(View.GONE);
						viewHolder.btnScore.setVisibility(View.VISIBLE);
					}
				}
			}
		}
		return view;
	}

	/**
	 * Always returns true, so every handler guarded by it runs, and the row's touch listener never
	 * consumes touches.
	 */
	final boolean isShowComment() {
			return true;

	}

	/**
	 * Attaches all listeners for one row. Each captures index and itemHolder and reads
	 * data.get(index) at click time, so it acts on the Event present then. Listeners from an
	 * earlier bind of the same view are replaced by setOnClickListener.
	 */
	private void bindOnClick(final ViewHolder itemHolder, final View view, final int index) {
		itemHolder.ivReward.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Logs an analytics event before the login check, so the event is counted even for
				// signed-out taps.
				MobclickAgent.onEvent(context,"WorkFeedReward");
				if (MPApplication.getInstance().getUser_2() == null) {// 未登录先登录
					Tools.resetLoginInfo(context);
				} else {
					// Rejects rewarding your own work by comparing the constructor's user snapshot
					// with the author id.
					if(user!=null&&String.valueOf(user.id).equals(data.get(index).user.id)){
						ToastUtil.showToast(context, "不能给自己打赏");
						return;
					}
					// Reward depends on the host being EventPrizeWorkActivity, which opens the
					// reward dialog for this work and its author.
					EventPrizeWorkActivity homeWorkActivity =(EventPrizeWorkActivity) context;
					if(homeWorkActivity!=null){
						homeWorkActivity.rewardDialog(data.get(index).id,data.get(index).user);
					}
				}
			}
		});
		itemHolder.ivHeaderImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isShowComment()) {
					Intent intent = new Intent(context, SomeoneSpaceNewActivity.class);
					intent.putExtra("uid", data.get(index).user.id);
					context.startActivity(intent);
				}
			}
		});
		itemHolder.tvNickName.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isShowComment()) {
					Intent intent = new Intent(context, SomeoneSpaceNewActivity.class);
					intent.putExtra("uid", data.get(index).user.id);
					context.startActivity(intent);
				}
			}
		});
		itemHolder.rlWorksComment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(isShowComment()){
					// Passes the first detail's works_id plus the row index, so the result
					// returned under request code 1 can be matched back to the row.
					Bundle data1=new Bundle();
					data1.putString("eventId",data.get(index).details.get(0).works_id);
					data1.putInt("INDEX", index);
					Intent intent=new Intent(context,WorkCommentsActivity.class);
					intent.putExtra("data",data1);
					context.startActivityForResult(intent,1);
				}
			}
		});
		itemHolder.btnScore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isShowComment()) {
					if (MPApplication.getInstance().getUser_2() == null) {// 未登录先登录
						Tools.resetLoginInfo(context);
					} else {
						if(user!=null&&String.valueOf(user.id).equals(data.get(index).user.id)){
							ToastUtil.showToast(context, "不能给自己评分");
							return;
						}
						// Opens the score picker. Only a chosen number above zero does anything,
						// so the dialog's zero or cancel path sends no request.
						DialogUtils.showHomeScore(context, new DialogUtils.OnSelectScoreNumberListener() {
							@Override
							public void onSelectScoreNumber(int number) {
								if (number > 0) {
									// Remembers the chosen score in currentScore.
									currentScore = number;
									// Plays the score-out animation on the button. Only when it
									// ends are is_score set to 1 and the button hidden, so a
									// rebind keeps it hidden.
									final Animation animation = AnimationUtils.loadAnimation(context, R.anim.score_out);
									itemHolder.btnScore.startAnimation(animation);

									animation.setAnimationListener(new Animation.AnimationListener() {
										@Override
										public void onAnimationStart(Animation animation) {

										}

										@Override
										public void onAnimationEnd(Animation animation) {
											data.get(index).is_score = 1;
											itemHolder.btnScore.setVisibility(View.GONE);
										}

										@Override
										public void onAnimationRepeat(Animation animation) {

										}
									});
									// The score line is made visible right away, before the server
									// answers.
									itemHolder.llTxtScore.setVisibility(View.VISIBLE);
									ClientRes res = new ClientRes();
									res.works_id = data.get(index).id;
									res.score = "" + number;
									// Posts the works id and the chosen score, with request code
									// 105004, to the grade endpoint.
									PostServer.getInstance(context).netPost(105004, res, "/v2/works/grade", new OnResponseListener() {

										@Override
										public void onStart(int what) {

										}

										@Override
										public void onSucceed(int what, Response response) {
											try {
												ClientReq req = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
												}.getType());
												// Code "100001" is success. The response is parsed
												// again as an MPScoreResult to get the new average
												// and flame, and score_count is increased locally,
												// for example "12" becomes "13".
												if (req.code.equals("100001")) {
													ClientReq<MPScoreResult> jsonData = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq<MPScoreResult>>() {
													}.getType());
													ToastUtil.showToast(context, "评分成功");
													getItem(index).score_count = "" + (Integer.valueOf(getItem(index).score_count) + 1);
													getItem(index).total_score = jsonData.data.score;
													getItem(index).flame = jsonData.data.flame;

													String[] averageScores = getItem(index).total_score.split("\\.");
													if (averageScores.length == 0) {
														itemHolder.llTxtScore.setVisibility(View.INVISIBLE);
													} else {
														itemHolder.tvTotalScore.setText(averageScores[0]);

														itemHolder.tvHiddenScore.setText(averageScores[1]);
													}
													itemHolder.tvHiddenPeople.setText(Tools.formatNum(getItem(index).score_count));

												} else {
													// "100002" shows the server message and then resets
													// login info, the same path a signed-out tap takes.
													// Any other code only shows the message.
													if (req.code.equals("100002")) {
														ToastUtil.showToast(context, req.message);
														Tools.resetLoginInfo(context);
													} else {
														ToastUtil.showToast(context, req.message);
													}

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
					}
				}
			}
		});
		// The image viewer is wired only for non-video rows. It opens with request code 44001 and
		// passes the Event, the row index and the tapped image's position.
		if(!data.get(index).source_type.equals("1")){
			itemHolder.ivPics.setOnChengItemIndex(new MyImagesView.OnChengItemIndex() {
				@Override
				public void onChengItem(int position) {
					if(isShowComment()){
						ScanImageActvity.startScanImageActivityForResult(context,44001,data.get(index),index,position);
					}

				}
			});
		}

		itemHolder.btnFollow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isShowComment()) {
					if (MPApplication.getInstance().getUser_2() == null) {// 未登录先登录
						// A signed-out tap stops the button's loading animation and then goes to
						// login, without sending a request.
						itemHolder.btnFollow.stopLoadingAnimation();
						Tools.resetLoginInfo(context);
					} else {
						ClientRes res = new ClientRes();
						res.uid = data.get(index).uid;
						// Posts the author's uid to the follow endpoint with request code 102010.
						PostServer.getInstance(context).netPost(102010, res, "/v1/profile/focus", new OnResponseListener() {
							@Override
							public void onStart(int what) {

							}

							@Override
							public void onSucceed(int what, Response response) {
								itemHolder.btnFollow.stopLoadingAnimation();
								try {
									ClientReq jsonData = GsonHelp.getJsonData(response.get().toString(),new TypeToken<ClientReq>() {
									}.getType());

									if (jsonData.code.equals("100001")) {
										// When hosted in EventDetailsNewActivity, a successful
										// follow also reloads that screen's works and the home
										// feed. In any host the Event is marked followed and the
										// button is hidden.
										if(context instanceof EventDetailsNewActivity){
											((EventDetailsNewActivity)context).getWorkData();
											HomeWorkFragment.getInstance().initHomeData();
										}
										data.get(index).is_followed = "1";
										itemHolder.btnFollow.setVisibility(View.INVISIBLE);
										ToastUtil.showToast(context, "关注成功");
									} else {
										if (jsonData.code.equals("100002")) {
											ToastUtil.showToast(context, jsonData.message);
											Tools.resetLoginInfo(context);
										} else {
											ToastUtil.showToast(context, jsonData.message);
										}

									}
								} catch (Exception e) {
									e.printStackTrace();
								}
							}

							@Override
							public void onFailed(int what, Response response) {
								// On a network failure only the loading animation stops, so the
								// button stays visible and the user can retry.
								itemHolder.btnFollow.stopLoadingAnimation();

							}

							@Override
							public void onFinish(int what) {

							}
						});
					}
				}

			}
		});

		// Returning false lets touches go on to click handling. Returning true would swallow them
		// if isShowComment ever returned false.
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				if (!isShowComment()) {
					return true;
				}
				return false;
			}
		});

		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isShowComment()) {
					// Tapping the row opens the work detail with request code 44001, the same code
					// the image viewer uses.
					OpusDetailsActivity.startOpusDetailActivityForResult(context,44001,data.get(index),index);
				}
			}
		});
		itemHolder.btnWorkShare.setOnClickListener(new View.OnClickListener() {//分享
			@Override
			public void onClick(View v) {

				((EventPrizeWorkActivity)context).storagePermissionTask(new PermissionsCallback() {
					@Override
					public void onPermissionGranted() {
						DialogUtils.showWorkShareDialog(context, data.get(index), names, imgRes, new OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> parent, View view, int position, long id, boolean is_netImg, String localPath) {

								// position follows the order of names and imgRes. Positions 0 to 4
								// are share targets, 5 saves the image and 6 copies the link. When
								// is_netImg is false, the four-argument branches share the local
								// long image instead.
								switch (position) {
									case 0:
										// 分享微信
										if (is_netImg) {
											// Video and image works use the same applet page
											// template with the work id filled in, but different
											// AppletPathTypeEnum values.
											if(data.get(index).source_type.equals("1")){
												DialogUtils.shareUMWxMin(context, data.get(index).user.nickname,
														data.get(index).shared.wx.description, data.get(index).shared.wx.url,
														data.get(index).shared.wx.icon,data.get(index).id,"pages/work/workDetails?id=%s",AppletPathTypeEnum.AppletPathTypeEnumWorkDetailVideo);
											}else{
												DialogUtils.shareUMWxMin(context, data.get(index).user.nickname,
														data.get(index).shared.wx.description, data.get(index).shared.wx.url,
														data.get(index).shared.wx.icon,data.get(index).id,"pages/work/workDetails?id=%s",AppletPathTypeEnum.AppletPathTypeEnumWorkDetail);
											}

										} else {
											new ShareLongImageAsyncTask(context, SHARE_MEDIA.WEIXIN, localPath).execute();
										}
										break;
									case 1:
										// 分享朋友圈
										if (is_netImg) {
											// The circle share uses the shared.wx texts. The later
											// targets (QQ, QZONE, SINA) use shared.other.
											DialogUtils.shareUM(context, SHARE_MEDIA.WEIXIN_CIRCLE,
													data.get(index).shared.wx.title,
													data.get(index).shared.wx.description, data.get(index).shared.wx.url,
													data.get(index).shared.wx.icon);
										} else {
											new ShareLongImageAsyncTask(context, SHARE_MEDIA.WEIXIN_CIRCLE, localPath).execute();
										}
										break;
									case 2:
										// 分享QQ
										if (is_netImg) {
											DialogUtils.shareUM(context, SHARE_MEDIA.QQ,
													data.get(index).shared.other.title,
													data.get(index).shared.other.description, data.get(index).shared.other.url,
													data.get(index).shared.other.icon);
										} else {
											new ShareLongImageAsyncTask(context, SHARE_MEDIA.QQ, localPath).execute();
										}
										break;
									case 3:
										// 分享QQ空间
										if (is_netImg) {
											DialogUtils.shareUM(context, SHARE_MEDIA.QZONE,
													data.get(index).shared.other.title,
													data.get(index).shared.other.description, data.get(index).shared.other.url,
													data.get(index).shared.other.icon);
										} else {
											new ShareLongImageAsyncTask(context, SHARE_MEDIA.QZONE, localPath).execute();
										}
										break;
									case 4:
										// 分享微博
										if (is_netImg) {
											DialogUtils.shareUM(context, SHARE_MEDIA.SINA,
													data.get(index).shared.other.title,
													data.get(index).shared.other.description, data.get(index).shared.other.url,
													data.get(index).shared.other.icon);
										} else {
											new ShareLongImageAsyncTask(context, SHARE_MEDIA.SINA, localPath).execute();
										}
										break;
									case 5:
										// Saves the local image at localPath to disk.
										BitmapUtils.saveImageToDisk(context, localPath, true);
										break;
									case 6:
										ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
										// Copies shared.other.url to the clipboard as plain text
										// with no label.
										cmb.setPrimaryClip(ClipData.newPlainText(null, data.get(index).shared.other.url));
										if (cmb.hasPrimaryClip()) {
											cmb.getPrimaryClip().getItemAt(0).getText();
										}
										ToastUtil.showToast(context,"链接已复制");
										break;
								}
							}
						});
					}

					@Override
					public void onPermissionsDenied() {
						ToastUtil.showToast(context, context.getString(R.string.tips_storage));
					}
				});

			}
		});
		itemHolder.rlWorksUp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Signed-out users go to login. Liking your own work is refused before is_click is
				// checked, so the flag stays unchanged.
				if (MPApplication.getInstance().getUser_2() == null) {// 未登录先登录
					Tools.resetLoginInfo(context);
				}else{
					if(user!=null&&String.valueOf(user.id).equals(data.get(index).user.id)){
						ToastUtil.showToast(context, "不能给自己点赞");
						return;
					}
					if(is_click){
						is_click=false;
						boolean is_net = Util.isNetworkConnected(context);
						if (!is_net){
							ToastUtil.showToast(context,"未检查到手机网络！");
							// With no network, the flag is reopened after 3000 ms by a Handler on
							// the current thread, and no request is sent.
							Handler mHanler = new Handler();
							mHanler.postDelayed(new Runnable() {
								@Override
								public void run() {
									is_click = true;
								}
							},3000);
						}else{
							final int is_up=data.get(index).is_up;
							itemHolder.btnWorkHook.startLoadingAnimation();
							ClientRes res = new ClientRes();
							res.works_id = data.get(index).id;

							// Posts the works id with request code 120000. The same endpoint is
							// used for both liking and unliking.
							PostServer.getInstance(context).netPost(120000, res, "/v1/works/up", new OnResponseListener() {
								@Override
								public void onStart(int what) {

								}

								@Override
								public void onSucceed(int what, Response response) {
									itemHolder.btnWorkHook.stopLoadingAnimation();
									try {
										ClientReq jsonData = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
										}.getType());
										if (jsonData.code.equals("100001")) {
											// Success flips the like state based on the Event's
											// current is_up. For example, up_count "5" becomes "6"
											// on a like and goes back to "5" on an unlike. Only a
											// like shows a toast.
											if(data.get(index).is_up==0){
												data.get(index).is_up=1;
												itemHolder.btnWorkHook.setBackgroundResource(R.mipmap.icon_like_selected);
												data.get(index).up_count=""+(Integer.parseInt(data.get(index).up_count)+1);
												itemHolder.mCommentUpTV.setText(data.get(index).up_count);
												ToastUtil.showToast(context, "点赞成功");
											}else{
												data.get(index).is_up=0;
												itemHolder.btnWorkHook.setBackgroundResource(R.mipmap.icon_like_narmal);
												data.get(index).up_count=""+(Integer.parseInt(data.get(index).up_count)-1);
												itemHolder.mCommentUpTV.setText(data.get(index).up_count);
											}
										} else {
											if (jsonData.code.equals("100002")) {
												ToastUtil.showToast(context, jsonData.message);
												Tools.resetLoginInfo(context);
											} else {
												ToastUtil.showToast(context, jsonData.message);
											}

										}
									} catch (Exception e) {
										e.printStackTrace();
									}
								}

								@Override
								public void onFailed(int what, Response response) {
									// Failure reopens the flag and stops the spinner. onFinish
									// also reopens it, so a success path that skips
									// stopLoadingAnimation still unblocks later likes.
									is_click = true;
									itemHolder.btnWorkHook.stopLoadingAnimation();
								}

								@Override
								public void onFinish(int what) {
									is_click = true;
								}
							});
						}
					}
				}
			}
		});

	}
	/**
	 * Labels and icons for the share dialog, as parallel arrays in the same order as the switch
	 * positions in the share handler. Both must stay the same length.
	 */
	String[] names = {"微信", "朋友圈", "QQ", "QQ空间", "微博", "保存", "复制链接"};
	int[] imgRes = {
			R.mipmap.share_icon_wechat, R.mipmap.share_icon_circle,
			R.mipmap.share_icon_qq, R.mipmap.share_icon_space,
			R.mipmap.share_icon_weibo, R.mipmap.me_icon_card,
			R.mipmap.share_icon_link
	};

	/**
	 * Removes this Event from favorites. v must be an ImageView, since its icon is set on the
	 * reply. Success sets in_favorites to "0" with the normal icon, and any other code restores
	 * the favorited icon. The share dialog is dismissed as soon as the request is queued, without
	 * waiting for the reply.
	 */
	private void delCollectionWork(final ViewHolder holder,final int index,final View v) {//取消收藏
		Event event = data.get(index);
		if (Tools.NotNull(event.id)) {
			ClientRes res = new ClientRes();
			res.id = event.id;
			PostServer.getInstance(context).netPost(104001, res, "/v1/favorites/del", new OnResponseListener() {
				@Override
				public void onStart(int what) {

				}

				@Override
				public void onSucceed(int what, Response response) {
					try {
						ClientReq jsonData = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
						}.getType());
						if (jsonData.code.equals("100001")) {
							data.get(index).in_favorites = "0";
							((ImageView)v).setImageResource(R.mipmap.btn_find_subscribe_normal);
							ToastUtil.showToast(context, "取消收藏成功");
						} else {
							((ImageView)v).setImageResource(R.mipmap.btn_find_subscribe_cheek);
							ToastUtil.showToast(context, jsonData.message);
						}
					} catch (Exception e) {

					}
				}

				@Override
				public void onFailed(int what, Response response) {

				}

				@Override
				public void onFinish(int what) {

				}
			});
			DialogUtils.dismissShareDialog();
		}
	}

	/**
	 * Mirror of the removal: adds the Event to favorites, sets in_favorites to "1" with the
	 * favorited icon on success, and restores the normal icon on other codes. It dismisses the
	 * share dialog right after posting. Exceptions while parsing the reply are silently ignored.
	 */
	private void collectionWork(final ViewHolder holder,final int index,final View v) {//添加收藏
		Event event = data.get(index);
		if (Tools.NotNull(event.id)) {
			ClientRes res = new ClientRes();
			res.id = event.id;
			PostServer.getInstance(context).netPost(104000, res, "/v1/favorites/add", new OnResponseListener() {
				@Override
				public void onStart(int what) {

				}

				@Override
				public void onSucceed(int what, Response response) {
					try {
						ClientReq jsonData = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
						}.getType());
						if (jsonData.code.equals("100001")) {
							data.get(index).in_favorites = "1";
							((ImageView)v).setImageResource(R.mipmap.btn_find_subscribe_cheek);
							ToastUtil.showToast(context, "收藏成功");
						} else {
							((ImageView)v).setImageResource(R.mipmap.btn_find_subscribe_normal);
							ToastUtil.showToast(context, jsonData.message);
						}
					} catch (Exception e) {

					}
				}

				@Override
				public void onFailed(int what, Response response) {

				}

				@Override
				public void onFinish(int what) {

				}
			});
			DialogUtils.dismissShareDialog();
		}
	}

	/**
	 * Named integer constants for row actions: comment, score, follow and reward.
	 */
	public static class Menu {
		public static final int TYPE_COMMENT = 0;
		public static final int TYPE_SCORE = 1;
		public static final int TYPE_FOLLOW = 2;
		public static final int TYPE_REWARD = 3;
	}

	/**
	 * Views found once at inflation and kept as the row's tag. Handlers capture this holder, so a
	 * network callback updates the views of the row it was bound to, even if that view has since
	 * been reused for another position.
	 */
	public class ViewHolder {
		JzvdStd mJzvdStd;
		RelativeLayout mCWorkScorePanel;
		MyImagesView ivPics;
		SelectableRoundedImageView ivHeaderImg;
		SelectableRoundedImageView level_img;
		TextView tvNickName,tvAddress;
		TextView tvTitle,tvTotalScore,tvHiddenScore,mCWorkIsscore;
		TextView tvContent,mCommentDescTV,tvTime,tvPeopleNumber,mCommentUpTV,tv_pingyu;
		RelativeLayout rlWorksUp;
		RelativeLayout rl_prize_count;
		RelativeLayout rlWorksComment;
		LinearLayout llPeopel;
		LinearLayout llTxtScore,llLabelContent;
		TextView tvHiddenPeople;
		LinearLayout llRewardAndScore;
		TextView btnScore;
		ImageView btnComment;
		ProgressAttentionTextViewButton btnFollow;
		TextView tvGl;
		ProgressImageButton btnWorkHook;
		ImageView btnWorkShare;
		TextView tvAwardsName;
		ImageView ivReward;
	}
	/**
	 * Holder with a single RecyclerView field. getView's reuse branch expects it as the tag of
	 * TYPE_MEFAN rows.
	 */
	public class MefanViewHolder{
		RecyclerView tuijian;
	}
	/**
	 * Last score picked in the score dialog, stored when the number is above zero.
	 */
	float currentScore;
}

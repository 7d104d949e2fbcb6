/*
 * Adapts a list of NoticeInfo records into notification rows, choosing each row's left image,
 * right image and share button from the record's MsgType, and wiring taps that open the matching
 * detail page. getView binds a recycled or newly inflated row and then hands it to onBindClick,
 * which attaches the avatar, cover and share listeners. The share listener either opens a
 * share-image dialog or fetches a wallet order and then starts a withdrawal share page. All wallet
 * requests share one progress dialog field. Callers set lv and adapterAtivity, which are passed to
 * title link parsing and to the full-screen cover viewer.
 */
package me.www.mepai.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.joooonho.SelectableRoundedImageView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;

import me.www.mepai.MPApplication;
import me.www.mepai.R;
import me.www.mepai.activity.AnswerDetailActivity;
import me.www.mepai.activity.ClassDetailActivity;
import me.www.mepai.activity.EventDetailsNewActivity;
import me.www.mepai.activity.ForumDetailActivity;
import me.www.mepai.activity.MPWalletWithdrawShareActivity;
import me.www.mepai.activity.OpusDetailsActivity;
import me.www.mepai.activity.RankingActivity;
import me.www.mepai.activity.ReadingDetailActivity;
import me.www.mepai.activity.ScanImageActvity;
import me.www.mepai.activity.SomeoneSpaceNewActivity;
import me.www.mepai.activity.SuperTagActivity;
import me.www.mepai.entity.Event;
import me.www.mepai.entity.MPBillDetailBean;
import me.www.mepai.entity.NoticeInfo;
import me.www.mepai.entity.User;
import me.www.mepai.interfaces.ICheckDialogBtnClickListener;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.notification.MsgType;
import me.www.mepai.task.ShareLongImageAsyncTask;
import me.www.mepai.util.BitmapUtils;
import me.www.mepai.util.DateUtils;
import me.www.mepai.util.DialogUtils;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;
import me.www.mepai.view.xlistview.XListView;

/**
 * Rows are keyed only by position; the only per-row state the adapter keeps is the tag set on each
 * row view.
 */
public class NotificationAdapter extends BaseAdapter {
	private final static String TAG = NotificationAdapter.class.getSimpleName();
	/**
	 * Backing data, held by reference from the constructor, so changes the owner makes show up
	 * once the list view refreshes. getCount, getItem and the click listeners all read from it.
	 */
	ArrayList<NoticeInfo> list;
	/**
	 * One progress dialog shared by every wallet request. It is non-null only while shown, which
	 * is how showOrHideProgressDialog tells whether one is already up.
	 */
	ProgressDialog mPDialog;
	/**
	 * Passed through to Tools.pasreTextLinkAtTag when the title text is bound.
	 */
	public XListView lv;
	/**
	 * Needed by the full-screen cover viewer in the right-image handler; while it is null, that
	 * tap does nothing.
	 */
	public Activity adapterAtivity;

	public NotificationAdapter(ArrayList<NoticeInfo> list) {
		super();
		this.list = list;
	}

	class ViewHolder {
		@ViewInject(R.id.item_notification_title)
		TextView title;
		@ViewInject(R.id.item_notification_time)
		TextView time;
		@ViewInject(R.id.item_notification_left_img)
		SelectableRoundedImageView left_img;
		@ViewInject(R.id.active_avatar_level_img)
		SelectableRoundedImageView levelImg;
		@ViewInject(R.id.item_notification_right_img)
		SelectableRoundedImageView right_img;
        @ViewInject(R.id.tv_share)
        TextView tvShare;
		@ViewInject(R.id.notification_relative_cell)
		RelativeLayout relativeLayoutCell;
	}

    /**
     * Tag for the end-of-list row. Here its only job is to mark that view so getView will not
     * reuse it as a normal row.
     */
    class NoMoreViewHolider{
        @ViewInject(R.id.tv_bottom_line)
        TextView time;
        @ViewInject(R.id.tv_three_month_notice)
        TextView tvShare;
    }


	 /**
	  * Attaches click behaviour to a bound row and must run after the holder is injected. Each
	  * listener calls list.get(position) at tap time, not at bind time, so it acts on whatever
	  * record sits at that position when tapped.
	  */
	 private void onBindClick(final Context context, ViewHolder holder, final int position){

		holder.left_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NoticeInfo noticeInfo = list.get(position);

				// message type ordinals whose avatar opens the sender's space
				switch (MsgType.getMsgTypeEnum(MsgType.class, noticeInfo.type).ordinal()){
					// These cases are enum ordinals, so they follow MsgType's declaration order;
					// inserting or reordering constants there changes which types open the
					// sender's space. Types not listed ignore the tap.
					case 5:
					case 40:
					case 75:
					case 46:
					case 31:
					case 32:
					case 33:
					case 34:
					case 35:
					case 39:
					case 37:
					case 48:
					case 38:
					case 36:
					case 49:
					case 50:
					case 54:
					case 55:
					case 65:
					case 66:
					case 67:
                    {
						// The record's uid is the only extra the space page receives.
						Intent intent = new Intent(context, SomeoneSpaceNewActivity.class);
						intent.putExtra("uid", noticeInfo.uid);
						context.startActivity(intent);
						break;
					}
					default: {
						break;
					}
				}

			}
		});

		// Chooses what the share button does. A works recommendation shares works_id, a label-feed
		// highlight shares tag_works_id instead, and a successful withdrawal sends works_id as the
		// transaction id of a wallet order lookup.
		switch (MsgType.getMsgTypeEnum(MsgType.class, list.get(position).type)) {
			case MsgTypeWorksRecommend: {
				onBindShardClick(context, holder, list.get(position).works_id);
				break;
			}

			case MsgTypeLabelFeedHighlight: {
				onBindShardClick(context, holder, list.get(position).tag_works_id);
			}
			break;
			case MsgTypeWalletWithdrawSuccess: {//提现成功
				onBindWalletSharedClick(context, holder, list.get(position).works_id);
			}
			break;
			default:{
				break;
			}
		}

		 // Right-image taps route by the same ordinal scheme as the avatar; types not listed do
		 // nothing.
		 holder.right_img.setOnClickListener(new View.OnClickListener() {
			 @Override
			 public void onClick(View v) {
				 NoticeInfo noticeInfo = list.get(position);
				 // the target page depends on the message type ordinal
				 switch (MsgType.getMsgTypeEnum(MsgType.class, noticeInfo.type).ordinal()){
					 case 5:
					 case 40:
					 case 6:
					 case 42:
					 {
						 // The detail page receives the work id inside a Bundle stored under the
						 // "data" extra, keyed as "eventId".
						 Bundle bundle = new Bundle();
						 bundle.putString("eventId", noticeInfo.works_id);
						 Intent intent = new Intent(context, OpusDetailsActivity.class);
						 intent.putExtra("data", bundle);
						 context.startActivity(intent);
						 break;
					 }
					 case 75:
					 {
						 ReadingDetailActivity.startReadingDetailActivity(context, noticeInfo.works_id);
						 break;
					 }
					 case 16: {
						 // show the cover image full screen
						 if (Tools.NotNull(noticeInfo.getCoverStr()) && Tools.NotNull(adapterAtivity)) {
							 // Builds a one-image Event so the image viewer shows just this cover,
							 // starting from its only entry.
							 ArrayList<Event.DetailsBean> urlList = new ArrayList<>();
							 Event.DetailsBean db = new Event.DetailsBean();
							 db.src = noticeInfo.cover;
							 urlList.add(db);
							 Event eventBean = new Event();
							 eventBean.saveImage = 1;
							 eventBean.details = urlList;
							 ScanImageActvity.startScanImageActivity(adapterAtivity, eventBean, 0, 0);
						 }
						 break;
					 }
					 case 60:
					 case 61:
					 case 62:
					 {
						 EventDetailsNewActivity.startEventDetailsNewActivity(context, noticeInfo.works_id);
						 break;
					 }
					 case 31:
					 case 39:
					 case 48:
					 case 36:
					 {
						 ForumDetailActivity.startForumActivity(context, noticeInfo.works_id);
						 break;
					 }
					 case 49:
					 case 50:
					 case 54:
					 case 55:
					 case 56:
					 case 51:
					 {
						 ClassDetailActivity.startClassDetail(context, noticeInfo.works_id);
						 break;
					 }
					 case 63:
					 {
						 // Opens the ranking page without an id; the record's works_id is not used
						 // here.
						 RankingActivity.startRankingActivity(context);
						 break;
					 }
					 case 32:
					 case 33:
					 case 34:
					 case 35:
					 case 37:
					 case 38:
					 case 43:
					 {
						 AnswerDetailActivity.startAnswerDetail(context, noticeInfo.works_id);
						 break;
					 }
					 case 46:
					 case 65:
					 case 66:
					 case 67:
					 {

						 SuperTagActivity.startSuperTagActivity(context,noticeInfo.works_id, "");
					 	break;
					 }
					default: {
						break;
					}

				 }
			 }
		 });


	}

	/**
	 * 显示/关闭 system progressdialog
	 *
	 * @param mContext
	 */
	private void showOrHideProgressDialog(Context mContext, boolean showOrHide,
										  boolean cantouch) {
		// A second show while the dialog is up only updates whether it can be cancelled, so
		// repeated calls never stack dialogs. Hiding dismisses and clears the field, so hiding
		// twice is harmless and the next show creates a fresh dialog. Any exception here is
		// swallowed.
		try {
			if (showOrHide) {
				if (mPDialog == null) {
					mPDialog = ProgressDialog.show(mContext, "", "加载中...", false,
							cantouch);
					// The app's own colouring is applied only when the dialog is created, not when
					// an existing one is updated.
					Tools.showCustomProgressDialogColor(mContext, mPDialog);
				} else {
					mPDialog.setCancelable(cantouch);
				}
			} else {
				if (mPDialog != null) {
					mPDialog.dismiss();
					mPDialog = null;
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Binds one row. If any exception is thrown during binding, it is swallowed and the row view
	 * is returned as it stands, possibly only partly bound.
	 */
	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		try {
			ViewHolder holder;
			// A recycled view is reused only when its tag is a ViewHolder. The end-of-list row
			// carries a NoMoreViewHolider tag, so when a normal record lands on it, a fresh
			// item_notification row is inflated instead.
			if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(parent.getContext())
						.inflate(R.layout.item_notification, parent, false);
				ViewUtils.inject(holder, convertView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			final NoticeInfo noticInfo = list.get(position);

			// The end-of-list marker gets its own layout, inflated anew on every call. It returns
			// before the normal binding and click wiring run.
			if (noticInfo.type == MsgType.MsgTypeNoMoreData.value()) {
                NoMoreViewHolider noMoreHolider;
                noMoreHolider = new NoMoreViewHolider();
				convertView = LayoutInflater.from(parent.getContext())
						.inflate(R.layout.notification_no_more_notice, parent, false);
				ViewUtils.inject(noMoreHolider, convertView);
				convertView.setTag(noMoreHolider);
				return convertView;
			}

			// Shows create_time as a relative date.
			holder.time.setText(DateUtils.formatRelativeDate(noticInfo.create_time));
			//赋值
			Tools.pasreTextLinkAtTag(holder.title, noticInfo.content, convertView.getContext(), lv, convertView, position, true);

			// Resets the row to its defaults before the type switch. A recycled row still holds
			// the images, visibility and share button of its previous record, and each case below
			// changes only what it needs.
			holder.left_img.setImageResource(R.mipmap.me_icon_system);
			holder.levelImg.setVisibility(View.GONE);
			holder.right_img.setVisibility(View.GONE);
			holder.tvShare.setVisibility(View.GONE);

			// Each case picks the left image (the sender's avatar, a left cover or a fixed icon)
			// and decides whether the right image shows a cover, shows a fixed icon or stays
			// hidden.
			switch (MsgType.getMsgTypeEnum(MsgType.class, noticInfo.type)) {
				case MsgTypePayTip:
				case MsgTypeWorkUp:
				case MsgTypeAuthorArticleLike:
				{
					GlideApp.with(parent.getContext()).load(noticInfo.getAvatarStr())
							.placeholder(R.mipmap.default_icon_head)
							.error(R.mipmap.default_icon_head).into(holder.left_img);
					GlideApp.with(parent.getContext()).load(noticInfo.getCoverStr())
							.placeholder(R.mipmap.tag_zhanwei)
							.error(R.mipmap.tag_zhanwei).into(holder.right_img);
					holder.right_img.setVisibility(View.VISIBLE);
					break;
				}
				case MsgTypeAllUsers:
				{
					// Uses the left cover when present and the system icon otherwise. The right
					// cover appears only when the record has one; otherwise the right image stays
					// hidden from the reset above.
					if (Tools.NotNull(noticInfo.left_cover)) {
						GlideApp.with(parent.getContext()).load(noticInfo.leftCoverStr())
								.placeholder(R.mipmap.me_icon_system)
								.error(R.mipmap.me_icon_system).into(holder.left_img);
					}else {
						holder.left_img.setImageResource(R.mipmap.me_icon_system);
					}
					if (Tools.NotNull(noticInfo.getCoverStr())) {

						GlideApp.with(parent.getContext()).load(noticInfo.getCoverStr())
								.placeholder(R.mipmap.tag_zhanwei)
								.error(R.mipmap.tag_zhanwei).into(holder.right_img);
						holder.right_img.setVisibility(View.VISIBLE);
					}

					break;
				}
				// Same pattern with the score icon as the fallback, but the right image is always
				// shown, with the placeholder used when the cover fails to load.
				case MsgTypeGrade: {
					if (Tools.NotNull(noticInfo.left_cover))
						GlideApp.with(parent.getContext()).load(noticInfo.getLeftCoverStr())
								.placeholder(R.mipmap.me_icon_score)
								.error(R.mipmap.me_icon_score).into(holder.left_img);
					else holder.left_img.setImageResource(R.mipmap.me_icon_score);

					GlideApp.with(parent.getContext()).load(noticInfo.getCoverStr())
							.placeholder(R.mipmap.tag_zhanwei)
							.error(R.mipmap.tag_zhanwei).into(holder.right_img);
					holder.right_img.setVisibility(View.VISIBLE);
					break;
				}
				case MsgTypeLabelFeedHighlight: {
					holder.levelImg.setVisibility(View.GONE);
					GlideApp.with(parent.getContext()).load(noticInfo.getAvatarStr())
							.placeholder(R.mipmap.default_icon_head)
							.error(R.mipmap.default_icon_head).into(holder.left_img);
					GlideApp.with(parent.getContext()).load(noticInfo.getCoverStr())
							.placeholder(R.mipmap.tag_zhanwei)
							.error(R.mipmap.tag_zhanwei).into(holder.right_img);
					holder.right_img.setVisibility(View.VISIBLE);
					break;
				}
				case MsgTypeWeekTopList:
				case MsgTypeMonthTopList:
				case MsgTypeTyrantTopList:
				case MsgTypeNicePeopleTopList:
				case MsgTypeActivityAwards:
				case MsgTypeWinAwards:
				{
					holder.left_img.setImageResource(R.mipmap.me_icon_system);
					holder.right_img.setVisibility(View.GONE);
					break;
				}
				// Question and answer messages show the sender's avatar, with a fixed forum icon
				// on the right instead of a cover.
				case MsgTypeQuestionAt:
				case MsgTypeAnswer:
				case MsgTypeAnswerAt:
				case MsgTypeAnswerComment:
				case MsgTypeAnswerCommentAt:
				case MsgTypeQuestionFollow:
                case MsgTypeAnswerLike:
				case MsgTypeQuestionInvite:
                case MsgTypeAnswerCommentOfComment:
                case MsgTypeQuestionFollowAnswer:
				{
					GlideApp.with(parent.getContext()).load(noticInfo.getAvatarStr())
							.placeholder(R.mipmap.default_icon_head)
							.error(R.mipmap.default_icon_head).into(holder.left_img);
					holder.right_img.setVisibility(View.VISIBLE);
					holder.right_img.setImageResource(R.mipmap.me_icon_forum);

					break;
				}
				case MsgTypeAnswerRecommend:
				{
					holder.left_img.setImageResource(R.mipmap.me_icon_system);
					holder.right_img.setImageResource(R.mipmap.me_icon_forum);
					holder.right_img.setVisibility(View.VISIBLE);
					break;
				}
				case MsgTypeIdentUser:
				case MsgTypeLabelCompereAudit:
				case MsgTypeLabelFeedActiveCheck:
				case MsgTypeLabelUserMaster:
				case MsgTypeTagActivityAuditPass:
				case MsgTypeTagActivityAuditReject:
				case MsgTypeTutorRecommend:
				case MsgTypeDefault:
				case MsgTypeQuestionRecommend:
				case MsgTypeArticleEditorRecommend:
				case MsgTypeAuthorArticleProjectEarnings:
				case MsgTypeAuthorArticleProjectPublish:
				case MsgTypeInviteTheHostToRecommend:
				case MsgTypeAdvertisingToRemind:
				{
					holder.left_img.setImageResource(R.mipmap.me_icon_system);
					holder.right_img.setVisibility(View.GONE);
					break;
				}
				case MsgTypeLessonBuy:
				case MsgTypeLessonCommentAt:
				case MsgTypeLessonComment:
				case MsgTypeLessonCommentReply:
				case MsgTypeTagArticleCompereDigest:
				case MsgTypeTagCourseCompereDigest:
				 {
					holder.right_img.setVisibility(View.VISIBLE);
					GlideApp.with(parent.getContext()).load(noticInfo.getAvatarStr())
							.placeholder(R.mipmap.default_icon_head)
							.error(R.mipmap.default_icon_head).into(holder.left_img);
					GlideApp.with(parent.getContext()).load(noticInfo.getCoverStr())
							.placeholder(R.mipmap.tag_zhanwei)
							.error(R.mipmap.tag_zhanwei).into(holder.right_img);
					break;
				}
				case MsgTypeTagForumCompereDigest: {
					holder.right_img.setVisibility(View.GONE);
					GlideApp.with(parent.getContext()).load(noticInfo.getAvatarStr())
							.placeholder(R.mipmap.default_icon_head)
							.error(R.mipmap.default_icon_head).into(holder.left_img);
					break;
				}
				case MsgTypeWorksRecommend: {
					// Only this case, and a successful withdrawal that carries a works_id, make
					// the share button visible.
					holder.tvShare.setVisibility(View.VISIBLE);
					holder.left_img.setImageResource(R.mipmap.me_icon_system);
					holder.right_img.setVisibility(View.VISIBLE);
					GlideApp.with(parent.getContext()).load(noticInfo.getCoverStr())
							.placeholder(R.mipmap.tag_zhanwei)
							.error(R.mipmap.tag_zhanwei).into(holder.right_img);
					break;
				}
				case MsgTypeTagActivityStartTime:
				case MsgTypeTagActivityContributeToEnd:
				case MsgTypeTagActivityResultAnnouncement:
				case MsgTypeLessonAuditStatusReject:
				case MsgTypeLessonTop:
				case MsgTypeLessonAuditStatus:
				case MsgTypeUserWorkInList:
				{
					holder.left_img.setImageResource(R.mipmap.me_icon_system);
					holder.right_img.setVisibility(View.VISIBLE);
					GlideApp.with(parent.getContext()).load(noticInfo.getCoverStr())
							.placeholder(R.mipmap.tag_zhanwei)
							.error(R.mipmap.tag_zhanwei).into(holder.right_img);
					break;
				}
				case MsgTypeWalletInfo:
				case MsgTypeWalletWithdrawFailure://提现失败
				{
					holder.left_img.setVisibility(View.VISIBLE);
					holder.left_img.setImageResource(R.mipmap.icon_coin_center);
					holder.right_img.setVisibility(View.GONE);
					break;
				}
				case MsgTypeWalletWithdrawSuccess: //提现成功
				{
					holder.left_img.setVisibility(View.VISIBLE);
					holder.left_img.setImageResource(R.mipmap.icon_coin_center);
					holder.right_img.setVisibility(View.GONE);
					// The share button appears only when the record has a works_id, which the
					// click handler sends as the transaction id.
					if(Tools.NotNull(list.get(position).works_id)){
						holder.tvShare.setVisibility(View.VISIBLE);
					}

					break;
				}
				default:
					holder.left_img.setImageResource(R.mipmap.me_icon_system);
					holder.right_img.setVisibility(View.GONE);
					break;
			}
			// Listeners are attached after the views are set, for every normal row; the
			// end-of-list row returned earlier gets none.
			onBindClick(parent.getContext(), holder, position);
		} catch (Exception e) {
		}
		return convertView;
	}

	/**
	 * Opens the share-image dialog for the given id and logs an analytics event on open and again
	 * on any chosen action. Action 1 saves the image file to disk. Actions 2 to 6 each start a
	 * ShareLongImageAsyncTask that posts the file to the matching platform. Any other value, like
	 * cancelling, does nothing.
	 */
	private void onBindShardClick(final Context context, ViewHolder holder, final String works_id){
		holder.tvShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(context,"Nbpicshow");
				ICheckDialogBtnClickListener listener = new ICheckDialogBtnClickListener() {
					@Override
					public void onConfirm(int actionName, final String shareFilePath) {
						switch (actionName) {
                            case 1:
                                MobclickAgent.onEvent(context,"Nbpicshare");
                                BitmapUtils.saveImageToDiskNoDeleteInFile(context, shareFilePath, true);
                                break;
                            case 2:
                                MobclickAgent.onEvent(context,"Nbpicshare");
                                new ShareLongImageAsyncTask(context, SHARE_MEDIA.WEIXIN, shareFilePath).execute();
                                break;
                            case 3:
                                MobclickAgent.onEvent(context,"Nbpicshare");
                                new ShareLongImageAsyncTask(context, SHARE_MEDIA.WEIXIN_CIRCLE, shareFilePath).execute();
                                break;
                            case 4:
                                MobclickAgent.onEvent(context,"Nbpicshare");
                                new ShareLongImageAsyncTask(context, SHARE_MEDIA.QQ, shareFilePath).execute();
                                break;
                            case 5:
                                MobclickAgent.onEvent(context,"Nbpicshare");
                                new ShareLongImageAsyncTask(context, SHARE_MEDIA.QZONE, shareFilePath).execute();
                                break;
                            case 6: //分享到新浪
                                MobclickAgent.onEvent(context,"Nbpicshare");
                                new ShareLongImageAsyncTask(context, SHARE_MEDIA.SINA, shareFilePath).execute();
                                break;
                            default:
                                break;
                        }
					}
					@Override
					public void onCancel() {
					}
				};
				DialogUtils.showNotificationShare(context,listener,works_id);
			}
		});
	}
	/**
	 * On tap, shows a non-cancellable progress dialog and requests the wallet order for works_id,
	 * sent as the transaction id. On success it opens the withdrawal share page with the formatted
	 * fee.
	 */
	private void onBindWalletSharedClick(final Context context,ViewHolder holder, final String works_id){
		holder.tvShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				showOrHideProgressDialog(context, true, false);
				// Tags the request so that onSucceed parses only the response carrying this code.
				final int reqCode = 160084;
				ClientRes clientRes = new ClientRes();
				clientRes.transaction_id = works_id;
				String url = "/v6/wallet/order";
				PostServer.getInstance(context).netGet(reqCode, clientRes, url, new OnResponseListener() {
					@Override
					public void onStart(int what) {
					}
					@Override
					public void onSucceed(int what, Response response) {

						showOrHideProgressDialog(context, false,
								false);
						if (what == reqCode) {
							try {
								ClientReq clientReq = (ClientReq) GsonHelp.getJsonData(response.get().toString(),
										new TypeToken<ClientReq<MPBillDetailBean>>() {
										}.getType());
								// "100001" is the success path. "100002" shows the server message
								// and calls Tools.resetLoginInfo, and any other code just shows
								// the message.
								if (clientReq.code.equals("100001")) {
									MPBillDetailBean bean = (MPBillDetailBean) clientReq.data;
									User user2 = MPApplication.getInstance().getUser_2();

									// A zero fee stays "0.00" with no formatting. Any other fee is
									// divided by Tools.NFCURRENCY_DIVISOR and formatted with the
									// Tools.NFCURRENCY pattern.
									String str = "0.00";
									if (bean.pay_fee != 0) {
										str = String.format(Tools.NFCURRENCY, Float.valueOf(bean.pay_fee / Tools.NFCURRENCY_DIVISOR));
									}
									// The share page takes its link from the current user's
									// shared.other.url.
									MPWalletWithdrawShareActivity.startMPWalletWithdrawShareActivity(context, user2.shared.other.url, str);
								} else if (clientReq.code.equals("100002")) {
									ToastUtil.showToast(context, clientReq.message);
									Tools.resetLoginInfo(context);
								} else {
									ToastUtil.showToast(context, clientReq.message);
								}
							} catch (Exception e) {
								// Any exception from parsing or the steps above is printed and
								// otherwise ignored; the dialog is already dismissed by this
								// point.
								e.printStackTrace();
							}
						}
					}

					@Override
					public void onFailed(int what, Response response) {
						// The dialog is hidden in every callback. After the first hide clears the
						// field, the repeated calls do nothing.
						showOrHideProgressDialog(context, false,
								false);
					}
					@Override
					public void onFinish(int what) {
						showOrHideProgressDialog(context, false,
								false);
					}
				});
			}
		});
	}

	@Override
	public int getCount() {
		// Counts every record, including an end-of-list marker if the list holds one.
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0; rows are told apart only by position.
		return 0;
	}

}

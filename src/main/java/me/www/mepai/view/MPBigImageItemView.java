/*
 * Shows one photo of a multi-photo work full screen inside a vertical scroll, together with the
 * work's author, title, score, like, favorite and follow controls and the camera EXIF details. The
 * host builds the view with the screen height, then calls configureWithModel with the work and one
 * of its details. That method stores both and runs initData, which fills the views and binds the
 * click handlers. Each handler sends a POST through PostServer; on a matching response code it
 * changes fields of the shared Event object, redraws the affected views and reports the change
 * through MPImageItemCallBack. initData and every handler read work and detailsBean, so
 * configureWithModel must run before any of them.
 */
package me.www.mepai.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.reflect.TypeToken;
import com.joooonho.SelectableRoundedImageView;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import me.www.mepai.MPApplication;
import me.www.mepai.R;
import me.www.mepai.activity.SomeoneSpaceNewActivity;
import me.www.mepai.activity.WorkCommentsActivity;
import me.www.mepai.adapter.EventDetailsCommentAdapter;
import me.www.mepai.component.button.ProgressAttentionTextViewButton;
import me.www.mepai.component.view.ProgressImageButton;
import me.www.mepai.entity.Event;
import me.www.mepai.entity.Exif;
import me.www.mepai.entity.MPScoreResult;
import me.www.mepai.entity.User;
import me.www.mepai.interfaces.MPDownloadImage;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.BitmapUtils;
import me.www.mepai.util.DateUtils;
import me.www.mepai.util.DialogUtils;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;
import me.www.mepai.util.Util;
import me.www.mepai.view.emoji.EmojiView;
import me.www.mepai.view.xlistview.XListView;

import org.greenrobot.eventbus.EventBus;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Because this is a ScrollView, anything below the photo area, which is sized to one screen, is
 * reached by scrolling. The inflated layout supplies every child view found in initView.
 */
public class MPBigImageItemView extends ScrollView {

    public Context context  ;
    public PhotoView bigPhotoIv;
    public TextView nickName ;
    /**
     * Set by the host before configureWithModel is called. Each use checks it for null, so an
     * unset callback only silences the notifications.
     */
    public MPImageItemCallBack callBack;
    /**
     * The whole work, shared with the host through eventBeanDataChange. The like, follow, favorite
     * and score handlers change its fields in place, so the host sees those changes in the same
     * object.
     */
    private Event work;
    /**
     * The single entry of work.details shown on this page; its src and exif fields feed the photo
     * URL, the download URL and the EXIF panel.
     */
    private Event.DetailsBean detailsBean ;
    RelativeLayout scoreBtn ;
    MPRanZhiScoreView scoreView;
    TextView tvIsScore ;
    RelativeLayout rlPhoto  ;
    TextView tvScan ;
    ImageView ivExif ;
    ImageView ivClose ;
    RelativeLayout workUpRelativeLayout  ;
    ProgressImageButton workUpImageView ;
    TextView workUpRedNumText  ;
    TextView workCommentRedNumText ;
    RelativeLayout exifLayout ;
    RelativeLayout rlComment ;
    SelectableRoundedImageView avater  ;
    TextView workTitle  ;
    TextView workCount ;
    ProgressAttentionTextViewButton btnFollow ;
    ImageView btnWorkComment ;
    TextView fNumber  ;
    TextView exposureBiasValue ;
    TextView ISO  ;
    TextView exposureTime  ;
    TextView focalLength  ;
    TextView lensModel ;
    TextView createTimeTv ;
    TextView model ;
    EditText edtComment ;
    ProgressBar progressBar ;
    ProgressImageButton ivCollect;
    ProgressImageButton ivDownload;
    /**
     * Set in the constructor before initView runs, because initView sizes the EXIF panel from it
     * and initData sizes the photo area from it.
     */
    private int mScreenHeight = 0 ;


    /*
    评论 ----------------------
     */
    private List<Event.EventCommentBean> commentData = new ArrayList<Event.EventCommentBean>();
    private TextView mTvTitle;
    private EditText etInputComment;
    private XListView mLvComments;
    private EventDetailsCommentAdapter commentAdapter;
    private String eventId;
    private String releid;
    private String mMyScore ;
    private TextView mTvNoData;

    private int commentPageCount = 0;

    private boolean isReplyComment = false;
    /**
     * Tap guard for the like button: cleared when a like request starts and set again when the
     * request finishes or fails, or 3000 ms after a no-network notice, so taps in between are
     * ignored.
     */
    private boolean is_click = true ;
    private HorizontalScrollView mQuickLayoutHSV;
    private LinearLayout mQuickCommentsLL;
    private ImageView mBtnemoji;
    private DialogUtils mMDialogUtils;
    private EmojiView emojiView;

    /**
     * Inflation and initView run in the constructor, so every view field is ready before
     * configureWithModel is called. screen_h must already be known here, since initView reads it
     * at once.
     */
    public MPBigImageItemView(Context context,int screen_h) {
        super(context);
        this.context = context ;
        this.mScreenHeight = screen_h ;
        LayoutInflater.from(context).inflate(R.layout.mp_big_image_item, this);
        initView();
    }

    /**
     * Host hooks. eventBeanDataChange receives the same mutated work object after a follow, score
     * or like. closeBigImageModel fires on a tap on the photo, and exifBtnClick fires from the
     * EXIF icon.
     */
    public interface MPImageItemCallBack {
        void eventBeanDataChange(Event work);
        void closeBigImageModel();
        void exifBtnClick();
    }

    /**
     * 判断是否有小数
     */
    private boolean checkHaveDecimals(String number){
        // Returns true when the value has no fractional part. For example, "2" has no dot and
        // gives true; "2.0" splits into "2" and "0", whose fraction is zero, so it gives true;
        // "2.5" leaves fraction 5 and gives false. A non-numeric string throws
        // NumberFormatException from the BigDecimal constructor.
        String newStr = new BigDecimal(number).toString();
        if(!number.contains(".")){
            return true;
        }else {
            String[] split = newStr.split("\\.");
            BigDecimal bigDecimal = new BigDecimal(split[1]);
            if (bigDecimal.compareTo(BigDecimal.ZERO) == 0){
                return true;
            }
        }
        return false;
    }

    /**
     * Single path used by the follow, score and like handlers to hand the updated work object to
     * the host.
     */
    private void dataHasChange(){
        if (this.callBack != null) {
            callBack.eventBeanDataChange(work) ;
        }
    }

    /**
     * Must run after work and detailsBean are set; configureWithModel guarantees that, and any
     * exception thrown here is swallowed there, which stops the remaining setup at the point of
     * the throw.
     */
    private void initData(){
        User user_2 = MPApplication.getInstance().getUser_2();
        boolean self = false;
        // The viewer counts as the owner only when both the author id and the logged-in user exist
        // and the user's numeric id, as text, equals the author's string id. With no login, self
        // stays false.
        if (Tools.NotNull(work.user) && Tools.NotNull(work.user.id) && Tools.NotNull(user_2)) {
            self = String.valueOf(user_2.id).equals(work.user.id);
        }
        if (self){
            ivDownload.setVisibility(View.VISIBLE);
        }else {
            ivDownload.setVisibility(View.GONE);
        }

        // Only the owner gets the download handler. initView hides the button by default, so
        // another viewer never sees it.
        if (self){
            ivDownload.setVisibility(View.VISIBLE);
            ivDownload.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without storage permission, only the spinner is stopped and the download
                    // still starts; what MPDownloadImage does in that case is up to that class.
                    if(!Util.hasStoragePermission()){
                        ivDownload.stopLoadingAnimation();
                    }
                    // The full-size variant of the current detail's src is fetched as a file and
                    // then copied into storage by BitmapUtils. Both callbacks stop the button's
                    // loading animation so it never keeps spinning.
                    MPDownloadImage downloadImage = new MPDownloadImage(getContext(), "https://images.photos.example" + detailsBean.src + "!yt.jpg", new MPDownloadImage.MPDownloadImageInterface() {
                        @Override
                        public void finishDownloadImage(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                            ivDownload.stopLoadingAnimation();
                            BitmapUtils.saveImageToDisk(getContext(),resource.getAbsolutePath(),true) ;
                        }
                        @Override
                        public void failedDownloadImage() {
                            ivDownload.stopLoadingAnimation();

                        }
                    });
                    downloadImage.download();
                }
            });
        }

        // Everything below depends on a work id; without one the page keeps its inflated defaults
        // and no action handlers are bound.
        if (Tools.NotNull(work.id)){
            updateScore(scoreBtn, tvIsScore);
            progressBar.setVisibility(View.VISIBLE);
            // The system status_bar_height dimension is looked up by name; if it is missing,
            // resourceId is 0 and the height stays 0, so the photo area takes the full screen
            // height.
            int statusBarHeight = 0;
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
            ViewGroup.LayoutParams layoutParams = rlPhoto.getLayoutParams() ;
            // For example, a 1920 px screen with a 63 px status bar gives a 1857 px photo area, so
            // the photo fills the visible window and the rest of the page is scrolled into.
            layoutParams.height = mScreenHeight - statusBarHeight ;
            rlPhoto.setLayoutParams(layoutParams);
            // Any tap on the photo asks the host to close the big-image mode; taps outside the
            // photo do nothing.
            bigPhotoIv.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    if (callBack != null) {
                        callBack.closeBigImageModel();
                    }
                }

                public void onOutsidePhotoTap() {

                }
            });

            // The 1080-wide variant of the detail's src is loaded. The progress bar shown above is
            // hidden in both listener callbacks, so it never stays visible after the load ends.
            GlideApp.with(context)
                    .load("https://images.photos.example" + detailsBean.src + "!1080w.jpg")
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(context,"图片加载失败",Toast.LENGTH_SHORT).show();
                            // Returning false lets Glide go on with its normal failure and success
                            // handling for the target after these callbacks.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            progressBar.setVisibility(View.GONE);
                            MobclickAgent.onEvent(context, "PIcNext");
                            return false;
                        }
                    })
                    .into(bigPhotoIv);
            // With no author, the name, avatar and follow button are made invisible but still keep
            // their space in the layout. With an author but no avatar path, the default head image
            // is loaded instead.
            if (Tools.NotNull(work.user)) {
                if (Tools.NotNull(work.user.avatar)){
                    GlideApp.with(context)
                            .load("https://images.photos.example" + work.user.avatar + "!170x170.jpg")
                            .error(R.mipmap.default_icon_head)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(avater);
                }else {
                    //加载默认图片
                    GlideApp.with(context)
                            .load(R.mipmap.default_icon_head)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(avater);
                }

                // Any is_followed value other than null or "0" counts as already followed, so the
                // follow button is hidden; followAction sets the value to "1" after a follow.
                if (Tools.NotNull(work.is_followed) && !work.is_followed.equals("0")) {
                    btnFollow.setVisibility(View.GONE);
                }else {
                    btnFollow.setVisibility(View.VISIBLE);
                }
                if (Tools.NotNull(work.user.nickname)){
                    nickName.setText(work.user.nickname);
                }
            }else {
                nickName.setVisibility(INVISIBLE);
                avater.setVisibility(INVISIBLE);
                btnFollow.setVisibility(INVISIBLE);
            }

            if (Tools.NotNull(work.title)){
               workTitle.setVisibility(View.VISIBLE);
                workTitle.setText(work.title);
            }else {
                workTitle.setVisibility(View.GONE);
            }
            if (Tools.NotNull(work.subject)){
                workCount.setVisibility(View.VISIBLE);
                workCount.setText(work.subject);
            }else {
                workCount.setVisibility(View.GONE);
            }


          // in_favorites is parsed as an integer, and any value above 0 counts as favorited. This
          // same test picks the add or delete request in collectionAction. A non-numeric value
          // throws, and that ends initData.
          if (Tools.NotNull(work.in_favorites)){
              int anInt = Integer.valueOf(work.in_favorites);
              if (anInt > 0) {
                  ivCollect.setBackgroundResource(R.mipmap.score_start_selected);
              }else {
                  ivCollect.setBackgroundResource(R.mipmap.score_start_normal);
              }
          }else {
              ivCollect.setBackgroundResource(R.mipmap.score_start_normal);
          }


            // The name and the avatar both open the author's space page with the author's id as
            // "uid". Both handlers read work.user at tap time, so they depend on a work that has a
            // user.
            nickName.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, SomeoneSpaceNewActivity.class);
                    intent.putExtra("uid", work.user.id );
                    context.startActivity(intent) ;
                }
            });

            avater.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, SomeoneSpaceNewActivity.class);
                    intent.putExtra("uid", work.user.id );
                    context.startActivity(intent) ;
                }
            });

            // These handlers are bound on every configureWithModel call; each one replaces any
            // earlier listener on the same view.
            upActionBind();
            collectionAction();
            followAction();
            scoreAction();
            // The comment row and the comment field both open the comments screen for result with
            // request code 105. The context must be an Activity, otherwise the cast throws when
            // tapped.
            rlComment.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    WorkCommentsActivity.startWorkCommentsActivityForResult((Activity) context,105,work);
                }
            });
            edtComment.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    WorkCommentsActivity.startWorkCommentsActivityForResult((Activity) context,105,work);
                }
            });

            // The EXIF JSON of this detail is parsed into Exif. A null result clears every EXIF
            // text. An exception is caught here, so it leaves every field set before it, and skips
            // the like and comment counters below because they sit after the catch.
            try {
                Exif exif = GsonHelp.getJsonData(detailsBean.exif, Exif.class);
                if (exif != null) {
                    lensModel.setText(exif.lensModel == null?"":exif.lensModel);
                    model.setText(exif.model == null?"":exif.model);
                    ISO.setText(exif.ISO == null?"":exif.ISO);
                    // Exposure times already written as a fraction, such as "1/250", are shown as
                    // they are with " s" added.
                    if (Tools.isEmpty(exif.exposureTime)){
                        exposureTime.setText("");
                    } else if (exif.exposureTime.contains("/")){
                        exposureTime.setText(exif.exposureTime + " s");
                    } else {
                        String result = "";
                        BigDecimal bigDecimal = new BigDecimal(exif.exposureTime);
                        // BigDecimal.compareTo returns exactly -1, 0 or 1, so the three branches
                        // cover every parsed value. Times below one second become "1/N", where N
                        // is one divided by the value rounded half-up to a whole number: "0.004"
                        // gives 1/250, so "1/250 s". A zero value throws ArithmeticException,
                        // which the outer catch takes.
                        int i = bigDecimal.compareTo(BigDecimal.ONE);
                        if (i == -1){
                            BigDecimal divide = BigDecimal.ONE.divide(bigDecimal, 0, RoundingMode.HALF_UP);
                            result = "1/" + divide.toString();
                        }else if(i == 1){
                            //整数
                            if(checkHaveDecimals(exif.exposureTime)){
                                // Above one second, whole values drop any trailing fraction: "2.0"
                                // is shown as "2 s". Values with a real fraction keep it: "2.5" is
                                // shown as "2.5 s". A value equal to one, such as "1.0", falls to
                                // the last branch and is shown as "1 s".
                                result = result + bigDecimal.intValue() ;
                            }else {
                                result = bigDecimal.toString() ;
                            }
                        }else {
                            result = "1" ;
                        }
                        exposureTime.setText(result + " s");
                    }
                    NumberFormat nf = NumberFormat.getNumberInstance();
                    nf.setMaximumFractionDigits(1);
                    if (exif.fNumber == null){
                        fNumber.setText("");
                    } else {
                        // The raw value goes through Util.percentNumberToDouble and is then
                        // printed with one decimal in the default locale; a helper result of 2.8
                        // shows "F 2.8", and 4 shows "F 4.0".
                        String ff = Util.percentNumberToDouble(exif.fNumber) + "";
                        fNumber.setText("F " + String.format("%.1f", Double.valueOf(ff)));
                    }
                    NumberFormat nfBias = NumberFormat.getNumberInstance();
                    // Exposure bias is shown with no fraction digits; a converted value of 0.7 is
                    // shown as "1 EV".
                    nfBias.setMaximumFractionDigits(0);
                    if (exif.exposureBiasValue == null){
                        exposureBiasValue.setText("");
                    } else {
                        String eev = Util.percentNumberToDouble(exif.exposureBiasValue) + "";
                        exposureBiasValue.setText(nfBias.format(Double.valueOf(eev)) + " EV");
                    }
                    NumberFormat nfMm = NumberFormat.getNumberInstance();
                    // Focal length keeps at most one fraction digit and drops a zero fraction:
                    // 50.0 is shown as "50 mm", 35.5 as "35.5 mm".
                    nfMm.setMaximumFractionDigits(1);
                    if (exif.focalLength == null){
                        focalLength.setText("");
                    } else {
                        String fff = Util.percentNumberToDouble(exif.focalLength) + "";
                        focalLength.setText(nfMm.format(Double.valueOf(fff)) + " mm");
                    }
                    // An empty create_time clears the date text instead of leaving text from an
                    // earlier work in it.
                    if (!Tools.isEmpty(exif.create_time)) {
                        String formatDateString = DateUtils.formatDateString(exif.create_time);
                        createTimeTv.setText(formatDateString);
                    }else {
                        createTimeTv.setText("");
                    }
                }else {
                    lensModel.setText("");
                    model.setText("");
                    ISO.setText("");
                    exposureTime.setText("");
                    fNumber.setText("");
                    exposureBiasValue.setText("");
                    focalLength.setText("");
                    createTimeTv.setText("");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // is_up 0 shows the unliked icon and anything else the liked icon; the count text set
            // here is redrawn by the counter block further down.
            if (work.is_up == 0){
                workUpImageView.setBackgroundResource(R.mipmap.big_picture_icon_like_normal);
                workUpRedNumText.setText(work.up_count + "");
            }else {
                workUpImageView.setBackgroundResource(R.mipmap.big_picture_icon_like_selected);
                workUpRedNumText.setText(work.up_count + "");
            }

            // The post defers the callback to a later pass of the main looper. The loop body calls
            // exifBtnClick at most once, and only when work.details is not empty.
            ivExif.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Handler han = new Handler();
                    han.post(new Runnable() {
                        @Override
                        public void run() {
                            for (int i = 0 ; i < work.details.size() ; i ++) {
                                if (callBack != null){
                                    callBack.exifBtnClick();
                                }
                                break;
                            }
                        }
                    });
                }
            });
          // Here only is_up 1 selects the liked icon; this runs after the earlier icon choice and
          // decides the final image.
          if (work.is_up == 1){
              workUpImageView.setBackgroundResource(R.mipmap.big_picture_icon_like_selected);
          }else {
              workUpImageView.setBackgroundResource(R.mipmap.big_picture_icon_like_normal);
          }
            // Counts over 99 are shortened by Tools.formatNum, and a negative count hides the
            // badge. A non-numeric up_count throws here and ends initData.
            if (Tools.NotNull(work.up_count)){
                workUpRedNumText.setVisibility(View.VISIBLE);
                int anInt = Integer.valueOf(work.up_count);
                if ( anInt > 99) {
                    workUpRedNumText.setText(Tools.formatNum(work.up_count));
                }else if( anInt < 0){
                    workUpRedNumText.setText("0");
                    workUpRedNumText.setVisibility(View.GONE);
                } else {
                    workUpRedNumText.setText(""+ anInt);
                }

            }else {
                workUpRedNumText.setVisibility(View.GONE);
            }
            // The comment badge follows the same rule as the like badge, except that a negative
            // count shows "0" without hiding it; with no count the badge is left as inflated.
            if (Tools.NotNull(work.comment_count)){
                int anInt = Integer.valueOf(work.comment_count);
                if ( anInt > 99) {
                    workCommentRedNumText.setText(Tools.formatNum(work.comment_count));
                }else if ( anInt < 0) {
                    workCommentRedNumText.setText("0");

                }else {
                    workCommentRedNumText.setText(""+ anInt);
                }
            }
        }
    }



    /**
     * Looks up every child view of the inflated layout; it runs once from the constructor, before
     * any data is set.
     */
    private void initView(){
        scoreView = (MPRanZhiScoreView)findViewById(R.id.scan_ranzhi_view);
        tvIsScore = (TextView)findViewById(R.id.hc_is_score) ;
        scoreBtn = (RelativeLayout)findViewById(R.id.btn_work_score) ;
        bigPhotoIv = (PhotoView) findViewById(R.id.iv_image_item) ;
        nickName = (TextView)findViewById(R.id.tv_nickname) ;
        rlPhoto = (RelativeLayout)findViewById(R.id.rl_photo) ;
        tvScan = (TextView)findViewById(R.id.tv_scan) ;
        ivExif = (ImageView)findViewById(R.id.iv_exif) ;
        scoreBtn = (RelativeLayout)findViewById(R.id.btn_work_score) ;
        ivClose = (ImageView)findViewById(R.id.btn_dialog_share_cancel) ;
        ivClose.setVisibility(GONE);
        workUpRelativeLayout = (RelativeLayout)findViewById(R.id.work_up_rl);
        workUpImageView = (ProgressImageButton)findViewById(R.id.btn_work_ups);
        workUpRedNumText  = (TextView) findViewById(R.id.work_up_red_num);
        workCommentRedNumText = (TextView)findViewById(R.id.work_comment_red_num);
        exifLayout = (RelativeLayout)findViewById(R.id.exif) ;
        rlComment = (RelativeLayout)findViewById(R.id.rl_comment) ;
        avater = (SelectableRoundedImageView)findViewById(R.id.sriv_event_details_header_img) ;
        workTitle = (TextView)findViewById(R.id.tv_work_title) ;
        workCount = (TextView)findViewById(R.id.tv_work_count) ;
        btnFollow = (ProgressAttentionTextViewButton)findViewById(R.id.btn_follow) ;
        btnWorkComment = (ImageView)findViewById(R.id.btn_work_comment);
        fNumber = (TextView)findViewById(R.id.fnumber) ;
        exposureBiasValue = (TextView)findViewById(R.id.exposurebiasvalue) ;
        ISO = (TextView)findViewById(R.id.iso) ;
        exposureTime = (TextView)findViewById(R.id.exposuretime) ;
        focalLength = (TextView)findViewById(R.id.focallength) ;
        lensModel = (TextView)findViewById(R.id.lensmodel) ;
        createTimeTv = (TextView)findViewById(R.id.create_time_tv) ;
        model = (TextView)findViewById(R.id.model) ;
        edtComment = (EditText)findViewById(R.id.btn_event_details_comment) ;
        progressBar = (ProgressBar)findViewById(R.id.iv_show_pb) ;
        ivCollect = (ProgressImageButton)findViewById(R.id.iv_work_details_comment) ;
        ivDownload = (ProgressImageButton)findViewById(R.id.iv_dowonload) ;


        //重置 exif的高度
        ViewGroup.LayoutParams layoutParams = exifLayout.getLayoutParams() ;
        // Stretches the EXIF panel to one full screen height; this works only because the
        // constructor stores mScreenHeight before calling initView.
        layoutParams.height = mScreenHeight ;
        exifLayout.setLayoutParams(layoutParams);

        // The download button starts hidden; initData shows it only for the owner.
        ivDownload.setVisibility(View.GONE);
    }

    /**
     * The owner sees the score button only once the work has at least one score, and then only the
     * count of scorers. Any other viewer always sees the button: once they have scored, it shows
     * their own score next to the count; before that, it shows a score icon and a prompt that adds
     * the count when it is above 0. Integer.parseInt on uid or score_count throws on null or
     * non-numeric text.
     */
    private void updateScore(final RelativeLayout scoreBtn , TextView tvIsScore){

        if (Tools.NotNull(work)) {
            scoreView.setRanZhiText(work);
            User user_2 = MPApplication.getInstance().getUser_2();
            // Compares the logged-in user's int id with the work's uid parsed as an int, while
            // initData and the handlers compare against work.user.id as text.
            boolean b = Tools.NotNull(user_2) && user_2.id == Integer.parseInt(work.uid) ? true: false;
            if (b) {
                if (Tools.NotNull(work.score_count) && Integer.parseInt(work.score_count) > 0) {
                    scoreBtn.setVisibility(View.VISIBLE);
                    tvIsScore.setCompoundDrawables(null,null,null,null);
                    String s = Tools.formatNum(work.score_count) + "人已评";
                    tvIsScore.setText(s);
                    tvIsScore.setTextColor(Color.parseColor("#333333"));
                    scoreBtn.setBackground(getContext().getDrawable(R.drawable.bg_is_score));
                }else {
                    scoreBtn.setVisibility(View.GONE);
                }
            }else {
                scoreBtn.setVisibility(View.VISIBLE);
                if (Tools.NotNull(work.is_score) && work.is_score > 0){
                    tvIsScore.setCompoundDrawables(null,null,null,null);
                    scoreBtn.setBackground(getContext().getDrawable(R.drawable.bg_is_score));
                    // For example, my_scored "8" and score_count "12" give a label of the own
                    // score 8 followed by the formatted count 12.
                    String s = "我的评分:" + work.my_scored + "/" + Tools.formatNum(work.score_count) + "人已评" ;
                    tvIsScore.setTextColor(Color.parseColor("#333333"));
                    tvIsScore.setText(s);
                } else {
                    //home_icon_score
                    tvIsScore.setCompoundDrawables(getContext().getDrawable(R.mipmap.home_icon_score),null,null,null);
                    String score = Tools.NotNull(work.score_count) && Integer.parseInt(work.score_count) > 0 ? "评分/" + Tools.formatNum(work.score_count) + "人已评" : "评分";
                    tvIsScore.setText(score);
                }
            }
        }
    }

    /**
     * Entry point for the host. It stores both models first, because initData reads them. It then
     * shows the page index: the third of five details gives "3/5". A subModel not in details gives
     * index -1 and shows "0/n". Any exception, including one from initData, is swallowed here.
     */
    public void configureWithModel(Event model, Event.DetailsBean subModel){
        this.work = model ;
        this.detailsBean = subModel ;
        try {
            int position = this.work.details.indexOf(subModel);
            String scan = (position + 1) + "/" + this.work.details.size();
            tvScan.setText(scan);
            initData();
        } catch (Exception e) {
            e.getLocalizedMessage();
        }

    }

    /**
     * 收藏
     */
    private void collectionAction() {
        ivCollect.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current in_favorites value picks the request: above 0 sends a delete,
                // anything else sends an add. Both only change the model and icon after a response
                // code of 100001.
                if (Tools.NotNull(work.in_favorites) && Integer.valueOf(work.in_favorites) > 0){
                    //取消收藏
                    ClientRes body = new ClientRes() ;
                    body.id = work.id ;
                    // On code 100001 in_favorites becomes "0" and the normal icon is shown; code
                    // 100002 shows the server message and resets login info. The loading animation
                    // is stopped in success, failure and finish alike.
                    PostServer.getInstance(context).netPost(104001, body, "/v1/favorites/del", new OnResponseListener() {
                        @Override
                        public void onStart(int what) {

                        }

                        @Override
                        public void onSucceed(int what, Response response) {
                            ivCollect.stopLoadingAnimation();
                            try {
                                ClientReq req = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                                }.getType());
                                if (req.code.equals("100001")) {
                                    work.in_favorites = "0" ;
                                    ToastUtil.showToast(context,"取消收藏成功");
                                    ivCollect.setBackgroundResource(R.mipmap.score_start_normal);
                                }else if ( req.code.equals("100002")) {
                                    ToastUtil.showToast(context,req.message);
                                    Tools.resetLoginInfo(context);
                                }else {
                                    ToastUtil.showToast(context,req.message);
                                }
                            }catch (Exception e){

                            }

                        }

                        @Override
                        public void onFailed(int what, Response response) {
                            ivCollect.stopLoadingAnimation();
                        }

                        @Override
                        public void onFinish(int what) {
                            ivCollect.stopLoadingAnimation();
                        }
                    });
                }else {
                    //添加收藏
                    ClientRes body = new ClientRes() ;
                    body.id = work.id ;
                    // Mirror of the delete path: code 100001 sets in_favorites to "1" and shows
                    // the selected icon. Parse errors are swallowed, so the icon and model stay as
                    // they were.
                    PostServer.getInstance(context).netPost(104000, body, "/v1/favorites/add", new OnResponseListener() {
                        @Override
                        public void onStart(int what) {

                        }

                        @Override
                        public void onSucceed(int what, Response response) {
                            ivCollect.stopLoadingAnimation();
                            try {
                                ClientReq req = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                                }.getType());
                                if (req.code.equals("100001")) {
                                    work.in_favorites = "1" ;
                                    ToastUtil.showToast(context,"收藏成功");
                                    ivCollect.setBackgroundResource(R.mipmap.score_start_selected);
                                }else if ( req.code.equals("100002")) {
                                    ToastUtil.showToast(context,req.message);
                                    Tools.resetLoginInfo(context);
                                }else {
                                    ToastUtil.showToast(context,req.message);
                                }
                            }catch (Exception e){

                            }

                        }

                        @Override
                        public void onFailed(int what, Response response) {
                            ivCollect.stopLoadingAnimation();
                        }

                        @Override
                        public void onFinish(int what) {
                            ivCollect.stopLoadingAnimation();
                        }
                    });
                }
            }
        });
    }

    /**
     * 关注
     */
    private void followAction() {
       btnFollow.setOnClickListener(new OnClickListener() {
           @Override
           public void onClick(View v) {
               MobclickAgent.onEvent(context, "HeFollow");
               // Without a logged-in user, login info is reset and no request is sent.
               if(MPApplication.getInstance().getUser_2() == null){
                   Tools.resetLoginInfo(context) ;
                   return;
               }
               ClientRes cr = new ClientRes();
               cr.uid = work.uid;
               // Sends the author's uid. On code 100001 is_followed becomes "1" and the host is
               // notified before the button visibility is re-evaluated with the same rule as
               // initData, which hides it.
               PostServer.getInstance(context).netPost(102007, cr, "/v1/profile/focus", new OnResponseListener() {
                   @Override
                   public void onStart(int what) {

                   }

                   @Override
                   public void onSucceed(int what, Response response) {
                       btnFollow.stopLoadingAnimation();
                       try {
                           ClientReq req = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                           }.getType());
                           if (req.code.equals("100001")) {
                               work.is_followed = "1" ;
                               //数据发生改变 已经被关注 更新该模型
                               dataHasChange();
                               if (Tools.NotNull(work.is_followed) && !work.is_followed.equals("0")) {
                                   btnFollow.setVisibility(View.GONE);
                               }else {
                                   btnFollow.setVisibility(View.VISIBLE);
                               }

                           }else if ( req.code.equals("100002")) {
                               ToastUtil.showToast(context,req.message);
                               Tools.resetLoginInfo(context);
                           }else {
                               ToastUtil.showToast(context,req.message);
                           }
                       }catch (Exception e){

                       }

                   }

                   @Override
                   public void onFailed(int what, Response response) {
                       btnFollow.stopLoadingAnimation();
                   }

                   @Override
                   public void onFinish(int what) {
                       btnFollow.stopLoadingAnimation();
                   }
               });
           }
       });

    }

    /**
     * 评分
     */
    private void scoreAction(){

        scoreBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "PicScore");
                User user_2 = MPApplication.getInstance().getUser_2();
                // The login check comes first and then the self check, so a logged-out viewer
                // never sees the self-score message.
                if(MPApplication.getInstance().getUser_2() == null){
                    Tools.resetLoginInfo(context) ;
                    return;
                }

                if (user_2 != null && work.user != null && String.valueOf(user_2.id).equals(work.user.id)){
                    ToastUtil.showToast(context, "不能给自己评分");
                    return;
                }
                // The score dialog reports the chosen number; 0 or less sends nothing. The out
                // animation starts before the request, and is_score is set to 1 when it ends,
                // whatever the request returns.
                final Animation animation = AnimationUtils.loadAnimation(context, R.anim.score_out);
                DialogUtils.showHomeScore(context, new DialogUtils.OnSelectScoreNumberListener() {
                    @Override
                    public void onSelectScoreNumber(final int number) {
                        if (number > 0) {
                            try {
                                scoreBtn.startAnimation(animation);
                                animation.setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        work.is_score = 1;
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {

                                    }
                                });
                                ClientRes body = new ClientRes();
                                body.works_id = work.id;
                                // mMyScore keeps the picked number so the success handler can copy
                                // it into work.my_scored.
                                mMyScore = String.valueOf(number);
                                body.score = String.valueOf(number);
                                PostServer.getInstance(context).netPost(105004, body, "/v2/works/grade", new OnResponseListener() {
                                    @Override
                                    public void onSucceed(int what, Response response) {

                                        try {
                                            ClientReq req1 = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                                            }.getType());
                                            if (req1.code.equals("100001")) {
                                                ClientReq<MPScoreResult> clientReq = (ClientReq<MPScoreResult>) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq<MPScoreResult>>() {
                                                }.getType());
                                                ToastUtil.showToast(context, "评分成功");
                                                // On code 100001 the local model is updated without
                                                // reloading: score_count "12" becomes "13".
                                                // total_score and flame come from the response data.
                                                // The host is then notified and updateScore redraws
                                                // the button. A null score_count throws here, and
                                                // that is swallowed before any field changes.
                                                int scored_count = Integer.parseInt(work.score_count.trim());
                                                work.is_score = 1;
                                                work.my_scored = mMyScore;
                                                work.score_count = "" + (scored_count + 1);
                                                work.total_score = clientReq.data.score ;
                                                work.flame = clientReq.data.flame ;
                                                //数据发生改变 评分 更新该模型
                                                dataHasChange();
                                                updateScore(scoreBtn , tvIsScore);
                                            } else if (req1.code.equals("100002")) {
                                                ToastUtil.showToast(context, req1.message);
                                                Tools.resetLoginInfo(context);
                                            } else {
                                                ToastUtil.showToast(context, req1.message);
                                            }
                                        } catch (Exception e) {
                                        }
                                    }

                                    @Override
                                    public void onStart(int what) {

                                    }

                                    @Override
                                    public void onFailed(int what, Response response) {

                                    }

                                    @Override
                                    public void onFinish(int what) {

                                    }
                                });
                            } catch (Exception e) {
                                e.getLocalizedMessage();
                            }
                        }
                    }
                });
            }
        });
    }


    /**
     * 点赞
     */
    private void upActionBind() {
        workUpImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                MobclickAgent.onEvent(context, "PicPraise");
                User user_2 = MPApplication.getInstance().getUser_2();
                // A logged-out tap or a tap on the viewer's own work leaves is_click true, so the
                // next tap is still handled.
                if (MPApplication.getInstance().getUser_2() == null) {
                    Tools.resetLoginInfo(context);
                    is_click = true;
                    return;
                }

                if (user_2 != null && work.user != null && String.valueOf(user_2.id).equals(work.user.id)){
                    ToastUtil.showToast(context, "不能给自己点赞");
                    is_click = true;
                    return;
                }

                // While is_click is false, a request is in flight or the no-network pause is
                // running, and the tap does nothing.
                if (!is_click) {
                    //防止重复点击
                } else {
                    is_click = false ;
                    // With no network, the guard stays closed for 3000 ms after the notice, so
                    // repeated taps in that window show nothing.
                    if(!Util.isNetworkConnected(context)){
                        ToastUtil.showToast(context,"未检查到手机网络！");
                        Handler han = new Handler();
                        han.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                is_click = true ;
                            }
                        },3000) ;
                        return;
                    }

                    ClientRes body = new ClientRes() ;
                    body.works_id = work.id;
                    // The same endpoint is used for both like and unlike; the server's answer is
                    // taken as a toggle of the local is_up.
                    PostServer.getInstance(context).netPost(120000, body, "/v1/works/up", new OnResponseListener() {
                        @Override
                        public void onStart(int what) {

                        }

                        @Override
                        public void onSucceed(int what, Response response) {
                            workUpImageView.stopLoadingAnimation();
                            try {
                                ClientReq req = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                                }.getType());
                                if (req.code.equals("100001")) {
                                    // Toggle on code 100001: is_up 0 becomes 1 and up_count goes
                                    // up by one. Otherwise is_up becomes 0 and the count goes down
                                    // by one, floored at 0: an up_count of "1" gives "0", and "0"
                                    // stays "0".
                                    if (work.is_up == 0) {
                                        work.is_up = 1;
                                        workUpImageView.setBackgroundResource(R.mipmap.icon_like_selected);
                                        int up_count = Integer.parseInt(work.up_count);
                                        work.up_count = "" + (up_count + 1);
                                    } else {
                                        work.is_up = 0;
                                        workUpImageView.setBackgroundResource(R.mipmap.icon_like_narmal);
                                        int count = Integer.parseInt(work.up_count) - 1 > 0 ? Integer.parseInt(work.up_count) - 1 : 0;
                                        work.up_count = "" + count;
                                    }

                                    // Same badge rule as in initData: over 99 goes through
                                    // Tools.formatNum, and a negative count hides the badge.
                                    if (Tools.NotNull(work.up_count)) {
                                        workUpRedNumText.setVisibility(View.VISIBLE);
                                        int anInt = Integer.valueOf(work.up_count);
                                        if (anInt > 99) {
                                            workUpRedNumText.setText(Tools.formatNum(work.up_count));
                                        } else if (anInt < 0) {
                                            workUpRedNumText.setText("0");
                                            workUpRedNumText.setVisibility(View.GONE);
                                        } else {
                                            workUpRedNumText.setText("" + anInt);
                                        }

                                    } else {
                                        workUpRedNumText.setVisibility(View.GONE);
                                    }
                                    //数据发生改变 点赞 更新该模型
                                    dataHasChange();
                                    // Besides the host callback, the mutated work object is also
                                    // posted on the default EventBus for any other subscribers.
                                    EventBus.getDefault().post(work);
                                } else if (req.code.equals("100002")) {
                                    ToastUtil.showToast(context, req.message);
                                    Tools.resetLoginInfo(context);
                                } else {
                                    ToastUtil.showToast(context, req.message);
                                }

                            } catch (Exception e) {

                            }
                        }

                        @Override
                        public void onFailed(int what, Response response) {
                            is_click = true ;
                            workUpImageView.stopLoadingAnimation();
                        }

                        @Override
                        public void onFinish(int what) {
                            // Reopening the guard in onFinish as well as onFailed means it reopens
                            // after a successful request too.
                            is_click = true ;
                            workUpImageView.stopLoadingAnimation();
                        }
                    });
                }
            }
        });
    }

}

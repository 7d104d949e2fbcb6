package me.www.mepai.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import com.drivemode.android.typeface.TypefaceHelper;
import com.joooonho.SelectableRoundedImageView;
import java.math.BigDecimal;
import me.www.mepai.R;
import me.www.mepai.adapter.DialogListAdapter;
import me.www.mepai.entity.Event;
import me.www.mepai.interfaces.IDialogBtnClickListener;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.view.SeekArc;
import me.www.mepai.view.SquareMatchWidthImageView;

public class DialogUtils {

	static class ViewHolder {
		TextView leftBtn;
		TextView rightBtn;
		TextView title;
		TextView content;
		EditText etRewardInputMoney;
		TextView btnRandom;
		ImageView btnInput;
		View line;
		SelectableRoundedImageView ivHeader;
		TextView tvNickName;
	}

	public interface OnRewardListener{
		void onReward(double money);
	}

	/**
	 * Shows a reward dialog for userBean and reports the amount, which the text watcher keeps in
	 * 1..200, through listener.
	 */
	public static void showHomeReward(final Context context, Event.UserBean userBean, final OnRewardListener listener){
		final ViewHolder holder = new ViewHolder();
		View view = LayoutInflater.from(context).inflate(
				R.layout.dialog_home_reward, null, false);
		holder.etRewardInputMoney = (EditText) view.findViewById(R.id.et_dialog_home_reward_input_money);
		holder.btnRandom = (TextView) view.findViewById(R.id.btn_dialog_home_reward_random);
		holder.btnInput = (ImageView) view.findViewById(R.id.btn_dialog_home_reward_input);
		holder.line = (View)view.findViewById(R.id.line_dialog_home_reward);
		holder.ivHeader = (SelectableRoundedImageView) view.findViewById(R.id.iv_dialog_home_reward_header_img);
		holder.tvNickName = (TextView) view.findViewById(R.id.tv_dialog_home_reward_nick_name);
		GlideApp.with(context)
				.load(
						"https://images.cdn.example" + userBean.avatar
								+"!170x170.jpg")
				.placeholder(R.mipmap.default_icon_head)
				.error(R.mipmap.default_icon_head)
				.into(holder.ivHeader);
		holder.tvNickName.setText(userBean.nickname);
		// The amount field stays read-only until the input button is tapped, so the amount can
		// only come from the random button until then.
		holder.etRewardInputMoney.clearFocus();
		holder.etRewardInputMoney.setCursorVisible(false);
		holder.etRewardInputMoney.setEnabled(false);
		view.findViewById(R.id.btn_dialog_home_reward_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(listener != null){
					String s = holder.etRewardInputMoney.getText().toString();
					// If the amount is empty or not a money number, the dialog still closes but
					// onReward is not called.
					if(Tools.NotNull(s) && Tools.isMoneyNumber(s)){
						listener.onReward(Double.parseDouble(s.trim()));
					}
				}
				killPop();
			}
		});

		holder.btnInput.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				holder.etRewardInputMoney.setCursorVisible(true);
				holder.etRewardInputMoney.setEnabled(true);
				holder.etRewardInputMoney.requestFocus();
				holder.etRewardInputMoney.setText("");
				holder.btnInput.setVisibility(View.GONE);
				holder.line.setVisibility(View.VISIBLE);
			}
		});

		final double[] randomValue = new double[]{1f, 2f, 3f, 4f, 5f, 6f, 7f, 8f, 9f, 10f};
		holder.btnRandom.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A random pick cancels manual entry and puts the field back in the disabled state
				// it had when the dialog opened.
				if(holder.line.getVisibility() == View.VISIBLE){
					holder.line.setVisibility(View.GONE);
					holder.btnInput.setVisibility(View.VISIBLE);
					holder.etRewardInputMoney.clearFocus();
					holder.etRewardInputMoney.setCursorVisible(false);
					holder.etRewardInputMoney.setEnabled(false);
				}
				// Math.random() is below 1.0, so the index is always 0..9 and stays inside
				// randomValue. For example, 0.999 gives 9.99, which truncates to 9 and picks 10.
				int i = (int)(Math.random()*10);
				BigDecimal bigDecimal = new BigDecimal(randomValue[i]);
				// Rounds to two places, but doubleValue() and String.valueOf drop the trailing
				// zeros, so 5 shows as "5.0", not "5.00".
				bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
				holder.etRewardInputMoney.setText(String.valueOf(bigDecimal.doubleValue()));
			}
		});

		holder.etRewardInputMoney.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Empty text or text that is not a money number is left alone, so partly typed
				// input is not clamped.
				if(s == null || !Tools.NotNull(s.toString())
						|| !Tools.isMoneyNumber(s.toString())){
					return;
				}else{
					double v = Double.parseDouble(s.toString().trim());
					// Out-of-range amounts are replaced by the nearest bound: 250 becomes "200.0"
					// and 0.5 becomes "1.0". setText calls this listener again, but the new value
					// is inside 1..200, so it is not replaced a second time.
					if(v < 1f || v >200f){
						holder.etRewardInputMoney.setText(String.valueOf(v < 1f ? 1f: 200f));
						// Moves the cursor to the end after the text is replaced, so the user
						// keeps typing after the clamped value.
						holder.etRewardInputMoney.setSelection(holder.etRewardInputMoney.length());
						ToastUtil.showToast(context, "请输入1~200的数字!");
					}
				}
			}
			@Override
			public void afterTextChanged(Editable editable) {

			}
		});

		view.findViewById(R.id.btn_dialog_home_reward_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				killPop();
			}
		});

		popConfig(context, view, R.style.dialogWindowAnim, Gravity.CENTER, true);
	}




	/**
	 * Only one dialog is tracked at a time. Every show method replaces this field, so a later
	 * dialog takes the place of an earlier one that has not been dismissed.
	 */
	private static Dialog pop;





	/**
	 * Static, so it refers to the score view of the most recently shown score dialog.
	 */
	private static TextView tvScoreNumber;
	public interface OnSelectScoreNumberListener{
		void onSelectScoreNumber(int score);
	}
	public static void showHomeScore(final Context context, final OnSelectScoreNumberListener listener){
		View view = LayoutInflater.from(context).inflate(
				R.layout.dialog_home_score, null, false);
		tvScoreNumber = (TextView) view.findViewById(R.id.tv_dialog_home_score_content);
		TypefaceHelper.getInstance().setTypeface(tvScoreNumber, "font/PoliticaThin.ttf");
		tvScoreNumber.getPaint().setFakeBoldText(true);
		int color1 = context.getResources().getColor(R.color.color_FFD801);
		int color2 = context.getResources().getColor(R.color.color_FFBC00);
		int color3 = context.getResources().getColor(R.color.color_FF9000);

		// The gradient runs diagonally from (0, textSize) to (textSize, 0), with color3 at the
		// lower left. CLAMP keeps the end colors past that square.
		Shader shader = new LinearGradient(
				0,
				tvScoreNumber.getPaint().getTextSize(),
				tvScoreNumber.getPaint().getTextSize(),
				0,
				new int[] {color3,color2,color1}, null, Shader.TileMode.CLAMP);
		tvScoreNumber.getPaint().setShader(shader);

		final ImageView ivStar50 = (ImageView) view.findViewById(R.id.iv_star_50);
		final ImageView ivStar60 = (ImageView) view.findViewById(R.id.iv_star_60);
		final ImageView ivStar70 = (ImageView) view.findViewById(R.id.iv_star_70);
		final ImageView ivStar80 = (ImageView) view.findViewById(R.id.iv_star_80);
		final ImageView ivStar90 = (ImageView) view.findViewById(R.id.iv_star_90);
		ImageView ivTips = (ImageView) view.findViewById(R.id.iv_tips);
		final TextView tvTips = (TextView) view.findViewById(R.id.tv_tips);
		ivTips.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(tvTips.getVisibility() == View.GONE){
					tvTips.setVisibility(View.VISIBLE);
				}else{
					tvTips.setVisibility(View.GONE);
				}
			}
		});

		SeekBar seekBar = (SeekBar)view.findViewById(R.id.sb_dialog_home_score);
		TextView btnOk = (TextView) view.findViewById(R.id.btn_dialog_works_score_ok);
		/* 圆形seekbar */
		final SeekArc seekArc = (SeekArc)view.findViewById(R.id.sb_dialog_circular_score);
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
				tvScoreNumber.setText(""+i);

				// Each 10 points from 50 lights one more star. For example, 75 lights the 50, 60
				// and 70 stars, and anything below 50 lights none.
				if(i >= 90){
					ivStar50.setImageResource(R.mipmap.score_start_selected);
					ivStar60.setImageResource(R.mipmap.score_start_selected);
					ivStar70.setImageResource(R.mipmap.score_start_selected);
					ivStar80.setImageResource(R.mipmap.score_start_selected);
					ivStar90.setImageResource(R.mipmap.score_start_selected);
				}else if(i < 90 && i >= 80){
					ivStar50.setImageResource(R.mipmap.score_start_selected);
					ivStar60.setImageResource(R.mipmap.score_start_selected);
					ivStar70.setImageResource(R.mipmap.score_start_selected);
					ivStar80.setImageResource(R.mipmap.score_start_selected);
					ivStar90.setImageResource(R.mipmap.score_start_normal);
				}else if(i < 80 && i >= 70){
					ivStar50.setImageResource(R.mipmap.score_start_selected);
					ivStar60.setImageResource(R.mipmap.score_start_selected);
					ivStar70.setImageResource(R.mipmap.score_start_selected);
					ivStar80.setImageResource(R.mipmap.score_start_normal);
					ivStar90.setImageResource(R.mipmap.score_start_normal);
				}else if(i < 70 && i >= 60){
					ivStar50.setImageResource(R.mipmap.score_start_selected);
					ivStar60.setImageResource(R.mipmap.score_start_selected);
					ivStar70.setImageResource(R.mipmap.score_start_normal);
					ivStar80.setImageResource(R.mipmap.score_start_normal);
					ivStar90.setImageResource(R.mipmap.score_start_normal);
				}else if(i < 60 && i >= 50){
					ivStar50.setImageResource(R.mipmap.score_start_selected);
					ivStar60.setImageResource(R.mipmap.score_start_normal);
					ivStar70.setImageResource(R.mipmap.score_start_normal);
					ivStar80.setImageResource(R.mipmap.score_start_normal);
					ivStar90.setImageResource(R.mipmap.score_start_normal);
				}else{
					ivStar50.setImageResource(R.mipmap.score_start_normal);
					ivStar60.setImageResource(R.mipmap.score_start_normal);
					ivStar70.setImageResource(R.mipmap.score_start_normal);
					ivStar80.setImageResource(R.mipmap.score_start_normal);
					ivStar90.setImageResource(R.mipmap.score_start_normal);
				}
				// Keeps the circular arc in step with the linear slider.
				seekArc.setProgress(i);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) { }

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) { }
		});

		btnOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(listener != null){
					// The score is read back from the displayed text, so that text must always
					// hold a plain integer.
					listener.onSelectScoreNumber(Integer.parseInt(tvScoreNumber.getText().toString()));
				}
				killPop();
			}
		});

		popConfig(context, view, R.style.scoreDialogWindowAnim, Gravity.CENTER, true);
		// This sets the listener on whatever dialog is held in pop after popConfig returns.
		pop.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
			}
		});
	}

	public static void showLargedAvatarDialog(final Context context, String url){
		View inflater = LayoutInflater.from(context).inflate(R.layout.dialog_large_avatar,
				null,false);

		ImageView squareMatchWidthImageView = (SquareMatchWidthImageView) inflater.findViewById(R.id.iv_large_avatar);
		ImageView ivClose = (ImageView)inflater.findViewById(R.id.iv_icon_close);
		ivClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				killPop();
			}
		});

		GlideApp.with(context)
				.load("https://images.cdn.example" + url + "!720w.jpg")
				.placeholder(R.mipmap.default_icon_head)
				.error(R.mipmap.default_icon_head)
				.into(squareMatchWidthImageView);
		squareMatchWidthImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				killPop();
			}
		});

		// This dialog is built here instead of through popConfig, and it takes over pop.
		pop = new Dialog(context, R.style.CustomDialog);
		pop.setContentView(inflater);
		pop.setCanceledOnTouchOutside(true);

		// A tap anywhere on the content, as well as on the image or the close icon, closes the
		// dialog.
		inflater.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				killPop();
			}
		});

		// The context must be an Activity, or this cast throws. The window is sized to the full
		// display.
		Display display = ((Activity)context).getWindowManager().getDefaultDisplay();

		Window dialogWindow = pop.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.height = display.getHeight();
		lp.width = display.getWidth();
		dialogWindow.setAttributes(lp);
		dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);
		dialogWindow.setGravity(Gravity.CENTER);
		pop.show();
	}


	/**
	 * Shows the datas entries as a bottom sheet. A row tap calls onConfirm and the left button
	 * calls onCancel; both then close the dialog.
	 */
	public static void showListDialog(
			final Context context, String[] datas, boolean isLeftBtnHighlight, final IDialogBtnClickListener listener){
		final ViewHolder holder = new ViewHolder();
		View view = LayoutInflater.from(context).inflate(
				R.layout.dialog_sex_photo, null, false);
		holder.leftBtn = (TextView) view.findViewById(R.id.dialog_tv_cancle);
		ListView listView = (ListView) view.findViewById(R.id.dialog_lv);
		listView.setAdapter(new DialogListAdapter(datas, isLeftBtnHighlight));
		if(isLeftBtnHighlight){
			holder.leftBtn.setTextColor(Color.parseColor("#0c86ff"));
		}
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				if(listener != null){
					// Passes the position of the tapped row in datas.
					listener.onConfirm(i);
				}
				killPop();
			}
		});
		holder.leftBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(listener != null){
					listener.onCancel();
				}
				killPop();
			}
		});
		// This cast requires the ListView's parent in the layout to be a LinearLayout.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)listView.getLayoutParams();
		// The list is 90% of the screen width, for example 1080 px gives 972 px.
		params.width = (int)(Tools.getWidthPixels(context) * 0.9);
		listView.setLayoutParams(params);
		popConfig(context, view, R.style.dialogWindowAnim, Gravity.BOTTOM, true);
	}
}

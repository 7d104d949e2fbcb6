/*
 * Static helpers shared by the app's screens: emptiness checks, dp/sp/pixel conversions,
 * regex-based input checks, MD5 hashing, number and amount formatting, and keyboard and
 * list-height tweaks. The largest part turns raw post text into styled, clickable text. Bracketed
 * emoji tokens become image spans, PATTERN_URL matches are replaced by a link icon plus a label,
 * and #topic# and @name runs get click spans. Link taps go through mepaiScanQRcode, which picks an
 * in-app detail screen, an in-app web page, a server lookup or the system browser. The
 * pasreTextLinkAtTag overloads end in two full versions that install a touch listener sending each
 * tap either to the span under the finger or to a fallback listener, list item or recycler view.
 */
package me.www.mepai.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.net.URL;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.www.mepai.MPApplication;
import me.www.mepai.R;
import me.www.mepai.activity.AnswerDetailActivity;
import me.www.mepai.activity.ClassDetailActivity;
import me.www.mepai.activity.EventDetailsNewActivity;
import me.www.mepai.activity.ForumDetailActivity;
import me.www.mepai.activity.LoginActivity;
import me.www.mepai.activity.OpusDetailsActivity;
import me.www.mepai.activity.ReadingDetailActivity;
import me.www.mepai.activity.SearchPeopleActivity;
import me.www.mepai.activity.SomeoneSpaceNewActivity;
import me.www.mepai.activity.SuperTagActivity;
import me.www.mepai.activity.WebActivity;
import me.www.mepai.chat.utils.LoginUtils;
import me.www.mepai.component.text.VerticalImageSpan;
import me.www.mepai.entity.PeopleBean;
import me.www.mepai.entity.User;
import me.www.mepai.entity.VersionBean;
import me.www.mepai.interfaces.ISeletedAtPeopleListener;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.util.helper.MepaiURLClick;

public class Tools
{
	private static final String TAG = "App_Tools";
	public static String NFCURRENCY = "%.2f";
	public static float NFCURRENCY_DIVISOR = 100.0F;

	/**
	 * Collection checks treat null and size zero the same, so callers can use one test before
	 * indexing.
	 */
	public static boolean NotNull(ArrayList<?> arrlist)
	{
		return arrlist != null && !arrlist.isEmpty();
	}

	public static boolean NotNull(List<?> listt)
	{
		return listt != null && !listt.isEmpty();
	}

	public static <T extends Object> boolean NotNull(T[] objs)
	{
		return objs != null && objs.length != 0;
	}

	/**
	 * Dispatches on the runtime type, so a value typed as Object still gets the emptiness test of
	 * its real kind. For example, an empty String returns false here, while any other non-null
	 * object, such as an empty Map, returns true.
	 */
	public static boolean NotNull(Object obj)
	{
		if(obj instanceof ArrayList<?>)
			return NotNull((ArrayList<?>)obj);
		if(obj instanceof String)
			return NotNull((String)obj);
		if(obj instanceof List<?>)
			return NotNull((List<?>)obj);
		if(obj instanceof Object[])
			return NotNull((Object[])obj);
		return obj != null;
	}

	@SuppressLint("NewApi")
	public static boolean NotNull(String strr)
	{
		return strr != null && !strr.isEmpty() && strr.length() != 0;
	}

	/**
	 * 模拟用户手势进行滑动的方法
	 *
	 * @param view  当前窗口的任意一个View
	 * @param fromX 开始的 x 坐标
	 * @param fromY 开始的 y 坐标
	 * @param toX   结束x
	 * @param toY   结束y
	 */
	public static void analogUserScroll(View view, float fromX, float fromY, float toX, float toY)
	{
		// Synthesises a drag on the given view: one ACTION_DOWN at the start point, up to 116
		// ACTION_MOVE events 20 ms apart, then ACTION_UP where the moves stopped. Events go
		// straight to view.onTouchEvent, not through the view's parents.
		if(view == null)
		{
			return;
		}

		long downTime = SystemClock.uptimeMillis();
		// Each move covers one 116th of the distance. From y 1000 to 420 that is a step of -5 px
		// per event, which reaches the target on the 116th move.
		final float xDistance = (toX - fromX) / 116;
		final float yDistance = (toY - fromY) / 116;
		// A negative step on either axis marks the gesture as moving towards smaller coordinates,
		// and that flag sets the direction of the overshoot checks below.
		final boolean isForward = xDistance < 0 || yDistance < 0;

		// The longer axis decides when the loop may stop early: reaching the target on that axis
		// ends the moves, while reaching it on the other axis only clamps that coordinate.
		boolean needIntercept = Math.abs(yDistance) > Math.abs(xDistance);

		boolean setUpFinished = false;
		List<MotionEvent> moveEventList = new ArrayList<MotionEvent>();
		MotionEvent start = MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, fromX, fromY, 0);
		view.onTouchEvent(start);
		long currentTime = downTime;
		for(int i = 0; i < 116; i++)
		{
			fromX += xDistance;
			fromY += yDistance;
			// Clamps the coordinate to the target once a step has passed it, so float rounding
			// never carries the gesture beyond toX or toY.
			if(isForward && fromX < toX || !isForward && fromX > toX)
			{
				fromX = toX;
				setUpFinished = !needIntercept;
			}
			if(isForward && fromY < toY || !isForward && fromY > toY)
			{
				fromY = toY;
				setUpFinished = needIntercept;
			}
			currentTime += 20;
			MotionEvent me = MotionEvent.obtain(downTime, currentTime, MotionEvent.ACTION_MOVE, fromX, fromY, 0);
			moveEventList.add(me);
			view.onTouchEvent(me);

			if(setUpFinished)
			{
				break;
			}
		}
		MotionEvent end = MotionEvent.obtain(downTime, currentTime, MotionEvent.ACTION_UP, fromX, fromY, 0);

		view.onTouchEvent(end);

		// The events come from the MotionEvent pool through obtain, so each one, including every
		// stored move, is handed back with recycle after the up event has been delivered.
		start.recycle();
		for(int i = 0; i < moveEventList.size(); i++)
		{
			moveEventList.get(i).recycle();
		}
		end.recycle();

	}

	/**
	 * 检查APP是否有新版本
	 *
	 * @param myAppVision 本地App版本
	 * @param AppData     最新的App版本值
	 * @return true 本地要更新版本;false 本地不需要更新
	 */
	public static boolean checkAppNeedUpdate(String myAppVision, VersionBean AppData)
	{
		// The local version needs at least three dot-separated integers once everything from the
		// first hyphen is cut, so "2.4.1-beta" becomes "2", "4", "1". A part that is not a number
		// makes Integer.valueOf throw. A missing part throws only when the earlier parts equal the
		// server's.
		boolean renew = false;
		if(myAppVision.contains("-"))
		{
			myAppVision = myAppVision.substring(0, myAppVision.indexOf("-"));
		}
		String[] myAppVisionArray = myAppVision.split("\\.");
		// Compares major, then minor, then revise. 2.4.1 against 2.5.0 needs an update at the
		// minor step, 2.4.1 against 2.4.1 does not, and 3.0.0 against 2.9.9 does not because no
		// branch fires when the local value is higher.
		if(Integer.valueOf(myAppVisionArray[0]) < AppData.major)
		{//major 为第一个元素，
			renew = true;
		}
		else if(Integer.valueOf(myAppVisionArray[0]) == AppData.major && Integer.valueOf(myAppVisionArray[1]) < AppData.minor)
		{
			renew = true;
		}
		else if(Integer.valueOf(myAppVisionArray[0]) == AppData.major && Integer.valueOf(myAppVisionArray[1]) == AppData.minor && Integer.valueOf(myAppVisionArray[2]) < AppData.revise)
		{
			renew = true;
		}
		return renew;
	}

	/**
	 * Truncates rather than rounds. 10 dp at density 1.5 gives 15, and 3 dp at 2.625 gives 7
	 * (7.875 cut down), where dp2px would give 8.
	 */
	public static int convertDpToPixel(int dp, Context context)
	{
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		int px = (int)(dp * metrics.density);
		return px;
	}

	/**
	 * 将文本中的表情文字转换为表情图片
	 *
	 * @param context
	 * @param myMainText 文本
	 * @return
	 */
	public static SpannableString convertNormalStringToSpannableString(Context context, String myMainText)
	{
		// The two string arrays are parallel. The emoji_txt entry at index i is the bracketed
		// token, and the emoji_recent entry at the same index is the name used to build the mipmap
		// resource name emoji_<name>.
		String[] arrays_recent = context.getResources().getStringArray(R.array.emoji_recent);
		String[] arrays_txt = context.getResources().getStringArray(R.array.emoji_txt);
		if(NotNull(myMainText))
		{
			// Text that both starts with "[" and ends with "]" gets a trailing space, so in that
			// case the result is one character longer than the input.
			if(myMainText.startsWith("[") && myMainText.endsWith("]"))
			{
				//文本前后都是[]的情况
				myMainText = myMainText + " ";
			}
		}
		else
		{
			// Null becomes the four-character text "null" through string concatenation, so the
			// method always returns a non-null spannable.
			myMainText = "" + myMainText;
		}

		//展示匹配的表情START
		SpannableString spannable = SpannableString.valueOf(myMainText);
		try
		{
			// EMOTION_URL finds each shortest bracketed run without whitespace, e.g. "[smile]" in
			// "hi[smile]!". Each match is looked up by exact equality in emoji_txt, and tokens
			// missing from the array stay plain text.
			Matcher matcher = Tools.EMOTION_URL.matcher(spannable);
			while(matcher.find())
			{
				String emotion = matcher.group(0);
				int start = matcher.start();
				int end = matcher.end();
				// Matches of 20 or more characters, brackets included, are skipped before any
				// lookup.
				if(end - start >= 20)
				{//过长的文本不作为表情匹配
					continue;
				}
				int index = -1;
				for(int i = 0; i < arrays_txt.length; i++)
				{
					if(arrays_txt[i].equals(emotion))
					{
						index = i;
						break;
					}
				}
				if(index < 0)
				{
					continue;
				}

				String name = arrays_recent[index];
				if(NotNull(name))
				{
				}
				else
				{
					continue;
				}

				String emojiName = String.format("emoji_%s", name);

				// getIdentifier resolves the resource name at run time. When no bitmap is decoded,
				// the bracketed text stays as it is.
				Bitmap bm = BitmapFactory.decodeResource(context.getResources(), context.getResources().getIdentifier(emojiName, "mipmap", context.getPackageName()));
				if(bm != null)
				{
					final int dw = 48;
					{
						if(bm != null)
						{
							int w = bm.getWidth();
							int h = bm.getHeight();

							Matrix matrix = new Matrix();
							// Scales the bitmap into a 48-pixel box. A 96x96 source gets a factor
							// of 0.5 on both axes and ends at 48x48.
							float sx = ((float)dw / h);
							float sy = ((float)dw / w);

							matrix.postScale(sx, sy);
							bm = Bitmap.createBitmap(bm, 0, 0, w, h, matrix, true);
						}
						ImageSpan mSpan = new ImageSpan(context, bm);
						// The image span covers exactly the token's characters, so the underlying
						// text keeps the bracketed token and its length is unchanged.
						spannable.setSpan(mSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					}

				}
			}
		}
		catch(Exception e)
		{
			// Any failure while building spans is printed, and the spannable is returned with the
			// spans set so far.
			e.printStackTrace();
		}
		//展示匹配的表情END

		return spannable;
	}

	/**
	 * 像素转换为dp
	 *
	 * @param px
	 * @param context
	 * @return dp
	 */
	public static int convertPixelToDp(int px, Context context)
	{
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// Truncates: 100 px at density 3.0 gives 33.
		int dp = (int)(px / metrics.density);
		return dp;
	}

	public static int dp2px(Context context, float dpValue)
	{
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds positive values to the nearest pixel. 10 dp at
		// density 2.625 is 26.25, giving 26; at 2.75 it is 27.5, giving 28.
		return (int)(dpValue * scale + 0.5f);
	}

	/**
	 * 获取屏幕密度
	 *
	 * @param context
	 * @return
	 */
	public static int getDisplayScale(Context context)
	{
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// Casts the density to int, so fractional densities lose their fraction: 2.625 gives 2 and
		// 0.75 gives 0.
		int pix = (int)(metrics.density);
		return pix;
	}

	/**
	 * 过滤 space
	 * 传入数据不能有非法字符，如\r\n\t等其他不可见字符
	 *
	 * @param str
	 * @return
	 */
	public static String delAllWhitespace(String str)
	{
		// Removes every whitespace character, including tabs and line breaks inside the text, so
		// "a b\tc" becomes "abc". Null is returned as null.
		return str != null ? ALL_WHITESPACE_PATTERN.matcher(str).replaceAll("") : str;
	}

	public static void editTextAtAction(EditText editText, Context ctt)
	{
		// A limit of 0 turns off the length check in the three-argument version.
		editTextAtAction(editText, ctt, 0);
	}

	/**
	 * 编辑框@动作，输入@时跳转选择用户并插入用户名
	 */
	public static void editTextAtAction(final EditText editText, final Context ctt, final int maxLenght)
	{
		// Attaches a TextWatcher that reacts when the user types a single "@". It registers a
		// one-shot callback on the static SearchPeopleActivity.seletedAtPeopleListener field and
		// opens that screen. On return, the chosen names are appended and the typed "@" is
		// recoloured. A null EditText is ignored.
		if(Tools.NotNull(editText))
		{
			editText.addTextChangedListener(new TextWatcher()
			{
				// position and length record where the triggering "@" was typed, and appendLength
				// totals the characters appended for the chosen people. All three are read later
				// in afterTextChanged.
				private int position = 0;
				private int length = 0;


				// Set just before the last name is appended, so the afterTextChanged call caused
				// by that final append is the one that recolours the "@".
				boolean isNeedArroundat = false;
				private int appendLength = 0;

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count)
				{

					//长度过长不能进行@其他人和插入
					try
					{
						if(!Tools.isEmpty(s.toString()))
						{

							// getWordCount counts characters in 0–255 as 1 and all others as 2.
							// When that count is over a positive limit, a toast is shown and no
							// "@" handling happens.
							if(Tools.getWordCount(s.toString()) > maxLenght && maxLenght > 0)
							{
								ToastUtil.showToast(ctt, "评论超长");
								return;
							}
						}

						// Triggers only when the inserted text is exactly "@"; pasting "@abc" or
						// typing anything else does nothing here.
						if(s.length() >= start+count && s.toString().substring(start, start+count).equals("@"))
						{
							// The static field holds one callback at a time, so a second "@" typed
							// before the search screen returns replaces the first callback. The
							// callback clears the field once it has run.
							SearchPeopleActivity.seletedAtPeopleListener = new ISeletedAtPeopleListener()
							{
								@Override
								public void onSelectedPeople(List<PeopleBean> beanList)
								{

									if(beanList.size() > 0)
									{
										for(int i = 0; i < beanList.size(); i++)
										{
											PeopleBean peopleBean = beanList.get(i);
											String name = peopleBean.name + " ";
											String perAtString = "";
											// The first name is appended without a prefix because
											// the user's own "@" already precedes it, and every
											// later name gets its own "@". For two people named A
											// and B the appended text is "A " then "@B ", so
											// appendLength ends at 5.
											if(i == 0)
											{
												appendLength = 0;
												position = start;
												length = count;
											}
											else
											{
												perAtString = "@";
											}
											if(i + 1 == beanList.size())
											{
												isNeedArroundat = true;
											}
											String formatAppendString = perAtString + name;
											appendLength += formatAppendString.length();
											SpannableString showSpName = new SpannableString(formatAppendString);
											showSpName.setSpan(
													new ForegroundColorSpan(Color.parseColor("#fff8c950")),
													0, formatAppendString.length(),
													Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
											editText.append(showSpName);
										}

									}
									// Focus is requested again because the search screen took the
									// user away from this field.
									editText.setFocusable(true);
									editText.setFocusableInTouchMode(true);
									editText.requestFocus();
									SearchPeopleActivity.seletedAtPeopleListener = null;
								}
							};
							Intent intent = new Intent(ctt, SearchPeopleActivity.class);
							ctt.startActivity(intent);
						}
					}
					catch(Exception e)
					{
						// Exceptions here, such as a substring out of range, are swallowed, so a
						// typing event never propagates them.
						e.getLocalizedMessage();
					}

				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after)
				{
				}

				@Override
				public void afterTextChanged(Editable s)
				{
					if(!Tools.isEmpty(s.toString()))
					{
						// Same length rule as onTextChanged: over the limit, no recolouring is
						// done.
						if(Tools.getWordCount(s.toString()) > maxLenght && maxLenght > 0)
						{
							return;
						}
					}
					if(!isNeedArroundat)
					{
						return;
					}

					// The recorded "@" position must still lie inside the current text before a
					// substring is taken at it.
					if(!(s.toString().length() > position && position + length > 0))
					{
						return;
					}
					try
					{
						SpannableString styleSName = new SpannableString(s);
						if((styleSName.toString().substring(position, position + length).equals("@")))
						{
							isNeedArroundat = false;
							// The watcher removes itself before setText, since setText would fire
							// this same watcher again. It then installs a fresh watcher with the
							// same limit through the recursive editTextAtAction call.
							editText.removeTextChangedListener(this);
							ForegroundColorSpan styleSpan = new ForegroundColorSpan(Color.parseColor("#fff8c950"));
							styleSName.setSpan(styleSpan, position, position + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							editText.setText(styleSName);
							// Places the cursor at the "@" position plus the appended length, or
							// at the "@" itself when that sum would fall past the end of the text.
							if(position + appendLength <= styleSName.length())
							{
								editText.setSelection(position + appendLength);
							}
							else
							{
								editText.setSelection(position);
							}

							editTextAtAction(editText, ctt, maxLenght);
						}

					}
					catch(Exception e)
					{
						String string = "after change" + e.getLocalizedMessage();
					}
				}
			});
		}
	}

	/**
	 * 格式化数字
	 *
	 * @param str:123456
	 * @return
	 */
	public static String formatNum(String str)
	{
		// Shortens a non-negative integer string for display. Below 10000 it is printed as is;
		// otherwise it is divided by 10000 (suffix 万) or 100000000 (suffix 亿) and shown with at
		// most one truncated decimal. Blank or non-digit input, including negatives and decimals,
		// gives "0".
		StringBuffer sb = new StringBuffer();
		if(Tools.isEmpty(str) || !Tools.isNumeric(str))
		{
			return "0";
		}
		BigDecimal ten_thousand = new BigDecimal("10000");
		BigDecimal one_hundred_million = new BigDecimal("100000000");
		BigDecimal howbig = new BigDecimal(str);
		String num1 = "";
		String num2 = "";
		// After the first test, the second branch takes values from 10000 up to but not including
		// 100000000, since a value cannot both equal and exceed 10000. The third takes everything
		// from 100000000 upward.
		if(howbig.compareTo(ten_thousand) == -1)
		{
			sb.append(howbig.toString());
		}
		else if(howbig.compareTo(ten_thousand) == 0
				&& howbig.compareTo(ten_thousand) == 1
				|| howbig.compareTo(one_hundred_million) == -1)
		{
			// Dividing by a power of ten is always exact, so BigDecimal.divide does not throw
			// here. 123456 becomes 12.3456, and 120000 becomes 12 with no decimal point.
			num1 = howbig.divide(ten_thousand).toString();

			num2 = "万";
		}
		else if(howbig.compareTo(one_hundred_million) == 0
				|| howbig.compareTo(one_hundred_million) == 1)
		{
			num1 = howbig.divide(one_hundred_million).toString();
			num2 = "亿";
		}

		if(!"".equals(num1))
		{
			//  如果小数点后面有非零数字，则保留一位小数

			int i = num1.indexOf(".");
			// Keeps one decimal only when it is not zero: 12.3456 gives "12.3万", 10.05 gives
			// "10万", 12 gives "12万", and 250000000 gives "2.5亿".
			if(i == -1)
			{
				sb.append(num1);
				sb.append(num2);
			}
			else if(!num1.substring(i + 1, i + 2).equals("0"))
			{
				sb.append(num1.substring(0, i + 2));
				sb.append(num2);
			}
			else
			{
				sb.append(num1.substring(0, i));
				sb.append(num2);
			}
		}
		if(sb.length() == 0)
		{
			return "0";
		}
		else
		{
			return sb.toString();
		}

	}

	public static HashMap<String, String> getClassFinal(Object obj, boolean reqiuryFinal,
	                                                    boolean skipNullValue)
	{

		try
		{
			// Reads the fields declared on the object's own class, not inherited ones, and makes
			// them accessible so private values can be read. With reqiuryFinal true, only fields
			// whose modifiers include final are kept. With it false, only the others are kept, and
			// skipNullValue then drops null ones.
			Class testobj = obj.getClass();
			Field[] fields = testobj.getDeclaredFields();
			Field.setAccessible(fields, true);
			HashMap<String, String> mapString = new HashMap<String, String>();

			for(int i = 0; fields != null && i < fields.length; i++)
			{
				int mosd = fields[i].getModifiers();
				//定义模式修饰符属性
				String varString = Modifier.toString(mosd);
				//按是否为final字段筛选
				if(reqiuryFinal)
				{
					if(varString != null && varString.indexOf("final") > -1)
					{
						// Array fields become one entry per element, named field[index] (e.g.
						// tags[0], tags[1]). The cast to Object[] works only for arrays of
						// objects, so a primitive array field or a null array sends the method
						// into the catch, and it returns null.
						if(fields[i].getType().isArray())
						{
							String nameString = fields[i].getName();
							Object[] object = (Object[])fields[i].get(obj);
							for(int j = 0; j < object.length; j++)
							{
								mapString.put(nameString + "[" + j + "]", String.valueOf(object[j]));
							}
						}
						else
						{
							mapString.put(fields[i].getName(), String.valueOf(fields[i].get(obj)));
						}
					}
				}
				else
				{

					if(varString == null || varString.indexOf("final") <= -1)
					{
						if(skipNullValue && fields[i].get(obj) == null)
						{
							continue;
						}
						if(fields[i].getType().isArray())
						{
							String nameString = fields[i].getName();
							Object[] object = (Object[])fields[i].get(obj);
							for(int j = 0; j < object.length; j++)
							{
								mapString.put(nameString + "[" + j + "]", String.valueOf(object[j]));
							}
						}
						else
						{
							mapString.put(fields[i].getName(), String.valueOf(fields[i].get(obj)));
						}
					}
				}
			}
			// Values go through String.valueOf, so a kept null field is stored as the text "null".
			return mapString;
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// Null is returned on any reflection or cast failure, including a null obj.
		return null;
	}

	/**
	 * 格式化内容块，匹配其中的链接
	 *
	 * @param ctt
	 * @param mepaiString
	 * @param textView
	 */
	public static SpannableStringBuilder formatMepaiContent(Context ctt, String mepaiString, final TextView textView)
	{
		// LinkMovementMethod is what lets the TextView pass taps to ClickableSpan objects such as
		// the MepaiURLClick spans set below. The caller still has to put the returned text on the
		// view.
		textView.setMovementMethod(LinkMovementMethod.getInstance());
		SpannableStringBuilder result = new SpannableStringBuilder(convertNormalStringToSpannableString(ctt, mepaiString));
		Linkify.addLinks(result,PATTERN_URL, SCHEME_URL);

		URLSpan[] urlSpans = result.getSpans(0, result.length(), URLSpan.class);

		for(URLSpan urlSpan : urlSpans)
		{
			final MepaiURLClick myURLSpan = new MepaiURLClick(urlSpan.getURL(),new MepaiURLClick.MepaiContentClick(){
				@Override
				public void currentContentOnClick(View view,String url)
				{

					// Each link tap is recorded as an analytics event through MobclickAgent before
					// it is routed.
					MobclickAgent.onEvent(ctt, "NL_Link_Click");
					if(url.startsWith(SCHEME_URL))
					{
						mepaiScanQRcode(ctt,url.replace("url:",""));

					}
				}
			});
			// Start and end are read fresh for each span because earlier replacements shift the
			// text, and the builder moves existing spans when text before them changes length.
			int startiIndex = result.getSpanStart(urlSpan);
			int endIndex = result.getSpanEnd(urlSpan);

			//把原来的链接移除，替换生成新的链接地址
			result.removeSpan(urlSpan);

			// The raw URL text is swapped for the icon-and-label form, and the click span is then
			// set over the whole replacement, so the label is tappable too.
			SpannableStringBuilder urlSpanNew = getUrlTextSpannableString(ctt,urlSpan.getURL(),(int)(textView.getTextSize()));

			result.replace(startiIndex, endIndex, urlSpanNew);

			result.setSpan(myURLSpan,startiIndex,startiIndex+urlSpanNew.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		return result;
	}

	private static SpannableStringBuilder getUrlTextSpannableString(final Context ctt,final String text,int size)
	{

		SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
		spannableStringBuilder = spannableStringBuilder.replace(0, 1, " ");
		Drawable drawable = ctt.getResources().getDrawable(R.mipmap.format_bar_button_link_highlighted);
		//Set the Bounds for your drawable
		drawable.setBounds(0, 0, size, size);
		//Set the ImageSpan
		spannableStringBuilder.setSpan(new VerticalImageSpan(drawable), 1,text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableStringBuilder.append(" 网页链接");
		return spannableStringBuilder;
	}

	public static void printMap(Map<String, String> myMap)
	{
		for(Map.Entry<String, String> entry : myMap.entrySet())
		{
			String tString = entry.getKey();
			String tvalue = entry.getValue();
		}

	}

	public static boolean isEmail(String email)
	{
		// Throws on null, unlike isEmpty. The pattern needs a local part, an @, then dotted labels
		// or a bracketed numeric prefix, and a final part of 2 to 4 letters or 1 to 3 digits.
		return EMAIL_PATTERN.matcher(email).matches();
	}

	public static boolean isEmpty(String name)
	{
		// Blank counts as empty: null, "", "   " and a string of only tabs or line breaks all
		// return true.
		if(name == null || name.length() == 0)
		{
			return true;
		}
		if(name.trim().length() == 0)
		{
			return true;
		}
		return delAllWhitespace(name).length() == 0;
	}

	public static boolean isIDCard15(String idCard)
	{
		// 15-digit form: a first digit from 1 to 9, seven more digits, a two-digit month, a
		// two-digit day and three final digits. Blank input is false through isMatch.
		return isMatch(REGEX_IDCARD15, idCard);
	}

	public static boolean isIDCard18(String idCard)
	{
		// 18-digit form: six digits starting 1–9, a four-digit year starting 1–9, month, day,
		// three digits, and a final check character that is a digit or X in either case.
		return isMatch(REGEX_IDCARD18, idCard);
	}

	/**
	 * 判断是否符合输入
	 *
	 * @param type
	 * @return 符合输入返回true 不符合返回false
	 */
	public static boolean isInputType(String type)
	{
		// Accepts letters, digits, underscore and characters in the CJK Unified Ideographs range.
		// Because of the star, an empty string also passes, and null throws.
		Pattern pattern = Pattern.compile("[\u4e00-\u9fa50-9a-zA-Z_]*");
		Matcher matcher = pattern.matcher(type);
		return matcher.matches();
	}

	/**
	 * 测试拍数输入框输入是否有误
	 *
	 * @param str
	 * @return 正确输入返回true 错误输入返回false
	 */
	public static boolean isMoneyNumber(String str)
	{
		boolean isRight = false;
		// Only digits and dots are checked, with no limit on the number of dots, and the empty
		// string passes. welletFormat relies on Double.valueOf to reject forms such as "1.2.3".
		Pattern pattern = Pattern.compile("[0-9\\.]*");
		Matcher matcher = pattern.matcher(str);
		if(matcher.matches())
		{
			isRight = true;
		}
		return isRight;
	}

	public static boolean isNetworkConnected(Context context)
	{
		if(context != null)
		{
			try
			{
				// Any available active network counts, whatever its type. A null context, no
				// active network or an exception all give false.
				ConnectivityManager cm = (ConnectivityManager) context
						.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo b = cm.getActiveNetworkInfo();
				if(b != null)
				{
					return b.isAvailable();
				}
			}
			catch(Exception e)
			{
			}
		}
		return false;
	}

	/**
	 * 判断是否符合全部数字
	 *
	 * @param type
	 * @return 符合输入返回true 不符合返回false
	 */
	public static boolean isNumber(String type)
	{
		boolean isRight = false;
		// Digits only, and the empty string matches, so mepaiScanQRcode also tests isEmpty where a
		// value is required.
		Pattern pattern = Pattern.compile("[0-9]*");
		Matcher matcher = pattern.matcher(type);
		if(matcher.matches())
		{
			isRight = true;
		}
		return isRight;
	}

	public static boolean isNumeric(String pwd)
	{
		// Same test as isNumber: digits only, the empty string gives true, and null throws.
		Pattern pattern = Pattern.compile("[0-9]*");
		Matcher matcher = pattern.matcher(pwd);
		if(!matcher.matches())
		{
			return false;
		}
		return true;
	}

	public static boolean isTelephone(String phone)
	{
		// 只要是11位的字符串都认为是正确的手机号
		if(phone.length() != 11)
		{
			return false;
		}
		return true;
	}

	public static boolean isWifiNetworkConnected(Context context)
	{
		if(context != null)
		{
			try
			{
				ConnectivityManager cm = (ConnectivityManager) context
						.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo b = cm.getActiveNetworkInfo();
				if(b != null)
				{
					// Only an active Wi-Fi network counts; an active mobile connection returns
					// false.
					if(b.getType() == ConnectivityManager.TYPE_WIFI)
					{
						return b.isAvailable();
					}
				}
			}
			catch(Exception e)
			{
			}
		}
		return false;
	}

	public static boolean judgePwd(String pwd)
	{
		boolean isRight = true;
		int len = pwd.length();
		// Accepts any password of 1 to 16 characters, with no check on their kind; null throws.
		if(len < 1 || len > 16)
		{
			isRight = false;
		}
		return isRight;
	}

	public static String md5(String string)
	{

		// Blank or null input gives the empty string rather than the hash of an empty string.
		if(TextUtils.isEmpty(string))
		{
			return "";
		}
		MessageDigest md5 = null;
		try
		{
			md5 = MessageDigest.getInstance("MD5");
			// getBytes uses the platform default charset, so the digest is taken over those bytes.
			byte[] bytes = md5.digest(string.getBytes());
			String result = "";

			for(byte b : bytes)
			{
				// Each byte becomes two lowercase hex digits, with a leading zero where needed, so
				// a digest yields 32 characters.
				String temp = Integer.toHexString(b & 0xff);
				if(temp.length() == 1)
				{
					temp = "0" + temp;
				}
				result += temp;
			}

			return result;

		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return "";
	}

	//数字向上取整
	public static String numberRounded(double number)
	{
		// Rounds toward positive infinity: 2.1 gives "3", 2.0 gives "2" and -2.5 gives "-2".
		// Values beyond the int range are clamped by the cast.
		int temp = (int)Math.ceil(number);
		return temp + "";
	}

	/**
	 * 解析文本中的链接、话题和@，点击非链接区域时回调listener
	 */
	public static void pasreTextLinkAtTag(TextView gw, String content, Context ctt, final View.OnClickListener listener)
	{


		// Empty content leaves the view untouched, including any text it already shows. A null
		// context or view also returns early.
		if(NotNull(content))
		{
		}
		else
		{
			return;
		}
		// With a movement method set before setText, TextView stores the text through its
		// Spannable factory. That yields the SpannableString the touch listener below tests for.
		if(NotNull(ctt) && NotNull(gw))
		{
			gw.setMovementMethod(LinkMovementMethod.getInstance());
		}
		else
		{
			return;
		}
		// Emoji images are applied first, then URLs, #topic# runs and @names are found in the same
		// builder. Every later match therefore sees the text after URLs were replaced by their
		// icon form.
		SpannableStringBuilder spanString = new SpannableStringBuilder(convertNormalStringToSpannableString(ctt,content));
		Linkify.addLinks(spanString,PATTERN_URL, SCHEME_URL);

		URLSpan[] urlSpans = spanString.getSpans(0, spanString.length(), URLSpan.class);
		boolean hasLink = false;
		for(URLSpan urlSpan : urlSpans)
		{
			final MepaiURLClick myURLSpan = new MepaiURLClick(urlSpan.getURL(),new MepaiURLClick.MepaiContentClick(){
				@Override
				public void currentContentOnClick(View view,String textInfo)
				{

					MobclickAgent.onEvent(ctt, "NL_Link_Click");
					if(textInfo.startsWith(SCHEME_URL))
					{
						mepaiScanQRcode(ctt,textInfo.replace("url:",""));

					}
				}
			});
			int startiIndex = spanString.getSpanStart(urlSpan);
			int endIndex = spanString.getSpanEnd(urlSpan);

			//把原来的链接移除，替换生成新的链接地址
			spanString.removeSpan(urlSpan);

			SpannableStringBuilder urlSpanNew = getUrlTextSpannableString(ctt,urlSpan.getURL(),(int)(gw.getTextSize()));

			spanString.replace(startiIndex, endIndex, urlSpanNew);

			spanString.setSpan(myURLSpan,startiIndex,startiIndex+urlSpanNew.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) ;
			hasLink = true;
		}

		//匹配主题
		Matcher tagMatcher = TAG_PATTERN.matcher(spanString);
		// TAG_PATTERN runs after the URL replacement, so a # inside an original URL no longer
		// exists in the text it scans.
		while(tagMatcher.find())
		{
			String tag = tagMatcher.group(0);
			int start = tagMatcher.start();
			int end = tagMatcher.end();
			// A match must be longer than 2 characters to get a span, so "##" is skipped while
			// "#a#" gets one. hasLink is set for every match either way.
			if(end - start > 2)
			{
				spanString.setSpan(new MPTagClickable(tag), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			hasLink = true;
		}
		//匹配@
		Matcher atMatcher = AT_PATTERN.matcher(spanString);
		// AT_PATTERN ends a name at whitespace, a dot, a bracket or another @. "@Tom.hi" gives
		// "@Tom", "@a@b" gives "@a" and "@b", and a bare "@" never matches.
		while(atMatcher.find())
		{
			String privateName = atMatcher.group(0);
			int start = atMatcher.start();
			int end = atMatcher.end();
			if(end - start > 1)
			{
				spanString.setSpan(new Clickable(privateName), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			hasLink = true;
		}

		gw.setText(spanString);
		if(hasLink)
		{
			// When any link is present, a touch listener takes over click handling. On ACTION_UP
			// the touch point is shifted by padding and scroll into layout coordinates and turned
			// into a character offset; the first ClickableSpan there is run, and a tap elsewhere
			// goes to listener. Returning true consumes every event, so the view's own click
			// listener is not used.
			gw.setOnTouchListener(new View.OnTouchListener()
			{
				@Override
				public boolean onTouch(View v, MotionEvent event)
				{
					int action = event.getAction();
					TextView widget = (TextView) v;
					CharSequence text = widget.getText();

					if(text instanceof SpannableString && action == MotionEvent.ACTION_UP)
					{
						SpannableString buffer = (SpannableString) text;
						int x = (int) event.getX();
						int y = (int) event.getY();

						x -= widget.getTotalPaddingLeft();
						y -= widget.getTotalPaddingTop();
						x += widget.getScrollX();
						y += widget.getScrollY();

						Layout layout = widget.getLayout();
						int line = layout.getLineForVertical(y);
						int off = layout.getOffsetForHorizontal(line, x);

						final ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
						if(links.length != 0)
						{
							links[0].onClick(widget);
						}
						else
						{
							//点击非链接区域
							try
							{
								if(Tools.NotNull(listener))
								{
									listener.onClick(gw);
								}
							} catch(Exception e)
							{
								// clickViewnull不处理
							}
						}
					}
					return true;
				}
			});
			gw.setMovementMethod(LinkMovementMethod.getInstance());
		}
		else
		{
			// Without links the movement method is removed, and the fallback listener, if given,
			// becomes an ordinary click listener.
			gw.setMovementMethod(null);
			if(NotNull(listener))
			{
				gw.setOnClickListener(listener);
			}
		}
	}

	public static void pasreTextLinkAtTag(TextView gw, String content, Context ctt, ListView lv, View clickView, int position, boolean canJumpOuterNet)
	{
		// Passes no RecyclerView, a zero offset and no listener, but keeps the caller's
		// canJumpOuterNet.
		pasreTextLinkAtTag(gw, content, ctt, lv, null, clickView, position, 0, null, canJumpOuterNet);
	}

	//当需要连接效果列表点击连接回调为positon+offset设置不为0
	public static void pasreTextLinkAtTag(TextView gw, String content, Context ctt, ListView lv, View clickView, int position)
	{
		// Default chain: offset 0, then no RecyclerView, then no listener, then canJumpOuterNet
		// false in the ten-argument version.
		pasreTextLinkAtTag(gw, content, ctt, lv, clickView, position, 0);

	}

	public static void pasreTextLinkAtTag(final TextView gw, String content, Context ctt, ListView lv, final View clickView, final int position, final int positionOffset)
	{
		pasreTextLinkAtTag(gw,content,ctt,lv,null,clickView,position,positionOffset);
	}

	//当需要连接效果列表点击连接回调为positon+offset设置不为0
	public static void pasreTextLinkAtTag(final TextView gw, String content, Context ctt, ListView lv, RecyclerView rcView, final View clickView, final int position, final int positionOffset)
	{
		pasreTextLinkAtTag(gw,content,ctt,lv,rcView,clickView,position,positionOffset,null);
	}

	//当需要连接效果列表点击连接回调为positon+offset设置不为0
	public static void pasreTextLinkAtTag(final TextView gw, String content, Context ctt, ListView lv, RecyclerView rcView, final View clickView, final int position, final int positionOffset, final View.OnClickListener listener)
	{
		pasreTextLinkAtTag(gw,content,ctt,lv,rcView,clickView,position,positionOffset,listener,false);
	}

	/**
	 * 使用View来控制AutoLinker，增加交互
	 * clickView和position分别为点击超链接之后调用的item点击显示点击view和点击的item序列值
	 * clickView必须可以findViewById  rc平台传null
	 * //当需要连接效果列表点击连接回调为positon+offset设置不为0
	 */
	public static void pasreTextLinkAtTag(final TextView gw, String content, final Context ctt, final ListView lv, RecyclerView rcView, final View clickView, final int position, final int positionOffset, final View.OnClickListener listener,final boolean canJumpOuterNet)
	{


		// Unlike the four-argument version, link taps call mepaiScanQRcode with canJumpOuterNet,
		// which requires ctt to be an Activity because of the cast.
		if(NotNull(content) && NotNull(ctt) && NotNull(gw))
		{
		}
		else
		{
			return;
		}
		gw.setMovementMethod(LinkMovementMethod.getInstance());
		SpannableStringBuilder spanString = new SpannableStringBuilder(convertNormalStringToSpannableString(ctt,content));

		boolean hasLink = false;
		Linkify.addLinks(spanString,PATTERN_URL, SCHEME_URL);

		URLSpan[] urlSpans = spanString.getSpans(0, spanString.length(), URLSpan.class);

		for(URLSpan urlSpan : urlSpans)
		{
			final MepaiURLClick myURLSpan = new MepaiURLClick(urlSpan.getURL(),new MepaiURLClick.MepaiContentClick(){
				@Override
				public void currentContentOnClick(View view,String textInfo)
				{

					MobclickAgent.onEvent(ctt, "NL_Link_Click");
					if(textInfo.startsWith(SCHEME_URL))
					{

						//跳转到二维码扫描
						mepaiScanQRcode((Activity) ctt,textInfo.replace("url:",""),canJumpOuterNet);
					}
				}
			});
			int startiIndex = spanString.getSpanStart(urlSpan);
			int endIndex = spanString.getSpanEnd(urlSpan);

			//把原来的链接移除，替换生成新的链接地址
			spanString.removeSpan(urlSpan);

			SpannableStringBuilder urlSpanNew = getUrlTextSpannableString(ctt,urlSpan.getURL(),(int)(gw.getTextSize()));

			spanString.replace(startiIndex, endIndex, urlSpanNew);

			spanString.setSpan(myURLSpan,startiIndex,startiIndex+urlSpanNew.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) ;
			hasLink = true;
		}

		//匹配主题
		Matcher otherMatcher = TAG_PATTERN.matcher(spanString);
		while(otherMatcher.find())
		{
			String tag = otherMatcher.group(0);
			int start = otherMatcher.start();
			int end = otherMatcher.end();
			if(end - start > 2)
			{
				spanString.setSpan(new MPTagClickable(tag), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			hasLink = true;
		}
		//匹配@
		otherMatcher = AT_PATTERN.matcher(spanString);
		while(otherMatcher.find())
		{
			String privateName = otherMatcher.group(0);
			int start = otherMatcher.start();
			int end = otherMatcher.end();
			if(end - start > 1)
			{
				spanString.setSpan(new Clickable(privateName), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			hasLink = true;
		}
		gw.setText(spanString);
		if(hasLink)
		{
			gw.setOnTouchListener(new View.OnTouchListener()
			{
				@Override
				public boolean onTouch(View v, MotionEvent event)
				{
					int action = event.getAction();
					TextView widget = (TextView) v;
					CharSequence text = widget.getText();

					if(text instanceof SpannableString && action == MotionEvent.ACTION_UP)
					{
						SpannableString buffer = (SpannableString) text;
						int x = (int) event.getX();
						int y = (int) event.getY();

						x -= widget.getTotalPaddingLeft();
						y -= widget.getTotalPaddingTop();
						x += widget.getScrollX();
						y += widget.getScrollY();

						Layout layout = widget.getLayout();
						int line = layout.getLineForVertical(y);
						int off = layout.getOffsetForHorizontal(line, x);

						final ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
						if(links.length != 0)
						{
							links[0].onClick(widget);
						}
						else
						{
							//点击非链接区域
							try
							{
								// Fallback order for a tap outside any span: listener if given,
								// else a ListView item click, else a RecyclerView click. The list
								// cases need a non-empty adapter, and any exception, such as from
								// a null clickView, is swallowed.
								if(Tools.NotNull(listener))
								{
									listener.onClick(gw);
								}
								else if(Tools.NotNull(lv))
								{

									if(lv.getAdapter().getCount() > 0)
									{
										int index = position;
										// When the id at position 0 is -1, subtracting it makes
										// the index position + 1, and positionOffset is then
										// added. So position 3 with that first row and an offset
										// of 2 gives 6.
										if((int)lv.getItemIdAtPosition(0) == -1)
										{
											//有头
											index = position - (int) lv.getItemIdAtPosition(0);
										}
										//reference item
										if(positionOffset != 0)
										{
											index += positionOffset;
										}
										// The row id argument is clickView's view id, not the
										// adapter's item id.
										lv.performItemClick(clickView, index, clickView.getId());
									}
								}
								else if(Tools.NotNull(rcView))
								{
									if(rcView.getAdapter().getItemCount() > 0)
									{
										rcView.performClick();
									}
								}
							} catch(Exception e)
							{
								// clickView和listview和recycleview都null不处理
							}
						}
					}

					return true;
				}
			});
			gw.setMovementMethod(LinkMovementMethod.getInstance());
		}
		else
		{
			gw.setMovementMethod(null);
			if(NotNull(listener))
			{
				gw.setOnClickListener(listener);
			}
		}

	}

	public static String getMac() {

        // Reads the first line printed by cat for the wlan0 address file and returns it trimmed.
        // The result is null when the command prints nothing or reading fails with an IOException.
        String mac = null;

        try {
            Process process = Runtime.getRuntime()
                    .exec("cat /sys/class/net/wlan0/address ");
            InputStreamReader ir = new InputStreamReader(process.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);

            String line = "";
            while (line != null) {
                line = input.readLine();
                if (line != null) {
                    mac = line.trim();
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return mac;

    }


	/**
	 * 获取验证码签名
	 * @return "android"+手机号+版本名的md5值
	 */
	public static String getVerifyCodeSign(String phoneNum,Context ctt){
		try{
		// Signs with the MD5 of "android", the phone number and the app's versionName joined
		// without separators. If the package info cannot be read, the version lookup throws and
		// null is returned.
		return md5("android"+phoneNum+getVersionName(ctt));
		}catch(Exception e){
			return null;
		}
	}

	/**
	 * 获取宽度
	 *
	 * @param context
	 * @return
	 */
	public static int getWidthtDp(Context context)
	{
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// Screen width in dp, truncated: 1080 px at density 3.0 gives 360.
		int pix = (int)(metrics.widthPixels / metrics.density);
		return pix;
	}

	/**
	 * 获取高度
	 *
	 * @param context
	 * @return
	 */
	public static int getHeightDp(Context context)
	{
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		int pix = (int)(metrics.heightPixels / metrics.density);
		return pix;
	}

	public static int getHeightPixels(Context context)
	{
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	public static int getScreenHeightPx(Context context)
	{
		// Reads the default display's metrics through WindowManager, a different source from the
		// resources' metrics used by getHeightPixels.
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(metrics);
		return metrics.heightPixels;
	}

	public static int px2dp(Context context, float pxValue)
	{
		final float scale = context.getResources().getDisplayMetrics().density;
		// Rounds to nearest: 100 px at density 3.0 is 33.3, giving 33.
		return (int)(pxValue / scale + 0.5f);
	}

	public static int px2sp(Context context, float pxValue)
	{
		// scaledDensity includes the user's font scale, so sp conversions change with the system
		// font size setting while dp ones do not.
		final float scale = context.getResources().getDisplayMetrics().scaledDensity;
		return (int)(pxValue / scale + 0.5f);
	}

	public static int sp2px(Context context, float spValue)
	{
		final float scale = context.getResources().getDisplayMetrics().scaledDensity;
		return (int)(spValue * scale + 0.5f);
	}

	/**
	 * 获取当前时间的秒数
	 * @return String
	 */
	public static String getSecondsTime(){
		// Whole seconds since the Unix epoch as a decimal string, truncated by integer division.
		return new Date().getTime()/1000+"";
	}

	private static PackageInfo getPackageInfo(Context context)
	{
		// Returns null when the package manager lookup fails. getVersionCode and getVersionName
		// use the result without a check, so they throw in that case.
		PackageInfo pi = null;

		try
		{
			PackageManager pm = context.getPackageManager();
			pi = pm.getPackageInfo(context.getPackageName(),
					PackageManager.GET_CONFIGURATIONS);

			return pi;
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		return pi;
	}

	public static int getVersionCode(Context ctx)
	{
		return getPackageInfo(ctx).versionCode;
	}

	public static String getVersionName(Context ctx)
	{
		return getPackageInfo(ctx).versionName;
	}

	public static int getWidthPixels(Context context)
	{
		// The context argument is not used; the application instance supplies the metrics.
		return MPApplication.getInstance().getResources().getDisplayMetrics().widthPixels;

	}

	public static int getWordCount(String s)
	{
		// A char whose code point at that index is 0–255 counts 1, anything else counts 2, so
		// "ab中" gives 4. The loop steps by char, so a character outside the Basic Multilingual
		// Plane is seen at both of its surrogates and counts 4.
		int length = 0;
		for(int i = 0; i < s.length(); i++)
		{
			int ascii = Character.codePointAt(s, i);
			if(ascii >= 0 && ascii <= 255)
			{
				length++;
			}
			else
			{
				length += 2;
			}
		}
		return length;
	}

	public static String getWordEmojiStr(String emoji)
	{
		if(emoji.contains("[emoji_"))
		{

		}
		return "";
	}

	public static SpannableString convertNormalStringToSpannableString(Context context, String baseTitle, String myMainText)
	{
		// Same emoji replacement as the two-argument version, but the text is prefixed with
		// baseTitle and ": ", and the title is coloured. For the title "Ann" the colour covers
		// indices 0 to 3. Emoji matching also runs over the title, and exceptions are not caught
		// here.
		String[] arrays_recent = context.getResources().getStringArray(R.array.emoji_recent);
		String[] arrays_txt = context.getResources().getStringArray(R.array.emoji_txt);
		if(NotNull(myMainText))
		{
			if(myMainText.startsWith("[") && myMainText.endsWith("]"))
			{
				myMainText = myMainText + " ";
			}
		}
		else
		{
			myMainText = "" + myMainText;
		}
		SpannableString spannable = SpannableString.valueOf(baseTitle + ": " + myMainText);
		int baseTitleSize = baseTitle.length();
		spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#32798D")), 0, baseTitleSize, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		//匹配表情START
		Matcher matcher = Tools.EMOTION_URL.matcher(spannable);
		while(matcher.find())
		{
			String emotion = matcher.group(0);
			int start = matcher.start();
			int end = matcher.end();
			if(end - start >= 20)
			{
				//过长的文本不作为表情匹配
				continue;
			}
			int index = -1;
			for(int i = 0; i < arrays_txt.length; i++)
			{
				if(arrays_txt[i].equals(emotion))
				{
					index = i;
					break;
				}
			}
			if(index < 0)
			{
				continue;
			}

			String name = arrays_recent[index];
			if(NotNull(name))
			{
			}
			else
			{
				continue;
			}

			String emojiName = String.format("emoji_%s", name);

			Bitmap bm = BitmapFactory.decodeResource(context.getResources(), context.getResources().getIdentifier(emojiName, "mipmap", context.getPackageName()));
			if(bm != null)
			{
				final int dw = 48;
				{
					if(bm != null)
					{
						int w = bm.getWidth();
						int h = bm.getHeight();

						Matrix matrix = new Matrix();
						float sx = ((float)dw / h);
						float sy = ((float)dw / w);

						matrix.postScale(sx, sy);
						bm = Bitmap.createBitmap(bm, 0, 0, w, h, matrix, true);
					}
					ImageSpan mSpan = new ImageSpan(context, bm);
					spannable.setSpan(mSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}

			}
		}
		//匹配表情END

		return spannable;

	}

	/**
	 * 课堂评论文本，将其中的表情文字转换为表情图片
	 *
	 * @param context
	 * @param content
	 * @return
	 */
	public static SpannableString ClassCommentString(Context context, String content)
	{
      	// Another copy of the emoji-to-image conversion, used for class comments; unlike the first
      	// version, exceptions reach the caller.
      	String[] arrays_recent = context.getResources().getStringArray(R.array.emoji_recent);
		String[] arrays_txt = context.getResources().getStringArray(R.array.emoji_txt);

		if(NotNull(content))
		{
			if(content.startsWith("[") && content.endsWith("]"))
			{
				content = content + " ";
			}
		}
		else
		{
			content = "" + content;
		}
		SpannableString spannable = SpannableString.valueOf(content);

		spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#32798D")), 0, 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		////进行全拼文本功能转换
		Matcher matcher = Tools.EMOTION_URL.matcher(spannable);
		while(matcher.find())
		{
			String emotion = matcher.group(0);
			int start = matcher.start();
			int end = matcher.end();
			if(end - start >= 20)
			{
				//过长的文本不作为表情匹配
				continue;
			}
			int index = -1;
			for(int i = 0; i < arrays_txt.length; i++)
			{
				if(arrays_txt[i].equals(emotion))
				{
					index = i;
					break;
				}
			}
			if(index < 0)
			{
				continue;
			}

			String name = arrays_recent[index];
			if(NotNull(name))
			{
			}
			else
			{
				continue;
			}


			Bitmap bm = BitmapFactory.decodeResource(context.getResources(), context.getResources().getIdentifier("emoji_" + name, "mipmap", context.getPackageName()));
			if(bm != null)
			{
				final int dw = 48;

				int w =bm.getWidth();
				int h = bm.getHeight();
				Matrix matrix = new Matrix();
				float sx = ((float)dw/h);
				float sy = ((float)dw/w);
				matrix.postScale(sx, sy);

				bm = Bitmap.createBitmap(bm,0, 0,w,h,matrix,true);
				spannable.setSpan(new ImageSpan(context, bm), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}

		}
		return spannable;
	}

	public static void mepaiScanQRcode(Context ctt,final String content)
	{
		// The cast requires ctt to be an Activity, and external links always go to the system
		// viewer because canJumpOuterNet is passed as false.
		mepaiScanQRcode((Activity) ctt,content,false);
	}

	/**
	 * Routes a tapped link or a scanned code. Site links go to a native detail screen or an in-app
	 * web page, or are resolved by a server lookup. Anything else opens in WebActivity or the
	 * system viewer, depending on canJumpOuterNet.
	 */
	public static void mepaiScanQRcode(final Activity ctt,final String content,boolean canJumpOuterNet)
	{
		// Only http or https URLs whose host is the site's domain or a subdomain of it take the
		// in-app route. Anything starting with rss, with or without a scheme, is forced onto the
		// external route.
		boolean isMepaiLink = false;
		if(content.startsWith("https://") || content.startsWith("http://"))
		{
			if(isMepaiHost(content))
			{
				isMepaiLink = true;
			}
		}
		if(content.startsWith("https://rss") || content.startsWith("http://rss") ||
				content.startsWith("rss"))
		{
			isMepaiLink = false;
		}
		if(isMepaiLink)
		{
			//站内链接 扫码先核对是否跳转用户个人空间
			String scanUriLastPath = "";
			String routePath = "";
			try
			{
				// routePath is the first non-empty path segment, so the path "/mp/ticket/9" gives
				// "mp". A malformed URL throws into the empty catch, and routing continues with
				// routePath still empty.
				URL url = new URL(content);
				String[] strUrlPath = url.getPath().split("/");
				if(NotNull(strUrlPath))
				{
					for(int i = 0; i < strUrlPath.length; i++)
					{
						if(NotNull(strUrlPath[i]))
						{
							routePath = strUrlPath[i];
							break;
						}

					}
				}
				else
				{
					routePath = "";
				}
				String host = url.getHost();
				if(NotNull(host))
				{
					// A host of exactly three labels starting with www opens in the system browser
					// unless it contains the site's full domain. Any other host lacking the site's
					// base name does the same. Both branches return before the routing below.
					String[] strHosts = host.split("\\.");
					boolean canWebPage= false;
					if(NotNull(strHosts))
					{
						if(strHosts.length>0)
						{
							if(strHosts[0].equals("www") && strHosts.length ==3)
							{
								canWebPage = true;
							}
						}
					}
					if(canWebPage)
					{
						if(!host.contains("appsite.example"))
						{
							Uri uri = Uri.parse(content);
							Intent it = new Intent(Intent.ACTION_VIEW,uri);
							ctt.startActivity(it);
							return;
						}
					}
					else if(!host.contains("appsite"))
					{
						Uri uri = Uri.parse(content);
						Intent it = new Intent(Intent.ACTION_VIEW,uri);
						ctt.startActivity(it);
						return;
					}

				}

			}catch(Exception e)
			{
			}


			// A last path segment containing .html loses everything from its first dot, so
			// "/works/123.html" gives "123". Most routes below then test it for digits only.
			scanUriLastPath = Uri.parse(content).getLastPathSegment();
			if(NotNull(scanUriLastPath))
			{

				if(scanUriLastPath.contains(".html"))
				{
					String[] strArray = scanUriLastPath.split("\\.");
					if(NotNull(strArray))
					{
						if(strArray.length>0)
						{
							scanUriLastPath = strArray[0];
						}
					}
				}
			}

			String[] strArray = content.split("/");

			if(content.contains("appsite.example/photographyer") && strArray.length == 5  && !strArray[4].equalsIgnoreCase("Index"))
			{
				//摄影师信息内容页面 跳转到好友空间
				String userID = "";
				if(strArray.length == 5  && !strArray[4].equalsIgnoreCase("Index"))
				{
					userID = strArray[4];
				}
				else
				{
					userID = scanUriLastPath.split("\\.")[0];
				}
				if(Tools.isEmpty(userID))
				{
					ToastUtil.showToast(ctt, scan_error_msg);
					return;
				}
				// When the id equals the signed-in user's sn, a local broadcast asks the home
				// screen to switch to its own tab instead of opening a profile.
				if(MPApplication.getInstance().getUser_2()!=null && userID.equalsIgnoreCase(MPApplication.getInstance().getUser_2().sn))
				{
					//是自己则切换到我的页面
					Intent i = new Intent("me.mepai.me.home.switch.tab.intent.action.receiver");
					i.putExtra("switch_select_tag","TAG_MY");
					LocalBroadcastManager.getInstance(ctt).sendBroadcast(i);
				}
				else
				{
					SomeoneSpaceNewActivity.startSomeoneSpaceNewActivity(ctt, "", "", userID);
				}
			}
			else if(content.contains("appsite.example/mobile/lesson"))
			{
				//摄影课堂

				if (!Tools.isEmpty(scanUriLastPath)&&Tools.isNumber(scanUriLastPath))
				{
					ClassDetailActivity.startClassDetail(ctt, scanUriLastPath);

				}
				else
				{
					ToastUtil.showToast(ctt, scan_error_msg);
				}
			}
			else if(content.contains("appsite.example/works"))
			{
				// works, tags and reading split the segment on dots again and use the part before
				// the first dot, while lesson, activity, question, answer and article use the
				// segment whole. Each route shows scan_error_msg unless that value is non-empty
				// and all digits.
				String[] strings = scanUriLastPath.split("\\.");
				if(!Tools.isEmpty(strings[0])&&Tools.isNumber(strings[0]))
				{
					OpusDetailsActivity.startOpusDetailActivity(ctt, strings[0]);

				}
				else
				{
					ToastUtil.showToast(ctt, scan_error_msg);

				}
			}
			else if(content.contains("appsite.example/activity"))
			{
				if (!Tools.isEmpty(scanUriLastPath)&&Tools.isNumber(scanUriLastPath))
				{
					EventDetailsNewActivity.startEventDetailsNewActivity(ctt, scanUriLastPath);

				}
				else
				{
					ToastUtil.showToast(ctt, scan_error_msg);
				}
			}
			else if(content.contains("appsite.example/tags"))
			{
				//超级标签
				String[] strings = scanUriLastPath.split("\\.");
				if(!Tools.isEmpty(strings[0])&&Tools.isNumber(strings[0]))
				{
					SuperTagActivity.startSuperTagActivity(ctt, strings[0],"");

				}
				else
				{
					ToastUtil.showToast(ctt, scan_error_msg);
				}
			}
			else if(content.contains("appsite.example/question"))
			{
				//问答详情
				if (!Tools.isEmpty(scanUriLastPath)&&Tools.isNumber(scanUriLastPath))
				{
					ForumDetailActivity.startForumActivity(ctt, scanUriLastPath);

				}
				else
				{
					ToastUtil.showToast(ctt, scan_error_msg);

				}
			}
			else if(content.contains("appsite.example/answer"))
			{
				//回答详情
				if (!Tools.isEmpty(scanUriLastPath)&&Tools.isNumber(scanUriLastPath))
				{
					AnswerDetailActivity.startAnswerDetail(ctt, scanUriLastPath);

				}
				else
				{
					ToastUtil.showToast(ctt, scan_error_msg);

				}
			}
			else if(content.contains("appsite.example/reading"))
			{
				//阅读详情
				String[] strings = scanUriLastPath.split("\\.");
				if(!Tools.isEmpty(strings[0])&&Tools.isNumber(strings[0]))
				{
					ReadingDetailActivity.startReadingDetailActivity(ctt, strings[0]);

				}
				else
				{
					ToastUtil.showToast(ctt, scan_error_msg);
				}
			}
			else if(content.contains("appsite.example/article"))
			{
				if (!Tools.isEmpty(scanUriLastPath)&&Tools.isNumber(scanUriLastPath))
				{

					ReadingDetailActivity.startReadingDetailActivity(ctt, scanUriLastPath);
				}
				else
				{
					ToastUtil.showToast(ctt, scan_error_msg);

				}
			}
			else
			{


				// Paths under project, business or mp, and any URL containing /mp/ticket, open in
				// the in-app WebActivity.
				if(routePath.equals("project")||
						routePath.equals("business"))
				{
					WebActivity.startWebActivity(ctt,"",content,false);
				}
				else if(routePath.equals("mp"))
				{
					WebActivity.startWebActivity(ctt,"",content,false);
				}else if(content.contains("/mp/ticket"))
				{
					WebActivity.startWebActivity(ctt,"",content,false);
				}
				else
					{
						//查询后台列表判断是否是用户ID
						String clickLinkIdString = scanUriLastPath;
						// Any other link is resolved asynchronously. The server's list is fetched;
						// if it contains the last segment or the first route segment, the URL
						// opens as a web page, otherwise the last segment is opened as a user
						// space id. A failed request, a different response code or an empty list
						// leaves the tap with no visible result.
						String clickUrlString = routePath;

						ClientRes clientRes = new ClientRes();
						PostServer.getInstance(ctt).netGet(160093,clientRes, "/system/forbid-domain", new OnResponseListener()
						{
							@Override
							public void onStart(int what)
							{

							}

							@Override
							public void onSucceed(int what, Response response)
							{
								try
								{
									ClientReq clientReq = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>()
									{
									}.getType());
									// The response is parsed twice: first as an untyped ClientReq
									// to read code, then, only when code matches, again with data
									// typed as a list of strings.
									if(clientReq.code.equals("100001"))
									{
										clientReq = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq<List<String>>>()
										{
										}.getType());
										if(Tools.NotNull((List) clientReq.data) && Tools.NotNull(clickLinkIdString))
										{
											if(((List) clientReq.data).contains(clickLinkIdString) || (Tools.NotNull(clickUrlString)&&((List) clientReq.data).contains(clickUrlString)))
											{
												//内部链接做正常处理
												WebActivity.startWebActivity(ctt,"",content,false);
											}
											else
											{
												SomeoneSpaceNewActivity.startSomeoneSpaceNewActivity(ctt,"","",clickLinkIdString);
											}
										}
									}


								} catch(Exception e)
								{
								}
							}

							@Override
							public void onFailed(int what, Response response)
							{


							}

							@Override
							public void onFinish(int what)
							{

							}
						});

					}
			}


		}
		else
		{
			//第三方二维码引导跳转
			int startiIndex = content.indexOf("url:");
			// External route: a url: prefix is removed only when it sits at the very start.
			// canJumpOuterNet then picks the in-app WebActivity or the system ACTION_VIEW handler.
			String orginalUrl = content;
			if(startiIndex == 0)
			{
				orginalUrl = content.substring(4);
			}
			if(canJumpOuterNet)
			{
				WebActivity.startWebActivity(ctt,"",orginalUrl,false);
			}
			else
			{
				Uri uri = Uri.parse(orginalUrl);
				Intent it = new Intent(Intent.ACTION_VIEW,uri);
				ctt.startActivity(it);
			}

		}
	}
	/**
	 * Toast text shown whenever an in-app link lacks a usable numeric id or user id.
	 */
	private static String scan_error_msg = "仅支持本应用站内二维码跳转";

	private static boolean isMepaiHost(String content)
	{
		try
		{
			// The host match is case-insensitive and exact. The domain itself, or any host ending
			// in a dot plus the domain, passes. A host that contains the domain anywhere else, or
			// a malformed URL, gives false.
			String host = new URL(content).getHost();
			if(host == null)
			{
				return false;
			}
			host = host.toLowerCase(Locale.ROOT);
			return host.equals("appsite.example") || host.endsWith(".appsite.example");
		}
		catch(Exception e)
		{
			return false;
		}
	}


	public static boolean isMatch(String regex, String input)
	{
		// Blank input is rejected before matching, so even a regex that accepts empty text returns
		// false here.
		return !isEmpty(input) && Pattern.matches(regex, input);
	}

	/**
	 * 显示软键盘
	 * @param context
	 * @param input
     */
	public static void setKeyShow(Context context, View input)
	{
		InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.showSoftInput(input, 0);
	}

	static class Clickable extends ClickableSpan
	{
		CharSequence str;

		public Clickable(CharSequence str)
		{
			this.str = str;
		}

		@Override
		public void onClick(View v)
		{
			Intent intent = new Intent(v.getContext(), SomeoneSpaceNewActivity.class);
			intent.putExtra("nickName", str.subSequence(1, str.length()).toString());
			v.getContext().startActivity(intent);
		}

		@Override
		public void updateDrawState(TextPaint ds)
		{
			ds.setColor(Color.parseColor("#f4c84b"));
		}
	}

	/**
	 * Click span for a #topic#. Every # is removed from the text, so "#cats#" opens
	 * SuperTagActivity for "cats". The view's context must be an Activity because of the cast.
	 */
	static class MPTagClickable extends ClickableSpan
	{
		CharSequence str;

		public MPTagClickable(CharSequence str)
		{
			this.str = str;
		}

		@Override
		public void onClick(View v)
		{
			String superTagTitle = str.toString();
			superTagTitle = superTagTitle.replace("#", "");
			SuperTagActivity.startSuperTagActivity((Activity)v.getContext(), null, superTagTitle);
		}

		@Override
		public void updateDrawState(TextPaint ds)
		{
			ds.setColor(Color.parseColor("#f4c84b"));
		}
	}

	public static final String REGEX_IDCARD15 = "^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$";
	public static final String REGEX_IDCARD18 = "^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9Xx])$";
	public static final String REGEX_URL = "(http|https)://[a-zA-Z0-9+&@#/%?=~_\\-|!:,\\\\.;]*[a-zA-Z0-9+&@#/%=~_|]";
	/**
	 * Prefix that Linkify adds to every URL it finds; the click handlers check for it and remove
	 * it before routing.
	 */
	public static final String SCHEME_URL = "url:";
	/************************* 手机号码验证 ********************************/
	public static final String phone_400_or_800 = "^(400|800)[0-9]{7}$";
	/**
	 * Union of the four other phone patterns: 11-digit mobile numbers starting 13, 14, 15, 17 or
	 * 18; zone-code numbers with a hyphen; 6 to 9 digit local numbers; and 400 or 800 numbers.
	 */
	public static final String phone_all_kind = "(^[1][3,4,5,7,8][0-9]{9}$)|(^[0][1-9]{2,3}-[0-9]{5,10}$)|(^[1-9]{1}[0-9]{5,8}$)|(^(400|800)[0-9]{7}$)";

	public static final String phone_mobile = "^[1][3,4,5,7,8][0-9]{9}$"; // 手机

	// 电话号码

	public static final String phone_with_zip = "^[0][1-9]{2,3}-[0-9]{5,10}$";
	public static final String phone_without_zip = "^[1-9]{1}[0-9]{5,8}$";
	/**
	 * Lazy match of a bracketed run without whitespace: "[a][b]" gives "[a]" and "[b]", and "[a
	 * b]" gives nothing.
	 */
	private static final Pattern EMOTION_URL = Pattern.compile("\\[(\\S+?)\\]");
	private static final Pattern ALL_WHITESPACE_PATTERN = Pattern.compile("\\s*|\r|\n|\t");
	private static final Pattern EMAIL_PATTERN = Pattern.compile("^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$");
	/**
	 * Lazy match between two # signs, so "#a# and #b#" yields "#a#" and "#b#", and the text
	 * between the two topics is not matched.
	 */
	public static final Pattern TAG_PATTERN = Pattern.compile("#(.*?)#");
	public static final Pattern AT_PATTERN = Pattern.compile("@([^\\s\\.\\[\\]@]+)");
	public static final Pattern PATTERN_URL = Pattern.compile(REGEX_URL);
	//清除登录信息并跳转到登录页面
	public static void resetLoginInfo(Context ctt)
	{
		// Clears the stored credentials and search history, empties the stored login info, drops
		// the in-memory user and logs out of chat, all before the login screen is requested. The
		// relogin flag is written last.
		SharedSaveUtils.getInstance(ctt).delete("user_name", "user_password", "search_history");
		SharedSaveUtils.getInstance(ctt).setString("user_login_info", "");
		MPApplication.getInstance().setUser(null);
		LoginUtils.logout();

		Intent intent = new Intent(ctt, LoginActivity.class);
		intent.putExtra("isLater",true);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		MPLoginUtils.getInstance().startLoginActivity(ctt,intent);
		SharedSaveUtils.getInstance(ctt).setBoolean("app_relogin",true);
	}
	public static User getUserData(Activity ctt)
	{
		// A user object without an access token counts as signed out and gives null.
		User user = ((MPApplication) ctt.getApplicationContext()).getUser_2();
		if(user == null || TextUtils.isEmpty(user.access_token))
		{
			return null;
		}
		else
		{
			return user;
		}
	}
	public static void setListViewHeightBasedOnChildren(ListView listView)
	{
		// 获取ListView对应的Adapter
		ListAdapter listAdapter = listView.getAdapter();
		if(listAdapter == null)
		{
			return;
		}

		int totalHeight = 0;
		// Measures every row with measure(0, 0), an unspecified size, and sums the heights, making
		// the list tall enough to show all rows without scrolling of its own. getView gets no
		// convertView, so each row view is built anew.
		for(int i = 0, len = listAdapter.getCount(); i < len; i++)
		{ // listAdapter.getCount()返回数据项的数目
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(0, 0); // 计算子项View 的宽高
			totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight;
		listView.setLayoutParams(params);
	}
	public static void setListViewHeightBasedOnChildren(GridView listView,int Columns, int SpaceHeight)
	{
		// 获取GridView对应的Adapter
		ListAdapter listAdapter = listView.getAdapter();
		if(listAdapter == null)
		{
			return;
		}

		int totalHeight = 0;
		// Only the first item of each row is measured, and each row adds SpaceHeight: 7 items in 3
		// columns measure items 0, 3 and 6, giving 3 rows. Columns must be positive, since i
		// advances by it.
		for(int i = 0; i < listAdapter.getCount(); i+=Columns)
		{ // listAdapter.getCount()返回数据项的数目
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(0, 0); // 计算子项View 的宽高
			totalHeight += (listItem.getMeasuredHeight() + SpaceHeight); // 统计所有行的总高度
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight;
		listView.setLayoutParams(params);
	}

	/**
	 * 设置带表情的文本内容，并使其中的@用户名可点击
	 * @param textView
	 * @param str
     */
	public static void setTxtClickEmojiContent(final TextView textView, String str)
	{
		// Emoji images are built first, then the raw string is walked: an "@" starts a candidate
		// and the next space ends it. A candidate of 2 to 10 characters, "@" included, that is not
		// itself an emoji token gets a Clickable span. Raw-string indices line up with the
		// spannable because conversion only ever appends at the end.
		SpannableString spannableString = convertNormalStringToSpannableString(textView.getContext(),str);
		String[] arrayAt = textView.getContext().getResources().getStringArray(R.array.emoji_txt);
		char strChar[] = str.toCharArray();
		int length = strChar.length;
		int beginSpantIndex = 0;
		boolean needCodeat = false;
		boolean hasCodeat = false;
		for(int i = 0; i < length; i++)
		{
			char ch = strChar[i];
			if(ch == '@')
			{
				//@字符标记
				beginSpantIndex = i;
				needCodeat = true;
			}
			else if(ch == ' ' && needCodeat)
			{

				// "@Tom hi" gets a span over "@Tom" (4 characters). A name at the very end with no
				// space after it gets no span, and a later "@" before any space restarts the
				// candidate.
				if(beginSpantIndex < i)
				{
					//@后面有的字符长度2到10
					int atNamelength = i - beginSpantIndex;
					if(atNamelength <= 10 && atNamelength >= 2)
					{
						CharSequence atString = spannableString.subSequence(beginSpantIndex, i);
						hasCodeat = true;
						int atArraylength = arrayAt.length;
						for(int j = 0; j < atArraylength; j++)
						{
							if(atString.equals(arrayAt[j]))
							{
								//不可以点击的表情
								hasCodeat = false;
								break;
							}
						}
						String userNameString = atString.subSequence(1, atString.length()).toString();
						if(hasCodeat)
						{
							Clickable mClick = new Clickable(atString);
							spannableString.setSpan(mClick, beginSpantIndex, i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						}
						hasCodeat = false;
						needCodeat = false;
						beginSpantIndex = 0;
						continue;

					}

				}
				// A space after a candidate that is too long or too short cancels it, so the scan
				// waits for the next "@".
				needCodeat = false;
			}
		}

		textView.setText(spannableString);
		textView.setMovementMethod(LinkMovementMethod.getInstance());
		return;

	}

	public static void setKeyGone(Context context, EditText editText)
	{
		InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}

	public static void setKeyGone(Context context, View editText)
	{
		InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}
	public static void setKeyShow(Context context, EditText editText)
	{
		InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.showSoftInput(editText, 0);
	}

	public static void showCustomProgressBarColor(Context context, ProgressBar progressDialog)
	{
		// A null context or bar does nothing, and any resource failure is swallowed, leaving the
		// bar's current drawable in place.
		if(NotNull(context) && NotNull(progressDialog))
		{
		}
		else
		{

			return;
		}
		try
		{
			Drawable drawable = null;
			{
				drawable = context.getResources().getDrawable(R.drawable.progress_bar);
			}
			progressDialog.setIndeterminateDrawable(drawable);

		} catch(Exception e)
		{
		}
	}

	public static void showCustomProgressDialogColor(Context context, ProgressDialog progressDialog)
	{
		if(NotNull(context) && NotNull(progressDialog))
		{
		}
		else
		{

			return;
		}
		try
		{
			Drawable drawable = null;
			{
				drawable = context.getResources().getDrawable(R.drawable.progress_bar);
			}
			progressDialog.setIndeterminateDrawable(drawable);

		} catch(Exception e)
		{
		}
	}

	/**
	 * Formats an amount string to two decimals: "5" gives "5.00" and "3.1" gives "3.10". Blank
	 * text, characters other than digits and dots, or a dotted form Double cannot parse such as
	 * "1.2.3" give "0.00".
	 */
	public static String welletFormat(String amount)
	{
		if (isEmpty(amount)){
			return "0.00";
		}
		if (!isMoneyNumber(amount)){
			return "0.00";
		}

        // DecimalFormat built from a pattern alone uses the default locale's symbols, so the
        // decimal separator follows the device locale.
        DecimalFormat decimalFormat=new DecimalFormat("0.00");
        String pointString;
        try
        {
            pointString=decimalFormat.format(Double.valueOf(amount));
        }
        catch(NumberFormatException e)
        {
            return "0.00";
        }
        return pointString;
	}
}

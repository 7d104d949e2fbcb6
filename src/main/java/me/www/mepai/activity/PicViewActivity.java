/*
 * Shows a set of remote images as swipeable, zoomable pages, opened at the position passed in the
 * intent. initView picks a URL suffix by screen width and hands the URL list to the adapter. Each
 * page is a PhotoView tagged with its position, and the image loader is given that position and
 * the handler. A bitmap returned at once is shown directly. A later MSG_SUCCESS message sets the
 * bitmap on the page found by its tag.
 */
package me.www.mepai.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.R;
import me.www.mepai.base.BaseActivity;
import me.www.mepai.base.BasePagerAdapter;
import me.www.mepai.util.ImageLoader2;

import uk.co.senab.photoview.PhotoView;

public class PicViewActivity extends BaseActivity {

	private ViewPager viewPager;

	private String imageSuffix;

	private int screenWidth;

	public final int MSG_SUCCESS = 100;
	public final int MSG_FAILURE = 101;

	/**
	 * Created when the activity is built, so it runs on the main thread and can touch views. A
	 * MSG_SUCCESS message carries the page position in arg1 and the bitmap in obj.
	 */
	public Handler handler = new Handler() {
		@Override
		public final void handleMessage(Message message) {
			super.handleMessage(message);
			switch (message.what) {
			case MSG_SUCCESS:
				if (viewPager != null) {
					// findViewWithTag compares by equals, so the boxed position in arg1 matches
					// the Integer tag set in instantiateItem.
					ImageView imageView = (ImageView) viewPager
							.findViewWithTag(message.arg1);
					Bitmap bitmap = (Bitmap) message.obj;
					if (bitmap != null && imageView != null) {
						// The tag holds the page position set in instantiateItem; the page is
						// looked up by it, as the pager's child order is not the page order.
						if ((Integer) imageView.getTag() == message.arg1) {
							imageView.setImageBitmap(bitmap);
						} else {
							imageView.setImageResource(R.drawable.icon_bg_loading);
						}
					}
				}
				break;
			case MSG_FAILURE:
				break;
			}
		}
	};

	@Override
	protected final void initView() {
		setContentView(R.layout.activity_picview);
		// This width picks the suffix below. At 1080 px the distances are 360 and 0, giving
		// "!w1080.webp". At 900 px both are 180, and the <= sends the tie to "!w720.webp".
		Display display = getWindowManager().getDefaultDisplay();
		screenWidth = display.getWidth(); // 获取手机屏幕宽度

		// 选择与屏幕宽度最接近的图片尺寸
		imageSuffix = Math.abs(screenWidth - 720) <= Math.abs(screenWidth - 1080) ? "!w720.webp"
				: "!w1080.webp";

		viewPager = (ViewPager) findViewById(R.id.vp);
		Intent intent = getIntent();
		int position = intent.getIntExtra("position", 0);
		Bundle bundle = intent.getBundleExtra("url");
		ArrayList<String> urls = bundle.getStringArrayList("uri");
		// With an empty list no adapter is set, so the pager stays blank and position is not used.
		if (urls.size() != 0) {
			PhotoPagerAdapter adapter = new PhotoPagerAdapter(this, urls);
			viewPager.setAdapter(adapter);
			// position falls back to 0 when the intent has no "position" extra.
			viewPager.setCurrentItem(position);
		}
	}

	@Override
	protected final void initData() {
	}

	@Override
	public void onClick(View view) {
	}

	final class PhotoPagerAdapter extends BasePagerAdapter<String> {
		public PhotoPagerAdapter(Context c, List<String> items) {
			super(c, items);
		}

		@Override
		public final Object instantiateItem(ViewGroup container, int pos) {
			PhotoView view = new PhotoView(container.getContext());
			RelativeLayout.LayoutParams params = new android.widget.RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			view.setLayoutParams(params);
			// The tag lets the handler find this page among the pager's children when its bitmap
			// arrives later.
			view.setTag(pos);
			// Every item gets the same width suffix chosen in initView.
			String uri = items.get(pos) + imageSuffix;
			Bitmap bitmap = ImageLoader2.getInstance().loadImage(context, view,
					uri, screenWidth, handler, pos);
			if (bitmap != null) {
				view.setImageBitmap(bitmap);
			}
			// The pager needs the page added to the container before the same view is returned as
			// its key.
			container.addView(view, params);
			return view;
		}
	}

}

/*
 * Activity that previews a list of Event.DetailsBean images in a PhotoViewPager, with a title bar
 * and a row for setting a work cover. It is opened through startPreviewPhotoActivityForResult,
 * which takes a request code, a position and the list. Its lifecycle, click and key callbacks pass
 * the activity and their arguments to OmasStub. PreviewAdapter is the PagerAdapter that supplies
 * pages from a list of photos.
 */
package me.www.mepai.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.omes.scorpion.OmasStub;

import java.util.List;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.entity.Event;
import me.www.mepai.view.viewpager.PhotoViewPager;

@ContentView(R.layout.activity_preview)
public class WorkEditPreviewImageActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.vp_preview)
    PhotoViewPager mPhotoPager;

    @ViewInject(R.id.title_name)
    TextView titleNameTv;

    @ViewInject(R.id.title_back)
    LinearLayout backIv;
    @ViewInject(R.id.title_right_tv)
    TextView mOKTv;
    @ViewInject(R.id.is_select_rl)
    RelativeLayout isSelectLayout;
    @ViewInject(R.id.tv_setup_cover_ok)
    TextView tvSetToCoverOk;
    @ViewInject(R.id.rl_set_work_cover)
    RelativeLayout rlSetWorkCover;
    @ViewInject(R.id.tv_setup_cover)
    TextView tvSetToCover;
    /**
     * detailsBeans and coverDetialBean start null and position starts at 0 until something sets
     * them.
     */
    private List<Event.DetailsBean> detailsBeans;
    private int position;
    private Event.DetailsBean coverDetialBean;

    /**
     * Static helper that takes the activity and returns a List from OmasStub.
     */
    static List access$000(WorkEditPreviewImageActivity activity) {
        return (List) OmasStub.omasObject(588, new Object[]{activity});
    }

    private void initAdapter() {
        OmasStub.omasVoid(589, new Object[]{this});
    }

    private void initView() {
        OmasStub.omasVoid(590, new Object[]{this});
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        OmasStub.omasVoid(594, new Object[]{this, savedInstanceState});
    }

    /**
     * Static entry point taking the caller, a request code, a position and the image list, and
     * passing them to OmasStub in that order.
     */
    public static void startPreviewPhotoActivityForResult(Activity activity, int requestCode, int position, List<Event.DetailsBean> detailsBeans) {
        OmasStub.omasVoid(591, new Object[]{activity, requestCode, position, detailsBeans});
    }

    @Override
    protected void onResume() {
        OmasStub.omasVoid(597, new Object[]{this});
    }

    @Override
    protected void onPause() {
        OmasStub.omasVoid(596, new Object[]{this});
    }

    @OnClick({R.id.tv_setup_cover})
    @Override
    public void onClick(View v) {
        OmasStub.omasVoid(593, new Object[]{this, v});
    }


    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(592, new Object[]{this});
    }

    /**
     * Returning true marks the key event as consumed, so Android does not handle it further.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return OmasStub.omasBoolean(595, new Object[]{this, keyCode, event});
    }

    /**
     * 预览图片的adapter
     */
    class PreviewAdapter extends PagerAdapter {
        /**
         * Holds the list reference the constructor received, not a copy.
         */
        private List<Event.DetailsBean> photos;

        public PreviewAdapter(List<Event.DetailsBean> photos) {
            this.photos = photos;
        }

        /**
         * ViewPager reads the page count from getCount. instantiateItem must add the page to
         * container and return a key that isViewFromObject matches to that page's view, and
         * destroyItem must remove that page.
         */
        @Override
        public int getCount() {
            return OmasStub.omasInt(3290, new Object[]{this});
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return OmasStub.omasBoolean(3292, new Object[]{this, view, object});
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return OmasStub.omasObject(3291, new Object[]{this, container, position});
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            OmasStub.omasVoid(3289, new Object[]{this, container, position, object});
        }
    }
}

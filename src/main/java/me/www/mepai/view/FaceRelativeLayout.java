/*
 * Chat input bar with an emoji panel: an EditText, a face button that toggles a ViewPager of emoji
 * grids against the soft keyboard, and a row of page dots. onFinishInflate wires everything up, so
 * the inflated layout must contain every view it looks up by id. The page change listener keeps
 * currentPage in step with the pager, and onItemClick uses it to find the tapped emoji. A tapped
 * emoji is either inserted as a span or deletes text before the cursor. faceShown records whether
 * the face button last opened the panel, and it decides what the next button tap does.
 */
package me.www.mepai.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.R;
import me.www.mepai.adapter.EmojiAdapter;
import me.www.mepai.bean.ChatEmoji;
import me.www.mepai.util.EmojiHelper;

public class FaceRelativeLayout extends RelativeLayout implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * All pager pages, including the blank first and last entries.
     */
    private ArrayList<View> pageViews;
    ViewPager viewPager;
    private LinearLayout dotsLayout;
    /**
     * One adapter per emoji page, in emojiPages order, indexed by currentPage.
     */
    private List<EmojiAdapter> emojiAdapters;
    private View faceLayout;
    private RelativeLayout inputLayout;
    EditText inputEditText;
    ImageButton faceButton;
    private List<List<ChatEmoji>> emojiPages;
    /**
     * Index into emojiAdapters, which is the pager position minus one.
     */
    int currentPage = 0;
    protected boolean keyboardShown = false;
    /**
     * One dot per pager page, at the same indices; the dots for the two placeholder pages are
     * hidden.
     */
    ArrayList<ImageView> dotViews;
    int faceShown = 0; // 0: face is hidden; 1: face is shown.
    Context context;

    public FaceRelativeLayout(Context context) {
        super(context);
        this.context = context;
    }

    public FaceRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public FaceRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public interface OnCorpusSelectedListener {
    }

    private OnCorpusSelectedListener corpusListener;

    public void setOnCorpusSelectedListener(OnCorpusSelectedListener listener) {
        corpusListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Emoji pages must be loaded before the grids below are built from them.
        emojiPages = EmojiHelper.getInstance().getEmojiPages(context);
        viewPager = (ViewPager) findViewById(R.id.vp_contains);
        inputLayout = (RelativeLayout) findViewById(R.id.rl_input);
        faceButton = (ImageButton) findViewById(R.id.btn_face);
        inputEditText = (EditText) findViewById(R.id.et_sendmessage);
        dotsLayout = (LinearLayout) findViewById(R.id.iv_image);
        inputEditText.setOnClickListener(this);
        // The text field and the face button both send clicks to onClick, which switches on the
        // view id.
        findViewById(R.id.btn_face).setOnClickListener(this);

        faceLayout = findViewById(R.id.ll_facechoose);

        // 这里用于隐藏表情的显示
        inputEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                // On touch down the panel is closed and the keyboard forced up. Returning false
                // lets the EditText still handle the touch itself, so it still gains focus and
                // places the cursor.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        hideFacePanel();
                        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(
                                inputEditText, InputMethodManager.SHOW_FORCED);
                        faceButton.setImageResource(R.drawable.icon_msg_smilegreen);
                        faceShown = 0;
                        break;
                }
                return false;
            }
        });

        // Runs after every layout pass. The gap between the root view's height and the bottom of
        // the visible frame is only logged, and keyboardShown is set to true each time whatever
        // the gap is.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public final void onGlobalLayout() {
                Rect r = new Rect();
                // r will be populated with the coordinates of your view that area still visible.
                getWindowVisibleDisplayFrame(r);

                int heightDiff = getRootView().getHeight() - r.bottom;
                Log.d("Keyboard Size", "Size: " + heightDiff);

                keyboardShown = true;
            }
        });

        // Page 0 and the last page are empty transparent views and page i+1 holds the grid for
        // emojiPages[i], so pager position minus one indexes emojiAdapters.
        pageViews = new ArrayList<View>();
        View emptyView = new View(context);
        ((View) emptyView).setBackgroundColor(0);
        pageViews.add((View) emptyView);

        emojiAdapters = new ArrayList<EmojiAdapter>();
        for (int i = 0; i < emojiPages.size(); i++) {
            // Each grid shows one emoji page in 7 columns with 1px spacing and a transparent
            // background and selector, and sends taps to this class's onItemClick.
            GridView view = new GridView(context);
            EmojiAdapter adapter = new EmojiAdapter(context, emojiPages.get(i));
            view.setAdapter(adapter);
            emojiAdapters.add(adapter);
            view.setOnItemClickListener(this);
            view.setNumColumns(7);
            view.setBackgroundColor(0);
            view.setHorizontalSpacing(1);
            view.setVerticalSpacing(1);
            view.setStretchMode(2);
            view.setCacheColorHint(0);
            view.setSelector(new ColorDrawable(0));
            view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT));
            view.setGravity(17);
            pageViews.add(view);
        }
        // Trailing placeholder: with the leading one, n emoji pages give n + 2 pager pages.
        pageViews.add(new View(context));
        // Dots are added after both placeholders exist, so dotViews and pageViews end up the same
        // size; onPageSelected relies on that to spot the last page.
        addDots();
        viewPager.setAdapter(new FacePagerAdapter(pageViews));
        // Starts on the first emoji grid, matching currentPage 0 and the hollow dot 1 set in
        // addDots.
        viewPager.setCurrentItem(1);
        currentPage = 0;
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public final void onPageSelected(int position) {
                // Position 1 maps to emoji page 0.
                currentPage = position - 1;
                updateDots(position);
                // the first and last pages are blank placeholders; bounce back to the nearest emoji page
                if (position == dotViews.size() - 1 || position == 0) {
                    // Example with 3 emoji pages (positions 0 to 4): reaching 0 moves back to 1
                    // and marks dot 1, and reaching 4 moves back to 3 and marks dot 3. This is
                    // needed because updateDots hollowed only the hidden placeholder dot, or no
                    // dot at all for position 0.
                    if (position == 0) {
                        viewPager.setCurrentItem(position + 1);
                        dotViews.get(1).setBackgroundResource(R.drawable.icon_dots_face_hollow);
                    } else {
                        viewPager.setCurrentItem(position - 1);
                        dotViews.get(position - 1).setBackgroundResource(R.drawable.icon_dots_face_hollow);
                    }
                }
            }

            @Override
            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public final void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (view.getId()) {
            case R.id.et_sendmessage:
                // This branch leaves faceShown alone; the touch listener already reset it on touch
                // down.
                if (faceLayout.getVisibility() == View.VISIBLE) {
                    faceLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_face:
                // When faceShown is 1, close the panel and toggle the soft input, which brings the
                // keyboard back if it was hidden. Otherwise open the panel and hide the keyboard
                // using the input bar's window token.
                if (faceShown == 1) {
                    faceLayout.setVisibility(View.GONE);
                    faceButton.setImageResource(R.drawable.ib_face);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    faceShown = 0;
                } else {
                    faceLayout.setVisibility(View.VISIBLE);
                    faceButton.setImageResource(R.drawable.icon_msg_smilegreen);
                    imm.hideSoftInputFromWindow(inputLayout.getWindowToken(), 0);
                    faceShown = 1;
                }
                break;
        }
    }

    /**
     * Returns true only if the panel was visible and has just been hidden. faceShown and the
     * button icon are left for the caller to update.
     */
    public final boolean hideFacePanel() {
        boolean hidden = false;
        if (faceLayout.getVisibility() == View.VISIBLE) {
            faceLayout.setVisibility(View.GONE);
            hidden = true;
        }
        return hidden;
    }

    /**
     * Creates one dot per pager page in dotsLayout, with 10px side margins. Placeholder dots are
     * GONE, and dot 1 starts hollow to mark the selected page.
     */
    private void addDots() {
        dotViews = new ArrayList<ImageView>();
        for (int i = 0; i < pageViews.size(); i++) {
            ImageView dotView = new ImageView(context);
            dotView.setBackgroundResource(R.drawable.icon_dots_face_solid);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            params.leftMargin = 10;
            params.rightMargin = 10;
            dotsLayout.addView(dotView, params);
            if (i == 0 || i == pageViews.size() - 1) {
                dotView.setVisibility(View.GONE);
            }
            if (i == 1) {
                dotView.setBackgroundResource(R.drawable.icon_dots_face_hollow);
            }
            dotViews.add(dotView);
        }
    }

    /**
     * Marks the dot at position hollow and every other dot from index 1 on solid. Dot 0 is never
     * touched, since it stays hidden.
     */
    public final void updateDots(int position) {
        for (int index = 1; index < dotViews.size(); index++) {
            if (position == index) {
                dotViews.get(index).setBackgroundResource(R.drawable.icon_dots_face_hollow);
            } else {
                dotViews.get(index).setBackgroundResource(R.drawable.icon_dots_face_solid);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is the item within the tapped grid, so the adapter must be the one for the page
        // in view; currentPage supplies it.
        ChatEmoji emoji = ((ChatEmoji) emojiAdapters.get(currentPage).getItem(position));
        if (emoji.id == R.drawable.face_del_icon) {
            // Delete key. If the character before the cursor is ']', removes back to the '[' before
            // it as one token: "ab[x]" with the cursor at 5 deletes 2..5, leaving "ab".
            // Otherwise one character before the cursor is removed; nothing happens at cursor 0.
            int key = inputEditText.getSelectionStart();
            String text = inputEditText.getText().toString();
            if (key > 0) {
                // A ']' with no '[' before it falls through and is deleted as a single character.
                if ("]".equals(text.substring(key - 1, key)) && text.lastIndexOf("[", key - 1) >= 0) {
                    int index = text.lastIndexOf("[", key - 1);
                    inputEditText.getText().delete(index, key);
                    return;
                }
                inputEditText.getText().delete(key - 1, key);
            }
        }
        // Reached for ordinary entries and for a delete entry that did not return. A non-empty
        // character is appended as an image span at the end of the text, not at the cursor.
        if (!TextUtils.isEmpty(emoji.character)) {
            SpannableString spannableString = EmojiHelper.getInstance().getEmojiSpan(getContext(), emoji.id,
                    emoji.character);
            inputEditText.append(spannableString);
        }
    }

    /**
     * Serves a fixed list of prebuilt page views that are reused, never recreated. instantiateItem
     * adds the stored view to the pager and returns that view as the page key, which is why
     * isViewFromObject can compare by identity, and destroyItem removes the same view.
     */
    public final class FacePagerAdapter extends PagerAdapter {

        private List<View> views;

        public FacePagerAdapter(List<View> views) {
            this.views = views;
        }

        /**
         * The default keeps every page at its position, so notifyDataSetChanged never makes the
         * pager drop a page.
         */
        @Override
        public final int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public final int getCount() {
            return views.size();
        }

        @Override
        public final boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public final void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(views.get(position));
        }

        @Override
        public final Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(views.get(position));
            return views.get(position);
        }
    }
}

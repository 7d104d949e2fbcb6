/*
 * A multi-line text editor that keeps rich content as HTML-like tags inside its plain text and
 * draws each image tag as a picture by covering the tag's characters with an ImageSpan. Pictures
 * are added either from a file path at the cursor, or by setRichText, which reloads saved text,
 * finds every image tag with a regex and loads each file through Glide, then swaps the tag's range
 * for the same string carrying an image span. Every image path shares one sizing rule: the bitmap
 * is scaled to the view's inner width with its aspect ratio kept, so these methods expect the view
 * to be laid out already. getRichText hands back the raw string, tags included.
 */
package me.www.mepai.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.EditText;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.www.mepai.R;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.BitmapUtils;

/**
 * 图文
 */

public class RichEditText extends EditText {

    private static final String TAG = RichEditText.class.getSimpleName();

    public RichEditText(Context context) {
        super(context);
        initRichEditText();
    }

    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRichEditText();
    }

    public RichEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initRichEditText();
    }

    private void initRichEditText() {

    }

    /**
     * 按比例缩放图片
     *
     * @param origin    原图
     * @param newWidth  目标宽度，为0时保持原尺寸
     * @param newHeight 目标高度
     * @return 新的bitmap
     */
    private Bitmap zoomImage(Bitmap origin, double newWidth, double newHeight) {
        float width = origin.getWidth();
        float height = origin.getHeight();
        if (newWidth == 0) {
            newWidth = width;
            newHeight = height;
        }
        Matrix matrix = new Matrix();
        float scaleWidth = ((float) newWidth / width);
        float scaleHeight = ((float) newHeight / height);
        matrix.postScale(scaleWidth, scaleHeight);// 长和宽放大缩小的比例
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, (int) width, (int) height, matrix, true);
        return newBM;
    }

    /**
     * Get editor content as a plain string.
     *
     * @return Editor content string.
     */
    public String getRichText() {
        return getText().toString();
    }

    /**
     * Replaces the characters in [startIndex, endIndex) with path covered by the bundled
     * placeholder picture, scaled the same way as real images.
     */
    public void addDefaultImage(String path, int startIndex, int endIndex) {
        SpannableString spannable = new SpannableString(path);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.defaultpic);
        int padLeft = getPaddingLeft();
        int padRight = getPaddingRight();
        int imgWidth = bitmap.getWidth();
        int iamgeHight = bitmap.getHeight();
        int newWidth = getWidth() - (padLeft + padRight);
        // Keeps the aspect ratio. Example: a 200x100 bitmap in a 720-wide view with 20+20 padding
        // gets 680 by (680/200)*100 = 340.
        int newHeight = (int) (((float) newWidth / imgWidth) * iamgeHight);
        bitmap = zoomImage(bitmap, newWidth, newHeight);
        ImageSpan span = new ImageSpan(getContext(), bitmap);
        spannable.setSpan(span, 0, path.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        Editable et = getText();
        et.delete(startIndex, endIndex);
        et.insert(startIndex, spannable);
        // Setting the edited Editable back refreshes the view. The span stays on the inserted
        // string, so the tag shows as a picture.
        setText(et);
    }

    public void setTextBold(String path, int startIndex, int endIndex) {
        SpannableString spannable = new SpannableString(path);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        spannable.setSpan(styleSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    }

    /**
     * Appends a dashed hr tag at the end as ordinary text with no span, so it is shown literally
     * and kept verbatim in getRichText, then moves the cursor after it.
     */
    public void addDivision() {
        StringBuilder divison = new StringBuilder();
        divison.append("<hr style=\"height:1px;border:none;border-top:1px dashed #333333;\" />");
        SpannableString spannable = new SpannableString(divison.toString());
        Editable et = getText();
        et.insert(length(), spannable);
        setSelection(length());
    }

    /**
     * Inserts an img tag for path at the cursor and follows it with a newline. The tag text is
     * covered by the decoded file scaled to the view's inner width.
     */
    public void addImage(String path) {
        Bitmap bitmap = BitmapUtils.getBitmap(path);
        Editable et = getText();
        int startIndex = getSelectionStart();
        SpannableString newLineTag = new SpannableString(mNewLineTag);
        StringBuilder tag = new StringBuilder();
        tag.append("<img class=\"lazy\" data-original=\"");
        tag.append(path);
        tag.append("\"/>");

        SpannableString spannable = new SpannableString(tag.toString());
        int padLeft = getPaddingLeft();
        int padRight = getPaddingRight();
        int imgWidth = bitmap.getWidth();
        int iamgeHight = bitmap.getHeight();
        int newWidth = getWidth() - (padLeft + padRight);
        int newHeight = (int) (((float) newWidth / imgWidth) * iamgeHight);
        bitmap = zoomImage(bitmap, newWidth, newHeight);
        ImageSpan span = new ImageSpan(getContext(), bitmap);
        spannable.setSpan(span, 0, tag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A cursor inside the text inserts there. A cursor at the end, or a negative position,
        // appends instead.
        if (startIndex >= 0 && startIndex < et.length()) {
            et.insert(startIndex, spannable); // 设置bitmap
        } else {
            et.append(spannable);
        }
        et.insert(startIndex + spannable.length(), newLineTag);

        setText(et);
        setSelection(et.length());

    }

    /**
     * Single line break added after each picture inserted by addImage(String) and by
     * setNewLineSelection, so following text starts below the image.
     */
    private String mNewLineTag = "\n";

    public void setSelectionToLast() {
        setSelection(length());
    }

    /**
     * push new line tag to rich text.
     */
    public void setNewLineSelection() {
        SpannableString newLineTag = new SpannableString(mNewLineTag);
        Editable et = getText();
        int startIndex = length();
        et.insert(startIndex, newLineTag);
        setSelection(length());
    }

    /**
     * refresh editor content
     *
     * @param text
     */
    public void setRichText(String text) {
        // Clearing first means the appended string starts with no spans, so every tag is plain
        // text until its image finishes loading.
        setText("");
        getText().append(text);
        String patterStringSrc = "<img class=\"lazy\" data-original=\"(.*?)\"\\s*/>";
        Pattern pattern = Pattern.compile(patterStringSrc);
        Matcher matcher = pattern.matcher(text);
        // Each match starts its own asynchronous load. Tags whose file fails to load stay as
        // visible tag text.
        while (matcher.find()) {

            final String localFilePath = matcher.group(1);
            StringBuilder successString = new StringBuilder();
            successString.append("localFilePath...").append(localFilePath);

            final String matchString = matcher.group();
            successString = new StringBuilder();
            successString.append("matchString...").append(matchString);

            // indexOf returns the first occurrence, so two identical tags both resolve to the
            // first one's range. The offsets are valid only while the text is unchanged, because
            // each replacement swaps a range for a string of the same length.
            int startIndex = text.indexOf(matchString);
            int endIndex = matchString.length() + startIndex;

            GlideApp.with(getContext())
                    .asBitmap()
                    .load(localFilePath)
                    .listener(new RequestListener<Bitmap>() {
                        // Both callbacks return false, so Glide still delivers the outcome to the
                        // target below; only a successful load reaches addImage.
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            addImage(resource, matchString, startIndex, endIndex);
                        }
                    });



        }

    }

    /**
     * Same as addDefaultImage but with a supplied bitmap. Called from Glide's callback for each
     * image tag found by setRichText, with path being the full matched tag, so the text length
     * stays the same.
     */
    public void addImage(Bitmap bitmap, String path, int startIndex, int endIndex) {
        SpannableString spannable = new SpannableString(path);
        int padLeft = getPaddingLeft();
        int padRight = getPaddingRight();
        int imgWidth = bitmap.getWidth();
        int iamgeHight = bitmap.getHeight();
        int newWidth = getWidth() - (padLeft + padRight);
        int newHeight = (int) (((float) newWidth / imgWidth) * iamgeHight);
        bitmap = zoomImage(bitmap, newWidth, newHeight);
        ImageSpan span = new ImageSpan(getContext(), bitmap);
        spannable.setSpan(span, 0, path.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        Editable et = getText();
        et.delete(startIndex, endIndex);
        et.insert(startIndex, spannable);
        setText(et);
    }


}

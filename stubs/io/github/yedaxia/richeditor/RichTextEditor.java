// Stand-in for yedaxia RichTextEditor (not served): a vertical list of text blocks (EditText) and image blocks
// (ImageView); image pictures are loaded through the image loader and uploaded through the upload engine.
package io.github.yedaxia.richeditor;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RichTextEditor extends ScrollView implements c_2.a_2 {

    /** Told when a block at index is added (needAdd true) or removed. */
    public interface g_2 {
        void doSomeThing(int index, boolean needAdd);
    }

    private final LinearLayout blocks;
    private a_2 imageLoader;
    private c_2 uploadEngine;
    private g_2 listener;
    private final Map<Uri, String> serverUrls = new HashMap<>();

    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        blocks = new LinearLayout(context);
        blocks.setOrientation(LinearLayout.VERTICAL);
        addView(blocks, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        insertText("");
    }

    public void setImageLoader(a_2 imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setUploadEngine(c_2 uploadEngine) {
        this.uploadEngine = uploadEngine;
    }

    public void setOnBlockChangeListener(g_2 listener) {
        this.listener = listener;
    }

    public void insertText(String text) {
        EditText edit = new EditText(getContext());
        edit.setBackground(null);
        edit.setText(text);
        add(edit);
    }

    /** Adds an image block for uri, loads it and starts its upload; a text block follows it. */
    public void insertImage(Uri uri) {
        ImageView image = new ImageView(getContext());
        image.setAdjustViewBounds(true);
        image.setTag(uri);
        add(image);
        if (imageLoader != null) imageLoader.loadIntoImageView(image, uri);
        if (uploadEngine != null) uploadEngine.uploadImage(uri, this);
        insertText("");
    }

    public void removeBlock(int index) {
        View block = blocks.getChildAt(index);
        if (block.getTag() instanceof Uri && uploadEngine != null) uploadEngine.cancelUpload((Uri) block.getTag());
        blocks.removeViewAt(index);
        if (listener != null) listener.doSomeThing(index, false);
    }

    private void add(View block) {
        blocks.addView(block, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (listener != null) listener.doSomeThing(blocks.getChildCount() - 1, true);
    }

    /** The blocks in order: a String for text, the uploaded url (or the local Uri until uploaded) for images. */
    public List<Object> getContent() {
        List<Object> content = new ArrayList<>();
        for (int i = 0; i < blocks.getChildCount(); i++) {
            View block = blocks.getChildAt(i);
            if (block instanceof EditText) content.add(((EditText) block).getText().toString());
            else content.add(serverUrls.containsKey(block.getTag()) ? serverUrls.get(block.getTag()) : block.getTag());
        }
        return content;
    }

    @Override
    public void onUploadProgress(Uri uri, int progress) {
    }

    @Override
    public void onUploadSuccess(Uri uri, String serverUrl) {
        serverUrls.put(uri, serverUrl);
    }

    @Override
    public void onUploadFail(Uri uri, String error) {
    }
}

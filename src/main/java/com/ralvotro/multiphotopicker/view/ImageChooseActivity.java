/*
 * A grid for picking images from one bucket up to a limit, with a running count, the total file
 * size, a preview and a finish step. initView reads the image list, bucket name and limit from the
 * intent and wires the grid and buttons. Each tap toggles an item's isSelected flag and keeps
 * selectedMap and selectedImages in step. Finish posts a message to the application's main
 * handler, caches the selection and opens PublishActivity. Preview sends the selection to
 * ImageZoomActivity for a result, and onActivityResult narrows the selection to what came back.
 */
package com.ralvotro.multiphotopicker.view;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvotro.multiphotopicker.adapter.ImageGridAdapter;
import com.ralvotro.multiphotopicker.model.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.www.mepai.R;
import me.www.mepai.activity.PublishActivity;
import me.www.mepai.application.MyApplication;
import me.www.mepai.base.BaseActivity;

public class ImageChooseActivity extends BaseActivity {
    ImageGridAdapter adapter;
    List<ImageItem> images = new ArrayList<ImageItem>();
    /**
     * Selected items in tap order, sent to preview; it must hold the same items as selectedMap.
     */
    List<ImageItem> selectedImages = new ArrayList<ImageItem>();
    /**
     * Selected items keyed by imageId; its size is the count shown on the button and checked
     * against the limit.
     */
    HashMap<String, ImageItem> selectedMap = new HashMap<>();
    Button finishButton;
    private TextView sumText;
    private Button previewButton;
    protected int messageWhat = 4;
    int canAddImageSize;
    private String bucketName;
    /**
     * Request code for the preview; onActivityResult matches the literal 11 and also expects
     * result code 11.
     */
    private final int requestCode = 11;
    /**
     * Scratch list reused by onActivityResult to hold the selection that survives a preview.
     */
    private List<ImageItem> tempList = new ArrayList<ImageItem>();



    private GridView gridView;

    private TextView actionText;
    private TextView titleText;

    @Override
    protected final void initView() {
        setContentView(R.layout.act_image_choose);
        TextView cancel = (TextView) findViewById(R.id.cancel);
        cancel.setVisibility(View.GONE);
        // A missing extra falls back to an empty list, so the grid and the click handler always
        // have a list.
        images = (List<ImageItem>) this.getIntent().getSerializableExtra("image_list");
        if (images == null) {
            images = new ArrayList<ImageItem>();
        }

        if (images != null && images.size() != 0) {
            // Reversed in place, so the grid shows the last item of the passed list first, and tap
            // positions index this reversed order.
            Collections.reverse(images);
            String s = "集合的长度为:" + images.size();
        }
        bucketName = this.getIntent().getStringExtra("buck_name");
        if (TextUtils.isEmpty(bucketName)) {
            bucketName = "请选择";
        }
        canAddImageSize = this.getIntent().getIntExtra("can_add_image_size", 9);
        titleText = (TextView) findViewById(R.id.title);
        titleText.setText(bucketName);
        gridView = (GridView) findViewById(R.id.gridview);
        gridView.setSelector(new ColorDrawable(0));
        adapter = new ImageGridAdapter(this, images);
        gridView.setAdapter(adapter);
        finishButton = (Button) findViewById(R.id.finish_btn);
        actionText = (TextView) findViewById(R.id.action);
        // The label shows selected count over limit, for example "(0/9)" before any tap.
        finishButton.setText("下一步(" + selectedMap.size() + "/" + canAddImageSize + ")");
        adapter.notifyDataSetChanged();
        sumText = (TextView) findViewById(R.id.sum);
        previewButton = (Button) findViewById(R.id.yulan);
        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message message = Message.obtain();
                message.what = messageWhat;

                MyApplication.getMainHandler().sendMessage(message);
                Intent intent = new Intent(ImageChooseActivity.this, PublishActivity.class);
                // A copy of the map's values is cached under a fixed key. It follows HashMap
                // order, not tap order.
                aCache.put("IntentConstants.EXTRA_IMAGE_LIST", new ArrayList(selectedMap.values()));
                startActivity(intent);
                ImageChooseActivity.this.finish();

            }
        });
        previewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preview opens only with at least one image selected, and it starts at the first
                // one in tap order.
                if (selectedMap.size() != 0) {
                    String s = "长度有:" + selectedImages.size();
                    Intent intent = new Intent(ImageChooseActivity.this, ImageZoomActivity.class);
                    intent.putParcelableArrayListExtra("image_list", (ArrayList) selectedImages);
                    intent.putExtra("current_img_position", 0);
                    ImageChooseActivity.this.startActivityForResult(intent, requestCode);
                }
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                ImageItem item = images.get(position);
                if (!item.isSelected) {
                    // For example, with a limit of 3 and 3 already selected, a fourth tap shows
                    // the toast and changes nothing.
                    if ((selectedMap.size() > 9) || selectedMap.size() >= canAddImageSize) {
                        Toast.makeText(ImageChooseActivity.this, "最多选择9张图片",
                                Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        selectedImages.add(item);
                        String s = "选中的地址:" + item.sourcePath;
                        item.isSelected = true;
                        // A new selection goes into both collections, and the item's flag is what
                        // the adapter shows.
                        selectedMap.put(item.imageId, item);

                    }

                } else {

                    item.isSelected = false;
                    selectedMap.remove(item.imageId);
                    // Removal uses equals, so the tapped grid item must be the one stored on
                    // selection.
                    if (selectedImages.contains(item)) {
                        selectedImages.remove(item);

                    }

                }

                // Runs after either branch, so the size, the button label and the grid all reflect
                // the toggle.
                updateSizeText();
                finishButton.setText("下一步(" + selectedMap.size() + "/" + canAddImageSize + ")");
                adapter.notifyDataSetChanged();
            }
        });
        actionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ImageChooseActivity.this, ImageBucketChooseActivity.class);
                startActivity(intent);
                finish();
            }
        });

    }

    @Override
    protected final void initData() {

    }

    /**
     * Adds up the on-disk length of every selected file and shows it through
     * Formatter.formatFileSize. For example, files of 1,200,000 and 800,000 bytes sum to 2,000,000
     * before formatting. A file that does not exist counts as 0, and an empty selection blanks the
     * text.
     */
    final void updateSizeText() {

        if (selectedMap == null || selectedMap.size() == 0) {
            sumText.setText("");
            return;
        }
        long sum = 0;
        for (Map.Entry<String, ImageItem> entry : selectedMap.entrySet()) {
            ImageItem imageItem = entry.getValue();
            File file = new File(imageItem.sourcePath);
            sum += file.length();
        }
        String string = Formatter.formatFileSize(context, sum);
        sumText.setText(string);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press (repeat count 0) returns to the bucket list and consumes the
        // key; held-key repeats go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            startActivity(new Intent(this, ImageBucketChooseActivity.class));
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 11:
                if (resultCode == 11) {
                    // The preview returns its remaining images under "mDataList".
                    List<ImageItem> mDataList = (List<ImageItem>) data.getSerializableExtra("mDataList");
                    String s = mDataList.size() + "..............尺寸";
                    // An empty result means every image was removed in the preview, so all flags
                    // and both collections are cleared.
                    if (mDataList.size() == 0) {
                        for (ImageItem kickitem : images) {
                            if (kickitem.isSelected) {
                                kickitem.isSelected = false;
                            }
                        }
                        selectedMap.clear();
                        selectedImages.clear();
                        updateSizeText();
                    } else {

                        // Keeps only the images that the preview returned and that were already
                        // selected, as the grid's own instances (later taps find them by reference).
                        selectedMap.clear();
                        // Example: with A, B and C selected and the preview returning A and C,
                        // tempList and the map end up holding the earlier A and C instances.
                        tempList.clear();
                        for (int i = 0; i < mDataList.size(); i++) {
                            ImageItem imageItem = mDataList.get(i);
                            for (int j = 0; j < selectedImages.size(); j++) {
                                ImageItem oldItem = selectedImages.get(j);
                                if (imageItem.imageId.equals(oldItem.imageId)) {
                                    tempList.add(oldItem);
                                    selectedMap.put(oldItem.imageId, oldItem);
                                }
                            }
                        }
                        updateSizeText();
                        // All grid flags are cleared first, then set again by imageId only for the
                        // kept items, so the grid matches tempList exactly.
                        for (ImageItem kickitem : images) {
                            if (kickitem.isSelected) {
                                kickitem.isSelected = false;
                            }
                        }
                        for (int i = 0; i < tempList.size(); i++) {
                            ImageItem imageItem = tempList.get(i);
                            for (int j = 0; j < images.size(); j++) {
                                ImageItem oldItem = images.get(j);
                                if (imageItem.imageId.equals(oldItem.imageId)) {
                                    oldItem.isSelected = true;
                                }
                            }
                        }
                        // selectedImages is rebuilt in the order the preview returned, which stays
                        // in step with selectedMap.
                        selectedImages.clear();
                        selectedImages.addAll(tempList);
                    }
                    // Redraws the grid after either branch so the changed flags show.
                    adapter.notifyDataSetChanged();

                }
        }
    }


}

/*
 * Lists the image buckets from the shared ImageBucketManager and opens the image grid for the one
 * tapped. onCreate loads the bucket list, reads how many images may still be added (default 9),
 * hides the cancel button and binds the list. A tap marks only that bucket as selected, closes
 * this screen and starts ImageChooseActivity with the bucket's image list, its name and the same
 * limit. The action text opens PublishActivity.
 */
package com.ralvotro.multiphotopicker.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvotro.multiphotopicker.adapter.ImageBucketAdapter;
import com.ralvotro.multiphotopicker.util.ImageBucketManager;
import com.ralvotro.multiphotopicker.model.ImageBucket;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.www.mepai.R;
import me.www.mepai.activity.PublishActivity;

public class ImageBucketChooseActivity extends Activity {


    /**
     * Replaced in onCreate by the manager's list; the adapter and the click handler share that
     * list, so the selected flags are set on its items.
     */
    List<ImageBucket> bucketList = new ArrayList<>();
    ImageBucketAdapter adapter;
    int  canAddImageSize;
    private ListView listView;
    private ImageBucketManager bucketManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_image_bucket_choose);
        bucketManager = ImageBucketManager.getInstance(getApplicationContext());
        bucketList = bucketManager.getBucketList();
        // The limit is passed on to the grid screen unchanged.
        canAddImageSize = this.getIntent().getIntExtra("can_add_image_size", 9);
        listView = (ListView) findViewById(R.id.listview);
        TextView cancel = (TextView)findViewById(R.id.cancel);
        cancel.setVisibility(View.GONE);
        adapter = new ImageBucketAdapter(this, bucketList);
        listView.setAdapter(adapter);
        TextView title = (TextView) findViewById(R.id.title);
        title.setText("相册");
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int size = bucketList.size();
                // After this loop exactly one bucket, the tapped one, has selected set to true.
                for (int i = 0; i != size; ++i) {
                    if (i == position)
                        bucketList.get(i).selected = true;
                    else
                        bucketList.get(i).selected = false;
                }
                adapter.notifyDataSetChanged();
                Intent intent = new Intent(ImageBucketChooseActivity.this, ImageChooseActivity.class);
                // finish only marks this screen to close, so the extras below are still added and
                // the grid is started in the same call.
                ImageBucketChooseActivity.this.finish();
                // The image list travels as a Serializable extra under "image_list", which
                // ImageChooseActivity reads back.
                intent.putExtra("image_list", (Serializable) bucketList.get(position).imageList);
                intent.putExtra("buck_name", bucketList.get(position).bucketName);
                intent.putExtra("can_add_image_size",canAddImageSize);
                startActivity(intent);
            }
        });
        TextView action = (TextView)findViewById(R.id.action);
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(ImageBucketChooseActivity.this,PublishActivity.class);
                startActivity(intent);
            }
        });

    }


}

// Stand-in for the opensource imagecrop CropImageActivity (not served): shows the intent's image cut to the
// centred aspectX:aspectY area (scaled to outputX x outputY); OK writes it as JPEG to the EXTRA_OUTPUT uri
// (or returns it as the "data" extra when there is none), cancel returns RESULT_CANCELED.
package com.opensource.imagecrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {

    private Bitmap cropped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            cropped = crop();
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(this);
        image.setImageBitmap(cropped);
        root.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout buttons = new LinearLayout(this);
        Button cancel = new Button(this);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(ok, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons);
        setContentView(root);
    }

    private Bitmap crop() throws Exception {
        Intent intent = getIntent();
        InputStream in = getContentResolver().openInputStream(intent.getData());
        Bitmap source = BitmapFactory.decodeStream(in);
        in.close();
        int aspectX = intent.getIntExtra("aspectX", 0), aspectY = intent.getIntExtra("aspectY", 0);
        int w = source.getWidth(), h = source.getHeight();
        if (aspectX > 0 && aspectY > 0) {
            if ((long) w * aspectY > (long) h * aspectX) w = h * aspectX / aspectY;
            else h = w * aspectY / aspectX;
        }
        Bitmap bitmap = Bitmap.createBitmap(source, (source.getWidth() - w) / 2, (source.getHeight() - h) / 2, w, h);
        int outputX = intent.getIntExtra("outputX", 0), outputY = intent.getIntExtra("outputY", 0);
        boolean scaleUp = intent.getBooleanExtra("scaleUpIfNeeded", false);
        if (outputX > 0 && outputY > 0 && intent.getBooleanExtra("scale", true) && (scaleUp || outputX < w)) {
            bitmap = Bitmap.createScaledBitmap(bitmap, outputX, outputY, true);
        }
        return bitmap;
    }

    private void save() {
        Uri output = getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Intent result = new Intent();
        try {
            if (output != null) {
                OutputStream out = getContentResolver().openOutputStream(output);
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.close();
                result.setData(output);
            } else {
                result.putExtra("data", cropped);
            }
            setResult(RESULT_OK, result);
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}

package com.ralvotro.multiphotopicker.view;

import me.www.mepai.BaseActivity;

/**
 * Preview of the picked images, opened by ImageChooseActivity with "image_list" and
 * "current_img_position" for a result. The page itself is not in the code.
 */
public class ImageZoomActivity extends BaseActivity {
}

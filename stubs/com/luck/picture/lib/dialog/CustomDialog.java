// Stand-in for PictureSelector's CustomDialog (not served): a dialog showing a given layout.
package com.luck.picture.lib.dialog;

import android.app.Dialog;
import android.content.Context;

public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int layout) {
        super(context);
        setContentView(layout);
    }
}

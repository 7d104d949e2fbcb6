package me.www.mepai.interfaces;

import android.view.View;
import android.widget.AdapterView;

/**
 * A pick in a share dialog's grid: the row, whether the right-hand option (long image / web page)
 * is checked, and the path of the image made for the share.
 */
public interface OnItemClickListener {
    void onItemClick(AdapterView<?> parent, View view, int position, long id, boolean checked, String filePath);
}

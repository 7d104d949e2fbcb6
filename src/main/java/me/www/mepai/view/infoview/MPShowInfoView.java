/*
 * Shows a person's introduction or official verification text in a centered dialog with a close
 * button. showMPInfoView builds a new view, strips a known prefix from the text, puts a colored
 * heading before it, renders the result as HTML and opens the dialog. The dialog is held in a
 * static field shared across instances, which showInfo, dismiss and onDetachedFromWindow keep in
 * step.
 */
package me.www.mepai.view.infoview;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import me.www.mepai.R;
import me.www.mepai.util.Tools;

//显示个人简介和官方认证
public class MPShowInfoView extends RelativeLayout {
    private TextView tvDesc;
    private TextView tvClose;

    private static Dialog pop;

    public MPShowInfoView(Context context) {
        super(context);
        init(null, 0);
    }

    public MPShowInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public MPShowInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        LayoutInflater.from(getContext()).inflate(R.layout.mp_item_show_info, this);
        tvDesc = (TextView) findViewById(R.id.tv_id);
        tvClose = (TextView) findViewById(R.id.tv_close);
        tvClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Closes any popup still open from an earlier call before creating a new dialog.
     */
    private void showInfo() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
        pop = new Dialog(getContext(), R.style.CustomDialog);
        pop.setContentView(this);
        pop.setCanceledOnTouchOutside(false);
        Window window = pop.getWindow();
        window.setGravity(Gravity.CENTER);
        pop.show();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the static reference when the detaching view belongs to that dialog's window,
        // covering closes that do not go through dismiss(); a newer dialog from another instance
        // is left alone.
        if (pop != null && pop.getWindow().getDecorView() == getRootView()) {
            pop = null;
        }
    }

    private void dismiss() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }

    public static void showMPInfoView(Context context, String desc, boolean isOfficial) {
        // Text that Tools.NotNull rejects opens no dialog at all.
        if (Tools.NotNull(desc)) {
            MPShowInfoView mpShowInfoView = new MPShowInfoView(context);
            if (isOfficial) {
                String title = "<font color='#f8c950' size='11'>官方认证</font><br/><br/>";
                // The prefix is five characters, four plus a full-width colon, so substring(5)
                // drops exactly it; for example 官方认证：摄影师 becomes 摄影师.
                if(desc.startsWith("官方认证：")){
                    desc = desc.substring(5);
                }
                // desc is appended without escaping, so any tags in it are rendered by
                // Html.fromHtml.
                title += desc;
                mpShowInfoView.tvDesc.setText(Html.fromHtml(title));
            } else {
                // The \n is plain whitespace in HTML; the two br tags make the line breaks.
                String title = "<font color='#f8c950' size='11'>个人简介\n</font><br/><br/>";
                if(desc.startsWith("个人简介：")){
                    desc = desc.substring(5);
                }
                title += desc;
                mpShowInfoView.tvDesc.setText(Html.fromHtml(title));
            }
            mpShowInfoView.showInfo();
        }
    }
}

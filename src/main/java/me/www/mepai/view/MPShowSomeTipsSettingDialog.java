package me.www.mepai.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import me.www.mepai.R;
import me.www.mepai.interfaces.MPActionDelegate;

/**
 * Two-button tip dialog: shows a message, cancel closes it, ok runs the action set with
 * setOkButtonAction and closes it.
 */
public class MPShowSomeTipsSettingDialog extends Dialog {
    private MPActionDelegate okAction;

    public MPShowSomeTipsSettingDialog(Context context, String tips) {
        super(context, R.style.dialog);
        View view = View.inflate(context, R.layout.dialog_with_two_btn_and_title, null);
        ((TextView) view.findViewById(R.id.dialog_title_tv)).setText("提示");
        ((TextView) view.findViewById(R.id.dialog_content_tv)).setText(tips);
        view.findViewById(R.id.dialog_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.dialog_confirm_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (okAction != null) okAction.mpaction();
            }
        });
        setContentView(view);
    }

    public static MPShowSomeTipsSettingDialog createDialog(Context context, String tips) {
        return new MPShowSomeTipsSettingDialog(context, tips);
    }

    public MPShowSomeTipsSettingDialog setOkButtonAction(MPActionDelegate action) {
        okAction = action;
        return this;
    }
}

package me.www.mepai.interfaces;

/**
 * Button callbacks of the DialogUtils dialogs: onConfirm gets the index or id of the button pressed.
 */
public interface IDialogBtnClickListener {
    void onConfirm(int position);

    void onCancel();
}

/*
 * Keeps one ProgressDialog that outside touches cannot cancel, and shows it with either a default
 * or a caller-given message. dismiss drops the dialog after closing it, and show or
 * showWithMessage rebuild one when it is missing, so show and dismiss can be repeated. Exceptions
 * from showing or dismissing are caught and printed rather than thrown.
 */
package cn.mivolix.xs.ui.base.helper;

import android.app.ProgressDialog;
import android.content.Context;

import cn.mivolix.xs.R;

import javax.inject.Inject;

public class ProgressDialogHelper {

    Context context;
    ProgressDialog dialog;

    @Inject
    public ProgressDialogHelper(Context context) {
        this.context = context;
        dialog = new ProgressDialog(this.context);
        dialog.setMessage(context.getString(R.string.dk));
        dialog.setCanceledOnTouchOutside(false);
    }

    public void show() {
        try {
            if (this.context == null) {
                return;
            }
            // Rebuilt here because dismiss sets the field to null, and the default message and
            // touch setting are reapplied.
            if (dialog == null) {
                dialog = new ProgressDialog(context);
                dialog.setMessage(context.getString(R.string.dk));
                dialog.setCanceledOnTouchOutside(false);
            }
            dialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public boolean isShowing(){
        // False when dismiss has already dropped the dialog.
        return dialog!=null?dialog.isShowing():false;
    }

    public void showWithMessage(String message){
        try {
            if (this.context == null) {
                return;
            }
            if (dialog == null) {
                dialog = new ProgressDialog(context);

            }
            // The message stays on the dialog, so a plain show before any dismiss keeps it instead
            // of the default.
            dialog.setMessage(message);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void dismiss() {
        try {
            // Only a showing dialog is dismissed and cleared; one that was never shown is kept,
            // with its message, for the next show.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }
}

/*
 * Wraps an AlertDialog.Builder made from the injected Context, so callers can set a title, a
 * message and two buttons before showing the dialog. Each button setter stores the caller's
 * listener in a field. It then registers a wrapper that reads that field at click time, so a null
 * listener just lets the dialog close with no callback. Setters must be called before show, since
 * show builds the dialog from the builder's state at that moment.
 */
package cn.mivolix.xs.ui.base.helper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import cn.mivolix.xs.R;

import javax.inject.Inject;

public class AlertDialogHelper {

    AlertDialog.Builder builder;
    Context context;
    /**
     * Read by the button wrappers when clicked; a later call to the matching setter replaces both
     * the label and the listener.
     */
    DialogInterface.OnClickListener positiveListener = null, negativeListener = null;

    @Inject
    public AlertDialogHelper(Context context) {
        this.context = context;
        this.builder = new AlertDialog.Builder(context);
    }

    public void setTitleAndMessage(String title, String message) {
        if (this.builder != null) {
            builder.setTitle(title);
            builder.setMessage(message);
        }
    }

    public void show() {
        if (builder != null) {
            // Builder.show creates a new dialog on every call, so calling show twice puts up two
            // dialogs.
            builder.show();
        }
    }

    public void setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        this.positiveListener = listener;
        if (builder != null) {
            String buttonText;
            // TextUtils.isEmpty is true for both null and "", so either one falls back to the
            // R.string.dl label.
            if (TextUtils.isEmpty(text)) {
                buttonText = context.getString(R.string.dl);
            } else {
                buttonText = text;
            }
            builder.setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (positiveListener != null)
                        positiveListener.onClick(dialog, which);
                }
            });
        }
    }

    public void setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        this.negativeListener = listener;
        if (builder != null) {
            String buttonText;
            if (TextUtils.isEmpty(text)) {
                // As with the positive button, a null or "" text falls back to the R.string.dj
                // label.
                buttonText = context.getString(R.string.dj);
            } else {
                buttonText = text;
            }
            builder.setNegativeButton(buttonText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (negativeListener != null)
                        negativeListener.onClick(dialog, which);
                }
            });
        }
    }
}

/*
 * Dialog whose content comes from a layout id given at construction. onCreate sets that layout,
 * looks up the confirm button, cancel button and message text, and colors both buttons. The
 * setters only forward to those views, so they work only after the dialog has been created, which
 * happens on its first show.
 */
package cn.mivolix.xs.ui.reader.mark_dir.mark;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.mivolix.xs.R;

public class CustomDialog extends Dialog {

    /**
     * Stays 0 with the single-argument constructor, and onCreate passes it to setContentView
     * unchanged.
     */
    int layoutId;

    Context context;

    private Button confirmButton;
    private Button cancelButton;
    private TextView messageView;

    public CustomDialog(Context context) {
        super(context);
        this.context = context;
    }

    public CustomDialog(Context context,  int layoutId) {
        super(context);
        this.context = context;
        this.layoutId = layoutId;
    }
    public CustomDialog(Context context,  int themeResId, int layoutId) {
        super(context, themeResId);
        this.context = context;
        this.layoutId = layoutId;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(this.layoutId);

        this.confirmButton = (Button)this.findViewById(R.id.P);
        this.cancelButton = (Button)this.findViewById(R.id.I);
        this.messageView = (TextView)this.findViewById(R.id.fb);

        // The leading 0xff byte is the alpha channel, so the text color is fully opaque.
        this.confirmButton.setTextColor(0xff1e90ff);
        this.cancelButton.setTextColor(0xff1e90ff);
    }

    public void setConfirmListener(View.OnClickListener listener){
        // Replaces any earlier click listener on the button; with none set, tapping it does
        // nothing and the dialog stays open.
        this.confirmButton.setOnClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener){
        this.cancelButton.setOnClickListener(listener);
    }

    public void setMessage(String message){
        this.messageView.setText(message);
    }

    public void setConfirmText(String text){
        this.confirmButton.setText(text);
    }

    public void setCancelText(String text){
        this.cancelButton.setText(text);
    }
}

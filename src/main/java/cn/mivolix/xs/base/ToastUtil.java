/*
 * Shows a long-duration toast with the message, and does nothing when context is null.
 */
package cn.mivolix.xs.base;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil{
  public static void showToast(Context context , String msg){
      if(context != null){
          Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
      }
  }
}

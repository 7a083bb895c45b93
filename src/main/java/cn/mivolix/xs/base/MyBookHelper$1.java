package cn.mivolix.xs.base;

import android.widget.Toast;

/**
 * Shows message as a short toast, reading the helper's context at run time.
 */
class MyBookHelper$1 implements Runnable {
	final MyBookHelper helper;
	final String message;

	MyBookHelper$1(MyBookHelper helper, final String message) {
		this.helper=helper;
		this.message=message;
	}

	public void run() {
		Toast.makeText(helper.context, message, Toast.LENGTH_SHORT).show();
	}
}

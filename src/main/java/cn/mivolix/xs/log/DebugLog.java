package cn.mivolix.xs.log;

import android.util.Log;

import org.apache.log4j.Logger;

/**
 * Debug output: each message goes to logcat and to the log4j logger of its tag, which
 * MainLog4jIniter writes to main.log.
 */
public class DebugLog {

	public static void d(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
		Logger.getLogger(tag).debug(msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, String.valueOf(msg));
		Logger.getLogger(tag).error(msg);
	}

	public static void log(String tag, String msg) {
		Log.i(tag, String.valueOf(msg));
		Logger.getLogger(tag).info(msg);
	}
}

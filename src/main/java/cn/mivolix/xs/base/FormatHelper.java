/*
 * Turns a past timestamp into one localized "time ago" string in the largest whole unit, days,
 * hours, minutes or seconds, using format strings from the injected Context.
 */
package cn.mivolix.xs.base;

import android.content.Context;

import cn.mivolix.xs.R;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 常见的帮助类
 * 
 */
@Singleton
public class FormatHelper {
	@Inject
	Context context;

	public String formatTimeAgo(long time) {
		StringBuilder sb = new StringBuilder();
		long gap = System.currentTimeMillis() - time;

		// A 90-minute gap gives day 0 and hour 1, so only the hour string is used; a time in the
		// future gives a negative gap and ends in the seconds branch.
		int day = (int) (gap / 86400000L);
		if (day > 0) {
			sb.append(String.format(context.getString(R.string.cA), day));
		} else {

			int hour = (int) (gap / 3600000L - day * 24);
			if (hour > 0) {
				sb.append(String.format(context.getString(R.string.cE), hour));
			} else {

				int min = (int) (gap / 60000L - day * 24 * 60 - hour * 60);
				if (min > 0) {
					sb.append(String.format(context.getString(R.string.cI),min));
				} else {
					int seconds = (int) (gap / 1000L - day * 24 * 60 * 60
							- hour * 60 * 60 - min * 60);
					sb.append(String.format(context.getString(R.string.cH), seconds));
				}
			}

		}

		return sb.toString();
	}

}

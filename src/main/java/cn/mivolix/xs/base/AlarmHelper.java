package cn.mivolix.xs.base;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.text.format.DateUtils;

import javax.inject.Inject;

/**
 * Wrapper for {@link AlarmManager}
 */
public class AlarmHelper {

    /**
     * Null if the service is unavailable, and then every method below does nothing.
     */
    AlarmManager alarmManager;

    /**
     * One hour in milliseconds
     */
    public final static long HOUR_IN_MILLIS = DateUtils.HOUR_IN_MILLIS;

    @Inject
    public AlarmHelper(Context context) {
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    /**
     * Set an alarm
     *
     * @param pendingIntent the PendintIntent to fire when the alarm is triggered
     * @param delay the number of milliseconds from when this set is called that the alarm should
     *              be fired.
     */
    public void setAlarm(PendingIntent pendingIntent, long delay) {
        if (alarmManager != null) {
            // The delay is added to wall-clock time. For example, a delay of HOUR_IN_MILLIS
            // (3,600,000) fires about an hour after this call. RTC_WAKEUP wakes the device.
            alarmManager.set(
                    AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + delay,
                    pendingIntent
            );
        }
    }

    /**
     * Set a repeating alarm
     *
     * @param pendingIntent the PendingIntent to fire when the alarm is triggered
     * @param period the length of time the alarm should wait before firing again
     */
    public void setRepeatingAlarm(PendingIntent pendingIntent, long period) {
        // The period is only a hint, and the system may shift firings to batch them with other
        // alarms.
        if (alarmManager != null) {
            // Inexact repeating alarm; the first one fires 300 ms from now
            alarmManager.setInexactRepeating(
                    AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + 300,
                    period,
                    pendingIntent
            );
        }
    }

    /**
     * Cancels an existing alarm
     *
     * @param pendingIntent the PendingIntent that was fired by {@link #setAlarm(PendingIntent,
     *                      long)} or {@link #setRepeatingAlarm(PendingIntent, long)}
     */
    public void cancelAlarm(PendingIntent pendingIntent) {
        if (alarmManager != null) {
            // Removes alarms whose intent matches this PendingIntent, so pass one built with the
            // same intent.
            alarmManager.cancel(pendingIntent);
        }
    }

}

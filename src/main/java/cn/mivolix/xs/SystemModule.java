/*
 * Supplies Android system services as graph singletons, each obtained from the injected Context.
 * Three come from getSystemService with the matching service constant and a cast, and
 * PackageManager comes from getPackageManager. Another module in the graph must bind Context,
 * hence complete = false.
 */
package cn.mivolix.xs;

import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(library = true, complete = false)
public class SystemModule {
	@Provides
	@Singleton
	ConnectivityManager provideConnectivityManager(Context context)
	{
		// getSystemService returns Object, so the cast depends on passing the constant that
		// matches the requested type.
		return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	}
	@Provides
	@Singleton
	PackageManager providePackageManager(Context context)
	{
		return context.getPackageManager();
	}
	@Provides
	@Singleton
	WifiManager provideWifiManager(Context context)
	{
		return (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
	}
	@Provides
	@Singleton
	NotificationManager provideNotificationManager(Context context)
	{
		return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}
}

/*
 * Sets up process-wide services when the application starts. It stores the instance in a static
 * field, builds the Dagger object graph from BaseModule, DBModule and SystemModule, configures
 * log4j at WARN, initializes the image loader and registers the ad SDK credentials. Other code
 * reaches the graph through getObjectGraph.
 */
package cn.mivolix.xs;

import android.app.Application;

import cn.mivolix.xs.log.MainLog4jIniter;

import com.baidu.mobads.AdView;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import dagger.ObjectGraph;

import java.util.Arrays;
import java.util.List;

import org.androidannotations.annotations.EApplication;
import org.apache.log4j.Level;

@SuppressWarnings({ "unused", "deprecation" })
@EApplication
public class MyApplication extends Application {
	private static MyApplication instance;
	private ObjectGraph objectGraph;
	private MainLog4jIniter logIniter;

	@Override
	public void onCreate() {
		super.onCreate();
		// Must come before initObjectGraph, because createModules passes this static field to
		// BaseModule and would pass null otherwise.
		instance = this;
		initObjectGraph();

		initLogger();

		initImageLoader();
		initAdSdk();
	}

	private void initAdSdk() {
		// Sets the ad SDK's app credentials once per process, from onCreate, before any ad view is
		// used.
		AdView.setAppSid(this, "YOUR_APP_SID");
		AdView.setAppSec(this, "YOUR_APP_SEC");
	}

	private void initImageLoader()
	{
		// The configuration runs threads at priority 5 and keeps one cached size per image in
		// memory. Disk cache file names are the MD5 of the image URI. Tasks run last in, first
		// out, so the most recently requested images load first.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
				.threadPriority(5)
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.build();
		// The image loader is a process singleton, and it must be initialized before any image is
		// displayed.
		ImageLoader.getInstance().init(config);
	}
	private void initObjectGraph() {
		objectGraph = ObjectGraph.create(createModules().toArray());
	}

	private void initLogger() {
		// The null check keeps an existing initer if initLogger runs again.
		if (logIniter == null)
			logIniter = new MainLog4jIniter(this);
		logIniter.configure(Level.WARN);
	}

	private List<Object> createModules() {
		// The explicit Object type argument makes toArray yield an Object[] for
		// ObjectGraph.create.
		return Arrays.<Object> asList(new BaseModule(instance),
				new DBModule(), new SystemModule());
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}

	public ObjectGraph getObjectGraph() {
		return objectGraph;
	}

	@Deprecated
	public static MyApplication getInstance() {
		return instance;
	}
}

/*
 * Static wrappers over the xUtils HttpUtils client for GET, POST and file download, with a new
 * client built for each call. Each first checks NetUtils.isNetworkAvailable and, when offline,
 * calls the callback's onFailure with a null exception and a no-network message instead of
 * sending.
 */
package cn.mivolix.xs.base;

import android.content.Context;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;

import java.io.File;

public class HttpUtil {

	public static void getAsync(String url, Context context,
			RequestCallBack<String> cb) {
		if (NetUtils.isNetworkAvailable(context)) {
			HttpUtils httpUtils = new HttpUtils();
			httpUtils.a(0);
			httpUtils.b(7000);
			httpUtils.a(HttpRequest.HttpMethod.GET, url, cb);
		} else {
			cb.onFailure(null, "无网络");
		}
	}

	public static void postAsync(String url, Context context,
			RequestCallBack<String> cb, RequestParams params) {
		if (NetUtils.isNetworkAvailable(context)) {
			HttpUtils httpUtils = new HttpUtils();
			httpUtils.a(0);
			httpUtils.b(7000);
			httpUtils.a(HttpRequest.HttpMethod.POST, url, params, cb);
		} else {
			cb.onFailure(null, "无网络");
		}
	}

	/**
	 * 下载文件
	 * 
	 * @param url
	 *            下载的地址
	 * @param dirPath
	 *            存放到本地的目录
	 */
	public static HttpHandler<File> download(String url, Context context,
			String dirPath, RequestCallBack<File> callBack) {
		HttpHandler<File> handler = null;
		// The file name is the text after the last "/" in the URL, prefixed with dirPath as is, so
		// dirPath needs its own trailing slash: "/sd/books/" and ".../a.txt" give
		// "/sd/books/a.txt". The returned handler stays null when offline.
		String[] array = url.split("/");
		String filename = array[array.length - 1];
		filename = dirPath + filename;
		LogUtils.c(filename);
		if (NetUtils.isNetworkAvailable(context)) {
			HttpUtils httpUtils = new HttpUtils();
			httpUtils.a(0);
			httpUtils.b(7000);
			handler = httpUtils.a(url, filename, false, callBack);
		} else {
			callBack.onFailure(null, "无网络");
		}
		return handler;

	}

}

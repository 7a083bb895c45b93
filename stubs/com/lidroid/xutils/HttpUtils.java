/*
 * Stand-in for xUtils' HttpUtils (no registry serves xUtils), written from the app's callers: asynchronous GET
 * and POST of text and downloads to a file over HttpURLConnection, with the callbacks on the main thread.
 * a(int) is the cache setting (the app turns the cache off), b(int) the time-out in milliseconds.
 */
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private int timeout = 15000;

    public HttpUtils a(int cacheSize) {
        return this;
    }

    public HttpUtils b(int timeoutMillis) {
        timeout = timeoutMillis;
        return this;
    }

    public <T> HttpHandler<T> a(HttpRequest.HttpMethod method, String url, RequestCallBack<T> callBack) {
        return a(method, url, null, callBack);
    }

    public <T> HttpHandler<T> a(final HttpRequest.HttpMethod method, final String url, final RequestParams params,
            final RequestCallBack<T> callBack) {
        return start(callBack, new Work<T>() {
            @SuppressWarnings("unchecked")
            public T run(HttpURLConnection connection) throws Exception {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                copy(connection, body, callBack);
                return (T) body.toString("UTF-8");
            }
        }, method, url, params);
    }

    /** Downloads url into the file target. */
    public HttpHandler<File> a(String url, final String target, boolean autoResume, final RequestCallBack<File> callBack) {
        return start(callBack, new Work<File>() {
            public File run(HttpURLConnection connection) throws Exception {
                File file = new File(target);
                OutputStream out = new FileOutputStream(file);
                try {
                    copy(connection, out, callBack);
                } finally {
                    out.close();
                }
                return file;
            }
        }, HttpRequest.HttpMethod.GET, url, null);
    }

    private interface Work<T> {
        T run(HttpURLConnection connection) throws Exception;
    }

    private <T> HttpHandler<T> start(final RequestCallBack<T> callBack, final Work<T> work,
            final HttpRequest.HttpMethod method, final String url, final RequestParams params) {
        final HttpHandler<T> handler = new HttpHandler<T>();
        MAIN.post(new Runnable() {
            public void run() {
                callBack.onStart();
            }
        });
        new Thread(new Runnable() {
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(timeout);
                    connection.setReadTimeout(timeout);
                    connection.setRequestMethod(method.name());
                    int code = connection.getResponseCode();
                    if (code >= 300) {
                        throw new HttpException("HTTP " + code);
                    }
                    final ResponseInfo<T> info = new ResponseInfo<T>(work.run(connection));
                    MAIN.post(new Runnable() {
                        public void run() {
                            callBack.onSuccess(info);
                        }
                    });
                } catch (final Exception e) {
                    MAIN.post(new Runnable() {
                        public void run() {
                            callBack.onFailure(e instanceof HttpException ? (HttpException) e : new HttpException(e.toString()),
                                    e.toString());
                        }
                    });
                }
            }
        }).start();
        return handler;
    }

    private static void copy(HttpURLConnection connection, OutputStream out, final RequestCallBack<?> callBack)
            throws Exception {
        final long total = connection.getContentLength();
        InputStream in = connection.getInputStream();
        try {
            byte[] buffer = new byte[8192];
            long done = 0;
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                done += n;
                final long current = done;
                MAIN.post(new Runnable() {
                    public void run() {
                        callBack.onLoading(total, current, false);
                    }
                });
            }
        } finally {
            in.close();
        }
    }
}

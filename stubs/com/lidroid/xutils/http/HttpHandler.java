/* Stand-in for xUtils' HttpHandler (no registry serves xUtils): the handle of a request that HttpUtils started. */
package com.lidroid.xutils.http;

public class HttpHandler<T> {
}

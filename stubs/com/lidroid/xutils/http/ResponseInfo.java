/* Stand-in for xUtils' ResponseInfo (no registry serves xUtils): the result of a request, in field a. */
package com.lidroid.xutils.http;

public class ResponseInfo<T> {
    public final T a;

    public ResponseInfo(T result) {
        a = result;
    }
}

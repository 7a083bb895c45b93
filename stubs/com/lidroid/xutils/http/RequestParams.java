/* Stand-in for xUtils' RequestParams (no registry serves xUtils): the parameters of a request; the app passes none. */
package com.lidroid.xutils.http;

public class RequestParams {
}

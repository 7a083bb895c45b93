/* Stand-in for xUtils' HttpException (no registry serves xUtils): a failed request. */
package com.lidroid.xutils.exception;

public class HttpException extends Exception {
    public HttpException(String message) {
        super(message);
    }
}

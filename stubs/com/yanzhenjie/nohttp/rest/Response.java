// Stand-in for nohttp's Response (library not served): the parsed result of a request, or the
// exception that made it fail.
package com.yanzhenjie.nohttp.rest;

public class Response<T> {
    private final Request<T> request;
    private final T result;
    private final Exception exception;

    Response(Request<T> request, T result, Exception exception) {
        this.request = request;
        this.result = result;
        this.exception = exception;
    }

    public Request<T> request() {
        return request;
    }

    public T get() {
        return result;
    }

    public boolean isSucceed() {
        return exception == null;
    }

    public Exception getException() {
        return exception;
    }

    @Override
    public String toString() {
        return String.valueOf(result);
    }
}

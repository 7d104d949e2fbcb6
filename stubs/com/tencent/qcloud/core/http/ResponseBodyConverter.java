// Stand-in for Tencent QCloud core's ResponseBodyConverter (library not served): turns a response
// body into a result of type T.
package com.tencent.qcloud.core.http;

public abstract class ResponseBodyConverter<T> {
}

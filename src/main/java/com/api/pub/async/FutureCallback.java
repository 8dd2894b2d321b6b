/*
 * Receives the outcome of an asynchronous task: a result, an exception or a cancellation.
 */
package com.api.pub.async;

public interface FutureCallback<T> {  

    void completed(T result);  

    void failed(Exception ex);  

    void cancelled();  

}

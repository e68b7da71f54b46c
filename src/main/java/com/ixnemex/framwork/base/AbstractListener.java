/*
 * Callback base: a subclass implements onResult to take one value of type T.
 */
package com.ixnemex.framwork.base;

/**
 * Receives one result, such as the Uri of a picked or captured image.
 */
public abstract class AbstractListener<T> {

  public abstract void onResult(T result);
}

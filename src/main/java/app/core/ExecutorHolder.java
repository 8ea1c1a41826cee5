/*
 * Pairs a value with an Executor; both references are fixed at construction.
 */
package app.core;

import java.util.concurrent.Executor;

public final class ExecutorHolder {

  public final Executor executor;

  public final Object value;


  public ExecutorHolder(Object value, Executor executor) {
    this.value = value;
    this.executor = executor;
  }

}

/*
 * Holds a method name, signature and parameter types, and on construction submits a BackgroundTask
 * with the constant 3 to the ReflectionLoader's executor service. The method field is volatile and
 * loadedLatch starts at a count of 1, for use with a result set on another thread.
 */
package app.core;

import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;

public final class MethodLoader {

  public final ReflectionLoader executor;

  public final String methodName;

  public final String signature;

  public final Class[] parameterTypes;

  public volatile Method method = null;

  public final CountDownLatch loadedLatch = new CountDownLatch(1);


  public MethodLoader(
      ReflectionLoader callingInstance,
      String methodName,
      String signature,
      Class... parameterTypes
  ) {
    executor = callingInstance;
    this.methodName = methodName;
    this.signature = signature;
    this.parameterTypes = parameterTypes;

    // Comes after every field is assigned, so the submitted task reads complete values.
    executor.executorService.submit(new BackgroundTask(this, 3));
  }

}

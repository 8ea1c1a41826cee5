/*
 * Five distinct stateless instances, which can be told apart only by reference, since equals is
 * not overridden.
 */
package app.core;

public final class Sentinel implements SentinelKind {
  public static final Sentinel INSTANCE_A = new Sentinel();

  public static final Sentinel INSTANCE_B = new Sentinel();

  public static final Sentinel INSTANCE_C = new Sentinel();

  public static final Sentinel INSTANCE_D = new Sentinel();

  public static final Sentinel INSTANCE_E = new Sentinel();

}

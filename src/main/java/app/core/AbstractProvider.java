/*
 * Abstract provider that always passes 0 to its base and leaves session creation to subclasses.
 */
package app.core;

public abstract class AbstractProvider extends ProviderBase {
  public AbstractProvider() {
    super(0);
  }

  public abstract ProviderSession createSession();
}

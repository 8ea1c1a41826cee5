/*
 * Joins an event handler and a result handler into one object, passing events to the first and
 * results to the second unchanged.
 */
package app.core;

public final class ForwardingPair implements EventHandler, ResultHandler {
  public final EventHandler first;
  public final ResultHandler second;

  public ForwardingPair(EventHandler first, ResultHandler second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public final void handle(EventPayload event) {
    this.first.handle(event);
  }

  @Override
  public final void onResult(ResultPayload result) {
    this.second.onResult(result);
  }
}

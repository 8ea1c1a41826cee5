// Stands in for the value ModeProvider mode 15 provides (a datatransport internal); no behaviour.
package app.core;

public final class InstanceValue {
}

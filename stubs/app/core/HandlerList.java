// Stands in for kotlinx.coroutines' NodeList (a job's handler list).
package app.core;

public class HandlerList extends LinkedListNode {
}

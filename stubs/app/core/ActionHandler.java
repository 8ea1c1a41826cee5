// Stands in for UMP's JavaScript action handler: the executor it runs on and the handling of one action.
package app.core;

import java.util.concurrent.Executor;

import org.json.JSONObject;

public interface ActionHandler {
    Executor getExecutor();

    boolean handle(String action, JSONObject data);
}

package com.jalnevo.lib.v2ray.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.core.ConnectionStopper;
import app.core.TaskRunnable;
import app.core.V2rayManager;

/**
 * Proxy mode: runs the core for the server config of its start intent ("CONFIG") without a tunnel,
 * and answers a MEASURE_DELAY intent with the server's delay (TaskRunnable 24).
 */
public class V2rayProxyOnlyService extends Service implements V2rayManager.Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart delivers a null intent, which leads to the stop branch.
        String config = intent == null ? null : intent.getStringExtra("CONFIG");
        if (intent != null && "MEASURE_DELAY".equals(intent.getAction())) {
            // The delay is measured on a new thread, off the main thread.
            new Thread(new TaskRunnable(this, 24)).start();
        } else if (config != null) {
            V2rayManager.getInstance().start(this, this, config);
        } else {
            ConnectionStopper.stop(this);
        }
        // START_STICKY asks the system to restart the service after it is killed.
        return START_STICKY;
    }

    @Override
    public void setup() {
    }

    @Override
    public void shutdown() {
        stopSelf();
    }

    @Override
    public boolean protect(int fd) {
        // There is no tunnel in proxy mode, so every socket is reported as protected.
        return true;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Not bindable; the service is driven only by start intents.
        return null;
    }
}

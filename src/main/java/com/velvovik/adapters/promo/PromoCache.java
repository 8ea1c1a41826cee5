/*
 * Tracks one cached asset of a promo campaign: its type, its load state and the listeners waiting
 * on it. The storage work goes to a CacheHandler chosen from the type. load registers a listener
 * and starts a load only in states that allow one. fail records the new state, releases the
 * handler, notifies every listener and then saves the cache metadata through the promo manager.
 */
package com.velvovik.adapters.promo;

import java.io.Serializable;

import app.core.ListNode;
import app.core.ObserverList;
import app.core.PromoAdapter;
import app.core.Preconditions;
import kotlin.Unit;

public final class PromoCache implements Serializable {

    public int type;
    /**
     * Transient fields are not serialized, so after restoring only type and state survive, and
     * getHandler rebuilds the handler lazily.
     */
    public transient PromoCampaign cacheApp;
    /**
     * 1 means ready; the file handler also sets 0 after deletion, -1 for an invalid target, 2 when
     * offline and 5 when requests come too often.
     */
    public int state;
    public transient ObserverList observers;
    public transient CacheHandler handler;

    public final Object fetch(DownloadLogger logger) {
        Preconditions.checkNotNullParameter(logger, "logger");
        return this.getHandler().getResult(this, logger);
    }

    public final void load(PromoCacheListener observer) {
        Preconditions.checkNotNullParameter(observer, "observer");
        Unit unit = null;
        ObserverList observerList = observers;
        if (observerList != null) {
            observerList.add(observer);
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            ObserverList it = new ObserverList(3, 0);
            it.add(observer);
            observers = it;
        }
        // Only states 0, 2 and 5 start a load; any other state, including ready (1) and invalid
        // (-1), is reported to the new observer at once with a null reason.
        if (state != 0 && state != 2 && state != 5) {
            observer.log("No need to load Cache " + getTypeName() + " with state " + state);
            observer.onCacheStateChanged(this, null);
            return;
        }
        observer.log("Begin load cache " + getTypeName() + " with state " + state);
        getHandler().startLoad(this, observer);
    }

    public final void fail(String reasonCause, int state) {
        this.state = state;
        getHandler().releaseTarget(this);
        ObserverList currentState = observers;
        if (currentState != null) {
            // Errors from one observer do not stop notifying the rest.
            ListNode load = currentState.head;
            // next is read before the callback, so an observer that removes itself during
            // notification does not break the walk.
            while (load != null) {
                ListNode tmp = load.next;
                try {
                    if (load.value != null) {
                        ((PromoCacheListener) load.value).onCacheStateChanged(this, reasonCause);
                    }
                } catch (Throwable ignore) {

                }
                load = tmp;
            }
        }
        PromoUtils.manager.saveCacheMeta();
    }

    public final void delete() {
        getHandler().deleteCache(this);
    }

    public final CacheHandler getHandler() {
        CacheHandler handler = this.handler;
        // Types 1 and 2 get the bitmap handler and type 8 its own handler; type 4 and every
        // unknown type fall back to the file handler.
        if (handler == null) {

            switch (this.type) {
                case 1:
                case 2:
                    handler = new PromoBitmapCache();
                    break;
                case 4:
                    handler = new PromoFileCache(0);
                    break;
                case 8:
                    handler = new PromoAdapter(3);
                    break;
                default:
                    handler = new PromoFileCache(0);
                    break;
            }

            this.handler = handler;
        }
        return handler;
    }

    public final String getTypeName() {
        switch (this.type) {
            case 1:
                return "Icon";
            case 2:
                return "Promo";
            case 4:
                return "Video";
            case 8:
                return "Playable";
            default:
                // Unknown types are named by their number, so toString for type 16 in state 0
                // gives "16:0".
                return String.valueOf(this.type);
        }
    }

    public final boolean isReady() {
        return this.state == 1;
    }

    @Override
    public final String toString() {
        return this.getTypeName() + ":" + this.state;
    }
}

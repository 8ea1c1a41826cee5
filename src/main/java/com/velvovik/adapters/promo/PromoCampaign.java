/*
 * Holds one promo campaign's live state on top of a PromoConfig: copied config fields, one
 * PromoCache per content type in items, a refresh time in minutes and three short state slots.
 * copyFrom takes effect once per constructed object. When the cache period has run out, it also
 * resets item states, unless the app is marked installed. An item state of -2 marks the app as
 * installed; markInstalled sets it on every item, and checkRequirements rejects such a campaign.
 * getOrCreateItem and observe add items lazily, and checkRequirements filters by device type,
 * orientation and item status to decide whether the campaign is returned.
 */
package com.velvovik.adapters.promo;

import android.content.Context;
import android.content.res.Configuration;

import com.velvovik.internal.services.ContextService;
import com.velvovik.mediation.MediationCore;

import java.util.ArrayList;
import java.util.Iterator;

import app.core.CollectionUtils;
import app.core.Preconditions;
import app.core.StringUtils;

public final class PromoCampaign extends PromoConfig {
    public PromoCampaign(PromoConfig config) {
        // 16380 leaves option bits 1 and 2 clear, so alias and suffix are kept. It sets 0x80 and
        // 0x100, but copyFrom then overwrites cacheMinutes and flags from config.
        super(config.alias, config.suffix, 16380);
        Preconditions.checkNotNull(config.alias, "alias");
        Preconditions.checkNotNull(config.suffix, "suffix");

        // Fills all three slots with Short.MIN_VALUE, the same value copyFrom writes on each
        // refresh.
        itemStates = new short[3];
        final int length = itemStates.length;
        for (int i = 0; i < length; i++) {
            itemStates[i] = -32768;
        }
        copyFrom(config);
    }

    public final short[] itemStates;
    public final ArrayList items = new ArrayList();
    public long lastUpdateMinute;
    public int retries;

    /**
     * Being transient, the flag comes back false after deserialization, since no initializer runs
     * then; copyFrom is then a no-op for that object.
     */
    public transient boolean pendingCopy = true;

    /**
     * Deletes each item with a non-zero state, installed ones included, and then empties the list.
     * Alias, suffix, cacheMinutes, flags and targetMask are left as they are.
     */
    public final void clear() {
        iconUrl = null;
        htmlText = null;
        packageName = null;
        clickUrl = null;
        imageUrl = null;
        languages = null;
        category = null;
        platform = null;
        country = null;
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            PromoCache item = (PromoCache) iterator.next();
            if (item.state != 0) {
                item.delete();
                item.state = 0;
            }

        }
        items.clear();
    }

    public final void resetStates() {
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            PromoCache item = (PromoCache) iterator.next();
            item.state = 0;
            item.cacheApp = this;
        }
    }

    public final void copyFrom(PromoConfig config) {
        if (!pendingCopy) {
            return;
        }
        pendingCopy = false;
        iconUrl = config.iconUrl;
        htmlText = config.htmlText;
        packageName = config.packageName;
        clickUrl = config.clickUrl;
        imageUrl = config.imageUrl;
        cacheMinutes = config.cacheMinutes;
        flags = config.flags;
        languages = config.languages;
        category = config.category;
        platform = config.platform;
        country = config.country;
        targetMask = config.targetMask;
        retries = 0;
        final long now = System.currentTimeMillis() / 60000L;
        // Refreshes on the first copy (lastUpdateMinute 0) or once the period has passed. For
        // example, with last 1000 and cacheMinutes 1440, a refresh happens when now exceeds 2440.
        // A negative cacheMinutes never expires after the first copy.
        if (lastUpdateMinute == 0 || (cacheMinutes >= 0 && lastUpdateMinute + cacheMinutes < now)) {
            // An installed campaign keeps its -2 states, so checkRequirements keeps reporting it
            // installed.
            if (!isInstalled()) {
                resetStates();
            }
            lastUpdateMinute = now;
            final short[] states = itemStates;
            int length = states.length;
            for (int i = 0; i < length; i++) {
                states[i] = -32768;
            }
        }
    }

    public final boolean isInstalled() {
        // Only the last item decides; an empty list counts as not installed.
        PromoCache lastOrNull = (PromoCache) CollectionUtils.last(items);
        return lastOrNull != null && lastOrNull.state == -2;
    }


    public final void markInstalled() {
        ArrayList list = items;
        // An empty list gets a type-1 item so that the installed mark has an item to sit on.
        if (list.isEmpty()) {
            PromoCache item = new PromoCache();
            item.type = 1;
            list.add(item);
        }

        PromoCache element;
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            element = (PromoCache) iterator.next();
            element.cacheApp = this;
            if (element.state != -2) {
                // delete runs once per item, the first time it is marked; items already at -2 are
                // left alone.
                element.delete();
                element.state = -2;
            }
        }

    }

    public final PromoCache findItem(int type) {
        for (Object element : items) {
            PromoCache item = (PromoCache) element;
            if (item.type == type) {
                return item;
            }
        }
        return null;
    }

    public final void removeObserver(PromoCacheListener observer) {
        Preconditions.checkNotNull(observer, "observer");
        Iterator iterator = items.iterator();

        while (iterator.hasNext()) {
            PromoCache it = (PromoCache) iterator.next();
            // Items with a null observers list are skipped.
            if (it.observers != null) it.observers.remove(observer);
        }

    }

    public final void observe(int type, PromoCacheListener onUpdate) {
        Preconditions.checkNotNull(onUpdate, "observer");
        getOrCreateItem(type).load(onUpdate);
    }

    public final PromoCache getOrCreateItem(int type) {
        PromoCache result = findItem(type);
        if (result == null) {
            result = new PromoCache();
            result.type = type;
            items.add(result);
        }

        result.cacheApp = this;
        // getStatus is called for its effect on the item; its return value is ignored here.
        result.getHandler().getStatus(result);
        return result;
    }

    public final PromoResult checkRequirements(int availableTypes, boolean buildWithoutFileCheck) {
        // Device and orientation checks run only when a target mask is set and the caller's types
        // include bit 4 or 8.
        if (targetMask != 0 && (PromoUtils.hasFlag(availableTypes, 4) || PromoUtils.hasFlag(availableTypes, 8))) {
            int mask = targetMask;
            boolean deviceSupported = true;
            if (mask != 0) {
                boolean phoneFlag = PromoUtils.hasFlag(mask, 4);
                boolean tabletFlag = PromoUtils.hasFlag(mask, 8);
                // With both or neither of bits 4 and 8 set, any device passes. Otherwise bit 8
                // must match isTablet; for example, mask 8 alone passes only when isTablet is
                // true.
                deviceSupported = phoneFlag == tabletFlag || tabletFlag == PromoUtils.isTablet;
            }
            if (!deviceSupported) {
                return new PromoResult(null, 6, "Device type not supported");
            }
            mask = targetMask;
            boolean orientationSupported = true;
            // Orientation is checked only with bit 16 and exactly one of bits 1 and 2. A missing
            // context or an undefined orientation passes.
            if (PromoUtils.hasFlag(mask, 16)) {
                boolean portrait = PromoUtils.hasFlag(mask, 1);
                boolean landscape = PromoUtils.hasFlag(mask, 2);
                if (landscape != portrait) {
                    MediationCore service = PromoUtils.mediator;
                    Context context = service != null ? ((ContextService) service).application : null;
                    if (context != null) {
                        int orientation = context.getResources().getConfiguration().orientation;
                        orientationSupported = orientation == Configuration.ORIENTATION_UNDEFINED
                                || (landscape && orientation == Configuration.ORIENTATION_LANDSCAPE)
                                || (portrait && orientation == Configuration.ORIENTATION_PORTRAIT);
                    }
                }
            }
            if (!orientationSupported) {
                return new PromoResult(null, 3, "Orientation not supported");
            }
        }

        String stats = " ";

        for (Object element : items) {
            PromoCache item = (PromoCache) element;
            item.cacheApp = this;
            // An installed item ends the check with code 6, before any type filtering.
            if (item.state == -2) {
                // Application installed, can't work further
                return new PromoResult(null, 6, "Already installed");
            }
            int type = item.type;
            // Items whose type bits are not all in availableTypes are skipped.
            if ((availableTypes & type) != type) {
                continue;
            }
 
            String status = item.getHandler().getStatus(item);
            // An item with a non-empty status appends "type status|" to stats and removes its type
            // from availableTypes.
            if (status != null && status.length() != 0) {
                stats = StringUtils.newBuilder(stats).append(item.getTypeName()).append(' ').append(status).append('|').toString();
                availableTypes &= ~item.type;
                continue;
            }

            // With the flag set, the first status-free item that is not ready fails the whole
            // check with code 3.
            if (buildWithoutFileCheck && !item.isReady()) {
                return new PromoResult(null, 3, item.getTypeName() + " Not ready");
            }
        }

        // If removals leave no types, or only bit 1, the check fails with code 3 and the collected
        // stats. For example, availableTypes 3 with the type-2 item reporting a status leaves 1.
        if (availableTypes == 0 || availableTypes == 1) {
            return new PromoResult(null, 3, stats);
        }

        return new PromoResult(this, 1, "");
    }

}

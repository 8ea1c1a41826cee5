/*
 * Runnable that asks the owner's cached campaign to load the given creative type, with the owner
 * receiving the result; when no campaign is cached it does nothing.
 */
package app.core;

import com.velvovik.adapters.promo.PromoAdHandler;
import com.velvovik.adapters.promo.PromoCampaign;

/**
 * Starts loading creative type of the handler's campaign in the background (kind 1).
 */
public final class HandlerTask implements Runnable {
    public final PromoAdHandler owner;
    public final int type;
    public final int kind;

    public HandlerTask(PromoAdHandler owner, int type, int kind) {
        this.owner = owner;
        this.type = type;
        this.kind = kind;
    }

    @Override
    public final void run() {
        PromoCampaign app = owner.cacheApp;
        if (app == null) return;
        try {
            app.observe(type, owner);
        } catch (Throwable e) {
            owner.handleLoadFailure(String.valueOf(e.getLocalizedMessage()));
        }
    }
}

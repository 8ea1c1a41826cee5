package com.velvovik.mediation.bidding;

import com.velvovik.internal.bidding.BidManager;
import com.velvovik.internal.bidding.BiddingSession;
import com.velvovik.internal.mediation.MediationListener;
import com.velvovik.internal.mediation.MediationRequest;
import com.velvovik.mediation.AdUnit;
import com.velvovik.mediation.AdapterInfo;
import com.velvovik.mediation.MediationCache;
import com.velvovik.sdk.base.AdExecutors;
import com.velvovik.sdk.base.CancellableTask;

import org.json.JSONException;

import app.core.StringDecoder;

/**
 * One bidder of a bidding round. A bid is requested through the session, the answer sets the
 * price (state 3), and the winner's agent loads the content. The bid is the agent's listener.
 */
public class BidUnit extends AdUnit implements MediationListener {

    public final String networkId;
    public final int adType;
    public final int format;
    public String networkName;
    public MediationCache agent;
    public BidManager handler;
    public BiddingSession session;
    public String requestId;
    public boolean priceRead;
    public long expiresAt;
    public CancellableTask expireTask;
    /** The network's answer to the bid request; the bid is valid until expireTime. */
    public BidResult bidResult;
    public long expireTime;
    /** 0 floor price, 1 bid price, 2 estimated price. */
    public int precisionType;
    public double defaultPrice;

    public BidUnit(String id, int type, AdapterInfo info) {
        super(id, info);
        this.networkId = id;
        // adType, format and the inherited type all get the same value.
        this.adType = type;
        this.format = type;
        this.type = type;
    }

    public final String getNetworkName() {
        String name = networkName;
        // Falls back to the adapter's network when no name was set.
        return name != null ? name : getNetwork();
    }

    public final double getBidPrice() {
        return getPrice();
    }

    public String getBidData() {
        return getNetworkName();
    }

    public final boolean isLoaded() {
        // State 3 is set by onBidReceived.
        return state == 3;
    }

    public boolean isReadyToPresent() {
        long now = System.currentTimeMillis();
        // A zero expiry means no limit; otherwise both expiries must still lie in the future.
        return isLoaded() && (expiresAt == 0 || expiresAt > now) && (expireTime == 0 || expireTime > now);
    }

    public final void attachHandler(BidManager handler) {
        this.handler = handler;
    }

    public final void attachSession(BiddingSession session) {
        this.session = session;
    }

    public final MediationRequest getMediationRequest() {
        BidManager handler = this.handler;
        return handler != null ? handler.controller : null;
    }

    @Override
    public final void onScheduled() {
        // State 2 marks a request in flight; onDelayElapsed times out only in this state.
        state = 2;
        message = "";
        AdExecutors.postBackground(() -> {
            try {
                requestBid(session);
            } catch (Throwable e) {
                // Any throwable from requestBid becomes a failure with a retry after 360000 ms,
                // which is 6 minutes.
                setError(0, 360000, e.toString());
            }
        });
    }

    @Override
    public final void onDelayElapsed() {
        // Once a price or an error has arrived, the state is no longer 2 and the timeout does
        // nothing.
        if (state == 2) setError(10, -1, "Timeout");
    }

    public void requestBid(BiddingSession session) throws Exception {
        startBidding(session);
    }

    public void startBidding(BiddingSession session) throws Exception {
        // The default fails with code 6, which gives state 36.
        setError(6, -1, "Bidding not supported");
    }

    /** A received bid: the price is a cost per thousand impressions. */
    public final void onBidReceived(double price) {
        this.price = price;
        // An agent that loaded for this bid before its price was known (bindAgent) takes the price.
        if (agent != null) agent.price = price;
        state = 3;
        message = "";
        reportResult();
    }

    /** Code 10 marks a timeout (state 40); other codes are network error codes (state 30 + code). */
    public final void setError(int code, int delay, String error) {
        // For example, code 10 or 1004 gives 40, 1001 gives 33, 5 gives 35, and -2 or 42 clamp to
        // 30 or 39.
        state = code == 10 || code == 1004 ? 40 : code == 1001 ? 33 : 30 + Math.min(Math.max(code, 0), 9);
        // A negative delay means a retry after 10000 ms; a delay of 360000 means 6 minutes.
        retryTime = System.currentTimeMillis() + (delay < 0 ? 10000 : delay);
        message = error == null ? "" : error;
        reportResult();
    }

    public final void onRequestError(int code, int delay, String error) {
        setError(code, delay, error);
    }

    public final void resetState(int state, int delay, String error) {
        this.state = state;
        // Unlike setError, this does not report to the handler, and a negative delay counts as 0.
        retryTime = System.currentTimeMillis() + Math.max(delay, 0);
        message = error == null ? "" : error;
    }

    /** On the background thread, where the round runs (BidManager re-posts the flow, then ends the session). */
    private void reportResult() {
        BidManager handler = this.handler;
        // Without a handler the result is only stored on the unit.
        if (handler != null) AdExecutors.postBackground(() -> handler.handleBidResponse(this));
    }

    public void onCrossMediationError(BiddingSession request) {
    }

    public MediationCache createLoader() {
        // Units that have content override this; createAgent keeps what it returns as the agent.
        throw new UnsupportedOperationException("Bid without content");
    }

    public MediationCache createAgent() {
        MediationCache agent = createLoader();
        this.agent = agent;
        return agent;
    }

    /** The agent loads for this bid (its listener) within the request's bidding round. */
    public final void bindAgent(MediationCache agent, MediationRequest request) {
        // Stored before loading, so a price that arrives later reaches this agent through
        // onBidReceived.
        this.agent = agent;
        agent.load(this, price, info);
        agent.setManager(request.biddingRequest);
    }

    public void prepareAgent(MediationCache agent, BidManager manager) {
        // Here the manager, not this unit, is the agent's listener; agent.bidding links the agent
        // back to the bid.
        agent.load(manager, price, info);
        agent.bidding = this;
    }

    /** Loads the winner's content again after a timeout; this unit gets the result. */
    public final void restartAgent() {
        MediationCache agent = this.agent;
        if (agent != null) {
            // The agent's state is cleared before it is scheduled again.
            agent.state = 0;
            agent.onScheduled();
        }
    }

    public void onBidLoaded(MediationCache agent) {
        notifyLoaded();
    }

    public final void notifyLoaded() {
        BidResult result = bidResult;
        // Without a bid result, the price already on the unit is kept.
        onBidReceived(result != null ? result.price : price);
    }

    public final void notifyFailed(int code, int delay, String error) {
        setError(code, delay, error);
    }

    public MediationCache getAgent() {
        return agent;
    }

    public boolean isAdAvailable() {
        return isReadyToPresent();
    }

    public boolean isReady() {
        return isReadyToPresent();
    }

    /** The configured floor of a network for a format (1 banner, 2 interstitial, 4 rewarded). */
    public static double getNetworkPrice(int adType, String network) {
        com.velvovik.mediation.MediationAdapter adapter = com.velvovik.internal.services.SdkConfig.mediationRegistry.findAdapter(network);
        // Type 1 reads slot 0, type 2 slot 1, and any other type slot 2; an unknown network gives
        // 0.0.
        return adapter == null ? 0.0 : adapter.adTypeECPM[adType == 1 ? 0 : adType == 2 ? 1 : 2];
    }

    @Override
    public void onMediationReady(MediationCache agent) {
        onBidLoaded(agent);
    }

    @Override
    public void onMediationFailed(MediationCache agent) {
        // The agent's state becomes the error code, with a retry after 6 minutes.
        setError(StringDecoder.toErrorCode(agent.state), 360000, agent.message);
    }

    public final void sendNotice(BaseBid notice) throws Exception {
        onBidNotice(notice);
    }

    public void onBidNotice(BaseBid notice) throws JSONException {
        // By default the notice is answered at once, without contacting a network.
        notice.complete();
    }

    /** The shown agent no longer belongs to this bid; the next round asks for a new bid. */
    public final void onAgentDetached() {
        state = 0;
        price = 0.0;
        expiresAt = 0;
        // The pending expiry task is cancelled and dropped, so a detached bid leaves no task
        // behind.
        CancellableTask task = expireTask;
        if (task != null) task.cancel();
        expireTask = null;
    }

    public void reset() {
        onAgentDetached();
    }

    public final void clearBid() {
        reset();
    }

    @Override
    public void destroy() {
        MediationCache agent = this.agent;
        // The agent is unlinked before it is destroyed, and then the bid state is cleared.
        this.agent = null;
        if (agent != null) agent.destroy();
        onAgentDetached();
    }
}

// Stands in for IronSource's ErrorBuilder (the init failure error).
package com.ironsource.mediationsdk.utils;

import com.ironsource.mediationsdk.logger.IronSourceError;

public final class ErrorBuilder {
    public static IronSourceError buildInitFailedError(String reason, String adUnit) {
        return new IronSourceError(508, adUnit + " - " + reason);
    }
}

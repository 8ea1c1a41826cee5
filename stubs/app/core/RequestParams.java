// Stand-in for a Google Mobile Ads internal: the request params
package app.core;

public class RequestParams {
    public Details details;
    public static class Details {
        public String slotName;
    }
}

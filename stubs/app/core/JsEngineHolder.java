// Stand-in for a Google Mobile Ads internal: the JavaScript engine holder (zzbmz)
package app.core;

public interface JsEngineHolder {
    void release();
}

package app.core;

import com.velvovik.adapters.promo.FileDownloader;

/**
 * Kind 1: hands a finished download to its cache item; the result code becomes the item state
 * (1 ready, 2 no network, -1 failed).
 */
public final class ResultTask implements Runnable {
    public final int code;
    public final int kind;
    public final Object owner;
    public final String message;

    public ResultTask(int code, int kind, Object owner, String message) {
        this.code = code;
        this.kind = kind;
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void run() {
        // kind is not checked: owner must be a FileDownloader, or this throws ClassCastException.
        FileDownloader downloader = (FileDownloader) owner;
        // fail takes the message first, then the code.
        downloader.target.fail(message, code);
    }
}

/*
 * Builds the full-screen promo layout in code when the handler binds a cached item, then routes
 * taps and back presses. bind posts a PromoEventTask with code 1 to the background and schedules a
 * TaskRunnable after the timeout. Until that task runs the close button stays gone, and a back
 * press only sets closeRequested. Taps on the creative or on the icon go to the handler as clicks,
 * while the close button, or back once that button shows, closes the ad through the handler.
 */
package com.velvovik.adapters.promo.views;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.jalnevo.vpn.R;
import com.velvovik.adapters.promo.PromoAdHandler;
import com.velvovik.adapters.promo.PromoCache;
import com.velvovik.adapters.promo.PromoEventTask;
import com.velvovik.sdk.base.AdExecutors;

import app.core.TaskRunnable;

/**
 * Full screen promo: the creative (image, or video for type 4), the campaign icon
 * (R.id.promo_image, filled later by TaskRunner 7) and a close button offered after the wait.
 */
public final class InterstitialAdActivity extends PromoViewHandler implements View.OnClickListener {
    /** Close was asked for during the wait; TaskRunnable 3 then closes at once. */
    public boolean closeRequested;
    /** Wait indicator, hidden by TaskRunnable 3. */
    public View progressView;
    public View closeButton;

    @Override
    public void bind(PromoAdHandler handler, PromoCache item, int timeout, boolean iconEnabled) {
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        View content;
        if (item.type == 4) {
            VideoView video = new VideoView(this);
            // The video plays straight from the cached file on disk.
            video.setVideoPath(item.getHandler().getCacheFile(item).getPath());
            video.start();
            content = video;
        } else {
            ImageView image = new ImageView(this);
            // If fetch returns something other than a Bitmap, or null, the image view stays empty
            // and the ad still shows.
            Object bitmap = item.fetch(handler);
            if (bitmap instanceof Bitmap) image.setImageBitmap((Bitmap) bitmap);
            content = image;
        }
        content.setOnClickListener(this);
        root.addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        // 64dp converted to pixels, so at a density of 2.0 the icon is 128 px square.
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        ImageView icon = new ImageView(this);
        icon.setId(R.id.promo_image);
        icon.setOnClickListener(this);
        root.addView(icon, new FrameLayout.LayoutParams(size, size, Gravity.BOTTOM | Gravity.START));
        progressView = new ProgressBar(this);
        // The wait indicator and the close button share the top-end corner, so the button appears
        // where the indicator was.
        root.addView(progressView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        ImageButton close = new ImageButton(this);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        // The button stays hidden until the wait ends, and onBackPressed checks this visibility to
        // choose between closing and only noting the request.
        close.setVisibility(View.GONE);
        close.setOnClickListener(this);
        closeButton = close;
        root.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setContentView(root);
        AdExecutors.postBackground(new PromoEventTask(handler, 1));
        // timeout is in seconds, so a value of 5 schedules the task 5000 ms later.
        AdExecutors.postDelayed(timeout * 1000, new TaskRunnable(this, 3));
    }

    /** Shows the close button. */
    public void showCloseButton() {
        closeButton.setVisibility(View.VISIBLE);
    }

    /** Closes the ad through its handler. */
    public void closeAd(boolean byUser) {
        // Without a handler the activity just finishes itself.
        if (handler != null) handler.close(this);
        else destroy();
    }

    @Override
    public void onClick(View view) {
        if (view == closeButton) closeAd(true);
        else if (handler != null) handler.handleClick(this);
    }

    @Override
    public void onBackPressed() {
        if (closeButton != null && closeButton.getVisibility() == View.VISIBLE) closeAd(true);
        else closeRequested = true;
    }
}

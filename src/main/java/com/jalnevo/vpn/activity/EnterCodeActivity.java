/*
 * Shows a code-entry screen with a remotely loaded image, an input field, and apply and close
 * buttons. On first use, onCreate builds the shared ImageLoader from a downloader, memory cache,
 * executor, dispatcher and stats, all bound to the application context. It then requests the image
 * at a decoded prefix plus AppState.imagePath into imageView. Both buttons share
 * EnterCodeClickListener: mode 0 for close and mode 1 for apply.
 */
package com.jalnevo.vpn.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.jalnevo.vpn.R;
import core.PicassoProvider;

import app.core.AppState;
import core.CacheStats;
import core.EnterCodeClickListener;
import core.HttpDownloader;
import core.ImageDispatcher;
import core.ImageLoader;
import core.ImageRequest;
import core.ImageTransformer;
import core.LoaderExecutor;
import core.MemoryCache;
import app.core.StringDecoder;
import core.TransformProvider;

public class EnterCodeActivity extends AppCompatActivity {

    public ImageView imageView;
    public EditText codeInput;
    public Button applyButton;
    public Button closeButton;
    public RelativeLayout containerLayout;
    public View loadingView;

    public EnterCodeActivity() {}

    @Override
    public final void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.dialog_activity);
        imageView = findViewById(R.id.imageView);
        codeInput = findViewById(R.id.codeInput);
        applyButton = findViewById(R.id.applyButton);
        closeButton = findViewById(R.id.close_code_button);
        containerLayout = findViewById(R.id.containerLayout);
        // The progress bar is built in code and added to containerLayout hidden. It stays
        // invisible until something changes its visibility through loadingView.
        loadingView = new ProgressBar(this);
        loadingView.setVisibility(View.INVISIBLE);
        containerLayout.addView(loadingView);

        // lazily create the shared image loader
        if (ImageLoader.instance == null) {
            synchronized (ImageLoader.class) {
                if (ImageLoader.instance == null) {
                    Context providerContext = PicassoProvider.context;
                    if (providerContext == null) {
                        // Creation fails fast if PicassoProvider.context was never set, before any
                        // loader part is built.
                        throw new IllegalStateException("context == null");
                    }
                    // Every loader part gets the application context, so the process-wide loader
                    // does not keep this activity alive.
                    Context applicationContext = providerContext.getApplicationContext();
                    HttpDownloader downloader = new HttpDownloader(applicationContext);
                    MemoryCache cache = new MemoryCache(applicationContext);
                    LoaderExecutor executor = new LoaderExecutor();
                    ImageTransformer transformer = TransformProvider.identity;
                    CacheStats stats = new CacheStats(cache);
                    ImageDispatcher dispatcher = new ImageDispatcher(applicationContext, executor, ImageLoader.handler, downloader, cache, stats);
                    ImageLoader.instance = new ImageLoader(applicationContext, dispatcher, cache, transformer, stats);
                }
            }
        }
        ImageLoader loader = ImageLoader.instance;
        String path = StringDecoder.decodeString(-32736136569147L) + AppState.imagePath;
        ImageRequest request;
        if (path == null) {
            request = new ImageRequest(loader, null);
        } else {
            if (path.trim().length() == 0) {
                // A path made only of whitespace is rejected before any request is made.
                throw new IllegalArgumentException("Path must not be empty.");
            }
            Uri uri = Uri.parse(path);
            request = new ImageRequest(loader, uri);
        }
        // into() starts the load and delivers the resulting image to imageView.
        request.into(imageView);
        closeButton.setOnClickListener(new EnterCodeClickListener(this, 0));
        applyButton.setOnClickListener(new EnterCodeClickListener(this, 1));
    }

}

/*
 * Stores a promo asset as a file under the app cache directory and downloads it on demand.
 * startLoad checks, in order, the file path, the network, a running download, the request throttle
 * and the campaign, then starts a FileDownloader on the shared executor. Each refusal goes through
 * PromoCache.fail, which calls releaseTarget and so drops the downloader. getStatus reconciles the
 * target's state with the file on disk and its .casMeta completion marker, and deleteCache removes
 * the file and resets the state.
 */
package com.velvovik.adapters.promo;

import android.content.Context;

import java.io.File;
import java.util.Objects;

import app.core.FailReason;
import app.core.ModeProvider;
import app.core.NullChecks;
import app.core.Preconditions;
import app.core.PromoSource;
import app.core.Strings;
import com.velvovik.internal.services.SdkConfig;
import com.velvovik.internal.services.ContextService;
import com.velvovik.mediation.MediationCore;
import com.velvovik.sdk.base.AdExecutors;

public class PromoFileCache implements CacheHandler {
    /**
     * Holds the running FileDownloader, a PromoSource, a fail reason or null; only a
     * FileDownloader counts as a load in progress.
     */
    public Object loader;
    /**
     * Earliest time, in epoch milliseconds, at which startLoad may begin another download.
     */
    public long nextRequestTime;

    public PromoFileCache(int kind) {
        // Only kind 1 sets fields; any other kind leaves loader null and nextRequestTime at 0, so
        // the first request is never throttled.
        switch (kind){
            case 1:
                this.nextRequestTime = 0L;
                this.loader = FailReason.REASON_UNKNOWN;
                break;
        }
    }

    @Override
    public final File getCacheFile(PromoCache target) {
        String fileType;
        Preconditions.checkNotNullParameter(target, "target");
        // Types without a file extension get no file and keep their state; only a missing campaign
        // or an exception marks the target invalid (-1).
        switch (target.type) {
            case 1:
                fileType = ".icon";
                break;
            case 2:
                fileType = ".texture";
                break;
            case 4:
                fileType = ".mp4";
                break;
            default:
                return null;
        }
        PromoCampaign promoApp = target.cacheApp;
        if (promoApp != null) {
            try {
                String suffix = promoApp.suffix;
                MediationCore mediator = PromoUtils.mediator;
                Context ctx;
                File cacheDir;
                // Without a mediator or application, cacheDir is null, and java.io.File then takes
                // the folder path on its own.
                if (mediator != null && (ctx = ((ContextService) mediator).application) != null) {
                    cacheDir = ctx.getCacheDir();
                } else {
                    cacheDir = null;
                }
                File folder = new File(cacheDir, "/psvtargetadcache/");
                folder.mkdirs();
                // The "+0" suffix is left out of the file name.
                if (Preconditions.areEqual(suffix, "+0")) {
                    suffix = "";
                }
                // Alias "game" with suffix "+2" and type 4 gives game+2.mp4, while suffix "+0"
                // gives game.mp4.
                String fileName = promoApp.alias + suffix + fileType;
                return new File(folder, fileName);
            } catch (SecurityException e) {
                e.getLocalizedMessage();
            } catch (Throwable th) {
            }
        }
        target.state = -1;
        return null;
    }

    @Override
    public final void startLoad(PromoCache target, DownloadLogger logger) {
        Preconditions.checkNotNullParameter(target, "target");
        Preconditions.checkNotNullParameter(logger, "logger");
        File cacheFile = target.getHandler().getCacheFile(target);
        if (cacheFile == null) {
            target.fail("Cache path is NULL", -1);
            return;
        }

        if (!SdkConfig.network.isConnected()) {
            target.fail((String) null, 2);
            return;
        }

        // A cancelled downloader, or a loader value that is no downloader, counts as no downloader,
        // so a new load may start.
        FileDownloader currentLoader = this.loader instanceof FileDownloader ? (FileDownloader) this.loader : null;
        if (currentLoader == null || currentLoader.cancelled) {
            currentLoader = null;
        }
        // A running download is left alone; this caller gets only a log line, not a state
        // callback.
        if (currentLoader != null) {
            logger.log("Cache still loading and wait are done.");
            return;
        }
        long currentTime = System.currentTimeMillis();
        if (this.nextRequestTime > currentTime) {
            target.fail("Request cannot be so often. Please wait.", 5);
            return;
        }
        PromoCampaign app = target.cacheApp;
        if (app == null) {
            target.fail("Cache App is NULL", -1);
            return;
        }
        // Next request is allowed only after 20 seconds.
        int validateState = 20000;
        this.nextRequestTime = currentTime + ((long) validateState);
        String cacheUrl = null;
        // Each type reads its own campaign field as the source; types other than 1, 2, 4 and 8
        // leave cacheUrl null.
        switch (target.type) {
            case 1:
                cacheUrl = app.iconUrl;
                break;
            case 4:
                cacheUrl = app.clickUrl;
                break;
            case 2:
                cacheUrl = app.imageUrl;
                break;
            case 8:
                cacheUrl = app.packageName;
                break;
        }
        // An empty or "default" source is replaced by a built URL only for promo images (.jpg) and
        // videos (.mp4); unlike the file name, this URL keeps the full suffix, "+0" included.
        if (cacheUrl == null || cacheUrl.length() == 0 || Preconditions.areEqual(cacheUrl, "default")) {
            String fileType = null;
            switch (target.type) {
                case 4:
                    fileType = ".mp4";
                    break;
                default:
                    target.fail("Not supported cache " + target.getTypeName(), -1);
                    return;
                case 2:
                    fileType = ".jpg";
                    break;
            }
            String targetFileName = app.alias + app.suffix;
            cacheUrl = "https://cdn.promo-host.example/AdData/HomeVideoAd/" + targetFileName + fileType;
        }
        String validUrl = Strings.startsWith(cacheUrl, "http") ? cacheUrl : "https://" + cacheUrl;
        try {
            FileDownloader downloader = new FileDownloader(validUrl, cacheFile, target, logger);
            // Stored before execution, so a second startLoad during the download sees a load in
            // progress.
            this.loader = downloader;
            AdExecutors.executor.execute(downloader);
        } catch (Throwable e) {
            target.fail(e.getLocalizedMessage(), -1);
            this.loader = null;
        }
    }

    @Override
    public Object getResult(PromoCache target, DownloadLogger logger) {
        Preconditions.checkNotNullParameter(target, "target");
        Preconditions.checkNotNullParameter(logger, "logger");
        // This implementation yields no loaded object; it returns null once the checks pass.
        return null;
    }

    public PromoFileCache(PromoSource promoSource) {
        NullChecks.checkNotNull(promoSource);
        // The source is not a FileDownloader, so it never counts as a running download in
        // startLoad.
        this.loader = promoSource;
    }

    @Override
    public void deleteCache(PromoCache target) {
        Preconditions.checkNotNullParameter(target, "target");
        try {
            File targetFile = target.getHandler().getCacheFile(target);
            boolean exists = false;
            if (targetFile != null && targetFile.exists()) {
                exists = true;
            }
            if (exists) {
                target.getTypeName();
                Objects.toString(targetFile);
                targetFile.delete();
            }
        } catch (Throwable e) {
            target.getTypeName();
        }
        // The state resets to 0 even when deletion fails, so the next load tries to download
        // again.
        target.state = 0;
    }

    @Override
    public final String getStatus(PromoCache target) {
        Preconditions.checkNotNullParameter(target, "target");
        // Only state -1 returns "Invalid"; every other path returns null and at most updates
        // target.state.
        if (target.state == -1) {
            return "Invalid";
        }
        FileDownloader currentLoader = this.loader instanceof FileDownloader ? (FileDownloader) this.loader : null;
        // While a live download exists, the state is left unchanged.
        if (currentLoader != null) {
            if (!currentLoader.cancelled) {
                return null;
            }
        }
        File cacheFile = getCacheFile(target);
        if (cacheFile != null) {
            boolean isComplete;
            try {
                // A file counts as complete only if it is non-empty and its sidecar meta map has
                // Complete set to "1"; for an empty or missing file, a leftover meta file is
                // deleted.
                File metaFile = new File(cacheFile.getPath() + ".casMeta");
                isComplete = cacheFile.exists() && cacheFile.length() > 0;
                if (isComplete) {
                    isComplete = Preconditions.areEqual(ModeProvider.readMap(metaFile).get("Complete"), "1");
                } else if (metaFile.exists()) {
                    metaFile.delete();
                    isComplete = false;
                }
            } catch (Throwable e) {
                isComplete = false;
            }
            if (isComplete) {
                target.state = 1;
                return null;
            }
        }
        // A target that was ready but whose file is no longer complete drops back to 0, so the
        // next load downloads it again.
        if (target.isReady()) {
            target.getTypeName();
            Objects.toString(cacheFile);
            target.state = 0;
        }
        return null;
    }

    @Override
    public void releaseTarget(PromoCache target) {
        Preconditions.checkNotNullParameter(target, "target");
        // PromoCache.fail reaches this through getHandler, so after a load ends in any state,
        // startLoad no longer sees a load in progress.
        this.loader = null;
    }

}

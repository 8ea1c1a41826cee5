/*
 * Serves several roles chosen by kind and by the type of target: opening a FileChannel from a
 * ParcelFileDescriptor, putting a loaded ad into an AdCache, and handling JSON responses for the
 * code-entry screen (kind 0) or the splash screen (any other kind). The int and Context
 * constructors instead set kind 2 and make target a MemoryCache. Each role casts target to the
 * type it needs, so calling a role that does not match how the object was built throws
 * ClassCastException.
 */
package app.core;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.Toast;

import com.jalnevo.vpn.R;
import com.jalnevo.vpn.activity.EnterCodeActivity;
import com.jalnevo.vpn.activity.SplashActivity;

import java.io.IOException;
import java.nio.channels.FileChannel;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiTaskHandler implements FileChannelProvider, ResponseListener, RewardedForwarder.AdLoadListener {
  /**
   * Picks the branch in onAdLoaded and handleResponse: 3 selects the rewarded ad entry, 0 the
   * code-entry response, and other values the default branches.
   */
  public int kind;
  public final Object target;

  public MultiTaskHandler(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  public MultiTaskHandler(Context context) {
    this(maxCacheSize(context));
  }

  public MultiTaskHandler(int size) {
    kind = 2;
    target = new MemoryCache(size);
  }

  // One seventh of the app's memory class in bytes, using the large-heap class when the app requests a large heap.
  private static int maxCacheSize(Context context) {
    ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    boolean largeHeap = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
    // Computed in long so large memory classes cannot overflow int before dividing; for a memory
    // class of 256, 256 * 1048576 / 7 = 38347922 bytes.
    return (int) ((largeHeap ? activityManager.getLargeMemoryClass() : activityManager.getMemoryClass()) * 1048576L / 7L);
  }

  @Override
  public final FileChannel openChannel() throws IOException {
    ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) this.target;
    // A stat size of -1 means the descriptor is not a regular file; it is closed before the
    // exception so it is not left open.
    if (parcelFileDescriptor.getStatSize() == -1) {
        ((ParcelFileDescriptor) this.target).close();
        throw new IllegalArgumentException("Not a file: " + ((ParcelFileDescriptor) this.target));
    }
    final ParcelFileDescriptor.AutoCloseInputStream autoCloseInputStream =
        new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor);

    return autoCloseInputStream.getChannel();
  }

  @Override
  public final void onAdLoaded() {
    // Both branches put the pending ad under its slot's key and differ only in casting it to a
    // rewarded or an interstitial entry, which throws if the ad is the other type.
    switch (kind) {
      case 3:
        PendingAd pending = (PendingAd) target;
        ((AdCache) pending.cache).entries.put(((AdSlot) pending.request).key, (RewardedAdEntry) pending.ad);
        break;
      default:
        PendingAd pendingEntry = (PendingAd) target;
        ((AdCache) pendingEntry.cache).entries.put(((AdSlot) pendingEntry.request).key, (InterstitialAdEntry) pendingEntry.ad);
        break;
    }
  }

  @Override
  public final void onResponse(Object response) {
    // Both branches do the same thing; kind only takes effect inside handleResponse.
    switch (kind) {
      case 0:
        handleResponse((JSONObject) response);
        break;
      default:
        handleResponse((JSONObject) response);
        break;
    }
  }

  public final void handleResponse(JSONObject response) {
    switch (kind) {
      case 0: {
        EnterCodeActivity activity = (EnterCodeActivity) target;
        // Hidden before parsing, so the loading view goes away on success, on a rejected code and
        // on a JSON error alike.
        activity.loadingView.setVisibility(View.INVISIBLE);
        try {
          // When one response field equals a fixed string, fields of the nested data object are
          // saved to shared preferences and the VIP flag is set; otherwise the response's own text
          // is shown.
          if (response.getString(StringDecoder.decodeString(-32491323433275L)).equals(StringDecoder.decodeString(-32529978138939L))) {
            JSONObject data = response.getJSONObject(StringDecoder.decodeString(-32551452975419L));
            SharedPreferences.Editor editor =
                activity.getSharedPreferences(StringDecoder.decodeString(-32564337877307L), 0).edit();
            editor.putString(StringDecoder.decodeString(-32615877484859L), data.getString(StringDecoder.decodeString(-32658827157819L)));
            // apply writes to disk in the background, so AppState.isVip is set in memory before
            // the saved preference may have reached storage.
            editor.apply();
            AppState.isVip = true;
            Toast.makeText(activity, data.getString(StringDecoder.decodeString(-32667417092411L)), Toast.LENGTH_SHORT).show();
          } else {
            Toast.makeText(activity, response.getString(StringDecoder.decodeString(-32701776830779L)), Toast.LENGTH_SHORT).show();
          }
        } catch (JSONException e) {
          // A missing or mistyped field lands here; if it is the toast field read after apply, the
          // preference and VIP flag are already set even though the error text is shown.
          activity.loadingView.setVisibility(View.INVISIBLE);
          Toast.makeText(activity, activity.getString(R.string.error_message), Toast.LENGTH_SHORT).show();
        }
        return;
      }
      default:
        // Reads two string fields into the splash activity, then rewrites status to one of three
        // fixed strings.
        try {
          ((SplashActivity) target).status = response.getString(StringDecoder.decodeString(-30184925995323L));
          ((SplashActivity) target).message = response.getString(StringDecoder.decodeString(-30202105864507L));

          // Three outcomes: one exact value maps to the first fixed string, either of two other
          // values to a second, and anything else to a third.
          if (((SplashActivity) target).status.equals(StringDecoder.decodeString(-30253645472059L))) {
              ((SplashActivity) target).status = StringDecoder.decodeString(-30369609589051L);
          } else if (!((SplashActivity) target).status.equals(StringDecoder.decodeString(-30386789458235L)) &&
              !((SplashActivity) target).status.equals(StringDecoder.decodeString(-30416854229307L))) {
              ((SplashActivity) target).status = StringDecoder.decodeString(-30468393836859L);
          } else {
              ((SplashActivity) target).status = StringDecoder.decodeString(-30451213967675L);
          }

          SplashActivity activity = (SplashActivity) target;
          String eventName = activity.getString(R.string.login);
          String paramKey = StringDecoder.decodeString(-30511343509819L);
          // The analytics event is named by the login string resource and carries the rewritten
          // status after a fixed prefix.
          String paramValue = StringDecoder.decodeString(-30528523379003L) + activity.status;
          Bundle bundle = new Bundle();
          bundle.putString(paramKey, paramValue);
          activity.analytics.logEvent(eventName, bundle);

          // Startup continues only after status and message are set and the event is logged.
          SplashActivity.continueStartup(((SplashActivity) target));
          return;
        } catch (JSONException e) {
            // Unlike the kind 0 branch, a missing field here is rethrown unchecked, so
            // continueStartup is never reached.
            throw new RuntimeException(e);
        }
    }
  }
}

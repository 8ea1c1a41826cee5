/*
 * Shows a GDPR/CCPA consent sheet and turns the user's choice into a status number. present
 * dismisses any earlier dialog and first tries the factory bottom sheet. If that throws, it builds
 * a ConsentSheetDialog by hand instead. It then fills in the text, buttons and hints through
 * bindDialogViews, shows the sheet and keeps it in the dialog field. A click on apply or decline
 * becomes status 1 or 2 and goes to reportStatus, which dismisses the sheet before passing the
 * status to the superclass. Any failure while building or showing reports status 10. getPriority
 * derives a number from SdkConfig settings and stored preferences.
 */
package com.velvovik.internal.consent;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import java.util.Objects;

import app.core.PreferenceStore;
import com.velvovik.adapters.AdapterUtils;
import com.velvovik.internal.services.ConsentSettings;
import com.velvovik.internal.services.SdkConfig;

public final class GdprConsentDialog extends ConsentPresenter implements View.OnClickListener {

    /**
     * Builds one black hint row with the icon at the start edge. The 5dp icon gap is converted to
     * pixels and rounded; at density 2.0 it is 5*2+0.5 = 10.5, which truncates to 10.
     */
    public static TextView createHintView(Context context, @DrawableRes int icon, String hint) {
        TextView view = new TextView(context);
        view.setText(hint);
        view.setTextColor(Color.BLACK);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        view.setCompoundDrawablePadding((int) (5 * metrics.density + 0.5f));
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0);
        return view;
    }

    /**
     * Holds the sheet that was last shown successfully. present clears it first and assigns it
     * only after show() returns, so it stays null whenever building or showing fails.
     */
    public Dialog dialog;

    @Override
    public final void reportStatus(int newStatus) {
        // Dismissing before forwarding the status closes the sheet on every reported status,
        // including the failure status 10.
        final Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        super.reportStatus(newStatus);
    }

    @Override
    public final void present(Activity activity) {
        // Any earlier sheet is closed so that two consent dialogs are never open at once.
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        this.dialog = null;

        try {
            // Any Throwable from the factory, not only exceptions, switches to the fallback sheet
            // below.
            dialog = ConsentDialogFactory.createBottomSheetDialog(activity);
        } catch (Throwable e) {
            // Fall back to a plain sheet dialog built from the consent layout
            try {
                ConsentSheetDialog fallback = new ConsentSheetDialog(activity);
                dialog = fallback;
                // The fallback cannot be cancelled, so it can only be closed through the apply or
                // decline buttons.
                fallback.setCancelable(false);
                fallback.configured = true;
                fallback.setContentView(2131558442);
                // The behavior is created on demand before it is read, because reading it while
                // still null would throw.
                if (fallback.behavior == null) {
                    fallback.ensureBehavior();
                }
                SheetBehavior behavior = fallback.behavior;
                // Dragging is turned off so the sheet cannot be swiped away without a choice.
                behavior.draggable = false;
                if (behavior == null) {
                    fallback.ensureBehavior();
                }
                fallback.behavior.setState(3);
            } catch (Throwable e2) {
                "Create GDPR dialog failed: ".concat(e2.getClass().getName());
                // Both ways of building the sheet failed, so nothing is shown and status 10 is
                // reported.
                reportStatus(10);
                return;
            }
        }

        try {
            // Views are bound before show(). If either call throws, the field stays null and
            // status 10 is reported.
            bindDialogViews(dialog, activity);
            dialog.show();
            this.dialog = dialog;
        } catch (Throwable e) {
            "Create GDPR dialog failed: ".concat(e.getClass().getName());
            reportStatus(10);
        }
    }

    @Override
    public final int getPriority() {
        // Chooses the priority in order. Regulation 1 gives 5. Otherwise, unless
        // ignoreStoredStatus is set, a stored IABTCF_VendorConsents key gives 3. Being outside the
        // EEA, not in CCPA and not disabled gives 4. A non-zero gdprStatus is returned as it is.
        // Everything else gives 0. For example, regulation 0 with the key present gives 3.
        ConsentSettings settings = SdkConfig.settings;
        int priority = 0;
        if (settings.regulation == 1) {
            priority = 5;
        } else if (!ignoreStoredStatus) {
            if (PreferenceStore.defaultPreferences().contains("IABTCF_VendorConsents")) {
                priority = 3;
            } else if (!settings.isEeaRegion() && !Objects.equals(settings.ccpaRegion, "ccpa")
                    && !SdkConfig.disabled) {
                priority = 4;
            } else if (settings.gdprStatus != 0) {
                priority = settings.gdprStatus;
            }
        }
        return priority;
    }

    public final void bindDialogViews(Dialog dialog, Context context) {
        TextView textView = dialog.findViewById(com.velvovik.sdk.R.id.label_description);
        if (textView != null) {
            StringBuilder text = new StringBuilder();
            String packageName = context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
            // A null or empty privacyPolicyUrl falls back to the default policy link.
            String link = privacyPolicyUrl;
            text.append(packageName)
                    .append(" personalizes your advertising experience by showing you ads that our partners believe ")
                    .append("are more relevant and useful to you. Refer to our <a href=\"")
                    .append(link == null || link.length() == 0 ? "https://privacy.example/policy.html" : link)
                    .append("\">Privacy Policy</a> for details.");
            String html = text.toString();
            // API 24 and above go through AdapterUtils.fromHtml; older versions use the
            // one-argument Html.fromHtml.
            textView.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? AdapterUtils.fromHtml(html)
                    : Html.fromHtml(html));
            // Without LinkMovementMethod, the Privacy Policy anchor would show but would not
            // respond to taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // The apply button is not null-checked, so the layout must contain it. Otherwise the
        // exception is caught in present and turns into status 10.
        Button button = dialog.findViewById(com.velvovik.sdk.R.id.apply_button);
        button.setOnClickListener(this);
        button.setBackgroundTintList(null);

        TextView declineButton = dialog.findViewById(com.velvovik.sdk.R.id.decline_button);
        if (declineButton != null) {
            declineButton.setOnClickListener(this);
            // In the CCPA region, the decline button is relabelled as an opt-out.
            if (Objects.equals(SdkConfig.settings.ccpaRegion, "ccpa")) {
                declineButton.setText(declineButton.getResources().getText(com.velvovik.sdk.R.string.cas_opt_out));
            }
        }
        LinearLayout wrapper = dialog.findViewById(com.velvovik.sdk.R.id.hints_wrapper);
        if (wrapper != null) {
            wrapper.addView(createHintView(context, com.velvovik.sdk.R.drawable.person_24,
                    "You would like a personalized ad experience"));
            wrapper.addView(createHintView(context, com.velvovik.sdk.R.drawable.monetization_on_24,
                    "You help to keep our content free for everyone"));
            // The third hint mentions sale or sharing under CCPA and store or access otherwise.
            if (Objects.equals(SdkConfig.settings.ccpaRegion, "ccpa")) {
                wrapper.addView(createHintView(context, com.velvovik.sdk.R.drawable.smart_device_24,
                        "You authorize the sale or sharing of device information"));
            } else {
                wrapper.addView(createHintView(context, com.velvovik.sdk.R.drawable.smart_device_24,
                        "You authorize the store or access to device information"));
            }
        }
    }

    @Override
    public final void onClick(View view) {
        if (view == null) return;

        // The apply button maps to 1 and the decline button to 2. Clicks from any other view
        // return without reporting.
        int status = 1;
        Integer id = view.getId();

        if (id == com.velvovik.sdk.R.id.apply_button) {
            status = 1;
        } else if (id == com.velvovik.sdk.R.id.decline_button) {
            status = 2;
        } else return;

        // The button is disabled so that a second tap cannot report the status twice.
        view.setEnabled(false);
        reportStatus(status);
    }
}

/*
 * Builds a rounded banner view from a ColorLegend: an optional text title, followed by an image
 * showing either one drawable or a frame animation of several. All children are created in the
 * constructor, and the only later step is starting the animation once the view is attached to a
 * window. Drawables are unwrapped from each DrawableHolder, and any that fail are logged and
 * skipped, so the banner still renders with fewer frames or no image.
 */
package app.core;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.internal.client.zzay;

import java.util.ArrayList;

/**
 * The layout for the ColorLegend.
 */
public final class AdBannerLayout extends RelativeLayout {
    /**
     * Eight values give the x and y radius of each of the four corners, so every corner is rounded
     * by 5 pixels.
     */
    public static final float[] CORNER_RADII = new float[]{5, 5, 5, 5, 5, 5, 5, 5};
    /**
     * Set only when the legend has two or more items and null otherwise, which onAttachedToWindow
     * checks before starting it.
     */
    public AnimationDrawable frameAnimation;

    public AdBannerLayout(Context context, ColorLegend colorLegend, RelativeLayout.LayoutParams layoutParams) {
        super(context);
        Checks.requireNonNull(colorLegend);
        // The legend's textColor fills the background, while barColor is used for the title text
        // below.
        ShapeDrawable background = new ShapeDrawable(new RoundRectShape(CORNER_RADII, null, null));
        background.getPaint().setColor(colorLegend.textColor);
        setLayoutParams(layoutParams);
        setBackground(background);
        RelativeLayout.LayoutParams drawableViewParams =
                new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Without a title, no RIGHT_OF rule is added, so the image keeps the layout's default
        // top-left position.
        if (!TextUtils.isEmpty(colorLegend.title)) {
            RelativeLayout.LayoutParams titleParams =
                    new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextView title = new TextView(context);
            title.setLayoutParams(titleParams);
            title.setId(1195835393);
            title.setTypeface(Typeface.DEFAULT);
            title.setText(colorLegend.title);
            title.setTextColor(colorLegend.barColor);
            title.setTextSize(colorLegend.textSize);
            zzay.zzb();
            // The left and right padding both come from DisplayUtils.toPixels(context, 4); top and
            // bottom padding stay zero.
            int padding = DisplayUtils.toPixels(context, 4);
            zzay.zzb();
            title.setPadding(padding, 0, DisplayUtils.toPixels(context, 4), 0);
            addView(title);
            drawableViewParams.addRule(RelativeLayout.RIGHT_OF, title.getId());
        }
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(drawableViewParams);
        imageView.setId(1195835394);
        ArrayList<DrawableHolder> drawableList = colorLegend.items;
        // Two or more items become animation frames, exactly one becomes a static image, and a
        // null or empty list leaves the image view blank.
        if (drawableList != null && drawableList.size() > 1) {
            frameAnimation = new AnimationDrawable();
            for (DrawableHolder r : drawableList) {
                try {
                    // Each frame's duration is taken from colorLegend.paddingStart.
                    frameAnimation.addFrame((Drawable) WrappedObject.unwrap(r.getDrawableWrapper()), colorLegend.paddingStart);
                } catch (Exception e) {
                    AdLog.warn("Error while getting drawable.", e);
                }
            }
            // The animation is set as the background rather than the image drawable, and it does
            // not run until onAttachedToWindow starts it.
            imageView.setBackground(frameAnimation);
        } else if (drawableList != null && drawableList.size() == 1) {
            try {
                imageView.setImageDrawable(
                        (Drawable) WrappedObject.unwrap(drawableList.get(0).getDrawableWrapper()));
            } catch (Exception e) {
                AdLog.warn("Error while getting drawable.", e);
            }
        }
        addView(imageView);
    }

    @Override
    public final void onAttachedToWindow() {
        AnimationDrawable animation = frameAnimation;
        if (animation != null) {
            animation.start();
        }
        super.onAttachedToWindow();
    }

}

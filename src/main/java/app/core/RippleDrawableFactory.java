/*
 * Builds a ripple drawable with no content layer. Its mask is a white oval inset by the given
 * number of pixels, and its colour comes from the theme's control highlight attribute.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.TypedValue;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Px;
import androidx.core.content.ContextCompat;

import com.jalnevo.vpn.R;

public abstract class RippleDrawableFactory {
    @DoNotInline
    private static Drawable buildRippleDrawable(@NonNull Context context, @Px int i) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(-1);
        gradientDrawable.setShape(1);
        // The oval is inset by the same amount on all four sides; an inset of 8 px turns a 48 px
        // square into a 32 px circle.
        InsetDrawable insetDrawable = new InsetDrawable((Drawable)gradientDrawable, i, i, i, i);
        ColorStateList fallback = ColorStateList.valueOf(0);
        TypedValue value = ThemeAttrs.resolve(context, R.attr.colorControlHighlight);
        ColorStateList colorStateList;
        // When the theme value points to a resource, that resource is loaded as a colour state
        // list, so selectors work. A plain colour value is wrapped as a single colour, and an
        // unresolved attribute yields null.
        if (value != null) {
            int resourceId = value.resourceId;
            if (resourceId != 0) {
                colorStateList = ContextCompat.getColorStateList(context, resourceId);
            } else {
                colorStateList = ColorStateList.valueOf(value.data);
            }
        } else {
            colorStateList = null;
        }
        // Transparent 0 is the fallback whenever no colour was found, so the ripple stays
        // invisible instead of failing.
        ColorStateList rippleColor = colorStateList != null ? colorStateList : fallback;
        return new RippleDrawable(rippleColor, null, (Drawable)insetDrawable);
    }

    public static Drawable getRippleDrawable(Context context, int n) {
        return RippleDrawableFactory.buildRippleDrawable(context, n);
    }
}

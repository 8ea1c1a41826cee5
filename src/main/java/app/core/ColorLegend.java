/*
 * Legend model that copies the given LegendItem entries into an all-items list and a visible list,
 * substituting default colors and text size for null arguments.
 */
package app.core;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public final class ColorLegend extends BaseLegend
{
    public static final int BLUE_COLOR = Color.rgb(12, 174, 206);
    public static final int GRAY_COLOR = Color.rgb(204, 204, 204);

    public final int barColor;

    public final String title;

    public final ArrayList items = new ArrayList();
    /**
     * Starts with the same entries as items; getItems returns this list rather than items.
     */
    public final ArrayList visibleItems = new ArrayList();

    public final int paddingEnd;

    public final int paddingStart;

    public final int textColor;

    public final int textSize;

    public ColorLegend(String s, List list, Integer textColorOrNull, Integer barColorOrNull,
        Integer textSize, final int paddingStart, final int paddingEnd) {
        super();
        title = s;
        for (int index = 0; index < list.size(); index++) {
            // Each element must be a LegendItem, or the cast throws ClassCastException.
            final LegendItem item = (LegendItem) list.get(index);
            items.add(item);
            visibleItems.add(item);
        }
        // A null text color becomes GRAY_COLOR, a null bar color BLUE_COLOR, and a null text size
        // becomes 12.
        textColor = textColorOrNull != null ? textColorOrNull : GRAY_COLOR;

        barColor = barColorOrNull != null ? barColorOrNull : BLUE_COLOR;

        this.textSize = textSize != null ? textSize : 12;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
    }

    @Override
    public final String getTitle() {
        return title;
    }

    @Override
    public final List getItems() {
        return visibleItems;
    }
}

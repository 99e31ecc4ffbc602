/*
 * Orders Mobile Vision Text items in reading order: first by the top edge of the bounding box,
 * then by the left edge when the top edges are equal.
 */
package app.task;

import android.graphics.Rect;

import com.google.android.gms.vision.text.Text;

import java.util.Comparator;

public final class TopLeftComparator implements Comparator {
    public static final TopLeftComparator INSTANCE = new TopLeftComparator();

    @Override
    public final int compare(Object o, Object o2) {
        Text boundedItem = (Text) o;
        Text boundedItem2 = (Text) o2;
        int ycompare;
        Rect rect = boundedItem.getBoundingBox();
        int yCord1 = rect.top;
        rect = boundedItem2.getBoundingBox();
        ycompare = yCord1 - rect.top;
        int resultComparing;
        Rect box = boundedItem.getBoundingBox();
        int xCord1 = box.left;
        box = boundedItem2.getBoundingBox();
        resultComparing = xCord1 - box.left;
        // The left edges decide only when the top edges are exactly equal; for example, tops 10
        // and 11 order by top even if the second item sits far to the left.
        if (ycompare == 0) {
            return resultComparing;
        }
        return ycompare;
    }
}

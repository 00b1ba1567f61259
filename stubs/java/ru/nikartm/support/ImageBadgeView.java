package ru.nikartm.support;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for ru.nikartm:image-badge-view (served by no registry here): an image with a count
 * drawn in a red circle at its top right corner; no badge while the count is 0.
 */
public class ImageBadgeView extends AppCompatImageView {

    private final Paint circle = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int badgeValue;

    public ImageBadgeView(Context context) {
        this(context, null);
    }

    /**
     * XML badge attributes are ignored here; the library reads its badge styling from attrs.
     */
    public ImageBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circle.setColor(Color.RED);
        text.setColor(Color.WHITE);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public ImageBadgeView setBadgeValue(int badgeValue) {
        this.badgeValue = badgeValue;
        invalidate();
        return this;
    }

    public int getBadgeValue() {
        return badgeValue;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (badgeValue > 0) {
            float radius = text.getTextSize() * 0.8f;
            float x = getWidth() - radius, y = radius;
            canvas.drawCircle(x, y, radius, circle);
            canvas.drawText(badgeValue > 99 ? "99+" : String.valueOf(badgeValue), x, y - (text.descent() + text.ascent()) / 2, text);
        }
    }
}

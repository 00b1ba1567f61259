/*
 * The constructor reads every size, colour and the text from the layout attributes once. onDraw
 * centres three things on the view: an optional stroked ring, a filled circle in a fixed colour,
 * and the upper-cased first letter of the text.
 */
package com.cyvalin.uikit.components.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.cyvalin.uikit.R;

/** A round icon holding the first letter of its text, with a ring around it when drawRipple is set. */
public class RippleIconView extends View {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ripplePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float circleRadius;
    private float rippleWidth;
    private boolean drawRipple;
    private String text;

    public RippleIconView(Context context) {
        this(context, null);
    }

    public RippleIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RippleIconView);
        circleRadius = ta.getDimension(R.styleable.RippleIconView_circleRadius, 0);
        drawRipple = ta.getBoolean(R.styleable.RippleIconView_drawRipple, false);
        rippleWidth = ta.getDimension(R.styleable.RippleIconView_rippleWidth, 0);
        ripplePaint.setColor(ta.getColor(R.styleable.RippleIconView_strokeColor,
            ContextCompat.getColor(context, R.color.teal)));
        // Fallback sizes here are raw pixels: a 2 px stroke and, below, 24 px text.
        ripplePaint.setStrokeWidth(ta.getDimension(R.styleable.RippleIconView_strokeWidth, 2));
        text = ta.getString(R.styleable.RippleIconView_text);
        textPaint.setColor(ta.getColor(R.styleable.RippleIconView_textColor, 0xFFFFFFFF));
        textPaint.setTextSize(ta.getDimension(R.styleable.RippleIconView_textSize, 24));
        // Recycled once every attribute is read; the array must not be used after this.
        ta.recycle();
        ripplePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setColor(ContextCompat.getColor(context, R.color.purple_dark));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Example: a 100 by 80 view with rippleWidth 10 and no circleRadius gives cx 50, cy 40 and
        // a radius of 40 minus 10, so 30.
        float radius = circleRadius > 0 ? circleRadius : Math.min(cx, cy) - rippleWidth;
        if (drawRipple) {
            // The ring sits in the middle of the rippleWidth band, at 35 in that example.
            canvas.drawCircle(cx, cy, radius + rippleWidth / 2, ripplePaint);
        }
        canvas.drawCircle(cx, cy, radius, circlePaint);
        // Null or empty text draws the circle alone.
        if (text != null && !text.isEmpty()) {
            // Ascent is negative, so with ascent -22 and descent 6 the baseline is cy plus 8,
            // which centres the glyph vertically.
            float baseline = cy - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(text.substring(0, 1).toUpperCase(), cx, baseline, textPaint);
        }
    }
}

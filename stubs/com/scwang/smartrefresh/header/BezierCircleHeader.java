// Stand-in for SmartRefreshLayout's BezierCircleHeader (com.scwang.smartrefresh), written for this app.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Refresh header: a filled circle in the accent colour on the view's background colour. */
public class BezierCircleHeader extends View {
    private static final int DEFAULT_HEIGHT_DP = 60;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Creates the header in code. */
    public BezierCircleHeader(Context context) {
        this(context, null);
    }

    /** Creates the header from XML. */
    public BezierCircleHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
    }

    /** Sets the colour of the circle (SmartRefreshLayout passes its second primary colour here). */
    public void setAccentColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /** Uses the full width and, unless the layout fixes the height, a small fixed height. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultHeight = (int) (DEFAULT_HEIGHT_DP * getResources().getDisplayMetrics().density + 0.5f);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    /** Draws the circle centred in the view (the background is drawn by View itself). */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth(), getHeight()) / 4f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}

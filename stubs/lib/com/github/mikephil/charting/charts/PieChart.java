// Stand-in for the chart library's PieChart: a view that draws the slices of its data.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import java.util.List;

public class PieChart extends View {

    private static final int DEFAULT_COLOR = Color.LTGRAY;

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private PieData data;
    private String description = "";
    private boolean drawSliceText = true;
    private int transparentCircleAlpha = 100;

    public PieChart(Context context) {
        super(context);
        init();
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        slicePaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Kept but never drawn here, while the library writes the description text on the chart.
     */
    public void setDescription(String description) {
        this.description = description == null ? "" : description;
        invalidate();
    }

    public void setDrawSliceText(boolean enabled) {
        drawSliceText = enabled;
        invalidate();
    }

    /**
     * Clamped and kept but never used in drawing here; the library draws a translucent circle
     * around the centre hole with this alpha.
     */
    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = Math.max(0, Math.min(255, alpha));
        invalidate();
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    /**
     * Draws plain wedges only, with no centre hole, legend or animation; the library's PieChart
     * offers these, with hole and legend on by default.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSet() == null) {
            return;
        }
        PieDataSet set = data.getDataSet();
        List<Entry> entries = set.getEntries();
        float total = set.getValueSum();
        if (entries.isEmpty() || total <= 0f) {
            return;
        }
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(w, h) / 2f;
        if (radius <= 0f) {
            return;
        }
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        textPaint.setTextSize(set.getValueTextSize());

        List<Integer> colors = set.getColors();
        List<String> labels = data.getXVals();
        float gap = set.getSliceSpace();
        float start = -90f;
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            float sweep = 360f * Math.abs(e.getVal()) / total;
            float drawSweep = entries.size() > 1 ? Math.max(0f, sweep - gap) : sweep;
            slicePaint.setColor(colors.isEmpty() ? DEFAULT_COLOR : colors.get(i % colors.size()));
            canvas.drawArc(oval, start + (sweep - drawSweep) / 2f, drawSweep, true, slicePaint);

            if (sweep > 0f && (set.isDrawValuesEnabled() || drawSliceText)) {
                double mid = Math.toRadians(start + sweep / 2f);
                float tx = cx + (float) Math.cos(mid) * radius * 0.6f;
                float ty = cy + (float) Math.sin(mid) * radius * 0.6f;
                if (set.isDrawValuesEnabled()) {
                    canvas.drawText(formatValue(e.getVal()), tx, ty, textPaint);
                    ty += textPaint.getTextSize();
                }
                int x = e.getXIndex();
                if (drawSliceText && x >= 0 && x < labels.size() && labels.get(x) != null) {
                    canvas.drawText(labels.get(x), tx, ty, textPaint);
                }
            }
            start += sweep;
        }
    }

    private static String formatValue(float value) {
        if (value == Math.rint(value)) {
            return String.valueOf((long) value);
        }
        return String.format(java.util.Locale.US, "%.1f", value);
    }
}

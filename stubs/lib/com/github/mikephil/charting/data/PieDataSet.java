// Stand-in for the chart library's PieDataSet: entries plus drawing settings.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {

    private final List<Entry> entries;
    private final String label;
    /**
     * Starts empty here, whereas the library's data set starts with one default colour.
     */
    private final List<Integer> colors = new ArrayList<>();
    private float sliceSpace;
    private float valueTextSize = 13f;
    private boolean drawValues = true;
    private boolean highlightEnabled = true;

    public PieDataSet(List<Entry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
    }

    public void resetColors() {
        colors.clear();
    }

    public void addColor(int color) {
        colors.add(color);
    }

    public void setSliceSpace(float degrees) {
        sliceSpace = Math.max(0f, degrees);
    }

    /**
     * Kept as given; the library converts the size from dp to pixels.
     */
    public void setValueTextSize(float px) {
        valueTextSize = px;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public List<Integer> getColors() {
        return colors;
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    public float getValueSum() {
        float sum = 0f;
        for (Entry e : entries) {
            sum += Math.abs(e.getVal());
        }
        return sum;
    }
}

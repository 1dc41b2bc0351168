/*
 * Immutable value for one button, made up of a view id, a label and an icon resource, and created
 * through create(). values() feeds equals, hashCode and toString, so buttons with the same three
 * values are equal.
 */
package com.quatalia.farmxtension.data.model;

import androidx.annotation.Nullable;

import java.util.Arrays;

/**
 * A selectable button of a button row (farm numbers, months): its id, label and icon.
 */
public class DashboardButton {

    private final int viewId;
    private final String name;
    private final int icon;

    private DashboardButton(int viewId, String name, int icon) {
        this.viewId = viewId;
        this.name = name;
        this.icon = icon;
    }

    public static DashboardButton create(int viewId, String name, int icon) {
        return new DashboardButton(viewId, name, icon);
    }

    public int viewId() {
        return viewId;
    }

    @Nullable
    public String name() {
        return name;
    }

    public int icon() {
        return icon;
    }

    private Object[] values() {
        return new Object[]{viewId, name, icon};
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DashboardButton && Arrays.equals(values(), ((DashboardButton) o).values());
    }

    @Override
    public int hashCode() {
        // viewId and icon are boxed to Integer, whose hash is the value itself: create(5, null, 0)
        // gives ((31 + 5) * 31 + 0) * 31 + 0 = 34596.
        return Arrays.hashCode(values());
    }

    @Override
    public String toString() {
        return "DashboardButton" + Arrays.toString(values());
    }
}

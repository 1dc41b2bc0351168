// Stand-in for SwipyRefreshLayout's direction: pull down at the top, pull up at the bottom, or both.
package com.omadahealth.github.swipyrefreshlayout.library;

public enum SwipyRefreshLayoutDirection {
    TOP,
    BOTTOM,
    BOTH
}

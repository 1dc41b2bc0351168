/*
 * Small view helpers that convert dp to pixels, hide the soft keyboard and draw a view into a
 * bitmap.
 */
package com.quatalia.farmxtension.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ViewUtil {

    public static int dpToPx(int dp) {
        // Uses the system display density and truncates, e.g. 3 dp at density 2.625 gives 7.875,
        // kept as 7.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view still supplies the window token that the input
        // manager needs.
        if (view == null) view = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Draws the view as it is laid out now, on a white background.
     */
    public static Bitmap getBitmapFromView(View view) {
        // Each side is at least 1 px because createBitmap rejects zero sizes, as for a view not
        // laid out yet.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White is filled first, so transparent parts of the view come out white.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }
}

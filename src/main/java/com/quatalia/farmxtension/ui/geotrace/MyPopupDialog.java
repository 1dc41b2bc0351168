/*
 * Shows a PopupWindow menu near a view, with one bold text row per string and white 2-pixel
 * dividers between rows as wide as the widest row. Tapping a row reports its index to the listener
 * and closes the popup.
 */
package com.quatalia.farmxtension.ui.geotrace;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quatalia.farmxtension.R;

import java.util.ArrayList;
import java.util.List;

public class MyPopupDialog {
    
    /**
     * Converts the view's screen position and size into a Rect, e.g. at (100,300) with size 50x40
     * it gives (100,300,150,340). Returns null for a null view or when getLocationOnScreen throws.
     */
    private static Rect locateView(View v) {
        int[] loc_int;
        Rect location;

        if (v == null) return null;
        loc_int = new int[2];

        try {
            v.getLocationOnScreen(loc_int);
        } catch (NullPointerException npe) {
            return null;
        }
    
        location = new Rect();
        location.left = loc_int[0];
        location.top = loc_int[1];
        location.right = location.left + v.getWidth();
        location.bottom = location.top + v.getHeight();
        return location;
    }
    
        public static void showPopupDialog(View view, int bgColor, String []customItems, final MyPopupDialogListener listener){
       
        PopupWindow popUp = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        Rect mRect = locateView(view);

        LinearLayout linearLayout = new LinearLayout(view.getContext());

        // bgColor is used as a resource id, not an ARGB value.
        linearLayout.setBackgroundResource(bgColor);

        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);

        List<TextView> mTextViewItems = new ArrayList<>();

        int maxlen = 0;
        for (int i = 0; i < customItems.length; i++) {
            TextView item_tv = new TextView(view.getContext());
            item_tv.setTextSize(12);
            item_tv.setText(customItems[i]); // set label
            item_tv.setTextColor(ContextCompat.getColor(view.getContext(), R.color.primary_text));
            item_tv.setGravity(Gravity.LEFT);
            item_tv.setTypeface(item_tv.getTypeface(), Typeface.BOLD);
            item_tv.setPadding(30,20,30,20);

            // An UNSPECIFIED spec lets each row report its natural width, including its 30-pixel
            // side padding. maxlen keeps the largest, e.g. widths 120, 180 and 150 give 180.
            int spec = View.MeasureSpec.UNSPECIFIED;
            item_tv.measure(spec, spec);
            maxlen = maxlen <= item_tv.getMeasuredWidth() ? item_tv.getMeasuredWidth() : maxlen;
            mTextViewItems.add(item_tv);


            final int pos =  i;
            item_tv.setOnClickListener(v -> {
                if(listener != null)
                    listener.onSelectionListener(pos);
                popUp.dismiss();
            });
        }
        
       for (int i =0; i < mTextViewItems.size(); i++) {

          linearLayout.addView(mTextViewItems.get(i));
          // Dividers go only between rows, so n items get n-1 of them.
          if(i != mTextViewItems.size() - 1) {
              View mView = new View(view.getContext());
                      LinearLayout.LayoutParams mParam = new LinearLayout.LayoutParams(maxlen, 2);

              mView.setLayoutParams(mParam);
              mView.setBackgroundColor(Color.parseColor("#ffffff"));
              linearLayout.addView(mView);
          }
       }

        popUp.setContentView(linearLayout);

        // Outside touches and focus let taps elsewhere close the popup.
        popUp.setOutsideTouchable(true);
        popUp.setFocusable(true);

        popUp.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Screen coordinates: 200 pixels left of the view's left edge and 20 below its bottom,
        // e.g. left 500 and bottom 900 place it at (300, 920).
        popUp.showAtLocation(view, Gravity.NO_GRAVITY, mRect.left - 200, mRect.bottom + 20);
    }
    
    /**
     * Receives the zero-based index into customItems.
     */
    public interface MyPopupDialogListener {
        void onSelectionListener(int position);
    }
}

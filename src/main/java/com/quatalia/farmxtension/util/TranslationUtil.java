/*
 * Walks a view hierarchy depth-first and replaces the text of each AppCompatTextView inside it
 * with what KtvDbHelper.getTranslation returns for that text and "app_". Every visited leaf view
 * is printed to standard output.
 */
package com.quatalia.farmxtension.util;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.quatalia.farmxtension.data.local.KtvDbHelper;

public class TranslationUtil {

    public static void setUpTranslation(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int childIndex = 0; childIndex < viewGroup.getChildCount(); childIndex++) {
                View childView = viewGroup.getChildAt(childIndex);
                if (childView instanceof ViewGroup) {
                    // Nested groups are handled by recursion, so text views at any depth are
                    // reached.
                    setUpTranslation(childView);
                }
                else if (childView != null) {
                    // set text
                    if (childView instanceof AppCompatTextView) {
                        AppCompatTextView appCompatTextView = (AppCompatTextView) childView;
                        System.out.println(childView.getClass() + " ----" + appCompatTextView.getText());
                        appCompatTextView.setText(KtvDbHelper.getTranslation(appCompatTextView.getText().toString(), "app_"));
                    }
                    else {
                        System.out.println(childView.getClass() + " " + childView.getTag());
                    }
                }
            }
        }
        else if (view != null) {
            // A text view passed in directly, rather than as a child of a group, is only printed;
            // its text stays as it is.
            if (view instanceof AppCompatTextView) {
                AppCompatTextView appCompatTextView = (AppCompatTextView) view;
                System.out.println(view.getClass() + " " + appCompatTextView.getText());
            }
            else {
                System.out.println(view.getClass() + " " + view.getTag());
            }
        }
    }

}

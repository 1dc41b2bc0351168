// Stand-in for the DHIS2 SDK UI's FontTextView: a TextView (in the platform font).
package org.hisp.dhis.client.sdk.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class FontTextView extends TextView {
    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Builds a read-only view of one event's answers in code. Rows from
 * ReviewEventsPresenter.getEventRows for the event uid in the arguments become a section card for
 * each run of equal section values, and each card holds title/value lines. The whole column is
 * wrapped in a ScrollView. Only newInstance() sets the arguments, so a fragment made without it
 * has none and fails when building its view.
 */
package com.quatalia.farmxtension.ui.view_event;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.ui.review_events.ReviewEventsPresenter;

import java.util.HashMap;

/**
 * The answers of one event as section cards of "label / value" rows.
 */
public class ViewEventFragment extends Fragment {

    private static final String ARG_EVENT_UID = "arg:eventUid";

    /** The flag asks for the audit result's marks, which no audit result gives yet. */
    public static ViewEventFragment newInstance(String eventUid, boolean auditColors) {
        Bundle arguments = new Bundle();
        arguments.putString(ARG_EVENT_UID, eventUid);
        ViewEventFragment fragment = new ViewEventFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);

        LinearLayout sectionList = null;
        String currentSection = null;
        for (HashMap row : ReviewEventsPresenter.getEventRows(getArguments().getString(ARG_EVENT_UID))) {
            String section = String.valueOf(row.get("section"));
            // Cards follow runs, not distinct sections: sections A, A, B, A give three cards. The
            // first row always opens a card, because String.valueOf never returns null while
            // currentSection starts null, so sectionList is set before any line is added.
            if (!section.equals(currentSection)) {
                currentSection = section;
                View card = inflater.inflate(R.layout.row_form_section, content, false);
                ((TextView) card.findViewById(R.id.txt_section)).setText(section);
                sectionList = card.findViewById(R.id.list_section);
                content.addView(card);
            }
            // A null section or data element shows as the text "null", while a null value shows as
            // empty.
            View line = inflater.inflate(R.layout.row_form_section_row, sectionList, false);
            ((TextView) line.findViewById(R.id.title)).setText(String.valueOf(row.get("dataelement")));
            ((TextView) line.findViewById(R.id.value)).setText(row.get("value") == null ? "" : String.valueOf(row.get("value")));
            sectionList.addView(line);
        }
        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(content);
        return scroll;
    }
}

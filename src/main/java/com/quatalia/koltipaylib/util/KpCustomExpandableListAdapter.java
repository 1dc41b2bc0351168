/*
 * Backs an ExpandableListView in which group positions index the title list and each title is the
 * key to that group's lines in the map, so every title needs a map entry. Rows are inflated from
 * the platform layouts only when the list offers no view to reuse. Ids are bare positions and are
 * declared unstable, and children cannot be selected.
 */
package com.quatalia.koltipaylib.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

/**
 * Group titles with their lines of text under each, in the platform's plain list rows.
 */
public class KpCustomExpandableListAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final List<String> groupTitles;
    /**
     * Keyed by group title, so two equal titles in groupTitles show the same children.
     */
    private final HashMap<String, List<String>> details;

    public KpCustomExpandableListAdapter(Context context, List<String> groupTitles,
                                         HashMap<String, List<String>> details) {
        this.context = context;
        this.groupTitles = groupTitles;
        this.details = details;
    }

    @Override
    public int getGroupCount() {
        return groupTitles.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Needs a map entry for the title at this position: without one, get returns null and
        // size() throws, and the same holds for getChild.
        return details.get(groupTitles.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupTitles.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return details.get(groupTitles.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions, so a child id is unique only within its group; hasStableIds returning
        // false keeps the list from relying on them across changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The parent is passed with attachToRoot false so the row gets the parent's layout
            // params, while the list adds the row itself.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText((String) getGroup(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText((String) getChild(groupPosition, childPosition));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}

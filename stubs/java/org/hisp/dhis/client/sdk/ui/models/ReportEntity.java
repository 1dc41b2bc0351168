// Stand-in for the DHIS2 SDK UI's ReportEntity: an event as a list shows it, with its data values
// in order (data element, label, value, value type, icon name).
package org.hisp.dhis.client.sdk.ui.models;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ReportEntity {

    /** Sync states, stored by name in stateflow.action. */
    public enum Status { SYNCED, ERROR }

    private final String eventUid;
    private final String programUid;
    private final List<String[]> data = new ArrayList<>();

    public ReportEntity(String eventUid, String programUid) {
        this.eventUid = eventUid;
        this.programUid = programUid;
    }

    public void addData(String dataElementUid, String label, String value, String valueType, String icon) {
        data.add(new String[] {dataElementUid, label, value, valueType, icon});
    }

    public String getEventUid() {
        return eventUid;
    }

    public String getProgramUid() {
        return programUid;
    }

    public int getDataSize() {
        return data.size();
    }

    public String getDataelementUid(int i) {
        return data.get(i)[0];
    }

    public String getDataLabel(int i) {
        return data.get(i)[1];
    }

    public String getDataValue(int i) {
        return data.get(i)[2];
    }

    public String getDataType(int i) {
        return data.get(i)[3];
    }

    /** The drawable named by the value's icon (".png" dropped), or -1 when it has none. */
    public int getDataResourceIcon(Context context, int i) {
        String icon = data.get(i)[4];
        if (icon == null || icon.isEmpty()) {
            return -1;
        }
        int id = context.getResources().getIdentifier(icon.toLowerCase().replace(".png", ""), "drawable", context.getPackageName());
        return id != 0 ? id : -1;
    }
}

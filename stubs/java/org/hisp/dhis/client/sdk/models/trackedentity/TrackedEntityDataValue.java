// Stand-in for the DHIS2 SDK's TrackedEntityDataValue: the value of one data element in one event.
package org.hisp.dhis.client.sdk.models.trackedentity;

public class TrackedEntityDataValue {
    private final String dataElement;
    private String value;

    public TrackedEntityDataValue(String event, String dataElement, String value) {
        this.dataElement = dataElement;
        this.value = value;
    }

    public String getDataElement() {
        return dataElement;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

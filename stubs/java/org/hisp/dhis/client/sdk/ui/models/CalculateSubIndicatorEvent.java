// Stand-in for the DHIS2 SDK UI's CalculateSubIndicatorEvent: a value worked out for a data
// element of an event, sent over the RxBus to the forms that show it.
package org.hisp.dhis.client.sdk.ui.models;

public class CalculateSubIndicatorEvent {
    private String program;
    private String event;
    private String dataElement;
    private String value;

    public CalculateSubIndicatorEvent(String program, String event, String dataElement, String value) {
        this.program = program;
        this.event = event;
        this.dataElement = dataElement;
        this.value = value;
    }

    public String getProgram() {
        return program;
    }

    public String getEvent() {
        return event;
    }

    public String getDataElement() {
        return dataElement;
    }

    public String getValue() {
        return value;
    }
}

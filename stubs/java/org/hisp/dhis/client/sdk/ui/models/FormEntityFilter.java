// Stand-in for the DHIS2 SDK UI's FormEntityFilter: an option row; the options are the children of
// its picker, and its value is the id of the chosen one.
package org.hisp.dhis.client.sdk.ui.models;

public class FormEntityFilter extends FormEntity {
    private final Picker picker;

    public FormEntityFilter(String id, String name, Picker picker, boolean locked) {
        super(id, name, locked);
        this.picker = picker;
    }

    public Picker getPicker() {
        return picker;
    }
}

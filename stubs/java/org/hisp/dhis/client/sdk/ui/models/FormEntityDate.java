// Stand-in for the DHIS2 SDK UI's FormEntityDate: a date row; its value is "yyyy-MM-dd".
package org.hisp.dhis.client.sdk.ui.models;

public class FormEntityDate extends FormEntityCharSequence {

    public FormEntityDate(String id, String name, boolean locked) {
        super(id, name, locked);
    }
}

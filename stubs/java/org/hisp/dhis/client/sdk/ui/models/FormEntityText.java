// Stand-in for the DHIS2 SDK UI's FormEntityText: a read-only row that shows its value.
package org.hisp.dhis.client.sdk.ui.models;

public class FormEntityText extends FormEntityCharSequence {

    public FormEntityText(String id, String name) {
        super(id, name, true);
    }
}

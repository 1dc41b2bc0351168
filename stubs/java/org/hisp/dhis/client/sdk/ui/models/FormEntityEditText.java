// Stand-in for the DHIS2 SDK UI's FormEntityEditText: a typed-in text or number row.
package org.hisp.dhis.client.sdk.ui.models;

public class FormEntityEditText extends FormEntityCharSequence {

    public enum InputType { TEXT, NUMBER }

    private final InputType inputType;

    public FormEntityEditText(String id, String name, InputType inputType, boolean locked) {
        super(id, name, locked);
        this.inputType = inputType;
    }

    public InputType getInputType() {
        return inputType;
    }
}

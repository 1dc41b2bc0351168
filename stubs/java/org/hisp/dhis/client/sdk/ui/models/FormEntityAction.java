// Stand-in for the DHIS2 SDK UI's FormEntityAction: a program rule's effect on one row, hiding it.
package org.hisp.dhis.client.sdk.ui.models;

public class FormEntityAction {

    public enum FormEntityActionType { HIDE }

    private final String id;
    private final FormEntityActionType actionType;

    public FormEntityAction(String id, String value, FormEntityActionType actionType) {
        this.id = id;
        this.actionType = actionType;
    }

    public String getId() {
        return id;
    }

    public FormEntityActionType getActionType() {
        return actionType;
    }
}

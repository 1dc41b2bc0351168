// Stand-in for the DHIS2 SDK UI's FormEntityCharSequence: a form row whose value is text.
package org.hisp.dhis.client.sdk.ui.models;

public abstract class FormEntityCharSequence extends FormEntity {

    protected FormEntityCharSequence(String id, String name, boolean locked) {
        super(id, name, locked);
    }
}

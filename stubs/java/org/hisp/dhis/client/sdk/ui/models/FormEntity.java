// Stand-in for the DHIS2 SDK UI's FormEntity: one row of a data entry form, named by its data
// element uid. Its tag may hold the TrackedEntityDataValue the row edits; a row's value is then
// read from and written to that data value, so the caller gets the entered values back in it.
package org.hisp.dhis.client.sdk.ui.models;

import org.hisp.dhis.client.sdk.models.trackedentity.TrackedEntityDataValue;

public abstract class FormEntity {
    private final String id;
    private final String name;
    private final boolean locked;
    private Object tag;
    private String value;

    protected FormEntity(String id, String name, boolean locked) {
        this.id = id;
        this.name = name;
        this.locked = locked;
    }

    public String getId() {
        return id;
    }

    /** The label the form shows. */
    public String getName() {
        return name;
    }

    /** A locked row is shown but cannot be edited. */
    public boolean isLocked() {
        return locked;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public String getValue() {
        return tag instanceof TrackedEntityDataValue ? ((TrackedEntityDataValue) tag).getValue() : value;
    }

    public void setValue(String value) {
        this.value = value;
        if (tag instanceof TrackedEntityDataValue) {
            ((TrackedEntityDataValue) tag).setValue(value);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FormEntity && o.getClass() == getClass() && id != null && id.equals(((FormEntity) o).id);
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }
}

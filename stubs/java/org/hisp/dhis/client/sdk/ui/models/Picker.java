// Stand-in for the DHIS2 SDK UI's Picker: a tree of choices (programs, or a row's options), each
// with an id, a name and a hint (e.g. an icon file name).
package org.hisp.dhis.client.sdk.ui.models;

import java.util.ArrayList;
import java.util.List;

public class Picker {
    private final String id;
    private final String name;
    private final String hint;
    private final List<Picker> children = new ArrayList<>();

    /** A new choice; with a parent, it is added to the parent's children. */
    public Picker(String id, String name, String hint, Picker parent) {
        this.id = id;
        this.name = name;
        this.hint = hint;
        if (parent != null) {
            parent.children.add(this);
        }
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHint() {
        return hint;
    }

    public List<Picker> getChildren() {
        return children;
    }

    /** This picker or the first one below it with the id, or null. */
    public Picker getPicker(String id) {
        if (this.id != null && this.id.equals(id)) {
            return this;
        }
        for (Picker child : children) {
            Picker found = child.getPicker(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

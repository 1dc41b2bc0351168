package com.quatalia.farmxtension.data.model;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.Nullable;

import com.quatalia.farmxtension.data.local.Db;

import java.util.Arrays;

/**
 * An entry of a picker or menu: id, icon and shown name. Spinner adapters show its name.
 */
public class DashMenu implements Parcelable {

    private final int id;
    /** Drawable resource, 0 for none. */
    private final int icon;
    private final String name;

    private DashMenu(int id, int icon, String name) {
        this.id = id;
        this.icon = icon;
        this.name = name;
    }

    public static DashMenu create(int id, int icon, String name) {
        return new DashMenu(id, icon, name);
    }

    /**
     * Reads the id and name columns of the picker queries.
     */
    public static DashMenu parseCursor(Cursor cursor) {
        return create(Db.getInt(cursor, "id", 0), 0, Db.getString(cursor, "name"));
    }

    public int id() {
        return id;
    }

    public int icon() {
        return icon;
    }

    @Nullable
    public String name() {
        return name;
    }

    private Object[] values() {
        return new Object[]{id, icon, name};
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DashMenu && Arrays.equals(values(), ((DashMenu) o).values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }

    @Override
    public String toString() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every property in declaration order; CREATOR reads them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        for (Object value : values()) {
            dest.writeValue(value);
        }
    }

    public static final Creator<DashMenu> CREATOR = new Creator<DashMenu>() {
        @Override
        public DashMenu createFromParcel(Parcel in) {
            ClassLoader loader = DashMenu.class.getClassLoader();
            return new DashMenu((Integer) in.readValue(loader),
                    (Integer) in.readValue(loader),
                    (String) in.readValue(loader));
        }

        @Override
        public DashMenu[] newArray(int size) {
            return new DashMenu[size];
        }
    };
}

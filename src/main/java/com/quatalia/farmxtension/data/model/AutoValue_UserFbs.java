/*
 * Adds parcel support to a record of fourteen strings. writeToParcel writes each property in the
 * constructor's parameter order as an int flag, followed by its text when the value is present.
 * CREATOR reads each flag and text back in that same order to call the constructor. The parcel
 * carries no names, so the two sides must stay in step: one property out of order would shift
 * every later value.
 */
package com.quatalia.farmxtension.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Final UserFbs: the Parcelable part. A null property is written as 1, a present one as 0
 * followed by its text.
 */
final class AutoValue_UserFbs extends $AutoValue_UserFbs {
  public static final Parcelable.Creator<AutoValue_UserFbs> CREATOR = new Parcelable.Creator<AutoValue_UserFbs>() {
    @Override
    public AutoValue_UserFbs createFromParcel(Parcel in) {
      // Relies on Java evaluating arguments left to right, so each flag-and-text pair lands on the
      // parameter at the position writeToParcel used; a flag of 0 reads the text, and any other
      // flag gives null without reading a string.
      return new AutoValue_UserFbs(
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null);
    }

    @Override
    public AutoValue_UserFbs[] newArray(int size) {
      return new AutoValue_UserFbs[size];
    }
  };

  /**
   * Passes all fourteen values to the superclass unchanged and in the same order; CREATOR calls it
   * with the values read from a parcel.
   */
  AutoValue_UserFbs(
      String name,
      String email,
      String handphone,
      String userName,
      String personExtID,
      String partnerId,
      String foto,
      String token,
      String groupName,
      String district,
      String subDistrict,
      String source,
      String villageName,
      String villageID) {
    super(name, email, handphone, userName, personExtID, partnerId, foto, token, groupName, district, subDistrict, source, villageName, villageID);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // For a present name and a null email, the parcel starts 0, the name, 1, and the handphone
    // entry follows directly.
    if (name() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(name());
    }
    if (email() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(email());
    }
    if (handphone() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(handphone());
    }
    if (userName() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(userName());
    }
    if (personExtID() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(personExtID());
    }
    if (partnerId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(partnerId());
    }
    if (foto() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(foto());
    }
    if (token() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(token());
    }
    if (groupName() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(groupName());
    }
    if (district() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(district());
    }
    if (subDistrict() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(subDistrict());
    }
    if (source() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(source());
    }
    if (villageName() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(villageName());
    }
    // villageID comes last here and last in the constructor, so a new property has to be written
    // and read at the same position on both sides.
    if (villageID() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(villageID());
    }
  }

  /**
   * 0 means the contents include no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }
}

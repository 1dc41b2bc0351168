/*
 * Immutable UserFbs value holding fourteen nullable strings. Values are set on the nested Builder,
 * and build hands them to AutoValue_UserFbs in declaration order. equals, hashCode and toString
 * all walk the fields in that same order. equals accepts any UserFbs and compares through its
 * accessors, not its fields.
 */
package com.quatalia.farmxtension.data.model;

import androidx.annotation.Nullable;

/**
 * Value base of UserFbs: the fields, accessors, equals, hashCode, toString and builder. The
 * constructor takes the properties in the order $AutoValue_UserFbs passes them.
 */
abstract class $$AutoValue_UserFbs extends UserFbs {
  /**
   * Final fields set once in the constructor, so an instance never changes after construction; any
   * of the fourteen may be null.
   */
  private final String name;
  private final String email;
  private final String handphone;
  private final String userName;
  private final String personExtID;
  private final String partnerId;
  private final String foto;
  private final String token;
  private final String groupName;
  private final String district;
  private final String subDistrict;
  private final String source;
  private final String villageName;
  private final String villageID;

  /**
   * Stores each argument as given, with no null check. Every parameter is a String, so if the
   * argument order ever drifted from the order Builder.build passes, values would silently land in
   * the wrong fields.
   */
  $$AutoValue_UserFbs(
      @Nullable String name,
      @Nullable String email,
      @Nullable String handphone,
      @Nullable String userName,
      @Nullable String personExtID,
      @Nullable String partnerId,
      @Nullable String foto,
      @Nullable String token,
      @Nullable String groupName,
      @Nullable String district,
      @Nullable String subDistrict,
      @Nullable String source,
      @Nullable String villageName,
      @Nullable String villageID) {
    this.name = name;
    this.email = email;
    this.handphone = handphone;
    this.userName = userName;
    this.personExtID = personExtID;
    this.partnerId = partnerId;
    this.foto = foto;
    this.token = token;
    this.groupName = groupName;
    this.district = district;
    this.subDistrict = subDistrict;
    this.source = source;
    this.villageName = villageName;
    this.villageID = villageID;
  }

  /**
   * Each accessor returns its field directly, possibly null, overriding the matching UserFbs
   * accessor.
   */
  @Nullable
  @Override
  public String name() {
    return name;
  }

  @Nullable
  @Override
  public String email() {
    return email;
  }

  @Nullable
  @Override
  public String handphone() {
    return handphone;
  }

  @Nullable
  @Override
  public String userName() {
    return userName;
  }

  @Nullable
  @Override
  public String personExtID() {
    return personExtID;
  }

  @Nullable
  @Override
  public String partnerId() {
    return partnerId;
  }

  @Nullable
  @Override
  public String foto() {
    return foto;
  }

  @Nullable
  @Override
  public String token() {
    return token;
  }

  @Nullable
  @Override
  public String groupName() {
    return groupName;
  }

  @Nullable
  @Override
  public String district() {
    return district;
  }

  @Nullable
  @Override
  public String subDistrict() {
    return subDistrict;
  }

  @Nullable
  @Override
  public String source() {
    return source;
  }

  @Nullable
  @Override
  public String villageName() {
    return villageName;
  }

  @Nullable
  @Override
  public String villageID() {
    return villageID;
  }

  /**
   * Prints every field in declaration order as name=value, with nulls shown as null, for example
   * UserFbs{name=null, email=null, ...}.
   */
  @Override
  public String toString() {
    return "UserFbs{"
        + "name=" + name
        + ", email=" + email
        + ", handphone=" + handphone
        + ", userName=" + userName
        + ", personExtID=" + personExtID
        + ", partnerId=" + partnerId
        + ", foto=" + foto
        + ", token=" + token
        + ", groupName=" + groupName
        + ", district=" + district
        + ", subDistrict=" + subDistrict
        + ", source=" + source
        + ", villageName=" + villageName
        + ", villageID=" + villageID
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Tests instanceof UserFbs rather than this class, so another UserFbs subclass compares equal
    // when its accessors return matching values.
    if (o instanceof UserFbs) {
      UserFbs that = (UserFbs) o;
      // Each term compares one field null-safely. A null field requires the other accessor to
      // return null; otherwise String.equals decides. The && chain stops at the first mismatch.
      return (this.name == null ? that.name() == null : this.name.equals(that.name()))
          && (this.email == null ? that.email() == null : this.email.equals(that.email()))
          && (this.handphone == null ? that.handphone() == null : this.handphone.equals(that.handphone()))
          && (this.userName == null ? that.userName() == null : this.userName.equals(that.userName()))
          && (this.personExtID == null ? that.personExtID() == null : this.personExtID.equals(that.personExtID()))
          && (this.partnerId == null ? that.partnerId() == null : this.partnerId.equals(that.partnerId()))
          && (this.foto == null ? that.foto() == null : this.foto.equals(that.foto()))
          && (this.token == null ? that.token() == null : this.token.equals(that.token()))
          && (this.groupName == null ? that.groupName() == null : this.groupName.equals(that.groupName()))
          && (this.district == null ? that.district() == null : this.district.equals(that.district()))
          && (this.subDistrict == null ? that.subDistrict() == null : this.subDistrict.equals(that.subDistrict()))
          && (this.source == null ? that.source() == null : this.source.equals(that.source()))
          && (this.villageName == null ? that.villageName() == null : this.villageName.equals(that.villageName()))
          && (this.villageID == null ? that.villageID() == null : this.villageID.equals(that.villageID()));
    }
    // Any object that is not a UserFbs, including null, is unequal, because null fails the
    // instanceof test.
    return false;
  }

  /**
   * Folds the fields in declaration order: multiply the running value by 1000003, then XOR in the
   * field's hash, with null counting as 0. Equal values therefore always hash alike.
   */
  @Override
  public int hashCode() {
    // Starting from 1, the first multiply gives 1000003. With name "a" (hash 97), the XOR yields
    // 999970, which the next multiply carries into the email step. Products overflow and wrap in
    // int arithmetic without any exception.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (name == null) ? 0 : name.hashCode();
    h$ *= 1000003;
    h$ ^= (email == null) ? 0 : email.hashCode();
    h$ *= 1000003;
    h$ ^= (handphone == null) ? 0 : handphone.hashCode();
    h$ *= 1000003;
    h$ ^= (userName == null) ? 0 : userName.hashCode();
    h$ *= 1000003;
    h$ ^= (personExtID == null) ? 0 : personExtID.hashCode();
    h$ *= 1000003;
    h$ ^= (partnerId == null) ? 0 : partnerId.hashCode();
    h$ *= 1000003;
    h$ ^= (foto == null) ? 0 : foto.hashCode();
    h$ *= 1000003;
    h$ ^= (token == null) ? 0 : token.hashCode();
    h$ *= 1000003;
    h$ ^= (groupName == null) ? 0 : groupName.hashCode();
    h$ *= 1000003;
    h$ ^= (district == null) ? 0 : district.hashCode();
    h$ *= 1000003;
    h$ ^= (subDistrict == null) ? 0 : subDistrict.hashCode();
    h$ *= 1000003;
    h$ ^= (source == null) ? 0 : source.hashCode();
    h$ *= 1000003;
    h$ ^= (villageName == null) ? 0 : villageName.hashCode();
    h$ *= 1000003;
    h$ ^= (villageID == null) ? 0 : villageID.hashCode();
    // A new field needs its own multiply-and-XOR pair here, as well as a term in equals and an
    // entry in toString.
    return h$;
  }

  /**
   * Mutable builder. Each setter stores its argument, null allowed, and returns this so calls
   * chain; fields left unset stay null in the built value.
   */
  static final class Builder extends UserFbs.Builder {
    /**
     * Mirrors the fourteen value fields. Nothing records which were set, so build cannot tell an
     * unset field from one set to null.
     */
    private String name;
    private String email;
    private String handphone;
    private String userName;
    private String personExtID;
    private String partnerId;
    private String foto;
    private String token;
    private String groupName;
    private String district;
    private String subDistrict;
    private String source;
    private String villageName;
    private String villageID;

    /**
     * Package-private, so code outside this package cannot construct the builder directly.
     */
    Builder() {
    }

    @Override
    public UserFbs.Builder name(String name) {
      this.name = name;
      return this;
    }

    @Override
    public UserFbs.Builder email(String email) {
      this.email = email;
      return this;
    }

    @Override
    public UserFbs.Builder handphone(String handphone) {
      this.handphone = handphone;
      return this;
    }

    @Override
    public UserFbs.Builder userName(String userName) {
      this.userName = userName;
      return this;
    }

    @Override
    public UserFbs.Builder personExtID(String personExtID) {
      this.personExtID = personExtID;
      return this;
    }

    @Override
    public UserFbs.Builder partnerId(String partnerId) {
      this.partnerId = partnerId;
      return this;
    }

    @Override
    public UserFbs.Builder foto(String foto) {
      this.foto = foto;
      return this;
    }

    @Override
    public UserFbs.Builder token(String token) {
      this.token = token;
      return this;
    }

    @Override
    public UserFbs.Builder groupName(String groupName) {
      this.groupName = groupName;
      return this;
    }

    @Override
    public UserFbs.Builder district(String district) {
      this.district = district;
      return this;
    }

    @Override
    public UserFbs.Builder subDistrict(String subDistrict) {
      this.subDistrict = subDistrict;
      return this;
    }

    @Override
    public UserFbs.Builder source(String source) {
      this.source = source;
      return this;
    }

    @Override
    public UserFbs.Builder villageName(String villageName) {
      this.villageName = villageName;
      return this;
    }

    @Override
    public UserFbs.Builder villageID(String villageID) {
      this.villageID = villageID;
      return this;
    }

    /**
     * Does no validation and can be called repeatedly. Each call creates a new AutoValue_UserFbs
     * from the current field values, so later setter calls do not alter values already built.
     */
    @Override
    public UserFbs build() {
      // Arguments go in declaration order and must line up with the parameter order
      // AutoValue_UserFbs expects. Since all are Strings, a swap still compiles and silently moves
      // values.
      return new AutoValue_UserFbs(
          this.name,
          this.email,
          this.handphone,
          this.userName,
          this.personExtID,
          this.partnerId,
          this.foto,
          this.token,
          this.groupName,
          this.district,
          this.subDistrict,
          this.source,
          this.villageName,
          this.villageID);
    }
  }
}

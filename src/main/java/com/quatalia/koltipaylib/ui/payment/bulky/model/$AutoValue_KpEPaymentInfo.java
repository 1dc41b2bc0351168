/*
 * Immutable value holder for a label and value tied to a parent uid. The constructor sets the
 * fields once, equality and hashing cover all three, and the nested Builder collects them before
 * build().
 */
package com.quatalia.koltipaylib.ui.payment.bulky.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_KpEPaymentInfo extends KpEPaymentInfo {

  private final String uidParent;
  private final String Label;
  private final String Value;

  /**
   * Parameters come in the order Label, Value, uidParent, unlike the field order, and build()
   * passes them in that same order.
   */
  $AutoValue_KpEPaymentInfo(
      @Nullable String Label,
      @Nullable String Value,
      @Nullable String uidParent) {
    this.uidParent = uidParent;
    this.Label = Label;
    this.Value = Value;
  }

  @Nullable
  @Override
  public String uidParent() {
    return uidParent;
  }

  @SerializedName("Label")
  @Nullable
  @Override
  public String Label() {
    return Label;
  }

  @SerializedName("Value")
  @Nullable
  @Override
  public String Value() {
    return Value;
  }

  @Override
  public String toString() {
    return "KpEPaymentInfo{"
        + "uidParent=" + uidParent + ", "
        + "Label=" + Label + ", "
        + "Value=" + Value
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares with any KpEPaymentInfo through its accessors, treating two nulls as equal.
    if (o instanceof KpEPaymentInfo) {
      KpEPaymentInfo that = (KpEPaymentInfo) o;
      return ((this.uidParent == null) ? (that.uidParent() == null) : this.uidParent.equals(that.uidParent()))
           && ((this.Label == null) ? (that.Label() == null) : this.Label.equals(that.Label()))
           && ((this.Value == null) ? (that.Value() == null) : this.Value.equals(that.Value()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs in each field's hash, with null counting as 0. With all three
    // fields null the result is 1000003 cubed, wrapped to an int.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (uidParent == null) ? 0 : uidParent.hashCode();
    h$ *= 1000003;
    h$ ^= (Label == null) ? 0 : Label.hashCode();
    h$ *= 1000003;
    h$ ^= (Value == null) ? 0 : Value.hashCode();
    return h$;
  }

  static final class Builder extends KpEPaymentInfo.Builder {
    private String uidParent;
    private String Label;
    private String Value;
    /**
     * Unset fields stay null; build() checks none of them.
     */
    Builder() {
    }
    @Override
    public KpEPaymentInfo.Builder uidParent(String uidParent) {
      this.uidParent = uidParent;
      return this;
    }
    @Override
    public KpEPaymentInfo.Builder Label(String Label) {
      this.Label = Label;
      return this;
    }
    @Override
    public KpEPaymentInfo.Builder Value(String Value) {
      this.Value = Value;
      return this;
    }
    @Override
    public KpEPaymentInfo build() {
      // Creates AutoValue_KpEPaymentInfo from the builder's current values; the builder keeps them
      // and can build again.
      return new AutoValue_KpEPaymentInfo(
          this.Label,
          this.Value,
          this.uidParent);
    }
  }
}

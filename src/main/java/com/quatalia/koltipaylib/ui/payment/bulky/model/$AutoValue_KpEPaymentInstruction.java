/*
 * Holds the three nullable strings of a KpEPaymentInstruction and gives them value semantics. The
 * accessors return the fields. equals compares them pairwise against any KpEPaymentInstruction
 * through its accessors, and hashCode mixes them in the same Name, Order, Content order. The
 * nested Builder gathers values through chained setters, and build() passes them in that same
 * order to the AutoValue_KpEPaymentInstruction constructor.
 */
package com.quatalia.koltipaylib.ui.payment.bulky.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_KpEPaymentInstruction extends KpEPaymentInstruction {

  private final String Name;
  private final String Order;
  private final String Content;

  $AutoValue_KpEPaymentInstruction(
      @Nullable String Name,
      @Nullable String Order,
      @Nullable String Content) {
    this.Name = Name;
    this.Order = Order;
    this.Content = Content;
  }

  @SerializedName("Name")
  @Nullable
  @Override
  public String Name() {
    return Name;
  }

  @SerializedName("Order")
  @Nullable
  @Override
  public String Order() {
    return Order;
  }

  @SerializedName("Content")
  @Nullable
  @Override
  public String Content() {
    return Content;
  }

  @Override
  public String toString() {
    return "KpEPaymentInstruction{"
        + "Name=" + Name + ", "
        + "Order=" + Order + ", "
        + "Content=" + Content
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof KpEPaymentInstruction) {
      KpEPaymentInstruction that = (KpEPaymentInstruction) o;
      // A null field matches only a null on the other side. The other object is read through its
      // accessors, so any KpEPaymentInstruction implementation holding equal strings compares
      // equal, not just this class.
      return ((this.Name == null) ? (that.Name() == null) : this.Name.equals(that.Name()))
           && ((this.Order == null) ? (that.Order() == null) : this.Order.equals(that.Order()))
           && ((this.Content == null) ? (that.Content() == null) : this.Content.equals(that.Content()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in equals order, multiplies by 1000003 and then XORs in the
    // field's hash, with null counting as 0. Field order therefore changes the result, and
    // overflow wraps silently.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (Name == null) ? 0 : Name.hashCode();
    h$ *= 1000003;
    h$ ^= (Order == null) ? 0 : Order.hashCode();
    h$ *= 1000003;
    h$ ^= (Content == null) ? 0 : Content.hashCode();
    return h$;
  }

  /**
   * Every field starts null, so any setter left uncalled gives null in the built instance. build()
   * neither checks values nor clears them, so one builder can produce several instances, and a
   * repeated setter call keeps the last value.
   */
  static final class Builder extends KpEPaymentInstruction.Builder {
    private String Name;
    private String Order;
    private String Content;
    Builder() {
    }
    @Override
    public KpEPaymentInstruction.Builder Name(String Name) {
      this.Name = Name;
      return this;
    }
    @Override
    public KpEPaymentInstruction.Builder Order(String Order) {
      this.Order = Order;
      return this;
    }
    @Override
    public KpEPaymentInstruction.Builder Content(String Content) {
      this.Content = Content;
      return this;
    }
    @Override
    public KpEPaymentInstruction build() {
      return new AutoValue_KpEPaymentInstruction(
          this.Name,
          this.Order,
          this.Content);
    }
  }
}

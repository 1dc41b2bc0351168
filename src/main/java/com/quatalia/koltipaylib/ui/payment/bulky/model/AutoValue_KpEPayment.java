/*
 * Implements KpEPayment as an immutable record of thirty-one nullable values: thirty strings and
 * one List of KpEPaymentInfo. Within this class, instances come from three routes that all end in
 * the private constructor: the nested Builder, the Parcelable CREATOR, and GsonTypeAdapter.read,
 * which fills a builder from a JSON object. The constructor, toString, equals, hashCode,
 * writeToParcel and createFromParcel all walk the fields in one fixed order, and the parcel pair
 * depends on that order by position. Equality and hashing cover every field, including the list,
 * so two payments match only when all thirty-one values match.
 */
package com.quatalia.koltipaylib.ui.payment.bulky.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_KpEPayment extends KpEPayment {

  /**
   * Any field may be null, because no path into the constructor checks a value. Null stands for a
   * key that was absent or null in JSON, a setter that was never called, or a null string read
   * from a parcel.
   */
  private final String uid;
  private final String uidBulky;
  private final String TransNumber;
  private final String TransID;
  private final String InvoiceNumber;
  private final String SupplierID;
  private final String SupplierName;
  private final String SupplierTypeName;
  private final String SupplierPhoto;
  private final String DateTransaction;
  private final String TotalPaidCash;
  private final String TotalPaidPayment;
  private final String BankCode;
  private final String Commodity;
  private final String CommodityType;
  private final String UnitType;
  private final String TotalPaid;
  private final String NettWeight;
  private final String IsPartiallyPay;
  private final String IsDelivered;
  private final String PaymentStatusID;
  private final String PaymentStatusName;
  private final String BankName;
  private final String AccountNumber;
  private final String AccountName;
  /**
   * Stored as the reference passed in, with no copy. Changing that list's contents after
   * construction changes what PaymentInfo(), equals, hashCode and the parcel output see.
   */
  private final List<KpEPaymentInfo> PaymentInfo;
  private final String purchaseSelect;
  private final String sync;
  private final String paymentExpired;
  private final String paymentType;
  private final String paymentCart;

  /**
   * Private, so within this class only Builder.build and CREATOR.createFromParcel call it. Its
   * parameter order is the order createFromParcel reads values from a parcel, so the two must be
   * changed together.
   */
  private AutoValue_KpEPayment(
      @Nullable String uid,
      @Nullable String uidBulky,
      @Nullable String TransNumber,
      @Nullable String TransID,
      @Nullable String InvoiceNumber,
      @Nullable String SupplierID,
      @Nullable String SupplierName,
      @Nullable String SupplierTypeName,
      @Nullable String SupplierPhoto,
      @Nullable String DateTransaction,
      @Nullable String TotalPaidCash,
      @Nullable String TotalPaidPayment,
      @Nullable String BankCode,
      @Nullable String Commodity,
      @Nullable String CommodityType,
      @Nullable String UnitType,
      @Nullable String TotalPaid,
      @Nullable String NettWeight,
      @Nullable String IsPartiallyPay,
      @Nullable String IsDelivered,
      @Nullable String PaymentStatusID,
      @Nullable String PaymentStatusName,
      @Nullable String BankName,
      @Nullable String AccountNumber,
      @Nullable String AccountName,
      @Nullable List<KpEPaymentInfo> PaymentInfo,
      @Nullable String purchaseSelect,
      @Nullable String sync,
      @Nullable String paymentExpired,
      @Nullable String paymentType,
      @Nullable String paymentCart) {
    this.uid = uid;
    this.uidBulky = uidBulky;
    this.TransNumber = TransNumber;
    this.TransID = TransID;
    this.InvoiceNumber = InvoiceNumber;
    this.SupplierID = SupplierID;
    this.SupplierName = SupplierName;
    this.SupplierTypeName = SupplierTypeName;
    this.SupplierPhoto = SupplierPhoto;
    this.DateTransaction = DateTransaction;
    this.TotalPaidCash = TotalPaidCash;
    this.TotalPaidPayment = TotalPaidPayment;
    this.BankCode = BankCode;
    this.Commodity = Commodity;
    this.CommodityType = CommodityType;
    this.UnitType = UnitType;
    this.TotalPaid = TotalPaid;
    this.NettWeight = NettWeight;
    this.IsPartiallyPay = IsPartiallyPay;
    this.IsDelivered = IsDelivered;
    this.PaymentStatusID = PaymentStatusID;
    this.PaymentStatusName = PaymentStatusName;
    this.BankName = BankName;
    this.AccountNumber = AccountNumber;
    this.AccountName = AccountName;
    this.PaymentInfo = PaymentInfo;
    this.purchaseSelect = purchaseSelect;
    this.sync = sync;
    this.paymentExpired = paymentExpired;
    this.paymentType = paymentType;
    this.paymentCart = paymentCart;
  }

  @SerializedName("uid")
  @Nullable
  @Override
  public String uid() {
    return uid;
  }

  @Nullable
  @Override
  public String uidBulky() {
    return uidBulky;
  }

  @SerializedName("TransNumber")
  @Nullable
  @Override
  public String TransNumber() {
    return TransNumber;
  }

  @SerializedName("TransID")
  @Nullable
  @Override
  public String TransID() {
    return TransID;
  }

  @SerializedName("InvoiceNumber")
  @Nullable
  @Override
  public String InvoiceNumber() {
    return InvoiceNumber;
  }

  @SerializedName("SupplierID")
  @Nullable
  @Override
  public String SupplierID() {
    return SupplierID;
  }

  @SerializedName("SupplierName")
  @Nullable
  @Override
  public String SupplierName() {
    return SupplierName;
  }

  @SerializedName("SupplierTypeName")
  @Nullable
  @Override
  public String SupplierTypeName() {
    return SupplierTypeName;
  }

  @SerializedName("SupplierPhoto")
  @Nullable
  @Override
  public String SupplierPhoto() {
    return SupplierPhoto;
  }

  @SerializedName("DateTransaction")
  @Nullable
  @Override
  public String DateTransaction() {
    return DateTransaction;
  }

  @SerializedName("TotalPaidCash")
  @Nullable
  @Override
  public String TotalPaidCash() {
    return TotalPaidCash;
  }

  @SerializedName("TotalPaidPayment")
  @Nullable
  @Override
  public String TotalPaidPayment() {
    return TotalPaidPayment;
  }

  @SerializedName("BankCode")
  @Nullable
  @Override
  public String BankCode() {
    return BankCode;
  }

  @SerializedName("Commodity")
  @Nullable
  @Override
  public String Commodity() {
    return Commodity;
  }

  @SerializedName("CommodityType")
  @Nullable
  @Override
  public String CommodityType() {
    return CommodityType;
  }

  @SerializedName("UnitType")
  @Nullable
  @Override
  public String UnitType() {
    return UnitType;
  }

  @SerializedName("TotalPaid")
  @Nullable
  @Override
  public String TotalPaid() {
    return TotalPaid;
  }

  @SerializedName("NettWeight")
  @Nullable
  @Override
  public String NettWeight() {
    return NettWeight;
  }

  @SerializedName("IsPartiallyPay")
  @Nullable
  @Override
  public String IsPartiallyPay() {
    return IsPartiallyPay;
  }

  @SerializedName("IsDelivered")
  @Nullable
  @Override
  public String IsDelivered() {
    return IsDelivered;
  }

  @SerializedName("PaymentStatusID")
  @Nullable
  @Override
  public String PaymentStatusID() {
    return PaymentStatusID;
  }

  @SerializedName("PaymentStatusName")
  @Nullable
  @Override
  public String PaymentStatusName() {
    return PaymentStatusName;
  }

  @SerializedName("BankName")
  @Nullable
  @Override
  public String BankName() {
    return BankName;
  }

  @SerializedName("AccountNumber")
  @Nullable
  @Override
  public String AccountNumber() {
    return AccountNumber;
  }

  @SerializedName("AccountName")
  @Nullable
  @Override
  public String AccountName() {
    return AccountName;
  }

  /**
   * Returns the stored list itself, not a copy, so callers share the same list object that equals,
   * hashCode and writeToParcel use.
   */
  @SerializedName("PaymentInfo")
  @Nullable
  @Override
  public List<KpEPaymentInfo> PaymentInfo() {
    return PaymentInfo;
  }

  @Nullable
  @Override
  public String purchaseSelect() {
    return purchaseSelect;
  }

  @Nullable
  @Override
  public String sync() {
    return sync;
  }

  @Nullable
  @Override
  public String paymentExpired() {
    return paymentExpired;
  }

  @Nullable
  @Override
  public String paymentType() {
    return paymentType;
  }

  @Nullable
  @Override
  public String paymentCart() {
    return paymentCart;
  }

  @Override
  public String toString() {
    // Prints every field in declaration order. A null shows as the text null, and the list prints
    // through its own toString, so the output depends on KpEPaymentInfo.toString for the elements.
    return "KpEPayment{"
        + "uid=" + uid + ", "
        + "uidBulky=" + uidBulky + ", "
        + "TransNumber=" + TransNumber + ", "
        + "TransID=" + TransID + ", "
        + "InvoiceNumber=" + InvoiceNumber + ", "
        + "SupplierID=" + SupplierID + ", "
        + "SupplierName=" + SupplierName + ", "
        + "SupplierTypeName=" + SupplierTypeName + ", "
        + "SupplierPhoto=" + SupplierPhoto + ", "
        + "DateTransaction=" + DateTransaction + ", "
        + "TotalPaidCash=" + TotalPaidCash + ", "
        + "TotalPaidPayment=" + TotalPaidPayment + ", "
        + "BankCode=" + BankCode + ", "
        + "Commodity=" + Commodity + ", "
        + "CommodityType=" + CommodityType + ", "
        + "UnitType=" + UnitType + ", "
        + "TotalPaid=" + TotalPaid + ", "
        + "NettWeight=" + NettWeight + ", "
        + "IsPartiallyPay=" + IsPartiallyPay + ", "
        + "IsDelivered=" + IsDelivered + ", "
        + "PaymentStatusID=" + PaymentStatusID + ", "
        + "PaymentStatusName=" + PaymentStatusName + ", "
        + "BankName=" + BankName + ", "
        + "AccountNumber=" + AccountNumber + ", "
        + "AccountName=" + AccountName + ", "
        + "PaymentInfo=" + PaymentInfo + ", "
        + "purchaseSelect=" + purchaseSelect + ", "
        + "sync=" + sync + ", "
        + "paymentExpired=" + paymentExpired + ", "
        + "paymentType=" + paymentType + ", "
        + "paymentCart=" + paymentCart
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any KpEPayment, not only this class, and reads the other side through its accessors.
    // An object of a different class yields false, and so does null, because instanceof is false
    // for null.
    if (o instanceof KpEPayment) {
      KpEPayment that = (KpEPayment) o;
      // Each term treats two nulls as equal and a null against a non-null as unequal. PaymentInfo
      // uses List.equals, which compares elements pairwise in order, so it relies on
      // KpEPaymentInfo.equals; the same elements in a different order make the payments unequal.
      return ((this.uid == null) ? (that.uid() == null) : this.uid.equals(that.uid()))
           && ((this.uidBulky == null) ? (that.uidBulky() == null) : this.uidBulky.equals(that.uidBulky()))
           && ((this.TransNumber == null) ? (that.TransNumber() == null) : this.TransNumber.equals(that.TransNumber()))
           && ((this.TransID == null) ? (that.TransID() == null) : this.TransID.equals(that.TransID()))
           && ((this.InvoiceNumber == null) ? (that.InvoiceNumber() == null) : this.InvoiceNumber.equals(that.InvoiceNumber()))
           && ((this.SupplierID == null) ? (that.SupplierID() == null) : this.SupplierID.equals(that.SupplierID()))
           && ((this.SupplierName == null) ? (that.SupplierName() == null) : this.SupplierName.equals(that.SupplierName()))
           && ((this.SupplierTypeName == null) ? (that.SupplierTypeName() == null) : this.SupplierTypeName.equals(that.SupplierTypeName()))
           && ((this.SupplierPhoto == null) ? (that.SupplierPhoto() == null) : this.SupplierPhoto.equals(that.SupplierPhoto()))
           && ((this.DateTransaction == null) ? (that.DateTransaction() == null) : this.DateTransaction.equals(that.DateTransaction()))
           && ((this.TotalPaidCash == null) ? (that.TotalPaidCash() == null) : this.TotalPaidCash.equals(that.TotalPaidCash()))
           && ((this.TotalPaidPayment == null) ? (that.TotalPaidPayment() == null) : this.TotalPaidPayment.equals(that.TotalPaidPayment()))
           && ((this.BankCode == null) ? (that.BankCode() == null) : this.BankCode.equals(that.BankCode()))
           && ((this.Commodity == null) ? (that.Commodity() == null) : this.Commodity.equals(that.Commodity()))
           && ((this.CommodityType == null) ? (that.CommodityType() == null) : this.CommodityType.equals(that.CommodityType()))
           && ((this.UnitType == null) ? (that.UnitType() == null) : this.UnitType.equals(that.UnitType()))
           && ((this.TotalPaid == null) ? (that.TotalPaid() == null) : this.TotalPaid.equals(that.TotalPaid()))
           && ((this.NettWeight == null) ? (that.NettWeight() == null) : this.NettWeight.equals(that.NettWeight()))
           && ((this.IsPartiallyPay == null) ? (that.IsPartiallyPay() == null) : this.IsPartiallyPay.equals(that.IsPartiallyPay()))
           && ((this.IsDelivered == null) ? (that.IsDelivered() == null) : this.IsDelivered.equals(that.IsDelivered()))
           && ((this.PaymentStatusID == null) ? (that.PaymentStatusID() == null) : this.PaymentStatusID.equals(that.PaymentStatusID()))
           && ((this.PaymentStatusName == null) ? (that.PaymentStatusName() == null) : this.PaymentStatusName.equals(that.PaymentStatusName()))
           && ((this.BankName == null) ? (that.BankName() == null) : this.BankName.equals(that.BankName()))
           && ((this.AccountNumber == null) ? (that.AccountNumber() == null) : this.AccountNumber.equals(that.AccountNumber()))
           && ((this.AccountName == null) ? (that.AccountName() == null) : this.AccountName.equals(that.AccountName()))
           && ((this.PaymentInfo == null) ? (that.PaymentInfo() == null) : this.PaymentInfo.equals(that.PaymentInfo()))
           && ((this.purchaseSelect == null) ? (that.purchaseSelect() == null) : this.purchaseSelect.equals(that.purchaseSelect()))
           && ((this.sync == null) ? (that.sync() == null) : this.sync.equals(that.sync()))
           && ((this.paymentExpired == null) ? (that.paymentExpired() == null) : this.paymentExpired.equals(that.paymentExpired()))
           && ((this.paymentType == null) ? (that.paymentType() == null) : this.paymentType.equals(that.paymentType()))
           && ((this.paymentCart == null) ? (that.paymentCart() == null) : this.paymentCart.equals(that.paymentCart()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds all thirty-one fields in the same order as equals: each step multiplies by 1000003 and
    // XORs in the field hash, with null counting as 0. Example: with only uid set, to a string
    // whose hash is 5, the first step gives 1000003 ^ 5 = 1000006, and every later step just
    // multiplies by 1000003 with int wraparound. Equal payments get equal hashes because equals
    // uses the same fields.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (uid == null) ? 0 : uid.hashCode();
    h$ *= 1000003;
    h$ ^= (uidBulky == null) ? 0 : uidBulky.hashCode();
    h$ *= 1000003;
    h$ ^= (TransNumber == null) ? 0 : TransNumber.hashCode();
    h$ *= 1000003;
    h$ ^= (TransID == null) ? 0 : TransID.hashCode();
    h$ *= 1000003;
    h$ ^= (InvoiceNumber == null) ? 0 : InvoiceNumber.hashCode();
    h$ *= 1000003;
    h$ ^= (SupplierID == null) ? 0 : SupplierID.hashCode();
    h$ *= 1000003;
    h$ ^= (SupplierName == null) ? 0 : SupplierName.hashCode();
    h$ *= 1000003;
    h$ ^= (SupplierTypeName == null) ? 0 : SupplierTypeName.hashCode();
    h$ *= 1000003;
    h$ ^= (SupplierPhoto == null) ? 0 : SupplierPhoto.hashCode();
    h$ *= 1000003;
    h$ ^= (DateTransaction == null) ? 0 : DateTransaction.hashCode();
    h$ *= 1000003;
    h$ ^= (TotalPaidCash == null) ? 0 : TotalPaidCash.hashCode();
    h$ *= 1000003;
    h$ ^= (TotalPaidPayment == null) ? 0 : TotalPaidPayment.hashCode();
    h$ *= 1000003;
    h$ ^= (BankCode == null) ? 0 : BankCode.hashCode();
    h$ *= 1000003;
    h$ ^= (Commodity == null) ? 0 : Commodity.hashCode();
    h$ *= 1000003;
    h$ ^= (CommodityType == null) ? 0 : CommodityType.hashCode();
    h$ *= 1000003;
    h$ ^= (UnitType == null) ? 0 : UnitType.hashCode();
    h$ *= 1000003;
    h$ ^= (TotalPaid == null) ? 0 : TotalPaid.hashCode();
    h$ *= 1000003;
    h$ ^= (NettWeight == null) ? 0 : NettWeight.hashCode();
    h$ *= 1000003;
    h$ ^= (IsPartiallyPay == null) ? 0 : IsPartiallyPay.hashCode();
    h$ *= 1000003;
    h$ ^= (IsDelivered == null) ? 0 : IsDelivered.hashCode();
    h$ *= 1000003;
    h$ ^= (PaymentStatusID == null) ? 0 : PaymentStatusID.hashCode();
    h$ *= 1000003;
    h$ ^= (PaymentStatusName == null) ? 0 : PaymentStatusName.hashCode();
    h$ *= 1000003;
    h$ ^= (BankName == null) ? 0 : BankName.hashCode();
    h$ *= 1000003;
    h$ ^= (AccountNumber == null) ? 0 : AccountNumber.hashCode();
    h$ *= 1000003;
    h$ ^= (AccountName == null) ? 0 : AccountName.hashCode();
    h$ *= 1000003;
    h$ ^= (PaymentInfo == null) ? 0 : PaymentInfo.hashCode();
    h$ *= 1000003;
    h$ ^= (purchaseSelect == null) ? 0 : purchaseSelect.hashCode();
    h$ *= 1000003;
    h$ ^= (sync == null) ? 0 : sync.hashCode();
    h$ *= 1000003;
    h$ ^= (paymentExpired == null) ? 0 : paymentExpired.hashCode();
    h$ *= 1000003;
    h$ ^= (paymentType == null) ? 0 : paymentType.hashCode();
    h$ *= 1000003;
    h$ ^= (paymentCart == null) ? 0 : paymentCart.hashCode();
    return h$;
  }

  /**
   * Android finds this public static field, which must be named CREATOR, to rebuild a payment from
   * a Parcel written by writeToParcel.
   */
  public static final Parcelable.Creator<AutoValue_KpEPayment> CREATOR = new Parcelable.Creator<AutoValue_KpEPayment>() {
    @Override
    @SuppressWarnings("unchecked")
    public AutoValue_KpEPayment createFromParcel(Parcel in) {
      // Reads must mirror writeToParcel exactly: twenty-five strings, then the list, then five
      // strings. Moving or adding a field on one side only would shift every later read onto the
      // wrong value without any error. readArrayList gives null for a list written as null,
      // otherwise an ArrayList whose elements are loaded with KpEPaymentInfo's class loader. The
      // cast to List<KpEPaymentInfo> is unchecked, hence the suppression.
      return new AutoValue_KpEPayment(
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          (List<KpEPaymentInfo>) in.readArrayList(KpEPaymentInfo.class.getClassLoader()),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString());
    }

    // Called by the platform to allocate arrays of this type; every slot starts null.
    @Override
    public AutoValue_KpEPayment[] newArray(int size) {
      return new AutoValue_KpEPayment[size];
    }
  };

  /**
   * Writes through the accessors in constructor order. writeString accepts null and the matching
   * readString returns null, so null strings survive a round trip unchanged.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(uid());
    dest.writeString(uidBulky());
    dest.writeString(TransNumber());
    dest.writeString(TransID());
    dest.writeString(InvoiceNumber());
    dest.writeString(SupplierID());
    dest.writeString(SupplierName());
    dest.writeString(SupplierTypeName());
    dest.writeString(SupplierPhoto());
    dest.writeString(DateTransaction());
    dest.writeString(TotalPaidCash());
    dest.writeString(TotalPaidPayment());
    dest.writeString(BankCode());
    dest.writeString(Commodity());
    dest.writeString(CommodityType());
    dest.writeString(UnitType());
    dest.writeString(TotalPaid());
    dest.writeString(NettWeight());
    dest.writeString(IsPartiallyPay());
    dest.writeString(IsDelivered());
    dest.writeString(PaymentStatusID());
    dest.writeString(PaymentStatusName());
    dest.writeString(BankName());
    dest.writeString(AccountNumber());
    dest.writeString(AccountName());
    // writeList writes a null list as null and otherwise writes each element with writeValue, so
    // every KpEPaymentInfo element must be a type Parcel can write, or this call throws at
    // runtime.
    dest.writeList(PaymentInfo());
    dest.writeString(purchaseSelect());
    dest.writeString(sync());
    dest.writeString(paymentExpired());
    dest.writeString(paymentType());
    dest.writeString(paymentCart());
  }

  /**
   * 0 declares that the parcelled form carries no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Holds the values with chained setters. Every field starts null, and build() never checks them,
   * so an empty builder yields a payment with all fields null. A second call to the same setter
   * keeps the last value. The builder is neither cleared nor locked by build(), so it can be
   * reused.
   */
  static final class Builder extends KpEPayment.Builder {
    private String uid;
    private String uidBulky;
    private String TransNumber;
    private String TransID;
    private String InvoiceNumber;
    private String SupplierID;
    private String SupplierName;
    private String SupplierTypeName;
    private String SupplierPhoto;
    private String DateTransaction;
    private String TotalPaidCash;
    private String TotalPaidPayment;
    private String BankCode;
    private String Commodity;
    private String CommodityType;
    private String UnitType;
    private String TotalPaid;
    private String NettWeight;
    private String IsPartiallyPay;
    private String IsDelivered;
    private String PaymentStatusID;
    private String PaymentStatusName;
    private String BankName;
    private String AccountNumber;
    private String AccountName;
    private List<KpEPaymentInfo> PaymentInfo;
    private String purchaseSelect;
    private String sync;
    private String paymentExpired;
    private String paymentType;
    private String paymentCart;
    Builder() {
    }
    @Override
    public KpEPayment.Builder uid(String uid) {
      this.uid = uid;
      return this;
    }
    @Override
    public KpEPayment.Builder uidBulky(String uidBulky) {
      this.uidBulky = uidBulky;
      return this;
    }
    @Override
    public KpEPayment.Builder TransNumber(String TransNumber) {
      this.TransNumber = TransNumber;
      return this;
    }
    @Override
    public KpEPayment.Builder TransID(String TransID) {
      this.TransID = TransID;
      return this;
    }
    @Override
    public KpEPayment.Builder InvoiceNumber(String InvoiceNumber) {
      this.InvoiceNumber = InvoiceNumber;
      return this;
    }
    @Override
    public KpEPayment.Builder SupplierID(String SupplierID) {
      this.SupplierID = SupplierID;
      return this;
    }
    @Override
    public KpEPayment.Builder SupplierName(String SupplierName) {
      this.SupplierName = SupplierName;
      return this;
    }
    @Override
    public KpEPayment.Builder SupplierTypeName(String SupplierTypeName) {
      this.SupplierTypeName = SupplierTypeName;
      return this;
    }
    @Override
    public KpEPayment.Builder SupplierPhoto(String SupplierPhoto) {
      this.SupplierPhoto = SupplierPhoto;
      return this;
    }
    @Override
    public KpEPayment.Builder DateTransaction(String DateTransaction) {
      this.DateTransaction = DateTransaction;
      return this;
    }
    @Override
    public KpEPayment.Builder TotalPaidCash(String TotalPaidCash) {
      this.TotalPaidCash = TotalPaidCash;
      return this;
    }
    @Override
    public KpEPayment.Builder TotalPaidPayment(String TotalPaidPayment) {
      this.TotalPaidPayment = TotalPaidPayment;
      return this;
    }
    @Override
    public KpEPayment.Builder BankCode(String BankCode) {
      this.BankCode = BankCode;
      return this;
    }
    @Override
    public KpEPayment.Builder Commodity(String Commodity) {
      this.Commodity = Commodity;
      return this;
    }
    @Override
    public KpEPayment.Builder CommodityType(String CommodityType) {
      this.CommodityType = CommodityType;
      return this;
    }
    @Override
    public KpEPayment.Builder UnitType(String UnitType) {
      this.UnitType = UnitType;
      return this;
    }
    @Override
    public KpEPayment.Builder TotalPaid(String TotalPaid) {
      this.TotalPaid = TotalPaid;
      return this;
    }
    @Override
    public KpEPayment.Builder NettWeight(String NettWeight) {
      this.NettWeight = NettWeight;
      return this;
    }
    @Override
    public KpEPayment.Builder IsPartiallyPay(String IsPartiallyPay) {
      this.IsPartiallyPay = IsPartiallyPay;
      return this;
    }
    @Override
    public KpEPayment.Builder IsDelivered(String IsDelivered) {
      this.IsDelivered = IsDelivered;
      return this;
    }
    @Override
    public KpEPayment.Builder PaymentStatusID(String PaymentStatusID) {
      this.PaymentStatusID = PaymentStatusID;
      return this;
    }
    @Override
    public KpEPayment.Builder PaymentStatusName(String PaymentStatusName) {
      this.PaymentStatusName = PaymentStatusName;
      return this;
    }
    @Override
    public KpEPayment.Builder BankName(String BankName) {
      this.BankName = BankName;
      return this;
    }
    @Override
    public KpEPayment.Builder AccountNumber(String AccountNumber) {
      this.AccountNumber = AccountNumber;
      return this;
    }
    @Override
    public KpEPayment.Builder AccountName(String AccountName) {
      this.AccountName = AccountName;
      return this;
    }
    @Override
    public KpEPayment.Builder PaymentInfo(List<KpEPaymentInfo> PaymentInfo) {
      this.PaymentInfo = PaymentInfo;
      return this;
    }
    @Override
    public KpEPayment.Builder purchaseSelect(String purchaseSelect) {
      this.purchaseSelect = purchaseSelect;
      return this;
    }
    @Override
    public KpEPayment.Builder sync(String sync) {
      this.sync = sync;
      return this;
    }
    @Override
    public KpEPayment.Builder paymentExpired(String paymentExpired) {
      this.paymentExpired = paymentExpired;
      return this;
    }
    @Override
    public KpEPayment.Builder paymentType(String paymentType) {
      this.paymentType = paymentType;
      return this;
    }
    @Override
    public KpEPayment.Builder paymentCart(String paymentCart) {
      this.paymentCart = paymentCart;
      return this;
    }
    /**
     * Passes the current values in constructor order. The list reference goes in as is, so later
     * changes to that list on the caller's side show up in the built payment.
     */
    @Override
    public KpEPayment build() {
      return new AutoValue_KpEPayment(
          this.uid,
          this.uidBulky,
          this.TransNumber,
          this.TransID,
          this.InvoiceNumber,
          this.SupplierID,
          this.SupplierName,
          this.SupplierTypeName,
          this.SupplierPhoto,
          this.DateTransaction,
          this.TotalPaidCash,
          this.TotalPaidPayment,
          this.BankCode,
          this.Commodity,
          this.CommodityType,
          this.UnitType,
          this.TotalPaid,
          this.NettWeight,
          this.IsPartiallyPay,
          this.IsDelivered,
          this.PaymentStatusID,
          this.PaymentStatusName,
          this.BankName,
          this.AccountNumber,
          this.AccountName,
          this.PaymentInfo,
          this.purchaseSelect,
          this.sync,
          this.paymentExpired,
          this.paymentType,
          this.paymentCart);
    }
  }

  /**
   * Maps a KpEPayment to and from a JSON object with one key per field, each key spelled like its
   * accessor. It builds through KpEPayment.builder(), so it works for any KpEPayment the builder
   * produces.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<KpEPayment> {
    private final TypeAdapter<String> stringAdapter;
    private final TypeAdapter<List<KpEPaymentInfo>> PaymentInfoAdapter;
    /**
     * Looks up the String adapter and the List<KpEPaymentInfo> adapter once from the given Gson,
     * so element conversion follows whatever that Gson has for KpEPaymentInfo. The anonymous
     * TypeToken subclass keeps the generic element type, which a plain class literal would lose.
     */
    public GsonTypeAdapter(Gson gson) {
      this.stringAdapter = gson.getAdapter(String.class);
      this.PaymentInfoAdapter = gson.getAdapter(new TypeToken<List<KpEPaymentInfo>>(){});
    }
    /**
     * A null payment is written as JSON null, which read turns back into null.
     */
    @Override public void write(JsonWriter jsonWriter, KpEPayment object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Null fields are left out rather than written as null. Since read leaves a missing key null
      // in the builder, a payment written here and read back holds the same values. For example, a
      // payment with only uid "a" produces {"uid":"a"}.
      if (object.uid() != null) {
        jsonWriter.name("uid");
        stringAdapter.write(jsonWriter, object.uid());
      }
      if (object.uidBulky() != null) {
        jsonWriter.name("uidBulky");
        stringAdapter.write(jsonWriter, object.uidBulky());
      }
      if (object.TransNumber() != null) {
        jsonWriter.name("TransNumber");
        stringAdapter.write(jsonWriter, object.TransNumber());
      }
      if (object.TransID() != null) {
        jsonWriter.name("TransID");
        stringAdapter.write(jsonWriter, object.TransID());
      }
      if (object.InvoiceNumber() != null) {
        jsonWriter.name("InvoiceNumber");
        stringAdapter.write(jsonWriter, object.InvoiceNumber());
      }
      if (object.SupplierID() != null) {
        jsonWriter.name("SupplierID");
        stringAdapter.write(jsonWriter, object.SupplierID());
      }
      if (object.SupplierName() != null) {
        jsonWriter.name("SupplierName");
        stringAdapter.write(jsonWriter, object.SupplierName());
      }
      if (object.SupplierTypeName() != null) {
        jsonWriter.name("SupplierTypeName");
        stringAdapter.write(jsonWriter, object.SupplierTypeName());
      }
      if (object.SupplierPhoto() != null) {
        jsonWriter.name("SupplierPhoto");
        stringAdapter.write(jsonWriter, object.SupplierPhoto());
      }
      if (object.DateTransaction() != null) {
        jsonWriter.name("DateTransaction");
        stringAdapter.write(jsonWriter, object.DateTransaction());
      }
      if (object.TotalPaidCash() != null) {
        jsonWriter.name("TotalPaidCash");
        stringAdapter.write(jsonWriter, object.TotalPaidCash());
      }
      if (object.TotalPaidPayment() != null) {
        jsonWriter.name("TotalPaidPayment");
        stringAdapter.write(jsonWriter, object.TotalPaidPayment());
      }
      if (object.BankCode() != null) {
        jsonWriter.name("BankCode");
        stringAdapter.write(jsonWriter, object.BankCode());
      }
      if (object.Commodity() != null) {
        jsonWriter.name("Commodity");
        stringAdapter.write(jsonWriter, object.Commodity());
      }
      if (object.CommodityType() != null) {
        jsonWriter.name("CommodityType");
        stringAdapter.write(jsonWriter, object.CommodityType());
      }
      if (object.UnitType() != null) {
        jsonWriter.name("UnitType");
        stringAdapter.write(jsonWriter, object.UnitType());
      }
      if (object.TotalPaid() != null) {
        jsonWriter.name("TotalPaid");
        stringAdapter.write(jsonWriter, object.TotalPaid());
      }
      if (object.NettWeight() != null) {
        jsonWriter.name("NettWeight");
        stringAdapter.write(jsonWriter, object.NettWeight());
      }
      if (object.IsPartiallyPay() != null) {
        jsonWriter.name("IsPartiallyPay");
        stringAdapter.write(jsonWriter, object.IsPartiallyPay());
      }
      if (object.IsDelivered() != null) {
        jsonWriter.name("IsDelivered");
        stringAdapter.write(jsonWriter, object.IsDelivered());
      }
      if (object.PaymentStatusID() != null) {
        jsonWriter.name("PaymentStatusID");
        stringAdapter.write(jsonWriter, object.PaymentStatusID());
      }
      if (object.PaymentStatusName() != null) {
        jsonWriter.name("PaymentStatusName");
        stringAdapter.write(jsonWriter, object.PaymentStatusName());
      }
      if (object.BankName() != null) {
        jsonWriter.name("BankName");
        stringAdapter.write(jsonWriter, object.BankName());
      }
      if (object.AccountNumber() != null) {
        jsonWriter.name("AccountNumber");
        stringAdapter.write(jsonWriter, object.AccountNumber());
      }
      if (object.AccountName() != null) {
        jsonWriter.name("AccountName");
        stringAdapter.write(jsonWriter, object.AccountName());
      }
      if (object.PaymentInfo() != null) {
        jsonWriter.name("PaymentInfo");
        // The list adapter writes a JSON array and hands each element to Gson's adapter for
        // KpEPaymentInfo.
        PaymentInfoAdapter.write(jsonWriter, object.PaymentInfo());
      }
      if (object.purchaseSelect() != null) {
        jsonWriter.name("purchaseSelect");
        stringAdapter.write(jsonWriter, object.purchaseSelect());
      }
      if (object.sync() != null) {
        jsonWriter.name("sync");
        stringAdapter.write(jsonWriter, object.sync());
      }
      if (object.paymentExpired() != null) {
        jsonWriter.name("paymentExpired");
        stringAdapter.write(jsonWriter, object.paymentExpired());
      }
      if (object.paymentType() != null) {
        jsonWriter.name("paymentType");
        stringAdapter.write(jsonWriter, object.paymentType());
      }
      if (object.paymentCart() != null) {
        jsonWriter.name("paymentCart");
        stringAdapter.write(jsonWriter, object.paymentCart());
      }
      // Every branch above either writes a name and its value or writes nothing, so the object
      // closes with only paired entries.
      jsonWriter.endObject();
    }
    /**
     * JSON null gives a null payment. Otherwise every key of the object is consumed in turn,
     * values collect in a builder, and build() runs once after the closing brace.
     */
    @Override public KpEPayment read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      KpEPayment.Builder builder = KpEPayment.builder();
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is skipped before the switch, which leaves that builder field as it was. So
        // {"uid":"a","uid":null} still yields uid "a", while a key whose only value is null stays
        // null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // Key matching is exact and case-sensitive: "TransNumber" is read, but "transNumber" falls
        // to default and is dropped. A repeated key overwrites the earlier value, because each
        // case just calls the setter again.
        switch (_name) {
          case "uid": {
            builder.uid(stringAdapter.read(jsonReader));
            break;
          }
          case "uidBulky": {
            builder.uidBulky(stringAdapter.read(jsonReader));
            break;
          }
          case "TransNumber": {
            builder.TransNumber(stringAdapter.read(jsonReader));
            break;
          }
          case "TransID": {
            builder.TransID(stringAdapter.read(jsonReader));
            break;
          }
          case "InvoiceNumber": {
            builder.InvoiceNumber(stringAdapter.read(jsonReader));
            break;
          }
          case "SupplierID": {
            builder.SupplierID(stringAdapter.read(jsonReader));
            break;
          }
          case "SupplierName": {
            builder.SupplierName(stringAdapter.read(jsonReader));
            break;
          }
          case "SupplierTypeName": {
            builder.SupplierTypeName(stringAdapter.read(jsonReader));
            break;
          }
          case "SupplierPhoto": {
            builder.SupplierPhoto(stringAdapter.read(jsonReader));
            break;
          }
          case "DateTransaction": {
            builder.DateTransaction(stringAdapter.read(jsonReader));
            break;
          }
          case "TotalPaidCash": {
            builder.TotalPaidCash(stringAdapter.read(jsonReader));
            break;
          }
          case "TotalPaidPayment": {
            builder.TotalPaidPayment(stringAdapter.read(jsonReader));
            break;
          }
          case "BankCode": {
            builder.BankCode(stringAdapter.read(jsonReader));
            break;
          }
          case "Commodity": {
            builder.Commodity(stringAdapter.read(jsonReader));
            break;
          }
          case "CommodityType": {
            builder.CommodityType(stringAdapter.read(jsonReader));
            break;
          }
          case "UnitType": {
            builder.UnitType(stringAdapter.read(jsonReader));
            break;
          }
          case "TotalPaid": {
            builder.TotalPaid(stringAdapter.read(jsonReader));
            break;
          }
          case "NettWeight": {
            builder.NettWeight(stringAdapter.read(jsonReader));
            break;
          }
          case "IsPartiallyPay": {
            builder.IsPartiallyPay(stringAdapter.read(jsonReader));
            break;
          }
          case "IsDelivered": {
            builder.IsDelivered(stringAdapter.read(jsonReader));
            break;
          }
          case "PaymentStatusID": {
            builder.PaymentStatusID(stringAdapter.read(jsonReader));
            break;
          }
          case "PaymentStatusName": {
            builder.PaymentStatusName(stringAdapter.read(jsonReader));
            break;
          }
          case "BankName": {
            builder.BankName(stringAdapter.read(jsonReader));
            break;
          }
          case "AccountNumber": {
            builder.AccountNumber(stringAdapter.read(jsonReader));
            break;
          }
          case "AccountName": {
            builder.AccountName(stringAdapter.read(jsonReader));
            break;
          }
          // Only this key is parsed as an array through the list adapter; every other key goes
          // through the String adapter.
          case "PaymentInfo": {
            builder.PaymentInfo(PaymentInfoAdapter.read(jsonReader));
            break;
          }
          case "purchaseSelect": {
            builder.purchaseSelect(stringAdapter.read(jsonReader));
            break;
          }
          case "sync": {
            builder.sync(stringAdapter.read(jsonReader));
            break;
          }
          case "paymentExpired": {
            builder.paymentExpired(stringAdapter.read(jsonReader));
            break;
          }
          case "paymentType": {
            builder.paymentType(stringAdapter.read(jsonReader));
            break;
          }
          case "paymentCart": {
            builder.paymentCart(stringAdapter.read(jsonReader));
            break;
          }
          // An unknown key has its whole value skipped, nested arrays and objects included, so
          // extra fields do not break parsing and are not kept.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Consuming the closing brace before build() leaves the reader positioned just past this
      // object for whatever reads next.
      jsonReader.endObject();
      return builder.build();
    }
  }
}

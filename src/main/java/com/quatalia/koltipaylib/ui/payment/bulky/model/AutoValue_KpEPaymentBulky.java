/*
 * Holds one bulk payment record as nineteen nullable String properties and two nullable lists,
 * held in final fields. The nested Builder collects values through chained setters, and build()
 * passes them all to the private constructor in declaration order. Each accessor returns its
 * stored field and carries a Gson @SerializedName key spelled exactly like the property. toString,
 * equals and hashCode each walk every property in that same order, and they treat null as a
 * regular value rather than an error.
 */
package com.quatalia.koltipaylib.ui.payment.bulky.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Instances come only from Builder.build(), because the constructor is private and only the nested
 * Builder can reach it.
 */
final class AutoValue_KpEPaymentBulky extends KpEPaymentBulky {

  /**
   * Every property is a String whatever it names, including totals, counts and dates, so no
   * parsing, number check or date check happens in this class, and any of them may be null.
   */
  private final String EmoneyToken;
  private final String PaymentMethodID;
  private final String PaymentMethodName;
  private final String VirtualAccount;
  private final String TotalServiceCharge;
  private final String PartnerName;
  private final String ExpiredDate;
  private final String SumTotalPaid;
  private final String uid;
  private final String PIN;
  private final String PaymentStatusID;
  private final String PaymentStatusName;
  private final String BuyingUnitName;
  private final String SumTotalPaidCash;
  private final String SumTotalPaidPayment;
  private final String Notes;
  private final String CompanyCode;
  private final String PaymentCountDown;
  private final String TotalPaidPaymentWithServiceCharge;
  /**
   * The two lists are stored as the same references the builder held, not copies, so later changes
   * to those lists show through this object and also change its equals and hashCode results.
   */
  private final List<KpEPaymentInstruction> PaymentInstruction;
  private final List<KpEPayment> PaymentDetail;

  private AutoValue_KpEPaymentBulky(
      @Nullable String EmoneyToken,
      @Nullable String PaymentMethodID,
      @Nullable String PaymentMethodName,
      @Nullable String VirtualAccount,
      @Nullable String TotalServiceCharge,
      @Nullable String PartnerName,
      @Nullable String ExpiredDate,
      @Nullable String SumTotalPaid,
      @Nullable String uid,
      @Nullable String PIN,
      @Nullable String PaymentStatusID,
      @Nullable String PaymentStatusName,
      @Nullable String BuyingUnitName,
      @Nullable String SumTotalPaidCash,
      @Nullable String SumTotalPaidPayment,
      @Nullable String Notes,
      @Nullable String CompanyCode,
      @Nullable String PaymentCountDown,
      @Nullable String TotalPaidPaymentWithServiceCharge,
      @Nullable List<KpEPaymentInstruction> PaymentInstruction,
      @Nullable List<KpEPayment> PaymentDetail) {
    this.EmoneyToken = EmoneyToken;
    this.PaymentMethodID = PaymentMethodID;
    this.PaymentMethodName = PaymentMethodName;
    this.VirtualAccount = VirtualAccount;
    this.TotalServiceCharge = TotalServiceCharge;
    this.PartnerName = PartnerName;
    this.ExpiredDate = ExpiredDate;
    this.SumTotalPaid = SumTotalPaid;
    this.uid = uid;
    this.PIN = PIN;
    this.PaymentStatusID = PaymentStatusID;
    this.PaymentStatusName = PaymentStatusName;
    this.BuyingUnitName = BuyingUnitName;
    this.SumTotalPaidCash = SumTotalPaidCash;
    this.SumTotalPaidPayment = SumTotalPaidPayment;
    this.Notes = Notes;
    this.CompanyCode = CompanyCode;
    this.PaymentCountDown = PaymentCountDown;
    this.TotalPaidPaymentWithServiceCharge = TotalPaidPaymentWithServiceCharge;
    this.PaymentInstruction = PaymentInstruction;
    this.PaymentDetail = PaymentDetail;
  }

  @SerializedName("EmoneyToken")
  @Nullable
  @Override
  public String EmoneyToken() {
    return EmoneyToken;
  }

  @SerializedName("PaymentMethodID")
  @Nullable
  @Override
  public String PaymentMethodID() {
    return PaymentMethodID;
  }

  @SerializedName("PaymentMethodName")
  @Nullable
  @Override
  public String PaymentMethodName() {
    return PaymentMethodName;
  }

  @SerializedName("VirtualAccount")
  @Nullable
  @Override
  public String VirtualAccount() {
    return VirtualAccount;
  }

  @SerializedName("TotalServiceCharge")
  @Nullable
  @Override
  public String TotalServiceCharge() {
    return TotalServiceCharge;
  }

  @SerializedName("PartnerName")
  @Nullable
  @Override
  public String PartnerName() {
    return PartnerName;
  }

  @SerializedName("ExpiredDate")
  @Nullable
  @Override
  public String ExpiredDate() {
    return ExpiredDate;
  }

  @SerializedName("SumTotalPaid")
  @Nullable
  @Override
  public String SumTotalPaid() {
    return SumTotalPaid;
  }

  /**
   * Unlike most keys here this one starts lowercase, and it must be matched exactly as "uid".
   */
  @SerializedName("uid")
  @Nullable
  @Override
  public String uid() {
    return uid;
  }

  @SerializedName("PIN")
  @Nullable
  @Override
  public String PIN() {
    return PIN;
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

  @SerializedName("BuyingUnitName")
  @Nullable
  @Override
  public String BuyingUnitName() {
    return BuyingUnitName;
  }

  @SerializedName("SumTotalPaidCash")
  @Nullable
  @Override
  public String SumTotalPaidCash() {
    return SumTotalPaidCash;
  }

  @SerializedName("SumTotalPaidPayment")
  @Nullable
  @Override
  public String SumTotalPaidPayment() {
    return SumTotalPaidPayment;
  }

  @SerializedName("Notes")
  @Nullable
  @Override
  public String Notes() {
    return Notes;
  }

  @SerializedName("CompanyCode")
  @Nullable
  @Override
  public String CompanyCode() {
    return CompanyCode;
  }

  @SerializedName("PaymentCountDown")
  @Nullable
  @Override
  public String PaymentCountDown() {
    return PaymentCountDown;
  }

  @SerializedName("TotalPaidPaymentWithServiceCharge")
  @Nullable
  @Override
  public String TotalPaidPaymentWithServiceCharge() {
    return TotalPaidPaymentWithServiceCharge;
  }

  /**
   * Returns the stored list reference itself, so a caller holding it can change the list this
   * object reports if that list allows changes.
   */
  @SerializedName("PaymentInstruction")
  @Nullable
  @Override
  public List<KpEPaymentInstruction> PaymentInstruction() {
    return PaymentInstruction;
  }

  @SerializedName("PaymentDetail")
  @Nullable
  @Override
  public List<KpEPayment> PaymentDetail() {
    return PaymentDetail;
  }

  @Override
  public String toString() {
    // Prints every property as name=value in declaration order, nulls as "null" and lists through
    // their own toString; with only PaymentMethodID set to "2" the output begins
    // KpEPaymentBulky{EmoneyToken=null, PaymentMethodID=2, and ends PaymentDetail=null}.
    return "KpEPaymentBulky{"
        + "EmoneyToken=" + EmoneyToken + ", "
        + "PaymentMethodID=" + PaymentMethodID + ", "
        + "PaymentMethodName=" + PaymentMethodName + ", "
        + "VirtualAccount=" + VirtualAccount + ", "
        + "TotalServiceCharge=" + TotalServiceCharge + ", "
        + "PartnerName=" + PartnerName + ", "
        + "ExpiredDate=" + ExpiredDate + ", "
        + "SumTotalPaid=" + SumTotalPaid + ", "
        + "uid=" + uid + ", "
        + "PIN=" + PIN + ", "
        + "PaymentStatusID=" + PaymentStatusID + ", "
        + "PaymentStatusName=" + PaymentStatusName + ", "
        + "BuyingUnitName=" + BuyingUnitName + ", "
        + "SumTotalPaidCash=" + SumTotalPaidCash + ", "
        + "SumTotalPaidPayment=" + SumTotalPaidPayment + ", "
        + "Notes=" + Notes + ", "
        + "CompanyCode=" + CompanyCode + ", "
        + "PaymentCountDown=" + PaymentCountDown + ", "
        + "TotalPaidPaymentWithServiceCharge=" + TotalPaidPaymentWithServiceCharge + ", "
        + "PaymentInstruction=" + PaymentInstruction + ", "
        + "PaymentDetail=" + PaymentDetail
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    // The identity check returns early so an object compared with itself skips all twenty-one
    // property comparisons.
    if (o == this) {
      return true;
    }
    // Accepts any KpEPaymentBulky, not only this class, and reads the other side through its
    // accessors, so a different implementation holding equal values also compares equal.
    if (o instanceof KpEPaymentBulky) {
      KpEPaymentBulky that = (KpEPaymentBulky) o;
      // A property matches when both sides are null or when equals() holds, and the chain stops at
      // the first mismatch; list properties compare element by element in order, so the same
      // payments in a different order are unequal.
      return ((this.EmoneyToken == null) ? (that.EmoneyToken() == null) : this.EmoneyToken.equals(that.EmoneyToken()))
           && ((this.PaymentMethodID == null) ? (that.PaymentMethodID() == null) : this.PaymentMethodID.equals(that.PaymentMethodID()))
           && ((this.PaymentMethodName == null) ? (that.PaymentMethodName() == null) : this.PaymentMethodName.equals(that.PaymentMethodName()))
           && ((this.VirtualAccount == null) ? (that.VirtualAccount() == null) : this.VirtualAccount.equals(that.VirtualAccount()))
           && ((this.TotalServiceCharge == null) ? (that.TotalServiceCharge() == null) : this.TotalServiceCharge.equals(that.TotalServiceCharge()))
           && ((this.PartnerName == null) ? (that.PartnerName() == null) : this.PartnerName.equals(that.PartnerName()))
           && ((this.ExpiredDate == null) ? (that.ExpiredDate() == null) : this.ExpiredDate.equals(that.ExpiredDate()))
           && ((this.SumTotalPaid == null) ? (that.SumTotalPaid() == null) : this.SumTotalPaid.equals(that.SumTotalPaid()))
           && ((this.uid == null) ? (that.uid() == null) : this.uid.equals(that.uid()))
           && ((this.PIN == null) ? (that.PIN() == null) : this.PIN.equals(that.PIN()))
           && ((this.PaymentStatusID == null) ? (that.PaymentStatusID() == null) : this.PaymentStatusID.equals(that.PaymentStatusID()))
           && ((this.PaymentStatusName == null) ? (that.PaymentStatusName() == null) : this.PaymentStatusName.equals(that.PaymentStatusName()))
           && ((this.BuyingUnitName == null) ? (that.BuyingUnitName() == null) : this.BuyingUnitName.equals(that.BuyingUnitName()))
           && ((this.SumTotalPaidCash == null) ? (that.SumTotalPaidCash() == null) : this.SumTotalPaidCash.equals(that.SumTotalPaidCash()))
           && ((this.SumTotalPaidPayment == null) ? (that.SumTotalPaidPayment() == null) : this.SumTotalPaidPayment.equals(that.SumTotalPaidPayment()))
           && ((this.Notes == null) ? (that.Notes() == null) : this.Notes.equals(that.Notes()))
           && ((this.CompanyCode == null) ? (that.CompanyCode() == null) : this.CompanyCode.equals(that.CompanyCode()))
           && ((this.PaymentCountDown == null) ? (that.PaymentCountDown() == null) : this.PaymentCountDown.equals(that.PaymentCountDown()))
           && ((this.TotalPaidPaymentWithServiceCharge == null) ? (that.TotalPaidPaymentWithServiceCharge() == null) : this.TotalPaidPaymentWithServiceCharge.equals(that.TotalPaidPaymentWithServiceCharge()))
           && ((this.PaymentInstruction == null) ? (that.PaymentInstruction() == null) : this.PaymentInstruction.equals(that.PaymentInstruction()))
           && ((this.PaymentDetail == null) ? (that.PaymentDetail() == null) : this.PaymentDetail.equals(that.PaymentDetail()));
    }
    // A null argument or any object that is not a KpEPaymentBulky ends here, because instanceof is
    // false for both.
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each property in declaration order it multiplies by 1000003 and XORs
    // in that property's hash, using 0 for null; int overflow wraps silently. With only
    // EmoneyToken set and its hash 5, the first step gives 1*1000003 = 1000003, XOR 5 = 1000006,
    // and every later step multiplies again and XORs 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (EmoneyToken == null) ? 0 : EmoneyToken.hashCode();
    h$ *= 1000003;
    h$ ^= (PaymentMethodID == null) ? 0 : PaymentMethodID.hashCode();
    h$ *= 1000003;
    h$ ^= (PaymentMethodName == null) ? 0 : PaymentMethodName.hashCode();
    h$ *= 1000003;
    h$ ^= (VirtualAccount == null) ? 0 : VirtualAccount.hashCode();
    h$ *= 1000003;
    h$ ^= (TotalServiceCharge == null) ? 0 : TotalServiceCharge.hashCode();
    h$ *= 1000003;
    h$ ^= (PartnerName == null) ? 0 : PartnerName.hashCode();
    h$ *= 1000003;
    h$ ^= (ExpiredDate == null) ? 0 : ExpiredDate.hashCode();
    h$ *= 1000003;
    h$ ^= (SumTotalPaid == null) ? 0 : SumTotalPaid.hashCode();
    h$ *= 1000003;
    h$ ^= (uid == null) ? 0 : uid.hashCode();
    h$ *= 1000003;
    h$ ^= (PIN == null) ? 0 : PIN.hashCode();
    h$ *= 1000003;
    h$ ^= (PaymentStatusID == null) ? 0 : PaymentStatusID.hashCode();
    h$ *= 1000003;
    h$ ^= (PaymentStatusName == null) ? 0 : PaymentStatusName.hashCode();
    h$ *= 1000003;
    h$ ^= (BuyingUnitName == null) ? 0 : BuyingUnitName.hashCode();
    h$ *= 1000003;
    h$ ^= (SumTotalPaidCash == null) ? 0 : SumTotalPaidCash.hashCode();
    h$ *= 1000003;
    h$ ^= (SumTotalPaidPayment == null) ? 0 : SumTotalPaidPayment.hashCode();
    h$ *= 1000003;
    h$ ^= (Notes == null) ? 0 : Notes.hashCode();
    h$ *= 1000003;
    h$ ^= (CompanyCode == null) ? 0 : CompanyCode.hashCode();
    h$ *= 1000003;
    h$ ^= (PaymentCountDown == null) ? 0 : PaymentCountDown.hashCode();
    h$ *= 1000003;
    h$ ^= (TotalPaidPaymentWithServiceCharge == null) ? 0 : TotalPaidPaymentWithServiceCharge.hashCode();
    h$ *= 1000003;
    h$ ^= (PaymentInstruction == null) ? 0 : PaymentInstruction.hashCode();
    h$ *= 1000003;
    // This must cover the same properties as equals so that equal objects keep equal hashes;
    // reordering the steps changes every value, but equal objects would still hash alike.
    h$ ^= (PaymentDetail == null) ? 0 : PaymentDetail.hashCode();
    return h$;
  }

  /**
   * Mutable holder of pending values, and every field starts null, so any setter never called
   * leaves that property null in the built record; setters may run in any order or more than once,
   * and the last value wins.
   */
  static final class Builder extends KpEPaymentBulky.Builder {
    private String EmoneyToken;
    private String PaymentMethodID;
    private String PaymentMethodName;
    private String VirtualAccount;
    private String TotalServiceCharge;
    private String PartnerName;
    private String ExpiredDate;
    private String SumTotalPaid;
    private String uid;
    private String PIN;
    private String PaymentStatusID;
    private String PaymentStatusName;
    private String BuyingUnitName;
    private String SumTotalPaidCash;
    private String SumTotalPaidPayment;
    private String Notes;
    private String CompanyCode;
    private String PaymentCountDown;
    private String TotalPaidPaymentWithServiceCharge;
    private List<KpEPaymentInstruction> PaymentInstruction;
    private List<KpEPayment> PaymentDetail;
    /**
     * Package-private, so only code in this package can create a builder directly.
     */
    Builder() {
    }
    /**
     * Each setter stores its argument as given, null included, and returns this same builder so
     * calls can be chained.
     */
    @Override
    public KpEPaymentBulky.Builder EmoneyToken(String EmoneyToken) {
      this.EmoneyToken = EmoneyToken;
      return this;
    }
    @Override
    public KpEPaymentBulky.Builder PaymentMethodID(String PaymentMethodID) {
      this.PaymentMethodID = PaymentMethodID;
      return this;
    }
    @Override
    public KpEPaymentBulky.Builder PaymentMethodName(String PaymentMethodName) {
      this.PaymentMethodName = PaymentMethodName;
      return this;
    }
    @Override
    public KpEPaymentBulky.Builder VirtualAccount(String VirtualAccount) {
      this.VirtualAccount = VirtualAccount;
      return this;
    }
    @Override
    public KpEPaymentBulky.Builder TotalServiceCharge(String TotalServiceCharge) {
      this.TotalServiceCharge = TotalServiceCharge;
      return this;
    }
    @Override
    public KpEPaymentBulky.Builder PartnerName(String PartnerName) {
      this.PartnerName = PartnerName;
      return this;
    }
    @Override
    public KpEPaymentBulky.Builder ExpiredDate(String ExpiredDate) {
      this.ExpiredDate = ExpiredDate;
      return this;
    }
    @Override
    public KpEPaymentBulky.Builder SumTotalPaid(String SumTotalPaid) {
      this.SumTotalPaid = SumTotalPaid;
      return this;
    }
    @Override
    public KpEPaymentBulky.Builder uid(String uid) {
      this.uid = uid;
      return this;
    }
    @Override
    public KpEPaymentBulky.Builder PIN(String PIN) {
      this.PIN = PIN;
      return this;
    }
    @Override
    public KpEPaymentBulky.Builder PaymentStatusID(String PaymentStatusID) {
      this.PaymentStatusID = PaymentStatusID;
      return this;
    }
    @Override
    public KpEPaymentBulky.Builder PaymentStatusName(String PaymentStatusName) {
      this.PaymentStatusName = PaymentStatusName;
      return this;
    }
    @Override
    public KpEPaymentBulky.Builder BuyingUnitName(String BuyingUnitName) {
      this.BuyingUnitName = BuyingUnitName;
      return this;
    }
    @Override
    public KpEPaymentBulky.Builder SumTotalPaidCash(String SumTotalPaidCash) {
      this.SumTotalPaidCash = SumTotalPaidCash;
      return this;
    }
    @Override
    public KpEPaymentBulky.Builder SumTotalPaidPayment(String SumTotalPaidPayment) {
      this.SumTotalPaidPayment = SumTotalPaidPayment;
      return this;
    }
    @Override
    public KpEPaymentBulky.Builder Notes(String Notes) {
      this.Notes = Notes;
      return this;
    }
    @Override
    public KpEPaymentBulky.Builder CompanyCode(String CompanyCode) {
      this.CompanyCode = CompanyCode;
      return this;
    }
    @Override
    public KpEPaymentBulky.Builder PaymentCountDown(String PaymentCountDown) {
      this.PaymentCountDown = PaymentCountDown;
      return this;
    }
    @Override
    public KpEPaymentBulky.Builder TotalPaidPaymentWithServiceCharge(String TotalPaidPaymentWithServiceCharge) {
      this.TotalPaidPaymentWithServiceCharge = TotalPaidPaymentWithServiceCharge;
      return this;
    }
    @Override
    public KpEPaymentBulky.Builder PaymentInstruction(List<KpEPaymentInstruction> PaymentInstruction) {
      this.PaymentInstruction = PaymentInstruction;
      return this;
    }
    @Override
    public KpEPaymentBulky.Builder PaymentDetail(List<KpEPayment> PaymentDetail) {
      this.PaymentDetail = PaymentDetail;
      return this;
    }
    @Override
    public KpEPaymentBulky build() {
      // May be called more than once, and each call makes a new object from the current values;
      // later setter calls do not alter records already built, except through a list reference
      // they share.
      return new AutoValue_KpEPaymentBulky(
          this.EmoneyToken,
          this.PaymentMethodID,
          this.PaymentMethodName,
          this.VirtualAccount,
          this.TotalServiceCharge,
          this.PartnerName,
          this.ExpiredDate,
          this.SumTotalPaid,
          this.uid,
          this.PIN,
          this.PaymentStatusID,
          this.PaymentStatusName,
          this.BuyingUnitName,
          this.SumTotalPaidCash,
          this.SumTotalPaidPayment,
          this.Notes,
          this.CompanyCode,
          this.PaymentCountDown,
          this.TotalPaidPaymentWithServiceCharge,
          this.PaymentInstruction,
          this.PaymentDetail);
    }
  }

}

/*
 * Stand-in for the app's servers: the payment server of the payment part (payment list, bulky
 * check and submit, and the single-payment status, service charge, bank account, reference,
 * submit and method calls). Payments, statuses, methods, service charges and bank accounts come
 * from the data file; submits change the payments held, which later reads return.
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import static stub.backend.BackendServer.*;

final class Payments {

    private final BackendServer s;
    private final JsonObject reference;
    private final Map<String, JsonObject> payments = new LinkedHashMap<>();

    Payments(BackendServer s) {
        this.s = s;
        reference = obj(s.data, "paymentReference");
        for (JsonElement e : arr(s.data, "payments")) payments.put(str(e.getAsJsonObject(), "uid"), e.getAsJsonObject().deepCopy());
    }

    /** GET api/payment/list: {"success","message","data":[payment with PaymentInfo...]}. */
    Reply list(Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject p : payments.values()) a.add(visible(p));
        return Reply.ok(success(a.size() + " payments", a));
    }

    /**
     * POST check-payment-bulky-status / submit-payment-bulky, body {"data":{uid, PaymentMethodID,
     * PaymentDetail:[{uid, TotalPaid, TotalPaidCash...}]}}. A submit records the amounts and the
     * method on the listed payments; as a payment stand-in it never marks one paid: each keeps the
     * status it holds.
     */
    Reply bulky(Req r, boolean submit) {
        JsonObject d = obj(r.jsonObject(), "data");
        String uid = str(d, "uid");
        if (uid.isEmpty()) return Reply.ok(failure("The bulky payment has no uid"));
        JsonArray detail = arr(d, "PaymentDetail");
        for (JsonObject p : payments.values()) if (detail.size() == 0 && uid.equals(str(p, "uidBulky"))) detail.add(str(p, "uid"));
        if (detail.size() == 0) return Reply.ok(failure("No payments in bulky payment " + uid));
        String method = field(d, "paymentmethodid").isEmpty() ? "1" : field(d, "paymentmethodid");
        JsonArray legs = new JsonArray();
        StringBuilder unknown = new StringBuilder();
        String overall = "1";
        for (JsonElement e : detail) {
            String pu = e.isJsonObject() ? field(e.getAsJsonObject(), "uid") : e.getAsString();
            JsonObject p = payments.get(pu);
            if (p == null) {
                unknown.append(' ').append(pu);
                continue;
            }
            if (submit && !"1".equals(str(p, "PaymentStatusID"))) {
                double total = num(p, "TotalPaid", 0);
                String c = e.isJsonObject() ? field(e.getAsJsonObject(), "totalpaidcash") : "";
                double cash = "1".equals(method) ? (c.matches("\\d+(\\.\\d+)?") ? Double.parseDouble(c) : total) : 0;
                p.addProperty("TotalPaidCash", plain(cash));
                p.addProperty("TotalPaidPayment", plain(Math.max(0, total - cash)));
                p.addProperty("IsPartiallyPay", cash > 0 && cash < total ? "1" : "0");
                p.addProperty("PaymentMethodID", method);
                p.addProperty("uidBulky", uid);
            }
            if (!"1".equals(str(p, "PaymentStatusID")) && "1".equals(overall)) overall = str(p, "PaymentStatusID");
            legs.add(object("uid", pu, "PaymentStatusID", str(p, "PaymentStatusID"), "PaymentStatusName", str(p, "PaymentStatusName"),
                    "TotalPaidCash", str(p, "TotalPaidCash"), "TotalPaidPayment", str(p, "TotalPaidPayment")));
        }
        JsonObject data = object("uid", uid, "PaymentStatusID", overall, "PaymentStatusName", statusName(overall));
        data.add("payments", legs);
        JsonObject o = success(legs.size() + " payments " + (submit ? "submitted" : "checked")
                + (unknown.length() == 0 ? "" : "; unknown:" + unknown), data);
        o.addProperty("success", unknown.length() == 0);
        return Reply.ok(o);
    }

    /** POST payment status, body {"data":{uid...}}: {"success","data":{payment, PaymentStatusID as a number}}. */
    Reply status(Req r) {
        JsonObject d = obj(r.jsonObject(), "data");
        JsonObject p = payments.get(field(d, "uid"));
        if (p == null) return Reply.ok(respons(false, null, "Unknown payment " + field(d, "uid")));
        return Reply.ok(respons(true, p, ""));
    }

    /** POST service charge, body {"data":{PaymentMethodID, TotalPaid}}; type 1 = fixed amount, 2 = percent. */
    Reply charge(Req r) {
        JsonObject d = obj(r.jsonObject(), "data");
        String method = field(d, "paymentmethodid");
        String paid = field(d, "totalpaid");
        JsonObject rule = null;
        for (JsonElement e : arr(reference, "ServiceCharge")) {
            if (field(e.getAsJsonObject(), "paymentmethodid").equals(method)) rule = e.getAsJsonObject();
        }
        if (rule == null || !paid.matches("\\d+(\\.\\d+)?")) {
            JsonObject o = failure(rule == null ? "Unknown payment method " + method : "TotalPaid must be a number");
            o.add("data", JsonNull.INSTANCE);
            return Reply.ok(o);
        }
        double total = Double.parseDouble(paid);
        double rate = num(rule, "ServiceCharge", 0);
        double fee = "2".equals(str(rule, "ServiceChargeType")) ? Math.round(total * rate / 100) : rate;
        return Reply.ok(success("Service charge", object("PaymentMethodID", method, "ServiceChargeType", str(rule, "ServiceChargeType"),
                "ServiceCharge", plain(rate), "TotalServiceCharge", plain(fee), "TotalPaidWithServiceCharge", plain(total + fee))));
    }

    /** GET bank account, query SupplierID and SupplierType: {"success","results":{...}|null}. */
    Reply bank(Req r) {
        for (JsonElement e : arr(s.data, "bankAccounts")) {
            JsonObject b = e.getAsJsonObject();
            if (str(b, "SupplierID").equalsIgnoreCase(r.q("SupplierID"))
                    && (r.q("SupplierType").isEmpty() || str(b, "SupplierType").equalsIgnoreCase(r.q("SupplierType")))) {
                JsonObject o = object("success", true, "message", "Bank account of " + r.q("SupplierID"));
                o.add("results", visible(b));
                return Reply.ok(o);
            }
        }
        JsonObject o = failure("No bank account for " + r.q("SupplierType") + " " + r.q("SupplierID"));
        o.add("results", JsonNull.INSTANCE);
        return Reply.ok(o);
    }

    Reply reference(Req r) {
        return Reply.ok(success("Payment reference", visible(reference)));
    }

    Reply methods(Req r) {
        JsonObject o = object("success", true, "message", "Payment methods");
        o.add("results", arr(reference, "PaymentMethod").deepCopy());
        return Reply.ok(o);
    }

    /**
     * POST single payment submit, body {"data":{uid, PaymentMethodID, TotalPaid, PaymentDetail}}.
     * As a payment stand-in it never marks a payment paid: an accepted submit leaves it waiting for
     * the money (2); an unknown or paid payment, a missing e-money token or PIN is refused (99).
     */
    Reply submit(Req r) {
        JsonObject d = obj(r.jsonObject(), "data");
        JsonObject p = payments.get(str(d, "uid"));
        String method = field(d, "paymentmethodid");
        String problem = p == null ? "Unknown payment " + str(d, "uid") : "1".equals(str(p, "PaymentStatusID")) ? "The payment is paid already"
                : arr(d, "PaymentDetail").size() == 0 ? "No payment detail" : null;
        for (JsonElement e : arr(d, "PaymentDetail")) {
            JsonObject leg = e.getAsJsonObject();
            String token = field(leg, "emoneytoken");
            boolean emoney = "99".equals(method) && "1".equals(field(leg, "paymentmethodid")) || "4".equals(field(leg, "paymentmethodid"));
            if (problem == null && emoney && (token.isEmpty() || token.startsWith("token_"))) problem = "No e-money account is linked";
            if (problem == null && "4".equals(field(leg, "paymentmethodid")) && field(leg, "pin").isEmpty()) problem = "The e-money PIN is missing";
        }
        if (problem != null) return Reply.ok(respons(true, object("uid", str(d, "uid"), "PaymentStatusID", 99), problem));
        setStatus(p, 2);
        p.addProperty("PaymentMethodID", method);
        p.add("PaymentDetail", arr(d, "PaymentDetail").deepCopy());
        return Reply.ok(respons(true, p, ""));
    }

    private JsonObject respons(boolean ok, JsonObject payment, String error) {
        JsonObject o = object("success", ok, "message", error.isEmpty() ? "OK" : error, "ErrorMessage", error);
        if (payment == null) {
            o.add("data", JsonNull.INSTANCE);
            return o;
        }
        JsonObject copy = visible(payment);
        copy.addProperty("PaymentStatusID", (int) num(payment, "PaymentStatusID", 0));
        o.add("data", copy);
        return o;
    }

    private void setStatus(JsonObject p, int status) {
        p.addProperty("PaymentStatusID", String.valueOf(status));
        p.addProperty("PaymentStatusName", statusName(String.valueOf(status)));
    }

    private String statusName(String id) {
        for (JsonElement e : arr(reference, "PaymentStatus")) {
            if (str(e.getAsJsonObject(), "PaymentStatusID").equals(id)) return str(e.getAsJsonObject(), "PaymentStatusName");
        }
        return "";
    }

}

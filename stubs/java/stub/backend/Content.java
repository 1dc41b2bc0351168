/*
 * Stand-in for the app's servers: the content part (library, trainings, demo plots, price info,
 * activity recommendations, rankings, farmer profiles and field agents, app version, financial
 * report files), answered from the data file and from what the app has posted.
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stub.backend.BackendServer.*;

final class Content {

    private final BackendServer s;
    /** Points per farmer id: the data file's rankings, then what the app posts. */
    private final Map<String, Double> points = new LinkedHashMap<>();

    Content(BackendServer s) {
        this.s = s;
        for (JsonElement e : arr(s.data, "rankings")) {
            points.put(str(e.getAsJsonObject(), "farmer_id"), num(e.getAsJsonObject(), "point", 0));
        }
    }

    /** News, videos or documents, newest first, under data.<key> and data.list. */
    Reply library(String section, String key, String dateKey) {
        List<JsonElement> items = visible(arr(s.data, section));
        items.sort(Comparator.comparing((JsonElement e) -> str(e.getAsJsonObject(), dateKey)).reversed());
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        JsonObject d = wrapList(a);
        d.add(key, a);
        return Reply.ok(success(a.size() + " " + key + " items", d));
    }

    /** Trainings a farmer took part in, or a staff member gave, with their length in days. */
    Reply trainings(String by, String id, String key) {
        JsonArray a = new JsonArray();
        for (JsonElement e : arr(s.data, "trainings")) {
            JsonObject t = e.getAsJsonObject();
            if (!listed(t, by, id)) continue;
            JsonObject o = visible(t);
            long days = ChronoUnit.DAYS.between(LocalDate.parse(day(str(t, "training_start_date"))), LocalDate.parse(day(str(t, "training_end_date"))));
            o.addProperty("number_of_day", String.valueOf(Math.max(days + 1, 1)));
            if (!o.has("training_topic")) o.addProperty("training_topic", str(t, "topic"));
            a.add(o);
        }
        JsonObject d = new JsonObject();
        d.add(key, a);
        return Reply.ok(success(a.size() + " trainings", d));
    }

    /** The data file's rows of a section whose internal list "by" names the id. */
    Reply rows(String section, String by, String id) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : arr(s.data, section)) {
            if (listed(e.getAsJsonObject(), by, id)) out.add(visible(e.getAsJsonObject()));
        }
        return listReply(out);
    }

    /** A demo plot's actions, newest first; month ("MM") and year narrow them to one month. */
    Reply demoplotActions(String id, String month, String year) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : arr(s.data, "demoplots")) {
            JsonObject d = e.getAsJsonObject();
            if (!field(d, "demoplotid", "id").equals(id)) continue;
            for (JsonElement x : arr(d, "_actions")) {
                String date = day(field(x.getAsJsonObject(), "actiondate", "date"));
                if (month != null && !date.startsWith(year + "-" + String.format(Locale.ROOT, "%02d", Integer.parseInt(month)))) continue;
                out.add(visible(x.getAsJsonObject()));
            }
        }
        out.sort(Comparator.comparing((JsonElement x) -> field(x.getAsJsonObject(), "actiondate", "date")).reversed());
        return listReply(out);
    }

    /**
     * The latest price per source, commodity and district, with its change in percent against
     * the price before it (one decimal).
     */
    Reply priceInfo(Req r) {
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonElement e : arr(s.data, "prices")) {
            JsonObject p = e.getAsJsonObject();
            String k = str(p, "source") + "|" + str(p, "commodity_name") + "|" + str(p, "province_name") + "|" + str(p, "district_name");
            groups.computeIfAbsent(k, x -> new ArrayList<>()).add(p);
        }
        List<JsonElement> out = new ArrayList<>();
        for (List<JsonObject> g : groups.values()) {
            g.sort(Comparator.comparing(p -> str(p, "price_date")));
            JsonObject last = visible(g.get(g.size() - 1));
            double before = g.size() > 1 ? num(g.get(g.size() - 2), "price", 0) : 0;
            double diff = before > 0 ? (num(last, "price", 0) - before) * 100 / before : 0;
            last.addProperty("percentage_diff", new java.math.BigDecimal(diff).setScale(1, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
            out.add(last);
        }
        return listReply(out);
    }

    /**
     * Activities recommended for a month, with the plant phase and the rain expected at the
     * farmer's place; TotalPercentage is the share of them that the farmer's tasks held here
     * (task/save) already cover in that month.
     */
    Reply recommendation(Req r) {
        int month = Integer.parseInt(r.q("month").isEmpty() ? "0" : r.q("month"));
        String year = r.q("year");
        if (month < 1 || month > 12 || !year.matches("\\d{4}")) throw new Reply.Error(400, "month (1-12) and year are required");
        JsonObject account = s.accountByAttribute("object_id", r.q("farmerId"));
        if (account == null) account = s.accountByAttribute("farmerid", r.q("farmerId"));
        JsonObject rec = obj(s.data, "recommendation");
        JsonObject place = Weather.place(s, str(obj(account, "attributes"), "_place"), 0, 0);
        double rain = arr(place, "rain").size() >= 12 ? arr(place, "rain").get(month - 1).getAsDouble() : 0;
        String forecast = "";
        for (JsonElement t : arr(rec, "rainfall")) {
            if (rain <= t.getAsJsonArray().get(0).getAsDouble()) {
                forecast = t.getAsJsonArray().get(1).getAsString();
                break;
            }
        }
        String ym = year + "-" + String.format(Locale.ROOT, "%02d", month);
        List<String> doneCategories = new ArrayList<>();
        for (JsonObject t : s.records.getOrDefault("task", new ArrayList<>())) {
            boolean mine = account != null && field(t, "owner", "createdby", "storedby").equalsIgnoreCase(str(account, "username"));
            if (mine && day(field(t, "startdate")).startsWith(ym) && !field(t, "statuscode").equalsIgnoreCase("nullified")) {
                doneCategories.add(field(t, "taskcategoryid"));
            }
        }
        JsonObject m = new JsonObject();
        for (JsonElement e : arr(rec, "months")) if (num(e.getAsJsonObject(), "month", 0) == month) m = e.getAsJsonObject();
        JsonArray activities = new JsonArray();
        int done = 0;
        for (JsonElement e : arr(m, "activities")) {
            JsonObject a = visible(e.getAsJsonObject());
            a.addProperty("date", ym + "-" + String.format(Locale.ROOT, "%02d", (int) num(e.getAsJsonObject(), "_day", 1)));
            if (doneCategories.contains(str(e.getAsJsonObject(), "_category"))) done++;
            activities.add(a);
        }
        JsonObject ar = object("PlantPhase", str(m, "phase"), "Forecast", forecast,
                "TotalPercentage", String.valueOf(activities.size() == 0 ? 0 : Math.round(done * 100.0 / activities.size())));
        ar.add("ActivityRecommendation", activities);
        JsonObject d = new JsonObject();
        d.add("activity_recommendation", ar);
        return Reply.ok(success(activities.size() + " activities recommended", d));
    }

    /**
     * Body {"farmer_id", "username"}: the farmer's points are the sum of "poin" of the user's
     * tasks held here (task/save, not nullified).
     */
    Reply postRanking(Req r) {
        JsonObject b = r.jsonObject();
        String id = field(b, "farmerid", "simpleid");
        String user = field(b, "username");
        if (user.isEmpty() && r.account != null) user = str(r.account, "username");
        if (id.isEmpty() || user.isEmpty()) throw new Reply.Error(400, "farmer_id and username are required");
        double sum = 0;
        for (JsonObject t : s.records.getOrDefault("task", new ArrayList<>())) {
            if (field(t, "owner", "createdby", "storedby").equalsIgnoreCase(user) && !field(t, "statuscode").equalsIgnoreCase("nullified")) {
                sum += number(field(t, "poin"), 0);
            }
        }
        points.put(id, sum);
        return Reply.ok(success("Ranking point saved", rank(id)));
    }

    /** The farmer's place among all farmers with points: 1 + those with more points. */
    Reply ranking(String id) {
        List<JsonElement> out = new ArrayList<>();
        if (points.containsKey(id)) out.add(rank(id));
        return listReply(out);
    }

    private JsonObject rank(String id) {
        double mine = points.get(id);
        int above = 0;
        for (double p : points.values()) if (p > mine) above++;
        return object("farmer_id", id, "point", mine, "ranking", above + 1, "total_user", points.size());
    }

    /**
     * POST farmer-apps/profile, body {"request", "person_ext_id", "partner_id"}: the farmer (type
     * "user", picture as {"value"}) unless request is "field_agent", then the field agents (type
     * "field_agent") of the partner unless request is "basic"; "errors" when nothing matches.
     */
    Reply profileApi(Req r) {
        JsonObject b = r.jsonObject();
        String request = field(b, "request");
        String farmerId = field(b, "personextid", "farmerid");
        String partnerId = field(b, "partnerid");
        JsonArray data = new JsonArray();
        JsonObject farmer = "field_agent".equals(request) ? null : farmerAttributes(farmerId);
        if (farmer != null) {
            farmer.add("picture", object("value", str(farmer, "picture")));
            data.add(entry("user", farmerId, farmer));
        }
        for (JsonObject a : s.accounts) {
            if (!"basic".equals(request) && !partnerId.isEmpty() && !"farmer".equalsIgnoreCase(str(a, "role"))
                    && partnerId.equals(str(obj(a, "attributes"), "partnerid"))) {
                JsonObject at = attributes(a);
                at.add("picture", object("value", str(at, "picture")));
                data.add(entry("field_agent", str(a, "username"), at));
            }
        }
        if (data.size() == 0) {
            String detail = "No " + ("field_agent".equals(request) ? "field agent of partner " + partnerId : "farmer " + farmerId);
            JsonObject o = failure(detail);
            o.add("errors", object("status", "404", "detail", detail));
            return Reply.ok(o);
        }
        JsonObject o = new JsonObject();
        o.add("data", data);
        return Reply.ok(o);
    }

    private static JsonObject entry(String type, String id, JsonObject attributes) {
        JsonObject e = object("type", type, "id", id);
        e.add("attributes", attributes);
        return e;
    }

    /** A farmer by id: a farmer account's attributes, or a farmer of the data file's list. */
    JsonObject farmerAttributes(String id) {
        if (id.isEmpty()) return null;
        JsonObject a = s.accountByAttribute("farmerid", id);
        if (a != null) return attributes(a);
        for (JsonElement e : arr(s.data, "farmers")) {
            if (field(e.getAsJsonObject(), "farmerid").equalsIgnoreCase(id)) return visible(e.getAsJsonObject());
        }
        return null;
    }

    Reply lookupFarmer(Req r) {
        List<JsonElement> out = new ArrayList<>();
        JsonObject f = farmerAttributes(r.p("id"));
        if (f != null) out.add(f);
        return listReply(out);
    }

    Reply version(Req r) {
        JsonArray a = new JsonArray();
        a.add(visible(obj(obj(s.data, "app"), "latest")));
        return Reply.ok(success("Latest version " + str(obj(obj(s.data, "app"), "latest"), "version"), a));
    }

    /**
     * Builds a spreadsheet of the user's money in/out held here (transaction/save) for a year,
     * a month ("00" = all) and a farm ("0" = all) and answers {"success","fileurl"}.
     */
    Reply reportUrl(Req r) {
        JsonObject b = r.jsonObject();
        String user = field(b, "username", "user", "createdby");
        if (user.isEmpty() && r.account != null) user = str(r.account, "username");
        String year = field(b, "year");
        String month = field(b, "month");
        String farm = field(b, "farm", "farmnumber");
        String prefix = year + ("00".equals(month) || month.isEmpty() ? "" : "-" + month);
        StringBuilder rows = new StringBuilder();
        double in = 0, out = 0;
        int n = 0;
        List<JsonObject> held = new ArrayList<>(s.records.getOrDefault("transaction", new ArrayList<>()));
        held.sort(Comparator.comparing(t -> field(t, "inoutdate")));
        for (JsonObject t : held) {
            String date = day(field(t, "inoutdate"));
            if (!field(t, "owner", "createdby", "storedby").equalsIgnoreCase(user) || !date.startsWith(prefix)
                    || field(t, "statuscode").equalsIgnoreCase("nullified")) continue;
            if (!farm.isEmpty() && !"0".equals(farm) && !field(t, "farmnumber").equals(farm)) continue;
            boolean isIn = "1".equals(field(t, "moneytype"));
            double amount = number(field(t, "price"), 0);
            if (isIn) in += amount; else out += amount;
            n++;
            rows.append(row(date, isIn ? "In" : "Out", field(t, "categoryname"), field(t, "typename"),
                    field(t, "commodityname"), field(t, "quantity"), field(t, "unitname"), plain(amount),
                    field(t, "farmnumber"), field(t, "notes")));
        }
        if (n == 0) return Reply.ok(failure("No money records of " + user + " for " + prefix + (farm.isEmpty() || "0".equals(farm) ? "" : ", farm " + farm)));
        String name = (user + "-" + prefix + "-farm" + (farm.isEmpty() ? "0" : farm)).replaceAll("[^A-Za-z0-9-]", "_") + ".xls";
        String xml = "<?xml version=\"1.0\"?>\n<Workbook xmlns=\"urn:schemas-microsoft-com:office:spreadsheet\" "
                + "xmlns:ss=\"urn:schemas-microsoft-com:office:spreadsheet\">\n<Worksheet ss:Name=\"" + prefix + "\"><Table>\n"
                + row("Date", "Type", "Category", "Item", "Commodity", "Quantity", "Unit", "Amount", "Farm", "Notes") + rows
                + row("", "Total in", "", "", "", "", "", plain(in), "", "")
                + row("", "Total out", "", "", "", "", "", plain(out), "", "")
                + row("", "Balance", "", "", "", "", "", plain(in - out), "", "")
                + "</Table></Worksheet>\n</Workbook>\n";
        s.reports.put(name, xml.getBytes(StandardCharsets.UTF_8));
        String base = r.host == null ? s.url() : "https://" + r.host;
        JsonObject o = object("success", true, "message", n + " records", "fileurl", base + "/report/financial/" + name);
        return Reply.ok(o);
    }

    private static String row(String... cells) {
        StringBuilder b = new StringBuilder("<Row>");
        for (String c : cells) {
            boolean number = c.matches("-?\\d+(\\.\\d+)?") && !c.isEmpty();
            b.append("<Cell><Data ss:Type=\"").append(number ? "Number" : "String").append("\">")
                    .append(c.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")).append("</Data></Cell>");
        }
        return b.append("</Row>\n").toString();
    }

}

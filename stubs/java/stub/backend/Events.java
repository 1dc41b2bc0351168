/*
 * Stand-in for the app's servers: the event sync server behind the ktv_setting URLs
 * sync_upload_event_url (POST .../events/upload) and sync_download_event_url
 * (GET .../events/download?ProgramUid=..). It keeps the events the app uploads, next to the data
 * file's events, and hands them back per program in the row shape the download worker reads. Both
 * take only the event server credentials that the user's settings give (basic auth: the user name
 * and the account's event password).
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import static stub.backend.BackendServer.*;

final class Events {

    private static final List<String> HEAD = Arrays.asList("uid", "cuid", "username", "created", "lastupdate", "eventdate",
            "program", "programstage");

    private final BackendServer s;
    /** Events by uid, as download rows: the head keys first, then data element uid -> value. */
    private final Map<String, JsonObject> events = new LinkedHashMap<>();
    private final Map<String, Long> updated = new HashMap<>();

    Events(BackendServer s) {
        this.s = s;
        for (JsonElement e : arr(s.data, "events")) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            events.put(str(row, "uid"), row);
            updated.put(str(row, "uid"), Math.max(1, millis(str(row, "lastupdate"))));
        }
    }

    /**
     * Body {"events":[{event, program, programStage, orgUnit, created, eventDate, action,
     * dataValues:[{dataElement, storedBy, value}]}]}: each event is stored (its values merged
     * into a held one), or removed when its action is TO_DELETE.
     */
    Reply upload(Req r) {
        r.account = syncAccount(r);
        JsonObject body = r.jsonObject();
        if (!body.has("events") || !body.get("events").isJsonArray()) throw new Reply.Error(400, "The body has no \"events\" array");
        JsonArray results = new JsonArray();
        int stored = 0, deleted = 0, failed = 0;
        for (JsonElement el : body.getAsJsonArray("events")) {
            JsonObject e = el.isJsonObject() ? el.getAsJsonObject() : new JsonObject();
            String uid = str(e, "event");
            if (uid.isEmpty() || str(e, "program").isEmpty()) {
                failed++;
                results.add(object("event", uid, "status", "ERROR", "message", "event and program are required"));
                continue;
            }
            if ("TO_DELETE".equalsIgnoreCase(str(e, "action"))) {
                boolean had = events.remove(uid) != null;
                updated.remove(uid);
                deleted++;
                results.add(object("event", uid, "status", "DELETED", "message", had ? "deleted" : "was not held"));
                continue;
            }
            JsonObject held = events.containsKey(uid) ? events.get(uid) : new JsonObject();
            JsonArray values = arr(e, "dataValues");
            String user = values.size() > 0 ? str(values.get(0).getAsJsonObject(), "storedBy") : "";
            if (user.isEmpty() && r.account != null) user = str(r.account, "username");
            JsonObject row = object("uid", uid, "cuid", str(e, "orgUnit"), "username", user.isEmpty() ? str(held, "username") : user,
                    "created", str(held, "created").isEmpty() ? (str(e, "created").isEmpty() ? now() : str(e, "created")) : str(held, "created"),
                    "lastupdate", now(), "eventdate", str(e, "eventDate"), "program", str(e, "program"),
                    "programstage", str(e, "programStage"));
            for (Map.Entry<String, JsonElement> old : held.entrySet()) {
                if (!HEAD.contains(old.getKey())) row.add(old.getKey(), old.getValue());
            }
            for (JsonElement v : values) {
                JsonObject dv = v.getAsJsonObject();
                if (!str(dv, "dataElement").isEmpty()) row.addProperty(str(dv, "dataElement"), str(dv, "value"));
            }
            events.put(uid, row);
            updated.put(uid, System.currentTimeMillis());
            stored++;
            results.add(object("event", uid, "status", "SYNCED", "message", values.size() + " values stored"));
        }
        JsonObject o = object("success", failed == 0, "message", stored + " events stored, " + deleted + " deleted, " + failed + " refused",
                "imported", stored, "deleted", deleted, "ignored", failed);
        o.add("events", results);
        return Reply.ok(o);
    }

    /**
     * Query ProgramUid (";"-separated), UserName, and either ExtUid (";"-separated event uids) or
     * DateTimeFilter (epoch ms; 0 = all). Answers {"success","message","rows":{program:[row...]}}
     * with the user's events and the data file's shared ones.
     */
    Reply download(Req r) {
        syncAccount(r);
        Set<String> programs = split(r.q("ProgramUid"));
        if (programs.isEmpty()) return Reply.ok(failure("ProgramUid is required"));
        Set<String> ext = split(r.q("ExtUid"));
        String filter = r.q("DateTimeFilter");
        long since = filter.matches("\\d+") ? Long.parseLong(filter) : millis(filter);
        String user = r.q("UserName");
        JsonObject rows = new JsonObject();
        for (String p : programs) rows.add(p, new JsonArray());
        int n = 0;
        for (JsonObject e : events.values()) {
            if (!programs.contains(str(e, "program"))) continue;
            if (!ext.isEmpty() ? !ext.contains(str(e, "uid")) : updated.getOrDefault(str(e, "uid"), 0L) <= since) continue;
            boolean shared = e.has("_shared") && e.get("_shared").getAsBoolean();
            if (!shared && !user.isEmpty() && !user.equalsIgnoreCase(str(e, "username"))) continue;
            rows.getAsJsonArray(str(e, "program")).add(visible(e));
            n++;
        }
        JsonObject o = object("success", true, "message", n + " events");
        o.add("rows", rows);
        return Reply.ok(o);
    }

    private JsonObject syncAccount(Req r) {
        String auth = r.headers.getOrDefault("authorization", "").trim();
        if (!auth.regionMatches(true, 0, "Basic ", 0, 6)) throw new Reply.Error(401, "The event server needs its credentials");
        String[] up = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2);
        JsonObject a = s.findAccount("username", up[0]);
        if (a == null || up.length < 2 || str(a, "eventPassword").isEmpty() || !up[1].equals(str(a, "eventPassword"))) {
            throw new Reply.Error(401, "Wrong event server user name or password");
        }
        return a;
    }

    private static Set<String> split(String list) {
        Set<String> out = new HashSet<>();
        for (String x : list.split("[;,]")) if (!x.trim().isEmpty()) out.add(x.trim());
        return out;
    }

    private static long millis(String date) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            return date.isEmpty() ? 0 : f.parse(date.length() == 10 ? date + " 00:00:00" : date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}

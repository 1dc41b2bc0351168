/*
 * Stand-in for the app's servers: the settings view and the questionnaire metadata that the KTV
 * library downloads (GET .../data_adm/sync_data/view_to_mobile?sqlview=..&UserName=..). The
 * settings are the user's own: language, partner, the event sync URLs on the host asked for, the
 * event server credentials and the metadata version. The metadata is computed from the data
 * file's "forms" into the rows of the app's metadata tables.
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import static stub.backend.BackendServer.*;

final class Forms {

    private final BackendServer s;
    private final JsonObject forms;

    Forms(BackendServer s) {
        this.s = s;
        forms = obj(s.data, "forms");
    }

    /** sqlview getCollectivaSetting: {"success":1,"rows":[{setting_key, setting_value}]}; getMetadata: the tables. */
    Reply view(Req r) {
        JsonObject account = s.findAccount("username", r.q("UserName"));
        if (account == null) return Reply.ok(failure("No user " + r.q("UserName")));
        if ("getCollectivaSetting".equals(r.q("sqlview"))) return Reply.ok(settings(r, account));
        if ("getMetadata".equals(r.q("sqlview"))) return Reply.ok(metadata());
        throw new Reply.Error(404, "No sql view " + r.q("sqlview"));
    }

    private JsonObject settings(Req r, JsonObject account) {
        String base = (r.host != null ? "https://" + r.host : "http://" + r.headers.get("host")) + "/api/index.php/";
        String user = str(account, "username");
        String partner = str(obj(account, "attributes"), "partnerid");
        JsonArray rows = new JsonArray();
        String[] settings = {"lang", str(account, "lang").isEmpty() ? "en" : str(account, "lang"),
                "partner_id", partner, "partnerid", partner,
                "sync_upload_event_url", base + "events/upload",
                "sync_download_event_url", base + "events/download?",
                "sync_download_metadata_url", base + "data_adm/sync_data/view_to_mobile?sqlview=getMetadata&UserName=" + user,
                "sync_event_username", user, "sync_event_password", str(account, "eventPassword"),
                "online_metadata_version", str(forms, "version")};
        for (int i = 0; i < settings.length; i += 2) rows.add(object("setting_key", settings[i], "setting_value", settings[i + 1]));
        JsonObject o = object("success", 1, "message", rows.size() + " settings");
        o.add("rows", rows);
        return o;
    }

    /** {"success":1,"version","tables":{table:[row...]}} in the columns of the app's tables. */
    private JsonObject metadata() {
        JsonObject tables = new JsonObject();
        for (String t : new String[]{"ProgramFlow", "ProgramStageFlow", "ProgramStageSectionFlow", "ProgramStageDataElementFlow",
                "DataElementFlow", "OptionFlow", "ProgramIndicatorFlow", "ProgramRuleVariableFlow", "ktv_programs", "ktv_translation"}) {
            tables.add(t, new JsonArray());
        }
        JsonObject elements = obj(forms, "dataElements");
        for (Map.Entry<String, JsonElement> e : elements.entrySet()) {
            JsonArray d = e.getValue().getAsJsonArray();
            String name = d.get(0).getAsString();
            String formName = d.size() > 3 ? d.get(3).getAsString() : "";
            add(tables, "DataElementFlow", "uId", e.getKey(), "name", name, "displayName", name, "formName", formName,
                    "displayFormName", formName.isEmpty() ? name : formName, "valueType", d.get(1).getAsString(),
                    "optionSet", d.size() > 2 ? d.get(2).getAsString() : "");
        }
        for (Map.Entry<String, JsonElement> set : obj(forms, "optionSets").entrySet()) {
            for (Map.Entry<String, JsonElement> option : set.getValue().getAsJsonObject().entrySet()) {
                add(tables, "OptionFlow", "uId", set.getKey() + "_" + option.getKey(), "optionSet", set.getKey(),
                        "code", option.getKey(), "name", option.getValue().getAsString());
            }
        }
        Set<String> sections = new HashSet<>();
        programs(tables, arr(forms, "programs"), "", sections);
        for (Map.Entry<String, JsonElement> language : obj(forms, "translations").entrySet()) {
            for (Map.Entry<String, JsonElement> t : language.getValue().getAsJsonObject().entrySet()) {
                String key = t.getKey();
                String kind = elements.has(key) ? "DataElement" : sections.contains(key) ? "ProgramStageSection"
                        : program(arr(forms, "programs"), key) ? "Program" : "KeyName";
                add(tables, "ktv_translation", "language", language.getKey(), "objectclass", kind, "objectuid", key,
                        "objectproperty", "name", "value", t.getValue().getAsString());
            }
        }
        JsonObject o = object("success", 1, "version", str(forms, "version"));
        o.add("tables", tables);
        return o;
    }

    /** A program's rows, its stage, sections, elements, rule variables and indicators, then its children's. */
    private static void programs(JsonObject tables, JsonArray programs, String parent, Set<String> sections) {
        int order = 0;
        for (JsonElement pe : programs) {
            JsonObject p = pe.getAsJsonObject();
            String uid = str(p, "uid");
            String stage = str(p, "stage");
            add(tables, "ProgramFlow", "uId", uid, "name", str(p, "name"));
            add(tables, "ktv_programs", "programuid", uid, "parent_uid", parent, "programorder", ++order, "icon", str(p, "icon"));
            add(tables, "ProgramStageFlow", "uId", stage, "program", uid, "name", str(p, "name"));
            Set<String> reports = strings(arr(p, "reports"));
            int sort = 0;
            JsonArray list = arr(p, "sections");
            if (list.size() == 0) list.add(object("uid", "", "elements", arr(p, "elements")));
            for (int i = 0; i < list.size(); i++) {
                JsonObject section = list.get(i).getAsJsonObject();
                if (!str(section, "uid").isEmpty()) {
                    sections.add(str(section, "uid"));
                    add(tables, "ProgramStageSectionFlow", "uId", str(section, "uid"), "programStage", stage,
                            "name", str(section, "name"), "sortOrder", i + 1);
                }
                for (JsonElement de : arr(section, "elements")) {
                    add(tables, "ProgramStageDataElementFlow", "programStage", stage, "programStageSection", str(section, "uid"),
                            "dataElement", de.getAsString(), "sortOrder", ++sort,
                            "displayInReports", reports.contains(de.getAsString()) ? 1 : 0);
                }
            }
            for (Map.Entry<String, JsonElement> v : obj(p, "variables").entrySet()) {
                add(tables, "ProgramRuleVariableFlow", "uId", uid + "_" + v.getKey(), "program", uid, "name", v.getKey(),
                        "dataElement", v.getValue().getAsString());
            }
            for (JsonElement ie : arr(p, "indicators")) {
                JsonObject ind = ie.getAsJsonObject();
                add(tables, "ProgramIndicatorFlow", "uId", str(ind, "uid"), "program", uid, "name", str(ind, "name"),
                        "displayDescription", str(ind, "target"), "expression", str(ind, "expression"));
            }
            programs(tables, arr(p, "children"), uid, sections);
        }
    }

    private static boolean program(JsonArray programs, String uid) {
        for (JsonElement p : programs) {
            if (str(p.getAsJsonObject(), "uid").equals(uid) || program(arr(p.getAsJsonObject(), "children"), uid)) return true;
        }
        return false;
    }

    private static Set<String> strings(JsonArray a) {
        Set<String> out = new HashSet<>();
        for (JsonElement e : a) out.add(e.getAsString());
        return out;
    }

    private static void add(JsonObject tables, String table, Object... row) {
        tables.getAsJsonArray(table).add(object(row));
    }
}

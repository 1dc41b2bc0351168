// Stand-in for the KTV library's metadata download: the signed-in user's settings (the settings
// view that KtvSettingModule.getServerUrl() names) into ktv_setting and the event server
// credentials, then the programs' metadata and the translations into the metadata tables, then the
// local metadata version, then the app module's own download.
package ktv.metadata;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quatalia.farmxtension.BoilerplateApplication;
import com.quatalia.farmxtension.KtvModuleInterface;
import com.quatalia.farmxtension.KtvSettingModule;
import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.data.local.KtvDbHelper;
import com.squareup.sqlbrite2.BriteDatabase;

import java.io.IOException;
import java.util.Map;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Request;
import okhttp3.Response;

public final class KtvMetadata {

    private static final String TAG = "KtvMetadata";

    /** The tables the metadata download replaces. */
    private static final String[] TABLES = {"ProgramFlow", "ProgramStageFlow", "ProgramStageSectionFlow",
            "ProgramStageDataElementFlow", "DataElementFlow", "OptionFlow", "ProgramIndicatorFlow",
            "ProgramRuleVariableFlow", "ktv_programs", "ktv_translation"};

    private KtvMetadata() {
    }

    /**
     * Downloads the settings and the metadata on the io scheduler, then runs the module's own
     * download (also when the library's failed: its requests wait for the network).
     */
    public static void sync(KtvModuleInterface module) {
        Completable.fromAction(KtvMetadata::download)
                .doFinally(module::syncDownloadCustomMetadata)
                .subscribeOn(Schedulers.io())
                .subscribe(() -> Log.i(TAG, "metadata " + KtvDbHelper.getKtvSetting("local_metadata_version")),
                        e -> Log.e(TAG, "metadata download failed", e));
    }

    private static void download() throws IOException {
        downloadSettings();
        JsonObject metadata = get(KtvDbHelper.getKtvSetting("sync_download_metadata_url"));
        BriteDatabase db = db();
        BriteDatabase.Transaction transaction = db.newTransaction();
        try {
            JsonObject tables = metadata.getAsJsonObject("tables");
            for (String table : TABLES) {
                db.delete(table, null);
                if (!tables.has(table)) continue;
                for (JsonElement row : tables.getAsJsonArray(table)) db.insert(table, values(row.getAsJsonObject()));
            }
            setting(db, "local_metadata_version", metadata.get("version").getAsString());
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
    }

    /** The user's settings into ktv_setting, and the event server credentials taken into use. */
    private static void downloadSettings() throws IOException {
        JsonArray rows = get(KtvSettingModule.getServerUrl()).getAsJsonArray("rows");
        BriteDatabase db = db();
        for (JsonElement row : rows) {
            setting(db, row.getAsJsonObject().get("setting_key").getAsString(),
                    row.getAsJsonObject().get("setting_value").getAsString());
        }
        useSettings();
    }

    /** The event server credentials of the kept settings ("" when there are none). */
    public static void useSettings() {
        DataManager.usernameUploadDataWorker = KtvDbHelper.getKtvSetting("sync_event_username");
        DataManager.passwordUploadDataWorker = KtvDbHelper.getKtvSetting("sync_event_password");
    }

    private static JsonObject get(String url) throws IOException {
        BoilerplateApplication app = BoilerplateApplication.get(BoilerplateApplication.mContext);
        Request.Builder request = new Request.Builder().url(url).addHeader("Accept", "application/json");
        for (Map.Entry<String, String> header : app.getComponent().dataManager().getRequestHeader().entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        try (Response response = app.getHttpClient(null).newCall(request.build()).execute()) {
            String body = response.body().string();
            JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
            if (!response.isSuccessful() || !"1".equals(String.valueOf(answer.get("success")))) {
                throw new IOException(response.code() + " " + body);
            }
            return answer;
        }
    }

    private static void setting(BriteDatabase db, String key, String value) {
        ContentValues values = new ContentValues();
        values.put("setting_key", key);
        values.put("setting_value", value);
        db.insert("ktv_setting", values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private static ContentValues values(JsonObject row) {
        ContentValues values = new ContentValues();
        for (Map.Entry<String, JsonElement> column : row.entrySet()) {
            values.put(column.getKey(), column.getValue().isJsonNull() ? null : column.getValue().getAsString());
        }
        return values;
    }

    private static BriteDatabase db() {
        return BoilerplateApplication.get(BoilerplateApplication.mContext).getComponent().databaseHelper().getBriteDb();
    }
}

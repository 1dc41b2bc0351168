/*
 * Drives the restore screen under Robolectric with a signed-in user, and each test first creates
 * one restore point through the floating button, then acts on its row through a popup menu and a
 * confirmation. Outcomes are checked on disk in the app's backup folder, counting only .zip files,
 * and in the shared preferences the restore step writes. A delete must remove both the file and
 * the row, while a restore must add a second backup and store a flag plus a folder holding
 * dhis.db, with no import at once.
 */
package com.quatalia.farmxtension.ui.restore;

import static com.quatalia.farmxtension.ui.SignedInRule.confirm;
import static com.quatalia.farmxtension.ui.SignedInRule.idle;
import static com.quatalia.farmxtension.ui.SignedInRule.popup;
import static com.quatalia.farmxtension.ui.SignedInRule.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.recyclerview.widget.RecyclerView;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.ui.SignedInRule;
import com.quatalia.farmxtension.util.FileUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

/** Backups: a restore point is made, listed, deleted, or restored at the next start. */
@RunWith(RobolectricTestRunner.class)
public class RestoreTest {

    @Rule
    public final SignedInRule user = new SignedInRule();

    /**
     * Set by openWithOneRestorePoint and read by the tests afterwards, so that helper must run
     * first in each test.
     */
    private RecyclerView list;

    private RestoreDatabaseActivity openWithOneRestorePoint() {
        RestoreDatabaseActivity screen = Robolectric.buildActivity(RestoreDatabaseActivity.class,
                RestoreDatabaseActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
        list = screen.findViewById(R.id.rvRestore);
        // Starting from zero rows lets the later count of one prove the button created exactly one
        // point; any backup already listed fails the test here.
        assertEquals(0, rows(list).size());
        screen.findViewById(R.id.fab_create_restore_point).performClick();
        // The list is read only after idle(), so the creation started by the click is reflected in
        // the rows.
        idle();
        List<String> shown = rows(list);
        assertEquals(1, shown.size());
        assertTrue(shown.get(0), shown.get(0).contains("(backup)"));
        return screen;
    }

    private static File[] backups() {
        // listFiles returns null if the folder does not exist, so length or indexing on the result
        // would throw instead of giving zero; the filter keeps only names ending in .zip.
        return new File(FileUtils.getAppDir("/backup")).listFiles((dir, name) -> name.endsWith(".zip"));
    }

    @Test
    public void restorePointIsListedAndDeletedAfterConfirming() throws Exception {
        RestoreDatabaseActivity screen = openWithOneRestorePoint();
        assertEquals(1, backups().length);
        // Expected name: the signed-in user, a dash, exactly fourteen digits, then -backup.zip.
        assertTrue(backups()[0].getName(), backups()[0].getName().matches(SignedInRule.USER + "-\\d{14}-backup\\.zip"));
        assertTrue("the backup is encrypted", new net.lingala.zip4j.ZipFile(backups()[0]).isEncrypted());

        list.getChildAt(0).performClick();
        popup(screen.getString(R.string.product_menu_delete));
        confirm();

        assertEquals(0, backups().length);
        assertEquals(0, rows(list).size());
    }

    @Test
    public void restoreBacksUpFirstAndLeavesTheImportToTheNextStart() {
        RestoreDatabaseActivity screen = openWithOneRestorePoint();
        list.getChildAt(0).performClick();
        popup("Restore");
        confirm();

        // Two zip files means a new backup was taken before restoring, on top of the one the
        // helper made.
        assertEquals("the pre-restore backup is made first", 2, backups().length);
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("com.quatalia.fbs", Context.MODE_PRIVATE);
        // The import is only scheduled: a flag and a folder path are stored in the
        // com.quatalia.fbs preferences, and that folder must already contain dhis.db.
        assertTrue(prefs.getBoolean("execImportDB", false));
        String folder = prefs.getString("execImportDBPath", "");
        assertTrue(folder, new File(folder, "dhis.db").exists());
    }
}

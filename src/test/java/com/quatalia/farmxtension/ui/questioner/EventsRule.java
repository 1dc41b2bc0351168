package com.quatalia.farmxtension.ui.questioner;

import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatalia.farmxtension.KtvCustomModule;
import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.local.KtvDbHelper;
import com.quatalia.farmxtension.ui.SignedInRule;
import com.quatalia.farmxtension.ui.main.MainActivity2;

import java.util.List;
import java.util.UUID;

import ktv.metadata.KtvMetadata;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * User "budi" signed in against the backend stand-in (see SignedInRule), the rx 1 io work run in
 * place, and the user's settings (event sync URLs and credentials) and forms downloaded from it
 * (unless asked not to); events are made through the app's own screens and forms.
 */
public class EventsRule extends SignedInRule {

    public static final String PROFILE = "PCJS21a5qWr";
    public static final String FAMILY = "hLRaPonWhZr";
    public static final String GARDEN = "S0Y7DQf45Ij";
    public static final String PEST = "tPm5Kq8WzR2";
    public static final String TREATMENT = "tPtReat0001";
    public static final String COACHING = "bS3dvUaGP65";

    private final boolean forms;

    public EventsRule() {
        this(true);
    }

    /** Without the forms: a fresh install before the metadata download ({@link #forms()}). */
    public EventsRule(boolean forms) {
        this.forms = forms;
    }

    @Override
    protected void before() {
        super.before();
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        if (forms) forms();
    }

    @Override
    protected void after() {
        RxJavaHooks.reset();
        super.after();
    }

    /** Downloads the user's settings and forms (the reference lists are in already). */
    public static void forms() {
        KtvMetadata.sync(new KtvCustomModule() {
            @Override
            public List<UUID> syncDownloadCustomMetadata() {
                return null;
            }
        });
    }

    /**
     * The farmer's profile, made by the dashboard from the signed-in user, and two gardens added
     * through the garden form: 0.8 ha of coffee and 1.2 ha of pepper (950 and 1300 kg a year).
     * Returns the profile's uid.
     */
    public static String farm() {
        Robolectric.buildActivity(MainActivity2.class, MainActivity2.getStartIntent(RuntimeEnvironment.getApplication())).setup();
        idle();
        String profile = value("select uId from EventFlow where program = ?", PROFILE);
        save(FormSectionActivity.getNewEventIntent(RuntimeEnvironment.getApplication(), profile, GARDEN),
                null, "1", "0.8", "Own land", "Coffee", "950", "Active");
        nextSecond();
        save(FormSectionActivity.getNewEventIntent(RuntimeEnvironment.getApplication(), profile, GARDEN),
                null, "2", "1.2", "Own land", "Pepper", "1300", "Active");
        return profile;
    }

    /** Waits for the next second: lists order events by the second they were last saved. */
    public static void nextSecond() {
        try {
            Thread.sleep(1000 - System.currentTimeMillis() % 1000);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Opens the form, fills the rows of its first page in order (see {@link #fill}), saves it and
     * returns the event's uid.
     */
    public static String save(Intent intent, String... values) {
        FormSectionActivity form = Robolectric.buildActivity(FormSectionActivity.class, intent).setup().get();
        idle();
        String uid = intent.hasExtra("arg:eventUid") ? intent.getStringExtra("arg:eventUid")
                : value("select uId from EventFlow order by id desc limit 1");
        fill(FormSectionTest.page(form), values);
        form.findViewById(R.id.btn_save).performClick();
        idle();
        return uid;
    }

    /** A value a row: text typed, an option picked by name, a date "yyyy-MM-dd" picked; null leaves the row. */
    public static void fill(RecyclerView rows, String... values) {
        for (int i = 0; i < values.length; i++) {
            SignedInRule.rows(rows);
            if (values[i] != null) enter((TextView) ((ViewGroup) rows.getChildAt(i)).getChildAt(1), values[i]);
        }
    }

    /** Gives a row's field its value: text typed, an option picked by name, a date "yyyy-MM-dd" picked. */
    public static void enter(TextView field, String value) {
        if (field instanceof EditText) {
            field.setText(value);
            return;
        }
        field.performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof DatePickerDialog) {
            String[] date = value.split("-");
            ((DatePickerDialog) dialog).updateDate(Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2]));
            ((DatePickerDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            CharSequence[] items = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems();
            for (int item = 0; item < items.length; item++) {
                if (value.contentEquals(items[item])) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
            }
        }
        idle();
    }

    public static String value(String sql, String... args) {
        return KtvDbHelper.getInstance().getValue(sql, args);
    }
}

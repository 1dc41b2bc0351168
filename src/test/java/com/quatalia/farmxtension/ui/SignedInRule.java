package com.quatalia.farmxtension.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.quatalia.farmxtension.BoilerplateApplication;
import com.quatalia.farmxtension.KtvCustomModule;
import com.quatalia.farmxtension.data.BackendRule;
import com.quatalia.farmxtension.data.FbsDataManager;
import com.quatalia.farmxtension.data.model.User2;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.joda.time.DateTimeZone;
import org.robolectric.shadows.ShadowDialog;

/**
 * The backend stand-in with user "budi" (or another account) signed in and the reference lists
 * downloaded, every Rx scheduler running in place (so a screen's queries have answered when the
 * call returns).
 */
public class SignedInRule extends BackendRule {

    public static final String USER = "budi";

    public FbsDataManager dm;
    private final String userName;
    private final String password;
    private TimeZone zone;
    private DateTimeZone jodaZone;

    public SignedInRule() {
        this(USER, "kopi123");
    }

    /** Another account of the data file, e.g. the field agent "rahmat". */
    public SignedInRule(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }

    @Override
    protected void before() {
        super.before();
        // ButterKnife's click debouncing is one static flag, set back by a post that a test may
        // leave unrun.
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        zone = TimeZone.getDefault();
        jodaZone = DateTimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        DateTimeZone.setDefault(DateTimeZone.UTC);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        BoilerplateApplication app = (BoilerplateApplication) RuntimeEnvironment.getApplication();
        dm = (FbsDataManager) app.getComponent().dataManager();
        JsonObject answer = dm.loginUsername(userName, password).blockingFirst();
        app.getSharedPreferences("com.quatalia.fbs", Context.MODE_PRIVATE)
                .edit().putString("user", answer.toString()).commit();
        dm.setUser(User2.Builder.fromJson(answer));
        KtvCustomModule.syncReference();
        idle();
    }

    @Override
    protected void after() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        DateTimeZone.setDefault(jodaZone);
        TimeZone.setDefault(zone);
        super.after();
    }

    /** Runs what is posted to the main thread (dialogs, layout). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of every TextView in each row the list shows, one string per row. */
    public static List<String> rows(RecyclerView list) {
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder text = new StringBuilder();
            texts(list.getChildAt(i), text);
            rows.add(text.toString().trim());
        }
        return rows;
    }

    /** The view of the activity's fragment of the given type (a tab). */
    public static View tab(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps entry {@code index} of the list dialog that the fragment under {@code tag} shows. */
    public static void pick(FragmentActivity activity, String tag, int index) {
        idle();
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        ListView items = ((AlertDialog) picker.getDialog()).getListView();
        items.performItemClick(items.getAdapter().getView(index, null, items), index, index);
        idle();
    }

    /** Taps the entry titled {@code title} of the popup list shown last. */
    public static void popup(String title) {
        idle();
        ListView items = findList(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (title.equals(String.valueOf(items.getAdapter().getItem(i)))) {
                items.performItemClick(items.getAdapter().getView(i, null, items), i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no popup entry " + title);
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the positive button of the dialog shown last. */
    public static void confirm() {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.append(((TextView) view).getText()).append(' ');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}

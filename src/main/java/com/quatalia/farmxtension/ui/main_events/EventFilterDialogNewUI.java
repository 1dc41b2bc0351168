/*
 * Builds the form when the dialog is created, from a query of the program's report fields, each
 * labelled with its translation for the app language or else the data element name. Pressing
 * Filter saves the typed texts by data element uid in an instance map, and the next onCreateDialog
 * on the same fragment fills them back in. The listener is set from outside or, when it is
 * missing, taken from the host activity.
 */
package com.quatalia.farmxtension.ui.main_events;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.ui.questioner.DataEntryPresenterImpl;
import com.quatalia.farmxtension.util.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One text box per report field of the program. Applying hands the fields that were filled in
 * (data element uids and texts, in form order) to the listener; an empty form clears the filter.
 * The texts stay when the dialog is opened again.
 */
public class EventFilterDialogNewUI extends DialogFragment {

    public static final String TAG = EventFilterDialogNewUI.class.getSimpleName();

    public interface OnFilterAppliedListener {
        void onFilterApplied(List<String> keys, List<String> values);
    }

    /**
     * Text for each data element uid from the last apply, blanks included; it lives only as long
     * as this fragment object.
     */
    private final HashMap<String, String> texts = new HashMap<>();
    /**
     * Not kept across recreation; the apply handler then falls back to the host activity.
     */
    private OnFilterAppliedListener listener;

    /** For the framework, which recreates the dialog from its arguments. */
    public EventFilterDialogNewUI() {
    }

    /**
     * The uid goes into the arguments rather than a field so that it survives recreation through
     * the no-argument constructor.
     */
    public EventFilterDialogNewUI(String programUid) {
        Bundle args = new Bundle();
        args.putString("programUid", programUid);
        setArguments(args);
    }

    public void setFilterListener(OnFilterAppliedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Rows have the keys uid and label; fields from every stage of the program come in
        // sortOrder, and a missing translation falls back to the display name.
        ArrayList<HashMap<String, String>> fields = DataEntryPresenterImpl.query(
                "select psd.dataElement uid, ifnull(trans.value, de.displayName) label from ProgramStageFlow ps\n" +
                "join ProgramStageDataElementFlow psd on psd.programStage = ps.uId and psd.displayInReports = 1\n" +
                "left join DataElementFlow de on de.uId = psd.dataElement\n" +
                "left join ktv_translation trans on trans.language = (select setting_value from ktv_setting where setting_key = 'lang') and trans.objectuid = de.uId and trans.objectproperty = 'name'\n" +
                "where ps.program = ? order by psd.sortOrder", requireArguments().getString("programUid"));

        LinearLayout form = new LinearLayout(requireContext());
        form.setOrientation(LinearLayout.VERTICAL);
        // 16 dp of padding on the top and sides, none at the bottom.
        int pad = ViewUtil.dpToPx(16);
        form.setPadding(pad, pad, pad, 0);
        List<String> keys = new ArrayList<>();
        List<EditText> boxes = new ArrayList<>();
        for (HashMap<String, String> field : fields) {
            EditText box = new EditText(requireContext());
            // an id, so that the typed text is kept when the dialog is recreated
            box.setId(boxes.size() + 1);
            box.setHint(field.get("label"));
            // A uid that was never applied gives null here, which leaves the box empty.
            box.setText(texts.get(field.get("uid")));
            form.addView(box);
            // keys and boxes grow together, so index i pairs a uid with its box when applying.
            keys.add(field.get("uid"));
            boxes.add(box);
        }
        ScrollView scroll = new ScrollView(requireContext());
        scroll.addView(form);

        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.product_lbl_filter)
                .setView(scroll)
                .setPositiveButton(R.string.product_lbl_filter, (dialog, which) -> {
                    List<String> usedKeys = new ArrayList<>();
                    List<String> values = new ArrayList<>();
                    for (int i = 0; i < keys.size(); i++) {
                        // Trimmed, so a box holding only spaces counts as empty and is left out;
                        // for example, boxes "a", "  " and "b" give the keys of the first and
                        // third fields with the values a and b.
                        String text = boxes.get(i).getText().toString().trim();
                        // Stored even when empty, so a box the user cleared stays cleared the next
                        // time.
                        texts.put(keys.get(i), text);
                        if (!TextUtils.isEmpty(text)) {
                            usedKeys.add(keys.get(i));
                            values.add(text);
                        }
                    }
                    // a recreated dialog reports to its host screen
                    if (listener == null && getActivity() instanceof OnFilterAppliedListener) listener = (OnFilterAppliedListener) getActivity();
                    // With no listener set and a host that does not implement the interface, the
                    // result is dropped.
                    if (listener != null) listener.onFilterApplied(usedKeys, values);
                })
                .setNegativeButton(R.string.dialog_action_cancel, null)
                .create();
    }
}

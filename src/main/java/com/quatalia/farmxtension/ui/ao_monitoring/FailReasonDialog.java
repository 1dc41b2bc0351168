/*
 * Shows a full-screen list of fail reasons, taken from the "reasons" and preselected "reason"
 * arguments, and reports the choice to a listener when it closes. A row tap, the save button and
 * the close icon all just dismiss the dialog. onDismiss then reads the selected reason, its name
 * and its fix name back from the adapter and passes them to the listener registered through
 * setListener. Set the arguments before onCreate, and set the listener before dismissal, or no
 * callback fires.
 */
package com.quatalia.farmxtension.ui.ao_monitoring;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.model.AoFailReason;
import com.quatalia.farmxtension.ui.adapter.FailReasonAdapter;

import java.util.List;

public class FailReasonDialog extends DialogFragment {

    private AoFailReason mSelected;
    private List<AoFailReason> mReasons;
    private FailReasonAdapter adapter;

    public interface OnReasonSelectedListener {
        /**
         * Receives the adapter's selected reason, reason name and fix name at dismissal.
         */
        void OnReasonSelected(AoFailReason reason, String name, String fixName);
    }

    public static String TAG = FailReasonDialog.class.getSimpleName();

    private OnReasonSelectedListener mListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments have to be set before the dialog is created, since the next line reads them
        // without a null check.
        Bundle b = getArguments();
        mReasons = b.getParcelableArrayList("reasons");
        mSelected = b.getParcelable("reason");
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.dialog_product_category, container, false);

        Button button = rootView.findViewById(R.id.btnSave);
        Toolbar toolbar = rootView.findViewById(R.id.toolbar2);
        // Reuses the product category layout; only the toolbar title marks it as the fail reason
        // list.
        toolbar.setTitle(R.string.ao_fail_reason_label);
        toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp);
        toolbar.setNavigationOnClickListener(view -> dismiss());

        // Save only dismisses; the choice itself is delivered from onDismiss.
        button.setOnClickListener(v -> dismiss());

        RecyclerView rv = rootView.findViewById(R.id.rvDlgCategory);
        adapter = new FailReasonAdapter();
        adapter.setSelectedReason(mSelected);
        adapter.setReasonList(mReasons);
        // The callback's reason, index and text are ignored here; onDismiss reads the selection
        // from the adapter instead.
        adapter.setOnItemClickListener((reason, index, textResource) -> {
            dismiss();
        });

        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.addItemDecoration(new DividerItemDecoration(rv.getContext(), DividerItemDecoration.VERTICAL));
        rv.setAdapter(adapter);
        return rootView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Each way of closing, whether a row tap, save, the close icon or back, ends here and
        // reports the adapter's current selection.
        if (null != mListener)
            mListener.OnReasonSelected(adapter.getSelectedReason(), adapter.getReasonName(), adapter.getFixName());
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The window size is set in onStart, after the dialog's window exists, to fill the screen
        // in both directions.
        if (dialog != null) dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void setListener(OnReasonSelectedListener listener) {
        this.mListener = listener;
    }
}

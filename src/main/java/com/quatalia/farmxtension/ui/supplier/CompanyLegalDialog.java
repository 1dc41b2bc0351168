/*
 * Shows a full-screen list of legal statuses and reports the chosen one to a listener when the
 * dialog closes. onCreate reads the list and the preselected item from the fragment arguments.
 * onCreateView hands both to the adapter, which holds the selection from then on. Tapping the
 * close icon, the save button or a row each leads to dismiss. onDismiss then passes the adapter's
 * current selection and its name to the listener given through setListener.
 */
package com.quatalia.farmxtension.ui.supplier;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.model.LegalStatus;
import com.quatalia.farmxtension.ui.adapter.CompanyLegalAdapter;

import java.util.List;

public class CompanyLegalDialog extends DialogFragment {

    /**
     * Called from onDismiss with the adapter's selected item and name as they stand at the moment
     * the dialog closes.
     */
    public interface OnLegalSelectedListener {
        void onLegalSelected(LegalStatus category, String categoryName);
    }

    public static String TAG = CompanyLegalDialog.class.getSimpleName();
    private CompanyLegalAdapter adapter;
    private OnLegalSelectedListener mListener;
    private LegalStatus mSelected;
    private List<LegalStatus> mLegals;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The caller must set arguments before the fragment is created, with the list under
        // "legals" and the preselected item under "legal".
        Bundle bundle = getArguments();
        mLegals = bundle.getParcelableArrayList("legals");
        mSelected = bundle.getParcelable("legal");
        // setStyle only takes effect before the dialog is built, so it is set here rather than in
        // onCreateView.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.dialog_product_category,container, false);
        Button btnSave = view.findViewById(R.id.btnSave);
        Toolbar toolbar = view.findViewById(R.id.toolbar2);
        toolbar.setTitle(R.string.supplier_form_label_legal_status);
        toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp);
        toolbar.setNavigationOnClickListener((e) -> {
            dismiss();
        });
        // The save and close buttons only dismiss; reporting happens in onDismiss, so either
        // button delivers the current selection.
        btnSave.setOnClickListener((v) -> dismiss());

        RecyclerView rvCategory = view.findViewById(R.id.rvDlgCategory);
        adapter = new CompanyLegalAdapter();
        adapter.setSelectedLegal(mSelected);
        adapter.setLegals(mLegals);
        // The click listener ignores its arguments and only closes the dialog, so the values
        // reported later come from the adapter's own state.
        adapter.setOnItemClickListener((cat, ctName) -> {
            dismiss();
        });

        rvCategory.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCategory.addItemDecoration(new DividerItemDecoration(rvCategory.getContext(), DividerItemDecoration.VERTICAL));
        rvCategory.setAdapter(adapter);

        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs for every way the dialog closes, including closing without a new choice, so the
        // listener may receive the preselected item unchanged.
        if (mListener!= null) {
            mListener.onLegalSelected(adapter.getSelectedLegal(), adapter.getLegalStatusName());
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();

        // getDialog is null when the fragment is used as an embedded view. Otherwise the window is
        // sized after super.onStart so that it fills the screen.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * The listener is held only in this field and not in the arguments, so a recreated fragment
     * reports nothing until this is called again.
     */
    public void setListener(OnLegalSelectedListener mListener) {
        this.mListener = mListener;
    }
}

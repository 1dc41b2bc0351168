/*
 * Shows a full-screen list of categories and reports the chosen one to a listener when the dialog
 * closes. onCreate reads the list and the preselected category from the fragment arguments.
 * onCreateView gives the adapter the app language, the selection and the list. Closing by the
 * icon, the save button or a row tap all go through dismiss, and onDismiss passes the adapter's
 * current category and name to the listener set with setListener.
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
import com.quatalia.farmxtension.data.model.SmeCategory;
import com.quatalia.farmxtension.ui.adapter.SmeCategoryAdapter;
import com.quatalia.farmxtension.util.LocaleHelper;

import java.util.List;

public class SmeCategoryDialog extends DialogFragment {

    /**
     * OnCategorySelected is called from onDismiss with the adapter's selection and the name it
     * returns at that moment.
     */
    public interface CategorySetListener {
        void OnCategorySelected(SmeCategory category, String categoryName);
    }

    public static String TAG = SmeCategoryDialog.class.getSimpleName();
    private SmeCategoryAdapter adapter;
    private CategorySetListener mListener;
    private SmeCategory mSelected;
    private List<SmeCategory> mCategories;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must hold the list under "categories" and the preselected item under
        // "category" before the fragment is created.
        Bundle bundle = getArguments();
        mCategories = bundle.getParcelableArrayList("categories");
        mSelected = bundle.getParcelable("category");
        // setStyle only applies before the dialog exists, so it is called in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.dialog_product_category,container, false);
        Button btnSave = view.findViewById(R.id.btnSave);
        Toolbar toolbar = view.findViewById(R.id.toolbar2);
        toolbar.setTitle(R.string.supplier_form_label_category);
        toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp);
        toolbar.setNavigationOnClickListener((e) -> {
            dismiss();
        });
        // Save and close both just dismiss; onDismiss delivers the result for either.
        btnSave.setOnClickListener((v) -> dismiss());

        RecyclerView rvCategory = view.findViewById(R.id.rvDlgCategory);
        adapter = new SmeCategoryAdapter();
        // The language comes from LocaleHelper for the hosting activity and is given to the
        // adapter before the categories are.
        adapter.setLang(LocaleHelper.getLanguage(getActivity()));
        adapter.setSelectedCategory(mSelected);
        adapter.setCategories(mCategories);
        // The tapped category and its name are ignored here and only the dialog is closed. The
        // reported values are read from the adapter in onDismiss.
        adapter.setOnItemClickListener((category, categoryName) -> {
            dismiss();
        });

        rvCategory.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCategory.addItemDecoration(new DividerItemDecoration(rvCategory.getContext(), DividerItemDecoration.VERTICAL));
        rvCategory.setAdapter(adapter);

        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on every close path, so the listener gets the adapter's current category even if
        // the user made no new choice.
        if (mListener!= null) {
            mListener.OnCategorySelected(adapter.getSelectedCategory(), adapter.getCategoryName());
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();

        // getDialog returns null when the fragment is used as a plain view. Otherwise the window
        // is set to full screen after super.onStart.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * The listener lives only in this field, so a recreated fragment has none until this is called
     * again.
     */
    public void setListener(CategorySetListener mListener) {
        this.mListener = mListener;
    }
}

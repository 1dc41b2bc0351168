/*
 * Shows a full-screen dialog for picking an expense category from a list passed in through its
 * arguments. The categories and the current choice seed an ExpenseCategoryAdapter. The close icon,
 * the save button and a row tap all just dismiss the dialog. onDismiss then reports the adapter's
 * current selection and name to the registered listener. Callers must supply the arguments before
 * the dialog is created, and must call setListener to receive the result.
 */
package com.quatalia.farmxtension.ui.expense;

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
import com.quatalia.farmxtension.data.model.ExpenseCategory;
import com.quatalia.farmxtension.ui.adapter.ExpenseCategoryAdapter;

import java.util.List;

public class ExpenseCategoryDialog extends DialogFragment {

    /**
     * Receives the adapter's selected category and its name whenever the dialog closes, by any
     * path.
     */
    public interface CategorySetListener {
        void OnCategorySelected(ExpenseCategory category, String categoryName);
    }

    public static String TAG = ExpenseCategoryDialog.class.getSimpleName();

    private List<ExpenseCategory> mCategories;
    private ExpenseCategory mSelected;
    private CategorySetListener mListener;
    private ExpenseCategoryAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments returns null if no arguments were set, which would throw on the next line,
        // so the dialog must be created with a Bundle holding the "categories" and "category"
        // keys.
        Bundle bundle = getArguments();
        mCategories = bundle.getParcelableArrayList("categories");
        mSelected = bundle.getParcelable("category");

        // Set in onCreate because a DialogFragment style only takes effect if applied before its
        // dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.dialog_product_category, container, false);

        final Button btnSave = (Button) view.findViewById(R.id.btnSave);
        final Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar2);
        toolbar.setTitle(R.string.supplier_form_label_category);
        toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp);
        // Every exit only dismisses; the result is delivered once, in onDismiss, whichever path
        // closed the dialog.
        toolbar.setNavigationOnClickListener(v -> {
            dismiss();
        });

        btnSave.setOnClickListener(v -> dismiss());

        final RecyclerView rvCategory = (RecyclerView) view.findViewById(R.id.rvDlgCategory);

        adapter = new ExpenseCategoryAdapter();
        adapter.setSelectedCategory(mSelected);
        adapter.setCategories(mCategories);
        // The row click's own arguments are ignored; onDismiss reads the selection back from the
        // adapter instead.
        adapter.setOnItemClickListener((category, categoryName) -> dismiss());

        rvCategory.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCategory.addItemDecoration(new DividerItemDecoration(rvCategory.getContext(), DividerItemDecoration.VERTICAL));
        rvCategory.setAdapter(adapter);

        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // This also runs when the dialog is cancelled with back or an outside touch, so the
        // listener then receives whatever the adapter currently holds.
        if (mListener != null) {
            mListener.OnCategorySelected(adapter.getSelectedCategory(), adapter.getCategoryName());
        }

        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog; otherwise the window is
        // stretched to fill the screen on both axes.
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    public void setListener(CategorySetListener setListener) {
        mListener = setListener;
    }
}

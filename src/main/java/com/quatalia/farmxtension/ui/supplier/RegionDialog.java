/*
 * Shows a full-screen list of regions at one level, such as village or province, and reports the
 * chosen region to a listener on close. onCreate reads the list, the preselected region and the
 * level from the fragment arguments. The level picks the toolbar title and is passed to the
 * adapter along with the list and the selection. Every close path calls dismiss, and onDismiss
 * sends the adapter's current region and name to the listener set through setListener.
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
import com.quatalia.farmxtension.data.model.Region;
import com.quatalia.farmxtension.ui.adapter.RegionAdapter;

import java.util.List;

public class RegionDialog extends DialogFragment {

    /**
     * Called from onDismiss with the adapter's selected region and the name the adapter returns
     * for it.
     */
    public interface OnRegionSelectedListener {
        void onRegionSelected(Region category, String categoryName);
    }

    public static String TAG = RegionDialog.class.getSimpleName();
    private RegionAdapter adapter;
    private OnRegionSelectedListener mListener;
    private Region mSelected;
    private List<Region> mRegions;
    /**
     * Names the region level shown; it selects the toolbar title and is forwarded to the adapter.
     * onCreate overwrites this default with whatever the "region_type" argument holds.
     */
    private String regionType = RegionAdapter.REGION_TYPE_VILLAGE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must carry the list under "regions", the preselected item under "region"
        // and the level under "region_type" before the fragment is created.
        Bundle bundle = getArguments();
        mRegions = bundle.getParcelableArrayList("regions");
        mSelected = bundle.getParcelable("region");
        regionType = bundle.getString("region_type");
        // setStyle has to run before the dialog is built, which is why it sits in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.dialog_product_category,container, false);
        Button btnSave = view.findViewById(R.id.btnSave);
        Toolbar toolbar = view.findViewById(R.id.toolbar2);

        // The level is compared case-insensitively with the adapter's four constants. For example,
        // "Village" matches REGION_TYPE_VILLAGE only if that constant equals it ignoring case. A
        // value matching none, or null, leaves the title as this code found it.
        if(RegionAdapter.REGION_TYPE_VILLAGE.equalsIgnoreCase(regionType)){
            toolbar.setTitle(R.string.supplier_form_label_village);
        } else if(RegionAdapter.REGION_TYPE_SUB_DISTRICT.equalsIgnoreCase(regionType)){
            toolbar.setTitle(R.string.supplier_form_label_sub_district);
        } else if(RegionAdapter.REGION_TYPE_DISTRICT.equalsIgnoreCase(regionType)){
            toolbar.setTitle(R.string.supplier_form_label_district);
        } else if(RegionAdapter.REGION_TYPE_PROVINCE.equalsIgnoreCase(regionType)){
            toolbar.setTitle(R.string.supplier_form_label_province);
        }

        toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp);
        toolbar.setNavigationOnClickListener((e) -> {
            dismiss();
        });
        // Save and close only dismiss; the selection is delivered by onDismiss.
        btnSave.setOnClickListener((v) -> dismiss());

        RecyclerView rvCategory = view.findViewById(R.id.rvDlgCategory);
        adapter = new RegionAdapter();
        adapter.setSelectedRegion(mSelected);
        adapter.setRegions(mRegions);
        // The adapter gets the same level string that chose the title, so the list and the heading
        // agree.
        adapter.setRegionType(regionType);
        // The tapped region and type are ignored here and only the dialog is closed. onDismiss
        // reads the result back from the adapter.
        adapter.setOnItemClickListener((r, type) -> {
            dismiss();
        });

        rvCategory.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCategory.addItemDecoration(new DividerItemDecoration(rvCategory.getContext(), DividerItemDecoration.VERTICAL));
        rvCategory.setAdapter(adapter);

        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Fires for every dismissal, so closing without a tap still reports the adapter's current
        // region, possibly the one passed in.
        if (mListener!= null) {
            mListener.onRegionSelected(adapter.getSelectedRegion(), adapter.getRegionName());
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();

        // getDialog is null when the fragment is shown embedded. Otherwise the window is stretched
        // to full screen once super.onStart has run.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * The listener is not kept in the arguments, so after the fragment is recreated it must be set
     * again or no result is reported.
     */
    public void setListener(OnRegionSelectedListener mListener) {
        this.mListener = mListener;
    }
}

/*
 * Shows a bottom sheet listing payment methods and hands the chosen one to the hosting screen.
 * newInstance packs the URL, parent token and split-pay flag into the fragment arguments, and
 * onCreate reads them back and resolves the data manager. onCreateView uses the data manager's
 * stored method list if it has entries; otherwise it loads the list through
 * requestPaymentMethodFromApi. Both paths go through setFilterData, which removes some entries in
 * split-pay mode, and then through setAdapterView. A click forwards the method to the listener set
 * in onAttach and then dismisses the sheet.
 */
package com.quatalia.koltipaylib.util;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.quatalia.koltipaylib.KoltiPayApp;
import com.quatalia.koltipaylib.R;
import com.quatalia.koltipaylib.core.KoltipayManager;
import com.quatalia.koltipaylib.model.PaymentMethodTrace;
import com.quatalia.koltipaylib.ui.payment.KpPaymentMethodAdapter;
import com.quatalia.koltipaylib.ui.payment.KpPaymentMvpView;
import com.quatalia.koltipaylib.ui.payment.bulky.model.KpEPaymentReference;
import com.quatalia.koltipaylib.ui.payment.model.KpListItem;

import java.util.ArrayList;
import java.util.List;

public class KpDialogPickPayment extends BottomSheetDialogFragment {

    private final String TAG = KpDialogPickPayment.class.getSimpleName();

    private int mId;
    private List<PaymentMethodTrace> mPaymentMethods;

    private RadioButton payCash;
    private RadioButton payKoltipay;
    private RecyclerView recyclerView;
    private TextView tvTitle;
    private KpPaymentMvpView listener;

    private String url = "";
    private String token = "";
    private boolean isSplitPay=false;

    private KoltipayManager mDataManager;

    @NonNull
    private List<KpListItem> items = new ArrayList<>();

    KpPaymentMethodAdapter adapter;

    /**
     * Resolves the data manager when the dialog is created and passes the values as arguments, so
     * they survive when the system recreates the fragment; onCreate relies on this bundle being
     * present.
     */
    public static KpDialogPickPayment newInstance(boolean isSplitPay) {
        KoltipayManager dataManager = KoltiPayApp.getComponent().dataManager();
        String url = dataManager.getUrlPayTrace("payment_method");

        KpDialogPickPayment
                dialog = new KpDialogPickPayment();

        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("token", dataManager.getParentToken());
        bundle.putBoolean("isSplitPay", isSplitPay);
        dialog.setArguments(bundle);

        return dialog;
    }

    /**
     * Builds a new adapter on every call, with the list first converted by
     * mDataManager.getDataPayMethod. recyclerView must already be found, which onCreateView does
     * before any call here.
     */
    private void setAdapterView(List<PaymentMethodTrace> list){
        items = new ArrayList<>();

        adapter = new KpPaymentMethodAdapter(getContext(), mDataManager.getDataPayMethod(list),isSplitPay);
        recyclerView.setAdapter(adapter);

        adapter.setClickListener(new KpPaymentMethodAdapter.onButtonClickListener() {
            @Override
            public void onClick(int position, PaymentMethodTrace payMethod) {
                // listener is cleared in onDetach, so a click after detach only dismisses.
                if (listener != null)
                    listener.KpshowChoosePayMethod(payMethod,isSplitPay);

                dismiss();
            }
        });
    }

    /**
     * Example with isSplitPay true: group 3 and method 2 is dropped, group 2 and method 1 is
     * dropped, group 2 and method 4 is kept. Otherwise the whole list is copied unchanged.
     */
    private void setFilterData(List<PaymentMethodTrace> list){
        List<PaymentMethodTrace> newList = new ArrayList<>();
        if (isSplitPay){
            newList = new ArrayList<>();
            // split payment excludes payment group 3 and payment method 1
            for (int i=0;i<list.size();i++){
                if (list.get(i).getPaymentGroupID()==3||list.get(i).getPaymentMethodID()==1){
                    // do nothing
                }
                else {
                    newList.add(list.get(i));
                }
            }
        }
        else {
            newList.addAll(list);
        }

        setAdapterView(newList);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement KpPaymentMvpView; any other context fails at attach time with a
        // RuntimeException.
        if (context instanceof KpPaymentMvpView) {
            listener = (KpPaymentMvpView) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement ItemClickListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is assumed non-null, so the dialog must come from newInstance; isSplitPay
        // falls back to false if absent.
        url = getArguments().getString("url");
        token = getArguments().getString("token");
        isSplitPay = getArguments().getBoolean("isSplitPay",false);
        // Must be set here, because onCreateView reads it straight away.
        mDataManager = KoltiPayApp.getComponent().dataManager();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.kp_dialog_pick_payment, container, false);

        recyclerView = v.findViewById(R.id.rvPayment);

        // The layout manager is set before any adapter is attached.
        recyclerView.setLayoutManager(new LinearLayoutManager(v.getContext()));

        // A null list and an empty list both lead to a fresh load. Any exception is only printed,
        // and the view is still returned with whatever list was set.
        try {
            if (mDataManager.getPaymentMethod() != null) {
                if (mDataManager.getPaymentMethod().size() > 0) {
                    setFilterData(mDataManager.getPaymentMethod());

                } else {
                    requestPaymentMethodFromApi();
                }
            } else {
                requestPaymentMethodFromApi();
            }

        } catch (Exception e){
            e.printStackTrace();
        }

        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener=null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void requestPaymentMethodFromApi(){
        // Takes the list from KpEPaymentReference, stores it in the data manager as a Gson JSON
        // string, then filters and shows the same in-memory list.
        List<PaymentMethodTrace> paymeth= KpEPaymentReference.findListPaymentMethod();
        String jsonString = new Gson().toJson(paymeth);
        mDataManager.setPaymentMethod(jsonString);
        setFilterData(paymeth);
    }

}

/*
 * Shows one customer as a read-only form. It reuses the customer-entry layout, hides its toolbar,
 * footer, photo-upload and action buttons, and disables every text field. In onViewCreated the
 * "customerId" argument is read, and if it is present the injected CustomerDetailPresenter is
 * asked for that customer. The presenter answers with onCustomerDetailSuccess, which fills the
 * fields and loads the stored photo, or with onCustomerDetailError, which shows a toast.
 * onDestroyView detaches the presenter and unbinds the views.
 */
package com.quatalia.farmxtension.ui.customer;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.model.Customer;
import com.quatalia.farmxtension.ui.base.BaseActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;

import javax.inject.Inject;

public class CustomerInfoFragment extends Fragment implements CustomerDetailMvpView {
    private Unbinder mUnbinder;
    private String mCustomerUid;
    /**
     * File name of the customer's picture from the last loaded detail. It is resolved against the
     * FarmRetail folder on external storage.
     */
    private String mPhotoFileName;

    @Inject
    CustomerDetailPresenter customerDetailPresenter;
    private String mMode = "detail";

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.etFarmerId)
    EditText etFarmerId;
    @BindView(R.id.btnCheckFarmerId)
    ImageButton btnCheckFarmerId;
    @BindView(R.id.etNotes)
    EditText etNotes;
    @BindView(R.id.etCustomerName)
    EditText etCustomerName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.etLat)
    EditText etLat;
    @BindView(R.id.etLon)
    EditText etLon;
    @BindView(R.id.llFooter)
    LinearLayout llFooter;

    @BindView(R.id.layUploadPhoto)
    LinearLayout layUploadPhoto;

    @BindView(R.id.layPhoto)
    RelativeLayout layCurrentPhoto;

    @BindView(R.id.customerPhoto)
    RoundedImageView customerPhoto;

    @BindView(R.id.btnDeletePhoto)
    ImageButton btnDeletePhoto;

    @BindView(R.id.btnGetLocation)
    ImageButton btnGetLocation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is the one used for adding a customer. The visibility and setEnabled calls
        // below turn it into a display-only screen.
        View view = inflater.inflate(R.layout.activity_customer_add, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        ((BaseActivity) getActivity()).activityComponent().inject(this);
        mToolbar.setVisibility(View.GONE);
        layUploadPhoto.setVisibility(View.GONE);
        // The photo area is shown from the start, so it stays visible even when the customer has
        // no picture.
        layCurrentPhoto.setVisibility(View.VISIBLE);
        llFooter.setVisibility(View.GONE);
        btnDeletePhoto.setVisibility(View.GONE);

        // Attached only after injection, because the presenter field is empty until inject runs.
        customerDetailPresenter.attachView(this);

        btnCheckFarmerId.setVisibility(View.GONE);
        // Disabled fields still show text set by showCustomer but cannot be edited.
        etFarmerId.setEnabled(false);
        etCustomerName.setEnabled(false);
        etAddress.setEnabled(false);
        etPhone.setEnabled(false);
        etLat.setEnabled(false);
        etLon.setEnabled(false);
        etNotes.setEnabled(false);
        btnGetLocation.setVisibility(View.GONE);

        return view;
    }

    @Override
    public void onCustomerDetailError(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCustomerDetailSuccess(Customer customer) {
        showCustomer(customer);
    }

    private void showCustomer(Customer detail) {
        etCustomerName.setText(detail.customerName());
        etPhone.setText(detail.phone());
        etAddress.setText(detail.address());
        // The coordinates are turned into text with String.valueOf, so a value of -6.2 appears as
        // "-6.2".
        etLat.setText(String.valueOf(detail.latitude()));
        etLon.setText(String.valueOf(detail.longitude()));
        etNotes.setText(detail.notes());
        // A customer without a farmer id gets an empty field instead of text left over from the
        // layout.
        if (detail.farmerId() != null) {
            etFarmerId.setText(detail.farmerId().toString());
        } else {
            etFarmerId.setText("");
        }

        mPhotoFileName = detail.picture();
        // An empty or null file name skips the image load, and the photo view keeps its layout
        // image. For example, "a.jpg" is loaded from the FarmRetail folder under the external
        // storage directory.
        if (!TextUtils.isEmpty(mPhotoFileName)) {
            File pictureFile = new File(Environment.getExternalStorageDirectory() + "/FarmRetail", mPhotoFileName);
            Uri pictureUri = Uri.fromFile(pictureFile);
            Glide.with(this).load(pictureUri).into(customerPhoto);
            layUploadPhoto.setVisibility(View.GONE);
            layCurrentPhoto.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        customerDetailPresenter.detachView();
        mUnbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing or empty "customerId" sends no request, and the form keeps its layout text.
        mCustomerUid = getArguments().getString("customerId", "");
        if (!TextUtils.isEmpty(mCustomerUid)) {
            customerDetailPresenter.getCustomerDetail(mCustomerUid);
        }
    }
}

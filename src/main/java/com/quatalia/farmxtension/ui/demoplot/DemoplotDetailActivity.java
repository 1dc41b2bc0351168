/*
 * Shows the detail screen for one demoplot passed in the launch intent. onCreate fills the header
 * text views from it, asks the presenter for the plot's actions and sends a tracking event, while
 * the map loads asynchronously and the location marker is drawn only once onMapReady hands over
 * the GoogleMap. The presenter answers through the MvpView callbacks, which append one card per
 * action, show a no-data text or show a warning dialog. The demoplotId stored in onCreate is what
 * the see-all click forwards to the action history screen. Injection must run before the
 * presenters are attached, and view binding must run before any view field is used.
 */
package com.quatalia.farmxtension.ui.demoplot;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.model.Demoplot;
import com.quatalia.farmxtension.data.model.DemoplotAction;
import com.quatalia.farmxtension.ui.base.BaseActivity;
import com.quatalia.farmxtension.ui.common.TrackingPresenter;
import com.quatalia.farmxtension.util.DialogFactory;
import com.quatalia.farmxtension.util.ViewUtil;

import java.util.List;

import javax.inject.Inject;

public class DemoplotDetailActivity extends BaseActivity implements DemoplotDetailMvpView, OnMapReadyCallback, View.OnClickListener {

    /**
     * Extras key under which getStartIntent stores the demoplot and getArgDemoplot reads it back.
     */
    public static final String ARG_DEMOPLOT = "arg:demoplot";

    @Inject
    DemoplotDetailPresenter demoplotDetailPresenter;

    @Inject
    TrackingPresenter trackPresenter;

    @BindView(R.id.btn_arrow_back)
    ImageView mBtnBack;
    @BindView(R.id.layout_actions_parent) LinearLayout mFormActions;
    @BindView(R.id.txt_garden_nr) TextView mTxtGarden;
    @BindView(R.id.txt_plot_size) TextView mTxtPlotSize;
    @BindView(R.id.txt_producing_plant) TextView mTxtProducingPlant;
    @BindView(R.id.txt_plant_type) TextView mTxtPlantType;
    @BindView(R.id.txt_location) TextView mTxtLocation;
    @BindView(R.id.txt_action_date) TextView mTxtLatestAction;
    @BindView(R.id.txt_owner_name) TextView mTxtOwnerName;

    /**
     * Set only in onMapReady, and showLocationOnMap is called only from there, so the marker code
     * never sees this still null.
     */
    private GoogleMap mMap;
    private SupportMapFragment mapFrag;
    /**
     * Holds the marker position once both coordinates parse to non-zero values; otherwise it stays
     * null.
     */
    private LatLng mLatLng = null;
    /**
     * Copied from the demoplot in onCreate so seeAll can pass it on without reading the intent
     * again.
     */
    String demoplotId = null;

    /**
     * Inflates one row_recommendation card with the four action strings, hides its info icon and
     * fixes the treatment column at 100 dp. It then appends the card and an empty TextView of at
     * least 10 dp as a spacer, so each call adds two children to mFormActions.
     */
    private void addActionView(String treatmentType, String actionName, String actionDesc, String actionDate) {
        // With a null parent the card's root layout attributes are not resolved here; addView
        // later gives it the container's default layout params.
        CardView row = (CardView) LayoutInflater.from(this).inflate(R.layout.row_recommendation, null, false);
        TextView tvTreatmentType = row.findViewById(R.id.tvTreatmentType);
        TextView tvActionName = row.findViewById(R.id.tvActionName);
        TextView tvActionDesc = row.findViewById(R.id.tvActionDesc);
        TextView tvActionDate = row.findViewById(R.id.tvActionDate);

        ImageView ivActionInfo = row.findViewById(R.id.ivActionInfo);
        ivActionInfo.setVisibility(View.GONE);

        tvTreatmentType.setWidth(ViewUtil.dpToPx(100));

        tvTreatmentType.setText(treatmentType);
        tvActionName.setText(actionName);
        tvActionDesc.setText(actionDesc);
        tvActionDate.setText(actionDate);

        mFormActions.addView(row);

        TextView tvDivider = new TextView(this);
        tvDivider.setMinWidth(ViewUtil.dpToPx(10));
        mFormActions.addView(tvDivider);
    }

    /**
     * The parcelable must be a Demoplot, since getArgDemoplot reads it back as one. nomor is shown
     * in the title as "Demoplot " followed by its value.
     */
    public static Intent getStartIntent(Context context, Parcelable parcelable, String nomor) {
        Intent intent = new Intent(context, DemoplotDetailActivity.class);
        intent.putExtra(ARG_DEMOPLOT, parcelable);
        intent.putExtra("demoplotNumber", nomor);

        return intent;
    }

    /**
     * Writes the raw coordinate strings to the location text, then parses them. If both are
     * non-zero it adds a pin_garden marker titled with the plot id and moves the camera there at
     * zoom 14.
     */
    private void showLocationOnMap() {
        Demoplot demoplot = getArgDemoplot();

        // Shown as received and before parsing, so the text appears even when the values cannot be
        // parsed.
        mTxtLocation.setText(String.format("%s, %s", demoplot.latitude(), demoplot.longitude()));

        double latitude = 0;
        double longitude = 0;

        try {
            latitude = Double.parseDouble(demoplot.latitude());
            longitude = Double.parseDouble(demoplot.longitude());

            // A zero in either coordinate counts as no location: for latitude "0" and longitude
            // "107.6" no marker is placed and the camera does not move.
            if (latitude != 0 && longitude != 0) {
                mLatLng = new LatLng(latitude, longitude);

                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(mLatLng);
                markerOptions.title("Demoplot " + demoplot.demoplotId());
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_garden));

                mMap.addMarker(markerOptions);
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mLatLng, 14));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Throws IllegalArgumentException when the extras or the ARG_DEMOPLOT entry are missing; both
     * onCreate and showLocationOnMap rely on it.
     */
    public Demoplot getArgDemoplot() {
        if (getIntent().getExtras() == null || getIntent().getExtras().getParcelable(ARG_DEMOPLOT) == null) {
            throw new IllegalArgumentException("You must pass demoplot in intent extras");
        }

        return getIntent().getExtras().getParcelable(ARG_DEMOPLOT);
    }

    @Override
    public void onClick(View view) {
        // Only the back arrow is registered with this listener, in onCreate.
        if(view == mBtnBack) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before attachView below, because the presenter fields stay null until the
        // component injects them.
        activityComponent().inject(this);
        setContentView(R.layout.activity_demoplot_detail);
        // Binds the view fields and the seeAll click; every view field is null before this call.
        ButterKnife.bind(this);
        demoplotDetailPresenter.attachView(this);
        trackPresenter.attachView(this);

        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        mapFrag = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map arrives later through onMapReady, so the marker is drawn there rather than here.
        mapFrag.getMapAsync(this);

        mBtnBack.setOnClickListener(this);

        Demoplot demoplot = getArgDemoplot();

        mTxtGarden.setText("Demoplot " + getIntent().getStringExtra("demoplotNumber"));
        mTxtPlotSize.setText(demoplot.farmArea() + " Ha");
        mTxtPlantType.setText(demoplot.typeOfPlant());
        mTxtProducingPlant.setText(demoplot.production());
        mTxtOwnerName.setText(demoplot.ownerName());

        demoplotId = demoplot.demoplotId();
        // The result comes back asynchronously through onDetailSuccess, onDetailEmpty or
        // onDetailError.
        demoplotDetailPresenter.getDemoplotAction(demoplot.demoplotId());

        trackPresenter.sendTracking("Demoplot Detail", "Id: " + demoplot.demoplotId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching lets the presenter dispose its stored subscription so no result arrives after
        // destruction.
        demoplotDetailPresenter.detachView();
        trackPresenter.detachView();
    }

    @Override
    public void onDetailEmpty() {
        // Also removes rows added earlier, so the no-data text is not shown beside stale actions.
        mFormActions.removeAllViews();
        mTxtLatestAction.setText(R.string.no_data_available);
    }

    @Override
    public void onDetailError(String error) {
        mFormActions.removeAllViews();
        // The message comes from the exception and may be null when the exception carried none.
        DialogFactory.createGenericWarningDialog(this, error, null).show();
    }

    @Override
    public void onDetailSuccess(List<DemoplotAction> demoplotActionList) {
        // Rows are appended to whatever mFormActions already holds; three actions add six
        // children, one card and one spacer each.
        for (int i=0; i<demoplotActionList.size(); i++) {
            DemoplotAction action = demoplotActionList.get(i);
            addActionView(action.treatmentType(), action.actionName(), action.actionDesc(), action.actionDate());
        }

        // Covers an empty list; the presenter itself sends empty results to onDetailEmpty instead.
        if (demoplotActionList.size() <= 0) {
            mTxtLatestAction.setText(R.string.no_data_available);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);

        // Removes any earlier markers so showLocationOnMap leaves exactly one.
        mMap.clear();
        showLocationOnMap();
    }

    /**
     * Any menu item, the up arrow included, closes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Wired through the view binding with a debounced click listener.
     */
    @OnClick(R.id.tvSeeAll)
    public void seeAll() {
        startActivity(DemoplotActionHistoryActivity.getStartIntent(this, demoplotId));
    }
}

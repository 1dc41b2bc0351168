/*
 * Lists all demoplots as tappable rows and pins the ones with coordinates on a hybrid map.
 * onCreate starts loading the map asynchronously and asks the presenter for the demoplots at the
 * same time, so the two can finish in either order. Markers are collected in mMarkers and drawn by
 * whichever of onDemoplotSuccess and onMapReady runs once the map is present. Tapping a row opens
 * the detail screen for that demoplot with its one-based position, and the screen view is reported
 * through the tracking presenter.
 */
package com.quatalia.farmxtension.ui.demoplot;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.model.Demoplot;
import com.quatalia.farmxtension.data.model.Garden;
import com.quatalia.farmxtension.ui.base.BaseActivity;
import com.quatalia.farmxtension.ui.common.TrackingPresenter;
import com.quatalia.farmxtension.util.DialogFactory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DemoplotActivity extends BaseActivity implements DemoplotMvpView, OnMapReadyCallback, GoogleMap.OnMarkerClickListener, View.OnClickListener {

    @Inject
    DemoplotPresenter presenter;
    @Inject
    TrackingPresenter trackingPresenter;

    @BindView(R.id.main_container)
    LinearLayout mContainer;
    @BindView(R.id.list_garden)
    LinearLayout mListGarden;

    @BindView(R.id.layEmpty)
    LinearLayout layEmpty;

    /**
     * Null until onMapReady hands over the map.
     */
    private GoogleMap mMap;
    private SupportMapFragment mapFrag;
    /**
     * Markers built from demoplot coordinates, kept so onMapReady can draw them if the list
     * arrived first.
     */
    private List<MarkerOptions> mMarkers;

    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, DemoplotActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent().inject(this);
        setContentView(R.layout.activity_new_demoplot);
        ButterKnife.bind(this);
        presenter.attachView(this);
        trackingPresenter.attachView(this);

        mMarkers = new ArrayList<>();

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            setTitle(getResources().getString(R.string.garden_lbl_farms));
        }

        // Init map
        FragmentManager fm = getSupportFragmentManager();
        // The cast expects the layout's map id to hold a SupportMapFragment.
        mapFrag = (SupportMapFragment) fm.findFragmentById(R.id.map);
        // onMapReady is called on this activity once the map is available.
        mapFrag.getMapAsync(this);

        presenter.attachView(this);
        // Can finish before onMapReady. mMap is then null, and this call does not draw the
        // markers; onMapReady draws them then.
        presenter.getDemoplot();

        setScreenName("Demoplot");
        // Reports the list screen to tracking once per creation of the activity.
        trackingPresenter.sendTracking("Demoplot List", null);
    }

    @Override
    public void onDemoplotEmpty() {
        // Rows from a previous result are removed so the empty layout is shown alone.
        mListGarden.removeAllViews();
        mListGarden.setVisibility(View.GONE);
        layEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDemoplotError(String message) {
        // The error path reuses the empty state, then shows the message in a warning dialog.
        onDemoplotEmpty();
        DialogFactory.createGenericWarningDialog(this, message, null).show();
    }

    @Override
    public void onDemoplotSuccess(List<Demoplot> gardens) {
        mListGarden.removeAllViews();
        mListGarden.setVisibility(View.VISIBLE);

        layEmpty.setVisibility(View.GONE);
        // The map is cleared before the rows are rebuilt; markers are redrawn after the loop.
        if(mMap != null) mMap.clear();

        for (int i = 0; i < gardens.size(); i++) {
            final Demoplot garden = gardens.get(i);
            LinearLayout gardenView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.row_garden, null);
            ((TextView) gardenView.findViewById(R.id.txt_land_ownership))
                    .setText(getResources().getString(R.string.owner_land));
            ((TextView) gardenView.findViewById(R.id.txt_commodity)).setText(garden.typeOfPlant());
            ((TextView) gardenView.findViewById(R.id.txt_size))
                    .setText(garden.farmArea()+" Ha");
            ((TextView) gardenView.findViewById(R.id.txt_garden_nr)).setText(garden.ownerName());

            // Coordinates arrive as strings. A missing or unparsable value throws here and is
            // caught, and the row is still added, just without a marker.
            try {
                double lat = Double.parseDouble(garden.latitude());
                double lng = Double.parseDouble(garden.longitude());

                // A coordinate of exactly 0.0 counts as unset; for example, lat -6.2 with lng 0.0
                // gets no marker.
                if (lat != 0.0 && lng != 0.0) {
                    LatLng latLng = new LatLng(lat, lng);
                    MarkerOptions marker = new MarkerOptions();
                    marker.position(latLng);
                    marker.title(garden.ownerName());
                    marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_garden));

                    // The marker is collected rather than drawn here; the loop after the rows, or
                    // onMapReady, draws it.
                    mMarkers.add(marker);

                    // Zoom to the last marker
                    mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14.0f));
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }

            // One-based position of the row
            final int position = i + 1;
            // The listener captures this row's demoplot and position, so the third row passes "3".
            gardenView.setOnClickListener(view ->
                    startActivity(DemoplotDetailActivity.getStartIntent(gardenView.getContext(),
                            garden, String.valueOf(position)))
            );
            mListGarden.addView(gardenView);

            TextView spaceView = new TextView(this);
            // An empty TextView serves as a gap between rows.
            spaceView.setMaxHeight(15);
            mListGarden.addView(spaceView);
        }

        // Draws all collected markers at once; when the map is not ready yet, onMapReady does this
        // instead.
        if(mMap != null) {
            mMap.clear();
            for (int i = 0; i < mMarkers.size(); i++) {
                mMap.addMarker(mMarkers.get(i));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        trackingPresenter.detachView();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        // Draws the markers collected while the map was not ready yet.
        for (int i = 0; i < mMarkers.size(); i++) {
            mMap.addMarker(mMarkers.get(i));
            // The camera moves for each marker, so it ends centred on the last one at zoom 14.
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mMarkers.get(i).getPosition(), 14.0f));
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Garden garden = (Garden) marker.getTag();

        // Returning true consumes the tap, so the map's default centring and info window do not
        // run.
        return true;
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}

/*
 * Shows field agents as a list and as map markers, together with the device's position and the
 * distance to each agent. onCreate injects and attaches the presenter, starts loading the map and
 * asks for an agent list. Network location updates, and the permission flow that starts in
 * onMapReady, trigger further requests. The presenter answers on the main thread through
 * showRequestSuccess or showRequestFailed, which read and replace the shared map, last-location
 * and agent-marker state. Each agent row offers a phone call behind a confirmation dialog and a
 * Qiscus chat.
 */
package com.quatalia.farmxtension.ui.field_agent;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.model.Agent;
import com.quatalia.farmxtension.ui.base.BaseActivity;
import com.quatalia.farmxtension.util.DialogFactory;
import com.qiscus.sdk.Qiscus;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;

public class FieldAgentActivity extends BaseActivity implements FieldAgentMvpView,
        OnMapReadyCallback,
        GoogleMap.OnMarkerClickListener,
        View.OnClickListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener
{



    /**
     * Receives one inflated row and one spacer view per agent; it is visible only when the last
     * result held at least one agent.
     */
    @BindView(R.id.list_agent)
    LinearLayout mListAgent;
    /**
     * Empty-state layout, visible exactly when the last result held no agents.
     */
    @BindView(R.id.lay_empty)
    LinearLayout mLayEmpty;
    /**
     * Null until onMapReady runs; each later use is either guarded by a null check or reached only
     * through the permission request that onMapReady starts.
     */
    private GoogleMap mMap;
    /**
     * The single current-position marker, removed and re-added on each location fix so only one is
     * ever on the map.
     */
    private Marker mCurrLocationMarker;
    private GoogleApiClient mGoogleApiClient;
    private LocationManager locationManager;
    /**
     * Most recent fix; the distance labels in the agent rows are computed from it and stay blank
     * while it is null.
     */
    private Location mLastLocation;
    private SupportMapFragment mapFrag;
    private LocationRequest mLocationRequest;
    /**
     * Agent markers from the previous result, kept so showRequestSuccess can remove them before
     * drawing the new set.
     */
    private final List<Marker> mAgentMarkers = new ArrayList<>();
    /**
     * Request code for the location permission; onRequestPermissionsResult matches it as the
     * literal 99.
     */
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    /**
     * Passed with MIN_DISTANCE to requestLocationUpdates, so network fixes are delivered no more
     * often than this interval and only after the device has moved that far.
     */
    private static final long MIN_TIME = 400; // 400 ms
    private static final float MIN_DISTANCE = 1000; // 1000 m
    @Inject
    FieldAgentPresenter presenter;

    /**
     * Starts the runtime request for fine location when it is not granted, first showing a
     * rationale dialog whose OK button issues the request; the answer arrives in
     * onRequestPermissionsResult. Does nothing when fine location is already granted.
     */
    private void checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {

                // Show an explanation to the user *asynchronously* -- don't block
                // this thread waiting for the user's response! After the user
                // sees the explanation, try again to request the permission.
                new AlertDialog.Builder(this)
                        .setTitle("Location Permission Needed")
                        .setMessage("This app needs the Location permission, please accept to use location functionality")
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                //Prompt the user once explanation has been shown
                                ActivityCompat.requestPermissions(FieldAgentActivity.this,
                                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                        MY_PERMISSIONS_REQUEST_LOCATION);
                            }
                        })
                        .create()
                        .show();


            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_REQUEST_LOCATION);
            }
        }
    }


    /**
     * Plain intent with no extras; the screen gets its user and agents through the presenter.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, FieldAgentActivity.class);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        mLocationRequest = new LocationRequest();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before presenter.attachView, and ButterKnife.bind has to follow
        // setContentView so the bound views exist.
        activityComponent().inject(this);
        setContentView(R.layout.activity_fieldagent);
        ButterKnife.bind(this);
        // The view is attached before findAgent, which begins with checkViewAttached.
        presenter.attachView(this);
        setToolbarTitle(getString(R.string.dashboard_lbl_fa));
        mapFrag = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // Map setup continues asynchronously in onMapReady.
        mapFrag.getMapAsync(this);

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // Updates are registered here if fine location was already granted when the screen was
        // created, otherwise once the permission is granted.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME, MIN_DISTANCE, this);
        }

        // Initial request with empty coordinates, so the list loads before any location fix
        // arrives.
        presenter.findAgent("","");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        // Unregisters this activity as a location listener so no fix is delivered after
        // destruction.
        locationManager.removeUpdates(this);
        // The client exists only if buildGoogleApiClient ran, which happens only once fine
        // location is granted.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
    }

    /**
     * Each network fix is stored for the distance labels and triggers a new agent request with the
     * fix's coordinates as strings. Once the map is ready, it also moves the current-position
     * marker and the camera to the fix.
     */
    @Override
    public void onLocationChanged(Location location) {
        mLastLocation = location;
        // findAgent starts with checkViewAttached, so the view is attached again before each
        // request.
        presenter.attachView(this);
        presenter.findAgent(""+location.getLatitude(), ""+location.getLongitude());
        // Before onMapReady there is no map to draw on; the agent request above has already been
        // sent.
        if (mMap == null) {
            return;
        }
        if (mCurrLocationMarker != null) {
            mCurrLocationMarker.remove();
        }

        //Place current location marker
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.title("Current Position");
        // The pin_seller icon sets the own position apart from the pin_field_agent agent markers,
        // and zoom 11 below shows a wider area than the zoom 12 used for agents.
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_seller));
        mCurrLocationMarker = mMap.addMarker(markerOptions);

        //move map camera
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 11));
    }

    /**
     * Requests the permission and returns early when neither fine nor coarse location is granted. The location client is built
     * only with fine location. Below Android M, permissions are granted at install, so no check is
     * made there.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        mMap.getUiSettings().setMapToolbarEnabled(true);
        mMap.getUiSettings().setMyLocationButtonEnabled(false);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            checkLocationPermission();
            return;
        }
        googleMap.setMyLocationEnabled(true);
        mMap.getUiSettings().setZoomControlsEnabled(true);
        // Initializes the Maps SDK so the BitmapDescriptorFactory and CameraUpdateFactory calls
        // made here and in the other callbacks work.
        MapsInitializer.initialize(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this,
                    android.Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {

                buildGoogleApiClient();
                mMap.setMyLocationEnabled(true);
            } else {
                checkLocationPermission();
            }
        } else {
            buildGoogleApiClient();
            mMap.setMyLocationEnabled(true);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return true;
    }


    @Override
    public void onClick(View v) {

    }


    /**
     * Every menu item, including the toolbar's up arrow, closes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return true;
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    /**
     * Handles only the location request code. The CALL_PHONE request made from an agent row uses
     * code 1 and falls through this switch, so the call is placed on a later tap once that
     * permission is granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 99: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // permission was granted, enable the location features
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {

                        // onMapReady may already have built the client; the check keeps a single
                        // client.
                        if (mGoogleApiClient == null) {
                            buildGoogleApiClient();
                        }
                        // Registers the same updates that onCreate registers when permission was
                        // already granted at start.
                        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME, MIN_DISTANCE, this);
                        // mMap is non-null here because this permission request is issued only
                        // from onMapReady, after the map is assigned.
                        mMap.setMyLocationEnabled(true);
                    }

                } else {

                    // A denied or cancelled request only shows a toast; no location updates are
                    // registered, and the agent list still loads without distances.
                    Toast.makeText(this, "permission denied", Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Shows a generic error dialog; an exception thrown by show is printed instead of propagated.
     */
    @Override
    public void showRequestFailed(String message) {
        Dialog dialog = DialogFactory.createGenericErrorDialog(this, message);
        if (dialog != null) {
            try {
                dialog.show();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Rebuilds the whole list and every agent marker from obj, so repeated results replace earlier
     * ones instead of adding to them. Each agent gets a row with name, address, photo, call and
     * chat buttons, plus a spacer view. When the map is ready it also gets a marker tagged with
     * the Agent, and when a fix is known it gets a distance label.
     */
    @Override
    public void showRequestSuccess(List<Agent> obj) {
        // An empty list shows the empty-state layout and hides the list, and vice versa.
        if(obj.size()>0){
            mLayEmpty.setVisibility(View.GONE);
            mListAgent.setVisibility(View.VISIBLE);
        }else{
            mLayEmpty.setVisibility(View.VISIBLE);
            mListAgent.setVisibility(View.GONE);
        }


        mListAgent.removeAllViews();
        for (Marker old : mAgentMarkers) {
            old.remove();
        }
        mAgentMarkers.clear();

        for(Agent a:obj){
            // Inflated without a parent, so the row root's layout_ attributes are dropped and
            // addView gives it the list's default layout params.
            RelativeLayout row = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.row_agent, null);
            TextView  txtName = row.findViewById(R.id.txt_name);
            txtName.setText(a.name());

            TextView  txtPlat = row.findViewById(R.id.txt_plat_number);
            txtPlat.setText(a.address());

            TextView  txtDist = row.findViewById(R.id.txt_distance);

            TextView txtbtn = row.findViewById(R.id.txt_confirm);
            ImageView imgbtn = row.findViewById(R.id.img_confirm);

            // A null or empty phone only greys out the call button; its listener below is still
            // installed but does nothing for such an agent.
            if(TextUtils.isEmpty(a.phone())){
                txtbtn.setTextColor(Color.GRAY);
                imgbtn.setImageResource(R.drawable.ic_call_disable);
            }

            ImageView imgAgent =  row.findViewById(R.id.icon_type);
            // Glide loads the photo URL, or the bundled avatar when there is none, and crops both
            // to a circle.
            if(!TextUtils.isEmpty(a.photoUrl())){
                Glide.with(this)
                        .load(a.photoUrl())
                        .apply(RequestOptions.circleCropTransform())
                        .into(imgAgent);
            }else{
                Glide.with(this)
                        .load(R.drawable.no_photo_avatar)
                        .apply(RequestOptions.circleCropTransform())
                        .into(imgAgent);
            }

            RelativeLayout btnCall = row.findViewById(R.id.call_button);
            btnCall.setOnClickListener(callvw->{
                // Tapping asks for confirmation with the number in the message. Confirming places
                // an ACTION_CALL to "tel:" plus the raw phone string, or, without CALL_PHONE, only
                // requests that permission with code 1.
                if(a.phone()!=null && a.phone().length()>0){
                    DialogFactory.createGenericInfoDialog(this,getResources().getString(R.string.lbl_call)+
                            " "+a.phone()+" ? "
                            , new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (ContextCompat.checkSelfPermission(FieldAgentActivity.this,
                                            Manifest.permission.CALL_PHONE)
                                            != PackageManager.PERMISSION_GRANTED) {

                                        ActivityCompat.requestPermissions(FieldAgentActivity.this,
                                                new String[]{Manifest.permission.CALL_PHONE},
                                                1);
                                    } else {

                                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                                        callIntent.setData(Uri.parse("tel:"+a.phone()));
                                        startActivity(callIntent);
                                    }
                                }
                            }).show();
                }
            });

            RelativeLayout btnChat = row.findViewById(R.id.chat_button);
            // Opens a Qiscus chat keyed by the agent's userName and titled with their name; the
            // listener either starts the returned chat intent or turns the failure into a message.
            btnChat.setOnClickListener(chatvw->{

                // Catches exceptions thrown while building the chat request itself, which are only
                // printed; asynchronous failures arrive in onError.
                try{

                    Log.e(EventBus.TAG,"chat with "+a.userName());
                    Qiscus.buildChatWith(a.userName())
                            .withTitle(a.name())   //Title on chat activity
                            .build(this, new Qiscus.ChatActivityBuilderListener() {
                                @Override
                                public void onError(Throwable throwable) {
                                    // HTTP errors show the server's error body in a warning
                                    // dialog. A body containing "not found" in any letter case,
                                    // such as "User NOT FOUND", is replaced with the agent's name
                                    // and the not-registered text.
                                    if(throwable instanceof  HttpException){
                                        HttpException exception = (HttpException)throwable;
                                        try {
                                            // Reading the error body can throw IOException, which
                                            // is printed and leaves no dialog shown.
                                            String errBody = exception.response().errorBody().string();
                                            Log.e(EventBus.TAG,errBody);
                                            if(errBody.toLowerCase().indexOf("not found")>=0){
                                                errBody = "Agent "+a.name()+" "+getResources().getString(R.string.lbl_not_registered_to_chat);
                                            }
                                            DialogFactory.createGenericWarningDialog(chatvw.getContext(), errBody,null).show();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }else if(throwable instanceof  IOException){
                                        // Non-HTTP IOExceptions show the cannot-connect text; any
                                        // other throwable shows a generic message.
                                        showRequestFailed(  getResources().getString(R.string.lbl_cannot_connect_to_chat));
                                    }else{
                                        showRequestFailed("Unexpected error!");
                                    }
                                }

                                @Override
                                public void onSuccess(Intent intent) {
                                    startActivity(intent);
                                }
                            });


                }catch (Exception e){
                    e.printStackTrace();
                }
            });

            mListAgent.addView(row);



            // An empty TextView used as spacing between rows; its height is one line of text,
            // capped at 15 pixels by setMaxHeight.
            TextView separator = new TextView(this);
            separator.setMaxHeight(15);
            mListAgent.addView(separator);

            // Coordinates arrive as strings and are parsed as float. A null or non-numeric value
            // throws here, after this agent's row has been added, and no later agents are
            // processed.
            LatLng loc = new LatLng(Float.parseFloat(a.latitude()), Float.parseFloat(a.longitude()));
            // The map may not be ready yet when the agents arrive; the rows are shown regardless.
            if (mMap != null) {
            // Each marker is tagged with its Agent and remembered in mAgentMarkers so the next
            // result can remove it.
            Marker m = mMap.addMarker(new MarkerOptions()
                    .position(loc)
                    .title(a.name())
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_field_agent)));
            m.setTag(a);
            mAgentMarkers.add(m);

            // The camera moves to each agent in turn, so it ends centred on the last agent that
            // got a marker.
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(loc, 12));
            }

            // Distance is the straight-line distance in metres from the last fix and is shown in
            // kilometres above 1000. With English-locale symbols, 12345.6 m gives "12.35 km",
            // while exactly 1000 m stays "1,000.00 m".
            if(mLastLocation!=null) {
                Location target_loc = new Location("");
                target_loc.setLatitude(loc.latitude);
                target_loc.setLongitude(loc.longitude);

                String pattern = "#,###,###.00";
                DecimalFormat decimalFormat = new DecimalFormat(pattern);

                float distance = mLastLocation.distanceTo(target_loc);
                if (distance > 1000) {
                    txtDist.setText(getString(R.string.lbl_distance) + " " + decimalFormat.format(distance / 1000) + " km");
                } else {
                    txtDist.setText(getString(R.string.lbl_distance) + " " + decimalFormat.format(distance) + " m");
                }
            }
        }
    }


    /**
     * Builds a client for the LocationServices API with this activity as its connection callbacks,
     * and connects at once; onConnected runs when the connection is up.
     */
    protected synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        mGoogleApiClient.connect();
    }








}

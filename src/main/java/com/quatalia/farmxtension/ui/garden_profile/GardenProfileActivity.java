/*
 * Shows the user's gardens both as a list of rows and as shapes on a hybrid Google map, with
 * actions to add, open and delete a garden. onCreate injects and attaches the two presenters and
 * asks for the map. Once the map is ready, and on each resume after that, the presenter is asked
 * for map events; their results come back through onMarkerSuccess and MapUtil draws them. onResume
 * also asks for the garden list, which comes back through showRequestSuccess, showRequestEmpty or
 * showRequestFailed. All map requests share one CompositeSubscription, which is replaced on resume
 * and unsubscribed in onDestroy.
 */
package com.quatalia.farmxtension.ui.garden_profile;

import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.quatalia.farmxtension.BoilerplateApplication;
import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.local.KtvDbHelper;
import com.quatalia.farmxtension.data.model.Garden;
import com.quatalia.farmxtension.ui.base.BaseActivity;
import com.quatalia.farmxtension.ui.common.TrackingPresenter;
import com.quatalia.farmxtension.ui.garden_detail.GardenDetailActivity;
import com.quatalia.farmxtension.ui.questioner.FormSectionActivity;
import com.quatalia.farmxtension.util.DialogFactory;
import com.quatalia.farmxtension.util.MapUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

public class GardenProfileActivity extends BaseActivity implements GardenProfileMvpView, OnMapReadyCallback, GoogleMap.OnMarkerClickListener, View.OnClickListener {

    @Inject
    GardenProfilePresenter presenter;

    @Inject
    TrackingPresenter trackPresenter;

    @BindView(R.id.main_container)
    LinearLayout mContainer;

    @BindView(R.id.list_garden)
    LinearLayout mListGarden;

    @BindView(R.id.layEmpty)
    LinearLayout layEmpty;

    @BindView(R.id.add_garden)
    TextView mAddGarden;


    @BindView(R.id.btn_arrow_back)
    ImageView mBtnBack;



    private List mPolygons;
    private List mPoints;

    private GoogleMap mMap;
    private SupportMapFragment mapFrag;

    /**
     * Passed unchanged to every map request, and nothing in this class assigns it again.
     */
    private String filter = "";
    /**
     * Holds the pending map requests so onResume can drop them and onDestroy can stop them.
     */
    private CompositeSubscription subscription;

    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, GardenProfileActivity.class);
        return intent;
    }

    /**
     * Records the tap, then opens the form screen for a new event tied to the presenter's event
     * uid and the fixed id given here.
     */
    @OnClick(R.id.add_garden)
    protected void addGarden(View v) {
        trackPresenter.sendTracking("Add Garden", null);
        startActivity(FormSectionActivity.getNewEventIntent(this,
                presenter.getEventUid(),
                "S0Y7DQf45Ij"));
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow uses this listener; the add button and the list rows have their own
        // handlers.
        if(v == mBtnBack) {
            finish();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before attachView below, or the presenter fields would still be
        // null.
        activityComponent().inject(this);
        setContentView(R.layout.activity_garden_profile);
        // Binding has to follow setContentView, because the views are looked up in the layout that
        // was just inflated.
        ButterKnife.bind(this);

        BoilerplateApplication.mContext = this;

        presenter.attachView(this);
        trackPresenter.attachView(this);

        // Created before getMapAsync, because onMapReady adds its request to this subscription.
        subscription = new CompositeSubscription();
        mPoints = new ArrayList();
        mPolygons = new ArrayList();

        if (getSupportActionBar() != null) {

            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP);
            getSupportActionBar().setDisplayShowTitleEnabled(true);

            setTitle(getResources().getString(R.string.garden_lbl_farms));
        }

        mapFrag = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFrag.getMapAsync(this);

        mBtnBack.setOnClickListener(this);

        trackPresenter.sendTracking("Garden Profile", null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        subscription.unsubscribe();
        trackPresenter.detachView();
        presenter.detachView();
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        mMap = googleMap;

        mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        // Clears the map before the first load, so only shapes from this request are shown.
        mMap.clear();
        subscription.add( presenter.getMapEvent(filter, getApplicationContext()) );
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Garden garden = (Garden) marker.getTag();

        // Returning true consumes the click, so the map does not apply its default marker
        // behaviour.
        return true;
    }

    @Override
    public void onMarkerSuccess(List<HashMap> res) {

        // Clears everything first, so a repeated result redraws the shapes instead of stacking
        // copies.
        mMap.clear();

        String fullName;
        String eventUid;
        String coordinate;
        String farmerEventDetail;

        for (int l=0;l<res.size();l++){

            HashMap map = res.get(l);
            // String concatenation turns a missing key into the text "null" instead of throwing.
            coordinate = "" + map.get("value");
            eventUid = "" + map.get("id");

            farmerEventDetail = presenter.getEventDetail(eventUid);
            // The detail string holds "~"-separated entries, each a "dataElement|value" pair;
            // without a limit, split drops trailing empty entries.
            String[] tempData = farmerEventDetail.split("~");

            // Reset for each event, so one garden's name never carries over to the next; if no
            // entry matches, null is passed on.
            fullName = null;

            for (int k=0;k<tempData.length;k++){

                 // The -1 limit keeps an empty value, so "key|" gives ["key", ""] and index 1
                 // exists; a later match overwrites an earlier one.
                 String[] splitData = tempData[k].split("\\|", -1);
                 if (splitData[0].equals("vZtX8ZqcC9x")){
                     fullName = splitData[1];
                 }
            }

            MapUtil.geometryToMapFarmerGarden(this, mMap,
                    eventUid,
                    coordinate,
                    fullName,
                    false);
        }


    }

    /**
     * Any menu item, including the home-up arrow, closes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        finish();
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        try{
            super.onResume();

            // A CompositeSubscription that has been unsubscribed rejects new work, so a fresh one
            // replaces it after the earlier requests are dropped.
            if(!subscription.isUnsubscribed()){
                subscription.unsubscribe();
                subscription = new CompositeSubscription();
            }


            presenter.attachView(this);
            presenter.getGardenCoffee();

            // The map is still null on the first resume; in that case onMapReady sends the map
            // request once the map arrives.
            if (mMap!=null){
                subscription.add(presenter.getMapEvent(filter,
                        getApplicationContext()));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void showRequestEmpty() {

        // Drops the old rows so that stale gardens are not left showing under the empty state.
        mListGarden.removeAllViews();
        mListGarden.setVisibility(View.GONE);
        layEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRequestFailed(String errMessage) {

        // The list switches to its empty state behind the error dialog.
        showRequestEmpty();
        AlertDialog dialogError = DialogFactory.createGenericWarningDialog(this, errMessage, null);
        dialogError.show();
    }

    private void confirmDeleteGarden(String eventUid) {
        // The deletion runs only from the positive button; cancel just closes the dialog.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.product_menu_delete)
                .setMessage(R.string.delete_confirmation_message)
                .setPositiveButton(R.string.product_menu_delete, (dialogInterface,i )-> {
                    doDeleteGarden(eventUid);
                    dialogInterface.dismiss();
                } )
                .setNegativeButton(R.string.dialog_action_cancel, (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                }).show();
    }

    private void doDeleteGarden(String eventUid) {

        // The presenter returns the id of the background work that carries out the delete.
        UUID uuid = presenter.deleteGarden(eventUid);

        WorkManager.getInstance(this)
                .getWorkInfoByIdLiveData(uuid)
                .observe(this, info -> {

                    // Only the two end states are handled, so queued or running updates are
                    // ignored; on success the garden list is requested again.
                    if (info.getState() == WorkInfo.State.SUCCEEDED)
                        presenter.getGardenCoffee();
                    else if (info.getState() == WorkInfo.State.FAILED){
                        Toast.makeText(this, "Gagal menghapus data kebun", Toast.LENGTH_SHORT).show();
                    }

                });
    }

    @Override
    public void showRequestSuccess(ArrayList gardenCoffeeList) {

        mListGarden.removeAllViews();
        mListGarden.setVisibility(View.VISIBLE);
        layEmpty.setVisibility(View.GONE);

        // Refreshing the list also wipes the shapes drawn on the map, so they are loaded again.
        if (mMap!=null){
            mMap.clear();
            subscription.add(presenter.getMapEvent(filter, getApplicationContext()));
        }

        for (int x = 0; x < gardenCoffeeList.size(); x++) {

            // Each entry is a map keyed by eventUid, action, value and deUid.
            HashMap map = (HashMap) gardenCoffeeList.get(x);

            final String eventUid = "" + map.get("eventUid");
            String action = "" + map.get("action");
            String values = "" + map.get("value");
            String deUids = "" + map.get("deUid");

            // The value and deUid strings hold parallel "~" lists: 0 is the garden number, 1 the
            // size, 2 the ownership code and 3 the commodity code, with deUid giving the data
            // element for each. For example, "3~1.5~A~B" shows size "1.5 Ha" and the garden label
            // followed by "3". The -1 limit keeps empty fields in their positions.
            String[] tempData = values.split("~", -1);
            String[] de = deUids.split("~", -1);

            // sqlEscapeString quotes the event uid, and the fixed data element picks this event's
            // status value.
            String sqlActive = "SELECT value FROM trackedentitydatavalueflow WHERE event = " + DatabaseUtils.sqlEscapeString(eventUid) + " AND dataElement = 'ZqL8EuLHiAV'";
            String activeData = KtvDbHelper.getInstance().getValue(sqlActive);

            // Skip gardens that are marked as nullified or inactive
            if ("nullified".equalsIgnoreCase(activeData) || "inactive".equalsIgnoreCase(activeData)) {

            }else{

                // Inflating with a null parent means the row root's layout attributes are not
                // applied.
                final LinearLayout layRow = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.row_garden, null);

                TextView txtLandOwnership = (TextView) layRow.findViewById(R.id.txt_land_ownership);
                TextView txtSize = (TextView) layRow.findViewById(R.id.txt_size);
                TextView txtGardenNr = (TextView) layRow.findViewById(R.id.txt_garden_nr);
                TextView txtCommodity = (TextView) layRow.findViewById(R.id.txt_commodity);
                TextView txtStatus = (TextView) layRow.findViewById(R.id.txt_status);
                ImageView ivDelete = (ImageView) layRow.findViewById(R.id.iv_delete);
                ivDelete.setVisibility(View.VISIBLE);

                // Turns the option code at position 2 into its display label; a value with fewer
                // than three parts throws here.
                String neLand = KtvDbHelper.getInstance().getOptionSetValue(de[2], tempData[2]);
                txtLandOwnership.setText(neLand);

                txtSize.setText(tempData[1] + " Ha");
                txtGardenNr.setText(getResources().getString(R.string.garden_lbl_garden) + " " + tempData[0]);

                // Kept in a try so that a missing fourth field only leaves the commodity blank
                // instead of aborting the whole list.
                try{
                    neLand = KtvDbHelper.getInstance().getOptionSetValue(de[3], tempData[3]);
                    txtCommodity.setText(neLand);
                }catch (Exception ex){
                    ex.printStackTrace();
                }


                txtStatus.setText(action);
                // The action text is set but the status view stays hidden.
                txtStatus.setVisibility(View.GONE);

                layRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // eventUid is final, so each row's listener keeps its own garden's uid.
                        Intent i = GardenDetailActivity.getStartIntent(layRow.getContext(), eventUid);
                        startActivity(i);
                    }
                });

                ivDelete.setOnClickListener(view -> confirmDeleteGarden(eventUid));

                mListGarden.addView(layRow);

                // An empty TextView added after each row acts as a spacer between rows.
                TextView view = new TextView(this);
                view.setMaxHeight(15);
                mListGarden.addView(view);
            }

        }
    }
}

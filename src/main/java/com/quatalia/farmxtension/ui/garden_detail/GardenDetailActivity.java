/*
 * Shows one garden's recorded data as label/value rows and draws its geometries on a hybrid Google
 * map, with optional land-use KML overlays on top. onCreate injects and attaches the presenters
 * and requests the map. onResume asks the presenter for the garden detail, answered by
 * showRequestSuccess or showRequestFailed, and, once the map exists, for map events, answered by
 * onMarkerSuccess. onMarkerSuccess clears the map, re-applies the overlays through setupLayer,
 * then draws each geometry. KML files are parsed off the UI thread by LoadLocalKmlFile and cached
 * in the layer map. Tapping a tagged marker or polygon opens a detail dialog whose button opens
 * that record's form.
 */
package com.quatalia.farmxtension.ui.garden_detail;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.maps.android.collections.GroundOverlayManager;
import com.google.maps.android.collections.MarkerManager;
import com.google.maps.android.collections.PolygonManager;
import com.google.maps.android.collections.PolylineManager;
import com.google.maps.android.data.Feature;
import com.google.maps.android.data.Layer;
import com.google.maps.android.data.Renderer;
import com.google.maps.android.data.kml.KmlLayer;
import com.quatalia.farmxtension.KtvSettingModule;
import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.local.KtvDbHelper;
import com.quatalia.farmxtension.data.local.PreferencesHelper;
import com.quatalia.farmxtension.ui.base.BaseActivity;
import com.quatalia.farmxtension.ui.common.TrackingPresenter;
import com.quatalia.farmxtension.ui.questioner.FormSectionActivity;
import com.quatalia.farmxtension.util.DialogFactory;
import com.quatalia.farmxtension.util.FileUtils;
import com.quatalia.farmxtension.util.MapUtil;
import com.quatalia.farmxtension.util.S3Util;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.xmlpull.v1.XmlPullParserException;

import rx.subscriptions.CompositeSubscription;

public class GardenDetailActivity extends BaseActivity
        implements GardenDetailMvpView, GoogleMap.OnPolygonClickListener,
        GoogleMap.OnMarkerClickListener, OnMapReadyCallback,
        View.OnClickListener {
    /**
     * Key of the intent extra holding the event uid: getStartIntent writes it and getArgEventUid
     * reads it back.
     */
    private static final String ARG_EVENT_UID="arg:eventUid";
    @BindView(R.id.btn_arrow_back)
    ImageView mBtnBack;
    @BindView(R.id.lay_data_form)
    LinearLayout mFormData;
    @BindView(R.id.btn_edit)
    TextView mBtnEdit;
    @BindView(R.id.txt_garden_nr)
    TextView mTxtGarden;

    @Inject
    GardenDetailPresenter presenter;
    @Inject TrackingPresenter trackingPresenter;

    /**
     * Passed to every getMapEvent call; it is only assigned here, so the query always receives an
     * empty filter.
     */
    private String filter="";
    private GoogleMap mMap;
    private SupportMapFragment mapFrag;
    private String mPoint, mPolygon;
    /**
     * Holds the map-event subscriptions. onResume unsubscribes it and swaps in a fresh one,
     * because an unsubscribed CompositeSubscription does not keep subscriptions added later.
     */
    private CompositeSubscription subscription;

    /**
     * Overlay display names, read once on first use. setupLayer uses only their count as the loop
     * bound and takes preference keys from a separate array, so that key array must have at least
     * as many entries.
     */
    private CharSequence[] OffilineOverlays;
    /**
     * Loaded KML layers keyed by file name. For example, area "A" with key "Land Use" gives
     * "A_LandUse.kml". Entries are added on the UI thread when a background load completes and
     * removed when an overlay is switched off.
     */
    private HashMap<String, KmlLayer> layer = new HashMap<>();

    // Retained across configuration changes to hold the KML images cache.
    public static class RetainFragment extends Fragment {

        private static final String TAG = RetainFragment.class.getName();

        /**
         * Images cache shared by every KmlLayer; getImagesCache creates it on first use, and the
         * retained fragment keeps it when the activity is recreated.
         */
        Renderer.ImagesCache imagesCache;

        /**
         * Returns the instance stored under TAG, or adds a new one. The add is committed
         * immediately, so later calls find the same instance through findFragmentByTag.
         */
        static RetainFragment getOrCreate(FragmentManager fragmentManager) {
            RetainFragment retainFragment = (RetainFragment) fragmentManager.findFragmentByTag(TAG);
            if (retainFragment == null) {
                retainFragment = new RetainFragment();
                fragmentManager.beginTransaction().add(retainFragment, TAG).commitNowAllowingStateLoss();
            }
            return retainFragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Keeps this fragment instance, and therefore its cache, alive across activity
            // recreation instead of rebuilding it.
            setRetainInstance(true);
        }
    }

    public static Intent getStartIntent(Context context, String uid) {
        Intent intent = new Intent(context, GardenDetailActivity.class);
        intent.putExtra(ARG_EVENT_UID, uid);
        return intent;
    }
    /**
     * Called from onCreate, onClick and onResume; the exception escapes from onCreate but is
     * caught and printed inside onResume.
     */
    public String getArgEventUid() {
        if (getIntent().getExtras() != null &&
                getIntent().getExtras().getString(ARG_EVENT_UID, null) != null) {
            return getIntent().getExtras().getString(ARG_EVENT_UID, null);
        } else {
            throw new IllegalArgumentException("You must pass event uid in intent extras");
        }
    }

    // Shows or hides each land-use KML layer per area according to the saved preferences,
    // downloading missing files before loading them.
    private void setupLayer() {

        if(OffilineOverlays == null){
            OffilineOverlays = getResources().getStringArray(R.array.land_use_layer_name);
        }
        String[] overlays = getResources().getStringArray(R.array.land_use_layer_key);

        // Each overlay key's saved boolean flag decides, for every configured area, whether that
        // area's file is shown or removed.
        for (int i = 0; i < OffilineOverlays.length; i++) {
            boolean isCheck = PreferencesHelper.getInstance().getBoolean(overlays[i], false);
            CharSequence overlay = overlays[i];
            // An exception for one key skips that key's remaining areas; the outer loop then goes
            // on with the next key.
            try {
                String[] area = KtvSettingModule.getKMLAreaString();
                for (int j = 0; j < area.length; j++) {

                    String fileName = area[j] + "_" + overlay.toString().replace(" ", "") + ".kml";
                    if(isCheck) {
                        // A cached layer is removed and added again, so it is redrawn after the
                        // mMap.clear() that onMarkerSuccess does just before calling this method.
                        if (layer.containsKey(fileName)) {
                            KmlLayer kml = layer.get(fileName);
                            kml.removeLayerFromMap();
                            kml.addLayerToMap();
                        } else {
                            File localFile = new File(
                                    Environment.getExternalStoragePublicDirectory(
                                            Environment.DIRECTORY_DOWNLOADS
                                    ), fileName);

                            // A file already in the public Downloads folder is parsed directly;
                            // otherwise it is first downloaded to that same path, and the
                            // completed transfer starts the same loader.
                            if (localFile.exists()) {
                                new LoadLocalKmlFile(fileName).execute();
                            } else {
                                S3Util
                                        .getInstance()
                                        .downloadFullBucketPath("quatalia/kml", fileName, localFile)
                                        .setTransferListener(new TransferListener() {

                                            @Override
                                            public void onStateChanged(int id, TransferState state) {
                                                if (TransferState.COMPLETED == state) {
                                                    new LoadLocalKmlFile(fileName).execute();

                                                    Log.e("DOWNLOADNEWS", "TransferState.COMPLETED " + id);
                                                } else if (TransferState.FAILED == state) {
                                                }
                                            }

                                            @Override
                                            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                                                // Logged only; for example, 512 of 2048 bytes gives
                                                // 0.25 * 100 = 25.
                                                int percentage = (int) (bytesCurrent / (float) bytesTotal * 100);
                                                Log.e("DOWNLOAD LANDUSE", "ID:" + id + "|bytesCurrent: " + bytesCurrent + "|bytesTotal: " + bytesTotal + "|" + percentage + "%");
                                            }

                                            @Override
                                            public void onError(int id, Exception ex) {
                                                ex.printStackTrace();
                                            }

                                        });
                            }
                        }
                    }else if (layer.containsKey(fileName)) {
                            KmlLayer kml = layer.get(fileName);
                            kml.removeLayerFromMap();
                            layer.remove(fileName);
                        }
                    }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Parses one downloaded KML file into a KmlLayer in the background, then caches it and draws
     * it on the UI thread.
     */
    private class LoadLocalKmlFile extends AsyncTask<String, Void, KmlLayer> {
        private int mResourceId = -1;
        private String mFileName;
        private Renderer.ImagesCache mImagesCache;

        LoadLocalKmlFile(String fileName){
            mFileName = fileName;
        }

        @Override
        protected void onPreExecute() {
            // The cache is fetched here because this runs on the UI thread and getImagesCache uses
            // the fragment manager.
            mImagesCache = getImagesCache();
        }

        @Override
        protected KmlLayer doInBackground(String... strings) {
            try {
                if (mResourceId >= 0) {
                    return new KmlLayer(mMap, mResourceId,
                            GardenDetailActivity.this);
                } else {
                    try {
                        ByteArrayInputStream is = new ByteArrayInputStream(FileUtils.readBytesFromFile(Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_DOWNLOADS) + "/" + mFileName));

                        // Parsing happens in the constructor. Each layer gets its own set of map
                        // object managers but shares the images cache, and nothing is drawn until
                        // addLayerToMap runs.
                        KmlLayer kml = new KmlLayer(mMap, is,
                                GardenDetailActivity.this,
                                new MarkerManager(mMap),
                                new PolygonManager(mMap),
                                new PolylineManager(mMap),
                                new GroundOverlayManager(mMap),
                                mImagesCache);

                        // Cached on the UI thread in onPostExecute, before it is drawn.
                        return kml;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A read or parse failure ends here with null, and onPostExecute then does nothing.
            return null;
        }

        @Override
        protected void onPostExecute(KmlLayer kmlLayer) {
            // If two loads of the same file overlap, only the first result is cached and drawn;
            // the later one is dropped without being added.
            if (kmlLayer != null && !layer.containsKey(mFileName)) {
                layer.put(mFileName, kmlLayer);
                addKmlToMap(kmlLayer);
            }
        }
    }

    /**
     * Creates the cache in the retained fragment only once, so every layer and any recreated
     * activity reuse the same instance.
     */
    private Renderer.ImagesCache getImagesCache() {
        RetainFragment retainFragment = RetainFragment.getOrCreate(getSupportFragmentManager());
        if (retainFragment.imagesCache == null) {
            retainFragment.imagesCache = new Renderer.ImagesCache();
        }
        return retainFragment.imagesCache;
    }

    private void addKmlToMap(final KmlLayer kmlLayer) {
        if (kmlLayer != null) {
            // Called from onPostExecute, which is already on the UI thread, so the block runs at
            // once.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    kmlLayer.addLayerToMap();
                    kmlLayer.setOnFeatureClickListener(
                            new Layer.OnFeatureClickListener() {
                                @Override
                                public void onFeatureClick(Feature feature) {
                                    Toast.makeText(GardenDetailActivity.this,
                                            "Feature clicked: " + feature.getId(),
                                            Toast.LENGTH_SHORT).show();
                                }
                            });

                    // Taps reach onMarkerClick and onPolygonClick through these two registrations.
                    // This class sets them nowhere else, so they take effect only after a KML
                    // layer has been drawn.
                    mMap.setOnMarkerClickListener(GardenDetailActivity.this);
                    mMap.setOnPolygonClickListener(GardenDetailActivity.this);

                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        // Back closes the screen. Edit records a tracking event and opens the form for the same
        // event uid.
        if(view == mBtnBack){
            finish();
        }else if(view==mBtnEdit){
            trackingPresenter.sendTracking("Edit Garden", "Uid: "+getArgEventUid());
            Intent nextIntent=FormSectionActivity.getOpenEventIntent(GardenDetailActivity.this, getArgEventUid());
            startActivity(nextIntent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscription = new CompositeSubscription();

        // Injection must come before the presenter and tracking calls below, because those fields
        // are only filled here.
        activityComponent().inject(this);
        setContentView(R.layout.activity_garden_detail);
        ButterKnife.bind(this);
        presenter.attachView(this);
        trackingPresenter.attachView(this);
        mBtnEdit.setOnClickListener(this);
        mapFrag=(SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // Leads to onMapReady, which stores the map and makes the first map-event request.
        mapFrag.getMapAsync(this);
        mBtnBack.setOnClickListener(this);
        trackingPresenter.sendTracking("Garden Detail", "Id: "+getArgEventUid());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap=googleMap;
        mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        // The first onResume runs before the map is ready and skips its map request, so the first
        // map query is started here.
        mMap.clear();
        subscription.add(presenter.getMapEvent(filter, getApplicationContext()));
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Concatenating with "" turns a null tag into "null", so an untagged marker consumes the
        // tap without a dialog; returning true suppresses the map's default marker handling.
        String tag=marker.getTag()+"";
        if ("null".equalsIgnoreCase(tag)) {
            return true;
        }
        // Detail is "uid|value" entries joined by "~". For example, "a|5~b|" gives two rows:
        // name-of-a with 5, and name-of-b with an empty value, because the -1 limit keeps the
        // empty value. Every entry must contain "|", or data[1] throws.
        String mEvent=presenter.getEventDetail(tag);
        String[] dt= mEvent.split("~");
        StringBuffer SBTip=new StringBuffer();
        for(int i=0;i<dt.length; i++) {
            String[] data=(dt[i]).split("\\|", -1);
            String key=KtvDbHelper.getUidtoName(data[0]);
            String value=data[1];
            SBTip.append("<b>");
            SBTip.append(key);
            SBTip.append(": </b>");
            SBTip.append(value);
            SBTip.append("<br/>");
        }
        DialogFactory.createGenericDetailDialog(GardenDetailActivity.this, SBTip.toString(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String mainEvent="";
                    String subEvent="";
                    // Looks up the row whose id equals the tag and opens the form for its event
                    // (subEvent). If no row matches, the button does nothing, and errors are only
                    // printed.
                    String q="select t1.value mainEvent, TrackedEntityDataValueFlow.event subEvent from TrackedEntityDataValueFlow \n" +
                            "left join TrackedEntityDataValueFlow t1 on t1.value = TrackedEntityDataValueFlow.event\n" +
                            "where TrackedEntityDataValueFlow.id = "+tag+" limit 1";
                    ArrayList dataValue=KtvDbHelper.getInstance().execSql2(q);
                    if (dataValue.size() > 0) {
                        HashMap hm=(HashMap) dataValue.get(0);
                        mainEvent=hm.get("mainEvent")+"";
                        subEvent=hm.get("subEvent")+"";
                        Intent nextIntent= FormSectionActivity.getOpenEventIntent(GardenDetailActivity.this, subEvent);
                        startActivity(nextIntent);
                    }
                }catch (Exception e){
                    System.out.println(e);
                }
            }
        }).show();
        return true;
    }

    @Override
    public void onMarkerSuccess(List<HashMap> data) {
        mMap.clear();
        setupLayer();
        for(int i=0; i<data.size(); i++) {
            HashMap hm = data.get(i);
            String geometry=hm.get("value")+"";
            String eventUid=hm.get("id")+"";
            String mEvent=presenter.getEventDetail(eventUid);
            String[] dt= mEvent.split("~");
            String matchedValue=null;
            for(int j=0;j<dt.length; j++) {
                String[] dt2=(dt[j]).split("\\|", -1);
                // Takes the value of the entry with this fixed uid. The last match wins, and it
                // stays null when there is no match; MapUtil receives it alongside the geometry.
                if("vZtX8ZqcC9x".equals(dt2[0])){
                    matchedValue=dt2[1];
                }
            }
            MapUtil.geometryToMapFarmerGarden(GardenDetailActivity.this, mMap, eventUid,  geometry, matchedValue, false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including the home arrow, closes the screen.
        finish();
        return true;
    }

    @Override
    public void onPolygonClick(Polygon polygon) {
        String tag=polygon.getTag()+"";
        if("null".equalsIgnoreCase(tag)){
            return;
        }
        String mEvent=presenter.getEventDetail(tag);
        String[] dt= mEvent.split("~");
        StringBuffer SBTip=new StringBuffer();
        for(int i=0;i<dt.length; i++) {
            String[] data=(dt[i]).split("\\|", -1);
            String key=KtvDbHelper.getUidtoName(data[0]);
            String value=data[1];
            SBTip.append("<b>");
            SBTip.append(key);
            SBTip.append(": </b>");
            SBTip.append(value);
            SBTip.append("<br/>");
        }
        DialogFactory.createGenericDetailDialog(GardenDetailActivity.this, SBTip.toString(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String mainEvent="";
                    String subEvent="";
                    String q="select t1.value mainEvent, TrackedEntityDataValueFlow.event subEvent from TrackedEntityDataValueFlow \n" +
                            "left join TrackedEntityDataValueFlow t1 on t1.value = TrackedEntityDataValueFlow.event\n" +
                            "where TrackedEntityDataValueFlow.id = "+tag+" limit 1";
                    ArrayList dataValue=KtvDbHelper.getInstance().execSql2(q);
                    if (dataValue.size() > 0) {
                        HashMap hm=(HashMap) dataValue.get(0);
                        mainEvent=hm.get("mainEvent")+"";
                        subEvent=hm.get("subEvent")+"";
                        Intent nextIntent= FormSectionActivity.getOpenEventIntent(GardenDetailActivity.this, subEvent);
                        startActivity(nextIntent);
                    }
                }catch (Exception e){
                    System.out.println(e);
                }
            }
        }).show();
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            // Replacing the composite cancels any map query still running before new requests
            // start, so repeated resumes do not stack queries.
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
                subscription = new CompositeSubscription();
            }
            presenter.attachView(this);
            // The result arrives in showRequestSuccess or showRequestFailed.
            presenter.getGardenDetail(getArgEventUid());
            if (mMap!=null) {
                subscription.add(presenter.getMapEvent(filter, getApplicationContext()));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void showRequestFailed(String message) {
        mFormData.removeAllViews();
        DialogFactory.createGenericWarningDialog(GardenDetailActivity.this, message, null).show();
    }

    @Override
    public void showRequestSuccess(ArrayList data) {
        mFormData.removeAllViews();
        int i=0;
        String prevTrackEntity=null;
        while(i < data.size()){
            HashMap hm = (HashMap) data.get(i);
            String trackedEntity = hm.get("eventUid") + "";
            String dataId = hm.get("uId") + "";
            String dataName = hm.get("name") + "";
            String dataLabel = hm.get("label") + "";
            String value = hm.get("value") + "";
            // The lookup maps a stored code to its option-set text. When the lookup returns empty,
            // the raw value is restored below; a missing key shows as the text "null".
            value = KtvDbHelper.getInstance().getOptionSetValue(dataId, value);
            if("Farmer UID".equalsIgnoreCase(dataName)){
                i++;
                continue;
            }
            if(prevTrackEntity ==null){
                prevTrackEntity=trackedEntity+"";
            }
            if(!prevTrackEntity.equals(trackedEntity)){
                TextView txt= new TextView(GardenDetailActivity.this);
                txt.setText("OTHER FAMILY MEMBER");
                txt.setTextColor(getResources().getColor(R.color.colorProgram));
                txt.setTextSize(14);
                txt.setPadding(20, 20, 0, 20);
                mFormData.addView(txt);
                prevTrackEntity=trackedEntity+"";
            }
            if(value.length()<=0){
                value = hm.get("value") + "";
            }
            LayoutInflater inflater = LayoutInflater.from(this);
            LinearLayout layData=(LinearLayout) inflater.inflate(R.layout.row_data_fbs, null, false);
            TextView txtLabel=(TextView) layData.findViewById(R.id.txt_label);
            TextView txtValue=(TextView) layData.findViewById(R.id.txt_value);
            // Boolean values are shown as a check or cross mark. Rows whose final value is empty
            // are not added.
            if(value.equals("true")) {
                value = "✓";
            }else if(value.equals("false")){
                value = "✘";
            }
            txtLabel.setText(dataLabel);
            txtValue.setText(value);
            if(value.length()>0) {
                mFormData.addView(layData);
            }
            i++;
        }
    }
    @Override
    public void onError(String error) {

    }
    @Override
    public void onEmpty() {

    }
}

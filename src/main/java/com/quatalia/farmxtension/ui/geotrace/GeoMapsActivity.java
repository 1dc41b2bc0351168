/*
 * Draws every geometry stored in questionnaire answers onto a Google map once the map is ready.
 * Answers whose text starts with POINT, LINESTRING or POLYGON are read together with their event's
 * program. MapUtil then draws each one under the program's name.
 */
package com.quatalia.farmxtension.ui.geotrace;

import android.os.Bundle;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.local.KtvDbHelper;
import com.quatalia.farmxtension.ui.base.BaseActivity;
import com.quatalia.farmxtension.ui.questioner.DataEntryPresenterImpl;
import com.quatalia.farmxtension.util.MapUtil;

import java.util.HashMap;

/**
 * Every point, line and outline the questionnaires hold, on one map, each named by its program.
 */
public class GeoMapsActivity extends BaseActivity implements OnMapReadyCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_geo_maps);
        setToolbarTitle(getString(R.string.geo_maps_title));
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Clearing first keeps a repeated onMapReady from drawing the shapes twice.
        googleMap.clear();
        boolean first = true;
        for (HashMap<String, String> geometry : DataEntryPresenterImpl.query("select ef.program program, te.value value\n" +
                "from TrackedEntityDataValueFlow te join EventFlow ef on ef.uId = te.event\n" +
                "where te.value like 'POINT%' or te.value like 'LINESTRING%' or te.value like 'POLYGON%'")) {
            MapUtil.geometryToMap(googleMap, KtvDbHelper.getUidtoName(geometry.get("program")), geometry.get("value"), first);
            // first is true only for the first row of the query, which lets MapUtil tell that row
            // from the rest.
            first = false;
        }
    }
}

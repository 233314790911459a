package app.base.core.mtbu.wos.ui;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.general.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

/**
 * A screen that is one map (written from its subclasses WosUnitSubcontActivity and WosMappingLocation, whose twin
 * app.wos.callback.BaseMapActivity is pointed here): the map fragment is asked for its map,
 * and once it is ready the subclass loads its map for all regions ("ALL", as the twin screen's reload asks).
 */
public abstract class BaseMapActivity extends AppCompatActivity implements OnMapReadyCallback {
    public GoogleMap map;
    public SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wos_unit_map);
        if (getSupportActionBar() != null && getIntent().getStringExtra("header") != null) {
            getSupportActionBar().setTitle(getIntent().getStringExtra("header"));
        }
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.sm_map)).getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        if (map != null) {
            return;
        }
        map = googleMap;
        loadMap("ALL");
    }

    /** Draws the screen's map for the region. */
    public abstract void loadMap(String region);
}

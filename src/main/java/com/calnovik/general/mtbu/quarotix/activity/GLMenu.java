package com.calnovik.general.mtbu.quarotix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.general.R;

/**
 * QuarotixMenu's "Dashboard GL" tile (in no file; QuarotixMenu is its only caller and names nothing of its content).
 * Its content is the part's GL-side screens that no code starts by name and that MechanicPerformance (the mechanic
 * index dashboards) does not hold: the district's WOS dashboard (DashboardWos), the GL's observations, whose rows open
 * the safety leadership review (DashboardSensivityIndexRadio, "List Hasil Observasi"), and the mechanics' roster
 * (RosterMechanic); a tile opens each, as MechanicPerformance's and RosterMechanic's tiles open theirs.
 */
public class GLMenu extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gl_menu);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle("Dashboard GL");
        }
        opens(R.id.rlt_gl_dashboard_wos, DashboardWos.class);
        opens(R.id.rlt_gl_hasil_observasi, DashboardSensivityIndexRadio.class);
        opens(R.id.rlt_gl_roster_mechanic, RosterMechanic.class);
    }

    private void opens(int tile, Class<? extends Activity> screen) {
        findViewById(tile).setOnClickListener(v -> startActivity(new Intent(GLMenu.this, screen)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}

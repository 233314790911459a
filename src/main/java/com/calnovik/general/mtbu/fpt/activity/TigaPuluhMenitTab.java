package com.calnovik.general.mtbu.fpt.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.general.R;

import app.fleet.LostTimeFragment;
import app.text.ViewUtils;

/**
 * Written from its caller: FormListUnitProdty's row (CalibrationClickListener) opens it with the
 * row's unit under "unit" and the title under "header". It shows the unit's half hours of today: LostTimeFragment, the
 * fragment that asks for one unit's 30-minute productivity (FPT/GetListPdty30MenitByUnit) and lists it in
 * ProductivityAdapter's rows, falling back to the phone's lost-time records when the call is refused or fails.
 */
public class TigaPuluhMenitTab extends AppCompatActivity {

    public String header;
    public String unit;
    public LostTimeFragment productivityFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tiga_puluh_menit_tab);
        header = getIntent().getStringExtra("header");
        unit = getIntent().getStringExtra("unit");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, header);
        }
        TextView unitText = findViewById(R.id.txt_tiga_puluh_menit_unit);
        unitText.setText("Unit : " + unit);

        if (savedInstanceState == null) {
            productivityFragment = new LostTimeFragment();
            Bundle arguments = new Bundle();
            arguments.putString("unit", unit);
            productivityFragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frm_tiga_puluh_menit, productivityFragment)
                    .commit();
        } else {
            productivityFragment = (LostTimeFragment) getSupportFragmentManager().findFragmentById(R.id.frm_tiga_puluh_menit);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

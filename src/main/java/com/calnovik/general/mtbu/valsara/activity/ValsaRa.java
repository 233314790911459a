/*
 * Shows a dashboard screen whose data comes from several asynchronous HTTP calls made through
 * ApiContainer. onCreate binds the views and reads a token and a district from shared preferences;
 * when that district is JIEP it shows a district picker and requests its entries. It then loads
 * the location spinner for the current district. Choosing a district reloads the locations, and
 * the show button or loadDashboard sends four requests keyed by token, selected location and
 * district, each answered by a callback that is given this activity. The fields are public so
 * those callbacks can read and fill the same state; views must be bound and sh set before any
 * request is made.
 */
package com.calnovik.general.mtbu.valsara.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.calnovik.general.mtbu.valsara.model.ClsPHActual;
import com.calnovik.onepama.general.R;

import app.valsara.callback.ActualCallback;
import app.valsara.callback.AvgHourlyCallback;
import app.valsara.callback.DistrictCallback;
import app.valsara.callback.DurasiValveCallback;
import app.valsara.callback.StsWktCallback;

import app.text.ViewUtils;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ValsaRa extends AppCompatActivity {

    public ImageView logoImage, firstImage, secondImage, thirdImage;
    public TextView locationText, phValueText, volumeText, inactiveText, outActiveText, durationText, startTimeText, endTimeText, startDateText, endDateText, iconText, statusText;
    public LineChart lineChart, secondLineChart;
    public Spinner categorySpinner;
    public String selectedCategory, selectedDistrict;

    /**
     * Opened in onCreate under the name opage; every request reads the token from it at call time,
     * so an updated token is used by the next request.
     */
    public SharedPreferences sh;
    public ArrayList<String> labelList;
    public ArrayList<Entry> primaryEntries;
    public ArrayList<Entry> secondaryEntries;
    public ArrayAdapter<String> locationAdapter, districtAdapter;
    public ArrayList<String> valueList;
    public Spinner districtSpinner;
    public LinearLayout districtLayout;
    public Button showButton;
    public Object[] PendingArgs, PrevArgs;

    public ValsaRa() {
        Calendar.getInstance();
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_valsara);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "PH Meter Dashboard");
        }

        // Must run after setContentView and before the district check, which uses districtLayout,
        // and before any listener is attached.
        initComponent();

        sh = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        selectedDistrict = "";
        // the stored district is also the initial district filter
        if ((selectedDistrict = sh.getString("district", "")).equals("JIEP")) {
            districtLayout.setVisibility(View.VISIBLE);
            // Only the JIEP case fetches the district list; the response is handled by
            // DistrictCallback, which is given this activity.
            ApiContainer.createAuthService().getListFTWDistrict(sh.getString("token", "")).enqueue(new DistrictCallback(ValsaRa.this));
        }
        else {
            // Any other stored district hides the picker, so the user cannot change
            // selectedDistrict from this screen.
            districtLayout.setVisibility(View.GONE);
        }
        // Runs for every stored district, including when nothing is stored, in which case the
        // empty string is sent as the district.
        loadLocations();
        categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Keeps selectedCategory in step with the spinner's current item.
                selectedCategory = categorySpinner.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Each new district triggers a fresh location load; the guard in loadLocations
                // drops replies for earlier districts.
                selectedDistrict = districtSpinner.getSelectedItem().toString();
                loadLocations();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        showButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No item means the locations have not loaded yet or were cleared after a failure;
                // nothing is requested in that case.
                if (categorySpinner.getSelectedItem() == null) {
                    return;
                }
                // The four requests are sent independently, with no ordering between their
                // replies, and each goes to its own callback that is given this activity.
                ApiContainer.createAuthService().GetDataPHDurasiValve(sh.getString("token", ""), categorySpinner.getSelectedItem().toString(), selectedDistrict).enqueue(new DurasiValveCallback(ValsaRa.this));
                ApiContainer.createAuthService().GetDataPHStsWktDumping(sh.getString("token", ""), categorySpinner.getSelectedItem().toString(), selectedDistrict).enqueue(new StsWktCallback(ValsaRa.this));
                ApiContainer.createAuthService().GetDataPHActual(sh.getString("token", ""), categorySpinner.getSelectedItem().toString(), selectedDistrict).enqueue(new ActualCallback(ValsaRa.this));
                ApiContainer.createAuthService().GetDataPHAvgHourlys(sh.getString("token", ""), categorySpinner.getSelectedItem().toString(), selectedDistrict).enqueue(new AvgHourlyCallback(ValsaRa.this));

            }
        });
    }

    // fills the category spinner with the distinct locations of the selected district
    public final void loadLocations() {

        // The response arrives asynchronously. A district change can start a second load before
        // the first returns, so only a response for the current district sets the adapter.
        final String district = selectedDistrict;
        ApiContainer.createAuthService().GetDataPHActualSpinner(sh.getString("token",""),selectedDistrict).enqueue(new Callback<List<ClsPHActual>>() {
            @Override
            public void onResponse(Call<List<ClsPHActual>> call, Response<List<ClsPHActual>> response) {

                // An unsuccessful HTTP status for the current district leaves the spinner as it
                // was.
                if (response.isSuccessful() && district.equals(selectedDistrict)) {
                    List<ClsPHActual> data = response.body();
                    try {
                        ArrayList<String> locations = new ArrayList<>();
                        // An empty list also leaves the previous adapter and selection in place; a
                        // null body throws inside the try and is only logged.
                        if (data.size() > 0) {
                            for (ClsPHActual c : data) {
                                // Keeps the first occurrence of each location in reply order, so
                                // lokasi values A, B, A give the list [A, B].
                                if (!locations.contains(c.getLokasi())) {
                                    locations.add(c.getLokasi());

                                }
                            }

                            locationAdapter = new ArrayAdapter<>(ValsaRa.this, R.layout.temp_item_spinner3, locations);
                            locationAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            categorySpinner.setAdapter(locationAdapter);
                        }

                    } catch (Exception e) {
                        ViewUtils.logDebugException(e, "error");
                    }
                }


            }

            // A failed request for the current district clears the spinner and tells the user.
            @Override
            public void onFailure(Call<List<ClsPHActual>> call, Throwable t) {
                if (!district.equals(selectedDistrict)) {
                    return;
                }
                // Clearing the adapter makes getSelectedItem return null, which stops the show
                // button from sending requests.
                categorySpinner.setAdapter(null);
                Toast.makeText(ValsaRa.this, "Failed to load locations", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Sends the same four requests as the show button but without its null check, so
     * categorySpinner must have a selected item or toString will throw.
     */
    public static void loadDashboard(ValsaRa activity) {
        ApiContainer.createAuthService().GetDataPHDurasiValve(activity.sh.getString("token", ""), activity.categorySpinner.getSelectedItem().toString(), activity.selectedDistrict).enqueue(new DurasiValveCallback(activity));
        ApiContainer.createAuthService().GetDataPHStsWktDumping(activity.sh.getString("token", ""), activity.categorySpinner.getSelectedItem().toString(), activity.selectedDistrict).enqueue(new StsWktCallback(activity));
        ApiContainer.createAuthService().GetDataPHActual(activity.sh.getString("token", ""), activity.categorySpinner.getSelectedItem().toString(), activity.selectedDistrict).enqueue(new ActualCallback(activity));
        ApiContainer.createAuthService().GetDataPHAvgHourlys(activity.sh.getString("token", ""), activity.categorySpinner.getSelectedItem().toString(), activity.selectedDistrict).enqueue(new AvgHourlyCallback(activity));
    }

    /**
     * Binds each view field by id from the activity_valsara layout; a field whose id is not in
     * that layout would be null.
     */
    private void initComponent() {
        logoImage = findViewById(R.id.logoph);
        firstImage = findViewById(R.id.img1);
        secondImage = findViewById(R.id.img2);
        thirdImage = findViewById(R.id.img3);

        iconText = findViewById(R.id.Icon);
        locationText = findViewById(R.id.txtlokasi);
        phValueText = findViewById(R.id.derajatval);
        volumeText = findViewById(R.id.volumeph);
        inactiveText = findViewById(R.id.txtPHInact);
        outActiveText = findViewById(R.id.txtPHOutact);
        durationText = findViewById(R.id.TxtPHTDur);
        startTimeText = findViewById(R.id.TxtPHTStart);
        lineChart = findViewById(R.id.piechart);
        secondLineChart = findViewById(R.id.piechart1);
        statusText = findViewById(R.id.txtStatus);
        endTimeText = findViewById(R.id.TxtPHTEnd);
        startDateText = findViewById(R.id.TxtTGLTStart);
        endDateText = findViewById(R.id.TxtTGLTEnd);
        categorySpinner = findViewById(R.id.spn_kategori);
        districtLayout = findViewById(R.id.lnr_district);
        districtSpinner = findViewById(R.id.spn_district);
        showButton = findViewById(R.id.btn_show);

    }
}

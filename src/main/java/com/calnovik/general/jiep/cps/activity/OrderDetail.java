/*
 * Displays one carpooling task read-only. onCreate casts the "data" intent extra to
 * ClsTaskListCps, binds sixteen EditText fields and copies one task getter into each; close
 * finishes the screen.
 */
package com.calnovik.general.jiep.cps.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.calnovik.general.jiep.cps.model.ClsTaskListList;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.AppCompatActivity;

public class OrderDetail extends AppCompatActivity {

    public EditText nrp,name,dept,orderDate,startTime,finishTime,passengerCount,pickupLocation,destination,activities;
    public EditText driver,unitType,unitNumber,orderType,statusRequest,supplier;
    /**
     * onCreate requires the "data" extra. Without it task is null and the first setText call
     * throws.
     */
    public ClsTaskListList.ClsTaskListCps task;

    /**
     * Takes a View parameter and ignores it, only finishing the activity.
     */
    public void close(View view) {
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);

        task = (ClsTaskListList.ClsTaskListCps) getIntent().getSerializableExtra("data");

        nrp = findViewById(R.id.edt_nrp);
        name = findViewById(R.id.edt_nama);
        dept = findViewById(R.id.edt_dept);
        orderDate = findViewById(R.id.edt_tgl);
        startTime = findViewById(R.id.edt_jam);
        finishTime = findViewById(R.id.edt_selesai);
        passengerCount = findViewById(R.id.edt_jml_penumpang);
        pickupLocation = findViewById(R.id.edt_lokasi);
        destination = findViewById(R.id.edt_tujuan);
        activities = findViewById(R.id.edt_kegiatan);
        driver = findViewById(R.id.edt_driver);
        unitType = findViewById(R.id.edt_jenis_unit);
        unitNumber = findViewById(R.id.edt_no_lambung);
        orderType = findViewById(R.id.edt_type_Order);
        statusRequest = findViewById(R.id.edt_status_req);
        supplier = findViewById(R.id.edt_supplier);

        nrp.setText(task.getNrp());
        name.setText(task.getEmp_name());
        dept.setText(task.getDept());
        orderDate.setText(task.getOrder_date());
        startTime.setText(task.getOrder_start_time());
        finishTime.setText(task.getEst_finish_time());
        // The passenger count is concatenated with "" so that setText receives text. setText(int)
        // would treat the number as a string resource id.
        passengerCount.setText(""+task.getTotal_passenger());
        pickupLocation.setText(task.getPickup_locations());
        destination.setText(task.getDestination());
        activities.setText(task.getActivities());
        driver.setText(task.getNama_driver());
        unitType.setText(task.getJenis_unit());
        unitNumber.setText(task.getNomor_lambung());
        // This field shows the task's descriptions text rather than a numeric type.
        orderType.setText(task.getDescriptions());
        statusRequest.setText(task.getStatus_order());
        supplier.setText(task.getSupplier());
    }
}

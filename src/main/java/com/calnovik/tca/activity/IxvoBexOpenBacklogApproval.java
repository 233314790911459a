package com.calnovik.tca.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.tca.R;
import com.calnovik.tca.model.ClsTireBacklog;

import app.ixvobex.listener.PhotoLoadListener;
import app.ixvobex.listener.PhotoPreviewClickListener;
import app.ixvobex.listener.RejectDialogClickListener;
import app.text.ViewUtils;

/**
 * One backlog item (the "backlog" extra) with its finding and photo; Reject asks for notes and sends
 * ServiceTCA/postRejectedBacklog.
 */
public class IxvoBexOpenBacklogApproval extends AppCompatActivity {

    public ClsTireBacklog backlog;
    public String token;
    public ImageView photoView, cameraView;
    public LinearLayout noPhotoLayout;
    public TextView noPhotoText;
    public Button rejectButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tca_open_backlog_approval);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Detail Backlog");
        }
        backlog = (ClsTireBacklog) getIntent().getSerializableExtra("backlog");
        token = new SecurePreferences(this).getString("token");

        ((TextView) findViewById(R.id.tv_no_backlog)).setText(backlog.getNoBacklog());
        ((TextView) findViewById(R.id.tv_item_no)).setText(String.valueOf(backlog.getItemNo()));
        ((TextView) findViewById(R.id.data_tyresn)).setText(backlog.getTyre_ID());
        ((TextView) findViewById(R.id.row_nama_dt)).setText(backlog.getEquip_No());
        ((TextView) findViewById(R.id.tv_position)).setText(backlog.getPosition());
        ((TextView) findViewById(R.id.tv_component)).setText(backlog.getComponent());
        ((TextView) findViewById(R.id.tv_temuan)).setText(backlog.getTemuan());
        ((TextView) findViewById(R.id.tv_prioritas)).setText(backlog.getKondisi());
        ((TextView) findViewById(R.id.tv_date_inspeksi)).setText(backlog.getDate_Inspeksi());
        ((TextView) findViewById(R.id.row_status_approval)).setText(backlog.getStatus());

        photoView = findViewById(R.id.img_photo);
        cameraView = findViewById(R.id.img_camera);
        noPhotoLayout = findViewById(R.id.lnr_no_photo);
        noPhotoText = findViewById(R.id.tv_no_photo);
        rejectButton = findViewById(R.id.btn_reject);
        rejectButton.setOnClickListener(new RejectDialogClickListener(this));
        photoView.setOnClickListener(new PhotoPreviewClickListener(this));

        Drawable placeholder = ContextCompat.getDrawable(this, R.drawable.rim_ic_camera);
        Glide.with(this).load(backlog.getPhotoLocation()).listener(new PhotoLoadListener(this, placeholder)).into(photoView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Main menu of the RIM module: each of eleven tiles opens another screen with "IM-RIM" as the
 * "header" extra. The damage-core tile opens RIMFormDamageCore with no other extra. The other ten
 * all open RimListPendingJob and differ only in the "id" extra, from R1 to R10. That id is
 * therefore the only value telling the shared list screen which tile was tapped.
 */
package com.calnovik.general.mtbu.rim.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.general.R;

public class RIMMenu extends AppCompatActivity {
    /**
     * Each tile view is looked up once in onCreate and given exactly one click listener.
     */
    public View inputDamageCoreView, validasiFotoView, receiveNewscView, createWrdcView,
            analisaDcView, approvalJcsView, naikRoView, sendPartView, receivedPartView,
            statusRepairView, receiveWarehouseView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rimmenu);

        inputDamageCoreView = findViewById(R.id.rlt_input_damage_core);
        validasiFotoView = findViewById(R.id.rlt_validasi_foto);
        receiveNewscView = findViewById(R.id.rlt_receive_newsc);
        createWrdcView = findViewById(R.id.rlt_create_wrdc);
        analisaDcView = findViewById(R.id.rlt_analisa_dc);
        approvalJcsView = findViewById(R.id.rlt_approval_jcs);
        naikRoView = findViewById(R.id.rlt_naik_RO);
        sendPartView = findViewById(R.id.rlt_send_part);
        receivedPartView = findViewById(R.id.rlt_received_part);
        statusRepairView = findViewById(R.id.rlt_status_repair);
        receiveWarehouseView = findViewById(R.id.rlt_receive_warehouse);

        inputDamageCoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View getPart) {
                // This is the only tile that opens the upload form; it passes just the title
                // extra, which RIMFormDamageCore shows in its action bar.
                Intent listDamagecoreIntent = new Intent(RIMMenu.this, RIMFormDamageCore.class);
                listDamagecoreIntent.putExtra("header", "IM-RIM");
                startActivity(listDamagecoreIntent);
            }
        });

        validasiFotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View getPart) {
                // Validasi foto tile: opens RimListPendingJob with id R1.
                Intent listDamagecoreIntent = new Intent(RIMMenu.this, RimListPendingJob.class);
                listDamagecoreIntent.putExtra("header", "IM-RIM");
                listDamagecoreIntent.putExtra("id", "R1");
                startActivity(listDamagecoreIntent);
            }
        });

        receiveNewscView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View getPart) {
                // Receive newsc tile: the same list screen with id R2.
                Intent listDamagecoreIntent = new Intent(RIMMenu.this, RimListPendingJob.class);
                listDamagecoreIntent.putExtra("header", "IM-RIM");
                listDamagecoreIntent.putExtra("id", "R2");
                startActivity(listDamagecoreIntent);
            }
        });

        createWrdcView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View getPart) {
                // Create wrdc tile: id R3.
                Intent listDamagecoreIntent = new Intent(RIMMenu.this, RimListPendingJob.class);
                listDamagecoreIntent.putExtra("header", "IM-RIM");
                listDamagecoreIntent.putExtra("id", "R3");
                startActivity(listDamagecoreIntent);
            }
        });

        analisaDcView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View getPart) {
                // Analisa dc tile: id R4.
                Intent listDamagecoreIntent = new Intent(RIMMenu.this, RimListPendingJob.class);
                listDamagecoreIntent.putExtra("header", "IM-RIM");
                listDamagecoreIntent.putExtra("id", "R4");
                startActivity(listDamagecoreIntent);
            }
        });

        approvalJcsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View getPart) {
                // Approval jcs tile: id R5.
                Intent listDamagecoreIntent = new Intent(RIMMenu.this, RimListPendingJob.class);
                listDamagecoreIntent.putExtra("header", "IM-RIM");
                listDamagecoreIntent.putExtra("id", "R5");
                startActivity(listDamagecoreIntent);
            }
        });

        naikRoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View getPart) {
                // Naik RO tile: id R6.
                Intent listDamagecoreIntent = new Intent(RIMMenu.this, RimListPendingJob.class);
                listDamagecoreIntent.putExtra("header", "IM-RIM");
                listDamagecoreIntent.putExtra("id", "R6");
                startActivity(listDamagecoreIntent);
            }
        });

        sendPartView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View getPart) {
                // Send part tile: id R7.
                Intent listDamagecoreIntent = new Intent(RIMMenu.this, RimListPendingJob.class);
                listDamagecoreIntent.putExtra("header", "IM-RIM");
                listDamagecoreIntent.putExtra("id", "R7");
                startActivity(listDamagecoreIntent);
            }
        });

        receivedPartView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View getPart) {
                // Received part tile: id R8.
                Intent listDamagecoreIntent = new Intent(RIMMenu.this, RimListPendingJob.class);
                listDamagecoreIntent.putExtra("header", "IM-RIM");
                listDamagecoreIntent.putExtra("id", "R8");
                startActivity(listDamagecoreIntent);
            }
        });

        statusRepairView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View getPart) {
                // Status repair tile: id R9.
                Intent listDamagecoreIntent = new Intent(RIMMenu.this, RimListPendingJob.class);
                listDamagecoreIntent.putExtra("header", "IM-RIM");
                listDamagecoreIntent.putExtra("id", "R9");
                startActivity(listDamagecoreIntent);
            }
        });

        receiveWarehouseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View getPart) {
                // Receive warehouse tile: id R10, the last value in the sequence. A new tile would
                // need a new id so the list screen can tell it apart.
                Intent listDamagecoreIntent = new Intent(RIMMenu.this, RimListPendingJob.class);
                listDamagecoreIntent.putExtra("header", "IM-RIM");
                listDamagecoreIntent.putExtra("id", "R10");
                startActivity(listDamagecoreIntent);
            }
        });

    }

}

package com.calnovik.general.jiep.garlefen.chat.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The chat's entry screen, which VerifikasiAkun opens once the account is verified. Written from its one
 * caller: nothing in the sources says what it lists, so it is a plain screen with the title "Chat".
 */
public class FriendListActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Chat");
    }
}

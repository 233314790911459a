package com.calnovik.onepama.abkl.calvoto.activity;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * The QR scan screen of the Calvoto lists: zxing-android-embedded's scan screen, held in portrait
 * by its manifest entry.
 */
public class CaptureActivityPotrait extends CaptureActivity {
}

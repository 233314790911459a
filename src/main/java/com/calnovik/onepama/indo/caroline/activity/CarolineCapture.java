package com.calnovik.onepama.indo.caroline.activity;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * The QR scan screen of the meal screen (CarolineMakanActivity's scan button): zxing-android-embedded's scan screen,
 * held in portrait by its manifest entry.
 */
public class CarolineCapture extends CaptureActivity {
}

package com.calnovik.general.jiep.revisi_absen.model;

/**
 * Reply of the attendance-revision history. No caller in the sources reads it, so it declares no
 * fields.
 */
public class ClsHistoryRevisi {
}

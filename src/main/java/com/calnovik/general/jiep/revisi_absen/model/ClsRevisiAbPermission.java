package com.calnovik.general.jiep.revisi_absen.model;

/**
 * One attendance-revision permission. No caller in the sources reads its fields, so it declares none.
 */
public class ClsRevisiAbPermission {
}

package com.calnovik.general.jiep.surat_tugas.model;

/**
 * Reply of the airline list. No caller in the sources reads its fields, so it declares none.
 */
public class ClsReturnGetAirlines {
}

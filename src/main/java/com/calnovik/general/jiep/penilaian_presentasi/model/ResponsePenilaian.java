package com.calnovik.general.jiep.penilaian_presentasi.model;

/**
 * Reply of the presentation assessment. No caller in the sources reads it, so it declares no fields.
 */
public class ResponsePenilaian {
}

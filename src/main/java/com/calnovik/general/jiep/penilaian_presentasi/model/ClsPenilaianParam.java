package com.calnovik.general.jiep.penilaian_presentasi.model;

/**
 * Body of a presentation-assessment submit. No caller in the sources builds it yet, so it declares no
 * fields.
 */
public class ClsPenilaianParam {
}

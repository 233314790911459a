package com.calnovik.general.jiep.surat_tugas.model;

/**
 * Reply of a visitor ID-card upload. No caller in the sources reads its fields, so it declares none.
 */
public class ClsReturnKTPVisitor {
}

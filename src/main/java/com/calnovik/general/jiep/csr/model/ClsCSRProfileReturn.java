package com.calnovik.general.jiep.csr.model;

/**
 * Reply of the CSR profile list. No caller in the sources reads it, so it declares no fields.
 */
public class ClsCSRProfileReturn {
}

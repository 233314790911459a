package com.calnovik.general.model;

/**
 * Overtime letter (SKL) detail and approval body. No caller in the sources reads or builds it, so it
 * declares no fields.
 */
public class ClsAprovalLembur {
}

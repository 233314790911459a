package com.calnovik.general.mtbu.wos.model;

/**
 * A work order a GL may close.
 */
public class ClsClosingGL {
}

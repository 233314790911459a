package com.calnovik.tma.model;

/**
 * An entry of ResponseTMA's taskhistory list. No code reads its fields, so it declares none: the
 * reply's entries are taken as they come.
 */
public class ClsTaskHistoryTMA {
}

package com.calnovik.general.jiep.zaldara.model;

/**
 * Reply with the detail of a job order to close.
 */
public class ClsZaldaraReturnCloseJODetail {
}

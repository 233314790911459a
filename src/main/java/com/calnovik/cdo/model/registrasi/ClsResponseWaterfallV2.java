package com.calnovik.cdo.model.registrasi;

/**
 * Reply of the waterfall view. No caller in the sources reads it, so it declares no fields.
 */
public class ClsResponseWaterfallV2 {
}

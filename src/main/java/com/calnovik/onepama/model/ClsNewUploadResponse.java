package com.calnovik.onepama.model;

/**
 * Reply of the file upload to a folder.
 */
public class ClsNewUploadResponse {
}

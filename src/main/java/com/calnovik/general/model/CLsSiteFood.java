package com.calnovik.general.model;

/**
 * One site-food order row of the night-menu upload (MesioApi.insertMalem). No screen of the app
 * builds or reads its fields yet.
 */
public class CLsSiteFood {
}

package com.calnovik.general.model;

/**
 * The result type of the big-data WO chart tasks (BigDataUseCaseA, BigdataAWOHistory): the tasks hand it from
 * doInBackground to onPostExecute and draw from the activity's fields, so it carries nothing of its own.
 */
public class ClassItem {
}

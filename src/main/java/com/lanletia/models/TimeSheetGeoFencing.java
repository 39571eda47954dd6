package com.lanletia.models;

import java.io.Serializable;

/**
 * Geofencing settings of a timesheet, checked when the worker punches in or out.
 */
public class TimeSheetGeoFencing implements Serializable {
}

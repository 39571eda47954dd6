package com.lanletia.models;

import java.io.Serializable;

/**
 * Worker a timesheet belongs to, as shown to the manager.
 */
public class TimeSheetUser implements Serializable {
}

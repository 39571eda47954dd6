package com.lanletia.models;

/**
 * A note for one day of a bulk-kept timesheet.
 */
public class BulkTimeKeepingNotePerDay {
}

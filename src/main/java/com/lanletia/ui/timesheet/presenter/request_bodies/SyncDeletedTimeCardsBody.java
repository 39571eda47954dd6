package com.lanletia.ui.timesheet.presenter.request_bodies;

/**
 * Body that resets (deletes) punches of time cards in one call.
 */
public class SyncDeletedTimeCardsBody {
}

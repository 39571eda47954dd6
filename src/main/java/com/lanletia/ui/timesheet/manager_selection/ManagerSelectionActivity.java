package com.lanletia.ui.timesheet.manager_selection;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The manager-signature screen the shift widget opens for a result before a punch that needs a
 * manager's approval (extras type, time, time_card_data, time_sheet_data). Its screen comes with
 * the timekeeping issue; the shift widget only names the class.
 */
public class ManagerSelectionActivity extends AppCompatActivity {
}

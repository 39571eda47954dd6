/*
 * Gives each named property a fixed integer id. The names are sorted by character code and
 * numbered consecutively, with _all at 0 and the named entries running from 1 to 42.
 */
package com.lanletia;

public class BR {
  /**
   * Id 0 is reserved for _all, so no named property uses it.
   */
  public static final int _all = 0;

  public static final int breakTime = 1;

  public static final int category = 2;

  public static final int city = 3;

  public static final int contact = 4;

  public static final int contactsViewModel = 5;

  public static final int country = 6;

  public static final int customFilter = 7;

  public static final int data = 8;

  public static final int date_time = 9;

  public static final int default_time = 10;

  public static final int education = 11;

  public static final int file_name = 12;

  public static final int file_type = 13;

  public static final int history = 14;

  public static final int inbox = 15;

  public static final int industry = 16;

  public static final int isShowRemoveBreakTime = 17;

  public static final int job = 18;

  public static final int keyword = 19;

  public static final int location = 20;

  public static final int manager = 21;

  public static final int message = 22;

  public static final int profile = 23;

  public static final int question = 24;

  public static final int receiver_name = 25;

  public static final int requirement = 26;

  public static final int shift = 27;

  public static final int shiftCompleteLabel = 28;

  public static final int shiftDate = 29;

  public static final int specialty = 30;

  public static final int startTime = 31;

  public static final int state = 32;

  public static final int text_hint = 33;

  public static final int timeCard = 34;

  /**
   * timeCard and timecard differ only in case; Java names are case-sensitive, so they are separate
   * entries with ids 34 and 35.
   */
  public static final int timecard = 35;

  public static final int timesheet = 36;

  public static final int title = 37;

  public static final int todayShift = 38;

  public static final int toolbar_title = 39;

  public static final int totalHours = 40;

  /**
   * total_hours sorts after totalHours because '_' has a higher character code than 'H', which
   * gives it id 41.
   */
  public static final int total_hours = 41;

  public static final int user = 42;
}

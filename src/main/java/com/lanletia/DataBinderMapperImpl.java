/*
 * Maps layout resource ids and root-view tag strings to binding classes for 135 layouts, and maps
 * binding-variable ids back to their names. A tag such as "layout/item_city_0" can be turned into
 * its R.layout id with getLayoutId. That id then goes to getDataBinder, which converts it through
 * INTERNAL_LAYOUT_ID_LOOKUP into a small internal number, checks the view's tag again and
 * constructs the matching binding. convertBrIdToString reads the nested InnerBrLookup table, and
 * collectDependencies returns mappers for two other modules. Every table is static, filled once in
 * a static initializer and only read afterward.
 */
package com.lanletia;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanletia.databinding.ActivityAddEducationBindingImpl;
import com.lanletia.databinding.ActivityAddEmploymentBindingImpl;
import com.lanletia.databinding.ActivityApplicationStatusBindingImpl;
import com.lanletia.databinding.ActivityCareerResourcesBindingImpl;
import com.lanletia.databinding.ActivityCareerResourcesViewerBindingImpl;
import com.lanletia.databinding.ActivityChatBindingImpl;
import com.lanletia.databinding.ActivityChatMessageDetailBindingImpl;
import com.lanletia.databinding.ActivityComingSoonBindingImpl;
import com.lanletia.databinding.ActivityContactMenuBindingImpl;
import com.lanletia.databinding.ActivityContactsBindingImpl;
import com.lanletia.databinding.ActivityCustomListBindingImpl;
import com.lanletia.databinding.ActivityDashboardNotificationsBindingImpl;
import com.lanletia.databinding.ActivityFilterJobBindingImpl;
import com.lanletia.databinding.ActivityFilterKeywordBindingImpl;
import com.lanletia.databinding.ActivityHelperBindingImpl;
import com.lanletia.databinding.ActivityIndustrySelectionBindingImpl;
import com.lanletia.databinding.ActivityInitialScreenBindingImpl;
import com.lanletia.databinding.ActivityJobDetail2BindingImpl;
import com.lanletia.databinding.ActivityJobFilterBindingImpl;
import com.lanletia.databinding.ActivityJobTypeBindingImpl;
import com.lanletia.databinding.ActivityLanguageSettingsBindingImpl;
import com.lanletia.databinding.ActivityMainV4BindingImpl;
import com.lanletia.databinding.ActivityMessageBindingImpl;
import com.lanletia.databinding.ActivityOndemandIndustrySelectionHostBindingImpl;
import com.lanletia.databinding.ActivityOndemandJobDetailBindingImpl;
import com.lanletia.databinding.ActivityOndemandProfileBindingImpl;
import com.lanletia.databinding.ActivityPinBindingImpl;
import com.lanletia.databinding.ActivityProfileV4BindingImpl;
import com.lanletia.databinding.ActivityRapidDeploymentDashboardBindingImpl;
import com.lanletia.databinding.ActivityRapidDeploymentJobDetailBindingImpl;
import com.lanletia.databinding.ActivityRapidDeploymentJobPositionSelectionBindingImpl;
import com.lanletia.databinding.ActivityShiftDetailBindingImpl;
import com.lanletia.databinding.ActivitySpecialtiesBindingImpl;
import com.lanletia.databinding.ActivityWebViewBindingImpl;
import com.lanletia.databinding.ChatInboxFragmentBindingImpl;
import com.lanletia.databinding.ChatMessagingFragmentBindingImpl;
import com.lanletia.databinding.DialogEditProfileBindingImpl;
import com.lanletia.databinding.DialogOndemandOptionsBindingImpl;
import com.lanletia.databinding.DialogProfileReminderBindingImpl;
import com.lanletia.databinding.FragmentAssignedShiftHistoryBindingImpl;
import com.lanletia.databinding.FragmentCameraStorageSelectionBottomSheetBindingImpl;
import com.lanletia.databinding.FragmentEditWorkHoursBottomSheetBindingImpl;
import com.lanletia.databinding.FragmentEvereeWebviewBindingImpl;
import com.lanletia.databinding.FragmentHomeDashboardBindingImpl;
import com.lanletia.databinding.FragmentInitialScreenCustomKeywordBindingImpl;
import com.lanletia.databinding.FragmentInitialScreenHeaderBindingImpl;
import com.lanletia.databinding.FragmentInitialScreenIndustryBindingImpl;
import com.lanletia.databinding.FragmentInitialScreenJobPositionBindingImpl;
import com.lanletia.databinding.FragmentInitialScreenLanguageSelectionDialogBindingImpl;
import com.lanletia.databinding.FragmentInitialScreenSchedulerBindingImpl;
import com.lanletia.databinding.FragmentInitialScreenSpecialtyBindingImpl;
import com.lanletia.databinding.FragmentJobAlertBindingImpl;
import com.lanletia.databinding.FragmentJobMatchesV4BindingImpl;
import com.lanletia.databinding.FragmentJoblistBindingImpl;
import com.lanletia.databinding.FragmentOndemandActiveBindingImpl;
import com.lanletia.databinding.FragmentOndemandCategorySelectionBindingImpl;
import com.lanletia.databinding.FragmentOndemandCurrentJobBindingImpl;
import com.lanletia.databinding.FragmentOndemandDashboardBindingImpl;
import com.lanletia.databinding.FragmentOndemandFindBindingImpl;
import com.lanletia.databinding.FragmentOndemandIndustryExperienceLevelBindingImpl;
import com.lanletia.databinding.FragmentOndemandInterestedJobBindingImpl;
import com.lanletia.databinding.FragmentOndemandJobOffersBindingImpl;
import com.lanletia.databinding.FragmentOndemandLoadingScreenBindingImpl;
import com.lanletia.databinding.FragmentOndemandWelcomeBindingImpl;
import com.lanletia.databinding.FragmentProfileEmailVerificationBindingImpl;
import com.lanletia.databinding.FragmentProfileOtpBindingImpl;
import com.lanletia.databinding.FragmentProfilePersonalInfoBindingImpl;
import com.lanletia.databinding.FragmentProfilePinBindingImpl;
import com.lanletia.databinding.FragmentProfileViewBindingImpl;
import com.lanletia.databinding.FragmentRapidDeploymentAvailableShiftsBindingImpl;
import com.lanletia.databinding.FragmentRapidDeploymentEnterEmailBindingImpl;
import com.lanletia.databinding.FragmentRapidDeploymentGenderBottomSheetBindingImpl;
import com.lanletia.databinding.FragmentRapidDeploymentHostBindingImpl;
import com.lanletia.databinding.FragmentRapidDeploymentJobOffersBindingImpl;
import com.lanletia.databinding.FragmentRapidDeploymentMyShiftsBindingImpl;
import com.lanletia.databinding.FragmentRapidDeploymentOtpBindingImpl;
import com.lanletia.databinding.FragmentRapidDeploymentPinBindingImpl;
import com.lanletia.databinding.FragmentRapidDeploymentProfileBindingImpl;
import com.lanletia.databinding.FragmentShiftDetailsBindingImpl;
import com.lanletia.databinding.FragmentShiftTimesheetBindingImpl;
import com.lanletia.databinding.FragmentShiftWidgetSubmitTimesheetBindingImpl;
import com.lanletia.databinding.FragmentShiftWidgetViewBindingImpl;
import com.lanletia.databinding.FragmentShiftsBindingImpl;
import com.lanletia.databinding.FragmentTkLocationSelectionBindingImpl;
import com.lanletia.databinding.FragmentTkTimecardDetailBindingImpl;
import com.lanletia.databinding.FragmentTkTimesheetDetailBindingImpl;
import com.lanletia.databinding.FragmentTsWorkingHourBindingImpl;
import com.lanletia.databinding.ItemAvailabilityBindingImpl;
import com.lanletia.databinding.ItemBulkTimekeepingBindingImpl;
import com.lanletia.databinding.ItemChatReceiverBindingImpl;
import com.lanletia.databinding.ItemChatSenderBindingImpl;
import com.lanletia.databinding.ItemCityBindingImpl;
import com.lanletia.databinding.ItemContactBindingImpl;
import com.lanletia.databinding.ItemCountryBindingImpl;
import com.lanletia.databinding.ItemDashboardNotificationBindingImpl;
import com.lanletia.databinding.ItemDashboardNotificationIndicatorBindingImpl;
import com.lanletia.databinding.ItemDisabledInputFieldBindingImpl;
import com.lanletia.databinding.ItemEducationHistoryBindingImpl;
import com.lanletia.databinding.ItemEmploymentHistoryBindingImpl;
import com.lanletia.databinding.ItemFileNameBindingImpl;
import com.lanletia.databinding.ItemInboxBindingImpl;
import com.lanletia.databinding.ItemInitialScreenKeywordBindingImpl;
import com.lanletia.databinding.ItemInitialScreenKeywordParentBindingImpl;
import com.lanletia.databinding.ItemJob2BindingImpl;
import com.lanletia.databinding.ItemJobBindingImpl;
import com.lanletia.databinding.ItemJobIndustryBindingImpl;
import com.lanletia.databinding.ItemLanguageCountryBindingImpl;
import com.lanletia.databinding.ItemLoadingBindingImpl;
import com.lanletia.databinding.ItemMatchesHeaderBindingImpl;
import com.lanletia.databinding.ItemMessagesBindingImpl;
import com.lanletia.databinding.ItemNotificationBindingImpl;
import com.lanletia.databinding.ItemOndemandCategoryBindingImpl;
import com.lanletia.databinding.ItemOndemandCertificationQualificationBindingImpl;
import com.lanletia.databinding.ItemOndemandJobBindingImpl;
import com.lanletia.databinding.ItemOndemandJobRequirementBindingImpl;
import com.lanletia.databinding.ItemOndemandSelectedJobCategoryBindingImpl;
import com.lanletia.databinding.ItemProfileCustomQuestionFreeTextBindingImpl;
import com.lanletia.databinding.ItemProfileCustomQuestionListBindingImpl;
import com.lanletia.databinding.ItemProfileCustomQuestionRadioBindingImpl;
import com.lanletia.databinding.ItemProfileCustomQuestionTextFieldBindingImpl;
import com.lanletia.databinding.ItemRapidDeploymentAvailableShiftBindingImpl;
import com.lanletia.databinding.ItemRapidDeploymentJobPositionBindingImpl;
import com.lanletia.databinding.ItemRapidDeploymentMyShiftBindingImpl;
import com.lanletia.databinding.ItemRapidDeploymentProfileJobPositionBindingImpl;
import com.lanletia.databinding.ItemShiftShimmerBindingImpl;
import com.lanletia.databinding.ItemSpecialtyBindingImpl;
import com.lanletia.databinding.ItemStateBindingImpl;
import com.lanletia.databinding.ItemTimeLogsBindingImpl;
import com.lanletia.databinding.ItemTimecardBindingImpl;
import com.lanletia.databinding.ItemTimesheetBindingImpl;
import com.lanletia.databinding.ItemTimesheetManagerBindingImpl;
import com.lanletia.databinding.ItemTimesheetShimmerBindingImpl;
import com.lanletia.databinding.ItemTkLocationBindingImpl;
import com.lanletia.databinding.RowJobListBindingImpl;
import com.lanletia.databinding.RowJobListShimmerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every layout handled here appears in four places that must agree: a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, and a tag entry in
 * InnerLayoutIdLookup, plus the import of its binding class. If the lookup put is missing,
 * getDataBinder returns null for that layout. If the case is missing, a tagged view falls out of
 * the switch to the null return. If the tag entry is missing, getLayoutId answers 0 for that tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The internal ids run from 1 to 135 with no gaps and none of them is 0, because
   * SparseIntArray.get answers 0 for a key it does not hold. getDataBinder relies on that to tell
   * an unknown layout (0) from a known one (1 or more). A new constant must stay positive and
   * unique; two equal values would also give the switch two equal case labels, which does not
   * compile.
   */
  private static final int LAYOUT_ACTIVITYADDEDUCATION = 1;

  private static final int LAYOUT_ACTIVITYADDEMPLOYMENT = 2;

  private static final int LAYOUT_ACTIVITYAPPLICATIONSTATUS = 3;

  private static final int LAYOUT_ACTIVITYCAREERRESOURCES = 4;

  private static final int LAYOUT_ACTIVITYCAREERRESOURCESVIEWER = 5;

  /**
   * The numbers follow the character order of the layout file names. activity_chat (6) comes
   * before activity_chat_message_detail (7) because the shorter name is a prefix of the longer
   * one. The order means nothing to the lookup itself; only uniqueness and positivity matter.
   */
  private static final int LAYOUT_ACTIVITYCHAT = 6;

  private static final int LAYOUT_ACTIVITYCHATMESSAGEDETAIL = 7;

  private static final int LAYOUT_ACTIVITYCOMINGSOON = 8;

  private static final int LAYOUT_ACTIVITYCONTACTMENU = 9;

  private static final int LAYOUT_ACTIVITYCONTACTS = 10;

  private static final int LAYOUT_ACTIVITYCUSTOMLIST = 11;

  private static final int LAYOUT_ACTIVITYDASHBOARDNOTIFICATIONS = 12;

  private static final int LAYOUT_ACTIVITYFILTERJOB = 13;

  private static final int LAYOUT_ACTIVITYFILTERKEYWORD = 14;

  private static final int LAYOUT_ACTIVITYHELPER = 15;

  private static final int LAYOUT_ACTIVITYINDUSTRYSELECTION = 16;

  private static final int LAYOUT_ACTIVITYINITIALSCREEN = 17;

  /**
   * activity_job_detail2 (18) sorts ahead of activity_job_filter (19) because 'd' precedes 'f'.
   * The trailing digit belongs to the layout name and carries unchanged into the tag string and
   * the binding class name.
   */
  private static final int LAYOUT_ACTIVITYJOBDETAIL2 = 18;

  private static final int LAYOUT_ACTIVITYJOBFILTER = 19;

  private static final int LAYOUT_ACTIVITYJOBTYPE = 20;

  private static final int LAYOUT_ACTIVITYLANGUAGESETTINGS = 21;

  private static final int LAYOUT_ACTIVITYMAINV4 = 22;

  private static final int LAYOUT_ACTIVITYMESSAGE = 23;

  private static final int LAYOUT_ACTIVITYONDEMANDINDUSTRYSELECTIONHOST = 24;

  private static final int LAYOUT_ACTIVITYONDEMANDJOBDETAIL = 25;

  private static final int LAYOUT_ACTIVITYONDEMANDPROFILE = 26;

  private static final int LAYOUT_ACTIVITYPIN = 27;

  private static final int LAYOUT_ACTIVITYPROFILEV4 = 28;

  private static final int LAYOUT_ACTIVITYRAPIDDEPLOYMENTDASHBOARD = 29;

  private static final int LAYOUT_ACTIVITYRAPIDDEPLOYMENTJOBDETAIL = 30;

  private static final int LAYOUT_ACTIVITYRAPIDDEPLOYMENTJOBPOSITIONSELECTION = 31;

  private static final int LAYOUT_ACTIVITYSHIFTDETAIL = 32;

  private static final int LAYOUT_ACTIVITYSPECIALTIES = 33;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 34;

  /**
   * The chat_ layouts sit between the activity_ and dialog_ groups only because of where their
   * names sort. The word fragment at the end of their names changes nothing in how they are looked
   * up or bound.
   */
  private static final int LAYOUT_CHATINBOXFRAGMENT = 35;

  private static final int LAYOUT_CHATMESSAGINGFRAGMENT = 36;

  /**
   * The three dialog_ layouts take ids 37 to 39 and are handled exactly like screen layouts;
   * nothing in this class treats a dialog differently.
   */
  private static final int LAYOUT_DIALOGEDITPROFILE = 37;

  private static final int LAYOUT_DIALOGONDEMANDOPTIONS = 38;

  private static final int LAYOUT_DIALOGPROFILEREMINDER = 39;

  /**
   * The fragment_ layouts follow, from 40 through 87, continuing the dialog numbers without a gap
   * so the whole range stays a dense 1 to 135.
   */
  private static final int LAYOUT_FRAGMENTASSIGNEDSHIFTHISTORY = 40;

  private static final int LAYOUT_FRAGMENTCAMERASTORAGESELECTIONBOTTOMSHEET = 41;

  private static final int LAYOUT_FRAGMENTEDITWORKHOURSBOTTOMSHEET = 42;

  private static final int LAYOUT_FRAGMENTEVEREEWEBVIEW = 43;

  private static final int LAYOUT_FRAGMENTHOMEDASHBOARD = 44;

  private static final int LAYOUT_FRAGMENTINITIALSCREENCUSTOMKEYWORD = 45;

  private static final int LAYOUT_FRAGMENTINITIALSCREENHEADER = 46;

  private static final int LAYOUT_FRAGMENTINITIALSCREENINDUSTRY = 47;

  private static final int LAYOUT_FRAGMENTINITIALSCREENJOBPOSITION = 48;

  private static final int LAYOUT_FRAGMENTINITIALSCREENLANGUAGESELECTIONDIALOG = 49;

  private static final int LAYOUT_FRAGMENTINITIALSCREENSCHEDULER = 50;

  private static final int LAYOUT_FRAGMENTINITIALSCREENSPECIALTY = 51;

  private static final int LAYOUT_FRAGMENTJOBALERT = 52;

  private static final int LAYOUT_FRAGMENTJOBMATCHESV4 = 53;

  private static final int LAYOUT_FRAGMENTJOBLIST = 54;

  private static final int LAYOUT_FRAGMENTONDEMANDACTIVE = 55;

  private static final int LAYOUT_FRAGMENTONDEMANDCATEGORYSELECTION = 56;

  private static final int LAYOUT_FRAGMENTONDEMANDCURRENTJOB = 57;

  private static final int LAYOUT_FRAGMENTONDEMANDDASHBOARD = 58;

  private static final int LAYOUT_FRAGMENTONDEMANDFIND = 59;

  private static final int LAYOUT_FRAGMENTONDEMANDINDUSTRYEXPERIENCELEVEL = 60;

  private static final int LAYOUT_FRAGMENTONDEMANDINTERESTEDJOB = 61;

  private static final int LAYOUT_FRAGMENTONDEMANDJOBOFFERS = 62;

  private static final int LAYOUT_FRAGMENTONDEMANDLOADINGSCREEN = 63;

  private static final int LAYOUT_FRAGMENTONDEMANDWELCOME = 64;

  private static final int LAYOUT_FRAGMENTPROFILEEMAILVERIFICATION = 65;

  private static final int LAYOUT_FRAGMENTPROFILEOTP = 66;

  private static final int LAYOUT_FRAGMENTPROFILEPERSONALINFO = 67;

  private static final int LAYOUT_FRAGMENTPROFILEPIN = 68;

  private static final int LAYOUT_FRAGMENTPROFILEVIEW = 69;

  private static final int LAYOUT_FRAGMENTRAPIDDEPLOYMENTAVAILABLESHIFTS = 70;

  private static final int LAYOUT_FRAGMENTRAPIDDEPLOYMENTENTEREMAIL = 71;

  private static final int LAYOUT_FRAGMENTRAPIDDEPLOYMENTGENDERBOTTOMSHEET = 72;

  private static final int LAYOUT_FRAGMENTRAPIDDEPLOYMENTHOST = 73;

  private static final int LAYOUT_FRAGMENTRAPIDDEPLOYMENTJOBOFFERS = 74;

  private static final int LAYOUT_FRAGMENTRAPIDDEPLOYMENTMYSHIFTS = 75;

  private static final int LAYOUT_FRAGMENTRAPIDDEPLOYMENTOTP = 76;

  private static final int LAYOUT_FRAGMENTRAPIDDEPLOYMENTPIN = 77;

  private static final int LAYOUT_FRAGMENTRAPIDDEPLOYMENTPROFILE = 78;

  private static final int LAYOUT_FRAGMENTSHIFTDETAILS = 79;

  private static final int LAYOUT_FRAGMENTSHIFTTIMESHEET = 80;

  private static final int LAYOUT_FRAGMENTSHIFTWIDGETSUBMITTIMESHEET = 81;

  private static final int LAYOUT_FRAGMENTSHIFTWIDGETVIEW = 82;

  private static final int LAYOUT_FRAGMENTSHIFTS = 83;

  private static final int LAYOUT_FRAGMENTTKLOCATIONSELECTION = 84;

  private static final int LAYOUT_FRAGMENTTKTIMECARDDETAIL = 85;

  private static final int LAYOUT_FRAGMENTTKTIMESHEETDETAIL = 86;

  private static final int LAYOUT_FRAGMENTTSWORKINGHOUR = 87;

  /**
   * The item_ layouts start at 88 and run to 133, in the same character order as the file names.
   */
  private static final int LAYOUT_ITEMAVAILABILITY = 88;

  private static final int LAYOUT_ITEMBULKTIMEKEEPING = 89;

  private static final int LAYOUT_ITEMCHATRECEIVER = 90;

  private static final int LAYOUT_ITEMCHATSENDER = 91;

  private static final int LAYOUT_ITEMCITY = 92;

  private static final int LAYOUT_ITEMCONTACT = 93;

  private static final int LAYOUT_ITEMCOUNTRY = 94;

  private static final int LAYOUT_ITEMDASHBOARDNOTIFICATION = 95;

  private static final int LAYOUT_ITEMDASHBOARDNOTIFICATIONINDICATOR = 96;

  private static final int LAYOUT_ITEMDISABLEDINPUTFIELD = 97;

  private static final int LAYOUT_ITEMEDUCATIONHISTORY = 98;

  private static final int LAYOUT_ITEMEMPLOYMENTHISTORY = 99;

  private static final int LAYOUT_ITEMFILENAME = 100;

  private static final int LAYOUT_ITEMINBOX = 101;

  private static final int LAYOUT_ITEMINITIALSCREENKEYWORD = 102;

  private static final int LAYOUT_ITEMINITIALSCREENKEYWORDPARENT = 103;

  private static final int LAYOUT_ITEMJOB = 104;

  /**
   * item_job2 (105) lands between item_job (104) and item_job_industry (106) because the character
   * '2' has a lower code than '_'. The import list orders these two classes the other way round,
   * which has no effect on the lookup.
   */
  private static final int LAYOUT_ITEMJOB2 = 105;

  private static final int LAYOUT_ITEMJOBINDUSTRY = 106;

  private static final int LAYOUT_ITEMLANGUAGECOUNTRY = 107;

  private static final int LAYOUT_ITEMLOADING = 108;

  private static final int LAYOUT_ITEMMATCHESHEADER = 109;

  private static final int LAYOUT_ITEMMESSAGES = 110;

  private static final int LAYOUT_ITEMNOTIFICATION = 111;

  private static final int LAYOUT_ITEMONDEMANDCATEGORY = 112;

  private static final int LAYOUT_ITEMONDEMANDCERTIFICATIONQUALIFICATION = 113;

  private static final int LAYOUT_ITEMONDEMANDJOB = 114;

  private static final int LAYOUT_ITEMONDEMANDJOBREQUIREMENT = 115;

  private static final int LAYOUT_ITEMONDEMANDSELECTEDJOBCATEGORY = 116;

  private static final int LAYOUT_ITEMPROFILECUSTOMQUESTIONFREETEXT = 117;

  private static final int LAYOUT_ITEMPROFILECUSTOMQUESTIONLIST = 118;

  private static final int LAYOUT_ITEMPROFILECUSTOMQUESTIONRADIO = 119;

  private static final int LAYOUT_ITEMPROFILECUSTOMQUESTIONTEXTFIELD = 120;

  private static final int LAYOUT_ITEMRAPIDDEPLOYMENTAVAILABLESHIFT = 121;

  private static final int LAYOUT_ITEMRAPIDDEPLOYMENTJOBPOSITION = 122;

  private static final int LAYOUT_ITEMRAPIDDEPLOYMENTMYSHIFT = 123;

  private static final int LAYOUT_ITEMRAPIDDEPLOYMENTPROFILEJOBPOSITION = 124;

  private static final int LAYOUT_ITEMSHIFTSHIMMER = 125;

  private static final int LAYOUT_ITEMSPECIALTY = 126;

  private static final int LAYOUT_ITEMSTATE = 127;

  private static final int LAYOUT_ITEMTIMELOGS = 128;

  private static final int LAYOUT_ITEMTIMECARD = 129;

  private static final int LAYOUT_ITEMTIMESHEET = 130;

  private static final int LAYOUT_ITEMTIMESHEETMANAGER = 131;

  private static final int LAYOUT_ITEMTIMESHEETSHIMMER = 132;

  private static final int LAYOUT_ITEMTKLOCATION = 133;

  /**
   * The row_ prefix forms the last group; row_job_list and its shimmer variant take 134 and 135.
   */
  private static final int LAYOUT_ROWJOBLIST = 134;

  /**
   * 135 is the highest id and equals the number of layouts, which is also the capacity passed to
   * both lookup tables below. A new layout would take 136, and those capacities would then only be
   * starting sizes that the tables grow past on their own.
   */
  private static final int LAYOUT_ROWJOBLISTSHIMMER = 135;

  /**
   * Translates a resource id from R.layout, whose values are large and assigned outside this
   * class, into the dense internal id that the switch in getDataBinder uses. SparseIntArray keeps
   * its keys sorted and finds them by binary search, so a lookup among 135 keys takes about 8
   * comparisons (log2 of 135 is about 7.1). A key that was never put yields 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(135);

  static {
    // Filled once when the class is initialized, which happens before any getDataBinder call can
    // run, so the table is complete by the time it is read. Each put pairs one resource id with
    // one constant. A second put with the same resource id would silently replace the earlier
    // value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_education, LAYOUT_ACTIVITYADDEDUCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_employment, LAYOUT_ACTIVITYADDEMPLOYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_application_status, LAYOUT_ACTIVITYAPPLICATIONSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_career_resources, LAYOUT_ACTIVITYCAREERRESOURCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_career_resources_viewer, LAYOUT_ACTIVITYCAREERRESOURCESVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_message_detail, LAYOUT_ACTIVITYCHATMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coming_soon, LAYOUT_ACTIVITYCOMINGSOON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_menu, LAYOUT_ACTIVITYCONTACTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contacts, LAYOUT_ACTIVITYCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custom_list, LAYOUT_ACTIVITYCUSTOMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard_notifications, LAYOUT_ACTIVITYDASHBOARDNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter_job, LAYOUT_ACTIVITYFILTERJOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter_keyword, LAYOUT_ACTIVITYFILTERKEYWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_helper, LAYOUT_ACTIVITYHELPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_industry_selection, LAYOUT_ACTIVITYINDUSTRYSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_initial_screen, LAYOUT_ACTIVITYINITIALSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_job_detail2, LAYOUT_ACTIVITYJOBDETAIL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_job_filter, LAYOUT_ACTIVITYJOBFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_job_type, LAYOUT_ACTIVITYJOBTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language_settings, LAYOUT_ACTIVITYLANGUAGESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_v4, LAYOUT_ACTIVITYMAINV4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ondemand_industry_selection_host, LAYOUT_ACTIVITYONDEMANDINDUSTRYSELECTIONHOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ondemand_job_detail, LAYOUT_ACTIVITYONDEMANDJOBDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ondemand_profile, LAYOUT_ACTIVITYONDEMANDPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pin, LAYOUT_ACTIVITYPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_v4, LAYOUT_ACTIVITYPROFILEV4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rapid_deployment_dashboard, LAYOUT_ACTIVITYRAPIDDEPLOYMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rapid_deployment_job_detail, LAYOUT_ACTIVITYRAPIDDEPLOYMENTJOBDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rapid_deployment_job_position_selection, LAYOUT_ACTIVITYRAPIDDEPLOYMENTJOBPOSITIONSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shift_detail, LAYOUT_ACTIVITYSHIFTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_specialties, LAYOUT_ACTIVITYSPECIALTIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    // The chat layouts are keyed by their own resource ids like all the others. Their position
    // between the activity and dialog entries mirrors the constant numbering, but insertion order
    // does not matter to a SparseIntArray, which keeps its keys sorted on insert.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_inbox_fragment, LAYOUT_CHATINBOXFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_messaging_fragment, LAYOUT_CHATMESSAGINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_profile, LAYOUT_DIALOGEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ondemand_options, LAYOUT_DIALOGONDEMANDOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_profile_reminder, LAYOUT_DIALOGPROFILEREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_assigned_shift_history, LAYOUT_FRAGMENTASSIGNEDSHIFTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_storage_selection_bottom_sheet, LAYOUT_FRAGMENTCAMERASTORAGESELECTIONBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_work_hours_bottom_sheet, LAYOUT_FRAGMENTEDITWORKHOURSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_everee_webview, LAYOUT_FRAGMENTEVEREEWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_dashboard, LAYOUT_FRAGMENTHOMEDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_initial_screen_custom_keyword, LAYOUT_FRAGMENTINITIALSCREENCUSTOMKEYWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_initial_screen_header, LAYOUT_FRAGMENTINITIALSCREENHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_initial_screen_industry, LAYOUT_FRAGMENTINITIALSCREENINDUSTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_initial_screen_job_position, LAYOUT_FRAGMENTINITIALSCREENJOBPOSITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_initial_screen_language_selection_dialog, LAYOUT_FRAGMENTINITIALSCREENLANGUAGESELECTIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_initial_screen_scheduler, LAYOUT_FRAGMENTINITIALSCREENSCHEDULER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_initial_screen_specialty, LAYOUT_FRAGMENTINITIALSCREENSPECIALTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_job_alert, LAYOUT_FRAGMENTJOBALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_job_matches_v4, LAYOUT_FRAGMENTJOBMATCHESV4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_joblist, LAYOUT_FRAGMENTJOBLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ondemand_active, LAYOUT_FRAGMENTONDEMANDACTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ondemand_category_selection, LAYOUT_FRAGMENTONDEMANDCATEGORYSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ondemand_current_job, LAYOUT_FRAGMENTONDEMANDCURRENTJOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ondemand_dashboard, LAYOUT_FRAGMENTONDEMANDDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ondemand_find, LAYOUT_FRAGMENTONDEMANDFIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ondemand_industry_experience_level, LAYOUT_FRAGMENTONDEMANDINDUSTRYEXPERIENCELEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ondemand_interested_job, LAYOUT_FRAGMENTONDEMANDINTERESTEDJOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ondemand_job_offers, LAYOUT_FRAGMENTONDEMANDJOBOFFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ondemand_loading_screen, LAYOUT_FRAGMENTONDEMANDLOADINGSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ondemand_welcome, LAYOUT_FRAGMENTONDEMANDWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_email_verification, LAYOUT_FRAGMENTPROFILEEMAILVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_otp, LAYOUT_FRAGMENTPROFILEOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_personal_info, LAYOUT_FRAGMENTPROFILEPERSONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_pin, LAYOUT_FRAGMENTPROFILEPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_view, LAYOUT_FRAGMENTPROFILEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rapid_deployment_available_shifts, LAYOUT_FRAGMENTRAPIDDEPLOYMENTAVAILABLESHIFTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rapid_deployment_enter_email, LAYOUT_FRAGMENTRAPIDDEPLOYMENTENTEREMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rapid_deployment_gender_bottom_sheet, LAYOUT_FRAGMENTRAPIDDEPLOYMENTGENDERBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rapid_deployment_host, LAYOUT_FRAGMENTRAPIDDEPLOYMENTHOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rapid_deployment_job_offers, LAYOUT_FRAGMENTRAPIDDEPLOYMENTJOBOFFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rapid_deployment_my_shifts, LAYOUT_FRAGMENTRAPIDDEPLOYMENTMYSHIFTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rapid_deployment_otp, LAYOUT_FRAGMENTRAPIDDEPLOYMENTOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rapid_deployment_pin, LAYOUT_FRAGMENTRAPIDDEPLOYMENTPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rapid_deployment_profile, LAYOUT_FRAGMENTRAPIDDEPLOYMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shift_details, LAYOUT_FRAGMENTSHIFTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shift_timesheet, LAYOUT_FRAGMENTSHIFTTIMESHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shift_widget_submit_timesheet, LAYOUT_FRAGMENTSHIFTWIDGETSUBMITTIMESHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shift_widget_view, LAYOUT_FRAGMENTSHIFTWIDGETVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shifts, LAYOUT_FRAGMENTSHIFTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tk_location_selection, LAYOUT_FRAGMENTTKLOCATIONSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tk_timecard_detail, LAYOUT_FRAGMENTTKTIMECARDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tk_timesheet_detail, LAYOUT_FRAGMENTTKTIMESHEETDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ts_working_hour, LAYOUT_FRAGMENTTSWORKINGHOUR);
    // This is the first item_ entry, mapping to 88. The item_ layouts have ordinary R.layout ids
    // too, so the same single-view path in getDataBinder serves them exactly as it serves the
    // activity_ layouts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_availability, LAYOUT_ITEMAVAILABILITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bulk_timekeeping, LAYOUT_ITEMBULKTIMEKEEPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_receiver, LAYOUT_ITEMCHATRECEIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_sender, LAYOUT_ITEMCHATSENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_city, LAYOUT_ITEMCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contact, LAYOUT_ITEMCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_country, LAYOUT_ITEMCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dashboard_notification, LAYOUT_ITEMDASHBOARDNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dashboard_notification_indicator, LAYOUT_ITEMDASHBOARDNOTIFICATIONINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_disabled_input_field, LAYOUT_ITEMDISABLEDINPUTFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_education_history, LAYOUT_ITEMEDUCATIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_employment_history, LAYOUT_ITEMEMPLOYMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_file_name, LAYOUT_ITEMFILENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_inbox, LAYOUT_ITEMINBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_initial_screen_keyword, LAYOUT_ITEMINITIALSCREENKEYWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_initial_screen_keyword_parent, LAYOUT_ITEMINITIALSCREENKEYWORDPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_job, LAYOUT_ITEMJOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_job2, LAYOUT_ITEMJOB2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_job_industry, LAYOUT_ITEMJOBINDUSTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language_country, LAYOUT_ITEMLANGUAGECOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_loading, LAYOUT_ITEMLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_matches_header, LAYOUT_ITEMMATCHESHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_messages, LAYOUT_ITEMMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification, LAYOUT_ITEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ondemand_category, LAYOUT_ITEMONDEMANDCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ondemand_certification_qualification, LAYOUT_ITEMONDEMANDCERTIFICATIONQUALIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ondemand_job, LAYOUT_ITEMONDEMANDJOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ondemand_job_requirement, LAYOUT_ITEMONDEMANDJOBREQUIREMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ondemand_selected_job_category, LAYOUT_ITEMONDEMANDSELECTEDJOBCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_custom_question_free_text, LAYOUT_ITEMPROFILECUSTOMQUESTIONFREETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_custom_question_list, LAYOUT_ITEMPROFILECUSTOMQUESTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_custom_question_radio, LAYOUT_ITEMPROFILECUSTOMQUESTIONRADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_custom_question_text_field, LAYOUT_ITEMPROFILECUSTOMQUESTIONTEXTFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rapid_deployment_available_shift, LAYOUT_ITEMRAPIDDEPLOYMENTAVAILABLESHIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rapid_deployment_job_position, LAYOUT_ITEMRAPIDDEPLOYMENTJOBPOSITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rapid_deployment_my_shift, LAYOUT_ITEMRAPIDDEPLOYMENTMYSHIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rapid_deployment_profile_job_position, LAYOUT_ITEMRAPIDDEPLOYMENTPROFILEJOBPOSITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shift_shimmer, LAYOUT_ITEMSHIFTSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_specialty, LAYOUT_ITEMSPECIALTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_state, LAYOUT_ITEMSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_time_logs, LAYOUT_ITEMTIMELOGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_timecard, LAYOUT_ITEMTIMECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_timesheet, LAYOUT_ITEMTIMESHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_timesheet_manager, LAYOUT_ITEMTIMESHEETMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_timesheet_shimmer, LAYOUT_ITEMTIMESHEETSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tk_location, LAYOUT_ITEMTKLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_job_list, LAYOUT_ROWJOBLIST);
    // This is the last of the 135 puts. The number of puts must match the number of constants and
    // cases, because a constant with no put can never be reached through getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_job_list_shimmer, LAYOUT_ROWJOBLISTSHIMMER);
  }

  /**
   * Builds the binding object for one inflated root view. The resource id is turned into an
   * internal id through INTERNAL_LAYOUT_ID_LOOKUP, the tag is checked for null, and a switch case
   * compares the tag with the exact string its layout expects before constructing the binding with
   * the given component and view. For example, R.layout.item_city gives 92, the tag must be
   * "layout/item_city_0", and the result is a new ItemCityBindingImpl. Every call constructs a
   * fresh binding; nothing is cached.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id from another module, or from a layout that has no binding, is absent from the table
    // and comes back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are real internal ids. A value of 0 skips the whole block, including
    // the tag check, and reaches the null return, so a view with no tag and an unknown layout id
    // does not throw.
    if(localizedLayoutId > 0) {
      // The tag is read as a plain Object and compared below with String literals by equals. A tag
      // of any non-String type therefore never matches and ends in its case's
      // IllegalArgumentException.
      final Object tag = view.getTag();
      // A known layout with a null tag throws here, before the switch, so a null tag never reaches
      // a case and the case messages never report null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a binding or throws, so no case falls through to the next despite
      // the missing break statements. Control can leave the switch without doing either only if no
      // label matches, which cannot happen for a value taken from the table, since each of the 135
      // values has its own label.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDEDUCATION: {
          // The literal stands on the left of equals, so the call works even for a tag that is not
          // a String. Each expected tag has the form "layout/", then the layout name, then "_0";
          // here that is "layout/activity_add_education_0".
          if ("layout/activity_add_education_0".equals(tag)) {
            // The binding constructor receives the caller's component unchanged; this method never
            // reads the component.
            return new ActivityAddEducationBindingImpl(component, view);
          }
          // A tag that does not match means the resource id and the view disagree, for example a
          // view inflated from another layout was passed with this id. String concatenation
          // renders the tag through its toString, so the message shows whatever object was set as
          // the tag.
          throw new IllegalArgumentException("The tag for activity_add_education is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDEMPLOYMENT: {
          if ("layout/activity_add_employment_0".equals(tag)) {
            return new ActivityAddEmploymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_employment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLICATIONSTATUS: {
          if ("layout/activity_application_status_0".equals(tag)) {
            return new ActivityApplicationStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_application_status is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAREERRESOURCES: {
          if ("layout/activity_career_resources_0".equals(tag)) {
            return new ActivityCareerResourcesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_career_resources is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAREERRESOURCESVIEWER: {
          if ("layout/activity_career_resources_viewer_0".equals(tag)) {
            return new ActivityCareerResourcesViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_career_resources_viewer is invalid. Received: " + tag);
        }
        // Matching is exact. The tag "layout/activity_chat_message_detail_0" starts with the same
        // words but does not satisfy this case, because equals compares whole strings; that view
        // is handled only by the case for internal id 7.
        case  LAYOUT_ACTIVITYCHAT: {
          if ("layout/activity_chat_0".equals(tag)) {
            return new ActivityChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATMESSAGEDETAIL: {
          if ("layout/activity_chat_message_detail_0".equals(tag)) {
            return new ActivityChatMessageDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_message_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMINGSOON: {
          if ("layout/activity_coming_soon_0".equals(tag)) {
            return new ActivityComingSoonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coming_soon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTMENU: {
          if ("layout/activity_contact_menu_0".equals(tag)) {
            return new ActivityContactMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTS: {
          if ("layout/activity_contacts_0".equals(tag)) {
            return new ActivityContactsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contacts is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMLIST: {
          if ("layout/activity_custom_list_0".equals(tag)) {
            return new ActivityCustomListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_custom_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDASHBOARDNOTIFICATIONS: {
          if ("layout/activity_dashboard_notifications_0".equals(tag)) {
            return new ActivityDashboardNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dashboard_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILTERJOB: {
          if ("layout/activity_filter_job_0".equals(tag)) {
            return new ActivityFilterJobBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_filter_job is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILTERKEYWORD: {
          if ("layout/activity_filter_keyword_0".equals(tag)) {
            return new ActivityFilterKeywordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_filter_keyword is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELPER: {
          if ("layout/activity_helper_0".equals(tag)) {
            return new ActivityHelperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_helper is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINDUSTRYSELECTION: {
          if ("layout/activity_industry_selection_0".equals(tag)) {
            return new ActivityIndustrySelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_industry_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINITIALSCREEN: {
          if ("layout/activity_initial_screen_0".equals(tag)) {
            return new ActivityInitialScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_initial_screen is invalid. Received: " + tag);
        }
        // The digit in activity_job_detail2 stays in every form of the name: the tag
        // "layout/activity_job_detail2_0" and the class ActivityJobDetail2BindingImpl. The "_0" is
        // appended after the digit, not merged into it.
        case  LAYOUT_ACTIVITYJOBDETAIL2: {
          if ("layout/activity_job_detail2_0".equals(tag)) {
            return new ActivityJobDetail2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_job_detail2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJOBFILTER: {
          if ("layout/activity_job_filter_0".equals(tag)) {
            return new ActivityJobFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_job_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJOBTYPE: {
          if ("layout/activity_job_type_0".equals(tag)) {
            return new ActivityJobTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_job_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANGUAGESETTINGS: {
          if ("layout/activity_language_settings_0".equals(tag)) {
            return new ActivityLanguageSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_language_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINV4: {
          if ("layout/activity_main_v4_0".equals(tag)) {
            return new ActivityMainV4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_v4 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGE: {
          if ("layout/activity_message_0".equals(tag)) {
            return new ActivityMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONDEMANDINDUSTRYSELECTIONHOST: {
          if ("layout/activity_ondemand_industry_selection_host_0".equals(tag)) {
            return new ActivityOndemandIndustrySelectionHostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ondemand_industry_selection_host is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONDEMANDJOBDETAIL: {
          if ("layout/activity_ondemand_job_detail_0".equals(tag)) {
            return new ActivityOndemandJobDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ondemand_job_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONDEMANDPROFILE: {
          if ("layout/activity_ondemand_profile_0".equals(tag)) {
            return new ActivityOndemandProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ondemand_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPIN: {
          if ("layout/activity_pin_0".equals(tag)) {
            return new ActivityPinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILEV4: {
          if ("layout/activity_profile_v4_0".equals(tag)) {
            return new ActivityProfileV4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_v4 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRAPIDDEPLOYMENTDASHBOARD: {
          if ("layout/activity_rapid_deployment_dashboard_0".equals(tag)) {
            return new ActivityRapidDeploymentDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rapid_deployment_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRAPIDDEPLOYMENTJOBDETAIL: {
          if ("layout/activity_rapid_deployment_job_detail_0".equals(tag)) {
            return new ActivityRapidDeploymentJobDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rapid_deployment_job_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRAPIDDEPLOYMENTJOBPOSITIONSELECTION: {
          if ("layout/activity_rapid_deployment_job_position_selection_0".equals(tag)) {
            return new ActivityRapidDeploymentJobPositionSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rapid_deployment_job_position_selection is invalid. Received: " + tag);
        }
        // Distinct from fragment_shift_details at internal id 79. The two names differ in prefix
        // and in the final s, so each tag matches only its own case and builds a different binding
        // class.
        case  LAYOUT_ACTIVITYSHIFTDETAIL: {
          if ("layout/activity_shift_detail_0".equals(tag)) {
            return new ActivityShiftDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shift_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPECIALTIES: {
          if ("layout/activity_specialties_0".equals(tag)) {
            return new ActivitySpecialtiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_specialties is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        // The binding class name is the layout name with each underscore-separated word
        // capitalized and BindingImpl appended, so chat_inbox_fragment becomes
        // ChatInboxFragmentBindingImpl and keeps its own word order. The activity_ layouts above
        // follow the same rule.
        case  LAYOUT_CHATINBOXFRAGMENT: {
          if ("layout/chat_inbox_fragment_0".equals(tag)) {
            return new ChatInboxFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_inbox_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATMESSAGINGFRAGMENT: {
          if ("layout/chat_messaging_fragment_0".equals(tag)) {
            return new ChatMessagingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_messaging_fragment is invalid. Received: " + tag);
        }
        // The dialog_ cases work like the screen cases. The only inputs that matter are the
        // resource id and the tag, never what kind of component shows the view.
        case  LAYOUT_DIALOGEDITPROFILE: {
          if ("layout/dialog_edit_profile_0".equals(tag)) {
            return new DialogEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGONDEMANDOPTIONS: {
          if ("layout/dialog_ondemand_options_0".equals(tag)) {
            return new DialogOndemandOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ondemand_options is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROFILEREMINDER: {
          if ("layout/dialog_profile_reminder_0".equals(tag)) {
            return new DialogProfileReminderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_profile_reminder is invalid. Received: " + tag);
        }
        // First fragment_ case, internal id 40. From here to 87 the cases check tags of the form
        // "layout/fragment_..._0".
        case  LAYOUT_FRAGMENTASSIGNEDSHIFTHISTORY: {
          if ("layout/fragment_assigned_shift_history_0".equals(tag)) {
            return new FragmentAssignedShiftHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_assigned_shift_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMERASTORAGESELECTIONBOTTOMSHEET: {
          if ("layout/fragment_camera_storage_selection_bottom_sheet_0".equals(tag)) {
            return new FragmentCameraStorageSelectionBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera_storage_selection_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITWORKHOURSBOTTOMSHEET: {
          if ("layout/fragment_edit_work_hours_bottom_sheet_0".equals(tag)) {
            return new FragmentEditWorkHoursBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_work_hours_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVEREEWEBVIEW: {
          if ("layout/fragment_everee_webview_0".equals(tag)) {
            return new FragmentEvereeWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_everee_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEDASHBOARD: {
          if ("layout/fragment_home_dashboard_0".equals(tag)) {
            return new FragmentHomeDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINITIALSCREENCUSTOMKEYWORD: {
          if ("layout/fragment_initial_screen_custom_keyword_0".equals(tag)) {
            return new FragmentInitialScreenCustomKeywordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_initial_screen_custom_keyword is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINITIALSCREENHEADER: {
          if ("layout/fragment_initial_screen_header_0".equals(tag)) {
            return new FragmentInitialScreenHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_initial_screen_header is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINITIALSCREENINDUSTRY: {
          if ("layout/fragment_initial_screen_industry_0".equals(tag)) {
            return new FragmentInitialScreenIndustryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_initial_screen_industry is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINITIALSCREENJOBPOSITION: {
          if ("layout/fragment_initial_screen_job_position_0".equals(tag)) {
            return new FragmentInitialScreenJobPositionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_initial_screen_job_position is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINITIALSCREENLANGUAGESELECTIONDIALOG: {
          if ("layout/fragment_initial_screen_language_selection_dialog_0".equals(tag)) {
            return new FragmentInitialScreenLanguageSelectionDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_initial_screen_language_selection_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINITIALSCREENSCHEDULER: {
          if ("layout/fragment_initial_screen_scheduler_0".equals(tag)) {
            return new FragmentInitialScreenSchedulerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_initial_screen_scheduler is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINITIALSCREENSPECIALTY: {
          if ("layout/fragment_initial_screen_specialty_0".equals(tag)) {
            return new FragmentInitialScreenSpecialtyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_initial_screen_specialty is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJOBALERT: {
          if ("layout/fragment_job_alert_0".equals(tag)) {
            return new FragmentJobAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_job_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJOBMATCHESV4: {
          if ("layout/fragment_job_matches_v4_0".equals(tag)) {
            return new FragmentJobMatchesV4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_job_matches_v4 is invalid. Received: " + tag);
        }
        // fragment_joblist is written as one word, so its class is FragmentJoblistBindingImpl with
        // a lower-case l. A tag spelled "layout/fragment_job_list_0" would not match this case and
        // would throw.
        case  LAYOUT_FRAGMENTJOBLIST: {
          if ("layout/fragment_joblist_0".equals(tag)) {
            return new FragmentJoblistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_joblist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONDEMANDACTIVE: {
          if ("layout/fragment_ondemand_active_0".equals(tag)) {
            return new FragmentOndemandActiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ondemand_active is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONDEMANDCATEGORYSELECTION: {
          if ("layout/fragment_ondemand_category_selection_0".equals(tag)) {
            return new FragmentOndemandCategorySelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ondemand_category_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONDEMANDCURRENTJOB: {
          if ("layout/fragment_ondemand_current_job_0".equals(tag)) {
            return new FragmentOndemandCurrentJobBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ondemand_current_job is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONDEMANDDASHBOARD: {
          if ("layout/fragment_ondemand_dashboard_0".equals(tag)) {
            return new FragmentOndemandDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ondemand_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONDEMANDFIND: {
          if ("layout/fragment_ondemand_find_0".equals(tag)) {
            return new FragmentOndemandFindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ondemand_find is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONDEMANDINDUSTRYEXPERIENCELEVEL: {
          if ("layout/fragment_ondemand_industry_experience_level_0".equals(tag)) {
            return new FragmentOndemandIndustryExperienceLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ondemand_industry_experience_level is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONDEMANDINTERESTEDJOB: {
          if ("layout/fragment_ondemand_interested_job_0".equals(tag)) {
            return new FragmentOndemandInterestedJobBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ondemand_interested_job is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONDEMANDJOBOFFERS: {
          if ("layout/fragment_ondemand_job_offers_0".equals(tag)) {
            return new FragmentOndemandJobOffersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ondemand_job_offers is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONDEMANDLOADINGSCREEN: {
          if ("layout/fragment_ondemand_loading_screen_0".equals(tag)) {
            return new FragmentOndemandLoadingScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ondemand_loading_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONDEMANDWELCOME: {
          if ("layout/fragment_ondemand_welcome_0".equals(tag)) {
            return new FragmentOndemandWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ondemand_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEEMAILVERIFICATION: {
          if ("layout/fragment_profile_email_verification_0".equals(tag)) {
            return new FragmentProfileEmailVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_email_verification is invalid. Received: " + tag);
        }
        // fragment_profile_otp and fragment_rapid_deployment_otp share their last word but are
        // separate layouts with separate ids and tags. Passing the profile id with a view from the
        // other layout fails this equals and throws.
        case  LAYOUT_FRAGMENTPROFILEOTP: {
          if ("layout/fragment_profile_otp_0".equals(tag)) {
            return new FragmentProfileOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEPERSONALINFO: {
          if ("layout/fragment_profile_personal_info_0".equals(tag)) {
            return new FragmentProfilePersonalInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_personal_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEPIN: {
          if ("layout/fragment_profile_pin_0".equals(tag)) {
            return new FragmentProfilePinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEVIEW: {
          if ("layout/fragment_profile_view_0".equals(tag)) {
            return new FragmentProfileViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRAPIDDEPLOYMENTAVAILABLESHIFTS: {
          if ("layout/fragment_rapid_deployment_available_shifts_0".equals(tag)) {
            return new FragmentRapidDeploymentAvailableShiftsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rapid_deployment_available_shifts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRAPIDDEPLOYMENTENTEREMAIL: {
          if ("layout/fragment_rapid_deployment_enter_email_0".equals(tag)) {
            return new FragmentRapidDeploymentEnterEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rapid_deployment_enter_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRAPIDDEPLOYMENTGENDERBOTTOMSHEET: {
          if ("layout/fragment_rapid_deployment_gender_bottom_sheet_0".equals(tag)) {
            return new FragmentRapidDeploymentGenderBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rapid_deployment_gender_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRAPIDDEPLOYMENTHOST: {
          if ("layout/fragment_rapid_deployment_host_0".equals(tag)) {
            return new FragmentRapidDeploymentHostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rapid_deployment_host is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRAPIDDEPLOYMENTJOBOFFERS: {
          if ("layout/fragment_rapid_deployment_job_offers_0".equals(tag)) {
            return new FragmentRapidDeploymentJobOffersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rapid_deployment_job_offers is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRAPIDDEPLOYMENTMYSHIFTS: {
          if ("layout/fragment_rapid_deployment_my_shifts_0".equals(tag)) {
            return new FragmentRapidDeploymentMyShiftsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rapid_deployment_my_shifts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRAPIDDEPLOYMENTOTP: {
          if ("layout/fragment_rapid_deployment_otp_0".equals(tag)) {
            return new FragmentRapidDeploymentOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rapid_deployment_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRAPIDDEPLOYMENTPIN: {
          if ("layout/fragment_rapid_deployment_pin_0".equals(tag)) {
            return new FragmentRapidDeploymentPinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rapid_deployment_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRAPIDDEPLOYMENTPROFILE: {
          if ("layout/fragment_rapid_deployment_profile_0".equals(tag)) {
            return new FragmentRapidDeploymentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rapid_deployment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHIFTDETAILS: {
          if ("layout/fragment_shift_details_0".equals(tag)) {
            return new FragmentShiftDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shift_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHIFTTIMESHEET: {
          if ("layout/fragment_shift_timesheet_0".equals(tag)) {
            return new FragmentShiftTimesheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shift_timesheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHIFTWIDGETSUBMITTIMESHEET: {
          if ("layout/fragment_shift_widget_submit_timesheet_0".equals(tag)) {
            return new FragmentShiftWidgetSubmitTimesheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shift_widget_submit_timesheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHIFTWIDGETVIEW: {
          if ("layout/fragment_shift_widget_view_0".equals(tag)) {
            return new FragmentShiftWidgetViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shift_widget_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHIFTS: {
          if ("layout/fragment_shifts_0".equals(tag)) {
            return new FragmentShiftsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shifts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTKLOCATIONSELECTION: {
          if ("layout/fragment_tk_location_selection_0".equals(tag)) {
            return new FragmentTkLocationSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tk_location_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTKTIMECARDDETAIL: {
          if ("layout/fragment_tk_timecard_detail_0".equals(tag)) {
            return new FragmentTkTimecardDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tk_timecard_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTKTIMESHEETDETAIL: {
          if ("layout/fragment_tk_timesheet_detail_0".equals(tag)) {
            return new FragmentTkTimesheetDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tk_timesheet_detail is invalid. Received: " + tag);
        }
        // Last fragment_ case, internal id 87; the next case starts the item_ layouts at 88.
        case  LAYOUT_FRAGMENTTSWORKINGHOUR: {
          if ("layout/fragment_ts_working_hour_0".equals(tag)) {
            return new FragmentTsWorkingHourBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ts_working_hour is invalid. Received: " + tag);
        }
        // First item_ case, internal id 88. The check has the same shape as for screen layouts, so
        // an item view also needs its "layout/..._0" tag on the root view it passes in.
        case  LAYOUT_ITEMAVAILABILITY: {
          if ("layout/item_availability_0".equals(tag)) {
            return new ItemAvailabilityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_availability is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBULKTIMEKEEPING: {
          if ("layout/item_bulk_timekeeping_0".equals(tag)) {
            return new ItemBulkTimekeepingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bulk_timekeeping is invalid. Received: " + tag);
        }
        // The receiver and sender layouts have separate resource ids and tags, so the caller must
        // pass the id that matches the view it inflated. Swapping them ends in this case's
        // exception rather than in a wrong binding.
        case  LAYOUT_ITEMCHATRECEIVER: {
          if ("layout/item_chat_receiver_0".equals(tag)) {
            return new ItemChatReceiverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_receiver is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATSENDER: {
          if ("layout/item_chat_sender_0".equals(tag)) {
            return new ItemChatSenderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_sender is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCITY: {
          if ("layout/item_city_0".equals(tag)) {
            return new ItemCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_city is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTACT: {
          if ("layout/item_contact_0".equals(tag)) {
            return new ItemContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTRY: {
          if ("layout/item_country_0".equals(tag)) {
            return new ItemCountryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_country is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDASHBOARDNOTIFICATION: {
          if ("layout/item_dashboard_notification_0".equals(tag)) {
            return new ItemDashboardNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dashboard_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDASHBOARDNOTIFICATIONINDICATOR: {
          if ("layout/item_dashboard_notification_indicator_0".equals(tag)) {
            return new ItemDashboardNotificationIndicatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dashboard_notification_indicator is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDISABLEDINPUTFIELD: {
          if ("layout/item_disabled_input_field_0".equals(tag)) {
            return new ItemDisabledInputFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_disabled_input_field is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEDUCATIONHISTORY: {
          if ("layout/item_education_history_0".equals(tag)) {
            return new ItemEducationHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_education_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMPLOYMENTHISTORY: {
          if ("layout/item_employment_history_0".equals(tag)) {
            return new ItemEmploymentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_employment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILENAME: {
          if ("layout/item_file_name_0".equals(tag)) {
            return new ItemFileNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_file_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINBOX: {
          if ("layout/item_inbox_0".equals(tag)) {
            return new ItemInboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_inbox is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINITIALSCREENKEYWORD: {
          if ("layout/item_initial_screen_keyword_0".equals(tag)) {
            return new ItemInitialScreenKeywordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_initial_screen_keyword is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINITIALSCREENKEYWORDPARENT: {
          if ("layout/item_initial_screen_keyword_parent_0".equals(tag)) {
            return new ItemInitialScreenKeywordParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_initial_screen_keyword_parent is invalid. Received: " + tag);
        }
        // item_job and item_job2 are different layouts. A view tagged "layout/item_job2_0" passed
        // with the item_job id fails this equals and throws; it does not move on to the next case.
        case  LAYOUT_ITEMJOB: {
          if ("layout/item_job_0".equals(tag)) {
            return new ItemJobBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_job is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMJOB2: {
          if ("layout/item_job2_0".equals(tag)) {
            return new ItemJob2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_job2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMJOBINDUSTRY: {
          if ("layout/item_job_industry_0".equals(tag)) {
            return new ItemJobIndustryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_job_industry is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANGUAGECOUNTRY: {
          if ("layout/item_language_country_0".equals(tag)) {
            return new ItemLanguageCountryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_language_country is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOADING: {
          if ("layout/item_loading_0".equals(tag)) {
            return new ItemLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMATCHESHEADER: {
          if ("layout/item_matches_header_0".equals(tag)) {
            return new ItemMatchesHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_matches_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGES: {
          if ("layout/item_messages_0".equals(tag)) {
            return new ItemMessagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_messages is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATION: {
          if ("layout/item_notification_0".equals(tag)) {
            return new ItemNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMONDEMANDCATEGORY: {
          if ("layout/item_ondemand_category_0".equals(tag)) {
            return new ItemOndemandCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ondemand_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMONDEMANDCERTIFICATIONQUALIFICATION: {
          if ("layout/item_ondemand_certification_qualification_0".equals(tag)) {
            return new ItemOndemandCertificationQualificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ondemand_certification_qualification is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMONDEMANDJOB: {
          if ("layout/item_ondemand_job_0".equals(tag)) {
            return new ItemOndemandJobBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ondemand_job is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMONDEMANDJOBREQUIREMENT: {
          if ("layout/item_ondemand_job_requirement_0".equals(tag)) {
            return new ItemOndemandJobRequirementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ondemand_job_requirement is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMONDEMANDSELECTEDJOBCATEGORY: {
          if ("layout/item_ondemand_selected_job_category_0".equals(tag)) {
            return new ItemOndemandSelectedJobCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ondemand_selected_job_category is invalid. Received: " + tag);
        }
        // The four custom-question layouts (free text, list, radio, text field) have ids 117 to
        // 120 and one case each. The caller chooses the layout and passes its id; this method only
        // checks that the view's tag agrees with that id.
        case  LAYOUT_ITEMPROFILECUSTOMQUESTIONFREETEXT: {
          if ("layout/item_profile_custom_question_free_text_0".equals(tag)) {
            return new ItemProfileCustomQuestionFreeTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profile_custom_question_free_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROFILECUSTOMQUESTIONLIST: {
          if ("layout/item_profile_custom_question_list_0".equals(tag)) {
            return new ItemProfileCustomQuestionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profile_custom_question_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROFILECUSTOMQUESTIONRADIO: {
          if ("layout/item_profile_custom_question_radio_0".equals(tag)) {
            return new ItemProfileCustomQuestionRadioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profile_custom_question_radio is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROFILECUSTOMQUESTIONTEXTFIELD: {
          if ("layout/item_profile_custom_question_text_field_0".equals(tag)) {
            return new ItemProfileCustomQuestionTextFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profile_custom_question_text_field is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRAPIDDEPLOYMENTAVAILABLESHIFT: {
          if ("layout/item_rapid_deployment_available_shift_0".equals(tag)) {
            return new ItemRapidDeploymentAvailableShiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rapid_deployment_available_shift is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRAPIDDEPLOYMENTJOBPOSITION: {
          if ("layout/item_rapid_deployment_job_position_0".equals(tag)) {
            return new ItemRapidDeploymentJobPositionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rapid_deployment_job_position is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRAPIDDEPLOYMENTMYSHIFT: {
          if ("layout/item_rapid_deployment_my_shift_0".equals(tag)) {
            return new ItemRapidDeploymentMyShiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rapid_deployment_my_shift is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRAPIDDEPLOYMENTPROFILEJOBPOSITION: {
          if ("layout/item_rapid_deployment_profile_job_position_0".equals(tag)) {
            return new ItemRapidDeploymentProfileJobPositionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rapid_deployment_profile_job_position is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHIFTSHIMMER: {
          if ("layout/item_shift_shimmer_0".equals(tag)) {
            return new ItemShiftShimmerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shift_shimmer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPECIALTY: {
          if ("layout/item_specialty_0".equals(tag)) {
            return new ItemSpecialtyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_specialty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTATE: {
          if ("layout/item_state_0".equals(tag)) {
            return new ItemStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_state is invalid. Received: " + tag);
        }
        // item_time_logs splits into three words and gives ItemTimeLogsBindingImpl. item_timecard
        // and item_timesheet below have one word after the prefix and give ItemTimecardBindingImpl
        // and ItemTimesheetBindingImpl.
        case  LAYOUT_ITEMTIMELOGS: {
          if ("layout/item_time_logs_0".equals(tag)) {
            return new ItemTimeLogsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_time_logs is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIMECARD: {
          if ("layout/item_timecard_0".equals(tag)) {
            return new ItemTimecardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_timecard is invalid. Received: " + tag);
        }
        // item_timesheet is matched as a whole string. The tags of item_timesheet_manager and
        // item_timesheet_shimmer, which begin with the same text, do not pass here and are handled
        // by their own cases, 131 and 132.
        case  LAYOUT_ITEMTIMESHEET: {
          if ("layout/item_timesheet_0".equals(tag)) {
            return new ItemTimesheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_timesheet is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIMESHEETMANAGER: {
          if ("layout/item_timesheet_manager_0".equals(tag)) {
            return new ItemTimesheetManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_timesheet_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIMESHEETSHIMMER: {
          if ("layout/item_timesheet_shimmer_0".equals(tag)) {
            return new ItemTimesheetShimmerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_timesheet_shimmer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTKLOCATION: {
          if ("layout/item_tk_location_0".equals(tag)) {
            return new ItemTkLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tk_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWJOBLIST: {
          if ("layout/row_job_list_0".equals(tag)) {
            return new RowJobListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_job_list is invalid. Received: " + tag);
        }
        // Last case, internal id 135. A layout whose name sorts after row_job_list_shimmer would
        // take the next free id, 136, with its case placed after this one.
        case  LAYOUT_ROWJOBLISTSHIMMER: {
          if ("layout/row_job_list_shimmer_0".equals(tag)) {
            return new RowJobListShimmerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_job_list_shimmer is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, since each case above returns or throws and each
    // positive value in the table has a case. A null result means this mapper has no binding for
    // the id.
    return null;
  }

  /**
   * Variant that takes several root views. It applies the same empty-input, lookup and tag rules
   * as the single-view method, but it reads the tag only from the first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null at once, before any lookup, so views[0] below is never
    // read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method; an unknown id gives 0 and skips straight to
    // the null return without touching any view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; tags on the remaining views are never read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same message and exception type as the single-view method, so callers see one kind of
        // failure for an untagged view whichever variant they call.
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no case labels, so for every layout id in the table a tagged first view
      // passes straight through to the null return. This method builds none of the 135 layouts.
      switch(localizedLayoutId) {
      }
    }
    // Null here covers both outcomes: an unknown layout id, and a known one that has no multi-view
    // case.
    return null;
  }

  /**
   * Works in the opposite direction to getDataBinder. Given a root-view tag such as
   * "layout/item_state_0", it returns the R.layout id of item_state, which a caller can then pass
   * with the same view into getDataBinder. A result of 0 means no layout here uses that tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // 0 stands for not found and is also the answer for a null tag, so the result alone cannot
    // tell a null tag from an unknown one. The check also keeps the nested map from being
    // initialized by a null call.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers, and get returns null for a missing key. That null has to be
    // tested before unboxing, because unboxing null throws a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A 0 passed on to getDataBinder finds no entry in INTERNAL_LAYOUT_ID_LOOKUP, since Android
    // resource ids are never 0, and produces null. The two methods therefore agree on 0 as the
    // absent value.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to the variable name used in layout expressions, such as 18 to
   * "job" or 36 to "timesheet". The first call to this method triggers the initialization of
   * InnerBrLookup and fills its table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id it does not hold, so any value outside 0 to 42 yields
    // null and callers must handle a null name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns mappers for two other modules whose layouts fall outside the 135 handled here. A new
   * list and new mapper instances are created on every call; nothing is kept between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds below, so the list never has to grow. A third dependency
    // would still work, only with one internal resize.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The fully qualified name is needed because this class has the same simple name,
    // DataBinderMapperImpl. The base adapters mapper comes first in the list it returns.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The signature pad library contributes its own mapper, again written with its full package
    // name to avoid a clash with this class's simple name.
    result.add(new com.github.gcacace.signaturepad.DataBinderMapperImpl());
    // Each call returns a separate ArrayList, so a caller that changes the list affects only its
    // own copy.
    return result;
  }

  /**
   * Holds the id-to-name table in a nested class. Java initializes a nested static class only on
   * its first active use, so the table is built when convertBrIdToString first reads sKeys, not
   * when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 43 equals the entries 0 through 42. The keys are dense and put in ascending order,
     * so each insert lands at the end of the sorted key array.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(43);

    static {
      // Id 0 holds the name "_all", set apart from the variable names by its leading underscore.
      // The remaining names are in character-code order, so upper-case letters come before
      // lower-case ones and before the underscore.
      sKeys.put(0, "_all");
      // Names are stored exactly as they appear in layout expressions, whether in camel case like
      // breakTime or with underscores like date_time. A returned name is the same string, not a
      // normalized form.
      sKeys.put(1, "breakTime");
      sKeys.put(2, "category");
      sKeys.put(3, "city");
      sKeys.put(4, "contact");
      sKeys.put(5, "contactsViewModel");
      sKeys.put(6, "country");
      sKeys.put(7, "customFilter");
      sKeys.put(8, "data");
      sKeys.put(9, "date_time");
      sKeys.put(10, "default_time");
      sKeys.put(11, "education");
      sKeys.put(12, "file_name");
      sKeys.put(13, "file_type");
      sKeys.put(14, "history");
      sKeys.put(15, "inbox");
      sKeys.put(16, "industry");
      sKeys.put(17, "isShowRemoveBreakTime");
      sKeys.put(18, "job");
      sKeys.put(19, "keyword");
      sKeys.put(20, "location");
      sKeys.put(21, "manager");
      sKeys.put(22, "message");
      sKeys.put(23, "profile");
      sKeys.put(24, "question");
      sKeys.put(25, "receiver_name");
      sKeys.put(26, "requirement");
      sKeys.put(27, "shift");
      sKeys.put(28, "shiftCompleteLabel");
      sKeys.put(29, "shiftDate");
      sKeys.put(30, "specialty");
      sKeys.put(31, "startTime");
      sKeys.put(32, "state");
      sKeys.put(33, "text_hint");
      // timeCard (34) and timecard (35) differ only in the case of one letter and are two separate
      // variables with separate ids. Character order puts the upper-case C first because 'C' has a
      // lower code than 'c'.
      sKeys.put(34, "timeCard");
      sKeys.put(35, "timecard");
      sKeys.put(36, "timesheet");
      sKeys.put(37, "title");
      sKeys.put(38, "todayShift");
      sKeys.put(39, "toolbar_title");
      // totalHours (40) and total_hours (41) are likewise two distinct names. 'H' sorts before '_'
      // by character code, which fixes their order.
      sKeys.put(40, "totalHours");
      sKeys.put(41, "total_hours");
      // Highest id is 42; an id of 43 or more is absent, and convertBrIdToString returns null for
      // it.
      sKeys.put(42, "user");
    }
  }

  /**
   * Maps each root-view tag string back to its R.layout id for getLayoutId. Like InnerBrLookup it
   * is a nested holder, so its 135 entries are built on the first getLayoutId call that has a
   * non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 135 is rounded up to a table of 256 slots, whose resize threshold at
     * the default load factor of 0.75 is 192. The 135 entries stay below that threshold, so
     * filling the map never triggers a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(135);

    static {
      // The keys are the exact tag strings that getDataBinder's cases check;
      // "layout/activity_add_education_0" appears here and in the case for
      // LAYOUT_ACTIVITYADDEDUCATION. If the two spellings differ, getLayoutId returns an id whose
      // case then rejects the very same tag.
      sKeys.put("layout/activity_add_education_0", com.lanletia.R.layout.activity_add_education);
      // The values use the fully qualified R class, while INTERNAL_LAYOUT_ID_LOOKUP uses the
      // simple name. Both resolve to the R class of this same package, so the two tables key on
      // identical ids.
      sKeys.put("layout/activity_add_employment_0", com.lanletia.R.layout.activity_add_employment);
      sKeys.put("layout/activity_application_status_0", com.lanletia.R.layout.activity_application_status);
      sKeys.put("layout/activity_career_resources_0", com.lanletia.R.layout.activity_career_resources);
      sKeys.put("layout/activity_career_resources_viewer_0", com.lanletia.R.layout.activity_career_resources_viewer);
      sKeys.put("layout/activity_chat_0", com.lanletia.R.layout.activity_chat);
      sKeys.put("layout/activity_chat_message_detail_0", com.lanletia.R.layout.activity_chat_message_detail);
      sKeys.put("layout/activity_coming_soon_0", com.lanletia.R.layout.activity_coming_soon);
      sKeys.put("layout/activity_contact_menu_0", com.lanletia.R.layout.activity_contact_menu);
      sKeys.put("layout/activity_contacts_0", com.lanletia.R.layout.activity_contacts);
      sKeys.put("layout/activity_custom_list_0", com.lanletia.R.layout.activity_custom_list);
      sKeys.put("layout/activity_dashboard_notifications_0", com.lanletia.R.layout.activity_dashboard_notifications);
      sKeys.put("layout/activity_filter_job_0", com.lanletia.R.layout.activity_filter_job);
      sKeys.put("layout/activity_filter_keyword_0", com.lanletia.R.layout.activity_filter_keyword);
      sKeys.put("layout/activity_helper_0", com.lanletia.R.layout.activity_helper);
      sKeys.put("layout/activity_industry_selection_0", com.lanletia.R.layout.activity_industry_selection);
      sKeys.put("layout/activity_initial_screen_0", com.lanletia.R.layout.activity_initial_screen);
      sKeys.put("layout/activity_job_detail2_0", com.lanletia.R.layout.activity_job_detail2);
      sKeys.put("layout/activity_job_filter_0", com.lanletia.R.layout.activity_job_filter);
      sKeys.put("layout/activity_job_type_0", com.lanletia.R.layout.activity_job_type);
      sKeys.put("layout/activity_language_settings_0", com.lanletia.R.layout.activity_language_settings);
      sKeys.put("layout/activity_main_v4_0", com.lanletia.R.layout.activity_main_v4);
      sKeys.put("layout/activity_message_0", com.lanletia.R.layout.activity_message);
      sKeys.put("layout/activity_ondemand_industry_selection_host_0", com.lanletia.R.layout.activity_ondemand_industry_selection_host);
      sKeys.put("layout/activity_ondemand_job_detail_0", com.lanletia.R.layout.activity_ondemand_job_detail);
      sKeys.put("layout/activity_ondemand_profile_0", com.lanletia.R.layout.activity_ondemand_profile);
      sKeys.put("layout/activity_pin_0", com.lanletia.R.layout.activity_pin);
      sKeys.put("layout/activity_profile_v4_0", com.lanletia.R.layout.activity_profile_v4);
      sKeys.put("layout/activity_rapid_deployment_dashboard_0", com.lanletia.R.layout.activity_rapid_deployment_dashboard);
      sKeys.put("layout/activity_rapid_deployment_job_detail_0", com.lanletia.R.layout.activity_rapid_deployment_job_detail);
      sKeys.put("layout/activity_rapid_deployment_job_position_selection_0", com.lanletia.R.layout.activity_rapid_deployment_job_position_selection);
      sKeys.put("layout/activity_shift_detail_0", com.lanletia.R.layout.activity_shift_detail);
      sKeys.put("layout/activity_specialties_0", com.lanletia.R.layout.activity_specialties);
      sKeys.put("layout/activity_web_view_0", com.lanletia.R.layout.activity_web_view);
      // The tag keeps the layout's own name, chat_inbox_fragment, so the key is
      // "layout/chat_inbox_fragment_0"; it is not rebuilt from a fragment_ prefix.
      sKeys.put("layout/chat_inbox_fragment_0", com.lanletia.R.layout.chat_inbox_fragment);
      sKeys.put("layout/chat_messaging_fragment_0", com.lanletia.R.layout.chat_messaging_fragment);
      sKeys.put("layout/dialog_edit_profile_0", com.lanletia.R.layout.dialog_edit_profile);
      sKeys.put("layout/dialog_ondemand_options_0", com.lanletia.R.layout.dialog_ondemand_options);
      sKeys.put("layout/dialog_profile_reminder_0", com.lanletia.R.layout.dialog_profile_reminder);
      sKeys.put("layout/fragment_assigned_shift_history_0", com.lanletia.R.layout.fragment_assigned_shift_history);
      sKeys.put("layout/fragment_camera_storage_selection_bottom_sheet_0", com.lanletia.R.layout.fragment_camera_storage_selection_bottom_sheet);
      sKeys.put("layout/fragment_edit_work_hours_bottom_sheet_0", com.lanletia.R.layout.fragment_edit_work_hours_bottom_sheet);
      sKeys.put("layout/fragment_everee_webview_0", com.lanletia.R.layout.fragment_everee_webview);
      sKeys.put("layout/fragment_home_dashboard_0", com.lanletia.R.layout.fragment_home_dashboard);
      sKeys.put("layout/fragment_initial_screen_custom_keyword_0", com.lanletia.R.layout.fragment_initial_screen_custom_keyword);
      sKeys.put("layout/fragment_initial_screen_header_0", com.lanletia.R.layout.fragment_initial_screen_header);
      sKeys.put("layout/fragment_initial_screen_industry_0", com.lanletia.R.layout.fragment_initial_screen_industry);
      sKeys.put("layout/fragment_initial_screen_job_position_0", com.lanletia.R.layout.fragment_initial_screen_job_position);
      sKeys.put("layout/fragment_initial_screen_language_selection_dialog_0", com.lanletia.R.layout.fragment_initial_screen_language_selection_dialog);
      sKeys.put("layout/fragment_initial_screen_scheduler_0", com.lanletia.R.layout.fragment_initial_screen_scheduler);
      sKeys.put("layout/fragment_initial_screen_specialty_0", com.lanletia.R.layout.fragment_initial_screen_specialty);
      sKeys.put("layout/fragment_job_alert_0", com.lanletia.R.layout.fragment_job_alert);
      sKeys.put("layout/fragment_job_matches_v4_0", com.lanletia.R.layout.fragment_job_matches_v4);
      // The key spells fragment_joblist as one word, matching the case in getDataBinder. A tag
      // with an extra underscore inside joblist finds no entry and yields 0.
      sKeys.put("layout/fragment_joblist_0", com.lanletia.R.layout.fragment_joblist);
      sKeys.put("layout/fragment_ondemand_active_0", com.lanletia.R.layout.fragment_ondemand_active);
      sKeys.put("layout/fragment_ondemand_category_selection_0", com.lanletia.R.layout.fragment_ondemand_category_selection);
      sKeys.put("layout/fragment_ondemand_current_job_0", com.lanletia.R.layout.fragment_ondemand_current_job);
      sKeys.put("layout/fragment_ondemand_dashboard_0", com.lanletia.R.layout.fragment_ondemand_dashboard);
      sKeys.put("layout/fragment_ondemand_find_0", com.lanletia.R.layout.fragment_ondemand_find);
      sKeys.put("layout/fragment_ondemand_industry_experience_level_0", com.lanletia.R.layout.fragment_ondemand_industry_experience_level);
      sKeys.put("layout/fragment_ondemand_interested_job_0", com.lanletia.R.layout.fragment_ondemand_interested_job);
      sKeys.put("layout/fragment_ondemand_job_offers_0", com.lanletia.R.layout.fragment_ondemand_job_offers);
      sKeys.put("layout/fragment_ondemand_loading_screen_0", com.lanletia.R.layout.fragment_ondemand_loading_screen);
      sKeys.put("layout/fragment_ondemand_welcome_0", com.lanletia.R.layout.fragment_ondemand_welcome);
      sKeys.put("layout/fragment_profile_email_verification_0", com.lanletia.R.layout.fragment_profile_email_verification);
      sKeys.put("layout/fragment_profile_otp_0", com.lanletia.R.layout.fragment_profile_otp);
      sKeys.put("layout/fragment_profile_personal_info_0", com.lanletia.R.layout.fragment_profile_personal_info);
      sKeys.put("layout/fragment_profile_pin_0", com.lanletia.R.layout.fragment_profile_pin);
      sKeys.put("layout/fragment_profile_view_0", com.lanletia.R.layout.fragment_profile_view);
      sKeys.put("layout/fragment_rapid_deployment_available_shifts_0", com.lanletia.R.layout.fragment_rapid_deployment_available_shifts);
      sKeys.put("layout/fragment_rapid_deployment_enter_email_0", com.lanletia.R.layout.fragment_rapid_deployment_enter_email);
      sKeys.put("layout/fragment_rapid_deployment_gender_bottom_sheet_0", com.lanletia.R.layout.fragment_rapid_deployment_gender_bottom_sheet);
      sKeys.put("layout/fragment_rapid_deployment_host_0", com.lanletia.R.layout.fragment_rapid_deployment_host);
      sKeys.put("layout/fragment_rapid_deployment_job_offers_0", com.lanletia.R.layout.fragment_rapid_deployment_job_offers);
      sKeys.put("layout/fragment_rapid_deployment_my_shifts_0", com.lanletia.R.layout.fragment_rapid_deployment_my_shifts);
      sKeys.put("layout/fragment_rapid_deployment_otp_0", com.lanletia.R.layout.fragment_rapid_deployment_otp);
      sKeys.put("layout/fragment_rapid_deployment_pin_0", com.lanletia.R.layout.fragment_rapid_deployment_pin);
      sKeys.put("layout/fragment_rapid_deployment_profile_0", com.lanletia.R.layout.fragment_rapid_deployment_profile);
      sKeys.put("layout/fragment_shift_details_0", com.lanletia.R.layout.fragment_shift_details);
      sKeys.put("layout/fragment_shift_timesheet_0", com.lanletia.R.layout.fragment_shift_timesheet);
      sKeys.put("layout/fragment_shift_widget_submit_timesheet_0", com.lanletia.R.layout.fragment_shift_widget_submit_timesheet);
      sKeys.put("layout/fragment_shift_widget_view_0", com.lanletia.R.layout.fragment_shift_widget_view);
      sKeys.put("layout/fragment_shifts_0", com.lanletia.R.layout.fragment_shifts);
      sKeys.put("layout/fragment_tk_location_selection_0", com.lanletia.R.layout.fragment_tk_location_selection);
      sKeys.put("layout/fragment_tk_timecard_detail_0", com.lanletia.R.layout.fragment_tk_timecard_detail);
      sKeys.put("layout/fragment_tk_timesheet_detail_0", com.lanletia.R.layout.fragment_tk_timesheet_detail);
      sKeys.put("layout/fragment_ts_working_hour_0", com.lanletia.R.layout.fragment_ts_working_hour);
      sKeys.put("layout/item_availability_0", com.lanletia.R.layout.item_availability);
      sKeys.put("layout/item_bulk_timekeeping_0", com.lanletia.R.layout.item_bulk_timekeeping);
      sKeys.put("layout/item_chat_receiver_0", com.lanletia.R.layout.item_chat_receiver);
      sKeys.put("layout/item_chat_sender_0", com.lanletia.R.layout.item_chat_sender);
      sKeys.put("layout/item_city_0", com.lanletia.R.layout.item_city);
      sKeys.put("layout/item_contact_0", com.lanletia.R.layout.item_contact);
      sKeys.put("layout/item_country_0", com.lanletia.R.layout.item_country);
      sKeys.put("layout/item_dashboard_notification_0", com.lanletia.R.layout.item_dashboard_notification);
      sKeys.put("layout/item_dashboard_notification_indicator_0", com.lanletia.R.layout.item_dashboard_notification_indicator);
      sKeys.put("layout/item_disabled_input_field_0", com.lanletia.R.layout.item_disabled_input_field);
      sKeys.put("layout/item_education_history_0", com.lanletia.R.layout.item_education_history);
      sKeys.put("layout/item_employment_history_0", com.lanletia.R.layout.item_employment_history);
      sKeys.put("layout/item_file_name_0", com.lanletia.R.layout.item_file_name);
      sKeys.put("layout/item_inbox_0", com.lanletia.R.layout.item_inbox);
      sKeys.put("layout/item_initial_screen_keyword_0", com.lanletia.R.layout.item_initial_screen_keyword);
      sKeys.put("layout/item_initial_screen_keyword_parent_0", com.lanletia.R.layout.item_initial_screen_keyword_parent);
      // HashMap keys compare by whole-string equality, so "layout/item_job_0" and
      // "layout/item_job2_0" never collide and each returns its own id.
      sKeys.put("layout/item_job_0", com.lanletia.R.layout.item_job);
      sKeys.put("layout/item_job2_0", com.lanletia.R.layout.item_job2);
      sKeys.put("layout/item_job_industry_0", com.lanletia.R.layout.item_job_industry);
      sKeys.put("layout/item_language_country_0", com.lanletia.R.layout.item_language_country);
      sKeys.put("layout/item_loading_0", com.lanletia.R.layout.item_loading);
      sKeys.put("layout/item_matches_header_0", com.lanletia.R.layout.item_matches_header);
      sKeys.put("layout/item_messages_0", com.lanletia.R.layout.item_messages);
      sKeys.put("layout/item_notification_0", com.lanletia.R.layout.item_notification);
      sKeys.put("layout/item_ondemand_category_0", com.lanletia.R.layout.item_ondemand_category);
      sKeys.put("layout/item_ondemand_certification_qualification_0", com.lanletia.R.layout.item_ondemand_certification_qualification);
      sKeys.put("layout/item_ondemand_job_0", com.lanletia.R.layout.item_ondemand_job);
      sKeys.put("layout/item_ondemand_job_requirement_0", com.lanletia.R.layout.item_ondemand_job_requirement);
      sKeys.put("layout/item_ondemand_selected_job_category_0", com.lanletia.R.layout.item_ondemand_selected_job_category);
      sKeys.put("layout/item_profile_custom_question_free_text_0", com.lanletia.R.layout.item_profile_custom_question_free_text);
      sKeys.put("layout/item_profile_custom_question_list_0", com.lanletia.R.layout.item_profile_custom_question_list);
      sKeys.put("layout/item_profile_custom_question_radio_0", com.lanletia.R.layout.item_profile_custom_question_radio);
      sKeys.put("layout/item_profile_custom_question_text_field_0", com.lanletia.R.layout.item_profile_custom_question_text_field);
      sKeys.put("layout/item_rapid_deployment_available_shift_0", com.lanletia.R.layout.item_rapid_deployment_available_shift);
      sKeys.put("layout/item_rapid_deployment_job_position_0", com.lanletia.R.layout.item_rapid_deployment_job_position);
      sKeys.put("layout/item_rapid_deployment_my_shift_0", com.lanletia.R.layout.item_rapid_deployment_my_shift);
      sKeys.put("layout/item_rapid_deployment_profile_job_position_0", com.lanletia.R.layout.item_rapid_deployment_profile_job_position);
      sKeys.put("layout/item_shift_shimmer_0", com.lanletia.R.layout.item_shift_shimmer);
      sKeys.put("layout/item_specialty_0", com.lanletia.R.layout.item_specialty);
      sKeys.put("layout/item_state_0", com.lanletia.R.layout.item_state);
      sKeys.put("layout/item_time_logs_0", com.lanletia.R.layout.item_time_logs);
      sKeys.put("layout/item_timecard_0", com.lanletia.R.layout.item_timecard);
      sKeys.put("layout/item_timesheet_0", com.lanletia.R.layout.item_timesheet);
      sKeys.put("layout/item_timesheet_manager_0", com.lanletia.R.layout.item_timesheet_manager);
      sKeys.put("layout/item_timesheet_shimmer_0", com.lanletia.R.layout.item_timesheet_shimmer);
      sKeys.put("layout/item_tk_location_0", com.lanletia.R.layout.item_tk_location);
      sKeys.put("layout/row_job_list_0", com.lanletia.R.layout.row_job_list);
      // Last of the 135 entries. The count here must match INTERNAL_LAYOUT_ID_LOOKUP; otherwise a
      // layout could be bound from its id but never resolved from its tag, or the reverse.
      sKeys.put("layout/row_job_list_shimmer_0", com.lanletia.R.layout.row_job_list_shimmer);
    }
  }
}

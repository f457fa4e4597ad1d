/*
 * Turns an Android layout resource id and an inflated root view into the matching data binding
 * object for each of the app's 74 layouts. The static layoutIds table, filled once when the class
 * is initialized, converts resource ids into local numbers 1 to 74. getDataBinder looks up that
 * number, requires the root view to carry a tag, and splits the work by number: 1 to 50 go to
 * createFirstBinding, and 51 to 74 are handled in its own switch. Each case accepts only one exact
 * tag string and throws IllegalArgumentException for any other. collectDependencies adds the
 * androidx base adapters mapper to the lookup.
 */
package com.valsavel.mobileapp;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import app.databinding.AddOrEditBusRosteringBinding;
import app.databinding.AvatarBinding;
import app.databinding.BarrierProgressBindingImpl;
import app.databinding.BusRosteringBinding;
import app.databinding.CarButtonBinding;
import app.databinding.CarColorItemBinding;
import app.databinding.CarColorPickerBinding;
import app.databinding.CarpoolStudentItemBinding;
import app.databinding.ContentBinding;
import app.databinding.DayItemBinding;
import app.databinding.DayRowBinding;
import app.databinding.DayStatusBinding;
import app.databinding.DayStatusItemBinding;
import app.databinding.DismissalSheetBinding;
import app.databinding.DismissalZoneBinding;
import app.databinding.DriverActionsBinding;
import app.databinding.EditProfileBindingImpl;
import app.databinding.ExpandableItemBinding;
import app.databinding.NotificationItemBinding;
import app.databinding.HomeFragmentBinding;
import app.databinding.InputFieldBindingImpl;
import app.databinding.LoginFragmentBinding;
import app.databinding.LoginTypeBinding;
import app.databinding.LogoBinding;
import app.databinding.MainScreenBinding2;
import app.databinding.BellBinding;
import app.databinding.CharacterItemBinding;
import app.databinding.NotificationItemBinding3;
import app.databinding.OpenStatusBinding;
import app.databinding.PhoneNumberEnterCodeBinding;
import app.databinding.ImageItemBinding;
import app.databinding.PhoneNumberInfoBinding;
import app.databinding.PhoneNumberValidationBinding;
import app.databinding.PickupOptionBinding;
import app.databinding.PickupScheduleBinding;
import app.databinding.PickupScreenBinding;
import app.databinding.QuestionBinding;
import app.databinding.StudentDetailBinding;
import app.databinding.ValueItemBinding;
import app.databinding.RadioModeBinding;
import app.databinding.PickupModeBinding;
import app.databinding.DaysListItemBinding;
import app.databinding.AvatarTextBinding2;
import app.databinding.RemoveScheduleBinding;
import app.databinding.RetryBinding;
import app.databinding.RoleSelectionBinding;
import app.databinding.ScannerBinding;
import app.databinding.StudentListBinding;
import app.databinding.StudentRowBinding;
import app.databinding.SchoolHeaderBinding;
import app.databinding.SchoolItemBindingImpl;
import app.databinding.SchoolLocationBinding;
import app.databinding.ScreenBinding;
import app.databinding.BusBinding;
import app.databinding.SettingAccountBinding;
import app.databinding.SettingSwitchBinding;
import app.databinding.SingleTextBinding;
import app.databinding.SingleTextBinding2;
import app.databinding.StudentItemBinding2;
import app.databinding.BusRosterBinding;
import app.databinding.StudentItemBinding3;
import app.databinding.StudentEarlyReleaseBinding;
import app.databinding.StudentShareSheetBinding;
import app.databinding.StudentProfileBinding;
import app.databinding.StudentsBinding;
import app.databinding.StudentsBinding2;
import app.databinding.SwipeListBindingImpl;
import app.databinding.TextViewBindingImpl;
import app.databinding.ToolbarBinding;
import app.databinding.UpdateBinding;
import app.databinding.UpdateVersionBindingImpl;
import app.databinding.VideoBinding;
import app.databinding.ViewPagerBinding2;
import app.databinding.WebViewBinding2;

import java.util.ArrayList;
import java.util.List;

import helpers.Logger2;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Extends the androidx DataBinderMapper, so the data binding library calls getDataBinder with a
 * layout resource id and an inflated root. The class has no instance fields, and all lookup data
 * lives in the static layoutIds table.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids and values are the local ids 1 to 74 used by the switch
   * statements; 74 is only the initial capacity. Local ids start at 1 because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder treats 0 as a layout this mapper does not
   * handle.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(74);

  static {
    // Runs once at class initialization, before any getDataBinder call reads the table. Each
    // number here must equal the case label that builds the binding: activity_bar_code_scanner is
    // 1 here and case 1 in createFirstBinding. A new layout needs a put with the next free number
    // and a case in the block that number falls in.
    layoutIds.put(com.valsavel.mobileapp.R.layout.activity_bar_code_scanner, 1);
    layoutIds.put(com.valsavel.mobileapp.R.layout.activity_container_login, 2);
    layoutIds.put(com.valsavel.mobileapp.R.layout.activity_edit_profile, 3);
    layoutIds.put(com.valsavel.mobileapp.R.layout.activity_main, 4);
    layoutIds.put(com.valsavel.mobileapp.R.layout.activity_map, 5);
    layoutIds.put(com.valsavel.mobileapp.R.layout.activity_notifications, 6);
    layoutIds.put(com.valsavel.mobileapp.R.layout.activity_on_boarding, 7);
    layoutIds.put(com.valsavel.mobileapp.R.layout.activity_recover_password, 8);
    layoutIds.put(com.valsavel.mobileapp.R.layout.activity_splash, 9);
    layoutIds.put(com.valsavel.mobileapp.R.layout.activity_terms_and_conditions, 10);
    layoutIds.put(com.valsavel.mobileapp.R.layout.activity_version_manager, 11);
    layoutIds.put(com.valsavel.mobileapp.R.layout.dialog_select_car_color, 12);
    layoutIds.put(com.valsavel.mobileapp.R.layout.fragment_add_or_edit_bus_rostering, 13);
    layoutIds.put(com.valsavel.mobileapp.R.layout.fragment_add_or_edit_pickup_mode, 14);
    layoutIds.put(com.valsavel.mobileapp.R.layout.fragment_bus_rostering, 15);
    layoutIds.put(com.valsavel.mobileapp.R.layout.fragment_change_pickup, 16);
    layoutIds.put(com.valsavel.mobileapp.R.layout.fragment_container_phone_validation, 17);
    layoutIds.put(com.valsavel.mobileapp.R.layout.fragment_edit_schedule_queue_mode, 18);
    layoutIds.put(com.valsavel.mobileapp.R.layout.fragment_enter_code_validation, 19);
    layoutIds.put(com.valsavel.mobileapp.R.layout.fragment_enter_phone_number_validation, 20);
    layoutIds.put(com.valsavel.mobileapp.R.layout.fragment_error_added_student_to_bus, 21);
    layoutIds.put(com.valsavel.mobileapp.R.layout.fragment_home, 22);
    layoutIds.put(com.valsavel.mobileapp.R.layout.fragment_information_phone_validation, 23);
    layoutIds.put(com.valsavel.mobileapp.R.layout.fragment_location_request, 24);
    layoutIds.put(com.valsavel.mobileapp.R.layout.fragment_login, 25);
    layoutIds.put(com.valsavel.mobileapp.R.layout.fragment_login_guardian_or_driver, 26);
    layoutIds.put(com.valsavel.mobileapp.R.layout.fragment_manage_student, 27);
    layoutIds.put(com.valsavel.mobileapp.R.layout.fragment_messages_from_queue_response, 28);
    layoutIds.put(com.valsavel.mobileapp.R.layout.fragment_new_version_information, 29);
    layoutIds.put(com.valsavel.mobileapp.R.layout.fragment_question_delete_account, 30);
    layoutIds.put(com.valsavel.mobileapp.R.layout.fragment_release_student_manually, 31);
    layoutIds.put(com.valsavel.mobileapp.R.layout.fragment_remove_schedule_for_today, 32);
    layoutIds.put(com.valsavel.mobileapp.R.layout.fragment_setting_account, 33);
    layoutIds.put(com.valsavel.mobileapp.R.layout.fragment_sign_up, 34);
    layoutIds.put(com.valsavel.mobileapp.R.layout.fragment_students, 35);
    layoutIds.put(com.valsavel.mobileapp.R.layout.fragment_terms_of_service_add_alternate_student, 36);
    // The list_item layouts take numbers 37 to 64. Numbers 37 to 50 are built in
    // createFirstBinding, and 51 to 64 in the switch inside getDataBinder.
    layoutIds.put(com.valsavel.mobileapp.R.layout.list_item_bus_info, 37);
    layoutIds.put(com.valsavel.mobileapp.R.layout.list_item_current_carpool, 38);
    layoutIds.put(com.valsavel.mobileapp.R.layout.list_item_day_buses, 39);
    layoutIds.put(com.valsavel.mobileapp.R.layout.list_item_day_status, 40);
    layoutIds.put(com.valsavel.mobileapp.R.layout.list_item_day_student, 41);
    layoutIds.put(com.valsavel.mobileapp.R.layout.list_item_dismissal_zone, 42);
    layoutIds.put(com.valsavel.mobileapp.R.layout.list_item_early_release, 43);
    layoutIds.put(com.valsavel.mobileapp.R.layout.list_item_error_bus_student, 44);
    layoutIds.put(com.valsavel.mobileapp.R.layout.list_item_granted_driver, 45);
    layoutIds.put(com.valsavel.mobileapp.R.layout.list_item_notification, 46);
    layoutIds.put(com.valsavel.mobileapp.R.layout.list_item_notification_main_header, 47);
    layoutIds.put(com.valsavel.mobileapp.R.layout.list_item_notification_secondary_header, 48);
    layoutIds.put(com.valsavel.mobileapp.R.layout.list_item_pickup_mode, 49);
    layoutIds.put(com.valsavel.mobileapp.R.layout.list_item_queue_mode, 50);
    layoutIds.put(com.valsavel.mobileapp.R.layout.list_item_queue_mode_student, 51);
    layoutIds.put(com.valsavel.mobileapp.R.layout.list_item_queue_student_message, 52);
    layoutIds.put(com.valsavel.mobileapp.R.layout.list_item_release_school_manually, 53);
    layoutIds.put(com.valsavel.mobileapp.R.layout.list_item_release_student_manually, 54);
    layoutIds.put(com.valsavel.mobileapp.R.layout.list_item_schedule_queue_mode, 55);
    layoutIds.put(com.valsavel.mobileapp.R.layout.list_item_schedule_queue_mode_student, 56);
    layoutIds.put(com.valsavel.mobileapp.R.layout.list_item_school, 57);
    layoutIds.put(com.valsavel.mobileapp.R.layout.list_item_select_bus, 58);
    layoutIds.put(com.valsavel.mobileapp.R.layout.list_item_student_add_carpool_activity, 59);
    layoutIds.put(com.valsavel.mobileapp.R.layout.list_item_student_bus, 60);
    layoutIds.put(com.valsavel.mobileapp.R.layout.list_item_student_current_carpool, 61);
    layoutIds.put(com.valsavel.mobileapp.R.layout.list_item_student_geofence, 62);
    layoutIds.put(com.valsavel.mobileapp.R.layout.list_item_student_with_days, 63);
    layoutIds.put(com.valsavel.mobileapp.R.layout.list_item_students_early_release, 64);
    // The view_custom layouts take 65 to 74, and all of them fall in the second block; for 65, (65
    // - 1) / 50 = 1.
    layoutIds.put(com.valsavel.mobileapp.R.layout.view_custom_avatar, 65);
    layoutIds.put(com.valsavel.mobileapp.R.layout.view_custom_car_color, 66);
    layoutIds.put(com.valsavel.mobileapp.R.layout.view_custom_car_information_button, 67);
    layoutIds.put(com.valsavel.mobileapp.R.layout.view_custom_header, 68);
    layoutIds.put(com.valsavel.mobileapp.R.layout.view_custom_header_phone_number_validation, 69);
    layoutIds.put(com.valsavel.mobileapp.R.layout.view_custom_input, 70);
    layoutIds.put(com.valsavel.mobileapp.R.layout.view_custom_item_setting_account, 71);
    layoutIds.put(com.valsavel.mobileapp.R.layout.view_custom_notification_count, 72);
    layoutIds.put(com.valsavel.mobileapp.R.layout.view_custom_radio_with_text, 73);
    // 74 is the highest local id. It equals the table's initial capacity, so the table never grows
    // past its first allocation.
    layoutIds.put(com.valsavel.mobileapp.R.layout.view_custom_toolbar_blue, 74);
  }

  // Creates the binding for the localized layout ids 1 to 50.
  public static ViewDataBinding createFirstBinding(View view, int localizedLayoutId, Object tag) {
    // When reached through getDataBinder, the resource id is already mapped and the tag is known
    // to be non-null. Called directly with a null tag, every equals check is false, so a case
    // throws IllegalArgumentException instead of the RuntimeException getDataBinder raises.
    switch(localizedLayoutId) {
      // Every case follows one pattern: the root's tag must equal "layout/<layout name>_0".
      // Calling equals on the literal means a tag of another type simply compares unequal rather
      // than failing a cast.
      case 1: {
        if ("layout/activity_bar_code_scanner_0".equals(tag)) {
          return new ScannerBinding(view);
        }
        // Any other tag ends the call with IllegalArgumentException, such as the tag of another
        // layout or one with a suffix other than _0. The fixed message text and the received tag
        // go to Logger2.concat to build the message.
        throw new IllegalArgumentException(Logger2.concat("The tag for activity_bar_code_scanner is invalid. Received: ", tag));
      }
      case 2: {
        if ("layout/activity_container_login_0".equals(tag)) {
          return new ViewPagerBinding2(view);
        }
        throw new IllegalArgumentException(Logger2.concat("The tag for activity_container_login is invalid. Received: ", tag));
      }
      case 3: {
        if ("layout/activity_edit_profile_0".equals(tag)) {
          return new EditProfileBindingImpl(view);
        }
        throw new IllegalArgumentException(Logger2.concat("The tag for activity_edit_profile is invalid. Received: ", tag));
      }
      case 4: {
        if ("layout/activity_main_0".equals(tag)) {
          return new MainScreenBinding2(view);
        }
        throw new IllegalArgumentException(Logger2.concat("The tag for activity_main is invalid. Received: ", tag));
      }
      case 5: {
        if ("layout/activity_map_0".equals(tag)) {
          return new SchoolLocationBinding(view);
        }
        throw new IllegalArgumentException(Logger2.concat("The tag for activity_map is invalid. Received: ", tag));
      }
      case 6: {
        if ("layout/activity_notifications_0".equals(tag)) {
          return new SwipeListBindingImpl(view);
        }
        throw new IllegalArgumentException(Logger2.concat("The tag for activity_notifications is invalid. Received: ", tag));
      }
      // Tag matching is exact and case-sensitive. A root tagged "layout/activity_on_boarding_1"
      // reaches this case through layoutIds but still throws below.
      case 7: {
        if ("layout/activity_on_boarding_0".equals(tag)) {
          return new VideoBinding(view);
        }
        throw new IllegalArgumentException(Logger2.concat("The tag for activity_on_boarding is invalid. Received: ", tag));
      }
      case 8: {
        if ("layout/activity_recover_password_0".equals(tag)) {
          return new ScreenBinding(view);
        }
        throw new IllegalArgumentException(Logger2.concat("The tag for activity_recover_password is invalid. Received: ", tag));
      }
      case 9: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new LogoBinding(view);
        }
        throw new IllegalArgumentException(Logger2.concat("The tag for activity_splash is invalid. Received: ", tag));
      }
      case 10: {
        if ("layout/activity_terms_and_conditions_0".equals(tag)) {
          return new WebViewBinding2(view);
        }
        throw new IllegalArgumentException(Logger2.concat("The tag for activity_terms_and_conditions is invalid. Received: ", tag));
      }
      case 11: {
        if ("layout/activity_version_manager_0".equals(tag)) {
          return new UpdateBinding(view);
        }
        throw new IllegalArgumentException(Logger2.concat("The tag for activity_version_manager is invalid. Received: ", tag));
      }
      case 12: {
        if ("layout/dialog_select_car_color_0".equals(tag)) {
          return new CarColorPickerBinding(view);
        }
        throw new IllegalArgumentException(Logger2.concat("The tag for dialog_select_car_color is invalid. Received: ", tag));
      }
      case 13: {
        if ("layout/fragment_add_or_edit_bus_rostering_0".equals(tag)) {
          return new AddOrEditBusRosteringBinding(view);
        }
        throw new IllegalArgumentException(Logger2.concat("The tag for fragment_add_or_edit_bus_rostering is invalid. Received: ", tag));
      }
      case 14: {
        if ("layout/fragment_add_or_edit_pickup_mode_0".equals(tag)) {
          return new PickupScheduleBinding(view);
        }
        throw new IllegalArgumentException(Logger2.concat("The tag for fragment_add_or_edit_pickup_mode is invalid. Received: ", tag));
      }
      case 15: {
        if ("layout/fragment_bus_rostering_0".equals(tag)) {
          return new BusRosteringBinding(view);
        }
        throw new IllegalArgumentException(Logger2.concat("The tag for fragment_bus_rostering is invalid. Received: ", tag));
      }
      case 16: {
        if ("layout/fragment_change_pickup_0".equals(tag)) {
          return new PickupScreenBinding(view);
        }
        throw new IllegalArgumentException(Logger2.concat("The tag for fragment_change_pickup is invalid. Received: ", tag));
      }
      case 17: {
        if ("layout/fragment_container_phone_validation_0".equals(tag)) {
          return new ContentBinding(view);
        }
        throw new IllegalArgumentException(Logger2.concat("The tag for fragment_container_phone_validation is invalid. Received: ", tag));
      }
      case 18: {
        if ("layout/fragment_edit_schedule_queue_mode_0".equals(tag)) {
          return new DismissalSheetBinding(view);
        }
        throw new IllegalArgumentException(Logger2.concat("The tag for fragment_edit_schedule_queue_mode is invalid. Received: ", tag));
      }
      case 19: {
        if ("layout/fragment_enter_code_validation_0".equals(tag)) {
          return new PhoneNumberEnterCodeBinding(view);
        }
        throw new IllegalArgumentException(Logger2.concat("The tag for fragment_enter_code_validation is invalid. Received: ", tag));
      }
      case 20: {
        if ("layout/fragment_enter_phone_number_validation_0".equals(tag)) {
          return new PhoneNumberValidationBinding(view);
        }
        throw new IllegalArgumentException(Logger2.concat("The tag for fragment_enter_phone_number_validation is invalid. Received: ", tag));
      }
      case 21: {
        if ("layout/fragment_error_added_student_to_bus_0".equals(tag)) {
          return new RetryBinding(view);
        }
        throw new IllegalArgumentException(Logger2.concat("The tag for fragment_error_added_student_to_bus is invalid. Received: ", tag));
      }
      // Traced: R.layout.fragment_home maps to 22 in layoutIds, and (22 - 1) / 50 = 0 sends it
      // here. A root tagged "layout/fragment_home_0" then yields a new HomeFragmentBinding.
      case 22: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new HomeFragmentBinding(view);
        }
        throw new IllegalArgumentException(Logger2.concat("The tag for fragment_home is invalid. Received: ", tag));
      }
      case 23: {
        if ("layout/fragment_information_phone_validation_0".equals(tag)) {
          return new PhoneNumberInfoBinding(view);
        }
        throw new IllegalArgumentException(Logger2.concat("The tag for fragment_information_phone_validation is invalid. Received: ", tag));
      }
      case 24: {
        if ("layout/fragment_location_request_0".equals(tag)) {
          return new OpenStatusBinding(view);
        }
        throw new IllegalArgumentException(Logger2.concat("The tag for fragment_location_request is invalid. Received: ", tag));
      }
      case 25: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new LoginTypeBinding(view);
        }
        throw new IllegalArgumentException(Logger2.concat("The tag for fragment_login is invalid. Received: ", tag));
      }
      case 26: {
        if ("layout/fragment_login_guardian_or_driver_0".equals(tag)) {
          return new RoleSelectionBinding(view);
        }
        throw new IllegalArgumentException(Logger2.concat("The tag for fragment_login_guardian_or_driver is invalid. Received: ", tag));
      }
      case 27: {
        if ("layout/fragment_manage_student_0".equals(tag)) {
          return new StudentShareSheetBinding(view);
        }
        throw new IllegalArgumentException(Logger2.concat("The tag for fragment_manage_student is invalid. Received: ", tag));
      }
      case 28: {
        if ("layout/fragment_messages_from_queue_response_0".equals(tag)) {
          return new ExpandableItemBinding(view);
        }
        throw new IllegalArgumentException(Logger2.concat("The tag for fragment_messages_from_queue_response is invalid. Received: ", tag));
      }
      case 29: {
        if ("layout/fragment_new_version_information_0".equals(tag)) {
          return new UpdateVersionBindingImpl(view);
        }
        throw new IllegalArgumentException(Logger2.concat("The tag for fragment_new_version_information is invalid. Received: ", tag));
      }
      case 30: {
        if ("layout/fragment_question_delete_account_0".equals(tag)) {
          return new QuestionBinding(view);
        }
        throw new IllegalArgumentException(Logger2.concat("The tag for fragment_question_delete_account is invalid. Received: ", tag));
      }
      case 31: {
        if ("layout/fragment_release_student_manually_0".equals(tag)) {
          return new BarrierProgressBindingImpl(view);
        }
        throw new IllegalArgumentException(Logger2.concat("The tag for fragment_release_student_manually is invalid. Received: ", tag));
      }
      case 32: {
        if ("layout/fragment_remove_schedule_for_today_0".equals(tag)) {
          return new RemoveScheduleBinding(view);
        }
        throw new IllegalArgumentException(Logger2.concat("The tag for fragment_remove_schedule_for_today is invalid. Received: ", tag));
      }
      case 33: {
        if ("layout/fragment_setting_account_0".equals(tag)) {
          return new SettingAccountBinding(view);
        }
        throw new IllegalArgumentException(Logger2.concat("The tag for fragment_setting_account is invalid. Received: ", tag));
      }
      case 34: {
        if ("layout/fragment_sign_up_0".equals(tag)) {
          return new LoginFragmentBinding(view);
        }
        throw new IllegalArgumentException(Logger2.concat("The tag for fragment_sign_up is invalid. Received: ", tag));
      }
      case 35: {
        if ("layout/fragment_students_0".equals(tag)) {
          return new StudentsBinding(view);
        }
        throw new IllegalArgumentException(Logger2.concat("The tag for fragment_students is invalid. Received: ", tag));
      }
      case 36: {
        if ("layout/fragment_terms_of_service_add_alternate_student_0".equals(tag)) {
          return new PickupOptionBinding(view);
        }
        throw new IllegalArgumentException(Logger2.concat("The tag for fragment_terms_of_service_add_alternate_student is invalid. Received: ", tag));
      }
      case 37: {
        if ("layout/list_item_bus_info_0".equals(tag)) {
          // The binding class for a layout is fixed by its case alone and cannot be read from the
          // layout name; list_item_bus_info, for example, yields a DayRowBinding.
          return new DayRowBinding(view);
        }
        throw new IllegalArgumentException(Logger2.concat("The tag for list_item_bus_info is invalid. Received: ", tag));
      }
      case 38: {
        if ("layout/list_item_current_carpool_0".equals(tag)) {
          return new CarpoolStudentItemBinding(view);
        }
        throw new IllegalArgumentException(Logger2.concat("The tag for list_item_current_carpool is invalid. Received: ", tag));
      }
      case 39: {
        if ("layout/list_item_day_buses_0".equals(tag)) {
          return new DayItemBinding(view);
        }
        throw new IllegalArgumentException(Logger2.concat("The tag for list_item_day_buses is invalid. Received: ", tag));
      }
      case 40: {
        if ("layout/list_item_day_status_0".equals(tag)) {
          return new DayStatusItemBinding(view);
        }
        throw new IllegalArgumentException(Logger2.concat("The tag for list_item_day_status is invalid. Received: ", tag));
      }
      case 41: {
        if ("layout/list_item_day_student_0".equals(tag)) {
          return new DayStatusBinding(view);
        }
        throw new IllegalArgumentException(Logger2.concat("The tag for list_item_day_student is invalid. Received: ", tag));
      }
      case 42: {
        if ("layout/list_item_dismissal_zone_0".equals(tag)) {
          return new DismissalZoneBinding(view);
        }
        throw new IllegalArgumentException(Logger2.concat("The tag for list_item_dismissal_zone is invalid. Received: ", tag));
      }
      case 43: {
        if ("layout/list_item_early_release_0".equals(tag)) {
          return new SchoolHeaderBinding(view);
        }
        throw new IllegalArgumentException(Logger2.concat("The tag for list_item_early_release is invalid. Received: ", tag));
      }
      case 44: {
        if ("layout/list_item_error_bus_student_0".equals(tag)) {
          return new TextViewBindingImpl(view);
        }
        throw new IllegalArgumentException(Logger2.concat("The tag for list_item_error_bus_student is invalid. Received: ", tag));
      }
      case 45: {
        if ("layout/list_item_granted_driver_0".equals(tag)) {
          return new DriverActionsBinding(view);
        }
        throw new IllegalArgumentException(Logger2.concat("The tag for list_item_granted_driver is invalid. Received: ", tag));
      }
      case 46: {
        if ("layout/list_item_notification_0".equals(tag)) {
          return new NotificationItemBinding3(view);
        }
        throw new IllegalArgumentException(Logger2.concat("The tag for list_item_notification is invalid. Received: ", tag));
      }
      case 47: {
        if ("layout/list_item_notification_main_header_0".equals(tag)) {
          // This header layout uses the plain one-argument constructor, unlike the secondary
          // header in case 48 just below, which is set up inline.
          return new SingleTextBinding(view);
        }
        throw new IllegalArgumentException(Logger2.concat("The tag for list_item_notification_main_header is invalid. Received: ", tag));
      }
      case 48: {
        // Only this case and view_custom_input (id 70) set up the binding here instead of leaving
        // all setup to a one-argument constructor.
        if ("layout/list_item_notification_secondary_header_0".equals(tag)) {
          // Unlike the other cases, this binding is built and set up inline. The first element of
          // the layout's bound views, the root itself, is cast to AppCompatTextView, and the cast throws
          // ClassCastException if the layout's first bound child is some other view type.
          SingleTextBinding2 binding = new SingleTextBinding2(view, (AppCompatTextView) view);
          // The flags start at -1L, with all bits set, while the tags are changed. The value that
          // reaches requestRebind is the one written later inside the synchronized block, which
          // replaces this one.
          binding.mDirtyFlags = -1L;
          // Clears the plain tag held by binding.textView. The binding itself is stored on the
          // root under the separate key R.id.dataBinding on the next line, and keyed tags do not
          // overwrite the plain tag.
          binding.textView.setTag(null);
          // Storing the binding under R.id.dataBinding lets code that holds only the root view
          // find this binding through that key.
          view.setTag(R.id.dataBinding, binding);
          // The final flag value is written while holding the binding's own monitor.
          synchronized (binding) {
            binding.mDirtyFlags = 2L;
          }
          // requestRebind asks the binding to run its pending bindings. It comes last so the flags
          // and the keyed tag above are already in place.
          binding.requestRebind();
          // The fully set up binding is returned here. The throw below is reached only when the
          // tag did not match.
          return binding;
        }
        throw new IllegalArgumentException(Logger2.concat("The tag for list_item_notification_secondary_header is invalid. Received: ", tag));
      }
      case 49: {
        if ("layout/list_item_pickup_mode_0".equals(tag)) {
          return new RadioModeBinding(view);
        }
        throw new IllegalArgumentException(Logger2.concat("The tag for list_item_pickup_mode is invalid. Received: ", tag));
      }
      case 50: {
        if ("layout/list_item_queue_mode_0".equals(tag)) {
          return new StudentsBinding2(view);
        }
        throw new IllegalArgumentException(Logger2.concat("The tag for list_item_queue_mode is invalid. Received: ", tag));
      }
      // Any id outside 1 to 50 ends here with null. getDataBinder sends only ids 1 to 50 here, but
      // a direct caller can pass others.
      default:
        return null;
    }
  }

  /**
   * Returns a new list on each call holding one mapper, the androidx base adapters mapper; the
   * capacity 1 matches that single entry. The data binding library adds the mappers listed here to
   * its lookup alongside this one.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks up the local id, requires a tag on the root, then picks a block from the local id: block
   * 0 goes to createFirstBinding, and block 1 is handled by the switch below. Layouts missing from
   * layoutIds return null before the tag is read, so an untagged view of an unknown layout does
   * not throw.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An unknown resource id gives 0 here, which fails the check on the next line and leads to
    // null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot match any "layout/..._0" string, so the call
      // fails here before any switch is entered.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The layouts are handled in blocks of 50 ids
      int block = (localizedLayoutId - 1) / 50;
      // Worked numbers: local id 50 gives (50 - 1) / 50 = 0 and goes to createFirstBinding. Id 51
      // gives 50 / 50 = 1 and uses the switch below, and 74 gives 73 / 50 = 1. Local ids stop at
      // 74, so only blocks 0 and 1 occur.
      if (block == 0) {
        return createFirstBinding(view, localizedLayoutId, tag);
      }
      if (block == 1) {
        // Uses the same exact-tag pattern as createFirstBinding, for local ids 51 to 74.
        switch(localizedLayoutId) {
          case 51: {
            // Traced: R.layout.list_item_queue_mode_student maps to 51, which is block 1. A root
            // tagged "layout/list_item_queue_mode_student_0" yields a StudentDetailBinding, and
            // any other tag throws below.
            if ("layout/list_item_queue_mode_student_0".equals(tag)) {
              return new StudentDetailBinding(view);
            }
            throw new IllegalArgumentException(Logger2.concat("The tag for list_item_queue_mode_student is invalid. Received: ", tag));
          }
          case 52: {
            if ("layout/list_item_queue_student_message_0".equals(tag)) {
              return new ValueItemBinding(view);
            }
            throw new IllegalArgumentException(Logger2.concat("The tag for list_item_queue_student_message is invalid. Received: ", tag));
          }
          case 53: {
            if ("layout/list_item_release_school_manually_0".equals(tag)) {
              return new DaysListItemBinding(view);
            }
            throw new IllegalArgumentException(Logger2.concat("The tag for list_item_release_school_manually is invalid. Received: ", tag));
          }
          case 54: {
            if ("layout/list_item_release_student_manually_0".equals(tag)) {
              return new AvatarTextBinding2(view);
            }
            throw new IllegalArgumentException(Logger2.concat("The tag for list_item_release_student_manually is invalid. Received: ", tag));
          }
          case 55: {
            if ("layout/list_item_schedule_queue_mode_0".equals(tag)) {
              return new StudentListBinding(view);
            }
            throw new IllegalArgumentException(Logger2.concat("The tag for list_item_schedule_queue_mode is invalid. Received: ", tag));
          }
          case 56: {
            if ("layout/list_item_schedule_queue_mode_student_0".equals(tag)) {
              return new StudentRowBinding(view);
            }
            throw new IllegalArgumentException(Logger2.concat("The tag for list_item_schedule_queue_mode_student is invalid. Received: ", tag));
          }
          case 57: {
            if ("layout/list_item_school_0".equals(tag)) {
              return new SchoolItemBindingImpl(view);
            }
            throw new IllegalArgumentException(Logger2.concat("The tag for list_item_school is invalid. Received: ", tag));
          }
          case 58: {
            if ("layout/list_item_select_bus_0".equals(tag)) {
              return new BusBinding(view);
            }
            throw new IllegalArgumentException(Logger2.concat("The tag for list_item_select_bus is invalid. Received: ", tag));
          }
          case 59: {
            if ("layout/list_item_student_add_carpool_activity_0".equals(tag)) {
              return new StudentItemBinding2(view);
            }
            throw new IllegalArgumentException(Logger2.concat("The tag for list_item_student_add_carpool_activity is invalid. Received: ", tag));
          }
          case 60: {
            if ("layout/list_item_student_bus_0".equals(tag)) {
              return new BusRosterBinding(view);
            }
            throw new IllegalArgumentException(Logger2.concat("The tag for list_item_student_bus is invalid. Received: ", tag));
          }
          case 61: {
            if ("layout/list_item_student_current_carpool_0".equals(tag)) {
              return new StudentItemBinding3(view);
            }
            throw new IllegalArgumentException(Logger2.concat("The tag for list_item_student_current_carpool is invalid. Received: ", tag));
          }
          case 62: {
            if ("layout/list_item_student_geofence_0".equals(tag)) {
              // The geofence student row yields an AvatarBinding. As everywhere, changing the
              // class built here changes what callers receive for list_item_student_geofence.
              return new AvatarBinding(view);
            }
            throw new IllegalArgumentException(Logger2.concat("The tag for list_item_student_geofence is invalid. Received: ", tag));
          }
          case 63: {
            if ("layout/list_item_student_with_days_0".equals(tag)) {
              return new StudentProfileBinding(view);
            }
            throw new IllegalArgumentException(Logger2.concat("The tag for list_item_student_with_days is invalid. Received: ", tag));
          }
          case 64: {
            if ("layout/list_item_students_early_release_0".equals(tag)) {
              return new StudentEarlyReleaseBinding(view);
            }
            throw new IllegalArgumentException(Logger2.concat("The tag for list_item_students_early_release is invalid. Received: ", tag));
          }
          case 65: {
            if ("layout/view_custom_avatar_0".equals(tag)) {
              return new CharacterItemBinding(view);
            }
            throw new IllegalArgumentException(Logger2.concat("The tag for view_custom_avatar is invalid. Received: ", tag));
          }
          case 66: {
            if ("layout/view_custom_car_color_0".equals(tag)) {
              return new CarColorItemBinding(view);
            }
            throw new IllegalArgumentException(Logger2.concat("The tag for view_custom_car_color is invalid. Received: ", tag));
          }
          case 67: {
            if ("layout/view_custom_car_information_button_0".equals(tag)) {
              return new CarButtonBinding(view);
            }
            throw new IllegalArgumentException(Logger2.concat("The tag for view_custom_car_information_button is invalid. Received: ", tag));
          }
          case 68: {
            if ("layout/view_custom_header_0".equals(tag)) {
              return new NotificationItemBinding(view);
            }
            throw new IllegalArgumentException(Logger2.concat("The tag for view_custom_header is invalid. Received: ", tag));
          }
          case 69: {
            if ("layout/view_custom_header_phone_number_validation_0".equals(tag)) {
              return new ImageItemBinding(view);
            }
            throw new IllegalArgumentException(Logger2.concat("The tag for view_custom_header_phone_number_validation is invalid. Received: ", tag));
          }
          case 70: {
            if ("layout/view_custom_input_0".equals(tag)) {
              // This is the same inline setup as the list_item_notification_secondary_header case,
              // except that the first element, the root itself, is cast to AppCompatEditText. The
              // dirtyFlags value written below is 8L, not 2L.
              InputFieldBindingImpl binding = new InputFieldBindingImpl(view, (AppCompatEditText) view);
              // As in case 48, the flags are set to -1L first and then replaced inside the
              // synchronized block before the rebind request.
              binding.dirtyFlags = -1L;
              // Clears the plain tag held by binding.editText. The binding goes on the root under
              // the separate key R.id.dataBinding on the next line.
              binding.editText.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              synchronized (binding) {
                binding.dirtyFlags = 8L;
              }
              // The rebind request follows the flag write and the keyed tag, in the same order as
              // case 48.
              binding.requestRebind();
              return binding;
            }
            throw new IllegalArgumentException(Logger2.concat("The tag for view_custom_input is invalid. Received: ", tag));
          }
          case 71: {
            if ("layout/view_custom_item_setting_account_0".equals(tag)) {
              return new SettingSwitchBinding(view);
            }
            throw new IllegalArgumentException(Logger2.concat("The tag for view_custom_item_setting_account is invalid. Received: ", tag));
          }
          case 72: {
            if ("layout/view_custom_notification_count_0".equals(tag)) {
              return new BellBinding(view);
            }
            throw new IllegalArgumentException(Logger2.concat("The tag for view_custom_notification_count is invalid. Received: ", tag));
          }
          case 73: {
            if ("layout/view_custom_radio_with_text_0".equals(tag)) {
              return new PickupModeBinding(view);
            }
            throw new IllegalArgumentException(Logger2.concat("The tag for view_custom_radio_with_text is invalid. Received: ", tag));
          }
          case 74: {
            if ("layout/view_custom_toolbar_blue_0".equals(tag)) {
              return new ToolbarBinding(view);
            }
            throw new IllegalArgumentException(Logger2.concat("The tag for view_custom_toolbar_blue is invalid. Received: ", tag));
          }
          // A block-1 id above 74 has no case, so the switch falls through to the null return
          // below.
          default:
            break;
        }
        return null;
      }
    }
    // Reached when layoutIds has no entry for the resource id, or when the block is above 1.
    // Either way this mapper returns null.
    return null;
  }

  /**
   * Takes the root views of a layout given as an array. An empty array returns null before any
   * lookup. For a layout in layoutIds, the first view must carry a tag, or a RuntimeException is
   * thrown.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other elements of the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Once the tag check passes, or the layout is not in layoutIds, the result is null.
    return null;
  }
}

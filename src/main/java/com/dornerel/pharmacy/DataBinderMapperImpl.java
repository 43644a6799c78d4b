/*
 * Turns Android layout resource ids into data-binding objects for this module's 26 layouts.
 * INTERNAL_LAYOUT_ID_LOOKUP maps a resource id to a local code from 1 to 26. The single-view
 * getDataBinder switches on that code, checks that the root view's tag is the expected
 * "layout/<name>_0" string, and builds the matching BindingImpl. getLayoutId does the reverse,
 * from tag to resource id, through InnerLayoutIdLookup, and convertBrIdToString turns a numeric
 * binding-variable id into its name through InnerBrLookup. Every table is static and filled once
 * in a static initializer, so instances hold no state, and collectDependencies returns three
 * further mappers for layouts this one does not know.
 */
package com.dornerel.pharmacy;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.databinding.ConfirmationFragmentBindingImpl;
import com.dornerel.pharmacy.databinding.ConfirmationInsuranceItemBindingImpl;
import com.dornerel.pharmacy.databinding.ConfirmationLocationItemBindingImpl;
import com.dornerel.pharmacy.databinding.Covid19InfoFragmentBindingImpl;
import com.dornerel.pharmacy.databinding.FragmentCovidEligibleBindingImpl;
import com.dornerel.pharmacy.databinding.InsuranceInformationFragmentBindingImpl;
import com.dornerel.pharmacy.databinding.MedicalQuestionnaireFragmentBindingImpl;
import com.dornerel.pharmacy.databinding.MedicalQuestionnaireHeaderBindingImpl;
import com.dornerel.pharmacy.databinding.PharmacyCovidWebSchedulerFragmentBindingImpl;
import com.dornerel.pharmacy.databinding.PharmacyHomePagerFragmentBindingImpl;
import com.dornerel.pharmacy.databinding.PharmacyStoreListFragmentBindingImpl;
import com.dornerel.pharmacy.databinding.PharmacyStoreLocatorSearchBarBindingImpl;
import com.dornerel.pharmacy.databinding.QuestionHeaderBindingImpl;
import com.dornerel.pharmacy.databinding.QuestionViewBindingImpl;
import com.dornerel.pharmacy.databinding.RequirementsItemBindingImpl;
import com.dornerel.pharmacy.databinding.ShopperInfoFragmentBindingImpl;
import com.dornerel.pharmacy.databinding.ShopperInfoPrimaryCareProviderBindingImpl;
import com.dornerel.pharmacy.databinding.StoreLocatorFragmentBindingImpl;
import com.dornerel.pharmacy.databinding.StoreLocatorMapHeaderBindingImpl;
import com.dornerel.pharmacy.databinding.StoresListItemBindingImpl;
import com.dornerel.pharmacy.databinding.VaccineDateBindingImpl;
import com.dornerel.pharmacy.databinding.VaccineFooterBindingImpl;
import com.dornerel.pharmacy.databinding.VaccineItemBindingImpl;
import com.dornerel.pharmacy.databinding.VaccineSchedulerFragmentBindingImpl;
import com.dornerel.pharmacy.databinding.VaccineTimeSlotBindingImpl;
import com.dornerel.pharmacy.databinding.VaccinesListFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads any code that is not greater than 0 as "not one of this module's layouts".
   */
  private static final int LAYOUT_CONFIRMATIONFRAGMENT = 1;

  private static final int LAYOUT_CONFIRMATIONINSURANCEITEM = 2;

  private static final int LAYOUT_CONFIRMATIONLOCATIONITEM = 3;

  private static final int LAYOUT_COVID19INFOFRAGMENT = 4;

  private static final int LAYOUT_FRAGMENTCOVIDELIGIBLE = 5;

  private static final int LAYOUT_INSURANCEINFORMATIONFRAGMENT = 6;

  private static final int LAYOUT_MEDICALQUESTIONNAIREFRAGMENT = 7;

  private static final int LAYOUT_MEDICALQUESTIONNAIREHEADER = 8;

  private static final int LAYOUT_PHARMACYCOVIDWEBSCHEDULERFRAGMENT = 9;

  private static final int LAYOUT_PHARMACYHOMEPAGERFRAGMENT = 10;

  private static final int LAYOUT_PHARMACYSTORELISTFRAGMENT = 11;

  private static final int LAYOUT_PHARMACYSTORELOCATORSEARCHBAR = 12;

  private static final int LAYOUT_QUESTIONHEADER = 13;

  private static final int LAYOUT_QUESTIONVIEW = 14;

  private static final int LAYOUT_REQUIREMENTSITEM = 15;

  private static final int LAYOUT_SHOPPERINFOFRAGMENT = 16;

  private static final int LAYOUT_SHOPPERINFOPRIMARYCAREPROVIDER = 17;

  private static final int LAYOUT_STORELOCATORFRAGMENT = 18;

  private static final int LAYOUT_STORELOCATORMAPHEADER = 19;

  private static final int LAYOUT_STORESLISTITEM = 20;

  private static final int LAYOUT_VACCINEDATE = 21;

  private static final int LAYOUT_VACCINEFOOTER = 22;

  private static final int LAYOUT_VACCINEITEM = 23;

  private static final int LAYOUT_VACCINESCHEDULERFRAGMENT = 24;

  private static final int LAYOUT_VACCINETIMESLOT = 25;

  /**
   * The highest code, 26, equals the number of layouts, which is why both lookup tables are
   * created with a size of 26.
   */
  private static final int LAYOUT_VACCINESLISTFRAGMENT = 26;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ codes above. If two puts used the
   * same resource id, the later one would overwrite the earlier, and one layout would become
   * unreachable.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // This runs once, when the class is initialized. Adding a layout needs four matching edits: a
    // LAYOUT_ code, a put here, a switch case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup. If one is missing, that layout either resolves to null or throws.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.confirmation_fragment, LAYOUT_CONFIRMATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.confirmation_insurance_item, LAYOUT_CONFIRMATIONINSURANCEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.confirmation_location_item, LAYOUT_CONFIRMATIONLOCATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.covid_19_info_fragment, LAYOUT_COVID19INFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.fragment_covid_eligible, LAYOUT_FRAGMENTCOVIDELIGIBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.insurance_information_fragment, LAYOUT_INSURANCEINFORMATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.medical_questionnaire_fragment, LAYOUT_MEDICALQUESTIONNAIREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.medical_questionnaire_header, LAYOUT_MEDICALQUESTIONNAIREHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.pharmacy_covid_web_scheduler_fragment, LAYOUT_PHARMACYCOVIDWEBSCHEDULERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.pharmacy_home_pager_fragment, LAYOUT_PHARMACYHOMEPAGERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.pharmacy_store_list_fragment, LAYOUT_PHARMACYSTORELISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.pharmacy_store_locator_search_bar, LAYOUT_PHARMACYSTORELOCATORSEARCHBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.question_header, LAYOUT_QUESTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.question_view, LAYOUT_QUESTIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.requirements_item, LAYOUT_REQUIREMENTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.shopper_info_fragment, LAYOUT_SHOPPERINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.shopper_info_primary_care_provider, LAYOUT_SHOPPERINFOPRIMARYCAREPROVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.store_locator_fragment, LAYOUT_STORELOCATORFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.store_locator_map_header, LAYOUT_STORELOCATORMAPHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.stores_list_item, LAYOUT_STORESLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.vaccine_date, LAYOUT_VACCINEDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.vaccine_footer, LAYOUT_VACCINEFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.vaccine_item, LAYOUT_VACCINEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.vaccine_scheduler_fragment, LAYOUT_VACCINESCHEDULERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.vaccine_time_slot, LAYOUT_VACCINETIMESLOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.vaccines_list_fragment, LAYOUT_VACCINESLISTFRAGMENT);
  }

  /**
   * Resolution goes resource id, then local code, then tag check, then constructor. For example,
   * R.layout.vaccine_date gives 21, and a view tagged "layout/vaccine_date_0" yields a new
   * VaccineDateBindingImpl on every call. The same layout with any other tag throws
   * IllegalArgumentException naming the layout and the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a resource id not in the table the code is 0, so no tag is read and the method returns
    // null instead of throwing.
    if(localizedLayoutId > 0) {
      // The tag is read only for a known layout, so views from unknown layouts need no tag at all.
      final Object tag = view.getTag();
      // A missing tag gets a plain RuntimeException, while a present but wrong tag gets an
      // IllegalArgumentException in the cases below, so callers can tell the two failures apart.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a binding or throws, so no case falls through into the next.
      // Because the table holds only the codes 1 to 26, each of which has a case, the switch never
      // finishes without acting for a known layout.
      switch(localizedLayoutId) {
        case  LAYOUT_CONFIRMATIONFRAGMENT: {
          // equals is called on the string literal, so a tag that is not a String simply fails the
          // match and reaches the throw instead of causing a ClassCastException. The match is
          // exact, "_0" suffix included.
          if("layout/confirmation_fragment_0".equals(tag)) {
            return new ConfirmationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for confirmation_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIRMATIONINSURANCEITEM: {
          if("layout/confirmation_insurance_item_0".equals(tag)) {
            return new ConfirmationInsuranceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for confirmation_insurance_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIRMATIONLOCATIONITEM: {
          if("layout/confirmation_location_item_0".equals(tag)) {
            return new ConfirmationLocationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for confirmation_location_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COVID19INFOFRAGMENT: {
          if("layout/covid_19_info_fragment_0".equals(tag)) {
            return new Covid19InfoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for covid_19_info_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOVIDELIGIBLE: {
          if("layout/fragment_covid_eligible_0".equals(tag)) {
            return new FragmentCovidEligibleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_covid_eligible is invalid. Received: " + tag);
        }
        case  LAYOUT_INSURANCEINFORMATIONFRAGMENT: {
          if("layout/insurance_information_fragment_0".equals(tag)) {
            return new InsuranceInformationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for insurance_information_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDICALQUESTIONNAIREFRAGMENT: {
          if("layout/medical_questionnaire_fragment_0".equals(tag)) {
            return new MedicalQuestionnaireFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for medical_questionnaire_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDICALQUESTIONNAIREHEADER: {
          if("layout/medical_questionnaire_header_0".equals(tag)) {
            return new MedicalQuestionnaireHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for medical_questionnaire_header is invalid. Received: " + tag);
        }
        case  LAYOUT_PHARMACYCOVIDWEBSCHEDULERFRAGMENT: {
          if("layout/pharmacy_covid_web_scheduler_fragment_0".equals(tag)) {
            return new PharmacyCovidWebSchedulerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pharmacy_covid_web_scheduler_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PHARMACYHOMEPAGERFRAGMENT: {
          if("layout/pharmacy_home_pager_fragment_0".equals(tag)) {
            return new PharmacyHomePagerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pharmacy_home_pager_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PHARMACYSTORELISTFRAGMENT: {
          if("layout/pharmacy_store_list_fragment_0".equals(tag)) {
            return new PharmacyStoreListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pharmacy_store_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PHARMACYSTORELOCATORSEARCHBAR: {
          if("layout/pharmacy_store_locator_search_bar_0".equals(tag)) {
            return new PharmacyStoreLocatorSearchBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pharmacy_store_locator_search_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONHEADER: {
          if("layout/question_header_0".equals(tag)) {
            return new QuestionHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for question_header is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONVIEW: {
          if("layout/question_view_0".equals(tag)) {
            return new QuestionViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for question_view is invalid. Received: " + tag);
        }
        case  LAYOUT_REQUIREMENTSITEM: {
          if("layout/requirements_item_0".equals(tag)) {
            return new RequirementsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for requirements_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPPERINFOFRAGMENT: {
          if("layout/shopper_info_fragment_0".equals(tag)) {
            return new ShopperInfoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shopper_info_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPPERINFOPRIMARYCAREPROVIDER: {
          if("layout/shopper_info_primary_care_provider_0".equals(tag)) {
            return new ShopperInfoPrimaryCareProviderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shopper_info_primary_care_provider is invalid. Received: " + tag);
        }
        case  LAYOUT_STORELOCATORFRAGMENT: {
          if("layout/store_locator_fragment_0".equals(tag)) {
            return new StoreLocatorFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for store_locator_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_STORELOCATORMAPHEADER: {
          if("layout/store_locator_map_header_0".equals(tag)) {
            return new StoreLocatorMapHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for store_locator_map_header is invalid. Received: " + tag);
        }
        case  LAYOUT_STORESLISTITEM: {
          if("layout/stores_list_item_0".equals(tag)) {
            return new StoresListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stores_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VACCINEDATE: {
          if("layout/vaccine_date_0".equals(tag)) {
            return new VaccineDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vaccine_date is invalid. Received: " + tag);
        }
        case  LAYOUT_VACCINEFOOTER: {
          if("layout/vaccine_footer_0".equals(tag)) {
            return new VaccineFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vaccine_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_VACCINEITEM: {
          if("layout/vaccine_item_0".equals(tag)) {
            return new VaccineItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vaccine_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VACCINESCHEDULERFRAGMENT: {
          if("layout/vaccine_scheduler_fragment_0".equals(tag)) {
            return new VaccineSchedulerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vaccine_scheduler_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VACCINETIMESLOT: {
          if("layout/vaccine_time_slot_0".equals(tag)) {
            return new VaccineTimeSlotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vaccine_time_slot is invalid. Received: " + tag);
        }
        case  LAYOUT_VACCINESLISTFRAGMENT: {
          if("layout/vaccines_list_fragment_0".equals(tag)) {
            return new VaccinesListFragmentBindingImpl(component, view);
          }
          // The message includes the received tag, which shows which layout the view was really
          // inflated from when the wrong id is passed.
          throw new IllegalArgumentException("The tag for vaccines_list_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not one of this module's 26 resource ids.
    return null;
  }

  /**
   * Array form, for a layout whose binding spans several root views. A null or empty array returns
   * null at once. For a known layout the method only requires that the first view has a tag,
   * throwing RuntimeException if it has none. There is no switch here, so every path that does not
   * throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read; the remaining elements of the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Known and unknown layout ids both end here with null once the tag check has passed.
    return null;
  }

  /**
   * This is the reverse of the tag check in getDataBinder. For example, "layout/question_view_0"
   * gives R.layout.question_view. A null tag, or any string not in the table (including one with a
   * different suffix), gives 0, which matches the "unknown" meaning of 0 elsewhere in this class.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, so without this check a null tag would be looked up rather than
    // answered directly. Returning early also avoids initializing InnerLayoutIdLookup for nothing.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key, and auto-unboxing that null into an int would
    // throw NullPointerException, so the result stays boxed until the check below.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding id. For example, 44 gives "viewModel" and 0 gives
   * "_all". SparseArray.get returns null for any id outside 0 to 92, and that null is passed back
   * to the caller unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A new list and three new mapper instances are built on every call, so callers may change the
   * returned list freely: the library's base-adapters mapper, then the mappers from the
   * com.dornerel.core.component and com.dornerel.coreui packages. The initial capacity of 3
   * matches the three adds, so the list never grows internally.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dornerel.core.component.DataBinderMapperImpl());
    result.add(new com.dornerel.coreui.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder class, its table is built on first access to sKeys, the first time
   * convertBrIdToString runs, and not when the outer class loads, so the 93 puts cost nothing
   * until a name is needed.
   */
  private static class InnerBrLookup {
    /**
     * 94 is only an initial capacity. The table holds 93 entries, ids 0 through 92, each id once
     * and each name once, so the lookup is one-to-one in both directions.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(94);

    static {
      // Id 0 is "_all", the name the data-binding library uses for a change that affects every
      // property at once, so 0 is a real entry here and not a "missing" marker.
      sKeys.put(0, "_all");
      sKeys.put(1, "showError");
      sKeys.put(2, "errorMessage");
      sKeys.put(3, "label");
      sKeys.put(4, "carousel");
      sKeys.put(5, "zipCode");
      sKeys.put(6, "vaccineDatesList");
      sKeys.put(7, "descriptionList");
      sKeys.put(8, "manufacturerName");
      sKeys.put(9, "phoneNumberError");
      sKeys.put(10, "providerStateError");
      sKeys.put(11, "primaryColor");
      sKeys.put(12, "planName");
      sKeys.put(13, "vaccinationLocation");
      sKeys.put(14, "emailId");
      sKeys.put(15, "vaccinationLocationId");
      sKeys.put(16, "storesList");
      sKeys.put(17, "currentStore");
      sKeys.put(18, "listOfEthnicity");
      sKeys.put(19, "ssn");
      sKeys.put(20, "vaccineModel");
      sKeys.put(21, "addressContentDescription");
      sKeys.put(22, "closeButtonVisibility");
      sKeys.put(23, "questionsList");
      sKeys.put(24, "pharmacyName");
      sKeys.put(25, "zipCodeError");
      sKeys.put(26, "displayMonth");
      sKeys.put(27, "stepsCount");
      sKeys.put(28, "state");
      sKeys.put(29, "listOfRace");
      sKeys.put(30, "showEmailConfirmation");
      sKeys.put(31, "fetchSlotUIState");
      sKeys.put(32, "timeSlotsList");
      sKeys.put(33, "smsOptIn");
      sKeys.put(34, "skipVisibility");
      sKeys.put(35, "driverLicenseState");
      sKeys.put(36, "consentByState");
      sKeys.put(37, "currentStep");
      sKeys.put(38, "vaccineTimeSlotModel");
      sKeys.put(39, "primaryCareProvider");
      sKeys.put(40, "phoneNumber");
      sKeys.put(41, "driverLicenseNumber");
      sKeys.put(42, "displayDate");
      sKeys.put(43, "selectedIndicator");
      // "viewModel" (44) and "vaccineSchedulerViewModel" (45) are separate ids, so a layout
      // binding one of them does not receive the other.
      sKeys.put(44, "viewModel");
      sKeys.put(45, "vaccineSchedulerViewModel");
      sKeys.put(46, "position");
      sKeys.put(47, "secondDoseMsg");
      sKeys.put(48, "providerState");
      sKeys.put(49, "medicalQuestionnaireCompletedStatus");
      sKeys.put(50, "covidVaccineSelected");
      sKeys.put(51, "vaccineName");
      sKeys.put(52, "pharmacyError");
      sKeys.put(53, "gender");
      sKeys.put(54, "ethnicity");
      sKeys.put(55, "signature");
      sKeys.put(56, "payerId");
      sKeys.put(57, "medicalQuestionModel");
      sKeys.put(58, "enableContinueButton");
      sKeys.put(59, "error");
      sKeys.put(60, "title");
      sKeys.put(61, "idNumber");
      sKeys.put(62, "signatureConsentChecked");
      sKeys.put(63, "firstVisibleAdapterPositionDate");
      sKeys.put(64, "retrieveStoresError");
      sKeys.put(65, "displayMapView");
      sKeys.put(66, "vaccineList");
      sKeys.put(67, "pharmacyErrorMessage");
      sKeys.put(68, "contentDescription");
      sKeys.put(69, "mappedStateList");
      sKeys.put(70, "currentEligibilityState");
      sKeys.put(71, "listOfManufacturers");
      sKeys.put(72, "showThankYouView");
      sKeys.put(73, "showZipCodeError");
      sKeys.put(74, "phoneType");
      sKeys.put(75, "race");
      sKeys.put(76, "insuranceCompletedStatus");
      sKeys.put(77, "noLocationFoundError");
      sKeys.put(78, "preferredArm");
      sKeys.put(79, "mobileNo");
      sKeys.put(80, "mobileUpdatesCheckbox");
      sKeys.put(81, "requirement");
      sKeys.put(82, "store");
      sKeys.put(83, "completedStatus");
      sKeys.put(84, "groupNumber");
      sKeys.put(85, "insuranceInfoBodyText");
      sKeys.put(86, "manufacturerNameError");
      sKeys.put(87, "fragment");
      sKeys.put(88, "currentStepContentDesc");
      sKeys.put(89, "stateError");
      sKeys.put(90, "show2ndDoseForm");
      sKeys.put(91, "phoneNumberErrorMessage");
      // 92 is the highest id stored; convertBrIdToString returns null for 93 and above and for
      // negative ids.
      sKeys.put(92, "mobileUpdatesCheckboxText");
    }
  }

  /**
   * Each key is exactly the tag string that getDataBinder accepts for that layout, and each value
   * is the resource id that INTERNAL_LAYOUT_ID_LOOKUP maps to the same layout's code. A tag that
   * passes here therefore resolves back to a layout that getDataBinder will accept with that same
   * tag. Like InnerBrLookup, it is built lazily, on the first getLayoutId call with a non-null
   * tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A requested capacity of 26 becomes a 32-slot table with a resize threshold of 24 at the
     * default load factor of 0.75. The 25th put therefore triggers one resize to 64 slots while
     * the block runs. This affects only the one-time start-up cost, not the results.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      // Keys must match the literals in getDataBinder's switch character for character. If a key
      // here drifted from its literal, getLayoutId would still return a resource id, but
      // getDataBinder would reject the very tag that produced it.
      sKeys.put("layout/confirmation_fragment_0", com.dornerel.pharmacy.R.layout.confirmation_fragment);
      sKeys.put("layout/confirmation_insurance_item_0", com.dornerel.pharmacy.R.layout.confirmation_insurance_item);
      sKeys.put("layout/confirmation_location_item_0", com.dornerel.pharmacy.R.layout.confirmation_location_item);
      sKeys.put("layout/covid_19_info_fragment_0", com.dornerel.pharmacy.R.layout.covid_19_info_fragment);
      sKeys.put("layout/fragment_covid_eligible_0", com.dornerel.pharmacy.R.layout.fragment_covid_eligible);
      sKeys.put("layout/insurance_information_fragment_0", com.dornerel.pharmacy.R.layout.insurance_information_fragment);
      sKeys.put("layout/medical_questionnaire_fragment_0", com.dornerel.pharmacy.R.layout.medical_questionnaire_fragment);
      sKeys.put("layout/medical_questionnaire_header_0", com.dornerel.pharmacy.R.layout.medical_questionnaire_header);
      sKeys.put("layout/pharmacy_covid_web_scheduler_fragment_0", com.dornerel.pharmacy.R.layout.pharmacy_covid_web_scheduler_fragment);
      sKeys.put("layout/pharmacy_home_pager_fragment_0", com.dornerel.pharmacy.R.layout.pharmacy_home_pager_fragment);
      sKeys.put("layout/pharmacy_store_list_fragment_0", com.dornerel.pharmacy.R.layout.pharmacy_store_list_fragment);
      sKeys.put("layout/pharmacy_store_locator_search_bar_0", com.dornerel.pharmacy.R.layout.pharmacy_store_locator_search_bar);
      sKeys.put("layout/question_header_0", com.dornerel.pharmacy.R.layout.question_header);
      sKeys.put("layout/question_view_0", com.dornerel.pharmacy.R.layout.question_view);
      sKeys.put("layout/requirements_item_0", com.dornerel.pharmacy.R.layout.requirements_item);
      sKeys.put("layout/shopper_info_fragment_0", com.dornerel.pharmacy.R.layout.shopper_info_fragment);
      sKeys.put("layout/shopper_info_primary_care_provider_0", com.dornerel.pharmacy.R.layout.shopper_info_primary_care_provider);
      sKeys.put("layout/store_locator_fragment_0", com.dornerel.pharmacy.R.layout.store_locator_fragment);
      sKeys.put("layout/store_locator_map_header_0", com.dornerel.pharmacy.R.layout.store_locator_map_header);
      sKeys.put("layout/stores_list_item_0", com.dornerel.pharmacy.R.layout.stores_list_item);
      sKeys.put("layout/vaccine_date_0", com.dornerel.pharmacy.R.layout.vaccine_date);
      sKeys.put("layout/vaccine_footer_0", com.dornerel.pharmacy.R.layout.vaccine_footer);
      sKeys.put("layout/vaccine_item_0", com.dornerel.pharmacy.R.layout.vaccine_item);
      sKeys.put("layout/vaccine_scheduler_fragment_0", com.dornerel.pharmacy.R.layout.vaccine_scheduler_fragment);
      sKeys.put("layout/vaccine_time_slot_0", com.dornerel.pharmacy.R.layout.vaccine_time_slot);
      // The 26 puts mirror the 26 puts in the first static block, entry for entry and in the same
      // order, which makes it easy to check that the two tables agree.
      sKeys.put("layout/vaccines_list_fragment_0", com.dornerel.pharmacy.R.layout.vaccines_list_fragment);
    }
  }
}

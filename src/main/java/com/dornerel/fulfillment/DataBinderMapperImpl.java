/*
 * Links this module's data-binding layouts to their binding classes and answers lookups in both
 * directions. getDataBinder turns an R.layout id into a local constant from 1 to 15 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag and builds the matching binding.
 * getLayoutId maps a tag string back to an R.layout id, and convertBrIdToString maps a bindable
 * property id to its name. All tables are static, filled once in static initializers and only read
 * after that.
 */
package com.dornerel.fulfillment;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.fulfillment.databinding.CommonButtonLayoutBindingImpl;
import com.dornerel.fulfillment.databinding.CommonButtonLayoutDoubleButtonBindingImpl;
import com.dornerel.fulfillment.databinding.FragmentArrivalConfirmationCodeBindingImpl;
import com.dornerel.fulfillment.databinding.FragmentChooseArrivalTimeBindingImpl;
import com.dornerel.fulfillment.databinding.FragmentDialogGeoFenceBrokenBindingImpl;
import com.dornerel.fulfillment.databinding.FragmentDugArrivalConfirmationBindingImpl;
import com.dornerel.fulfillment.databinding.FragmentDugArrivalEntryPointBindingImpl;
import com.dornerel.fulfillment.databinding.FragmentDugArrivalNotifyStoreBindingImpl;
import com.dornerel.fulfillment.databinding.FragmentDugPickupErrorBindingImpl;
import com.dornerel.fulfillment.databinding.FragmentDugPickupFinishedBindingImpl;
import com.dornerel.fulfillment.databinding.FragmentDugShareLocationBindingImpl;
import com.dornerel.fulfillment.databinding.ItemVehicleSelectionBindingImpl;
import com.dornerel.fulfillment.databinding.ItemVehicleTypeSelectionBindingImpl;
import com.dornerel.fulfillment.databinding.LayoutCommonPickupWindowAddressBindingImpl;
import com.dornerel.fulfillment.databinding.SnippetVehicleSelectionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Returns null from getDataBinder for a layout id that is not one of its fifteen, which tells the
 * caller that this mapper has no binding for it; collectDependencies names three other mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key. A value
   * of 0 therefore means "not a layout of this module", and the > 0 checks in both getDataBinder
   * methods depend on that.
   */
  private static final int LAYOUT_COMMONBUTTONLAYOUT = 1;

  private static final int LAYOUT_COMMONBUTTONLAYOUTDOUBLEBUTTON = 2;

  private static final int LAYOUT_FRAGMENTARRIVALCONFIRMATIONCODE = 3;

  private static final int LAYOUT_FRAGMENTCHOOSEARRIVALTIME = 4;

  private static final int LAYOUT_FRAGMENTDIALOGGEOFENCEBROKEN = 5;

  private static final int LAYOUT_FRAGMENTDUGARRIVALCONFIRMATION = 6;

  private static final int LAYOUT_FRAGMENTDUGARRIVALENTRYPOINT = 7;

  private static final int LAYOUT_FRAGMENTDUGARRIVALNOTIFYSTORE = 8;

  private static final int LAYOUT_FRAGMENTDUGPICKUPERROR = 9;

  private static final int LAYOUT_FRAGMENTDUGPICKUPFINISHED = 10;

  private static final int LAYOUT_FRAGMENTDUGSHARELOCATION = 11;

  private static final int LAYOUT_ITEMVEHICLESELECTION = 12;

  private static final int LAYOUT_ITEMVEHICLETYPESELECTION = 13;

  private static final int LAYOUT_LAYOUTCOMMONPICKUPWINDOWADDRESS = 14;

  private static final int LAYOUT_SNIPPETVEHICLESELECTION = 15;

  /**
   * Keys are R.layout resource ids and values are the local constants 1 to 15. The capacity of 15
   * is one slot per layout in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // The static block runs once when the class is initialized, so the table is full before any
    // getDataBinder call reads it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.fulfillment.R.layout.common_button_layout, LAYOUT_COMMONBUTTONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.fulfillment.R.layout.common_button_layout_double_button, LAYOUT_COMMONBUTTONLAYOUTDOUBLEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.fulfillment.R.layout.fragment_arrival_confirmation_code, LAYOUT_FRAGMENTARRIVALCONFIRMATIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.fulfillment.R.layout.fragment_choose_arrival_time, LAYOUT_FRAGMENTCHOOSEARRIVALTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.fulfillment.R.layout.fragment_dialog_geo_fence_broken, LAYOUT_FRAGMENTDIALOGGEOFENCEBROKEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.fulfillment.R.layout.fragment_dug_arrival_confirmation, LAYOUT_FRAGMENTDUGARRIVALCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.fulfillment.R.layout.fragment_dug_arrival_entry_point, LAYOUT_FRAGMENTDUGARRIVALENTRYPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.fulfillment.R.layout.fragment_dug_arrival_notify_store, LAYOUT_FRAGMENTDUGARRIVALNOTIFYSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.fulfillment.R.layout.fragment_dug_pickup_error, LAYOUT_FRAGMENTDUGPICKUPERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.fulfillment.R.layout.fragment_dug_pickup_finished, LAYOUT_FRAGMENTDUGPICKUPFINISHED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.fulfillment.R.layout.fragment_dug_share_location, LAYOUT_FRAGMENTDUGSHARELOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.fulfillment.R.layout.item_vehicle_selection, LAYOUT_ITEMVEHICLESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.fulfillment.R.layout.item_vehicle_type_selection, LAYOUT_ITEMVEHICLETYPESELECTION);
    // The unqualified R here resolves to com.dornerel.fulfillment.R, since this class is in that
    // package, so it is the same table as the lines above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_common_pickup_window_address, LAYOUT_LAYOUTCOMMONPICKUPWINDOWADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.snippet_vehicle_selection, LAYOUT_SNIPPETVEHICLESELECTION);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id that is not in the table, for example a layout from another module, get yields 0.
    // The method then skips the whole branch and returns null without touching the view, so a null
    // tag is only an error for known layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view of a bound layout carries a tag of the form "layout/<name>_0". That tag is
      // what confirms the view really came from the layout the id claims.
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails here with a RuntimeException, before any
      // binding is built.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. Adding a layout needs four matching edits: a new
      // constant, an INTERNAL_LAYOUT_ID_LOOKUP entry, a case here, and an InnerLayoutIdLookup
      // entry.
      switch(localizedLayoutId) {
        case  LAYOUT_COMMONBUTTONLAYOUT: {
          // equals is called on the literal, so a tag of any type can be compared without a cast.
          // A non-String tag never matches and ends in the IllegalArgumentException below, which
          // reports the tag it received.
          if("layout/common_button_layout_0".equals(tag)) {
            return new CommonButtonLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_button_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONBUTTONLAYOUTDOUBLEBUTTON: {
          if("layout/common_button_layout_double_button_0".equals(tag)) {
            return new CommonButtonLayoutDoubleButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_button_layout_double_button is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTARRIVALCONFIRMATIONCODE: {
          if("layout/fragment_arrival_confirmation_code_0".equals(tag)) {
            return new FragmentArrivalConfirmationCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_arrival_confirmation_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSEARRIVALTIME: {
          if("layout/fragment_choose_arrival_time_0".equals(tag)) {
            return new FragmentChooseArrivalTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_arrival_time is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGGEOFENCEBROKEN: {
          if("layout/fragment_dialog_geo_fence_broken_0".equals(tag)) {
            return new FragmentDialogGeoFenceBrokenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_geo_fence_broken is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDUGARRIVALCONFIRMATION: {
          if("layout/fragment_dug_arrival_confirmation_0".equals(tag)) {
            return new FragmentDugArrivalConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dug_arrival_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDUGARRIVALENTRYPOINT: {
          if("layout/fragment_dug_arrival_entry_point_0".equals(tag)) {
            return new FragmentDugArrivalEntryPointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dug_arrival_entry_point is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDUGARRIVALNOTIFYSTORE: {
          if("layout/fragment_dug_arrival_notify_store_0".equals(tag)) {
            return new FragmentDugArrivalNotifyStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dug_arrival_notify_store is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDUGPICKUPERROR: {
          if("layout/fragment_dug_pickup_error_0".equals(tag)) {
            return new FragmentDugPickupErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dug_pickup_error is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDUGPICKUPFINISHED: {
          if("layout/fragment_dug_pickup_finished_0".equals(tag)) {
            return new FragmentDugPickupFinishedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dug_pickup_finished is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDUGSHARELOCATION: {
          if("layout/fragment_dug_share_location_0".equals(tag)) {
            return new FragmentDugShareLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dug_share_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVEHICLESELECTION: {
          if("layout/item_vehicle_selection_0".equals(tag)) {
            return new ItemVehicleSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vehicle_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVEHICLETYPESELECTION: {
          if("layout/item_vehicle_type_selection_0".equals(tag)) {
            return new ItemVehicleTypeSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vehicle_type_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMONPICKUPWINDOWADDRESS: {
          if("layout/layout_common_pickup_window_address_0".equals(tag)) {
            return new LayoutCommonPickupWindowAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_pickup_window_address is invalid. Received: " + tag);
        }
        case  LAYOUT_SNIPPETVEHICLESELECTION: {
          if("layout/snippet_vehicle_selection_0".equals(tag)) {
            return new SnippetVehicleSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for snippet_vehicle_selection is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only when the id is unknown (local id 0), since every known id either
    // returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout in this module binds to multiple root views.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * This is the reverse of the mapping in getDataBinder: a tag string gives an R.layout id. For
   * example, "layout/fragment_dug_pickup_error_0" gives R.layout.fragment_dug_pickup_error, while
   * a null tag or one not in the map gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys here is its first use, which is what builds that map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing the Integer, so an unknown tag returns 0 instead of
    // throwing a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so any id outside 0 to 31 (such as 32 or -1)
    // gives null rather than an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list holding new mapper instances is built on every call. The capacity of 3 matches
    // the three add calls below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dornerel.core.component.DataBinderMapperImpl());
    result.add(new com.dornerel.coreui.DataBinderMapperImpl());
    return result;
  }

  /**
   * The holder is a nested class, so Java initializes it, and runs its static block, only the
   * first time convertBrIdToString touches sKeys; a mapper used only for bindings never builds
   * this table. Key 0 is "_all", and keys 1 to 31 are single property names.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(33);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "showError");
      sKeys.put(2, "errorMessage");
      sKeys.put(3, "label");
      sKeys.put(4, "carousel");
      sKeys.put(5, "handler");
      sKeys.put(6, "onClick");
      sKeys.put(7, "listener");
      sKeys.put(8, "waitMinutesText");
      sKeys.put(9, "pickupTime");
      sKeys.put(10, "onClickLeft");
      sKeys.put(11, "onClickRight");
      sKeys.put(12, "buttonLabelName");
      sKeys.put(13, "isVisible");
      sKeys.put(14, "buttonLabelNameRight");
      sKeys.put(15, "isButtonVisible");
      sKeys.put(16, "otherSpotSelected");
      sKeys.put(17, "prePickUpMessage");
      sKeys.put(18, "dugSpot");
      sKeys.put(19, "otherSpot");
      sKeys.put(20, "fragment");
      sKeys.put(21, "buttonContentDescription");
      sKeys.put(22, "pickupAddress");
      sKeys.put(23, "lastFourDigits");
      sKeys.put(24, "notifyEnabled");
      sKeys.put(25, "vm");
      sKeys.put(26, "isEnabled");
      sKeys.put(27, "dugSpotSelected");
      sKeys.put(28, "buttonLabelNameLeft");
      sKeys.put(29, "viewModel");
      sKeys.put(30, "entryPointHandler");
      sKeys.put(31, "properties");
    }
  }

  /**
   * Keys are the same tag strings that the switch in getDataBinder compares against. Values are
   * the same R.layout ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP, so the two tables must list
   * the same fifteen layouts. Like InnerBrLookup, this map is built only the first time
   * getLayoutId reads it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      // Each tag is the layout's file name wrapped as "layout/" + name + "_0". This pairs every
      // tag with the layout of that same name.
      sKeys.put("layout/common_button_layout_0", com.dornerel.fulfillment.R.layout.common_button_layout);
      sKeys.put("layout/common_button_layout_double_button_0", com.dornerel.fulfillment.R.layout.common_button_layout_double_button);
      sKeys.put("layout/fragment_arrival_confirmation_code_0", com.dornerel.fulfillment.R.layout.fragment_arrival_confirmation_code);
      sKeys.put("layout/fragment_choose_arrival_time_0", com.dornerel.fulfillment.R.layout.fragment_choose_arrival_time);
      sKeys.put("layout/fragment_dialog_geo_fence_broken_0", com.dornerel.fulfillment.R.layout.fragment_dialog_geo_fence_broken);
      sKeys.put("layout/fragment_dug_arrival_confirmation_0", com.dornerel.fulfillment.R.layout.fragment_dug_arrival_confirmation);
      sKeys.put("layout/fragment_dug_arrival_entry_point_0", com.dornerel.fulfillment.R.layout.fragment_dug_arrival_entry_point);
      sKeys.put("layout/fragment_dug_arrival_notify_store_0", com.dornerel.fulfillment.R.layout.fragment_dug_arrival_notify_store);
      sKeys.put("layout/fragment_dug_pickup_error_0", com.dornerel.fulfillment.R.layout.fragment_dug_pickup_error);
      sKeys.put("layout/fragment_dug_pickup_finished_0", com.dornerel.fulfillment.R.layout.fragment_dug_pickup_finished);
      sKeys.put("layout/fragment_dug_share_location_0", com.dornerel.fulfillment.R.layout.fragment_dug_share_location);
      sKeys.put("layout/item_vehicle_selection_0", com.dornerel.fulfillment.R.layout.item_vehicle_selection);
      sKeys.put("layout/item_vehicle_type_selection_0", com.dornerel.fulfillment.R.layout.item_vehicle_type_selection);
      // The plain R is the same com.dornerel.fulfillment.R used on the other lines.
      sKeys.put("layout/layout_common_pickup_window_address_0", R.layout.layout_common_pickup_window_address);
      sKeys.put("layout/snippet_vehicle_selection_0", R.layout.snippet_vehicle_selection);
    }
  }
}

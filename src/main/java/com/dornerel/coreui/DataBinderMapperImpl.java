package com.dornerel.coreui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.databinding.CoreUiCarouselCustomLayoutBindingImpl;
import com.dornerel.coreui.databinding.CoreUiCarouselLayoutBindingImpl;
import com.dornerel.coreui.databinding.CoreUiCarouselPlaceholderLayoutBindingImpl;
import com.dornerel.coreui.databinding.CoreUiMessageExperienceImageBindingImpl;
import com.dornerel.coreui.databinding.CoreUiStepProgressItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Routes data binding requests for the shared widget layouts to their binding classes. It returns
 * null for layouts owned by other modules so their mappers can handle them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an unknown key, which
   * getDataBinder reads as another module's layout.
   */
  private static final int LAYOUT_COREUICAROUSELCUSTOMLAYOUT = 1;

  private static final int LAYOUT_COREUICAROUSELLAYOUT = 2;

  private static final int LAYOUT_COREUICAROUSELPLACEHOLDERLAYOUT = 3;

  private static final int LAYOUT_COREUIMESSAGEEXPERIENCEIMAGE = 4;

  private static final int LAYOUT_COREUISTEPPROGRESSITEM = 5;

  /**
   * Maps resource ids in R.layout to the dense local constants 1..5.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    // Each layout added here also needs a case in getDataBinder and an entry in
    // InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.coreui.R.layout.core_ui_carousel_custom_layout, LAYOUT_COREUICAROUSELCUSTOMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.coreui.R.layout.core_ui_carousel_layout, LAYOUT_COREUICAROUSELLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.coreui.R.layout.core_ui_carousel_placeholder_layout, LAYOUT_COREUICAROUSELPLACEHOLDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.coreui.R.layout.core_ui_message_experience_image, LAYOUT_COREUIMESSAGEEXPERIENCEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.coreui.R.layout.core_ui_step_progress_item, LAYOUT_COREUISTEPPROGRESSITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // 0 when the layout belongs to another module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A layout of this module without its tag cannot be bound, so this throws instead of
        // passing the layout on.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COREUICAROUSELCUSTOMLAYOUT: {
          // Only the "_0" variant of each layout exists, so any other tag is rejected.
          if("layout/core_ui_carousel_custom_layout_0".equals(tag)) {
            return new CoreUiCarouselCustomLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_ui_carousel_custom_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COREUICAROUSELLAYOUT: {
          if("layout/core_ui_carousel_layout_0".equals(tag)) {
            return new CoreUiCarouselLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_ui_carousel_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COREUICAROUSELPLACEHOLDERLAYOUT: {
          if("layout/core_ui_carousel_placeholder_layout_0".equals(tag)) {
            return new CoreUiCarouselPlaceholderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_ui_carousel_placeholder_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COREUIMESSAGEEXPERIENCEIMAGE: {
          if("layout/core_ui_message_experience_image_0".equals(tag)) {
            return new CoreUiMessageExperienceImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_ui_message_experience_image is invalid. Received: " + tag);
        }
        case  LAYOUT_COREUISTEPPROGRESSITEM: {
          if("layout/core_ui_step_progress_item_0".equals(tag)) {
            return new CoreUiStepProgressItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_ui_step_progress_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no root to read the tag from.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The first root's tag decides, as with single-view layouts.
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

  @Override
  public int getLayoutId(String tag) {
    // 0 is the not-found value, also for a null tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Null for any id this module does not declare.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Lists the core component mapper so its requests resolve too; it in turn adds the base
    // adapters.
    result.add(new com.dornerel.core.component.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps the BR ids this module's bindings use to their variable names; index 0 is "_all".
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(BR._all, "_all");
      // A new binding variable in these layouts needs its own entry here.
      sKeys.put(BR.carousel, "carousel");
    }
  }

  /**
   * Reverse of the tag check in getDataBinder: it maps a layout tag string to its R.layout
   * resource id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      // Keys must equal the tags checked in getDataBinder, or getLayoutId returns 0 for that
      // layout.
      sKeys.put("layout/core_ui_carousel_custom_layout_0", com.dornerel.coreui.R.layout.core_ui_carousel_custom_layout);
      sKeys.put("layout/core_ui_carousel_layout_0", com.dornerel.coreui.R.layout.core_ui_carousel_layout);
      sKeys.put("layout/core_ui_carousel_placeholder_layout_0", com.dornerel.coreui.R.layout.core_ui_carousel_placeholder_layout);
      sKeys.put("layout/core_ui_message_experience_image_0", com.dornerel.coreui.R.layout.core_ui_message_experience_image);
      sKeys.put("layout/core_ui_step_progress_item_0", com.dornerel.coreui.R.layout.core_ui_step_progress_item);
    }
  }
}

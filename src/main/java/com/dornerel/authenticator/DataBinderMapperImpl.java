/*
 * Turns inflated layout views into their binding objects for ten authenticator layouts. A resource
 * id is first translated to a small local number, the view's tag is checked against the one string
 * that layout accepts, and only then is the matching binding class constructed. Two nested holders
 * supply the reverse lookups: tag string to resource id, and numeric binding-variable id to its
 * name. collectDependencies lists further mappers alongside this one. All tables are static and
 * filled once at class initialization, so the methods share no mutable state.
 */
package com.dornerel.authenticator;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.authenticator.databinding.AndAuthAppToAppAccountListBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthAppToAppAccountListHeaderBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthAppToAppItemLayoutBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthContentCoreRegistrationBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthFragmentForgotPasswordBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthPasswordResetSentFragmentBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthRegistrationFragmentBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthResetPasswordExpiredFragmentBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthResetPasswordFragmentBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthSigninFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each public method returns null or 0 rather than throwing when the layout, tag or id is unknown,
 * except when a registered layout's view carries a missing or mismatched tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because the lookup below returns 0 for any unregistered
   * resource id and getDataBinder treats 0 as not handled here; a layout numbered 0 would be
   * unreachable.
   */
  private static final int LAYOUT_ANDAUTHAPPTOAPPACCOUNTLIST = 1;

  private static final int LAYOUT_ANDAUTHAPPTOAPPACCOUNTLISTHEADER = 2;

  private static final int LAYOUT_ANDAUTHAPPTOAPPITEMLAYOUT = 3;

  private static final int LAYOUT_ANDAUTHCONTENTCOREREGISTRATION = 4;

  private static final int LAYOUT_ANDAUTHFRAGMENTFORGOTPASSWORD = 5;

  private static final int LAYOUT_ANDAUTHPASSWORDRESETSENTFRAGMENT = 6;

  private static final int LAYOUT_ANDAUTHREGISTRATIONFRAGMENT = 7;

  private static final int LAYOUT_ANDAUTHRESETPASSWORDEXPIREDFRAGMENT = 8;

  private static final int LAYOUT_ANDAUTHRESETPASSWORDFRAGMENT = 9;

  private static final int LAYOUT_ANDAUTHSIGNINFRAGMENT = 10;

  /**
   * Translates the arbitrary R.layout resource ids into the dense 1 to 10 constants above so
   * getDataBinder can switch on them. Adding a layout needs a constant, an entry here, a switch
   * case and a tag entry in InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.authenticator.R.layout.and_auth_app_to_app_account_list, LAYOUT_ANDAUTHAPPTOAPPACCOUNTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.authenticator.R.layout.and_auth_app_to_app_account_list_header, LAYOUT_ANDAUTHAPPTOAPPACCOUNTLISTHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.authenticator.R.layout.and_auth_app_to_app_item_layout, LAYOUT_ANDAUTHAPPTOAPPITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.authenticator.R.layout.and_auth_content_core_registration, LAYOUT_ANDAUTHCONTENTCOREREGISTRATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.authenticator.R.layout.and_auth_fragment_forgot_password, LAYOUT_ANDAUTHFRAGMENTFORGOTPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.authenticator.R.layout.and_auth_password_reset_sent_fragment, LAYOUT_ANDAUTHPASSWORDRESETSENTFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.authenticator.R.layout.and_auth_registration_fragment, LAYOUT_ANDAUTHREGISTRATIONFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.authenticator.R.layout.and_auth_reset_password_expired_fragment, LAYOUT_ANDAUTHRESETPASSWORDEXPIREDFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.authenticator.R.layout.and_auth_reset_password_fragment, LAYOUT_ANDAUTHRESETPASSWORDFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.authenticator.R.layout.and_auth_signin_fragment, LAYOUT_ANDAUTHSIGNINFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an absent key, so a layout id not registered above skips the
    // whole block and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A registered layout must come with a tagged view; an untagged one is a hard
      // RuntimeException here rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ANDAUTHAPPTOAPPACCOUNTLIST: {
          // The tag must match exactly. A view for this layout id that carries any other tag
          // value, including a non-String object, fails equals and reaches the
          // IllegalArgumentException below.
          if ("layout/and_auth_app_to_app_account_list_0".equals(tag)) {
            return new AndAuthAppToAppAccountListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_app_to_app_account_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHAPPTOAPPACCOUNTLISTHEADER: {
          if ("layout/and_auth_app_to_app_account_list_header_0".equals(tag)) {
            return new AndAuthAppToAppAccountListHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_app_to_app_account_list_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHAPPTOAPPITEMLAYOUT: {
          if ("layout/and_auth_app_to_app_item_layout_0".equals(tag)) {
            return new AndAuthAppToAppItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_app_to_app_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHCONTENTCOREREGISTRATION: {
          if ("layout/and_auth_content_core_registration_0".equals(tag)) {
            return new AndAuthContentCoreRegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_content_core_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHFRAGMENTFORGOTPASSWORD: {
          if ("layout/and_auth_fragment_forgot_password_0".equals(tag)) {
            return new AndAuthFragmentForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_fragment_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHPASSWORDRESETSENTFRAGMENT: {
          if ("layout/and_auth_password_reset_sent_fragment_0".equals(tag)) {
            return new AndAuthPasswordResetSentFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_password_reset_sent_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHREGISTRATIONFRAGMENT: {
          if ("layout/and_auth_registration_fragment_0".equals(tag)) {
            return new AndAuthRegistrationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_registration_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHRESETPASSWORDEXPIREDFRAGMENT: {
          if ("layout/and_auth_reset_password_expired_fragment_0".equals(tag)) {
            return new AndAuthResetPasswordExpiredFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_reset_password_expired_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHRESETPASSWORDFRAGMENT: {
          if ("layout/and_auth_reset_password_fragment_0".equals(tag)) {
            return new AndAuthResetPasswordFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_reset_password_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHSIGNINFRAGMENT: {
          if ("layout/and_auth_signin_fragment_0".equals(tag)) {
            return new AndAuthSigninFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_signin_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since the switch covers
    // all ten local numbers and every case either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. A registered layout whose first view is tagged
      // still falls through to return null, as does any unregistered layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 without a map lookup, the same value returned for any tag string not
    // listed in InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary is needed because unboxing a missing Integer would throw NullPointerException;
    // with it, unknown tags yield 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 62, so callers get null rather than an
    // exception for an unknown binding-variable id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 3 matches the three mappers added. Each call builds fresh instances rather
    // than returning a cached list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dornerel.core.component.DataBinderMapperImpl());
    result.add(new com.dornerel.coreui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so this table is built only when convertBrIdToString first reads it;
   * the JVM initializes a nested class on first use, not together with the outer class.
   */
  private static class InnerBrLookup {
    /**
     * Ids 0 through 62 are filled contiguously within the capacity of 64. The order of puts does
     * not matter because SparseArray keeps its keys sorted.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(64);

    static {
      // Id 0 is the entry "_all" and every other id names one variable. Names that differ only in
      // case or spelling, such as "viewModel", "viewmodel" and "vm", are separate ids.
      sKeys.put(0, "_all");
          sKeys.put(1, "showError");
          sKeys.put(2, "errorMessage");
          sKeys.put(3, "label");
          sKeys.put(4, "carousel");
          sKeys.put(5, "emailErrorShown");
          sKeys.put(6, "passwordStatus");
          sKeys.put(7, "progressBarShown");
          sKeys.put(8, "resetPasswordViewModel");
          sKeys.put(9, "passwordHint");
          sKeys.put(10, "validatingEmailProgress");
          sKeys.put(11, "guestUserText");
          sKeys.put(12, "lastNameErrorShown");
          sKeys.put(13, "bannerImage");
          sKeys.put(14, "password");
          sKeys.put(15, "phoneLabel");
          sKeys.put(16, "phoneValidated");
          sKeys.put(17, "emailHint");
          sKeys.put(18, "firstNameError");
          sKeys.put(19, "viewmodel");
          sKeys.put(20, "emailHintEnabled");
          sKeys.put(21, "passwordHintEnabled");
          sKeys.put(22, "lastNameValidated");
          sKeys.put(23, "textColor");
          sKeys.put(24, "passwordErrorShown");
          sKeys.put(25, "firstName");
          sKeys.put(26, "fromInsideMessageShown");
          sKeys.put(27, "emailStatus");
          sKeys.put(28, "firstNameErrorShown");
          sKeys.put(29, "phone");
          sKeys.put(30, "vm");
          sKeys.put(31, "passwordValidated");
          sKeys.put(32, "viewModel");
          sKeys.put(33, "forgotPasswordAuth");
          sKeys.put(34, "position");
          sKeys.put(35, "firstNameValidated");
          sKeys.put(36, "lastName");
          sKeys.put(37, "acctSelected");
          sKeys.put(38, "buttonColor");
          sKeys.put(39, "allFieldsValidated");
          sKeys.put(40, "lastNameStatus");
          sKeys.put(41, "firstNameStatus");
          sKeys.put(42, "emailOffers");
          sKeys.put(43, "passwordError");
          sKeys.put(44, "phoneErrorShown");
          sKeys.put(45, "createAccountLabel");
          sKeys.put(46, "phoneValidationProgressShown");
          sKeys.put(47, "phoneStatus");
          sKeys.put(48, "email");
          sKeys.put(49, "forgotPasswordViewModel");
          sKeys.put(50, "phoneError");
          sKeys.put(51, "signInError");
          sKeys.put(52, "emailError");
          sKeys.put(53, "usernameError");
          sKeys.put(54, "contentDesc");
          sKeys.put(55, "signinActions");
          sKeys.put(56, "phoneLabelDesc");
          sKeys.put(57, "lastNameError");
          sKeys.put(58, "itemClickListener");
          sKeys.put(59, "fragment");
          sKeys.put(60, "emailValidated");
          sKeys.put(61, "account");
          sKeys.put(62, "username");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by the same exact tag strings that getDataBinder
   * compares against. Both tables must list the same ten layouts with identical tag text, or
   * getLayoutId and getDataBinder will disagree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/and_auth_app_to_app_account_list_0", com.dornerel.authenticator.R.layout.and_auth_app_to_app_account_list);
          sKeys.put("layout/and_auth_app_to_app_account_list_header_0", com.dornerel.authenticator.R.layout.and_auth_app_to_app_account_list_header);
          sKeys.put("layout/and_auth_app_to_app_item_layout_0", com.dornerel.authenticator.R.layout.and_auth_app_to_app_item_layout);
          sKeys.put("layout/and_auth_content_core_registration_0", com.dornerel.authenticator.R.layout.and_auth_content_core_registration);
          sKeys.put("layout/and_auth_fragment_forgot_password_0", com.dornerel.authenticator.R.layout.and_auth_fragment_forgot_password);
          sKeys.put("layout/and_auth_password_reset_sent_fragment_0", com.dornerel.authenticator.R.layout.and_auth_password_reset_sent_fragment);
          sKeys.put("layout/and_auth_registration_fragment_0", com.dornerel.authenticator.R.layout.and_auth_registration_fragment);
          sKeys.put("layout/and_auth_reset_password_expired_fragment_0", com.dornerel.authenticator.R.layout.and_auth_reset_password_expired_fragment);
          sKeys.put("layout/and_auth_reset_password_fragment_0", com.dornerel.authenticator.R.layout.and_auth_reset_password_fragment);
          sKeys.put("layout/and_auth_signin_fragment_0", com.dornerel.authenticator.R.layout.and_auth_signin_fragment);
    }
  }
}

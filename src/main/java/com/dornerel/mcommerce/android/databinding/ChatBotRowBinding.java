/*
 * Gives typed access to the chat_bot_row layout's views, along with the static methods that
 * produce a binding for that layout. The inflate overloads build the view tree from the layout
 * resource and return its binding. The bind overloads attach a binding to a tree that already
 * exists. Both paths go through ViewDataBinding, and the one exposed view is stored in a public
 * final field during construction.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class ChatBotRowBinding extends ViewDataBinding {
  /**
   * Holds whatever view the constructor receives for the chat_bot_layout id. It is typed as plain
   * View, so widget-specific calls need a cast.
   */
  @NonNull
  public final View chatBotLayout;

  protected ChatBotRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View chatBotLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatBotLayout = chatBotLayout;
  }

  @NonNull
  public static ChatBotRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component. When attachToRoot is false, a non-null root still
    // supplies layout params to the new tree without adopting it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ChatBotRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatBotRowBinding>inflateInternal(inflater, R.layout.chat_bot_row, root, attachToRoot, component);
  }

  @NonNull
  public static ChatBotRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and the caller must add it to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ChatBotRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChatBotRowBinding>inflateInternal(inflater, R.layout.chat_bot_row, null, false, component);
  }

  public static ChatBotRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static ChatBotRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by R.layout.chat_bot_row.
    return (ChatBotRowBinding)bind(component, view, R.layout.chat_bot_row);
  }
}

/*
 * Gives typed access to the two text views of the item_contact_view layout, with the same inflate
 * and bind factories as the other binding classes. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and both inflate routes pass through inflateInternal with
 * that layout id.
 */
package org.valnoria.fir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.fir.R;

public abstract class ItemContactViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutSubtitleText;

  @NonNull
  public final TextView aboutTitleText;

  /**
   * The subclass passes the subtitle before the title, matching this parameter order rather than
   * their slots 2 and 1.
   */
  protected ItemContactViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutSubtitleText, TextView aboutTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutSubtitleText = aboutSubtitleText;
    this.aboutTitleText = aboutTitleText;
  }

  @NonNull
  public static ItemContactViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemContactViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContactViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the result type; R here is org.valnoria.fir.R.
    return ViewDataBinding.<ItemContactViewBinding>inflateInternal(inflater, R.layout.item_contact_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemContactViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemContactViewBinding>inflateInternal(inflater, R.layout.item_contact_view, null, false, component);
  }

  public static ItemContactViewBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemContactViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from item_contact_view.
    return (ItemContactViewBinding)bind(component, view, R.layout.item_contact_view);
  }
}

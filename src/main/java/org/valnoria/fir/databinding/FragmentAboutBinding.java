package org.valnoria.fir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.valnoria.fir.R;

public abstract class FragmentAboutBinding extends ViewDataBinding {
  public final TextView aboutCopyright;

  public final ImageView aboutLogo;

  public final RecyclerView aboutRecyclerView;

  /**
   * Parameter order must match the casts in FragmentAboutBindingImpl's constructor.
   */
  protected FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutCopyright, ImageView aboutLogo, RecyclerView aboutRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutCopyright = aboutCopyright;
    this.aboutLogo = aboutLogo;
    this.aboutRecyclerView = aboutRecyclerView;
  }

  public static FragmentAboutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false the caller adds the returned root view to its container.
    return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, root, attachToRoot, component);
  }

  public static FragmentAboutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent, so layout params in the XML root are not resolved against a
    // container.
    return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, null, false, component);
  }

  public static FragmentAboutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutBinding bind(View view, Object component) {
    // The layout id lets the mapper return the Impl subclass, which is cast back here.
    return (FragmentAboutBinding)bind(component, view, R.layout.fragment_about);
  }
}

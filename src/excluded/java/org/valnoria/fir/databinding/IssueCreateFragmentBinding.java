/*
 * Abstract data-binding class for the issue_create_fragment layout, holding a typed reference to
 * each view that has an id: contact details, issue fields, photo list and submit button. Its
 * static inflate and bind factories pass the layout id to ViewDataBinding's inflateInternal or
 * bind. IssueCreateFragmentBindingImpl supplies the views to the constructor. The layout declares
 * no binding variables, so this class is only a set of view references.
 */
package org.valnoria.fir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.valnoria.fir.R;
import org.valnoria.fir.ui.widget.ContactLineItem;
import org.valnoria.fir.ui.widget.SingleItemSelector;
import org.valnoria.mobile.ui.widget.list.SectionHeader;

/**
 * Fields are final and assigned once in the constructor, so they point to the views of the
 * inflated tree for the life of the binding.
 */
public abstract class IssueCreateFragmentBinding extends ViewDataBinding {
  public final ContactLineItem contactButton;

  public final TextInputEditText emailTextInputEditText;

  public final TextInputLayout emailTextInputLayout;

  public final SingleItemSelector facilitySingleItemSelector;

  /**
   * The two guidelines are included only because they carry ids.
   */
  public final Guideline guidelineEnd;

  public final Guideline guidelineStart;

  public final TextInputEditText issueDescriptionTextInputEditText;

  public final TextInputLayout issueDescriptionTextInputLayout;

  public final SectionHeader issueInfoSectionHeader;

  public final TextInputEditText issueLocationTextInputEditText;

  public final TextInputLayout issueLocationTextInputLayout;

  public final NestedScrollView issueNestedScrollView;

  public final TextInputEditText issueTitleTextInputEditText;

  public final TextInputLayout issueTitleTextInputLayout;

  public final TextView nameTextView;

  public final TextView nameTitleTextView;

  public final TextInputEditText phoneTextInputEditText;

  public final TextInputLayout phoneTextInputLayout;

  public final LinearLayout photoButton;

  public final RecyclerView photoRecycler;

  public final SingleItemSelector prioritySingleItemSelector;

  public final SectionHeader reportedSectionHeader;

  public final Button submitButton;

  public final SingleItemSelector typeSingleItemSelector;

  /**
   * Parameter order is fixed and must match the argument list in IssueCreateFragmentBindingImpl,
   * which casts each entry of its bindings array into these positions; reordering either side
   * assigns views to the wrong fields or fails with a ClassCastException.
   */
  protected IssueCreateFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ContactLineItem contactButton,
      TextInputEditText emailTextInputEditText, TextInputLayout emailTextInputLayout,
      SingleItemSelector facilitySingleItemSelector, Guideline guidelineEnd, Guideline guidelineStart,
      TextInputEditText issueDescriptionTextInputEditText,
      TextInputLayout issueDescriptionTextInputLayout, SectionHeader issueInfoSectionHeader,
      TextInputEditText issueLocationTextInputEditText,
      TextInputLayout issueLocationTextInputLayout, NestedScrollView issueNestedScrollView,
      TextInputEditText issueTitleTextInputEditText, TextInputLayout issueTitleTextInputLayout,
      TextView nameTextView, TextView nameTitleTextView,
      TextInputEditText phoneTextInputEditText, TextInputLayout phoneTextInputLayout,
      LinearLayout photoButton, RecyclerView photoRecycler,
      SingleItemSelector prioritySingleItemSelector, SectionHeader reportedSectionHeader,
      Button submitButton, SingleItemSelector typeSingleItemSelector) {
    // _localFieldCount is the number of observable objects the binding watches; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.contactButton = contactButton;
    this.emailTextInputEditText = emailTextInputEditText;
    this.emailTextInputLayout = emailTextInputLayout;
    this.facilitySingleItemSelector = facilitySingleItemSelector;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.issueDescriptionTextInputEditText = issueDescriptionTextInputEditText;
    this.issueDescriptionTextInputLayout = issueDescriptionTextInputLayout;
    this.issueInfoSectionHeader = issueInfoSectionHeader;
    this.issueLocationTextInputEditText = issueLocationTextInputEditText;
    this.issueLocationTextInputLayout = issueLocationTextInputLayout;
    this.issueNestedScrollView = issueNestedScrollView;
    this.issueTitleTextInputEditText = issueTitleTextInputEditText;
    this.issueTitleTextInputLayout = issueTitleTextInputLayout;
    this.nameTextView = nameTextView;
    this.nameTitleTextView = nameTitleTextView;
    this.phoneTextInputEditText = phoneTextInputEditText;
    this.phoneTextInputLayout = phoneTextInputLayout;
    this.photoButton = photoButton;
    this.photoRecycler = photoRecycler;
    this.prioritySingleItemSelector = prioritySingleItemSelector;
    this.reportedSectionHeader = reportedSectionHeader;
    this.submitButton = submitButton;
    this.typeSingleItemSelector = typeSingleItemSelector;
  }

  /**
   * Convenience form that uses the default binding component set through DataBindingUtil, which
   * may be null if none was set.
   */
  public static IssueCreateFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IssueCreateFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root is used only to build layout params for the inflated tree, and
    // the caller must add the returned root view itself.
    return ViewDataBinding.<IssueCreateFragmentBinding>inflateInternal(inflater, R.layout.issue_create_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so layout params from the XML root are not resolved against any
   * container.
   */
  public static IssueCreateFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IssueCreateFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // Null root and false attach fix the parentless case that the two-argument inflate relies on.
    return ViewDataBinding.<IssueCreateFragmentBinding>inflateInternal(inflater, R.layout.issue_create_fragment, null, false, component);
  }

  /**
   * Builds a binding over a view tree that is already inflated instead of inflating a new one.
   */
  public static IssueCreateFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IssueCreateFragmentBinding bind(View view, Object component) {
    // The layout id lets the data-binding mapper choose IssueCreateFragmentBindingImpl, whose
    // result is cast back to this type.
    return (IssueCreateFragmentBinding)bind(component, view, R.layout.issue_create_fragment);
  }
}

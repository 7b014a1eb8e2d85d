/*
 * Gives typed access to the views of the issue_details_proposed_fragment layout. It holds one
 * final field per identified view, each filled once by the subclass constructor, plus static
 * factories. The inflate overloads all end in inflateInternal with that layout id, and the bind
 * overloads hand an existing view to ViewDataBinding.bind. Overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent().
 */
package org.valnoria.fir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.valnoria.fir.R;
import org.valnoria.fir.ui.widget.ContactLineItem;
import org.valnoria.fir.ui.widget.SingleItemSelector;
import org.valnoria.fir.ui.widget.TitleDetailView;

/**
 * Abstract, so callers get instances only through the inflate and bind factories and reach the
 * views through its public fields.
 */
public abstract class IssueDetailsProposedFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelIssueButton;

  @NonNull
  public final Button closeIssueButton;

  @NonNull
  public final ContactLineItem contactButton;

  /**
   * Slot 1 in the subclass mapping, not the root view; the root is swipeRefreshLayout.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final Button duplicateIssueButton;

  @NonNull
  public final SingleItemSelector facilitySingleItemSelector;

  @NonNull
  public final TextInputEditText issueDescriptionTextInputEditText;

  @NonNull
  public final TextInputLayout issueDescriptionTextInputLayout;

  @NonNull
  public final TextInputEditText issueLocationTextInputEditText;

  @NonNull
  public final TextInputLayout issueLocationTextInputLayout;

  @NonNull
  public final TextInputEditText issueTitleTextInputEditText;

  @NonNull
  public final TextInputLayout issueTitleTextInputLayout;

  @NonNull
  public final LinearLayout photoButton;

  @NonNull
  public final RecyclerView photoRecycler;

  @NonNull
  public final SingleItemSelector prioritySingleItemSelector;

  @NonNull
  public final TitleDetailView reporterTitleDetailView;

  @NonNull
  public final Button submitIssueButton;

  /**
   * Filled from slot 0 of the mapped bindings array, so this field holds the layout's root view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final SingleItemSelector typeSingleItemSelector;

  /**
   * Stores each view handed in by the subclass. Parameters follow alphabetical field order, so the
   * subclass must pass its array slots in that order, not in slot order.
   */
  protected IssueDetailsProposedFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button cancelIssueButton, Button closeIssueButton,
      ContactLineItem contactButton, LinearLayout content, Button duplicateIssueButton,
      SingleItemSelector facilitySingleItemSelector,
      TextInputEditText issueDescriptionTextInputEditText,
      TextInputLayout issueDescriptionTextInputLayout,
      TextInputEditText issueLocationTextInputEditText,
      TextInputLayout issueLocationTextInputLayout,
      TextInputEditText issueTitleTextInputEditText, TextInputLayout issueTitleTextInputLayout,
      LinearLayout photoButton, RecyclerView photoRecycler,
      SingleItemSelector prioritySingleItemSelector, TitleDetailView reporterTitleDetailView,
      Button submitIssueButton, SwipeRefreshLayout swipeRefreshLayout,
      SingleItemSelector typeSingleItemSelector) {
    // _localFieldCount sizes the superclass's table of observed fields; the subclass passes 0
    // because nothing here is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelIssueButton = cancelIssueButton;
    this.closeIssueButton = closeIssueButton;
    this.contactButton = contactButton;
    this.content = content;
    this.duplicateIssueButton = duplicateIssueButton;
    this.facilitySingleItemSelector = facilitySingleItemSelector;
    this.issueDescriptionTextInputEditText = issueDescriptionTextInputEditText;
    this.issueDescriptionTextInputLayout = issueDescriptionTextInputLayout;
    this.issueLocationTextInputEditText = issueLocationTextInputEditText;
    this.issueLocationTextInputLayout = issueLocationTextInputLayout;
    this.issueTitleTextInputEditText = issueTitleTextInputEditText;
    this.issueTitleTextInputLayout = issueTitleTextInputLayout;
    this.photoButton = photoButton;
    this.photoRecycler = photoRecycler;
    this.prioritySingleItemSelector = prioritySingleItemSelector;
    this.reporterTitleDetailView = reporterTitleDetailView;
    this.submitIssueButton = submitIssueButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.typeSingleItemSelector = typeSingleItemSelector;
  }

  @NonNull
  public static IssueDetailsProposedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload with no parent, so the view is inflated detached and
    // gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IssueDetailsProposedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Under LayoutInflater rules, root supplies layout params for the inflated view, and
    // attachToRoot true also adds the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IssueDetailsProposedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The explicit type argument fixes the result type, and the layout id ties this route to
    // issue_details_proposed_fragment.
    return ViewDataBinding.<IssueDetailsProposedFragmentBinding>inflateInternal(inflater, R.layout.issue_details_proposed_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static IssueDetailsProposedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with root null and attachToRoot false.
    return ViewDataBinding.<IssueDetailsProposedFragmentBinding>inflateInternal(inflater, R.layout.issue_details_proposed_fragment, null, false, component);
  }

  public static IssueDetailsProposedFragmentBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IssueDetailsProposedFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The superclass lookup is keyed by the layout id and returns a ViewDataBinding, which is cast
    // to this type here.
    return (IssueDetailsProposedFragmentBinding)bind(component, view, R.layout.issue_details_proposed_fragment);
  }
}

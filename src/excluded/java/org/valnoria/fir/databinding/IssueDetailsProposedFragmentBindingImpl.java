/*
 * Maps the views of the issue details layout into the abstract binding's fields and runs an empty
 * rebinding cycle. The static table gives each view id a slot. The public constructor has
 * mapBindings fill an array of 19 views from the root, and the private constructor casts those
 * slots into the superclass fields. It then tags the root and marks the binding dirty. No
 * variables or observed fields exist, so executeBindings only clears the dirty flags.
 */
package org.valnoria.fir.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.valnoria.mobile.ui.R;

public class IssueDetailsProposedFragmentBindingImpl extends IssueDetailsProposedFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are no included layouts, so mapBindings works from the id table alone.
    sIncludes = null;
    // Maps each view id to its slot in the bindings array, 1 to 18. Slot 0 is the root and needs
    // no entry. R here is the org.valnoria.mobile.ui import, so only content is looked up through it,
    // and the rest name org.valnoria.fir.R in full.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.content, 1);
    sViewsWithIds.put(org.valnoria.fir.R.id.reporterTitleDetailView, 2);
    sViewsWithIds.put(org.valnoria.fir.R.id.facilitySingleItemSelector, 3);
    sViewsWithIds.put(org.valnoria.fir.R.id.prioritySingleItemSelector, 4);
    sViewsWithIds.put(org.valnoria.fir.R.id.typeSingleItemSelector, 5);
    sViewsWithIds.put(org.valnoria.fir.R.id.issueTitleTextInputLayout, 6);
    sViewsWithIds.put(org.valnoria.fir.R.id.issueTitleTextInputEditText, 7);
    sViewsWithIds.put(org.valnoria.fir.R.id.issueDescriptionTextInputLayout, 8);
    sViewsWithIds.put(org.valnoria.fir.R.id.issueDescriptionTextInputEditText, 9);
    sViewsWithIds.put(org.valnoria.fir.R.id.issueLocationTextInputLayout, 10);
    sViewsWithIds.put(org.valnoria.fir.R.id.issueLocationTextInputEditText, 11);
    sViewsWithIds.put(org.valnoria.fir.R.id.photoButton, 12);
    sViewsWithIds.put(org.valnoria.fir.R.id.photoRecycler, 13);
    sViewsWithIds.put(org.valnoria.fir.R.id.contactButton, 14);
    sViewsWithIds.put(org.valnoria.fir.R.id.submitIssueButton, 15);
    sViewsWithIds.put(org.valnoria.fir.R.id.duplicateIssueButton, 16);
    sViewsWithIds.put(org.valnoria.fir.R.id.closeIssueButton, 17);
    sViewsWithIds.put(org.valnoria.fir.R.id.cancelIssueButton, 18);
  }

  public IssueDetailsProposedFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings runs before any field is set, because its result is the argument passed to the
    // private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private IssueDetailsProposedFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order. For example, slot 18,
    // cancelIssueButton, comes first, and slot 0, the root, is passed as swipeRefreshLayout.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[18]
        , (android.widget.Button) bindings[17]
        , (org.valnoria.fir.ui.widget.ContactLineItem) bindings[14]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.Button) bindings[16]
        , (org.valnoria.fir.ui.widget.SingleItemSelector) bindings[3]
        , (com.google.android.material.textfield.TextInputEditText) bindings[9]
        , (com.google.android.material.textfield.TextInputLayout) bindings[8]
        , (com.google.android.material.textfield.TextInputEditText) bindings[11]
        , (com.google.android.material.textfield.TextInputLayout) bindings[10]
        , (com.google.android.material.textfield.TextInputEditText) bindings[7]
        , (com.google.android.material.textfield.TextInputLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (org.valnoria.fir.ui.widget.SingleItemSelector) bindings[4]
        , (org.valnoria.fir.ui.widget.TitleDetailView) bindings[2]
        , (android.widget.Button) bindings[15]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
        , (org.valnoria.fir.ui.widget.SingleItemSelector) bindings[5]
        );
    // Clears the root's inflation tag. setRootTag then stores this binding on the root, so a later
    // bind on the same view can find it.
    this.swipeRefreshLayout.setTag(null);
    setRootTag(root);
    // Field initializers ran after super returned and left mDirtyFlags all ones. This call resets
    // it to the single bit 0x1 and schedules a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables, so nothing is stored, and true is returned for any id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Reads and clears under the lock, so an invalidateAll from another thread is not lost.
        // With no bound expressions, the value read is not used further.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

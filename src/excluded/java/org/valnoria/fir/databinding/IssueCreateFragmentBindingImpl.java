/*
 * Concrete binding for issue_create_fragment that looks up every view with an id in one pass over
 * the inflated tree and passes them to the abstract class. A static table maps each view id to a
 * slot in the bindings array. Slot 0 is the ConstraintLayout root. The dirty-flag methods follow
 * the usual ViewDataBinding cycle, but with no variables or expressions a rebind only clears the
 * flag.
 */
package org.valnoria.fir.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.valnoria.fir.R;
import org.valnoria.fir.ui.widget.ContactLineItem;
import org.valnoria.fir.ui.widget.SingleItemSelector;
import org.valnoria.mobile.ui.widget.list.SectionHeader;

public class IssueCreateFragmentBindingImpl extends IssueCreateFragmentBinding {

    /**
     * Null because the layout has no include tags with ids to bind.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers run from 1 to 24 and index the array returned by mapBindings, which is why
        // the constructor below reads bindings[1] through bindings[24].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 1);
        sViewsWithIds.put(R.id.guidelineEnd, 2);
        sViewsWithIds.put(R.id.issueNestedScrollView, 3);
        sViewsWithIds.put(R.id.reportedSectionHeader, 4);
        sViewsWithIds.put(R.id.nameTitleTextView, 5);
        sViewsWithIds.put(R.id.nameTextView, 6);
        sViewsWithIds.put(R.id.phoneTextInputLayout, 7);
        sViewsWithIds.put(R.id.phoneTextInputEditText, 8);
        sViewsWithIds.put(R.id.emailTextInputLayout, 9);
        sViewsWithIds.put(R.id.emailTextInputEditText, 10);
        sViewsWithIds.put(R.id.issueInfoSectionHeader, 11);
        sViewsWithIds.put(R.id.facilitySingleItemSelector, 12);
        sViewsWithIds.put(R.id.prioritySingleItemSelector, 13);
        sViewsWithIds.put(R.id.typeSingleItemSelector, 14);
        sViewsWithIds.put(R.id.issueTitleTextInputLayout, 15);
        sViewsWithIds.put(R.id.issueTitleTextInputEditText, 16);
        sViewsWithIds.put(R.id.issueDescriptionTextInputLayout, 17);
        sViewsWithIds.put(R.id.issueDescriptionTextInputEditText, 18);
        sViewsWithIds.put(R.id.issueLocationTextInputLayout, 19);
        sViewsWithIds.put(R.id.issueLocationTextInputEditText, 20);
        sViewsWithIds.put(R.id.photoButton, 21);
        sViewsWithIds.put(R.id.photoRecycler, 22);
        sViewsWithIds.put(R.id.contactButton, 23);
        sViewsWithIds.put(R.id.submitButton, 24);
    }
    // views
    private final ConstraintLayout mboundView0;

    public IssueCreateFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 25 is the array size: 24 id slots plus slot 0 for the root. Adding a view id to the
        // table means raising this count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private IssueCreateFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot from sViewsWithIds for that field; for example, submitButton is
        // R.id.submitButton, which is slot 24.
        super(bindingComponent, root, 0
            , (ContactLineItem) bindings[23]
            , (TextInputEditText) bindings[10]
            , (TextInputLayout) bindings[9]
            , (SingleItemSelector) bindings[12]
            , (Guideline) bindings[2]
            , (Guideline) bindings[1]
            , (TextInputEditText) bindings[18]
            , (TextInputLayout) bindings[17]
            , (SectionHeader) bindings[11]
            , (TextInputEditText) bindings[20]
            , (TextInputLayout) bindings[19]
            , (NestedScrollView) bindings[3]
            , (TextInputEditText) bindings[16]
            , (TextInputLayout) bindings[15]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextInputEditText) bindings[8]
            , (TextInputLayout) bindings[7]
            , (LinearLayout) bindings[21]
            , (RecyclerView) bindings[22]
            , (SingleItemSelector) bindings[13]
            , (SectionHeader) bindings[4]
            , (Button) bindings[24]
            , (SingleItemSelector) bindings[14]
            );
        // Slot 0 is the layout's root view, which has no entry in the id table.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker data binding placed on the view during inflation, so
        // later lookups of that tag are not confused.
        this.mboundView0.setTag(null);
        // Tags the root with this binding so the binding can later be found from the root view.
        setRootTag(root);
        // Field initializers have already set every flag bit, and this reduces them to the single
        // bit the layout uses before scheduling the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables; more bindable state would need
                // more bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock as executeBindings, so a rebind in progress cannot be seen
            // half done.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is watched, so a change never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Nothing is stored and the result is true for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock; with no expressions to evaluate,
        // clearing them is the only effect and makes hasPendingBindings return false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

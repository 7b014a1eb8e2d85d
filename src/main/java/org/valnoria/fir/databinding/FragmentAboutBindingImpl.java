/*
 * Concrete binding for fragment_about that collects the views by id in one tree walk and passes
 * them to FragmentAboutBinding. With no variables, its dirty-flag cycle only marks and then clears
 * a single bit.
 */
package org.valnoria.fir.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.valnoria.fir.R;

public class FragmentAboutBindingImpl extends FragmentAboutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 index the bindings array, and slot 0 is kept for the root RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.aboutCopyright, 1);
        sViewsWithIds.put(R.id.aboutLogo, 2);
        sViewsWithIds.put(R.id.aboutRecyclerView, 3);
    }
    // views
    private final RelativeLayout mboundView0;

    public FragmentAboutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 is three id slots plus the root slot; adding an id here means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[3]
            );
        // The root has no id entry and comes from slot 0.
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag data binding set on the root during inflation.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit stands for the whole layout; it replaces the all-ones value set by
                // the field initializer before this constructor body runs.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // With no expressions, taking and clearing the flags under the lock is all this does, so
        // hasPendingBindings becomes false afterward.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

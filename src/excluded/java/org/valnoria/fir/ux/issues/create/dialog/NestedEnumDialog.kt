package org.valnoria.fir.ux.issues.create.dialog

import android.content.Context
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.ArrayDeque
import org.valnoria.fir.R
import org.valnoria.fir.analytics.Analytics
import org.valnoria.fir.datasource.database.dataenums.EnumElement
import org.valnoria.fir.datasource.database.dataenums.NestedEnumOptions
import org.valnoria.fir.ux.issues.create.details.NestedEnumAdapter

class NestedEnumDialog<T : EnumElement>(context: Context, private val selectedElement: Long?, private val selectedParents: List<Long>) : BottomSheetDialog(context, R.style.AccentSheet) {

    // Public interface functions
    var onEnumSelected: (option: NestedEnumOptions<T>) -> Unit = {}
    private var onAllSelected: () -> Unit = {}

    // Local private variables
    private val recyclerView: RecyclerView by lazy { findViewById(R.id.bottomSheetRecycler)!! }
    private val bottomSheetToolbar: Toolbar by lazy { findViewById(R.id.bottomSheetToolbar)!! }
    private var allEnabled: Boolean = false
    /**
     * The head of this deque is the page on screen, and the last element is the list given to
     * setEnumData. A size of 1 means the top-level page is showing.
     */
    private val elementPageStack = ArrayDeque<List<NestedEnumOptions<T>>>()

    init {
        // The content view must be set before setupRecyclerView, because the first lazy
        // findViewById would otherwise return null and the !! would throw.
        setContentView(R.layout.bottom_sheet_single_select)
        setupRecyclerView()
    }

    private fun onSelected(option: NestedEnumOptions<T>) {
        onEnumSelected(option)
        dismiss()
    }

    private fun onSelectAll() {
        onAllSelected()
        dismiss()
    }

    /**
     * Only enables the All button for the top level list
     */
    fun enableAllElement(listener: () -> Unit): NestedEnumDialog<T> {
        allEnabled = true
        onAllSelected = listener
        // When the top-level page is already showing, its adapter is updated in place. Otherwise
        // the flag only reaches adapters created later through createAdapter.
        if (elementPageStack.size == 1) {
            (recyclerView.adapter as? NestedEnumAdapter<T>)?.apply {
                setAllElementEnabled(true)
                setOnAllClick { onSelectAll() }
                notifyDataSetChanged()
            }
        }
        return this
    }

    fun setOnSelectedListener(onEnumSelected: (NestedEnumOptions<T>) -> Unit): NestedEnumDialog<T> {
        this.onEnumSelected = onEnumSelected
        return this
    }

    fun setToolbarTitle(stringRes: Int): NestedEnumDialog<T> {
        bottomSheetToolbar.setTitle(stringRes)
        return this
    }

    fun setEnumData(data: List<NestedEnumOptions<T>>): NestedEnumDialog<T> {
        // The page is pushed before its adapter is attached, so enableAllElement called afterwards
        // sees a size of 1. Calling this twice stacks both lists, and back then returns to the
        // first one.
        elementPageStack.push(data)
        pushAdapter(createAdapter(data))
        return this
    }

    /**
     * Creates an adapter for a list of options. If any of these options have children, if we click
     * on that option, a new adapter should be created from the children and added to the stack. If
     * the option does not have children, that's the end of the road. Consider that a selection.
     */
    private fun createAdapter(options: List<NestedEnumOptions<T>>): NestedEnumAdapter<T> {
        return NestedEnumAdapter<T>(context).apply {
            setData(options)
            setOnElementClick { option ->
                if (option.children.isNotEmpty()) {
                    elementPageStack.push(option.children)
                    pushAdapter(createAdapter(option.children))
                } else {
                    onSelected(option)
                }
            }
            setAllElementEnabled(this@NestedEnumDialog.allEnabled && elementPageStack.size == 1)
            setOnAllClick { onSelectAll() }
            setSelectedId(selectedElement)
            setParentIds(selectedParents)
        }
    }

    @Deprecated("Use the analytics show method.")
    override fun show() {
        super.show()
    }

    fun show(analytics: Analytics, screen: String) {
        show()
        analytics.postScreen(screen)
    }

    /**
     * Pops a list of elements off of the stack and sets the adapter to the next list down
     */
    private fun pop() {
        elementPageStack.pop()
        // Popping the last page closes the sheet. Otherwise the parent page gets a freshly built
        // adapter.
        if (elementPageStack.size > 0) {
            val nextData = elementPageStack.peekFirst()
            pushAdapter(createAdapter(nextData))
        } else {
            dismiss()
        }
    }

    override fun onBackPressed() {
        // Back moves up one level instead of closing the dialog directly.
        pop()
    }

    private fun pushAdapter(adapter: NestedEnumAdapter<T>) {
        recyclerView.adapter = adapter
    }

    private fun setupRecyclerView() {
        val mLayoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = mLayoutManager
    }
}

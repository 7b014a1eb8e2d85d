/*
 * Bottom-sheet dialog that lists a fixed set of values and hands the tapped one to onSelected,
 * then closes. The constructor inflates the layout and wires a SheetAdapter whose row clicks go to
 * elementSelected. The setters return the sheet so they can be chained before show.
 */
package org.valnoria.fir.ui.widget

import android.content.Context

import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog

import org.valnoria.fir.R
import org.valnoria.fir.analytics.Analytics

class SingleSelectSheet<T>(context: Context, private val elements: List<T>, private val toString: (T) -> String): BottomSheetDialog(context, R.style.AccentSheet) {

    private val recyclerView: RecyclerView by lazy { findViewById(R.id.bottomSheetRecycler)!! }
    private val bottomSheetToolbar: Toolbar by lazy { findViewById(R.id.bottomSheetToolbar)!! }

    var onSelected: (T) -> Unit = {}

    init {
        // The content view must be set before setupRecyclerView, because the lazy recyclerView and
        // toolbar lookups use !! and would throw if read before the layout exists.
        setContentView(R.layout.bottom_sheet_single_select)
        setupRecyclerView()
    }

    private fun elementSelected(element: T) {
        // The listener runs before dismiss, so a selection closes the sheet only after it has been
        // handled.
        onSelected(element)
        dismiss()
    }

    fun setOnSelectedListener(onSelected: (T) -> Unit): SingleSelectSheet<T> {
        this.onSelected = onSelected
        return this
    }

    fun setToolbarTitle(@StringRes stringRes: Int): SingleSelectSheet<T> {
        bottomSheetToolbar.setTitle(stringRes)
        return this
    }

    private fun createAdapter(options: List<T>): SheetAdapter<T> {
        return SheetAdapter(toString = toString).also {
            it.data = options
            it.onElementClick = { elementSelected(it) }
        }
    }

    fun show(analytics: Analytics, screen: String) {
        // The screen is posted to analytics only after the dialog has been shown.
        show()
        analytics.postScreen(screen)
    }

    override fun onBackPressed() {
        dismiss()
    }

    private fun setupRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = createAdapter(elements)
    }
}

/*
 * Feeds a spinner with the text titleConverter produces for each element. It uses spinner_item for
 * the closed view and spinner_dropdown_item for the list rows.
 */
package org.valnoria.fir.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import org.valnoria.fir.R

open class SimpleArrayAdapter<T>(
    context: Context,
    values: List<T>,
    val titleConverter: (T) -> String
) : ArrayAdapter<T>(context, R.layout.spinner_item, values) {

    /**
     * getView and getDropDownView read titles from this property, not from the list handed to
     * ArrayAdapter.
     */
    var values: List<T> = values

    init {
        setDropDownViewResource(R.layout.spinner_dropdown_item)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled convertView is reused as a TextView. Otherwise spinner_item is inflated with
        // no parent.
        val view = convertView as TextView? ?: context.getSystemService(Context.LAYOUT_INFLATER_SERVICE).let {
            (it as LayoutInflater).inflate(R.layout.spinner_item, null) as TextView
        }

        view.text = titleConverter(values[position])

        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // This follows the same reuse rule as getView, but inflates the dropdown layout that init
        // registered.
        val view = convertView as TextView? ?: context.getSystemService(Context.LAYOUT_INFLATER_SERVICE).let {
            (it as LayoutInflater).inflate(R.layout.spinner_dropdown_item, null) as TextView
        }

        view.text = titleConverter(values[position])

        return view
    }

}

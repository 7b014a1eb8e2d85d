/*
 * Private extension that shows or hides every view in a collection together.
 */
package org.valnoria.fir.ui.widget.facility

import android.view.View
import androidx.core.view.isVisible

private fun Collection<View>.setVisible(visible: Boolean) {
    this.forEach { it.isVisible = visible }
}

/*
 * Moves the horizontal parent attachments of the direct children onto two vertical percentage
 * guidelines, so content is inset by fractions read from dimension resources. On attach, the
 * layout clones its current constraints, adds the guidelines, rewires each child's parent-start
 * and parent-end connections to them, and applies the result. With the default fractions of 0 and
 * 1, nothing is changed.
 */
package org.valnoria.fir.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import org.valnoria.fir.R

@Deprecated(message = "Use Guidelines within ConstraintLayout")
class OrientationPaddingConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * A fraction of the width, read as a float resource value and resolved once on first use; 0.0
     * means the start edge.
     */
    private val guidelineStartMargin: Float by lazy {
        val outValue = TypedValue()
        resources.getValue(R.dimen.fragment_start_margin, outValue, true)
        outValue.float
    }
    private val guidelineEndMargin: Float by lazy {
        val outValue = TypedValue()
        resources.getValue(R.dimen.fragment_end_margin, outValue, true)
        outValue.float
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Example: a start of 0.1 and an end of 0.9 on a 400px-wide layout put the guidelines at
        // 40px and 360px.
        if (guidelineStartMargin != 0.0f || guidelineEndMargin != 1.0f) {
            // create a new constraint set that we can manipulate
            val set = ConstraintSet()
            set.clone(this)

            set.create(R.id.parent_guideline_start, ConstraintSet.VERTICAL_GUIDELINE)
            set.setGuidelinePercent(R.id.parent_guideline_start, guidelineStartMargin)
            set.create(R.id.parent_guideline_end, ConstraintSet.VERTICAL_GUIDELINE)
            set.setGuidelinePercent(R.id.parent_guideline_end, guidelineEndMargin)

            replaceParents(set)

            // Applying the edited set replaces the constraints cloned above and takes effect on
            // the next layout pass.
            setConstraintSet(set)
        }
    }

    private fun replaceParents(replaceParents: ConstraintSet) {
        // replace parent start/end constraints with the margin guidelines
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Each child must carry ConstraintLayout.LayoutParams, or this cast throws.
            val lp = child.layoutParams as ConstraintLayout.LayoutParams
            if (lp.startToStart == ConstraintLayout.LayoutParams.PARENT_ID) {
                replaceParents.clear(child.id, ConstraintSet.START)
                replaceParents.connect(
                    child.id,
                    ConstraintSet.START,
                    R.id.parent_guideline_start,
                    ConstraintSet.END
                )
                // Carries the child's declared start margin over to the new guideline connection.
                replaceParents.setMargin(child.id, ConstraintSet.START, lp.marginStart)
            }
            if (lp.endToEnd == ConstraintLayout.LayoutParams.PARENT_ID) {
                replaceParents.clear(child.id, ConstraintSet.END)
                replaceParents.connect(
                    child.id,
                    ConstraintSet.END,
                    R.id.parent_guideline_end,
                    ConstraintSet.START
                )
                replaceParents.setMargin(child.id, ConstraintSet.END, lp.marginEnd)
            }
        }
    }
}

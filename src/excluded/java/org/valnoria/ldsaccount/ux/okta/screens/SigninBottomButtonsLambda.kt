/*
 * Supplies the label content for a button laid out in a Row, where a single class covers six label
 * variants chosen by classId. Each variant renders one Text whose string comes from a resource.
 * Every branch first checks the incoming changed flags and skips its whole group when the composer
 * allows it. The companion holds shared instances for classIds 1 to 4, so callers can reuse them
 * instead of allocating. Id 0 and any other id must be constructed directly.
 */
package org.valnoria.ldsaccount.ux.okta.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

/**
 * classId is fixed for each instance and picks the branch in invoke; any id other than 0 to 4,
 * including negatives, lands in the else branch.
 */
class SigninBottomButtonsLambda(private val classId: Int) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        row: RowScope,
        composer: Composer,
        changed: Int
    ) {
        when (classId) {
            0 -> {
                val mask: Int = changed
                // The group is skipped only when the masked bits equal 0x10 and the composer
                // reports skipping; otherwise the label is read and emitted again, so changing
                // this test changes when the text is refreshed.
                if (mask and 0x51 == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else  {
                    // The label is read inside its own replaceable group
                    composer.startReplaceableGroup(1713415238)
                    // This label is the platform's own cancel string rather than an app resource.
                    val text = stringResource(android.R.string.cancel, composer, 0)
                    composer.endReplaceableGroup()
                    Text(
                        text = text,
                    )
                }
            }

            1 -> {
                val mask: Int = changed
                if (mask and 0x51 == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else  {
                    Text(
                        text = stringResource(2131821172, composer, 0),
                    )
                }
            }

            // Same resource as classId 1, so INSTANCE and INSTANCE$1 render the same label.
            2 -> {
                val mask: Int = changed
                if (mask and 0x51 == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else  {
                    Text(
                        text = stringResource(2131821172, composer, 0),
                    )
                }
            }

            3 -> {
                val mask: Int = changed
                if (mask and 0x51 == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else  {
                    Text(
                        text = stringResource(2131821149, composer, 0),
                    )
                }
            }

            4 -> {
                val mask: Int = changed
                if (mask and 0x51 == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else  {
                    Text(
                        text = stringResource(2131821148, composer, 0),
                    )
                }
            }

            else -> {
                val mask: Int = changed
                if (mask and 0x51 == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else  {
                    // The label is read inside its own replaceable group
                    composer.startReplaceableGroup(1713426714)
                    val text = stringResource(2131821015, composer, 0)
                    composer.endReplaceableGroup()
                    Text(
                        text = text,
                    )
                }
            }
        }
    }
    companion object {
        /**
         * INSTANCE maps to classId 1, not 0, and the backtick-named instances continue upward to
         * classId 4.
         */
        val INSTANCE = SigninBottomButtonsLambda(1)
        val `INSTANCE$1` = SigninBottomButtonsLambda(
                2)
        val `INSTANCE$2` = SigninBottomButtonsLambda(
                3)
        val `INSTANCE$3` = SigninBottomButtonsLambda(
                4)
    }
}

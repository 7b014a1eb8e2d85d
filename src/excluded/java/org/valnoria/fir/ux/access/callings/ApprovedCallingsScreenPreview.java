/*
 * Builds a fixed sample state and renders the approved-callings content with it as a Compose
 * preview. invoke receives the composer and a change bitmask, skips when nothing changed, and
 * otherwise wraps hard-coded groups and titles in MutableStateFlow objects before calling
 * ApprovedCallingsContent.
 */
package org.valnoria.fir.ux.access.callings;

import androidx.compose.runtime.ComposerImpl;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt__CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowKt;

import org.valnoria.fir.datasource.database.user.ApprovedCalling;

final class ApprovedCallingsScreenPreview implements Function2 {
    public static final ApprovedCallingsScreenPreview INSTANCE = new ApprovedCallingsScreenPreview();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composer = (ComposerImpl) obj;
        // Masking with 11 and comparing to 2 means no inputs changed, so a skipping composer can
        // jump past the whole group.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Only the first of the three groups holds entries, so the preview shows one filled
            // section and two empty ones.
            ApprovedCallingsUiState state = new ApprovedCallingsUiState(
                    FlowKt.MutableStateFlow(CollectionsKt__CollectionsKt.listOf(
                            new Pair("Ward / Branch", CollectionsKt__CollectionsKt.listOf(new ApprovedCalling("One", 14), new ApprovedCalling("Two", 14), new ApprovedCalling("Three", 14))),
                            new Pair("Stake / District", EmptyList.INSTANCE),
                            new Pair("Other", EmptyList.INSTANCE)
                    )),
                    FlowKt.MutableStateFlow(CollectionsKt__CollectionsKt.listOf("Ward / Branch", "Stake / District", "Other"))
            );

            // The trailing 2 marks the second argument as defaulted, so the passed null is
            // replaced by its default.
            ApprovedCallingsScreenKt.ApprovedCallingsContent(state, null, composer, 8, 2);
        }
        return Unit.INSTANCE;
    }
}

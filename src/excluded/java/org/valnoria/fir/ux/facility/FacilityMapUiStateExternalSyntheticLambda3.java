/*
 * Provides Compose content and string lookups through one Function2 class whose invoke switches on
 * the lambdaId given at construction. Most branches take a ComposerImpl and an Integer change
 * mask. They then either emit UI (text, icons, a search location item, the issue-create form, the
 * add-image sheet, the emergency-contact dialog, the facility section) or skip their group. Other
 * branches resolve one string resource inside a replaceable group and return that String instead
 * of Unit. The only shared state is the image vector cached in UuidKt._image and the values the
 * composer remembers for branches 16 and 27.
 */
package org.valnoria.fir.ux.facility;

import androidx.compose.material.TextKt$$ExternalSyntheticLambda0;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.NeverEqualPolicy;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import coil3.disk.UtilsKt$$ExternalSyntheticLambda0;
import coil3.util.FileSystemsKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.math.MathKt;
import kotlin.uuid.UuidKt;
import kotlinx.coroutines.flow.FlowKt;
import okhttp3.Headers;
import org.valnoria.fir.R;
import org.valnoria.fir.datasource.webservice.dto.DtoArea;
import org.valnoria.fir.datasource.webservice.dto.DtoSearchLocation;
import org.valnoria.fir.model.maintenance.MaintenanceModeBannerState;
import org.valnoria.fir.ux.issues.create.IssueCreateScreenKt;
import org.valnoria.fir.ux.issues.create.IssueCreateScreenUiState;
import org.valnoria.fir.ux.issues.create.bottomsheet.AddImageBottomSheetContentKt;
import org.valnoria.fir.ux.issues.create.dialog.EmergencyContactDialogKt;
import org.valnoria.fir.ux.issues.create.section.ComposableSingletons$FacilitySectionKt;
import org.valnoria.fir.ux.issues.create.section.FacilitySectionKt;
import org.valnoria.fir.ux.issues.create.section.FacilitySectionUiState;
import org.valnoria.fir.ux.issues.create.section.IssueInformationSectionUiState;
import org.valnoria.fir.ux.issues.create.section.OptionalNotificationsSectionUiState;
import org.valnoria.fir.ux.issues.create.section.ReportedBySectionUiState;
import org.valnoria.fir.ux.settings.SettingsUiState$$ExternalSyntheticLambda0;
import org.slf4j.helpers.Util;

/**
 * Behaviour is picked by the lambdaId passed to the constructor, not by subclass, and invoke
 * returns Object because some branches yield Unit while others yield a String.
 */
public final class FacilityMapUiStateExternalSyntheticLambda3 implements Function2 {
    public final int lambdaId;

    /**
     * The id is stored without any check. Values 0 to 28 select a dedicated branch, and every
     * other value, negatives included, falls to the default branch.
     */
    public FacilityMapUiStateExternalSyntheticLambda3(int lambdaId) {
        this.lambdaId = lambdaId;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Composer.Companion.Empty is the sentinel that rememberedValue returns for a slot that
        // has not been filled yet. Branches 16 and 27 compare against it by identity to decide
        // whether to create and store a new lambda.
        NeverEqualPolicy empty = Composer.Companion.Empty;
        Unit unit = Unit.INSTANCE;
        switch (lambdaId) {
            // Neither argument is cast or read here, so this branch accepts any values, nulls
            // included, and always yields Unit.
            case 0:
                // bounds changes are ignored
                return unit;
            case 1: {
                ComposerImpl composer = (ComposerImpl) arg1;
                int changed = (Integer) arg2;
                // Only the two lowest bits of changed feed the second argument. For changed = 2 or
                // 6, changed & 3 is 2, so it is false; for 0, 1 or 3 it is true. When
                // shouldExecute returns false, the else path calls skipToGroupEnd and the content
                // emitted earlier is kept.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The item is built from a DtoSearchLocation wrapping a freshly created
                    // DtoArea, so this branch needs no search data from the caller.
                    SearchLocationItemKt.SearchLocationItem(new DtoSearchLocation(new DtoArea()), null, composer, 0, 2);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // The string branches put the stringResource call between startReplaceGroup, which has
            // a fixed key, and end(false), so the lookup forms its own group. The start and end
            // calls must stay paired, or the composer's group nesting falls out of balance.
            // Callers using these ids get a String back, not Unit.
            case 2: {
                ComposerImpl composer = (ComposerImpl) arg1;
                composer.startReplaceGroup(760823177);
                String text = MathKt.stringResource(R.string.search, composer);
                composer.end(false);
                return text;
            }
            case 3: {
                ComposerImpl composer = (ComposerImpl) arg1;
                int changed = (Integer) arg2;
                // Like the other UI branches, this reads arg2 as an Integer, so a null or
                // non-Integer second argument fails at the cast above.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // EmptyList.INSTANCE is a single shared instance, so both list flows below
                    // start from the same empty list.
                    EmptyList list = EmptyList.INSTANCE;
                    // The whole state object is rebuilt each time this branch executes. It uses
                    // fresh MutableStateFlows holding null, empty strings, the Hidden maintenance
                    // banner or the empty list, so no entered values carry over between
                    // executions.
                    IssueCreateScreenKt.IssueCreateContent(new IssueCreateScreenUiState(FlowKt.MutableStateFlow(null),
                            FlowKt.MutableStateFlow(MaintenanceModeBannerState.Hidden.INSTANCE),
                            FlowKt.MutableStateFlow(null),
                            new ReportedBySectionUiState(FlowKt.MutableStateFlow(""), FlowKt.MutableStateFlow(""),
                                    FlowKt.MutableStateFlow(""), FlowKt.MutableStateFlow(null),
                                    new SettingsUiState$$ExternalSyntheticLambda0(17),
                                    new SettingsUiState$$ExternalSyntheticLambda0(18),
                                    new UtilsKt$$ExternalSyntheticLambda0(9)),
                            new FacilitySectionUiState(null, 127),
                            new IssueInformationSectionUiState(null, null, null, 16777215),
                            new OptionalNotificationsSectionUiState(FlowKt.MutableStateFlow(list),
                                    new TextKt$$ExternalSyntheticLambda0(2),
                                    new SettingsUiState$$ExternalSyntheticLambda0(16)),
                            FlowKt.MutableStateFlow(list),
                            new TextKt$$ExternalSyntheticLambda0(2), new TextKt$$ExternalSyntheticLambda0(2),
                            new SettingsUiState$$ExternalSyntheticLambda0(3)), null, composer, 0, 2);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                ComposerImpl composer = (ComposerImpl) arg1;
                composer.startReplaceGroup(-1758616358);
                String text = MathKt.stringResource(R.string.help, composer);
                composer.end(false);
                return text;
            }
            case 5: {
                ComposerImpl composer = (ComposerImpl) arg1;
                composer.startReplaceGroup(-1868876810);
                String text = MathKt.stringResource(R.string.facility_required_title, composer);
                composer.end(false);
                return text;
            }
            case 6: {
                ComposerImpl composer = (ComposerImpl) arg1;
                composer.startReplaceGroup(-903313993);
                String text = MathKt.stringResource(R.string.facility_required_message, composer);
                composer.end(false);
                return text;
            }
            // Branches 7 and 11 both resolve R.string.ok but under different group keys, so each
            // use keeps a group of its own.
            case 7: {
                ComposerImpl composer = (ComposerImpl) arg1;
                composer.startReplaceGroup(1027811641);
                String text = MathKt.stringResource(R.string.ok, composer);
                composer.end(false);
                return text;
            }
            case 8: {
                ComposerImpl composer = (ComposerImpl) arg1;
                composer.startReplaceGroup(-326221029);
                String text = MathKt.stringResource(R.string.saving_issue, composer);
                composer.end(false);
                return text;
            }
            case 9: {
                ComposerImpl composer = (ComposerImpl) arg1;
                composer.startReplaceGroup(-1010451334);
                String text = MathKt.stringResource(R.string.issue_create_error, composer);
                composer.end(false);
                return text;
            }
            case 10: {
                ComposerImpl composer = (ComposerImpl) arg1;
                composer.startReplaceGroup(633556807);
                String text = MathKt.stringResource(R.string.maintenance_in_progress, composer);
                composer.end(false);
                return text;
            }
            case 11: {
                ComposerImpl composer = (ComposerImpl) arg1;
                composer.startReplaceGroup(1470542052);
                String text = MathKt.stringResource(R.string.ok, composer);
                composer.end(false);
                return text;
            }
            case 12: {
                ComposerImpl composer = (ComposerImpl) arg1;
                int changed = (Integer) arg2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Only the resolved text and the composer are meaningful arguments here; the
                    // remaining Text parameters are passed as nulls and zeros.
                    TextKt.Text_Nvy7gAk(MathKt.stringResource(R.string.from_camera, composer), null, 0L, 0L, null, 0L,
                            null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                ComposerImpl composer = (ComposerImpl) arg1;
                int changed = (Integer) arg2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The tint is read from the ambient LocalColorScheme through composer.consume,
                    // so the camera icon follows the primary colour of the enclosing theme. Its
                    // content description is null.
                    IconKt.Icon_ww6aTOc_2(Util.getCameraAlt(), null, null,
                            ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).primary, composer, 48, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                ComposerImpl composer = (ComposerImpl) arg1;
                int changed = (Integer) arg2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt.Text_Nvy7gAk(MathKt.stringResource(R.string.from_photos, composer), null, 0L, 0L, null, 0L,
                            null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                ComposerImpl composer = (ComposerImpl) arg1;
                int changed = (Integer) arg2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // the "Filled.Image" icon is built once and cached
                    ImageVector imageVector = UuidKt._image;
                    // The null check is the only guard. The first run builds the vector and stores
                    // it in UuidKt._image, and later runs reuse that stored instance as is.
                    if (imageVector == null) {
                        // Both the default size and the viewport are 24 by 24, so the path
                        // coordinates below are in those units.
                        ImageVector.Builder vectorBuilder = new ImageVector.Builder("Filled.Image", 24.0F, 24.0F, 24.0F,
                                24.0F, 0L, 0, false, 96);
                        SolidColor solidColor = new SolidColor(Color.Black);
                        Headers.Builder pathBuilder = new Headers.Builder(1, (byte) 0);
                        // The first subpath traces the frame. It starts at (21,19), goes up to
                        // (21,5), curves to (19,3), runs left to (5,3), curves to (3,5), drops 14
                        // units to (3,19), curves to (5,21), runs 14 units right to (19,21), and
                        // curves back to (21,19) before closing.
                        pathBuilder.moveTo(21.0F, 19.0F);
                        pathBuilder.verticalLineTo(5.0F);
                        pathBuilder.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                        pathBuilder.horizontalLineTo(5.0F);
                        pathBuilder.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        pathBuilder.verticalLineToRelative(14.0F);
                        pathBuilder.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                        pathBuilder.horizontalLineToRelative(14.0F);
                        pathBuilder.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        pathBuilder.close();
                        // The second subpath is a closed outline inside the frame: (8.5,13.5) to
                        // (11,16.51), then (14.5,12), then (19,18), across to (5,18), and back up
                        // by 3.5 and -4.5 to (8.5,13.5).
                        pathBuilder.moveTo(8.5F, 13.5F);
                        pathBuilder.lineToRelative(2.5F, 3.01F);
                        pathBuilder.lineTo(14.5F, 12.0F);
                        pathBuilder.lineToRelative(4.5F, 6.0F);
                        pathBuilder.horizontalLineTo(5.0F);
                        pathBuilder.lineToRelative(3.5F, -4.5F);
                        pathBuilder.close();
                        // The path gets a solid black fill, while the colour seen on screen comes
                        // from the primary tint passed to Icon below.
                        ImageVector.Builder.addPath_oIyEayM$default(vectorBuilder, pathBuilder.namesAndValues, 0,
                                solidColor, 1.0F, 2, 1.0F);
                        imageVector = vectorBuilder.build();
                        UuidKt._image = imageVector;
                    }
                    IconKt.Icon_ww6aTOc_2(imageVector, null, null,
                            ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).primary, composer, 48, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                ComposerImpl composer = (ComposerImpl) arg1;
                int changed = (Integer) arg2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // On first composition the slot holds the Empty sentinel, so a new lambda is
                    // created and stored. On recompositions the stored instance is returned, and
                    // the sheet receives the same object each time.
                    Object firstValue = composer.rememberedValue();
                    if (firstValue == empty) {
                        firstValue = new TextKt$$ExternalSyntheticLambda0(2);
                        composer.updateRememberedValue(firstValue);
                    }
                    Function0 firstAction = (Function0) firstValue;
                    // Remembered slots are read by position, so this second read gets the next
                    // slot. Inserting another remembered read before it would shift which stored
                    // value each variable receives.
                    Object secondValue = composer.rememberedValue();
                    if (secondValue == empty) {
                        secondValue = new TextKt$$ExternalSyntheticLambda0(2);
                        composer.updateRememberedValue(secondValue);
                    }
                    // Both callbacks reach AddImageBottomSheetContent as the remembered instances,
                    // not as new lambdas created per recomposition.
                    AddImageBottomSheetContentKt.AddImageBottomSheetContent(firstAction, (Function0) secondValue,
                            composer, 54);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 17: {
                ComposerImpl composer = (ComposerImpl) arg1;
                composer.startReplaceGroup(1236078919);
                String text = MathKt.stringResource(R.string.save, composer);
                composer.end(false);
                return text;
            }
            case 18: {
                ComposerImpl composer = (ComposerImpl) arg1;
                composer.startReplaceGroup(905581050);
                String text = MathKt.stringResource(R.string.dialog_save_contacts_title, composer);
                composer.end(false);
                return text;
            }
            case 19: {
                ComposerImpl composer = (ComposerImpl) arg1;
                composer.startReplaceGroup(508609815);
                String text = MathKt.stringResource(R.string.dialog_positive_yes, composer);
                composer.end(false);
                return text;
            }
            case 20: {
                ComposerImpl composer = (ComposerImpl) arg1;
                composer.startReplaceGroup(376286070);
                String text = MathKt.stringResource(R.string.dialog_negative_no, composer);
                composer.end(false);
                return text;
            }
            case 21: {
                ComposerImpl composer = (ComposerImpl) arg1;
                int changed = (Integer) arg2;
                // This branch emits nothing. It only skips the group when shouldExecute returns
                // false and otherwise just returns Unit.
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 22: {
                ComposerImpl composer = (ComposerImpl) arg1;
                int changed = (Integer) arg2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt.Text_Nvy7gAk(MathKt.stringResource(R.string.emergency_contact_information, composer), null,
                            0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            ((Typography) composer.consume(TypographyKt.LocalTypography)).titleLarge, composer, 0, 0,
                            131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 23: {
                ComposerImpl composer = (ComposerImpl) arg1;
                int changed = (Integer) arg2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt.Text_Nvy7gAk(MathKt.stringResource(R.string.customer_support, composer), null, 0L, 0L, null,
                            0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 24: {
                ComposerImpl composer = (ComposerImpl) arg1;
                int changed = (Integer) arg2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The customer_support string that branch 23 displays as text is reused here
                    // as the phone icon's content description.
                    IconKt.Icon_ww6aTOc_2(FileSystemsKt.getPhone(),
                            MathKt.stringResource(R.string.customer_support, composer), null,
                            ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).primary, composer, 0, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 25: {
                ComposerImpl composer = (ComposerImpl) arg1;
                int changed = (Integer) arg2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt.Text_Nvy7gAk(MathKt.stringResource(R.string.building_emergencies, composer), null, 0L, 0L,
                            null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 26: {
                ComposerImpl composer = (ComposerImpl) arg1;
                int changed = (Integer) arg2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // As in branch 24, the phone icon reuses the building_emergencies text from
                    // branch 25 as its content description.
                    IconKt.Icon_ww6aTOc_2(FileSystemsKt.getPhone(),
                            MathKt.stringResource(R.string.building_emergencies, composer), null,
                            ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).primary, composer, 0, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 27: {
                ComposerImpl composer = (ComposerImpl) arg1;
                int changed = (Integer) arg2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Three remembered slots are filled in a fixed order: a Function0, then two
                    // Function1 values. Each read depends on that order, because the casts below
                    // expect each slot to hold the type written to it on first composition.
                    Object firstValue = composer.rememberedValue();
                    if (firstValue == empty) {
                        firstValue = new TextKt$$ExternalSyntheticLambda0(2);
                        composer.updateRememberedValue(firstValue);
                    }
                    Function0 firstAction = (Function0) firstValue;
                    Object secondValue = composer.rememberedValue();
                    if (secondValue == empty) {
                        secondValue = new SettingsUiState$$ExternalSyntheticLambda0(4);
                        composer.updateRememberedValue(secondValue);
                    }
                    Function1 secondAction = (Function1) secondValue;
                    Object thirdValue = composer.rememberedValue();
                    if (thirdValue == empty) {
                        thirdValue = new SettingsUiState$$ExternalSyntheticLambda0(5);
                        composer.updateRememberedValue(thirdValue);
                    }
                    // The dialog receives the remembered instances, so it sees the same three
                    // callbacks on every recomposition of this branch.
                    EmergencyContactDialogKt.EmergencyContactDialog(firstAction, secondAction, (Function1) thirdValue,
                            composer, 438);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 28: {
                ComposerImpl composer = (ComposerImpl) arg1;
                int changed = (Integer) arg2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The section is built from a state holding a MutableStateFlow that starts at
                    // TRUE. It is created anew on each execution, so nothing the section changes
                    // in that flow survives the next run.
                    FacilitySectionKt.FacilitySection(new FacilitySectionUiState(FlowKt.MutableStateFlow(Boolean.TRUE),
                            123), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Every id outside 0 to 28 lands here. The composer and the Integer mask are handed
            // over in swapped order, with the mask first.
            default: {
                ComposerImpl composer = (ComposerImpl) arg1;
                // arg2 is cast to Integer before the call, so a non-Integer second argument throws
                // at this point instead of inside the called method.
                ComposableSingletons$FacilitySectionKt.$r8$lambda$Yi19f9uNqZapDPPg_BkG6qkFS_U((Integer) arg2, composer);
                return unit;
            }
        }
    }
}

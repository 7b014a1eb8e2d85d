/*
 * Packs many two-argument functions into one class; the constructor id picks the branch invoke
 * runs. Id 0 is a context-and-URL callback that only rejects nulls. Id 11 returns a string
 * resource. The rest take a ComposerImpl and a changed bitmask and emit Compose UI: icons, texts,
 * banner and search bar samples, and whole screen contents fed with fixed MutableStateFlow state.
 * Callbacks handed to child composables are stored in the composer's slot table on first
 * composition and reused afterwards. The callbacks taken from
 * AccessDeniedUiState$$ExternalSyntheticLambda0 do nothing beyond casting and null checks.
 */
package org.valnoria.fir.ux.access;

import android.content.Context;

import androidx.collection.IntIntPair$$ExternalSyntheticOutline0;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.TextKt$$ExternalSyntheticLambda0;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.NeverEqualPolicy;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap;
import androidx.compose.ui.AbsoluteAlignment;
import androidx.compose.ui.Alignment$Companion;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier$Companion;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.ImageVector$Builder;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode$Companion;
import androidx.compose.ui.node.ComposeUiNode$Companion$SetDensity$1;
import androidx.compose.ui.node.LayoutNode$Companion$Constructor$1;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.room.util.KClassUtil$$ExternalSyntheticOutline0;

import coil.size.Dimension;

import coil3.util.FileSystemsKt;

import io.ktor.http.URLUtilsKt;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.text.RegexKt;
import kotlin.uuid.Uuid$Companion;

import kotlinx.coroutines.flow.FlowKt;

import okhttp3.Headers$Builder;

import org.valnoria.fir.R;
import org.valnoria.fir.datasource.database.issue.IssueDetails;
import org.valnoria.fir.datasource.repository.facility.search.FacilitySearchResults;
import org.valnoria.fir.ui.compose.widgets.ComposableSingletons$PermissionBannerKt;
import org.valnoria.fir.ui.compose.widgets.ComposableSingletons$RefreshBoxKt;
import org.valnoria.fir.ui.compose.widgets.ComposableSingletons$TextWithTappableEmailLinkKt;
import org.valnoria.fir.ui.compose.widgets.DropdownOption;
import org.valnoria.fir.ui.compose.widgets.NewFeatureBannerKt;
import org.valnoria.fir.ui.compose.widgets.PermissionBannerKt;
import org.valnoria.fir.ui.compose.widgets.SearchTopAppBarKt;
import org.valnoria.fir.ui.compose.widgets.TextWithTappableEmailLinkKt;
import org.valnoria.fir.ux.changerequest.ChangeRequestScreenKt;
import org.valnoria.fir.ux.changerequest.ChangeRequestUiState;
import org.valnoria.fir.ux.contactus.ComposableSingletons$ContactListItemKt;
import org.valnoria.fir.ux.contactus.ContactUsScreenKt;
import org.valnoria.fir.ux.contactus.ContactUsUiState;
import org.valnoria.fir.ux.facility.FacilityMapScreenKt;
import org.valnoria.fir.ux.facility.FacilityMapUiState;
import org.valnoria.fir.ux.facility.FacilityMapUiState$$ExternalSyntheticLambda3;
import org.valnoria.fir.ux.settings.SettingsUiState$$ExternalSyntheticLambda0;

public final class AccessDeniedUiState$$ExternalSyntheticLambda1 implements Function2 {
    // Selects which lambda body runs
    public final int $r8$classId;

    /**
     * Any int is accepted; ids 0 to 28 select their own branches, and any other value runs the
     * default facility map branch.
     */
    public AccessDeniedUiState$$ExternalSyntheticLambda1(int i) {
        this.$r8$classId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // These four values are fetched before the switch for every id. empty is the sentinel that
        // rememberedValue returns for a slot that has never been written, so comparing against it
        // detects first composition.
        EmptyList emptyList = EmptyList.INSTANCE;
        NeverEqualPolicy empty = Composer$Companion.Empty;
        Modifier$Companion companion = Modifier$Companion.$$INSTANCE;
        Unit unit = Unit.INSTANCE;
        switch (this.$r8$classId) {
            case 0: {
                Context context = (Context) obj;
                String url = (String) obj2;
                // The null checks are the only effect. Case 13 passes a new instance with this id
                // as the email-link callback of AccessDeniedUiState.
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(url, "url");
                return unit;
            }
            case 1: {
                ComposerImpl composer = (ComposerImpl) obj;
                int changed = (Integer) obj2;
                // This is the Compose skip test. When the low two bits of changed equal 2, no
                // input changed, and a skipping composer jumps to the group end and keeps the
                // earlier output; otherwise the body runs. For example, changed = 6 gives 6 & 3 =
                // 2 and may skip, while changed = 1 gives 1 and runs. Every composable branch
                // below uses the same guard.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Remembered slots are read in call order, so firstAction and secondAction
                    // occupy two consecutive slots. Swapping or removing a read would hand each
                    // callback the value stored for the other. On first composition both slots are
                    // empty, so callbacks are created and stored; later recompositions reuse those
                    // same instances, which keeps NewFeatureBannerContent's arguments stable.
                    Object firstAction = composer.rememberedValue();
                    if (firstAction == empty) {
                        firstAction = new TextKt$$ExternalSyntheticLambda0(2);
                        composer.updateRememberedValue(firstAction);
                    }
                    Object secondAction = composer.rememberedValue();
                    if (secondAction == empty) {
                        secondAction = new TextKt$$ExternalSyntheticLambda0(2);
                        composer.updateRememberedValue(secondAction);
                    }
                    NewFeatureBannerKt.NewFeatureBannerContent((Function0) firstAction, (Function0) secondAction, composer, 54);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                ComposerImpl composer = (ComposerImpl) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // An inlined Box whose node fills the maximum width and height, with children
                    // aligned to the top start.
                    FillElement fillWholeMaxSize = SizeKt.FillWholeMaxSize;
                    MeasurePolicy maybeCachedBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment$Companion.TopStart, false);
                    // The composite key hash, the resolved composition locals and the materialized
                    // modifier are captured before the node is opened, then written onto it below.
                    int hashCode = Long.hashCode(composer.compositeKeyHashCode);
                    PersistentCompositionLocalHashMap currentCompositionLocalScope = composer.currentCompositionLocalScope();
                    Modifier materializeModifier = AbsoluteAlignment.materializeModifier(composer, fillWholeMaxSize);
                    LayoutNode$Companion$Constructor$1 constructor = ComposeUiNode$Companion.Constructor;
                    // A new layout node is created only while inserting; on recomposition the
                    // existing node is reused. The node must be in place before any set_impl call
                    // below updates it.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set_impl(composer, maybeCachedBoxMeasurePolicy, ComposeUiNode$Companion.SetMeasurePolicy);
                    Updater.set_impl(composer, currentCompositionLocalScope, ComposeUiNode$Companion.SetResolvedCompositionLocals);
                    ComposeUiNode$Companion$SetDensity$1 setCompositeKeyHash = ComposeUiNode$Companion.SetCompositeKeyHash;
                    // The key hash is written on insert or when the remembered value differs from
                    // it, so a stable hash causes no update on recomposition.
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(hashCode))) {
                        IntIntPair$$ExternalSyntheticOutline0.m(hashCode, composer, hashCode, setCompositeKeyHash);
                    }
                    Updater.set_impl(composer, materializeModifier, ComposeUiNode$Companion.SetModifier);
                    // A single remembered callback is the banner's click handler; it is read after
                    // the node setup, so it takes the next slot in order.
                    Object onClick = composer.rememberedValue();
                    if (onClick == empty) {
                        onClick = new TextKt$$ExternalSyntheticLambda0(2);
                        composer.updateRememberedValue(onClick);
                    }
                    PermissionBannerKt.PermissionBannerContent("Vestibulum ante ipsum primis in faucibus orci luctus et ultrices posuere cubilia Curae; Donec velit neque, auctor sit amet aliquam vel, ullamcorper sit amet ligula.", null, null, null, (Function0) onClick, composer, 24582, 14);
                    // Closes the node group that startReusableNode opened; every start needs this
                    // matching end, or the following groups nest under the wrong parent.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                ComposerImpl composer = (ComposerImpl) obj;
                // Forwards changed and the composer to a function on
                // ComposableSingletons$PermissionBannerKt. Cases 4, 9, 16, 18 and 20 to 24 have
                // the same forwarding shape.
                ComposableSingletons$PermissionBannerKt.$r8$lambda$z2ZE_JkWtUzL2Rz_xbFhXfXBuDY((Integer) obj2, composer);
                return unit;
            }
            case 4: {
                ComposerImpl composer = (ComposerImpl) obj;
                ComposableSingletons$RefreshBoxKt.$r8$lambda$YAG4XMs5XCuJfM65_CpJPwu2q_Q((Integer) obj2, composer);
                return unit;
            }
            case 5: {
                ComposerImpl composer = (ComposerImpl) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Shows the search string in headlineSmall, using the theme's onSurface color
                    // copied at 0.38 alpha so the text looks muted.
                    TextKt.Text_Nvy7gAk(MathKt.stringResource(R.string.search, composer), null, Color.copy_wmQWz5c$default(0.38F, ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).onSurface), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.LocalTypography)).headlineSmall, composer, 0, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                ComposerImpl composer = (ComposerImpl) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // A null content description leaves the icon without text for accessibility
                    // services; cases 15, 17, 19 and 21 do the same.
                    IconKt.Icon_ww6aTOc_2(Dimension.getArrowBack(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                ComposerImpl composer = (ComposerImpl) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The same node pattern as case 2, here as a Column that stacks children from
                    // the top at the start edge, with the bare Modifier.
                    ColumnMeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment$Companion.Start, composer, 0);
                    int hashCode = Long.hashCode(composer.compositeKeyHashCode);
                    PersistentCompositionLocalHashMap currentCompositionLocalScope = composer.currentCompositionLocalScope();
                    Modifier materializeModifier = AbsoluteAlignment.materializeModifier(composer, companion);
                    LayoutNode$Companion$Constructor$1 constructor = ComposeUiNode$Companion.Constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set_impl(composer, columnMeasurePolicy, ComposeUiNode$Companion.SetMeasurePolicy);
                    Updater.set_impl(composer, currentCompositionLocalScope, ComposeUiNode$Companion.SetResolvedCompositionLocals);
                    ComposeUiNode$Companion$SetDensity$1 setCompositeKeyHash = ComposeUiNode$Companion.SetCompositeKeyHash;
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(hashCode))) {
                        IntIntPair$$ExternalSyntheticOutline0.m(hashCode, composer, hashCode, setCompositeKeyHash);
                    }
                    Updater.set_impl(composer, materializeModifier, ComposeUiNode$Companion.SetModifier);
                    // Four remembered slots are read in this order: query callback, back callback,
                    // then the same pair for the second bar. The query callbacks are ids 13 and 14
                    // of Lambda0, which only null-check their string.
                    Object onQueryChanged = composer.rememberedValue();
                    if (onQueryChanged == empty) {
                        onQueryChanged = new AccessDeniedUiState$$ExternalSyntheticLambda0(13);
                        composer.updateRememberedValue(onQueryChanged);
                    }
                    Object onBack = composer.rememberedValue();
                    if (onBack == empty) {
                        onBack = new TextKt$$ExternalSyntheticLambda0(2);
                        composer.updateRememberedValue(onBack);
                    }
                    // The first bar starts with an empty query and no items; the second, below,
                    // starts with "Query".
                    SearchTopAppBarKt.SearchTopAppBar("", (Function1) onQueryChanged, emptyList, (Function0) onBack, composer, 3510, 0);
                    Object onQueryChangedWithText = composer.rememberedValue();
                    if (onQueryChangedWithText == empty) {
                        onQueryChangedWithText = new AccessDeniedUiState$$ExternalSyntheticLambda0(14);
                        composer.updateRememberedValue(onQueryChangedWithText);
                    }
                    Object onBackWithText = composer.rememberedValue();
                    if (onBackWithText == empty) {
                        onBackWithText = new TextKt$$ExternalSyntheticLambda0(2);
                        composer.updateRememberedValue(onBackWithText);
                    }
                    SearchTopAppBarKt.SearchTopAppBar("Query", (Function1) onQueryChangedWithText, emptyList, (Function0) onBackWithText, composer, 3510, 0);
                    // Closes the column node; both search bars were emitted inside it.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                ComposerImpl composer = (ComposerImpl) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The same column node setup as case 7.
                    ColumnMeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment$Companion.Start, composer, 0);
                    int hashCode = Long.hashCode(composer.compositeKeyHashCode);
                    PersistentCompositionLocalHashMap currentCompositionLocalScope = composer.currentCompositionLocalScope();
                    Modifier materializeModifier = AbsoluteAlignment.materializeModifier(composer, companion);
                    LayoutNode$Companion$Constructor$1 constructor = ComposeUiNode$Companion.Constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set_impl(composer, columnMeasurePolicy, ComposeUiNode$Companion.SetMeasurePolicy);
                    Updater.set_impl(composer, currentCompositionLocalScope, ComposeUiNode$Companion.SetResolvedCompositionLocals);
                    ComposeUiNode$Companion$SetDensity$1 setCompositeKeyHash = ComposeUiNode$Companion.SetCompositeKeyHash;
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(hashCode))) {
                        IntIntPair$$ExternalSyntheticOutline0.m(hashCode, composer, hashCode, setCompositeKeyHash);
                    }
                    Updater.set_impl(composer, materializeModifier, ComposeUiNode$Companion.SetModifier);
                    // Five email-link texts follow in one column: text with no address, and an
                    // address at the end with and without a trailing period, at the start, and in
                    // the middle. Each has its own remembered callback, ids 15 to 19 of Lambda0,
                    // and each of those only null-checks its string.
                    Object onEmailTapped = composer.rememberedValue();
                    if (onEmailTapped == empty) {
                        onEmailTapped = new AccessDeniedUiState$$ExternalSyntheticLambda0(15);
                        composer.updateRememberedValue(onEmailTapped);
                    }
                    TextWithTappableEmailLinkKt.TextWithTappableEmailLink("Leading text trailing text.", (Function1) onEmailTapped, composer, 54);
                    Object onEmailTappedTrailingPeriod = composer.rememberedValue();
                    if (onEmailTappedTrailingPeriod == empty) {
                        onEmailTappedTrailingPeriod = new AccessDeniedUiState$$ExternalSyntheticLambda0(16);
                        composer.updateRememberedValue(onEmailTappedTrailingPeriod);
                    }
                    TextWithTappableEmailLinkKt.TextWithTappableEmailLink("Leading text requests@help.example.", (Function1) onEmailTappedTrailingPeriod, composer, 54);
                    Object onEmailTappedAtEnd = composer.rememberedValue();
                    if (onEmailTappedAtEnd == empty) {
                        onEmailTappedAtEnd = new AccessDeniedUiState$$ExternalSyntheticLambda0(17);
                        composer.updateRememberedValue(onEmailTappedAtEnd);
                    }
                    TextWithTappableEmailLinkKt.TextWithTappableEmailLink("Leading text requests@help.example", (Function1) onEmailTappedAtEnd, composer, 54);
                    Object onEmailTappedAtStart = composer.rememberedValue();
                    if (onEmailTappedAtStart == empty) {
                        onEmailTappedAtStart = new AccessDeniedUiState$$ExternalSyntheticLambda0(18);
                        composer.updateRememberedValue(onEmailTappedAtStart);
                    }
                    TextWithTappableEmailLinkKt.TextWithTappableEmailLink("requests@help.example trailing text.", (Function1) onEmailTappedAtStart, composer, 54);
                    Object onEmailTappedInMiddle = composer.rememberedValue();
                    if (onEmailTappedInMiddle == empty) {
                        onEmailTappedInMiddle = new AccessDeniedUiState$$ExternalSyntheticLambda0(19);
                        composer.updateRememberedValue(onEmailTappedInMiddle);
                    }
                    TextWithTappableEmailLinkKt.TextWithTappableEmailLink("Leading text requests@help.example trailing text.", (Function1) onEmailTappedInMiddle, composer, 54);
                    // Closes the column that holds all five texts.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                ComposerImpl composer = (ComposerImpl) obj;
                ComposableSingletons$TextWithTappableEmailLinkKt.$r8$lambda$vA1fmjRTo2GPmC0Lf1ZroGcsLfA((Integer) obj2, composer);
                return unit;
            }
            case 10: {
                ComposerImpl composer = (ComposerImpl) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The icon is fixed at 24 by 24 dp, which matches the vector's default size
                    // built below.
                    Modifier iconModifier = SizeKt.size_3ABfNKs(companion, 24);
                    ImageVector icon = SetsKt._locationOn;
                    // Builds the LocationOn icon once and caches it
                    if (icon == null) {
                        // The default width, default height and both viewport sides are all 24, so
                        // a path coordinate of 12 lands 12 dp in, at the centre of a 24 dp icon.
                        ImageVector$Builder builder = new ImageVector$Builder("Filled.LocationOn", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        SolidColor fill = new SolidColor(Color.Black);
                        Headers$Builder path = KClassUtil$$ExternalSyntheticOutline0.m(12.0F, 2.0F);
                        path.curveTo(8.13F, 2.0F, 5.0F, 5.13F, 5.0F, 9.0F);
                        path.curveToRelative(0.0F, 5.25F, 7.0F, 13.0F, 7.0F, 13.0F);
                        path.reflectiveCurveToRelative(7.0F, -7.75F, 7.0F, -13.0F);
                        path.curveToRelative(0.0F, -3.87F, -3.13F, -7.0F, -7.0F, -7.0F);
                        path.close();
                        // Starts a second closed subpath after the first is closed. Both go into
                        // one path filled black, and Icon's tint later replaces that color.
                        path.moveTo(12.0F, 11.5F);
                        path.curveToRelative(-1.38F, 0.0F, -2.5F, -1.12F, -2.5F, -2.5F);
                        path.reflectiveCurveToRelative(1.12F, -2.5F, 2.5F, -2.5F);
                        path.reflectiveCurveToRelative(2.5F, 1.12F, 2.5F, 2.5F);
                        path.reflectiveCurveToRelative(-1.12F, 2.5F, -2.5F, 2.5F);
                        path.close();
                        ImageVector$Builder.addPath_oIyEayM$default(builder, path.namesAndValues, 0, fill, 1.0F, 2, 1.0F);
                        icon = builder.build();
                        SetsKt._locationOn = icon;
                    }
                    // Tints with the theme's primary color, read from the composition local on
                    // each run.
                    IconKt.Icon_ww6aTOc_2(icon, null, iconModifier, ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).primary, composer, 48, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                ComposerImpl composer = (ComposerImpl) obj;
                // Unlike the other branches, this one returns the search string instead of Unit;
                // the replace group wraps only the resource lookup, and obj2 is ignored.
                composer.startReplaceGroup(-1572723010);
                String stringResource = MathKt.stringResource(R.string.search, composer);
                composer.end(false);
                return stringResource;
            }
            case 12: {
                ComposerImpl composer = (ComposerImpl) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Fills the width first and then pads 16 dp on every side, so the title sits
                    // inset from the edges of the full-width area.
                    Modifier paddedModifier = OffsetKt.padding_3ABfNKs(SizeKt.fillMaxWidth(companion, 1.0F), 16);
                    String stringResource = MathKt.stringResource(R.string.access_denied_title, composer);
                    TextStyle headlineLarge = ((Typography) composer.consume(TypographyKt.LocalTypography)).headlineLarge;
                    TextKt.Text_Nvy7gAk(stringResource, paddedModifier, 0L, 0L, null, 0L, new TextAlign(3), 0L, 0, false, 0, 0, null, headlineLarge, composer, 48, 0, 130044);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                ComposerImpl composer = (ComposerImpl) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Gives AccessDeniedContent a state whose logout callback (id 0 of Lambda0)
                    // only casts and whose email-link callback (id 0 of this class) only
                    // null-checks, so using either does nothing.
                    AccessDeniedScreenKt.AccessDeniedContent(new AccessDeniedUiState(new TextKt$$ExternalSyntheticLambda0(2), new AccessDeniedUiState$$ExternalSyntheticLambda0(0), new AccessDeniedUiState$$ExternalSyntheticLambda1(0)), null, composer, 0, 2);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                ComposerImpl composer = (ComposerImpl) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Builds change-request state from fixed flows: an issue with a fresh random
                    // UUID, an empty string, an empty list and an "Edit" dropdown option. Ids 22
                    // and 23 only null-check. Nothing here is remembered, so each run of this body
                    // creates new flows and a new UUID.
                    ChangeRequestScreenKt.ChangeRequestContent(new ChangeRequestUiState(FlowKt.MutableStateFlow(new IssueDetails(Uuid$Companion.random().toString(), -2)), FlowKt.MutableStateFlow(""), FlowKt.MutableStateFlow(emptyList), FlowKt.MutableStateFlow(new DropdownOption(-1, "Edit", "Edit")), new AccessDeniedUiState$$ExternalSyntheticLambda0(22), new AccessDeniedUiState$$ExternalSyntheticLambda0(23), new TextKt$$ExternalSyntheticLambda0(2)), null, composer, 0, 2);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                ComposerImpl composer = (ComposerImpl) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Gives the same output as case 19; cases 17 and 21 likewise match each other.
                    IconKt.Icon_ww6aTOc_2(RegexKt.getFace(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                ComposerImpl composer = (ComposerImpl) obj;
                ComposableSingletons$ContactListItemKt.$r8$lambda$UGjgc2D6qHFyEKaJCjK5hcG_NT4((Integer) obj2, composer);
                return unit;
            }
            case 17: {
                ComposerImpl composer = (ComposerImpl) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconKt.Icon_ww6aTOc_2(Uuid$Companion.getHome(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 18: {
                ComposerImpl composer = (ComposerImpl) obj;
                ComposableSingletons$ContactListItemKt.$r8$lambda$SrCOYZWV3OrMfFT_aMIy_mZja0Q((Integer) obj2, composer);
                return unit;
            }
            case 19: {
                ComposerImpl composer = (ComposerImpl) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconKt.Icon_ww6aTOc_2(RegexKt.getFace(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 20: {
                ComposerImpl composer = (ComposerImpl) obj;
                ComposableSingletons$ContactListItemKt.$r8$lambda$OwXPxttHDhiqc3cgaQ2kLGcywj8((Integer) obj2, composer);
                return unit;
            }
            case 21: {
                ComposerImpl composer = (ComposerImpl) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconKt.Icon_ww6aTOc_2(Uuid$Companion.getHome(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 22: {
                ComposerImpl composer = (ComposerImpl) obj;
                ComposableSingletons$ContactListItemKt.$r8$lambda$sk42MLnAnvytqHIKUA3sfP0NuSk((Integer) obj2, composer);
                return unit;
            }
            case 23: {
                ComposerImpl composer = (ComposerImpl) obj;
                ComposableSingletons$ContactListItemKt.$r8$lambda$yJ6Sa9OP6kRpbImxYGPW4q8lzM8((Integer) obj2, composer);
                return unit;
            }
            case 24: {
                ComposerImpl composer = (ComposerImpl) obj;
                ComposableSingletons$ContactListItemKt.$r8$lambda$RhR6YNthcpddl5lCoxLVNsNngzk((Integer) obj2, composer);
                return unit;
            }
            case 25: {
                ComposerImpl composer = (ComposerImpl) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Cases 25 and 27 draw the same phone icon, and case 26 draws the email icon;
                    // all three are tinted with the theme's primary color.
                    IconKt.Icon_ww6aTOc_2(FileSystemsKt.getPhone(), null, null, ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).primary, composer, 48, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 26: {
                ComposerImpl composer = (ComposerImpl) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconKt.Icon_ww6aTOc_2(URLUtilsKt.getEmail(), null, null, ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).primary, composer, 48, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 27: {
                ComposerImpl composer = (ComposerImpl) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconKt.Icon_ww6aTOc_2(FileSystemsKt.getPhone(), null, null, ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).primary, composer, 48, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 28: {
                ComposerImpl composer = (ComposerImpl) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Contact-us state with four flags set to true, fixed name, local name and
                    // address strings, and one flag set to false. The three Context callbacks, ids
                    // 24 to 26, only null-check. As in case 14, the flows are rebuilt whenever
                    // this body runs.
                    ContactUsScreenKt.ContactUsContent(new ContactUsUiState(FlowKt.MutableStateFlow(Boolean.TRUE), FlowKt.MutableStateFlow(Boolean.TRUE), FlowKt.MutableStateFlow(Boolean.TRUE), FlowKt.MutableStateFlow(Boolean.TRUE), FlowKt.MutableStateFlow("Facility Name"), FlowKt.MutableStateFlow("Facility Local Name"), FlowKt.MutableStateFlow("Facility Address"), FlowKt.MutableStateFlow(Boolean.FALSE), new TextKt$$ExternalSyntheticLambda0(2), new AccessDeniedUiState$$ExternalSyntheticLambda0(24), new AccessDeniedUiState$$ExternalSyntheticLambda0(25), new AccessDeniedUiState$$ExternalSyntheticLambda0(26)), null, composer, 0, 2);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                // Reached for every id outside 0 to 28.
                ComposerImpl composer = (ComposerImpl) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Facility map state with empty search results and lists, null values and
                    // false flags. Lambda0 callbacks 27, 28 and 29 only null-check, and 29 lands
                    // in that class's default FacilityEntity branch.
                    FacilityMapScreenKt.FacilityMapContent(new FacilityMapUiState(FlowKt.MutableStateFlow(new FacilitySearchResults(emptyList)), FlowKt.MutableStateFlow(emptyList), FlowKt.MutableStateFlow(null), FlowKt.MutableStateFlow(Boolean.FALSE), FlowKt.MutableStateFlow(emptyList), FlowKt.MutableStateFlow(null), FlowKt.MutableStateFlow(null), FlowKt.MutableStateFlow(Boolean.FALSE), new TextKt$$ExternalSyntheticLambda0(2), new AccessDeniedUiState$$ExternalSyntheticLambda0(27), new AccessDeniedUiState$$ExternalSyntheticLambda0(28), new TextKt$$ExternalSyntheticLambda0(2), new AccessDeniedUiState$$ExternalSyntheticLambda0(29), new FacilityMapUiState$$ExternalSyntheticLambda3(0), new SettingsUiState$$ExternalSyntheticLambda0(1), new SettingsUiState$$ExternalSyntheticLambda0(2)), null, composer, 0, 2);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}

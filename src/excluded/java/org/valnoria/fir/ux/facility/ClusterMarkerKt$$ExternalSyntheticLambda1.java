/*
 * Packs one of nineteen composable calls into a Function2 so the call can be kept as a restart
 * block and run again later with the same arguments. A constructor stores the call's arguments in
 * f$0, f$2, f$5 and f$1 and picks the call with $r8$classId. When invoke runs, it switches on that
 * id, casts the stored objects back to the target's parameter types and calls the target with the
 * ComposerImpl it receives. The second invoke argument is only unboxed and then dropped. The flags
 * passed on are rebuilt from f$1 or from the constant 1. Every branch returns Unit.
 */
package org.valnoria.fir.ux.facility;

import android.view.View;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolder;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.material.ButtonKt;
import androidx.compose.material.SnackbarHostState;
import androidx.compose.material3.BadgeKt;
import androidx.compose.material3.TooltipStateImpl;
import androidx.compose.material3.internal.Icons$Filled;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.saveable.SaveableStateHolderImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;

import com.google.android.gms.maps.model.LatLng;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.RegexKt;
import kotlin.text.UStringsKt;
import kotlin.uuid.UuidKt;

import org.valnoria.fir.ui.widget.ClusterPin;
import org.valnoria.fir.ux.issues.create.dialog.EmergencyContactDialogKt;
import org.valnoria.mobile.about.ui.compose.AboutScaffoldKt;
import org.valnoria.mobile.about.ux.about.AboutScreenKt;

public final class ClusterMarkerKt$$ExternalSyntheticLambda1 implements Function2 {
    /**
     * Chooses the branch of invoke and is fixed at construction. Ids 0 to 17 have their own case,
     * and id 18 or any other value falls to the default branch.
     */
    public final int $r8$classId;
    /**
     * First stored object; its real type depends on $r8$classId and is only checked by the cast in
     * the matching case, which throws ClassCastException on a mismatch.
     */
    public final Object f$0;
    /**
     * Second stored object; in ids 4, 5, 13 and 14 it is passed on as a plain Object with no cast.
     */
    public final Object f$2;
    /**
     * Stored int. It usually holds the caller's changed flags. For ids 0 and 4 it is the index
     * argument instead, and for id 1 it is the value passed as ContextMenuColumnBuilder's last
     * argument.
     */
    public final int f$1;
    /**
     * Third stored object. The id-16 constructor puts its first Function1 here rather than in f$2.
     */
    public final Object f$5;

    /**
     * Builds the id-12 entry for Icons$Filled.WrappedAnchor, setting every field itself instead of
     * going through the generic constructor.
     */
    public ClusterMarkerKt$$ExternalSyntheticLambda1(TooltipStateImpl tooltipState, MutableState mutableState,
            ComposableLambdaImpl content, int changed) {
        this.$r8$classId = 12;
        this.f$0 = tooltipState;
        this.f$2 = mutableState;
        this.f$5 = content;
        this.f$1 = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.$r8$classId) {
            case 0:
                {
                    ClusterPin clusterPin = (ClusterPin) this.f$0;
                    LatLng latLng = (LatLng) this.f$2;
                    Function1 function1 = (Function1) this.f$5;
                    ComposerImpl composer = (ComposerImpl) composerArg;
                    ((Integer) changedArg).getClass();
                    // The flags come from 1 alone because f$1 holds the index here and the id-0
                    // constructor does not keep the caller's changed value.
                    int updateChangedFlags = Updater.updateChangedFlags(1);
                    ClusterMarkerKt.ClusterMarker(clusterPin, this.f$1, latLng, function1, composer, updateChangedFlags);
                    break;
                }
            case 1:
                {
                    Modifier modifier = (Modifier) this.f$0;
                    ContextMenuColors colors = (ContextMenuColors) this.f$2;
                    Function1 builder = (Function1) this.f$5;
                    ComposerImpl composer = (ComposerImpl) composerArg;
                    ((Integer) changedArg).getClass();
                    // Here f$1 goes to the last parameter rather than into the flags, so the flags
                    // are again built from 1 alone.
                    ContextMenuUiKt.ContextMenuColumnBuilder(modifier, colors, builder, composer,
                            Updater.updateChangedFlags(1), this.f$1);
                    break;
                }
            case 2:
                {
                    ContextMenuColors colors = (ContextMenuColors) this.f$0;
                    Modifier modifier = (Modifier) this.f$2;
                    ComposableLambdaImpl content = (ComposableLambdaImpl) this.f$5;
                    ComposerImpl composer = (ComposerImpl) composerArg;
                    ((Integer) changedArg).getClass();
                    // ORing 1 in before updateChangedFlags sets bit 0, the bit that
                    // ClusterMarker-style callees hand to shouldExecute as dirty & 1.
                    ContextMenuUiKt.ContextMenuColumn(colors, modifier, content, composer,
                            Updater.updateChangedFlags(this.f$1 | 1));
                    break;
                }
            case 3:
                {
                    Modifier modifier = (Modifier) this.f$0;
                    Alignment alignment = (Alignment) this.f$2;
                    ComposableLambdaImpl content = (ComposableLambdaImpl) this.f$5;
                    ComposerImpl composer = (ComposerImpl) composerArg;
                    ((Integer) changedArg).getClass();
                    OffsetKt.BoxWithConstraints(modifier, alignment, content, composer, Updater.updateChangedFlags(this.f$1 | 1));
                    break;
                }
            case 4:
                {
                    LazyLayoutItemProvider provider = (LazyLayoutItemProvider) this.f$0;
                    ComposerImpl composer = (ComposerImpl) composerArg;
                    ((Integer) changedArg).getClass();
                    int updateChangedFlags = Updater.updateChangedFlags(1);
                    // f$2 and f$5 are passed through as Object, f$1 is the index, and the flags
                    // are built from 1 because the id-4 constructor drops changed.
                    LazyLayoutKt.SkippableItem_JVlU9Rs(provider, this.f$2, this.f$1, this.f$5, composer, updateChangedFlags);
                    break;
                }
            case 5:
                {
                    LazySaveableStateHolder holder = (LazySaveableStateHolder) this.f$0;
                    ComposableLambdaImpl content = (ComposableLambdaImpl) this.f$5;
                    ComposerImpl composer = (ComposerImpl) composerArg;
                    ((Integer) changedArg).getClass();
                    int updateChangedFlags = Updater.updateChangedFlags(this.f$1 | 1);
                    // f$2 is passed uncast as the first argument of SaveableStateProvider, ahead
                    // of content.
                    holder.SaveableStateProvider(this.f$2, content, composer, updateChangedFlags);
                    break;
                }
            case 6:
                {
                    TextLinkScope scope = (TextLinkScope) this.f$0;
                    Object[] keys = (Object[]) this.f$2;
                    Function1 block = (Function1) this.f$5;
                    ComposerImpl composer = (ComposerImpl) composerArg;
                    ((Integer) changedArg).getClass();
                    // f$2 must be an Object array for the cast just above; a different array type
                    // throws ClassCastException there.
                    scope.StyleAnnotation(keys, block, composer, Updater.updateChangedFlags(this.f$1 | 1));
                    break;
                }
            case 7:
                {
                    TextContextMenuSession session = (TextContextMenuSession) this.f$0;
                    TextContextMenuDataProvider provider = (TextContextMenuDataProvider) this.f$2;
                    Function0 anchorBounds = (Function0) this.f$5;
                    ComposerImpl composer = (ComposerImpl) composerArg;
                    ((Integer) changedArg).intValue();
                    // Same flag pattern as the other cases: the stored changed value with bit 0
                    // set, then converted.
                    DefaultTextContextMenuDropdownProvider_androidKt.OpenContextMenu(session, provider, anchorBounds, composer,
                            Updater.updateChangedFlags(this.f$1 | 1));
                    break;
                }
            case 8:
                {
                    Modifier modifier = (Modifier) this.f$0;
                    ProvidableCompositionLocal local = (ProvidableCompositionLocal) this.f$2;
                    ComposableLambdaImpl content = (ComposableLambdaImpl) this.f$5;
                    ComposerImpl composer = (ComposerImpl) composerArg;
                    ((Integer) changedArg).getClass();
                    RegexKt.ProvideBasicTextContextMenu(modifier, local, content, composer,
                            Updater.updateChangedFlags(this.f$1 | 1));
                    break;
                }
            case 9:
                {
                    OffsetProvider provider = (OffsetProvider) this.f$0;
                    Alignment alignment = (Alignment) this.f$2;
                    ComposableLambdaImpl content = (ComposableLambdaImpl) this.f$5;
                    ComposerImpl composer = (ComposerImpl) composerArg;
                    ((Integer) changedArg).getClass();
                    UuidKt.HandlePopup(provider, alignment, content, composer, Updater.updateChangedFlags(this.f$1 | 1));
                    break;
                }
            case 10:
                {
                    SnackbarHostState hostState = (SnackbarHostState) this.f$0;
                    Modifier modifier = (Modifier) this.f$2;
                    Function3 snackbar = (Function3) this.f$5;
                    ComposerImpl composer = (ComposerImpl) composerArg;
                    ((Integer) changedArg).getClass();
                    ButtonKt.SnackbarHost(hostState, modifier, snackbar, composer, Updater.updateChangedFlags(this.f$1 | 1));
                    break;
                }
            case 11:
                {
                    View view = (View) this.f$0;
                    Density density = (Density) this.f$2;
                    Function0 onKeyboardHidden = (Function0) this.f$5;
                    ComposerImpl composer = (ComposerImpl) composerArg;
                    ((Integer) changedArg).intValue();
                    BadgeKt.SoftKeyboardListener(view, density, onKeyboardHidden, composer, Updater.updateChangedFlags(this.f$1 | 1));
                    break;
                }
            case 12:
                {
                    TooltipStateImpl tooltipState = (TooltipStateImpl) this.f$0;
                    MutableState mutableState = (MutableState) this.f$2;
                    ComposableLambdaImpl content = (ComposableLambdaImpl) this.f$5;
                    ComposerImpl composer = (ComposerImpl) composerArg;
                    ((Integer) changedArg).getClass();
                    Icons$Filled.WrappedAnchor(tooltipState, mutableState, content, composer, Updater.updateChangedFlags(this.f$1 | 1));
                    break;
                }
            case 13:
                {
                    ComposableLambdaImpl lambda = (ComposableLambdaImpl) this.f$0;
                    ComposerImpl composer = (ComposerImpl) composerArg;
                    ((Integer) changedArg).getClass();
                    // Unlike every other branch, bit 0 is ORed in after updateChangedFlags, so the
                    // result has bit 0 set whatever the conversion returns.
                    int flags = Updater.updateChangedFlags(this.f$1) | 1;
                    // f$2 and f$5 become the lambda's two leading arguments, ahead of the composer
                    // and flags.
                    lambda.invoke(this.f$2, this.f$5, composer, flags);
                    break;
                }
            case 14:
                {
                    SaveableStateHolderImpl holder = (SaveableStateHolderImpl) this.f$0;
                    ComposableLambdaImpl content = (ComposableLambdaImpl) this.f$5;
                    ComposerImpl composer = (ComposerImpl) composerArg;
                    ((Integer) changedArg).getClass();
                    int updateChangedFlags = Updater.updateChangedFlags(this.f$1 | 1);
                    // Same shape as id 5, but it runs against a SaveableStateHolderImpl; f$2 is
                    // again the untyped first argument.
                    holder.SaveableStateProvider(this.f$2, content, composer, updateChangedFlags);
                    break;
                }
            case 15:
                {
                    LifecycleOwner owner = (LifecycleOwner) this.f$0;
                    LifecycleStartStopEffectScope scope = (LifecycleStartStopEffectScope) this.f$2;
                    Function1 effects = (Function1) this.f$5;
                    ComposerImpl composer = (ComposerImpl) composerArg;
                    ((Integer) changedArg).intValue();
                    UStringsKt.LifecycleStartEffectImpl(owner, scope, effects, composer,
                            Updater.updateChangedFlags(this.f$1 | 1));
                    break;
                }
            case 16:
                {
                    Function0 function0 = (Function0) this.f$0;
                    Function1 function1 = (Function1) this.f$5;
                    // The id-16 constructor stores function1 in f$5 and function12 in f$2, so
                    // reading them back this way gives EmergencyContactDialog its arguments in
                    // their original order.
                    Function1 function12 = (Function1) this.f$2;
                    ComposerImpl composer = (ComposerImpl) composerArg;
                    ((Integer) changedArg).getClass();
                    EmergencyContactDialogKt.EmergencyContactDialog(function0, function1, function12, composer,
                            Updater.updateChangedFlags(this.f$1 | 1));
                    break;
                }
            case 17:
                {
                    String title = (String) this.f$0;
                    Function0 onBack = (Function0) this.f$2;
                    Function3 actions = (Function3) this.f$5;
                    ComposerImpl composer = (ComposerImpl) composerArg;
                    ((Integer) changedArg).getClass();
                    AboutScaffoldKt.AboutTopAppBar(title, onBack, actions, composer, Updater.updateChangedFlags(this.f$1 | 1));
                    break;
                }
            default:
                {
                    // Reached for id 18 and for any id not matched above; f$0 must then be a
                    // MutableState and f$2 a String.
                    MutableState mutableState = (MutableState) this.f$0;
                    String text = (String) this.f$2;
                    Function0 onDismiss = (Function0) this.f$5;
                    ComposerImpl composer = (ComposerImpl) composerArg;
                    ((Integer) changedArg).intValue();
                    AboutScreenKt.InformationDialog(mutableState, text, onDismiss, composer, Updater.updateChangedFlags(this.f$1 | 1));
                    break;
                }
        }
        // No branch returns early, so every id ends here with Unit.
        return Unit.INSTANCE;
    }

    /**
     * Builds the id-4 entry. item goes to f$2, index to f$1 and key to f$5, and changed is not
     * stored.
     */
    public ClusterMarkerKt$$ExternalSyntheticLambda1(LazyLayoutItemProvider provider, Object item, int index, Object key,
            int changed) {
        this.$r8$classId = 4;
        this.f$0 = provider;
        this.f$2 = item;
        this.f$1 = index;
        this.f$5 = key;
    }

    /**
     * Builds the id-1 entry. Only i2 is kept, in f$1, and case 1 forwards it as the last argument.
     */
    public ClusterMarkerKt$$ExternalSyntheticLambda1(Modifier modifier, ContextMenuColors colors, Function1 list,
            int i, int i2) {
        this.$r8$classId = 1;
        this.f$0 = modifier;
        this.f$2 = colors;
        this.f$5 = list;
        this.f$1 = i2;
    }

    /**
     * Takes the id from its last parameter, so this one signature serves any branch whose call has
     * three objects and an int, stored in f$0, f$2, f$5 and f$1.
     */
    public ClusterMarkerKt$$ExternalSyntheticLambda1(Object obj, Object obj2, Object obj3, int i, int classId) {
        this.$r8$classId = classId;
        this.f$0 = obj;
        this.f$2 = obj2;
        this.f$5 = obj3;
        this.f$1 = i;
    }

    /**
     * Builds the id-16 entry; function1 is stored in f$5 and function12 in f$2, the reverse of
     * their parameter order.
     */
    public ClusterMarkerKt$$ExternalSyntheticLambda1(Function0 function0, Function1 function1, Function1 function12,
            int i) {
        this.$r8$classId = 16;
        this.f$0 = function0;
        this.f$5 = function1;
        this.f$2 = function12;
        this.f$1 = i;
    }

    /**
     * Builds the id-0 entry that ClusterMarker registers. index goes to f$1 and changed is not
     * kept, which is why case 0 passes 1 as flags.
     */
    public ClusterMarkerKt$$ExternalSyntheticLambda1(ClusterPin clusterPin, int index, LatLng latLng, Function1 function1, int changed) {
        this.$r8$classId = 0;
        this.f$0 = clusterPin;
        this.f$1 = index;
        this.f$2 = latLng;
        this.f$5 = function1;
    }
}

/*
 * Routes a two-argument composable call to one of many composable functions, chosen by classId and
 * fed the stored target, argument and number. A constructor sets the four fields once. invoke then
 * casts target and argument to the types the chosen branch expects, casts o to ComposerImpl and
 * makes the call. Some branches build the changed flags from number, the lazy item branches use
 * number as an index, and the screen-content branches pass number as a separate last argument.
 * Only branch 3 reads o1, and every path returns Unit.
 */
package org.valnoria.ldsaccount.ux.pin

import androidx.compose.animation.core.Transition
import androidx.compose.foundation.lazy.LazyListItemProviderImpl
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider
import androidx.compose.foundation.text.AnnotatedStringResolveInlineContentKt
import androidx.compose.material3.DrawerState
import androidx.compose.material3.NavigationDrawerKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.flow.ReadonlyStateFlow
import org.valnoria.fir.datasource.webservice.dto.DtoSearchLocation
import org.valnoria.fir.ui.compose.widgets.ContactInputChipKt
import org.valnoria.fir.ui.compose.widgets.TextWithTappableEmailLinkKt
import org.valnoria.fir.ux.access.AccessDeniedScreenKt
import org.valnoria.fir.ux.access.AccessDeniedUiState
import org.valnoria.fir.ux.changerequest.ChangeRequestScreenKt
import org.valnoria.fir.ux.changerequest.ChangeRequestUiState
import org.valnoria.fir.ux.contactus.ContactUsScreenKt
import org.valnoria.fir.ux.contactus.ContactUsUiState
import org.valnoria.fir.ux.facility.FacilityMapScreenKt
import org.valnoria.fir.ux.facility.FacilityMapUiState
import org.valnoria.fir.ux.facility.SearchLocationItemKt
import org.valnoria.fir.ux.issues.create.IssueCreateScreenKt
import org.valnoria.fir.ux.issues.create.IssueCreateScreenUiState
import org.valnoria.fir.ux.issues.create.data.ContactChip
import org.valnoria.fir.ux.issues.details.requesthelp.RequestHelpScreenKt
import org.valnoria.fir.ux.issues.details.requesthelp.RequestHelpScreenUiState
import org.valnoria.fir.ux.issues.imageviewer.ImageViewerScreenKt
import org.valnoria.fir.ux.issues.imageviewer.ImageViewerUiState
import org.valnoria.fir.ux.issues.list.IssueListTopAppBarKt
import org.valnoria.fir.ux.issues.list.IssueListUiState
import org.valnoria.fir.ux.settings.SettingsScreenKt
import org.valnoria.fir.ux.settings.SettingsUiState
import org.valnoria.fir.ux.settings.account.AccountScreenKt
import org.valnoria.fir.ux.settings.account.AccountUiState
import org.valnoria.fir.ux.settings.info.InfoScreenKt
import org.valnoria.fir.ux.settings.info.InfoUiState
import org.valnoria.fir.ux.settings.remoteconfig.RemoteConfigScreenKt
import org.valnoria.fir.ux.settings.remoteconfig.RemoteConfigUiState
import org.valnoria.ldsaccount.model.pin.PinState
import org.valnoria.mobile.navigation3.ViewModelNavigation3
import org.valnoria.mobile.navigation3.navigator.DefaultNavigator
import org.valnoria.mobile.ui.compose.material3.setting.Setting
import kotlin.uuid.UuidKt

// Shared composable lambda; classId selects which call is made.
class PinScreenKtExternalSyntheticLambda0 : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke. Values 0 to 25 each have their own case, and any other value
     * falls to the navigation branch. target, argument and number are read only through that
     * choice, so each must suit the branch that classId names.
     */
    val classId: Int
    /**
     * The runtime type must match the cast in the chosen branch, or invoke throws
     * ClassCastException when it is called, not when the object is built.
     */
    val target: Any?
    val argument: Any?
    val number: Int

    /**
     * Always builds branch 3, the lazy layout item call that checks the incoming flags itself.
     * index becomes number and key becomes argument.
     */
    constructor(index: Int, provider: LazyLayoutItemProvider, key: Any?) {
        classId = 3
        target = provider
        number = index
        argument = key
    }

    /**
     * The general form: the caller names the branch and supplies all three values directly.
     */
    constructor(number: Int, classId: Int, target: Any?, argument: Any?) {
        this.classId = classId
        this.target = target
        this.argument = argument
        this.number = number
    }

    /**
     * Puts the provider first for the lazy item branches. The ignored int is not stored, so only
     * classId decides which provider cast invoke applies.
     */
    constructor(provider: LazyLayoutItemProvider, index: Int, key: Any?, ignored: Int, classId: Int) {
        this.classId = classId
        target = provider
        number = index
        argument = key
    }

    /**
     * The same fields in another order, and ignored is again discarded.
     */
    constructor(target: Any?, argument: Any?, ignored: Int, number: Int, classId: Int) {
        this.classId = classId
        this.target = target
        this.argument = argument
        this.number = number
    }

    /**
     * Generic casts such as List<Nothing> or Function2<Any?, Any?, Unit> check only the raw type
     * at runtime. A wrong element or parameter type therefore fails later, inside the called
     * function, rather than here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o1: Any?): Any? {
        when (classId) {
            0 -> {
                val flow = target as ReadonlyStateFlow<*>
                val state = argument as PinState
                val composer = o as ComposerImpl
                // number or 1 sets the lowest bit before the update: number 6 gives 7, and number
                // 7 stays 7.
                PinScreenKt.PinStatusText(flow, state, composer, Updater.updateChangedFlags(number or 1))
            }
            1 -> {
                val transition = target as Transition<Any?>
                val composer = o as ComposerImpl
                val updateChangedFlags = Updater.updateChangedFlags(number or 1)
                // argument is the state the transition is asked to animate to. Its type is not
                // checked because the transition is cast with Any?.
                transition.`animateTo$animation_core`(argument, composer, updateChangedFlags)
            }
            2 -> {
                val provider = target as LazyListItemProviderImpl
                val composer = o as ComposerImpl
                // The flags are fixed at 1 here. number is the item index and argument is the item
                // key; neither is used as flag bits.
                val updateChangedFlags = Updater.updateChangedFlags(1)
                provider.Item(number, argument, composer, updateChangedFlags)
            }
            3 -> {
                val provider = target as LazyLayoutItemProvider
                val composer = o as ComposerImpl
                val intValue = o1 as Int
                // Bit 0 and bits 0–1 of o1 decide whether the item runs. For example, o1 = 3 gives
                // shouldExecute(1, true) and o1 = 2 gives shouldExecute(0, false). When the call
                // returns false, the item body is skipped with skipToGroupEnd.
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // Passes flags of 0 directly instead of an updated value, unlike branch 2,
                    // which uses the same Item call.
                    provider.Item(number, argument, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                // This early return gives the same Unit as the shared return at the end.
                return Unit
            }
            4 -> {
                val provider = target as PagerLazyLayoutItemProvider
                val composer = o as ComposerImpl
                // Same shape as branch 2, but for a pager provider: number is the page index and
                // argument is its key.
                val updateChangedFlags = Updater.updateChangedFlags(1)
                provider.Item(number, argument, composer, updateChangedFlags)
            }
            5 -> {
                val string = target as AnnotatedString
                // Only the List type is checked. The elements reach InlineChildren without any
                // per-item check.
                val list = argument as List<Nothing>
                val composer = o as ComposerImpl
                AnnotatedStringResolveInlineContentKt.InlineChildren(string, list, composer, Updater.updateChangedFlags(number or 1))
            }
            6 -> {
                val state = target as DrawerState
                val content = argument as ComposableLambdaImpl
                val composer = o as ComposerImpl
                // content is passed through unchanged as the drawer's composable body.
                NavigationDrawerKt.DrawerPredictiveBackHandler(state, content, composer, Updater.updateChangedFlags(number or 1))
            }
            7 -> {
                val value = target as ProvidedValue<*>
                val function = argument as Function2<Any?, Any?, Unit>
                val composer = o as ComposerImpl
                // Provides a single value. Branch 8 takes an array of values and otherwise calls
                // in the same way.
                Updater.CompositionLocalProvider(value, function, composer, Updater.updateChangedFlags(number or 1))
            }
            8 -> {
                val values = target as Array<ProvidedValue<*>>
                val function = argument as Function2<Any?, Any?, Unit>
                val composer = o as ComposerImpl
                Updater.CompositionLocalProvider(values, function, composer, Updater.updateChangedFlags(number or 1))
            }
            9 -> {
                val lambda = target as ComposableLambdaImpl
                val composer = o as ComposerImpl
                // Unlike the other branches, the low bit is set after updateChangedFlags instead
                // of before it. With number 6, the update receives 6 and its result is then ORed
                // with 1.
                val changed = Updater.updateChangedFlags(number) or 1
                // argument is handed to the stored lambda as its first parameter, whatever its
                // type.
                lambda.invoke(argument, composer, changed)
            }
            10 -> {
                val chip = target as ContactChip
                val function = argument as Function1<Any?, Unit>
                val composer = o as ComposerImpl
                // function is the chip's single-argument callback and is passed on without a
                // check.
                ContactInputChipKt.ContactInputChip(chip, function, composer, Updater.updateChangedFlags(number or 1))
            }
            11 -> {
                val text = target as String
                val function = argument as Function1<Any?, Unit>
                val composer = o as ComposerImpl
                TextWithTappableEmailLinkKt.TextWithTappableEmailLink(text, function, composer, Updater.updateChangedFlags(number or 1))
            }
            12 -> {
                val state = target as AccessDeniedUiState
                val function = argument as Function0<Unit>
                val composer = o as ComposerImpl
                // In this and the other screen-content branches (13–19 and 21–24), the flags are
                // fixed at updateChangedFlags(1). number is passed as a separate last argument
                // rather than merged into the flags.
                AccessDeniedScreenKt.AccessDeniedContent(state, function, composer, Updater.updateChangedFlags(1), number)
            }
            13 -> {
                val state = target as ChangeRequestUiState
                val function = argument as Function0<Unit>
                val composer = o as ComposerImpl
                ChangeRequestScreenKt.ChangeRequestContent(state, function, composer, Updater.updateChangedFlags(1), number)
            }
            14 -> {
                val state = target as ContactUsUiState
                val function = argument as Function0<Unit>
                val composer = o as ComposerImpl
                ContactUsScreenKt.ContactUsContent(state, function, composer, Updater.updateChangedFlags(1), number)
            }
            15 -> {
                val state = target as FacilityMapUiState
                val function = argument as Function0<Unit>
                val composer = o as ComposerImpl
                FacilityMapScreenKt.FacilityMapContent(state, function, composer, Updater.updateChangedFlags(1), number)
            }
            16 -> {
                val location = target as DtoSearchLocation
                val modifier = argument as Modifier
                val composer = o as ComposerImpl
                // Follows the same pattern as the screen-content branches, but with a Modifier in
                // place of the callback.
                SearchLocationItemKt.SearchLocationItem(location, modifier, composer, Updater.updateChangedFlags(1), number)
            }
            17 -> {
                val state = target as IssueCreateScreenUiState
                val function = argument as Function0<Unit>
                val composer = o as ComposerImpl
                IssueCreateScreenKt.IssueCreateContent(state, function, composer, Updater.updateChangedFlags(1), number)
            }
            18 -> {
                val state = target as RequestHelpScreenUiState
                val function = argument as Function0<Unit>
                val composer = o as ComposerImpl
                RequestHelpScreenKt.RequestHelpContent(state, function, composer, Updater.updateChangedFlags(1), number)
            }
            19 -> {
                val state = target as ImageViewerUiState
                val function = argument as Function0<Unit>
                val composer = o as ComposerImpl
                ImageViewerScreenKt.ImageViewerContent(state, function, composer, Updater.updateChangedFlags(1), number)
            }
            20 -> {
                val state = target as IssueListUiState
                val function = argument as Function0<Unit>
                val composer = o as ComposerImpl
                // Unlike the screen branches around it, number goes into the flags here and no
                // trailing int is passed.
                IssueListTopAppBarKt.IssueListTopAppBar(state, function, composer, Updater.updateChangedFlags(number or 1))
            }
            21 -> {
                val state = target as SettingsUiState
                val function = argument as Function0<Unit>
                val composer = o as ComposerImpl
                SettingsScreenKt.SettingsContent(state, function, composer, Updater.updateChangedFlags(1), number)
            }
            22 -> {
                val state = target as AccountUiState
                val function = argument as Function0<Unit>
                val composer = o as ComposerImpl
                AccountScreenKt.AccountContent(state, function, composer, Updater.updateChangedFlags(1), number)
            }
            23 -> {
                val state = target as InfoUiState
                val function = argument as Function0<Unit>
                val composer = o as ComposerImpl
                InfoScreenKt.InfoContent(state, function, composer, Updater.updateChangedFlags(1), number)
            }
            24 -> {
                val state = target as RemoteConfigUiState
                val function = argument as Function0<Unit>
                val composer = o as ComposerImpl
                RemoteConfigScreenKt.RemoteConfigContent(state, function, composer, Updater.updateChangedFlags(1), number)
            }
            25 -> {
                val setting = target as Setting
                val text = argument as String
                val composer = o as ComposerImpl
                // Calls Header on the stored Setting, with the stored String as its text.
                setting.Header(text, composer, Updater.updateChangedFlags(number or 1))
            }
            else -> {
                // Reached for any classId not matched above, including negative values.
                val navigation = target as ViewModelNavigation3
                val navigator = argument as DefaultNavigator
                val composer = o as ComposerImpl
                UuidKt.HandleNavigation3(navigation, navigator, composer, Updater.updateChangedFlags(number or 1))
            }
        }
        // The shared result for every branch except 3, which returns on its own.
        return Unit
    }
}

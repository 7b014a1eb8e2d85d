/*
 * Implements a one-argument Kotlin function whose behaviour is chosen by an integer id fixed at
 * construction. invoke switches on that id, casts the argument to the type that id expects, calls
 * getClass on it, then returns Unit. A wrong-typed argument throws ClassCastException and a null
 * one throws NullPointerException, so the id must match the parameter type of the callback slot
 * the instance fills. Nothing else is read or changed, so one instance can serve any number of
 * listeners of a matching type.
 */
package org.valnoria.fir.ux.settings;

import android.content.Context;
import android.net.Uri;
import com.google.accompanist.permissions.PermissionStatus;
import java.time.LocalDate;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.valdaza.mobile.commons.selection.SelectableItem;
import org.valnoria.fir.datasource.database.facility.FacilityEntity;
import org.valnoria.fir.datasource.database.issue.IssueFacilityItem;
import org.valnoria.fir.datasource.repository.issue.FilterReportedBy;
import org.valnoria.fir.datasource.repository.issue.FilterSortOrder;
import org.valnoria.fir.model.image.ImageAttachment;
import org.valnoria.fir.ui.compose.widgets.DropdownOption;
import org.valnoria.fir.ux.issues.create.data.ContactChip;

/**
 * Shared no-op callback; each id only checks that its argument is non-null before returning.
 */
public final class SettingsNoOpCallback implements Function1 {
    /**
     * Picks the case that invoke runs. Values 0 to 28 each have their own case, and any other
     * value falls through to default, which expects a Context.
     */
    public final int callbackId;

    /**
     * The id is stored as given with no range check, so an unknown id only shows its effect when
     * invoke runs the default case.
     */
    public SettingsNoOpCallback(int callbackId) {
        this.callbackId = callbackId;
    }

    /**
     * Every path that does not throw returns Unit.INSTANCE, so callers get no signal beyond the
     * absence of an exception.
     */
    @Override
    public final Object invoke(Object obj) {
        // For example, id 13 casts to LocalDate, so passing a String there throws
        // ClassCastException before getClass is reached.
        switch (this.callbackId) {
            case 0:
                ((Context) obj).getClass();
                return Unit.INSTANCE;
            case 1:
                ((PermissionStatus) obj).getClass();
                return Unit.INSTANCE;
            case 2:
                ((FacilityEntity) obj).getClass();
                return Unit.INSTANCE;
            case 3:
                // Id 3 neither casts nor dereferences its argument, so it accepts any object, null
                // included.
                return Unit.INSTANCE;
            case 4:
                ((Context) obj).getClass();
                return Unit.INSTANCE;
            case 5:
                ((Context) obj).getClass();
                return Unit.INSTANCE;
            case 6:
                ((Unit) obj).getClass();
                return Unit.INSTANCE;
            case 7:
                ((List) obj).getClass();
                return Unit.INSTANCE;
            case 8:
                ((Uri) obj).getClass();
                return Unit.INSTANCE;
            case 9:
                ((ImageAttachment) obj).getClass();
                return Unit.INSTANCE;
            case 10:
                ((String) obj).getClass();
                return Unit.INSTANCE;
            case 11:
                ((String) obj).getClass();
                return Unit.INSTANCE;
            case 12:
                ((String) obj).getClass();
                return Unit.INSTANCE;
            case 13:
                ((LocalDate) obj).getClass();
                return Unit.INSTANCE;
            case 14:
                ((String) obj).getClass();
                return Unit.INSTANCE;
            case 15:
                ((ImageAttachment) obj).getClass();
                return Unit.INSTANCE;
            case 16:
                ((ContactChip) obj).getClass();
                return Unit.INSTANCE;
            case 17:
                ((String) obj).getClass();
                return Unit.INSTANCE;
            case 18:
                ((String) obj).getClass();
                return Unit.INSTANCE;
            case 19:
                ((DropdownOption) obj).getClass();
                return Unit.INSTANCE;
            case 20:
                ((String) obj).getClass();
                return Unit.INSTANCE;
            case 21:
                ((String) obj).getClass();
                return Unit.INSTANCE;
            case 22:
                ((FilterSortOrder) obj).getClass();
                return Unit.INSTANCE;
            case 23:
                ((FilterReportedBy) obj).getClass();
                return Unit.INSTANCE;
            case 24:
                ((SelectableItem) obj).getClass();
                return Unit.INSTANCE;
            case 25:
                ((IssueFacilityItem) obj).getClass();
                return Unit.INSTANCE;
            case 26:
                ((Context) obj).getClass();
                return Unit.INSTANCE;
            case 27:
                ((String) obj).getClass();
                return Unit.INSTANCE;
            case 28:
                ((String) obj).getClass();
                return Unit.INSTANCE;
            // Ids outside 0 to 28, negatives included, land here and behave like id 0.
            default:
                ((Context) obj).getClass();
                return Unit.INSTANCE;
        }
    }
}

/*
 * Packs many unrelated one-argument functions into one class: the id given to the constructor
 * decides which body invoke runs on its single argument. Most bodies cast the argument, reject
 * null with checkNotNullParameter and return Unit with no further effect.
 * AccessDeniedUiState$$ExternalSyntheticLambda1 uses these bodies as callbacks that do nothing
 * when it builds state objects. A few bodies do real work: one compares a string with
 * "Authorization", one sets options on a JsonBuilder, and one marks semantics as a heading. Ids 0
 * to 28 have their own branch, and every other id falls to the default, which expects a
 * FacilityEntity.
 */
package org.valnoria.fir.ux.access;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.JsonBuilder;

import org.valnoria.fir.datasource.database.facility.FacilityEntity;
import org.valnoria.fir.datasource.repository.facility.search.FacilitySearchElement;
import org.valnoria.fir.model.image.ImageAttachment;
import org.valnoria.fir.ui.compose.widgets.DropdownOption;
import org.valnoria.fir.ux.facility.FirMapType;
import org.valnoria.fir.ux.issues.create.data.ContactChip;

public final class AccessDeniedUiState$$ExternalSyntheticLambda0 implements Function1 {
    // Selects which lambda body runs
    public final int $r8$classId;

    /**
     * The id is stored once and never changes, so an instance always runs the same branch; the
     * value is not range-checked here.
     */
    public AccessDeniedUiState$$ExternalSyntheticLambda0(int i) {
        this.$r8$classId = i;
    }

    @Override
    public final Object invoke(Object it) {
        // Each branch first casts it to its own type, so a value of the wrong type throws
        // ClassCastException. Ids outside 0 to 28, such as the 29 used for the facility map state,
        // land in default.
        switch (this.$r8$classId) {
            case 0: {
                // Casts without a null check and returns Unit, so this callback has no effect for
                // whatever activity it gets.
                ComponentActivity componentActivity = (ComponentActivity) it;
                return Unit.INSTANCE;
            }
            case 1: {
                String headerName = (String) it;
                Intrinsics.checkNotNullParameter(headerName, "it");
                // The comparison is exact and case-sensitive: "Authorization" gives true, while
                // "authorization" or " Authorization" gives false.
                return Boolean.valueOf(headerName.equals("Authorization"));
            }
            case 2: {
                JsonBuilder json = (JsonBuilder) it;
                // Produces compact output. Skips unknown keys instead of failing. Replaces nulls
                // or unknown enum values for non-nullable properties that have defaults with those
                // defaults. Parses loosely quoted input. Writes default-valued properties when
                // encoding.
                json.prettyPrint = false;
                json.ignoreUnknownKeys = true;
                json.coerceInputValues = true;
                json.isLenient = true;
                json.encodeDefaults = true;
                return Unit.INSTANCE;
            }
            case 3: {
                SemanticsPropertyReceiver clearAndSetSemantics = (SemanticsPropertyReceiver) it;
                Intrinsics.checkNotNullParameter(clearAndSetSemantics, "$this$clearAndSetSemantics");
                // Adds the Heading property, so accessibility services treat the node as a
                // heading; Unit is the value this property carries.
                clearAndSetSemantics.set(SemanticsProperties.Heading, Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 4: {
                String phone = (String) it;
                // This branch and every later one do only this: throw when the argument is null,
                // otherwise return Unit with no other effect.
                Intrinsics.checkNotNullParameter(phone, "phone");
                return Unit.INSTANCE;
            }
            case 5: {
                String phone = (String) it;
                Intrinsics.checkNotNullParameter(phone, "phone");
                return Unit.INSTANCE;
            }
            case 6: {
                String address = (String) it;
                Intrinsics.checkNotNullParameter(address, "address");
                return Unit.INSTANCE;
            }
            case 7: {
                String query = (String) it;
                Intrinsics.checkNotNullParameter(query, "query");
                return Unit.INSTANCE;
            }
            case 8: {
                String query = (String) it;
                Intrinsics.checkNotNullParameter(query, "query");
                return Unit.INSTANCE;
            }
            case 9: {
                ContactChip chip = (ContactChip) it;
                Intrinsics.checkNotNullParameter(chip, "chip");
                return Unit.INSTANCE;
            }
            case 10: {
                ContactChip chip = (ContactChip) it;
                Intrinsics.checkNotNullParameter(chip, "chip");
                return Unit.INSTANCE;
            }
            case 11: {
                ContactChip chip = (ContactChip) it;
                Intrinsics.checkNotNullParameter(chip, "chip");
                return Unit.INSTANCE;
            }
            case 12: {
                ImageAttachment image = (ImageAttachment) it;
                Intrinsics.checkNotNullParameter(image, "image");
                return Unit.INSTANCE;
            }
            case 13: {
                String query = (String) it;
                Intrinsics.checkNotNullParameter(query, "query");
                return Unit.INSTANCE;
            }
            case 14: {
                String text = (String) it;
                Intrinsics.checkNotNullParameter(text, "text");
                return Unit.INSTANCE;
            }
            case 15: {
                String phone = (String) it;
                Intrinsics.checkNotNullParameter(phone, "phone");
                return Unit.INSTANCE;
            }
            case 16: {
                String phone = (String) it;
                Intrinsics.checkNotNullParameter(phone, "phone");
                return Unit.INSTANCE;
            }
            case 17: {
                String address = (String) it;
                Intrinsics.checkNotNullParameter(address, "address");
                return Unit.INSTANCE;
            }
            case 18: {
                String address = (String) it;
                Intrinsics.checkNotNullParameter(address, "address");
                return Unit.INSTANCE;
            }
            case 19: {
                String address = (String) it;
                Intrinsics.checkNotNullParameter(address, "address");
                return Unit.INSTANCE;
            }
            case 20: {
                String query = (String) it;
                Intrinsics.checkNotNullParameter(query, "query");
                return Unit.INSTANCE;
            }
            case 21: {
                ImageAttachment image = (ImageAttachment) it;
                Intrinsics.checkNotNullParameter(image, "image");
                return Unit.INSTANCE;
            }
            case 22: {
                String query = (String) it;
                Intrinsics.checkNotNullParameter(query, "query");
                return Unit.INSTANCE;
            }
            case 23: {
                DropdownOption option = (DropdownOption) it;
                Intrinsics.checkNotNullParameter(option, "option");
                return Unit.INSTANCE;
            }
            case 24: {
                Context context = (Context) it;
                Intrinsics.checkNotNullParameter(context, "context");
                return Unit.INSTANCE;
            }
            case 25: {
                Context context = (Context) it;
                Intrinsics.checkNotNullParameter(context, "context");
                return Unit.INSTANCE;
            }
            case 26: {
                Context context = (Context) it;
                Intrinsics.checkNotNullParameter(context, "context");
                return Unit.INSTANCE;
            }
            case 27: {
                FirMapType mapType = (FirMapType) it;
                // For this branch and the next two, the null check reports the parameter as "it"
                // rather than by a descriptive name.
                Intrinsics.checkNotNullParameter(mapType, "it");
                return Unit.INSTANCE;
            }
            case 28: {
                FacilitySearchElement element = (FacilitySearchElement) it;
                Intrinsics.checkNotNullParameter(element, "it");
                return Unit.INSTANCE;
            }
            default: {
                // Reached for any id not handled above, including 29; an argument that is not a
                // FacilityEntity throws ClassCastException at this cast.
                FacilityEntity facility = (FacilityEntity) it;
                Intrinsics.checkNotNullParameter(facility, "it");
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Joins two unrelated roles in one class. getValue passes width, height and the separators "!" and
 * "," to a shared string helper. parse reads one JSON object into a build-id mapping: it takes the
 * buildId, libraryName and arch strings, skips every other key, and builds the result only when
 * all three were present.
 */
package org.valnoria.mobile.image;

import android.util.JsonReader;

import androidx.compose.animation.Scale$$ExternalSyntheticOutline0;
import androidx.compose.runtime.Anchor$$ExternalSyntheticOutline0;

import com.google.firebase.crashlytics.internal.model.AutoValue_CrashlyticsReport_ApplicationExitInfo_BuildIdMappingForArch;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform$ObjectParser;

import java.io.IOException;

public final class ConfinedWidthHeightAssetSize implements ImageAssetSize, CrashlyticsReportJsonTransform$ObjectParser {
    @Override
    public String getValue(int width, int height) {
        return Scale$$ExternalSyntheticOutline0.m(width, height, "!", ",");
    }

    @Override
    public Object parse(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        String arch = null;
        String libraryName = null;
        String buildId = null;
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            // Dereferences the key so that a null name fails here with a NullPointerException.
            name.getClass();
            switch (name) {
                case "buildId":
                    String nextString = jsonReader.nextString();
                    if (nextString == null) {
                        throw new NullPointerException("Null buildId");
                    }
                    buildId = nextString;
                    break;
                case "libraryName":
                    String libraryNameValue = jsonReader.nextString();
                    if (libraryNameValue == null) {
                        throw new NullPointerException("Null libraryName");
                    }
                    libraryName = libraryNameValue;
                    break;
                case "arch":
                    String archValue = jsonReader.nextString();
                    if (archValue == null) {
                        throw new NullPointerException("Null arch");
                    }
                    arch = archValue;
                    break;
                default:
                    // Unknown keys must have their value consumed too, or the next nextName call
                    // would land on a value and fail.
                    jsonReader.skipValue();
                    break;
            }
        }
        // Only valid once every entry is read, which the hasNext loop ensures.
        jsonReader.endObject();
        // Collects the names of missing fields into str. If only arch is absent, str becomes "
        // arch" and the error reads "Missing required properties: arch".
        String str = "";
        if (arch == null) {
            str = " arch";
        }
        if (libraryName == null) {
            str = str.concat(" libraryName");
        }
        if (buildId == null) {
            str = Anchor$$ExternalSyntheticOutline0.m$1(str, " buildId");
        }
        // An empty str means no field was missing, so all three constructor arguments are
        // non-null.
        if (str.isEmpty()) {
            return new AutoValue_CrashlyticsReport_ApplicationExitInfo_BuildIdMappingForArch(arch, libraryName, buildId);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }
}

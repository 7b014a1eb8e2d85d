/*
 * Room type converter that stores a nullable list of FacilitySpace as a JSON string column and
 * decodes it back, using one shared Json instance for both directions.
 */
package org.valnoria.fir.datasource.database.converter

import androidx.room.TypeConverter
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import org.valnoria.fir.datasource.database.facility.FacilitySpace

class FacilitySpacesTypeConverter {
    /**
     * Unknown keys are ignored, so stored JSON with extra fields still decodes.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @TypeConverter
    fun fromJsonToSpaces(spacesJson: String?): List<FacilitySpace>? {
        // The nullable list serializer makes a stored JSON null decode to a null list instead of
        // failing.
        return spacesJson?.let { json.decodeFromString(ListSerializer(FacilitySpace.serializer()).nullable, it) }
    }

    @TypeConverter
    fun fromSpacesToJson(facilitySpaces: List<FacilitySpace>?): String? {
        return facilitySpaces?.let { json.encodeToString(ListSerializer(FacilitySpace.serializer()), it) }
    }
}

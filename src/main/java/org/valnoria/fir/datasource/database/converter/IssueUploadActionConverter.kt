package org.valnoria.fir.datasource.database.converter

import androidx.room.TypeConverter
import org.valnoria.fir.datasource.upload.IssueUploadAction

/** Stores an IssueUploadAction by name; an unknown name reads as null. */
class IssueUploadActionConverter {
    @TypeConverter
    fun fromIssueUploadActionToString(value: IssueUploadAction?): String? = value?.name

    @TypeConverter
    fun fromStringToIssueUploadAction(value: String?): IssueUploadAction? =
        IssueUploadAction.entries.firstOrNull { it.name == value }
}

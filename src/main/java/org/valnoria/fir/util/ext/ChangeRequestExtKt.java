/*
 * Converts a web-service change-request DTO into its database entity. Most fields are copied as
 * they are, but the id and the creation timestamp are adapted.
 */
package org.valnoria.fir.util.ext;

import java.time.OffsetDateTime;

import org.valnoria.fir.datasource.database.changerequest.ChangeRequestEntity;
import org.valnoria.fir.datasource.webservice.dto.DtoChangeRequest;

public final class ChangeRequestExtKt {
    public static final ChangeRequestEntity toChangeRequestEntity(DtoChangeRequest dtoChangeRequest) {
        Integer issueUpdateRequestId = dtoChangeRequest.getIssueUpdateRequestId();
        // A missing id is stored as -1 so the int column always has a value: null gives -1, and 42
        // stays 42.
        int intValue = issueUpdateRequestId != null ? issueUpdateRequestId.intValue() : -1;
        String clientGeneratedUuid = dtoChangeRequest.getClientGeneratedUuid();
        String createdTimestamp = dtoChangeRequest.getCreatedTimestamp();
        // The timestamp is parsed in ISO offset form. A string without an offset, or a malformed
        // one, throws DateTimeParseException, while null stays null.
        return new ChangeRequestEntity(intValue, clientGeneratedUuid, createdTimestamp != null ? OffsetDateTime.parse(createdTimestamp) : null, dtoChangeRequest.getDetails(), dtoChangeRequest.getIssueId(), dtoChangeRequest.getIssueUpdateRequestCategoryId());
    }
}

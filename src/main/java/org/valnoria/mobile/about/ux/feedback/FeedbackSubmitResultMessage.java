/*
 * Value holding a feedback submission's message text and whether it reports an error; equal only
 * when both match.
 */
package org.valnoria.mobile.about.ux.feedback;

public final class FeedbackSubmitResultMessage {
    public final boolean isError;
    public final String message;

    /**
     * Message comes first here though isError is declared first, so callers pass text, then the
     * flag.
     */
    public FeedbackSubmitResultMessage(String message, boolean isError) {
        this.message = message;
        this.isError = isError;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FeedbackSubmitResultMessage) {
                FeedbackSubmitResultMessage item = (FeedbackSubmitResultMessage) obj;
                if (this.message.equals(item.message) && this.isError == item.isError) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Adds Boolean.hashCode (1231 for true, 1237 for false) to 31 × message hash, so the same
        // text as error and as success hashes 6 apart.
        return Boolean.hashCode(this.isError) + (this.message.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "FeedbackSubmitResultMessage(message=" + this.message + ", isError=" + this.isError + ")";
    }
}

/*
 * Wraps one category string as a value, so two categories are equal, hash alike and print alike
 * exactly when their strings match.
 */
package org.valnoria.mobile.about.util;


public final class FeedbackCategory {
    public final String value;

    public FeedbackCategory(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity returns true at once; otherwise only another FeedbackCategory whose string
        // equals this one matches.
        if (this != obj) {
            if (obj instanceof FeedbackCategory) {
                FeedbackCategory item = (FeedbackCategory) obj;
                if (this.value.equals(item.value)) {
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
        // Reusing the string's hash keeps equal categories in the same hash bucket, as equals
        // requires.
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "FeedbackCategory(value=" + this.value + ")";
    }
}

/*
 * Builds a new ExternalIntents on each get call. The factory has no dependencies, so the single
 * factory held in InstanceHolder can serve every caller.
 */
package org.valnoria.fir;

import dagger.internal.Provider;

public final class ExternalIntents_Factory implements Provider<ExternalIntents> {
    @Override
    public ExternalIntents get() {
        return new ExternalIntents();
    }

    public static final class InstanceHolder {
        static final ExternalIntents_Factory INSTANCE = new ExternalIntents_Factory();
    }
}

/*
 * Contract for an analytics sink: log events or screens at a scope, and set console verbosity.
 */
package org.valnoria.mobile.analytics;

import java.util.Map;

public interface LDSAnalytics$Strategy {
    void logEvent(Map params, LDSAnalytics$ScopeLevel scopeLevel);

    void logScreen(String screenName, Map params, LDSAnalytics$ScopeLevel scopeLevel);

    void setLogLevel(LDSAnalytics$LogLevel logLevel);
}

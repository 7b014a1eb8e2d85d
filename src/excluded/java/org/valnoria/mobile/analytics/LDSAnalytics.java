package org.valnoria.mobile.analytics;

import java.util.ArrayList;

public abstract class LDSAnalytics {
    public static final LDSAnalytics$ScopeLevel DEFAULT_EVENT_SCOPE_LEVEL = LDSAnalytics$ScopeLevel.DEV;
    /**
     * Screens use the same default scope level as events, DEV.
     */
    public static final LDSAnalytics$ScopeLevel DEFAULT_SCREEN_SCOPE_LEVEL = DEFAULT_EVENT_SCOPE_LEVEL;
    /**
     * The global log level starts at NONE.
     */
    public static LDSAnalytics$LogLevel logLevel = LDSAnalytics$LogLevel.NONE;
    public static final ArrayList strategies = new ArrayList();
}

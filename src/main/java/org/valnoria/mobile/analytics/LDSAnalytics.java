package org.valnoria.mobile.analytics;

import java.util.ArrayList;
import java.util.Map;

public abstract class LDSAnalytics {
    public static final ScopeLevel DEFAULT_EVENT_SCOPE_LEVEL = ScopeLevel.DEV;
    /**
     * Screens use the same default scope level as events, DEV.
     */
    public static final ScopeLevel DEFAULT_SCREEN_SCOPE_LEVEL = DEFAULT_EVENT_SCOPE_LEVEL;
    /**
     * The global log level starts at NONE.
     */
    public static LogLevel logLevel = LogLevel.NONE;
    public static final ArrayList<Strategy> strategies = new ArrayList<>();

    /**
     * How much a strategy prints to the console, from nothing to every parameter (VERBOSE, the
     * fifth level, ordinal 4).
     */
    public enum LogLevel { NONE, ERROR, EVENT, UPLOAD, VERBOSE }

    /**
     * The scope a call is logged for; a strategy drops calls scoped past its own level.
     */
    public enum ScopeLevel { DEV }

    /**
     * Backend-neutral analytics sink. Each implementation decides how scope and log levels filter
     * calls.
     */
    public interface Strategy {
        void logEvent(Map<String, Object> params, ScopeLevel scopeLevel);

        void logScreen(String screenName, Map<String, Object> params, ScopeLevel scopeLevel);

        void setLogLevel(LogLevel logLevel);
    }
}

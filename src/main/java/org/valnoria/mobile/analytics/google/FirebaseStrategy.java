/*
 * Forwards analytics calls to Firebase Analytics, dropping any call whose scope ordinal is above
 * the strategy's own scope level. A kept call is first echoed to the Kermit logger as far as
 * logLevel allows, then its parameter map becomes a Bundle whose keys pass through
 * formatValidName. logLevel starts at NONE and changes only through setLogLevel, so nothing prints
 * until it is raised. Screens are sent as a screen_view event carrying a screen_name entry.
 */
package org.valnoria.mobile.analytics.google;

import android.os.Bundle;

import co.touchlab.kermit.Logger;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import org.valnoria.mobile.analytics.LDSAnalytics;

public final class FirebaseStrategy implements LDSAnalytics.Strategy {
    /**
     * Matches a whitespace run or any one character outside lowercase letters, digits and
     * underscore; each match becomes a single underscore.
     */
    public static final Regex invalidCharactersRegex = new Regex("(\\s+|[^a-z0-9_])");
    public final FirebaseAnalytics firebaseAnalytics;
    public LDSAnalytics.LogLevel logLevel;
    public final LDSAnalytics.ScopeLevel eventScopeLevel;
    public final LDSAnalytics.ScopeLevel screenScopeLevel;

    public FirebaseStrategy(FirebaseAnalytics firebaseAnalytics) {
        this.firebaseAnalytics = firebaseAnalytics;
        this.logLevel = LDSAnalytics.LogLevel.NONE;
        this.eventScopeLevel = LDSAnalytics.DEFAULT_EVENT_SCOPE_LEVEL;
        this.screenScopeLevel = LDSAnalytics.DEFAULT_SCREEN_SCOPE_LEVEL;
    }

    public static Bundle createParameterMapBundle(Map map) {
        Bundle bundle = new Bundle();
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            // Values are cast to String, so any other value type throws ClassCastException; two
            // keys that normalise alike overwrite each other.
            bundle.putString(formatValidName((String) entry.getKey()), (String) entry.getValue());
        }
        return bundle;
    }

    public static String formatValidName(String str) {
        Regex regex;
        String obj = StringsKt.trim(str).toString();
        // Locale-independent lowercasing keeps names within [a-z0-9_]
        Locale locale = Locale.ROOT;
        String lowerCase = obj.toLowerCase(locale);
        regex = invalidCharactersRegex;
        // For " Screen View! " trimming gives "Screen View!", lowercasing "screen view!",
        // replacement "screen_view_", then the result is cut to 40 characters.
        return StringsKt.take(regex.replace(lowerCase, "_"), 40);
    }

    public final void consoleLogMessage(LDSAnalytics.LogLevel level, String message) {
        // Prints when the message's level ordinal is at or below the configured one, so at EVENT,
        // ERROR and EVENT messages print but VERBOSE ones do not.
        if (level.ordinal() <= this.logLevel.ordinal()) {
            Logger.Companion.d(message);
        }
    }

    public final void consoleLogParameterMap(Map map) {
        // Parameters are only printed at the most verbose log level
        if (this.logLevel.ordinal() >= 4) {
            for (String key : (Set<String>) map.keySet()) {
                consoleLogMessage(LDSAnalytics.LogLevel.VERBOSE, "  " + key + ":" + map.get(key));
            }
        }
    }

    @Override
    public final void logEvent(Map params, LDSAnalytics.ScopeLevel scopeLevel) {
        if (scopeLevel.ordinal() > this.eventScopeLevel.ordinal()) {
            return;
        }
        // The event name is fixed whatever params hold, sent as change_request_form_submitted.
        consoleLogMessage(LDSAnalytics.LogLevel.EVENT, "logEvent(Change Request Form Submitted)");
        consoleLogParameterMap(params);
        String eventName = formatValidName("Change Request Form Submitted");
        Bundle bundle = createParameterMapBundle(params);
        this.firebaseAnalytics.logEvent(eventName, bundle);
    }

    @Override
    public final void logScreen(String screenName, Map params, LDSAnalytics.ScopeLevel scopeLevel) {
        if (scopeLevel.ordinal() > this.screenScopeLevel.ordinal()) {
            return;
        }
        consoleLogMessage(LDSAnalytics.LogLevel.EVENT, "logScreen(" + screenName + ")");
        consoleLogParameterMap(params);
        Bundle bundle = createParameterMapBundle(params);
        // Put after the map conversion, so it replaces any parameter that normalised to
        // screen_name.
        bundle.putString("screen_name", screenName);
        this.firebaseAnalytics.logEvent("screen_view", bundle);
    }

    @Override
    public final void setLogLevel(LDSAnalytics.LogLevel logLevel) {
        this.logLevel = logLevel;
    }
}

/*
 * Builds lookup tables that turn LogFormat and LogLevel ordinals into fixed 1-based case numbers.
 * A switch over these enums therefore keeps working if their declaration order changes. Each slot
 * is filled in its own try block. A constant that is missing at run time raises NoSuchFieldError,
 * which is caught and leaves only that slot at 0.
 */
package app.logging;

import app.log.LogFormat;
import app.log.LogLevel;

public final class LoggingSwitchMap {
    public static final int[] $SwitchMap$app$log$LogFormat;
    public static final int[] $SwitchMap$app$log$LogLevel;

    // Maps enum ordinals to switch case indexes
    static {
        int[] formats = new int[LogFormat.values().length];
        try {
            formats[LogFormat.Default.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            formats[LogFormat.Simple.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            formats[LogFormat.Empty.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$log$LogFormat = formats;
        // Any ordinal left unmapped stays 0 and matches no case number.
        int[] levels = new int[LogLevel.values().length];
        try {
            levels[LogLevel.All.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            levels[LogLevel.Headers.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            levels[LogLevel.Body.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            levels[LogLevel.Info.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            levels[LogLevel.None.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$log$LogLevel = levels;
    }
}

/*
 * Auto-migration spec with no callbacks, so it adds no extra steps.
 */
package org.valnoria.fir.datasource.database.migrate;

import androidx.room.migration.AutoMigrationSpec;

public final class MigrateAutoMigrate23 implements AutoMigrationSpec {
    public static final int $stable = 0;
}

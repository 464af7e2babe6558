/*
 * Wraps the work database migrations that need a Context, so Room can take them like any other
 * Migration.
 */
package M2;

import android.content.Context;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.impl.RescheduleMigration;
import androidx.work.impl.WorkMigration9To10;

/**
 * androidx.work.impl.RescheduleMigration(context, start, end) and WorkMigration9To10(context), which
 * R8 merged into one class: each constructor runs the matching library migration.
 */
public final class f_2 extends Migration {
    private final Migration migration;

    /**
     * Any pair of versions may be given; the wrapper and its delegate share them.
     */
    public f_2(Context context, int startVersion, int endVersion) {
        super(startVersion, endVersion);
        migration = new RescheduleMigration(context, startVersion, endVersion);
    }

    /**
     * Always the step from version 9 to version 10.
     */
    public f_2(Context context) {
        super(9, 10);
        migration = new WorkMigration9To10(context);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // All of the work is done by the delegate.
        migration.migrate(db);
    }
}

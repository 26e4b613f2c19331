/*
 * Base type pairing a start and end version. Its default migrate always throws m_2, so a subclass
 * must override it before any migration can run.
 */
package app.migration;

import i7.m_2;

import k5.b_2;

public abstract class Migration {
    public final int endVersion;
    public final int startVersion;

    public Migration(int i, int i2) {
        this.startVersion = i;
        this.endVersion = i2;
    }

    public void migrate(b_2 db) {
        throw new m_2("Migration functionality with a SupportSQLiteDatabase (without a provided SQLiteDriver) requires overriding the migrate(SupportSQLiteDatabase) function.");
    }
}

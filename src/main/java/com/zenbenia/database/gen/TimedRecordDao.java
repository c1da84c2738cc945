package com.zenbenia.database.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenbenia.database.entity.TimedRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TIMED_RECORD".
 * Code-table load states: table NAME, the language in COUNT, when it was loaded, and whether the load completed.
*/
public class TimedRecordDao extends AbstractDao<TimedRecord, Long> {

    public static final String TABLENAME = "TIMED_RECORD";

    /**
     * Properties of entity TimedRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * Holds the language of the load, not a count. It is an int and NOT NULL, so it is always
         * bound.
         */
        public final static Property Count = new Property(2, int.class, "count", false, "COUNT");
        /**
         * Stored as epoch milliseconds in an INTEGER column. A null date is stored as NULL.
         */
        public final static Property Date = new Property(3, java.util.Date.class, "date", false, "DATE");
        public final static Property Enabled = new Property(4, boolean.class, "enabled", false, "ENABLED");
    }

    public TimedRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // DATE is the only nullable value column. COUNT and ENABLED are NOT NULL and always bound.
        db.execSQL("CREATE TABLE " + constraint + "\"TIMED_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: Id
                "\"NAME\" TEXT," + // 1: Name
                "\"COUNT\" INTEGER NOT NULL," + // 2: Count
                "\"DATE\" INTEGER," + // 3: Date
                "\"ENABLED\" INTEGER NOT NULL);"); // 4: Enabled
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIMED_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TimedRecord entity) {
        // clearBindings matters because greenDAO reuses statements. A null Name or Date must leave
        // its parameter NULL, not the previous value.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(2, Name);
        }
        stmt.bindLong(3, entity.getCount());
 
        java.util.Date Date = entity.getDate();
        if (Date != null) {
            // getTime() gives milliseconds since the epoch. The same instant reads back through
            // new Date(long).
            stmt.bindLong(4, Date.getTime());
        }
        // SQLite has no boolean, so true is stored as 1 and false as 0.
        stmt.bindLong(5, entity.isEnabled() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TimedRecord entity) {
        // Same binding as the DatabaseStatement overload. Keep both in the same column order.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(2, Name);
        }
        stmt.bindLong(3, entity.getCount());
 
        java.util.Date Date = entity.getDate();
        if (Date != null) {
            stmt.bindLong(4, Date.getTime());
        }
        stmt.bindLong(5, entity.isEnabled() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TimedRecord readEntity(Cursor cursor, int offset) {
        TimedRecord entity = new TimedRecord();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TimedRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCount(cursor.getInt(offset + 2));
        // A NULL DATE reads back as null, not as the epoch.
        entity.setDate(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
        // Any nonzero value reads as true.
        entity.setEnabled(cursor.getShort(offset + 4) != 0);
     }

    @Override
    protected final Long updateKeyAfterInsert(TimedRecord entity, long rowId) {
        // Writes the AUTOINCREMENT key SQLite assigned back into the entity, so later updates hit
        // this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TimedRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TimedRecord entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

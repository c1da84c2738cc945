package com.zenbenia.database.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenbenia.database.entity.EventReport;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_INFO_DATA".
 * Usage events waiting for upload.
*/
public class UserInfoDataDao extends AbstractDao<EventReport, Long> {

    public static final String TABLENAME = "USER_INFO_DATA";

    /**
     * Properties of entity EventReport.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 10 must match the column order in createTable, the bind index (ordinal +
         * 1) in bindValues and the cursor offset in readEntity. Moving one without the others puts
         * values in the wrong columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Number = new Property(1, String.class, "number", false, "NUMBER");
        public final static Property Data = new Property(2, String.class, "data", false, "DATA");
        public final static Property EpoleStarNo = new Property(3, String.class, "epoleStarNo", false, "EPOLE_STAR_NO");
        public final static Property AppVersion = new Property(4, String.class, "appVersion", false, "APP_VERSION");
        public final static Property PackageNo = new Property(5, String.class, "packageNo", false, "PACKAGE_NO");
        public final static Property Time = new Property(6, String.class, "time", false, "TIME");
        public final static Property System = new Property(7, String.class, "system", false, "SYSTEM");
        public final static Property Device = new Property(8, String.class, "device", false, "DEVICE");
        public final static Property DeviceVersion = new Property(9, String.class, "deviceVersion", false, "DEVICE_VERSION");
        public final static Property Target = new Property(10, int.class, "target", false, "TARGET");
    }

    public UserInfoDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement can run on every open without failing on an existing
        // table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TARGET is the only NOT NULL column because it maps to a primitive int. The other columns
        // are nullable TEXT, so null fields stay null. AUTOINCREMENT keeps SQLite from reusing the
        // ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: Id
                "\"NUMBER\" TEXT," + // 1: Number
                "\"DATA\" TEXT," + // 2: Data
                "\"EPOLE_STAR_NO\" TEXT," + // 3: EpoleStarNo
                "\"APP_VERSION\" TEXT," + // 4: AppVersion
                "\"PACKAGE_NO\" TEXT," + // 5: PackageNo
                "\"TIME\" TEXT," + // 6: Time
                "\"SYSTEM\" TEXT," + // 7: System
                "\"DEVICE\" TEXT," + // 8: Device
                "\"DEVICE_VERSION\" TEXT," + // 9: DeviceVersion
                "\"TARGET\" INTEGER NOT NULL);"); // 10: Target
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EventReport entity) {
        // Statements are reused, and null fields are skipped rather than bound. Without clearing,
        // a previous entity's value would stay in that slot. A null id is left unbound, so it
        // inserts as NULL and SQLite assigns the rowid.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        String Number = entity.getNumber();
        if (Number != null) {
            stmt.bindString(2, Number);
        }
 
        String Data = entity.getData();
        if (Data != null) {
            stmt.bindString(3, Data);
        }
 
        String EpoleStarNo = entity.getEpoleStarNo();
        if (EpoleStarNo != null) {
            stmt.bindString(4, EpoleStarNo);
        }
 
        String AppVersion = entity.getAppVersion();
        if (AppVersion != null) {
            stmt.bindString(5, AppVersion);
        }
 
        String PackageNo = entity.getPackageNo();
        if (PackageNo != null) {
            stmt.bindString(6, PackageNo);
        }
 
        String Time = entity.getTime();
        if (Time != null) {
            stmt.bindString(7, Time);
        }
 
        String System = entity.getSystem();
        if (System != null) {
            stmt.bindString(8, System);
        }
 
        String Device = entity.getDevice();
        if (Device != null) {
            stmt.bindString(9, Device);
        }
 
        String DeviceVersion = entity.getDeviceVersion();
        if (DeviceVersion != null) {
            stmt.bindString(10, DeviceVersion);
        }
        // Always bound: the field is a primitive and the column is NOT NULL.
        stmt.bindLong(11, entity.getTarget());
    }

    /**
     * Same mapping as the DatabaseStatement overload. Any change to one must be made to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, EventReport entity) {
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        String Number = entity.getNumber();
        if (Number != null) {
            stmt.bindString(2, Number);
        }
 
        String Data = entity.getData();
        if (Data != null) {
            stmt.bindString(3, Data);
        }
 
        String EpoleStarNo = entity.getEpoleStarNo();
        if (EpoleStarNo != null) {
            stmt.bindString(4, EpoleStarNo);
        }
 
        String AppVersion = entity.getAppVersion();
        if (AppVersion != null) {
            stmt.bindString(5, AppVersion);
        }
 
        String PackageNo = entity.getPackageNo();
        if (PackageNo != null) {
            stmt.bindString(6, PackageNo);
        }
 
        String Time = entity.getTime();
        if (Time != null) {
            stmt.bindString(7, Time);
        }
 
        String System = entity.getSystem();
        if (System != null) {
            stmt.bindString(8, System);
        }
 
        String Device = entity.getDevice();
        if (Device != null) {
            stmt.bindString(9, Device);
        }
 
        String DeviceVersion = entity.getDeviceVersion();
        if (DeviceVersion != null) {
            stmt.bindString(10, DeviceVersion);
        }
        stmt.bindLong(11, entity.getTarget());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor. It is nonzero when the row
        // also carries other columns first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public EventReport readEntity(Cursor cursor, int offset) {
        EventReport entity = new EventReport();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, EventReport entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNumber(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setData(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEpoleStarNo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAppVersion(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPackageNo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSystem(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDevice(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDeviceVersion(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // No null check here, because the TARGET column is NOT NULL.
        entity.setTarget(cursor.getInt(offset + 10));
     }

    @Override
    protected final Long updateKeyAfterInsert(EventReport entity, long rowId) {
        // Writes the generated rowid back so the entity can later be updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(EventReport entity) {
        // getKey tolerates a null entity. hasKey below does not and throws on null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(EventReport entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

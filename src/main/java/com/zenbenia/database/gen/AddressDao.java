package com.zenbenia.database.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenbenia.database.entity.ServerAddress;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ADDRESS".
 * Server addresses; WEIGHT holds the address group (0 quote, 10 history, 20 realtime) and COUNT the successful connects.
*/
public class AddressDao extends AbstractDao<ServerAddress, Long> {

    public static final String TABLENAME = "ADDRESS";

    /**
     * Properties of entity ServerAddress.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Ip = new Property(1, String.class, "ip", false, "IP");
        public final static Property Port = new Property(2, int.class, "port", false, "PORT");
        public final static Property Weight = new Property(3, int.class, "weight", false, "WEIGHT");
        public final static Property Count = new Property(4, int.class, "count", false, "COUNT");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
    }

    public AddressDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, CREATE fails if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ADDRESS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: Id
                "\"IP\" TEXT," + // 1: Ip
                "\"PORT\" INTEGER NOT NULL," + // 2: Port
                "\"WEIGHT\" INTEGER NOT NULL," + // 3: Weight
                "\"COUNT\" INTEGER NOT NULL," + // 4: Count
                "\"NAME\" TEXT);"); // 5: Name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADDRESS\"";
        db.execSQL(sql);
    }

    /**
     * clearBindings matters because greenDAO reuses statements. A null Ip or Name must leave its
     * parameter NULL instead of keeping the previous entity's value.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ServerAddress entity) {
        stmt.clearBindings();
 
        Long Id = entity.getId();
        // A null Id leaves parameter 1 NULL, so SQLite assigns a new key on insert.
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        String Ip = entity.getIp();
        if (Ip != null) {
            stmt.bindString(2, Ip);
        }
        // Port, weight and count are primitive ints and are always bound, which matches their NOT
        // NULL columns.
        stmt.bindLong(3, entity.getPort());
        stmt.bindLong(4, entity.getWeight());
        stmt.bindLong(5, entity.getCount());
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(6, Name);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload. Keep both in the same column order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ServerAddress entity) {
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        String Ip = entity.getIp();
        if (Ip != null) {
            stmt.bindString(2, Ip);
        }
        stmt.bindLong(3, entity.getPort());
        stmt.bindLong(4, entity.getWeight());
        stmt.bindLong(5, entity.getCount());
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(6, Name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, which is not always
        // column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ServerAddress readEntity(Cursor cursor, int offset) {
        ServerAddress entity = new ServerAddress();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ServerAddress entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIp(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // NOT NULL columns are read without an isNull check. A NULL here would come back as 0.
        entity.setPort(cursor.getInt(offset + 2));
        entity.setWeight(cursor.getInt(offset + 3));
        entity.setCount(cursor.getInt(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }

    @Override
    protected final Long updateKeyAfterInsert(ServerAddress entity, long rowId) {
        // rowId is the AUTOINCREMENT key SQLite chose. It is written back so later updates and
        // deletes can find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ServerAddress entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ServerAddress entity) {
        // Unlike getKey, this throws on a null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

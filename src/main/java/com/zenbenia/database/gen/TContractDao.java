package com.zenbenia.database.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenbenia.database.entity.UserInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TContract".
 * Trade contracts of the local code table, keyed by contract number; FUpdateId names the update that wrote the row.
*/
public class TContractDao extends AbstractDao<UserInfo, String> {

    public static final String TABLENAME = "TContract";

    /**
     * Properties of entity UserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key is the contract number in FContractId, held in the entity's account property. It
         * is never generated and must be set before insert.
         */
        public final static Property ContractId = new Property(0, String.class, "account", true, "FContractId");
        public final static Property CommodityId = new Property(1, String.class, "token", false, "FCommodityId");
        public final static Property CHSName = new Property(2, String.class, "nickname", false, "FCHSName");
        public final static Property CHTName = new Property(3, String.class, "nameAlt", false, "FCHTName");
        public final static Property ENUName = new Property(4, String.class, "nameBackup", false, "FENUName");
        public final static Property Remark = new Property(5, String.class, "remark", false, "FRemark");
        /**
         * Maps to the entity's id property, but it is not the key. It tags the rows written by one
         * update, which buildTableBytes(updateId) selects.
         */
        public final static Property UpdateId = new Property(6, Long.class, "id", false, "FUpdateId");
    }

    public TContractDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // FContractId is TEXT PRIMARY KEY NOT NULL. Inserting a second row with the same contract
        // number fails unless it is done as insertOrReplace.
        db.execSQL("CREATE TABLE " + constraint + "\"TContract\" (" + //
                "\"FContractId\" TEXT PRIMARY KEY NOT NULL," + // 0: ContractId
                "\"FCommodityId\" TEXT," + // 1: CommodityId
                "\"FCHSName\" TEXT," + // 2: CHSName
                "\"FCHTName\" TEXT," + // 3: CHTName
                "\"FENUName\" TEXT," + // 4: ENUName
                "\"FRemark\" TEXT," + // 5: Remark
                "\"FUpdateId\" INTEGER);"); // 6: UpdateId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TContract\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        // clearBindings matters because greenDAO reuses statements. A null field must leave its
        // parameter NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        // A null account leaves parameter 1 NULL, which breaks the NOT NULL primary key.
        String ContractId = entity.getAccount();
        if (ContractId != null) {
            stmt.bindString(1, ContractId);
        }
 
        String CommodityId = entity.getToken();
        if (CommodityId != null) {
            stmt.bindString(2, CommodityId);
        }
 
        String CHSName = entity.getNickname();
        if (CHSName != null) {
            stmt.bindString(3, CHSName);
        }
 
        String CHTName = entity.getNameAlt();
        if (CHTName != null) {
            stmt.bindString(4, CHTName);
        }
 
        String ENUName = entity.getNameBackup();
        if (ENUName != null) {
            stmt.bindString(5, ENUName);
        }
 
        String Remark = entity.getRemark();
        if (Remark != null) {
            stmt.bindString(6, Remark);
        }
 
        // A null update id is stored as NULL, so the row matches no FUpdateId query.
        Long UpdateId = entity.getId();
        if (UpdateId != null) {
            stmt.bindLong(7, UpdateId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        // Same binding as the DatabaseStatement overload. Parameters 1 to 7 must follow the column
        // order in createTable.
        stmt.clearBindings();
 
        String ContractId = entity.getAccount();
        if (ContractId != null) {
            stmt.bindString(1, ContractId);
        }
 
        String CommodityId = entity.getToken();
        if (CommodityId != null) {
            stmt.bindString(2, CommodityId);
        }
 
        String CHSName = entity.getNickname();
        if (CHSName != null) {
            stmt.bindString(3, CHSName);
        }
 
        String CHTName = entity.getNameAlt();
        if (CHTName != null) {
            stmt.bindString(4, CHTName);
        }
 
        String ENUName = entity.getNameBackup();
        if (ENUName != null) {
            stmt.bindString(5, ENUName);
        }
 
        String Remark = entity.getRemark();
        if (Remark != null) {
            stmt.bindString(6, Remark);
        }
 
        Long UpdateId = entity.getId();
        if (UpdateId != null) {
            stmt.bindLong(7, UpdateId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is read as a string. It is null only if the column holds NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        UserInfo entity = new UserInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        entity.setAccount(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setToken(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNickname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNameAlt(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNameBackup(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRemark(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // FUpdateId is nullable, so it is checked first. Otherwise getLong would turn NULL into 0.
        entity.setId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }

    @Override
    protected final String updateKeyAfterInsert(UserInfo entity, long rowId) {
        // SQLite's rowId is ignored. The key is the string the caller set, which is unchanged by
        // the insert.
        return entity.getAccount();
    }

    @Override
    public String getKey(UserInfo entity) {
        if(entity != null) {
            return entity.getAccount();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserInfo entity) {
        // AbstractDao.save() updates whenever this is true. An entity with a new contract number
        // therefore goes through update, not insert, so use insert or insertOrReplace to add rows.
        return entity.getAccount() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

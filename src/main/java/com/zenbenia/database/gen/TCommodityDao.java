/*
 * Maps QuoteDetail objects to rows of the SQLite table TCommodity through greenDAO's AbstractDao,
 * using the entity's code string as the primary key. The Properties ordinals, the column order in
 * createTable, the 1-based bind indexes in both bindValues overloads and the cursor offsets in
 * both readEntity methods all describe the same 36 columns in the same order, so a change to one
 * must be repeated in all of them. Writes go from entity getters into bound statement parameters,
 * and reads go from cursor columns into the constructor or setters. Getter names differ from
 * column names, so only position ties each field to its column.
 */
package com.zenbenia.database.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenbenia.database.entity.QuoteDetail;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TCommodity".
*/
public class TCommodityDao extends AbstractDao<QuoteDetail, String> {

    /**
     * Table name for this DAO. createTable and dropTable spell the name out literally inside their
     * SQL, so renaming the table means changing those strings as well.
     */
    public static final String TABLENAME = "TCommodity";

    /**
     * Properties of entity QuoteDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, property name, primary-key flag and column
         * name. CommodityId is the only entry with the flag set, matching the TEXT PRIMARY KEY
         * column. The ordinal equals the cursor offset used by readEntity and is one less than the
         * bind index, so ordinal 0 is bound at index 1.
         */
        public final static Property CommodityId = new Property(0, String.class, "CommodityId", true, "FCommodityId");
        public final static Property ExchangeNo = new Property(1, String.class, "ExchangeNo", false, "FExchangeNo");
        public final static Property CurrencyNo = new Property(2, String.class, "CurrencyNo", false, "FCurrencyNo");
        public final static Property CHSName = new Property(3, String.class, "CHSName", false, "FCHSName");
        public final static Property CHTName = new Property(4, String.class, "CHTName", false, "FCHTName");
        public final static Property ENUName = new Property(5, String.class, "ENUName", false, "FENUName");
        /**
         * Declared as the primitive double.class, so the column is REAL NOT NULL and bindValues
         * binds it without a null check. On the entity it is read with getPreClose and written
         * with setPreClose.
         */
        public final static Property CommodityDot = new Property(6, double.class, "CommodityDot", false, "FCommodityDot");
        public final static Property OptionType = new Property(7, String.class, "OptionType", false, "FOptionType");
        public final static Property SpreadDirect = new Property(8, String.class, "SpreadDirect", false, "FSpreadDirect");
        public final static Property ExecuteWay = new Property(9, String.class, "ExecuteWay", false, "FExecuteWay");
        public final static Property CoverMode = new Property(10, String.class, "CoverMode", false, "FCoverMode");
        public final static Property PriceTick = new Property(11, double.class, "PriceTick", false, "FPriceTick");
        public final static Property PriceDeno = new Property(12, int.class, "PriceDeno", false, "FPriceDeno");
        public final static Property QuoteUnitName = new Property(13, String.class, "QuoteUnitName", false, "FQuoteUnitName");
        public final static Property TradingUnitName = new Property(14, String.class, "TradingUnitName", false, "FTradingUnitName");
        public final static Property DepositGroupNo = new Property(15, String.class, "DepositGroupNo", false, "FDepositGroupNo");
        /**
         * Declared as float.class while the column is REAL. readEntity reads it with getFloat, and
         * bindValues writes getRatio() with bindDouble.
         */
        public final static Property PriceMultiple = new Property(16, float.class, "PriceMultiple", false, "FPriceMultiple");
        public final static Property ExecuteDot = new Property(17, double.class, "ExecuteDot", false, "FExecuteDot");
        public final static Property MaxSingleOrderQty = new Property(18, int.class, "MaxSingleOrderQty", false, "FMaxSingleOrderQty");
        public final static Property MaxPositionQty = new Property(19, int.class, "MaxPositionQty", false, "FMaxPositionQty");
        public final static Property RCommodityId1 = new Property(20, String.class, "RCommodityId1", false, "FRCommodityId1");
        public final static Property RCommodityId2 = new Property(21, String.class, "RCommodityId2", false, "FRCommodityId2");
        public final static Property RCommodityId3 = new Property(22, String.class, "RCommodityId3", false, "FRCommodityId3");
        public final static Property RCommodityId4 = new Property(23, String.class, "RCommodityId4", false, "FRCommodityId4");
        public final static Property Operator1 = new Property(24, String.class, "Operator1", false, "FOperator1");
        public final static Property Operator2 = new Property(25, String.class, "Operator2", false, "FOperator2");
        public final static Property Operator3 = new Property(26, String.class, "Operator3", false, "FOperator3");
        public final static Property PriceProp1 = new Property(27, double.class, "PriceProp1", false, "FPriceProp1");
        public final static Property PriceProp2 = new Property(28, double.class, "PriceProp2", false, "FPriceProp2");
        public final static Property PriceProp3 = new Property(29, double.class, "PriceProp3", false, "FPriceProp3");
        public final static Property PriceProp4 = new Property(30, double.class, "PriceProp4", false, "FPriceProp4");
        public final static Property QtyProp1 = new Property(31, int.class, "QtyProp1", false, "FQtyProp1");
        public final static Property QtyProp2 = new Property(32, int.class, "QtyProp2", false, "FQtyProp2");
        public final static Property QtyProp3 = new Property(33, int.class, "QtyProp3", false, "FQtyProp3");
        public final static Property QtyProp4 = new Property(34, int.class, "QtyProp4", false, "FQtyProp4");
        /**
         * A boxed Long, unlike the primitive properties, so FUpdateId may hold NULL and both the
         * bind path and the read paths check for null.
         */
        public final static Property UpdateId = new Property(35, Long.class, "UpdateId", false, "FUpdateId");
    }

    /**
     * Passes the configuration and the owning session straight to AbstractDao, which keeps them.
     * This class adds no state of its own.
     */
    public TCommodityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the SQL becomes CREATE TABLE IF NOT EXISTS "TCommodity" (...), so
        // running it against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive-backed columns are NOT NULL because bindValues binds a value for them on every
        // write. The String columns and FUpdateId accept NULL, which is what a parameter left
        // unbound after clearBindings is stored as.
        db.execSQL("CREATE TABLE " + constraint + "\"TCommodity\" (" + //
                "\"FCommodityId\" TEXT PRIMARY KEY NOT NULL ," + // 0: CommodityId
                "\"FExchangeNo\" TEXT," + // 1: ExchangeNo
                "\"FCurrencyNo\" TEXT," + // 2: CurrencyNo
                "\"FCHSName\" TEXT," + // 3: CHSName
                "\"FCHTName\" TEXT," + // 4: CHTName
                "\"FENUName\" TEXT," + // 5: ENUName
                "\"FCommodityDot\" REAL NOT NULL ," + // 6: CommodityDot
                "\"FOptionType\" TEXT," + // 7: OptionType
                "\"FSpreadDirect\" TEXT," + // 8: SpreadDirect
                "\"FExecuteWay\" TEXT," + // 9: ExecuteWay
                "\"FCoverMode\" TEXT," + // 10: CoverMode
                "\"FPriceTick\" REAL NOT NULL ," + // 11: PriceTick
                "\"FPriceDeno\" INTEGER NOT NULL ," + // 12: PriceDeno
                "\"FQuoteUnitName\" TEXT," + // 13: QuoteUnitName
                "\"FTradingUnitName\" TEXT," + // 14: TradingUnitName
                "\"FDepositGroupNo\" TEXT," + // 15: DepositGroupNo
                "\"FPriceMultiple\" REAL NOT NULL ," + // 16: PriceMultiple
                "\"FExecuteDot\" REAL NOT NULL ," + // 17: ExecuteDot
                "\"FMaxSingleOrderQty\" INTEGER NOT NULL ," + // 18: MaxSingleOrderQty
                "\"FMaxPositionQty\" INTEGER NOT NULL ," + // 19: MaxPositionQty
                "\"FRCommodityId1\" TEXT," + // 20: RCommodityId1
                "\"FRCommodityId2\" TEXT," + // 21: RCommodityId2
                "\"FRCommodityId3\" TEXT," + // 22: RCommodityId3
                "\"FRCommodityId4\" TEXT," + // 23: RCommodityId4
                "\"FOperator1\" TEXT," + // 24: Operator1
                "\"FOperator2\" TEXT," + // 25: Operator2
                "\"FOperator3\" TEXT," + // 26: Operator3
                "\"FPriceProp1\" REAL NOT NULL ," + // 27: PriceProp1
                "\"FPriceProp2\" REAL NOT NULL ," + // 28: PriceProp2
                "\"FPriceProp3\" REAL NOT NULL ," + // 29: PriceProp3
                "\"FPriceProp4\" REAL NOT NULL ," + // 30: PriceProp4
                "\"FQtyProp1\" INTEGER NOT NULL ," + // 31: QtyProp1
                "\"FQtyProp2\" INTEGER NOT NULL ," + // 32: QtyProp2
                "\"FQtyProp3\" INTEGER NOT NULL ," + // 33: QtyProp3
                "\"FQtyProp4\" INTEGER NOT NULL ," + // 34: QtyProp4
                "\"FUpdateId\" INTEGER);"); // 35: UpdateId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this builds DROP TABLE IF EXISTS "TCommodity". With false, dropping a
        // table that is absent makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TCommodity\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity when AbstractDao works through the
     * greenDAO Database wrapper. Parameter index n receives the property with ordinal n-1, for
     * example index 12 gets FPriceTick, ordinal 11. A new column must therefore go in at the
     * matching index here and in the SQLiteStatement overload below.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, QuoteDetail entity) {
        // Statements are reused across entities, so all bindings are cleared first. Without this
        // step, a null field would keep the previous entity's value instead of being written as
        // NULL.
        stmt.clearBindings();
 
        // The primary key FCommodityId comes from getCode(). If that is null, nothing is bound,
        // and the NOT NULL constraint on the key column rejects the row.
        String CommodityId = entity.getCode();
        if (CommodityId != null) {
            stmt.bindString(1, CommodityId);
        }
 
        // FExchangeNo receives getName() and FCurrencyNo receives getExchange(). Pairing is by
        // index, not by name, so setName and setExchange at offsets 1 and 2 in readEntity must
        // stay in step.
        String ExchangeNo = entity.getName();
        if (ExchangeNo != null) {
            stmt.bindString(2, ExchangeNo);
        }
 
        String CurrencyNo = entity.getExchange();
        if (CurrencyNo != null) {
            stmt.bindString(3, CurrencyNo);
        }
 
        String CHSName = entity.getNameCn();
        if (CHSName != null) {
            stmt.bindString(4, CHSName);
        }
 
        String CHTName = entity.getNameEn();
        if (CHTName != null) {
            stmt.bindString(5, CHTName);
        }
 
        String ENUName = entity.getNameShort();
        if (ENUName != null) {
            stmt.bindString(6, ENUName);
        }
        // Primitive getters are bound with no null check. Index 7 is FCommodityDot, ordinal 6.
        stmt.bindDouble(7, entity.getPreClose());
 
        String OptionType = entity.getSector();
        if (OptionType != null) {
            stmt.bindString(8, OptionType);
        }
 
        String SpreadDirect = entity.getIndustry();
        if (SpreadDirect != null) {
            stmt.bindString(9, SpreadDirect);
        }
 
        String ExecuteWay = entity.getMarket();
        if (ExecuteWay != null) {
            stmt.bindString(10, ExecuteWay);
        }
 
        String CoverMode = entity.getBoard();
        if (CoverMode != null) {
            stmt.bindString(11, CoverMode);
        }
        stmt.bindDouble(12, entity.getHigh());
        // getLot() is bound with bindLong into the INTEGER column FPriceDeno. readEntity reads it
        // back with getInt.
        stmt.bindLong(13, entity.getLot());
 
        String QuoteUnitName = entity.getTag();
        if (QuoteUnitName != null) {
            stmt.bindString(14, QuoteUnitName);
        }
 
        String TradingUnitName = entity.getUnit();
        if (TradingUnitName != null) {
            stmt.bindString(15, TradingUnitName);
        }
 
        String DepositGroupNo = entity.getRemark();
        if (DepositGroupNo != null) {
            stmt.bindString(16, DepositGroupNo);
        }
        // getRatio() goes in at index 17 (FPriceMultiple) and getLimit() at index 18
        // (FExecuteDot), both with bindDouble.
        stmt.bindDouble(17, entity.getRatio());
        stmt.bindDouble(18, entity.getLimit());
        // Indexes 19 and 20 take getPrecision() and getStatus() into FMaxSingleOrderQty and
        // FMaxPositionQty.
        stmt.bindLong(19, entity.getPrecision());
        stmt.bindLong(20, entity.getStatus());
 
        String RCommodityId1 = entity.getSourceA();
        if (RCommodityId1 != null) {
            stmt.bindString(21, RCommodityId1);
        }
 
        String RCommodityId2 = entity.getSourceB();
        if (RCommodityId2 != null) {
            stmt.bindString(22, RCommodityId2);
        }
 
        String RCommodityId3 = entity.getSourceC();
        if (RCommodityId3 != null) {
            stmt.bindString(23, RCommodityId3);
        }
 
        String RCommodityId4 = entity.getSourceD();
        if (RCommodityId4 != null) {
            stmt.bindString(24, RCommodityId4);
        }
 
        String Operator1 = entity.getSourceE();
        if (Operator1 != null) {
            stmt.bindString(25, Operator1);
        }
 
        String Operator2 = entity.getSourceF();
        if (Operator2 != null) {
            stmt.bindString(26, Operator2);
        }
 
        String Operator3 = entity.getSourceG();
        if (Operator3 != null) {
            stmt.bindString(27, Operator3);
        }
        // Indexes 28 to 35 are all primitive-backed: four doubles go into FPriceProp1 to
        // FPriceProp4, then getFlagA to getFlagD go into FQtyProp1 to FQtyProp4.
        stmt.bindDouble(28, entity.getLow());
        stmt.bindDouble(29, entity.getOpen());
        stmt.bindDouble(30, entity.getClose());
        stmt.bindDouble(31, entity.getLast());
        stmt.bindLong(32, entity.getFlagA());
        stmt.bindLong(33, entity.getFlagB());
        stmt.bindLong(34, entity.getFlagC());
        stmt.bindLong(35, entity.getFlagD());
 
        // This is the last parameter, index 36. When getUpdateTime() is null it stays unbound, and
        // FUpdateId is stored as NULL.
        Long UpdateId = entity.getUpdateTime();
        if (UpdateId != null) {
            stmt.bindLong(36, UpdateId);
        }
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, for the plain Android
     * SQLiteStatement path. The two must keep identical indexes and null handling, or rows written
     * through one path would read back differently from rows written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QuoteDetail entity) {
        stmt.clearBindings();
 
        String CommodityId = entity.getCode();
        if (CommodityId != null) {
            stmt.bindString(1, CommodityId);
        }
 
        String ExchangeNo = entity.getName();
        if (ExchangeNo != null) {
            stmt.bindString(2, ExchangeNo);
        }
 
        String CurrencyNo = entity.getExchange();
        if (CurrencyNo != null) {
            stmt.bindString(3, CurrencyNo);
        }
 
        String CHSName = entity.getNameCn();
        if (CHSName != null) {
            stmt.bindString(4, CHSName);
        }
 
        String CHTName = entity.getNameEn();
        if (CHTName != null) {
            stmt.bindString(5, CHTName);
        }
 
        String ENUName = entity.getNameShort();
        if (ENUName != null) {
            stmt.bindString(6, ENUName);
        }
        stmt.bindDouble(7, entity.getPreClose());
 
        String OptionType = entity.getSector();
        if (OptionType != null) {
            stmt.bindString(8, OptionType);
        }
 
        String SpreadDirect = entity.getIndustry();
        if (SpreadDirect != null) {
            stmt.bindString(9, SpreadDirect);
        }
 
        String ExecuteWay = entity.getMarket();
        if (ExecuteWay != null) {
            stmt.bindString(10, ExecuteWay);
        }
 
        String CoverMode = entity.getBoard();
        if (CoverMode != null) {
            stmt.bindString(11, CoverMode);
        }
        stmt.bindDouble(12, entity.getHigh());
        stmt.bindLong(13, entity.getLot());
 
        String QuoteUnitName = entity.getTag();
        if (QuoteUnitName != null) {
            stmt.bindString(14, QuoteUnitName);
        }
 
        String TradingUnitName = entity.getUnit();
        if (TradingUnitName != null) {
            stmt.bindString(15, TradingUnitName);
        }
 
        String DepositGroupNo = entity.getRemark();
        if (DepositGroupNo != null) {
            stmt.bindString(16, DepositGroupNo);
        }
        stmt.bindDouble(17, entity.getRatio());
        stmt.bindDouble(18, entity.getLimit());
        stmt.bindLong(19, entity.getPrecision());
        stmt.bindLong(20, entity.getStatus());
 
        String RCommodityId1 = entity.getSourceA();
        if (RCommodityId1 != null) {
            stmt.bindString(21, RCommodityId1);
        }
 
        String RCommodityId2 = entity.getSourceB();
        if (RCommodityId2 != null) {
            stmt.bindString(22, RCommodityId2);
        }
 
        String RCommodityId3 = entity.getSourceC();
        if (RCommodityId3 != null) {
            stmt.bindString(23, RCommodityId3);
        }
 
        String RCommodityId4 = entity.getSourceD();
        if (RCommodityId4 != null) {
            stmt.bindString(24, RCommodityId4);
        }
 
        String Operator1 = entity.getSourceE();
        if (Operator1 != null) {
            stmt.bindString(25, Operator1);
        }
 
        String Operator2 = entity.getSourceF();
        if (Operator2 != null) {
            stmt.bindString(26, Operator2);
        }
 
        String Operator3 = entity.getSourceG();
        if (Operator3 != null) {
            stmt.bindString(27, Operator3);
        }
        stmt.bindDouble(28, entity.getLow());
        stmt.bindDouble(29, entity.getOpen());
        stmt.bindDouble(30, entity.getClose());
        stmt.bindDouble(31, entity.getLast());
        stmt.bindLong(32, entity.getFlagA());
        stmt.bindLong(33, entity.getFlagB());
        stmt.bindLong(34, entity.getFlagC());
        stmt.bindLong(35, entity.getFlagD());
 
        Long UpdateId = entity.getUpdateTime();
        if (UpdateId != null) {
            stmt.bindLong(36, UpdateId);
        }
    }

    /**
     * Reads only the primary key, from the column at offset, where FCommodityId sits when the
     * entity's columns start there. A NULL cell yields a null key.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public QuoteDetail readEntity(Cursor cursor, int offset) {
        // Builds a new QuoteDetail through its constructor, taking argument i from column offset +
        // i. Nullable columns map NULL to null, while primitive columns are read directly with
        // getDouble, getInt or getFloat. The offset lets the same code read an entity that starts
        // partway through a wider row; for example, offset 36 reads that entity's FCommodityId
        // from column 36.
        QuoteDetail entity = new QuoteDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // CommodityId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ExchangeNo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // CurrencyNo
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // CHSName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // CHTName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ENUName
            cursor.getDouble(offset + 6), // CommodityDot
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // OptionType
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // SpreadDirect
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // ExecuteWay
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // CoverMode
            cursor.getDouble(offset + 11), // PriceTick
            cursor.getInt(offset + 12), // PriceDeno
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // QuoteUnitName
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // TradingUnitName
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // DepositGroupNo
            cursor.getFloat(offset + 16), // PriceMultiple
            cursor.getDouble(offset + 17), // ExecuteDot
            cursor.getInt(offset + 18), // MaxSingleOrderQty
            cursor.getInt(offset + 19), // MaxPositionQty
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // RCommodityId1
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // RCommodityId2
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // RCommodityId3
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // RCommodityId4
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // Operator1
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // Operator2
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // Operator3
            cursor.getDouble(offset + 27), // PriceProp1
            cursor.getDouble(offset + 28), // PriceProp2
            cursor.getDouble(offset + 29), // PriceProp3
            cursor.getDouble(offset + 30), // PriceProp4
            cursor.getInt(offset + 31), // QtyProp1
            cursor.getInt(offset + 32), // QtyProp2
            cursor.getInt(offset + 33), // QtyProp3
            cursor.getInt(offset + 34), // QtyProp4
            cursor.isNull(offset + 35) ? null : cursor.getLong(offset + 35) // UpdateId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, QuoteDetail entity, int offset) {
        // Refreshes an existing instance in place, column by column, using the same offsets as the
        // constructor form. Every field is overwritten, including the key set by setCode.
        entity.setCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setExchange(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNameCn(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNameEn(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNameShort(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // setPreClose reads offset 6, the column that bindValues filled at index 7 from
        // getPreClose().
        entity.setPreClose(cursor.getDouble(offset + 6));
        entity.setSector(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIndustry(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMarket(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBoard(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setHigh(cursor.getDouble(offset + 11));
        // setLot takes the int stored in FPriceDeno, the value bindValues wrote from getLot().
        entity.setLot(cursor.getInt(offset + 12));
        entity.setTag(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUnit(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setRemark(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        // Read with getFloat, matching the float.class type declared for PriceMultiple in
        // Properties.
        entity.setRatio(cursor.getFloat(offset + 16));
        entity.setLimit(cursor.getDouble(offset + 17));
        entity.setPrecision(cursor.getInt(offset + 18));
        entity.setStatus(cursor.getInt(offset + 19));
        entity.setSourceA(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setSourceB(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setSourceC(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setSourceD(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setSourceE(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setSourceF(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setSourceG(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setLow(cursor.getDouble(offset + 27));
        entity.setOpen(cursor.getDouble(offset + 28));
        entity.setClose(cursor.getDouble(offset + 29));
        entity.setLast(cursor.getDouble(offset + 30));
        entity.setFlagA(cursor.getInt(offset + 31));
        entity.setFlagB(cursor.getInt(offset + 32));
        entity.setFlagC(cursor.getInt(offset + 33));
        entity.setFlagD(cursor.getInt(offset + 34));
        // A NULL in FUpdateId becomes null, so the entity's Long is left unset rather than given a
        // number.
        entity.setUpdateTime(cursor.isNull(offset + 35) ? null : cursor.getLong(offset + 35));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(QuoteDetail entity, long rowId) {
        // The key is the entity's own code string, not the SQLite rowid. rowId is ignored, and the
        // code already on the entity is returned unchanged.
        return entity.getCode();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(QuoteDetail entity) {
        // Returns null for a null entity instead of throwing, so getKey(null) is null.
        if(entity != null) {
            return entity.getCode();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(QuoteDetail entity) {
        // True whenever the code string is set. An entity whose code is null counts as having no
        // key.
        return entity.getCode() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true with no condition, reporting to AbstractDao that QuoteDetail entities are
        // updateable.
        return true;
    }
    
}

package com.zenbenia.database.codetable;

import android.content.Context;

import com.zenbenia.data.api.EsDataApi;
import com.zenbenia.data.common.bean.Commodity;
import com.zenbenia.data.common.bean.Contract;
import com.zenbenia.data.common.bean.Exchange;
import com.zenbenia.data.common.bean.OptionContractPair;
import com.zenbenia.data.common.bean.OptionSeries;
import com.zenbenia.data.util.EsLog;
import com.zenbenia.data.util.EsSPHelperProxy;
import com.zenbenia.database.DatabaseManager;
import com.zenbenia.database.codetable.registry.TableRegistry;
import com.zenbenia.database.codetable.strategy.ICodeInfo;
import com.zenbenia.database.codetable.strategy.TCommodityCodeInfo;
import com.zenbenia.database.codetable.strategy.TContractCodeInfo;
import com.zenbenia.database.entity.QuoteDetail;
import com.zenbenia.database.entity.TimedRecord;
import com.zenbenia.database.entity.UserInfo;
import com.zenbenia.database.gen.TCommodityDao;
import com.zenbenia.database.gen.TContractDao;
import com.zenbenia.database.gen.TimedRecordDao;
import com.star.mobile.SContract;
import com.star.mobile.UnixJNI;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The local copy of the code table (commodities and contracts) in the database. Each load of a
 * table is recorded as a TimedRecord; the update code tells the native layer (and the quote
 * helpers) which tables are current locally: bit 4 commodities, bit 8 contracts.
 */
public class CodeTable {
    /**
     * volatile so the double-checked lock in getInstance publishes a fully built object.
     */
    private static volatile CodeTable instance;

    /**
     * Tables are looked up here by name and by index. Each table must be registered once, since a
     * lookup by index takes the first match.
     */
    private final TableRegistry registry = new TableRegistry();
    private boolean isSaveCodeDataLocally;
    private int updateCode;

    private CodeTable() {
        registry.add(new TCommodityCodeInfo());
        registry.add(new TContractCodeInfo());
    }

    public static CodeTable getInstance() {
        if (instance == null) {
            synchronized (CodeTable.class) {
                if (instance == null) {
                    instance = new CodeTable();
                }
            }
        }
        return instance;
    }

    /**
     * Reads the save setting and rebuilds updateCode from scratch. With local saving off the code
     * stays 0, so no table counts as current.
     */
    public void init(Context context) {
        isSaveCodeDataLocally = EsSPHelperProxy.getIsSaveCodeTable(context);
        updateCode = 0;
        if (!isSaveCodeDataLocally) {
            return;
        }
        for (Map.Entry<String, ICodeInfo> table : registry.getTables().entrySet()) {
            TimedRecord record = getLastRecord(table.getKey());
            if (record != null) {
                // Only tables with a completed load add their mask: with both, 4 | 8 = 12; with
                // commodities only, 4.
                updateCode |= table.getValue().getUpdateMask(record);
            }
        }
        EsLog.d("CodeTable", "update code " + updateCode);
    }

    public int getUpdateCode() {
        return updateCode;
    }

    public boolean getIsSaveCodeDataLocally() {
        return isSaveCodeDataLocally;
    }

    /**
     * Null when no registered table has the index; the callers then do nothing.
     */
    private ICodeInfo getCodeInfo(int tableIndex) {
        for (ICodeInfo codeInfo : registry.getTables().values()) {
            if (codeInfo.getTableIndex() == tableIndex) {
                return codeInfo;
            }
        }
        return null;
    }

    private String getTableName(ICodeInfo codeInfo) {
        for (Map.Entry<String, ICodeInfo> table : registry.getTables().entrySet()) {
            // Matched by identity, so only an ICodeInfo taken from the registry is found; any
            // other gives null.
            if (table.getValue() == codeInfo) {
                return table.getKey();
            }
        }
        return null;
    }

    // The latest completed load of a table.
    private TimedRecord getLastRecord(String tableName) {
        // Loads still in progress (Enabled false) are skipped; of the rest, the highest id counts
        // as the latest.
        List<TimedRecord> records = DatabaseManager.getInstance().getDaoSession().getTimedRecordDao().queryBuilder()
                .where(TimedRecordDao.Properties.Name.eq(tableName), TimedRecordDao.Properties.Enabled.eq(true))
                .orderDesc(TimedRecordDao.Properties.Id).limit(1).list();
        return records.isEmpty() ? null : records.get(0);
    }

    // Saves the table the native layer names by its index (event 85).
    public void saveDataToDB(int tableIndex) {
        ICodeInfo codeInfo = getCodeInfo(tableIndex);
        if (codeInfo != null) {
            codeInfo.saveDataToDB();
        }
    }

    // Hands the stored copy of a table back to the native layer (event 86).
    public void getDataFromDB(int tableIndex) {
        ICodeInfo codeInfo = getCodeInfo(tableIndex);
        if (codeInfo == null) {
            return;
        }
        TimedRecord record = getLastRecord(getTableName(codeInfo));
        // With no completed load, or nothing built from it, the native layer is not called.
        byte[] bytes = record == null ? null : codeInfo.buildTableBytes(record.getId());
        if (bytes == null) {
            return;
        }
        // Any table other than TCommodityCodeInfo is synced as contract data.
        if (codeInfo instanceof TCommodityCodeInfo) {
            UnixJNI.S_SyncCommodityData(bytes, bytes.length);
        } else {
            UnixJNI.S_SyncContractData(bytes, bytes.length);
        }
    }

    // Forgets every stored load, so the next start loads all tables from the server again.
    public void clearCodeTableInfo() {
        // Only the load records are removed. The stored rows stay, but with no enabled record
        // getDataFromDB sends nothing and init reports 0.
        DatabaseManager.getInstance().getDaoSession().getTimedRecordDao().deleteAll();
        updateCode = 0;
    }

    public void mannualUpdate() {
        // Cleared first, so the tables saved before are no longer reported as current when the
        // native update runs.
        clearCodeTableInfo();
        UnixJNI.S_MannualUpdateCodeTable();
    }

    /**
     * Records the start of a load of the named table; the returned id tags the rows it writes. The
     * record keeps the language the names are saved in.
     */
    public long saveSateBeforeUpdate(Context context, String tableName) {
        // Stored as not yet enabled, so getLastRecord ignores this load until saveStateAfterUpdate
        // marks it; insert returns the new row id.
        TimedRecord record = new TimedRecord(null, tableName, EsDataApi.getLanguageType(), new Date(), false);
        return DatabaseManager.getInstance().getDaoSession().getTimedRecordDao().insert(record);
    }

    public void saveStateAfterUpdate(Context context, long updateId) {
        TimedRecordDao dao = DatabaseManager.getInstance().getDaoSession().getTimedRecordDao();
        // An unknown id is left alone without error.
        TimedRecord record = dao.load(updateId);
        if (record != null) {
            record.setEnabled(true);
            dao.update(record);
        }
    }

    private static String getName(String chs, String cht, String enu) {
        int language = EsDataApi.getLanguageType();
        // Language 1 picks cht, 2 picks enu, and any other value picks chs.
        return language == 1 ? cht : (language == 2 ? enu : chs);
    }

    private static char firstChar(String text) {
        // Null or empty text gives '\0'.
        return text == null || text.isEmpty() ? '\0' : text.charAt(0);
    }

    public Commodity getCommodity(String commodityNo) {
        // A null number returns null without a query.
        QuoteDetail detail = commodityNo == null ? null
                : DatabaseManager.getInstance().getDaoSession().getTCommodityDao().load(commodityNo);
        return detail == null ? null : toCommodity(detail);
    }

    // Columns as TCommodityDao names them.
    private Commodity toCommodity(QuoteDetail detail) {
        Commodity commodity = new Commodity();
        commodity.setCommodityNo(detail.getCode());
        // By getName's order, language 1 takes the nameEn column, 2 the nameShort column, and
        // others nameCn.
        commodity.setCommodityName(getName(detail.getNameCn(), detail.getNameEn(), detail.getNameShort()));
        Exchange exchange = new Exchange();
        exchange.setExchangeNo(detail.getName());
        commodity.setExchange(exchange);
        commodity.setTradeDot(detail.getPreClose());
        commodity.setOptionProperty(firstChar(detail.getSector()));
        commodity.setSpreadDirect(firstChar(detail.getIndustry()));
        commodity.setOptionExercise(firstChar(detail.getMarket()));
        commodity.setCoverMode(firstChar(detail.getBoard()));
        commodity.setPriceTick(detail.getHigh());
        commodity.setPriceDeno(detail.getLot());
        // The number of decimals in the tick: 0.25 gives 2, while 100.0 strips to 1E+2 with scale
        // -2, which is raised to 0.
        commodity.setPricePrec((short) Math.max(0, BigDecimal.valueOf(detail.getHigh()).stripTrailingZeros().scale()));
        commodity.setPriceMultiple(detail.getRatio());
        commodity.setExerciseDot(detail.getLimit());
        // toBigInteger drops any fraction: 12.9 becomes 12.
        commodity.setMaxSingleOrderQty(BigDecimal.valueOf(detail.getPrecision()).toBigInteger());
        commodity.setMaxPositionQty(BigDecimal.valueOf(detail.getStatus()).toBigInteger());
        // A source equal to the commodity's own code is skipped, so a commodity is not loaded as
        // its own target. An unknown source gives null.
        if (detail.getSourceA() != null && !detail.getSourceA().isEmpty() && !detail.getSourceA().equals(detail.getCode())) {
            commodity.setTargetCommodity1(getCommodity(detail.getSourceA()));
        }
        if (detail.getSourceB() != null && !detail.getSourceB().isEmpty() && !detail.getSourceB().equals(detail.getCode())) {
            commodity.setTargetCommodity2(getCommodity(detail.getSourceB()));
        }
        return commodity;
    }

    private Contract toContract(UserInfo row) {
        Contract contract = new Contract();
        contract.setContractNo(row.getAccount());
        // Same language rule: 1 takes nameAlt, 2 takes nameBackup, and others take nickname.
        contract.setContractName(getName(row.getNickname(), row.getNameAlt(), row.getNameBackup()));
        // Null when the commodity is not stored.
        contract.setCommodity(getCommodity(row.getToken()));
        return contract;
    }

    private List<Contract> toContracts(List<UserInfo> rows) {
        List<Contract> contracts = new ArrayList<>();
        for (UserInfo row : rows) {
            contracts.add(toContract(row));
        }
        return contracts;
    }

    /**
     * @param underlay true to give the contract a virtual (MAIN) code stands for, as the native
     *                 layer names it; false for the contract of that very code
     */
    public Contract getContract(String contractNo, boolean underlay) {
        if (contractNo == null) {
            return null;
        }
        if (underlay) {
            SContract underlayContract = new SContract();
            // The given number is kept when the native call returns 0 or less, or names no
            // contract.
            if (UnixJNI.S_GetContractUnderlay(contractNo, underlayContract) > 0 && underlayContract.getContractNo() != null) {
                contractNo = underlayContract.getContractNo();
            }
        }
        UserInfo row = DatabaseManager.getInstance().getDaoSession().getTContractDao().load(contractNo);
        return row == null ? null : toContract(row);
    }

    public List<Contract> getContractByCommodity(String commodityNo) {
        return toContracts(DatabaseManager.getInstance().getDaoSession().getTContractDao().queryBuilder()
                .where(TContractDao.Properties.CommodityId.eq(commodityNo))
                .orderAsc(TContractDao.Properties.ContractId).list());
    }

    public List<Contract> getContractByKeyWords(String keyWords) {
        // keyWords go into the LIKE pattern as they are, so a % or _ in them acts as a wildcard.
        return toContracts(DatabaseManager.getInstance().getDaoSession().getTContractDao().queryBuilder()
                .where(TContractDao.Properties.ContractId.like("%" + keyWords + "%"))
                .orderAsc(TContractDao.Properties.ContractId).list());
    }

    // The contracts of the plate's commodities, commodity by commodity in the order given.
    public List<Contract> getContractListByCommodity(String plateNo, List<String> commodityNos) {
        List<Contract> contracts = new ArrayList<>();
        // An empty list gives an empty result.
        for (String commodityNo : commodityNos) {
            contracts.addAll(getContractByCommodity(commodityNo));
        }
        return contracts;
    }

    public List<Commodity> getOptionCommodity() {
        List<Commodity> commodities = new ArrayList<>();
        for (QuoteDetail detail : DatabaseManager.getInstance().getDaoSession().getTCommodityDao().queryBuilder()
                .where(TCommodityDao.Properties.CommodityId.like("%|O|%")).list()) {
            commodities.add(toCommodity(detail));
        }
        return commodities;
    }

    // An option contract number is its series number followed by 'C' or 'P' and the strike.
    private static int getStrikeStart(String contractNo) {
        // Example: "a|b|s1C100" gives 6, so the series is "a|b|s1" and the strike "100". A C or P
        // before the last '|' does not count, giving -1.
        int index = Math.max(contractNo.lastIndexOf('C'), contractNo.lastIndexOf('P'));
        return index > contractNo.lastIndexOf('|') ? index : -1;
    }

    public List<OptionSeries> getOptionSeriesOfCommodity(String commodityNo) {
        Map<String, OptionSeries> series = new LinkedHashMap<>();
        Commodity commodity = getCommodity(commodityNo);
        for (Contract contract : getContractByCommodity(commodityNo)) {
            int strikeStart = getStrikeStart(contract.getContractNo());
            // Contracts without a strike part are skipped; the map keeps each series once, in
            // first-seen order.
            String seriesNo = strikeStart < 0 ? null : contract.getContractNo().substring(0, strikeStart);
            if (seriesNo != null && !series.containsKey(seriesNo)) {
                OptionSeries optionSeries = new OptionSeries();
                optionSeries.setSeriesNo(seriesNo);
                optionSeries.setCommodity(commodity);
                series.put(seriesNo, optionSeries);
            }
        }
        return new ArrayList<>(series.values());
    }

    // Calls and puts of a series paired by strike, in strike order of the stored contracts.
    public List<OptionContractPair> getOptionContractPairOfSeriesNo(String seriesNo) {
        Map<String, OptionContractPair> pairs = new LinkedHashMap<>();
        for (UserInfo row : DatabaseManager.getInstance().getDaoSession().getTContractDao().queryBuilder()
                .where(TContractDao.Properties.ContractId.like(seriesNo + "%"))
                .orderAsc(TContractDao.Properties.ContractId).list()) {
            String contractNo = row.getAccount();
            int strikeStart = getStrikeStart(contractNo);
            if (strikeStart != seriesNo.length()) {
                continue;
            }
            // Strikes are matched as text, so "100" and "100.0" form separate pairs. Pairs follow
            // the text order of the ids, calls first, so strike "1000" comes before "200".
            String strike = contractNo.substring(strikeStart + 1);
            OptionContractPair pair = pairs.get(strike);
            if (pair == null) {
                pair = new OptionContractPair();
                pair.setStrikePrice(strike);
                pairs.put(strike, pair);
            }
            // 'C' fills contract1 and 'P' fills contract2; a later row with the same strike and
            // side replaces the earlier one.
            if (contractNo.charAt(strikeStart) == 'C') {
                pair.setContract1(toContract(row));
            } else {
                pair.setContract2(toContract(row));
            }
        }
        return new ArrayList<>(pairs.values());
    }

    /**
     * Gives the same result as getOptionContractPairOfSeriesNo.
     */
    public List<OptionContractPair> getOptionContractPairData(String optionSeriesNo) {
        return getOptionContractPairOfSeriesNo(optionSeriesNo);
    }
}

package com.zenbenia.database.codetable.registry;

import com.zenbenia.database.codetable.strategy.ICodeInfo;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The code-table strategies by the table name each registers.
 */
public class TableRegistry {
    private final Map<String, ICodeInfo> tables = new LinkedHashMap<>();
    private ICodeInfo registering;

    public void add(ICodeInfo codeInfo) {
        // Set before registerTable runs, because the strategy is expected to call back register(),
        // which files each name under this field.
        registering = codeInfo;
        codeInfo.registerTable(this);
        // Cleared afterwards, so a register() call made outside add() maps its name to null.
        registering = null;
    }

    public void register(String tableName) {
        tables.put(tableName, registering);
    }

    public Map<String, ICodeInfo> getTables() {
        return tables;
    }
}

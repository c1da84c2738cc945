package com.zenbenia.database.codetable.strategy;

import com.zenbenia.database.codetable.registry.TableRegistry;
import com.zenbenia.database.entity.TimedRecord;

/**
 * One table of the local code table: when its stored copy is still current, how it is saved from
 * the native layer and how it is packed back for it.
 */
public interface ICodeInfo {

    // Bit position of this table in the update code.
    int getTableIndex();

    // The bits this table adds to the update code when the record says its copy is current; 0 if not.
    int getUpdateMask(TimedRecord record);

    /**
     * Stores this table's rows, as received from the native layer, in the local database.
     */
    void saveDataToDB();

    // Registers the table name(s) this strategy keeps.
    void registerTable(TableRegistry registry);

    // The rows saved under updateId, packed as the native records; null when there are none.
    byte[] buildTableBytes(long updateId);
}

/*
 * Empty base class extended by AddressManager; it declares no members.
 */
package com.zenbenia.database;

public class BaseManager {
}

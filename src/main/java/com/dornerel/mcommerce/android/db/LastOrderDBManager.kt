/*
 * Supplies the last-order table name to the shared product database manager.
 */
package com.dornerel.mcommerce.android.db

class LastOrderDBManager : BaseProductDBManager() {
    override fun getTableName(): String {
        return EcommDBConstants.TABLE_NAME_LAST_ORDER
    }
}

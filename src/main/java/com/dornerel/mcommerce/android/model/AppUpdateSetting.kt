/*
 * Pairs an update level with the title and message to show, and the nested enum converts levels to
 * and from integer codes.
 */
package com.dornerel.mcommerce.android.model

data class AppUpdateSetting(var level: AppUpdateLevel, var title: String?, var message: String?) {

    enum class AppUpdateLevel constructor(private val lvlInt: Int) {
        NO_UPDATE(0),
        MANDATORY_UPDATE(1),
        OPTIONAL_UPDATE(2);

        fun toInt() = lvlInt

        companion object {

            @JvmStatic
            fun fromInt(level: Int): AppUpdateLevel {
                return when (level) {
                    MANDATORY_UPDATE.lvlInt -> MANDATORY_UPDATE
                    OPTIONAL_UPDATE.lvlInt -> OPTIONAL_UPDATE
                    else -> NO_UPDATE
                }
            }
        }
    }
}

package com.dornerel.core.component.configuration

import android.os.Parcel
import android.os.Parcelable

/**
 * Configuration handed to a module: its network settings, shared data, callback listener and logging flag.
 * @param networkConfigs A list of pairs, each naming a [NetworkConfig] that holds network details.
 * @param moduleData Any information related to the module
 * @param callbackListener Listener passed along with the configuration
 * @param logging Logging flag
 */
data class ModuleConfig<T : Parcelable, V : Parcelable, W> constructor(
    var networkConfigs: List<Pair<String, NetworkConfig<T>?>>? = null,
    var moduleData: V? = null,
    var callbackListener: W? = null,
    var logging: Boolean = false
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them: network configs, module data,
     * callback listener, logging flag. Reordering either side misaligns every later read.
     */
    constructor(source: Parcel) : this() {
        networkConfigs = readNetworkConfigList(source)
        // Each optional value is preceded by its class name, or EMPTY when absent
        moduleData = source.readString()?.let {
            when (it) {
                EMPTY -> null
                else -> source.readParcelable<V>(Class.forName(it).classLoader)
            }
        }
        callbackListener = source.readString()?.let {
            when (it) {
                EMPTY -> null
                else -> source.readValue(Class.forName(it).classLoader) as W
            }
        }
        // Logging travels as an int, where 1 means true and any other value false.
        logging = source.readInt() == 1
    }

    /**
     * Each entry is a name followed by a parcelable config. A null config stays null, and a
     * missing name becomes an empty string.
     */
    private fun readNetworkConfigList(source: Parcel) = mutableListOf<Pair<String, NetworkConfig<T>?>>().apply {
        val size = source.readInt()
        repeat(size) {
            val string = source.readString().orEmpty()
            val networkConfig =
                source.readParcelable<NetworkConfig<T>>(NetworkConfig::class.java.classLoader)
            add(string to networkConfig)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        writeNetworkConfigList(dest, flags)
        val moduleData = this.moduleData
        if (moduleData != null) {
            // The runtime class name goes first so the reader can resolve a class loader for this
            // type. A moduleData whose class name equals EMPTY would read back as null.
            dest.writeString(moduleData.javaClass.name)
            dest.writeParcelable(moduleData, flags)
        } else {
            dest.writeString(EMPTY)
        }
        val callbackListener = this.callbackListener
        if (callbackListener != null) {
            dest.writeString(callbackListener.javaClass.name)
            // writeValue handles only types Parcel supports, so a listener of any other type fails
            // here at write time.
            dest.writeValue(callbackListener)
        } else {
            dest.writeString(EMPTY)
        }
        dest.writeInt(if (logging) 1 else 0)
    }

    private fun writeNetworkConfigList(dest: Parcel, flags: Int) {
        networkConfigs.orEmpty().run {
            // A null list is written as size 0 and reads back as an empty list, not null.
            dest.writeInt(size)
            forEach { pair ->
                dest.writeString(pair.first)
                dest.writeParcelable(pair.second, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The creator is typed with Parcelable and Any as type arguments, so callers must cast to
     * their own type parameters.
     */
    companion object CREATOR : Parcelable.Creator<ModuleConfig<Parcelable, Parcelable, Any>> {
        private const val EMPTY = "empty"
        override fun createFromParcel(parcel: Parcel): ModuleConfig<Parcelable, Parcelable, Any> {
            return ModuleConfig(parcel)
        }

        override fun newArray(size: Int): Array<ModuleConfig<Parcelable, Parcelable, Any>?> {
            return arrayOfNulls(size)
        }
    }
}

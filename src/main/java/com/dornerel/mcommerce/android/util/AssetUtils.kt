/*
 * Reads an asset file into one string, or returns null if opening or reading throws IOException.
 */
package com.dornerel.mcommerce.android.util

import android.content.Context

import java.io.IOException
import java.io.InputStream

class AssetUtils {
    companion object{
        @JvmStatic
        fun getJsonDataFromAsset (context: Context, fileName: String): String? {
            val jsonString: String
            try {
                val `is`: InputStream = context.assets.open(fileName)
                // use closes the reader and its stream even if reading fails.
                jsonString = `is`.bufferedReader().use { it.readText() }
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            }
            return jsonString
        }
    }
}

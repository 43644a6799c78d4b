/*
 * Address and formatting helpers built around one fixed map from two-letter state codes to state
 * names, filled once when the object is initialized. getContentDescriptionForAddress rewrites an
 * address for a content description, expanding street suffixes and, through
 * convertStateAbbreviation, comma-ended state codes; getStateCodeByName reads the same map in
 * reverse. formatDateTime and getUnformattedPhoneNumber use no shared state.
 */
package com.dornerel.pharmacy.util

import com.dornerel.pharmacy.model.State
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

object AddressUtils {

    /**
     * Keys are upper-case codes, so code lookups are case-sensitive, while getStateCodeByName
     * matches names ignoring case.
     */
    private val stateAbbreviationMap: HashMap<String, String> = HashMap()
    private var states: List<State>? = null

    init {
        stateAbbreviationMap["AL"] = "Alabama"
        stateAbbreviationMap["AK"] = "Alaska"
        stateAbbreviationMap["AZ"] = "Arizona"
        stateAbbreviationMap["AR"] = "Arkansas"
        stateAbbreviationMap["CA"] = "California"
        stateAbbreviationMap["CO"] = "Colorado"
        stateAbbreviationMap["CT"] = "Connecticut"
        stateAbbreviationMap["DE"] = "Delaware"
        stateAbbreviationMap["FL"] = "Florida"
        stateAbbreviationMap["GA"] = "Georgia"
        stateAbbreviationMap["HI"] = "Hawaii"
        stateAbbreviationMap["ID"] = "Idaho"
        stateAbbreviationMap["IL"] = "Illinois"
        stateAbbreviationMap["IN"] = "Indiana"
        stateAbbreviationMap["IA"] = "Iowa"
        stateAbbreviationMap["KS"] = "Kansas"
        stateAbbreviationMap["KY"] = "Kentucky"
        stateAbbreviationMap["LA"] = "Louisiana"
        stateAbbreviationMap["ME"] = "Maine"
        stateAbbreviationMap["MD"] = "Maryland"
        stateAbbreviationMap["MA"] = "Massachusetts"
        stateAbbreviationMap["MI"] = "Michigan"
        stateAbbreviationMap["MN"] = "Minnesota"
        stateAbbreviationMap["MS"] = "Mississippi"
        stateAbbreviationMap["MO"] = "Missouri"
        stateAbbreviationMap["MT"] = "Montana"
        stateAbbreviationMap["NE"] = "Nebraska"
        stateAbbreviationMap["NV"] = "Nevada"
        stateAbbreviationMap["NH"] = "New Hampshire"
        stateAbbreviationMap["NJ"] = "New Jersey"
        stateAbbreviationMap["NM"] = "New Mexico"
        stateAbbreviationMap["NY"] = "New York"
        stateAbbreviationMap["NC"] = "North Carolina"
        stateAbbreviationMap["ND"] = "North Dakota"
        stateAbbreviationMap["OH"] = "Ohio"
        stateAbbreviationMap["OK"] = "Oklahoma"
        stateAbbreviationMap["OR"] = "Oregon"
        stateAbbreviationMap["PA"] = "Pennsylvania"
        stateAbbreviationMap["RI"] = "Rhode Island"
        stateAbbreviationMap["SC"] = "South Carolina"
        stateAbbreviationMap["SD"] = "South Dakota"
        stateAbbreviationMap["TN"] = "Tennessee"
        stateAbbreviationMap["TX"] = "Texas"
        stateAbbreviationMap["UT"] = "Utah"
        stateAbbreviationMap["VT"] = "Vermont"
        stateAbbreviationMap["VA"] = "Virginia"
        stateAbbreviationMap["WA"] = "Washington"
        stateAbbreviationMap["WV"] = "West Virginia"
        stateAbbreviationMap["WI"] = "Wisconsin"
        stateAbbreviationMap["WY"] = "Wyoming"
    }

    /**
     * This function will generate the content description for address text
     */
    fun getContentDescriptionForAddress(address: String): String {

        val stringBuilder = StringBuilder()
        // Splitting on single spaces means runs of spaces give empty parts, which reach the last
        // branch and each add one more space.
        val addressParts = address.split(" ")
        for (part in addressParts) {

            var tempPart = part.trim()

            // A digits-only token is spelled digit by digit: "123 Main Ave" becomes "1 2 3 Main
            // Avenue ", and since every part appends a space the result ends with one.
            if (tempPart.matches("\\d+".toRegex())) {
                val digits: CharArray = tempPart.toCharArray()
                for (count in digits.indices) {
                    stringBuilder.append(digits[count])
                    stringBuilder.append(" ")
                }
            } else if (tempPart.equals("ave", true)) {
                tempPart = "Avenue"
                stringBuilder.append(tempPart)
                stringBuilder.append(" ")
            } else if (tempPart.equals("blvd", true)) {
                tempPart = "Boulevard"
                stringBuilder.append(tempPart)
                stringBuilder.append(" ")
            } else if (tempPart.equals("dr.", true) ||
                tempPart.equals("dr", true)
            ) {
                tempPart = "Drive"
                stringBuilder.append(tempPart)
                stringBuilder.append(" ")
            } else if (tempPart.length == 3) {
                val containsComma = tempPart[2] == ','
                if (containsComma) {
                    tempPart = convertStateAbbreviation(tempPart.replace(",", ""))
                }
                stringBuilder.append(tempPart)
                stringBuilder.append(" ")
            } else {
                stringBuilder.append(tempPart)
                stringBuilder.append(" ")
            }
        }
        return stringBuilder.toString()
    }

    /**
     * This function will format date and time according to provided date format pattern
     */
    fun formatDateTime(
        destFormat: String,
        sourceFormat: String? = null,
        inputData: String? = null,
        date: Date? = null
    ): String? {
        val destSimpleDateFormat = SimpleDateFormat(destFormat, Locale.US)
        var formattedData: String? = null
        // A supplied date wins and inputData and sourceFormat are ignored; with neither a date nor
        // non-empty inputData the result is null.
        if (date != null) {
            formattedData = destSimpleDateFormat.format(date)
        } else if (inputData != null && inputData.isNotEmpty()) {
            // SimpleDateFormat rejects a null pattern, so sourceFormat must be given whenever
            // inputData is the source; input that does not match it makes parse throw
            // ParseException, which is not caught here.
            val sourceSimpleDateFormat = SimpleDateFormat(sourceFormat, Locale.US)
            val inputDate: Date? = sourceSimpleDateFormat.parse(inputData)
            if (inputDate != null) {
                formattedData = destSimpleDateFormat.format(inputDate)
            }
        }
        return formattedData
    }

    /**
     * This function will return unformatted phone format
     */
    fun getUnformattedPhoneNumber(str: String): String {

        // Removes hyphens, parentheses and spaces only: "(555) 123-4567" becomes "5551234567",
        // while dots or a leading plus remain.
        return str.replace("-|[(]|[)]| ".toRegex(), "")
    }

    /**
     * This function will return state code by name
     */
    fun getStateCodeByName(name: String): String {

        // Linear scan over the map values with a case-insensitive match, so "texas" gives "TX"; an
        // unknown name is returned unchanged rather than null.
        for (entry in stateAbbreviationMap.entries) {
            if (entry.value.equals(name, true)) {
                return entry.key
            }
        }
        return name
    }

    /**
     * This function will convert state short code to long format
     */
    private fun convertStateAbbreviation(state: String): String {

        // A code missing from the map is returned as passed.
        return if (stateAbbreviationMap.containsKey(state)) {
            return stateAbbreviationMap[state] ?: ""
        } else {
            state
        }
    }
}

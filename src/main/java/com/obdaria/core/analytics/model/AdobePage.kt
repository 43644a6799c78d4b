package com.obdaria.core.analytics.model

/**
 * With no path tokens the page name stays null; with only one the subsections stay empty.
 */
class AdobePage(vararg pagePath: String) : Cloneable {
    /**
     * The page name used by adobe, taken from the first token of the page path
     */
    var pageName: String? = null

    /**
     * list of the page path tokens, without the page name
     */
    var subsections: ArrayList<String>? = ArrayList()

    init {
        if (pagePath.isNotEmpty()) {
            pageName = pagePath[0]
        }
        if (pagePath.size > 1) {
            for (i in 1 until pagePath.size) {
                subsections?.add(pagePath[i])
            }
        }
    }

    /**
     * Non blank subsections joined with ':'
     */
    fun desc(): String {
        // Blank tokens are skipped, so ("home", "a", " ", "b") gives "a:b".
        val buffer = StringBuffer()
        subsections?.let { subSection ->
            subSection.forEach {
                if (it.isNotBlank()) {
                    buffer.append(it).append(":")
                }
            }

            if (buffer.isNotEmpty()) {
                // Drops the trailing ':' left by the last appended token.
                buffer.deleteCharAt(buffer.length - 1)
            }
        }

        return buffer.toString()
    }

    public override fun clone(): AdobePage {
        return try {
            // This is a shallow copy, so the clone shares the same subsections list as the
            // original.
            super.clone() as AdobePage
        } catch (e: CloneNotSupportedException) {
            e.printStackTrace()
            this
        }
    }
}

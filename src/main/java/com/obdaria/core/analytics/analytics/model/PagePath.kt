/*
 * Splits up to five optional path parts, by position in the constructor's vararg, into a page name
 * and four subsections. Any parts past the fifth are ignored. getAdobeContextMap exports the
 * subsections, toString rebuilds the colon-joined path, and clone copies the object through
 * Object.clone.
 */
package com.obdaria.core.analytics.analytics.model

import kotlin.collections.listOfNotNull

/***
@param path The format is prop1 : prop2 : prop3 : prop4 : prop5
 */
class PagePath(vararg val path: String?) : Cloneable {
  var pageName: String? = null
  var subsection1 : String? = null
  var subsection2 : String? = null
  var subsection3 : String? = null
  var subsection4 : String? = null

  init {
    var i = 0
    for (data in path) {
      // The index counts from 0, so PagePath("home", null, "x") sets pageName "home", subsection1
      // null and subsection2 "x", and a sixth argument matches no branch.
      when(i++) {
        0 -> pageName = data
        1 -> subsection1 = data
        2 -> subsection2 = data
        3 -> subsection3 = data
        4 -> subsection4 = data
      }
    }
  }
  /**
   * pageName is never put in the map, and null or blank subsections are left out, so a path
   * holding only a page name gives an empty map.
   */
  fun getAdobeContextMap() : Map<String, Any?> {
    val map = mutableMapOf<String, Any?>()
    if (!subsection1.isNullOrBlank()) {
      map["sf.subsection1"] = subsection1
    }
    if (!subsection2.isNullOrBlank()) {
      map["sf.subsection2"] = subsection2
    }
    if (!subsection3.isNullOrBlank()) {
      map["sf.subsection3"] = subsection3
    }
    if (!subsection4.isNullOrBlank()) {
      map["sf.subsection4"] = subsection4
    }
    return map
  }

  // Joins the non-null parts of the path with ":"
  override fun toString(): String {
    // Blank strings are kept, and nulls leave no gap: ("a", null, "c") gives "a:c".
    return listOfNotNull(pageName, subsection1, subsection2, subsection3, subsection4).joinToString(":")
  }

  public override fun clone(): PagePath {
    try {
      return super.clone() as PagePath
    } catch (e: ClassCastException) {
      e.printStackTrace()
    } catch (e: CloneNotSupportedException) {
      e.printStackTrace()
    }
    // On either caught exception the same instance is returned instead of a copy.
    return this
  }
}

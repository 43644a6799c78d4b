/*
 * Describes one carousel as immutable data: an id, an optional title and view-all action, the
 * items, and how to show them, either through a RecyclerView adapter with a setter that pushes the
 * list into it or through a custom layout with a binder. Status marks whether content is still
 * loading, with optional placeholder resources. Secondary constructors let callers pass status
 * last by position, because in the primary it follows defaulted parameters and would otherwise
 * need naming.
 */
package com.dornerel.coreui.customviews.carousel.model

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * As a data class, equals, hashCode and copy cover every primary parameter, including the lambdas
 * and the adapter instance.
 */
data class Carousel(val id: String,
                       val title: String = "",
                       val viewAllVisible: Boolean = true,
                       val viewAllAction: (() -> Unit)? = null,
                       val list: List<*>? = null,
                       val listPadding: Int? = null,
                       val adapterSettings: AdapterSettings? = null,
                       val customViewSettings: CustomViewSettings? = null,
                       val status: Status,
                       val loadingSettings: LoadingSettings? = null) {

    enum class Status{
        LOADING,
        DONE
    }

    /**
     * listSetter receives an adapter and a list, both as star projections, so their element types
     * are not checked here; refresher may be null.
     */
    data class AdapterSettings(val adapter: RecyclerView.Adapter<*>,
                                  val listSetter: (RecyclerView.Adapter<*>, List<*>)-> Unit,
                                  val refresher: ((RecyclerView.Adapter<*>)-> Unit)? = null)

    data class CustomViewSettings(val viewLayout: Int,
                                  val binder: (View)-> Unit)

    /**
     * Both resources are nullable, and no fallback resource is chosen here.
     */
    data class LoadingSettings(val placeHolderAnimationRes: Int? = null ,
                               val placeHolderListRes: Int? = null)

    /**
     * Passes the same empty title and true that the primary constructor defaults to.
     */
    constructor(id: String, status: Status): this(id, "", true, status = status)

    constructor(id: String, title: String, status: Status): this(id, title, true, status = status)

    constructor(id: String, title: String, viewAllVisible: Boolean, status: Status)
            : this(id, title, viewAllVisible, null, status = status)

    constructor(id: String, title: String, viewAllVisible: Boolean, viewAllAction: (() -> Unit)?, status: Status)
            : this(id, title, viewAllVisible, viewAllAction, null, status = status)

    constructor(id: String, title: String, viewAllVisible: Boolean, viewAllAction: (() -> Unit)?, list: List<*>?, status: Status)
            : this(id, title, viewAllVisible, viewAllAction, list, null, status = status)

    /**
     * The only secondary constructor that sets customViewSettings; every secondary constructor
     * leaves loadingSettings null.
     */
    constructor(id: String, title: String, viewAllVisible: Boolean, viewAllAction: (() -> Unit)?, list: List<*>?, listPadding: Int?, adapterSettings: AdapterSettings?, customViewSettings: CustomViewSettings?, status: Status)
            : this(id, title, viewAllVisible, viewAllAction, list, listPadding, adapterSettings, customViewSettings, status, null)

    constructor(id: String, title: String, viewAllVisible: Boolean, viewAllAction: (() -> Unit)?, list: List<*>?, listPadding: Int?, adapterSettings: AdapterSettings?, status: Status)
            : this(id, title, viewAllVisible, viewAllAction, list, listPadding, adapterSettings, null, status = status)

    constructor(id: String, title: String, viewAllVisible: Boolean, viewAllAction: (() -> Unit)?, list: List<*>?, listPadding: Int?, status: Status)
            : this(id, title, viewAllVisible, viewAllAction, list, listPadding, null, status = status)
}

/*
 * Defines the SQLite schema for the app's local store as string constants: column names, table
 * names, and one CREATE TABLE and one DROP TABLE IF EXISTS statement per table. Everything except
 * the const values is assigned in the single init block, which the JVM runs once, on first access
 * to the object. Column names feed the table definitions. The shared PRODUCT_COLUMNS fragment
 * feeds the seven product-style tables. The finished statements are gathered into
 * CREATE_TABLE_SCRIPTS and DROP_TABLE_SCRIPTS, 24 entries each, in matching table order apart from
 * one swapped pair.
 */
package com.dornerel.mcommerce.android.db

/**
 * As a Kotlin object it has one instance and no constructor arguments. Reading any non-const
 * member runs the init block first, so every statement is fully built by the time that read
 * returns.
 */
object EcommDBConstants {
    /**
     * Column-name properties have no initializers and get their text in init. Kotlin rejects at
     * compile time any read of one there before its assignment, which is why all names are
     * assigned ahead of the SQL strings built from them.
     */
    val COLUMN_NAME_ADDRESS_1: String
    val COLUMN_NAME_ADDRESS_2: String
    val COLUMN_NAME_ADDRESS_ID: String
    val COLUMN_NAME_ADDRESS_NAME: String
    val COLUMN_NAME_ADDRESS_OR_EXTERNAL_ID: String
    /**
     * Holds "selected", declared INTEGER DEFAULT 0 in the drive_up_and_go table, so a row inserted
     * without it reads back 0.
     */
    val COLUMN_NAME_ADDRESS_SELECTED: String
    val COLUMN_NAME_AISLE_ID: String
    val COLUMN_NAME_AISLE_NAME: String
    val COLUMN_NAME_AVERAGE_WEIGHT: String
    val COLUMN_NAME_BG_COLOR: String
    val COLUMN_NAME_BRAND_NAME: String
    val COLUMN_NAME_BRAND_URL: String
    val COLUMN_NAME_BUTTON_TITLE: String
    /**
     * Private, so only the deals definition here can use it. There it is an INTEGER with no
     * default, so a deal inserted without it holds NULL.
     */
    private val COLUMN_NAME_CAROUSEL_SEQ: String
    val COLUMN_NAME_CATALOG_URL_NAME: String
    val COLUMN_NAME_CITY: String
    val COLUMN_NAME_COMMENT: String
    val COLUMN_NAME_CTA_TEXT: String
    val COLUMN_NAME_DAY: String
    val COLUMN_NAME_DEAL_ID: String
    val COLUMN_NAME_DEPT_NAME: String
    val COLUMN_NAME_DESCRIPTION: String
    val COLUMN_NAME_DISPLAY_ESTIMATE_TEXT: String
    /**
     * In the promos table this defaults to 999, as does COLUMN_NAME_MOBILE_ORDER, so a promo
     * inserted without either value holds 999 in both.
     */
    val COLUMN_NAME_DISPLAY_ORDER: String
    val COLUMN_NAME_DISPLAY_TYPE: String
    val COLUMN_NAME_DISPLAY_UNIT_QUANTITY_TEXT: String
    val COLUMN_NAME_DIST: String
    val COLUMN_NAME_END_DATE: String
    val COLUMN_NAME_EXTERNAL_ID: String
    val COLUMN_NAME_HAS_PRODUCTS: String
    val COLUMN_NAME_HOUR_FORMAT: String
    /**
     * "_id" is the INTEGER PRIMARY KEY AUTOINCREMENT of 23 of the 24 tables; promos_products is
     * the one without it. With AUTOINCREMENT, SQLite never reuses an id freed by a deleted row, so
     * new ids in a table keep growing.
     */
    val COLUMN_NAME_ID: String
    val COLUMN_NAME_IMAGE_LINK: String
    val COLUMN_NAME_INLINE_PROMO_ID: String
    val COLUMN_NAME_INVENTORY_AVAILABLE: String
    val COLUMN_NAME_IS_A_BOGO_DEPT: String
    /**
     * Its text is "is_a_club_specials". The same INTEGER DEFAULT 0 column appears in
     * PRODUCT_COLUMNS and in the dept, clubcarddept and bogodept tables.
     */
    val COLUMN_NAME_IS_A_CLUB_SPEC_DEPT_PROD: String
    val COLUMN_NAME_IS_MODIFY_ORDER: String
    val COLUMN_NAME_IS_PREFERED_STORE: String
    val COLUMN_NAME_IS_SCAN_DATE: String
    val COLUMN_NAME_IS_UNAVAILABLE: String
    val COLUMN_NAME_MAX_WEIGHT: String
    val COLUMN_NAME_MOBILE_ORDER: String
    val COLUMN_NAME_MOBILE_TARGETS: String
    val COLUMN_NAME_MONTH_N_DAY: String
    /**
     * Holds "name", the same text as COLUMN_NAME_SERVICE_TYPE_NAME, so in any one table the two
     * constants address a single column.
     */
    val COLUMN_NAME_NAME: String
    val COLUMN_NAME_OFFER_APPLIED: String
    val COLUMN_NAME_OFFER_BOGO_ADDED: String
    val COLUMN_NAME_OFFER_BOGO_MAX: String
    val COLUMN_NAME_OFFER_BOGO_MIN: String
    val COLUMN_NAME_OFFER_BRAND: String
    val COLUMN_NAME_OFFER_CATEGORY: String
    val COLUMN_NAME_OFFER_COUPON_TYPE: String
    /**
     * Holds "offer_desc", identical to COLUNN_NAME_OFFER_DESC. The offers table is built with this
     * constant and promo_code and promos with the other, but all three tables end up with a column
     * of the same name.
     */
    val COLUMN_NAME_OFFER_DESC: String
    val COLUMN_NAME_OFFER_DISCLAIMER: String
    val COLUMN_NAME_OFFER_END_DATE: String
    val COLUMN_NAME_OFFER_EXTL_OFFER_ID: String
    val COLUMN_NAME_OFFER_HIRE_CATEGORIES: String
    val COLUMN_NAME_OFFER_HIRE_EVENTS: String
    val COLUMN_NAME_OFFER_ID: String
    val COLUMN_NAME_OFFER_IMAGE: String
    val COLUMN_NAME_OFFER_PRICE: String
    /**
     * Its text "offer_type" equals COLUMN_NAME_OFFER_TYPE, so wherever it is used it reads and
     * writes that same column. No statement in this object uses it.
     */
    val COLUMN_NAME_OFFER_PRICE_TYPE: String
    val COLUMN_NAME_OFFER_PROGRAM: String
    val COLUMN_NAME_OFFER_PROVIDER: String
    /**
     * Must be referenced by this identifier as spelled. The column it names is offer_purchase_ind,
     * a TEXT column in the offers table only.
     */
    val COLUMN_NAME_OFFER_PURCAHSE_IND: String
    val COLUMN_NAME_OFFER_START_DATE: String
    val COLUMN_NAME_OFFER_STATUS: String
    val COLUMN_NAME_OFFER_SUB_PGM: String
    val COLUMN_NAME_OFFER_SUB_PRICE: String
    val COLUMN_NAME_OFFER_SUB_PROGRAM: String
    val COLUMN_NAME_OFFER_SUB_TYPE: String
    val COLUMN_NAME_OFFER_TS: String
    /**
     * The offer_type column has a different declared type per table: TEXT in deals, offers and
     * promos, but INTEGER DEFAULT 1 in promo_code. Under SQLite type affinity a written value "1"
     * is therefore stored as the integer 1 in promo_code but as the text "1" in the others.
     */
    val COLUMN_NAME_OFFER_TYPE: String
    val COLUMN_NAME_OFFER_UPC: String
    val COLUMN_NAME_OFFER_USAGE_TYPE: String
    val COLUMN_NAME_OFFER_VENDOR_BANNER_CODE: String
    /**
     * Holds "sortorder", an INTEGER with no default in dept, clubcarddept, bogodept and
     * dept_visibility, so rows inserted without it hold NULL.
     */
    val COLUMN_NAME_ORDER: String
    val COLUMN_NAME_ORDER_ADDRESS: String
    val COLUMN_NAME_ORDER_DATE: String
    val COLUMN_NAME_ORDER_DELIVERY_TYPE: String
    /**
     * Holds "endDate"; together with COLUMN_NAME_ORDER_START_DATE ("startDate") it is private and
     * used only by completed_order. SQLite column names ignore case, so these differ from the
     * public "enddate" and "startdate" names only in case and could not share one table with them.
     */
    private val COLUMN_NAME_ORDER_END_DATE: String
    val COLUMN_NAME_ORDER_IS_DELIVERED: String
    val COLUMN_NAME_ORDER_IS_RESTRICTED: String
    val COLUMN_NAME_ORDER_IS_TOO_LATE: String
    val COLUMN_NAME_ORDER_NUMBER: String
    /**
     * Holds "price", the same text as COLUMN_NAME_PRICE. completed_order declares its column TEXT,
     * while offers declares the same-named column REAL DEFAULT 0.
     */
    val COLUMN_NAME_ORDER_PRICE: String
    private val COLUMN_NAME_ORDER_START_DATE: String
    val COLUMN_NAME_ORDER_TYPE: String
    val COLUMN_NAME_ORDER_URL: String
    val COLUMN_NAME_PARENT_AISLE_ID: String
    val COLUMN_NAME_POPITEM_INDEX: String
    val COLUMN_NAME_PREVIOUS_QUANTITY: String
    val COLUMN_NAME_PRICE: String
    val COLUMN_NAME_PRICE_PER: String
    /**
     * product_details keeps this and COLUMN_NAME_PRODUCT_NUTRITIONAL_JSON as plain TEXT columns,
     * so SQLite stores whatever text is written without checking its structure.
     */
    val COLUMN_NAME_PRODUCT_DETAIL_JSON: String
    val COLUMN_NAME_PRODUCT_ID: String
    val COLUMN_NAME_PRODUCT_LIST_ID: String
    val COLUMN_NAME_PRODUCT_NAME: String
    val COLUMN_NAME_PRODUCT_NUTRITIONAL_JSON: String
    val COLUMN_NAME_PRODUCT_UPC: String
    val COLUMN_NAME_PROMO_CODE: String
    val COLUMN_NAME_PROMO_DESCRIPTION: String
    val COLUMN_NAME_PROMO_DETAIL_IMAGE_LINK: String
    val COLUMN_NAME_PROMO_END_DATE: String
    val COLUMN_NAME_PROMO_INTERSTITIAL: String
    val COLUMN_NAME_PROMO_PRICE: String
    val COLUMN_NAME_PROMO_TEXT: String
    val COLUMN_NAME_PROMO_TYPE: String
    val COLUMN_NAME_PROP65_WARNING_TYPECD: String
    val COLUMN_NAME_PROP65_WARNING_TYPE_ICON_REQUIRED: String
    val COLUMN_NAME_QUANTITY: String
    val COLUMN_NAME_RESTRICTED_VALUE: String
    val COLUMN_NAME_ROMANCE_COPY: String
    val COLUMN_NAME_ROW_NAME: String
    val COLUMN_NAME_ROW_NO: String
    val COLUMN_NAME_SALES_RANK: String
    val COLUMN_NAME_SEARCH_TEXT: String
    val COLUMN_NAME_SECONDARY_FONT_COLOR: String
    val COLUMN_NAME_SECONDARY_IMAGE_LINK: String
    val COLUMN_NAME_SELL_BY_WEIGHT: String
    val COLUMN_NAME_SERVICE_TYPE_DESCRIPTION: String
    val COLUMN_NAME_SERVICE_TYPE_NAME: String
    val COLUMN_NAME_SERVICE_TYPE_ORDINAL: String
    val COLUMN_NAME_SHELF_NAME: String
    val COLUMN_NAME_SHOW_HIDE: String
    val COLUMN_NAME_SLOT_GROUP: String
    val COLUMN_NAME_SLOT_ID: String
    val COLUMN_NAME_SLOT_PRICE: String
    val COLUMN_NAME_SLOT_TYPE: String
    val COLUMN_NAME_SOFT_DELETE: String
    val COLUMN_NAME_START_DATE: String
    val COLUMN_NAME_STATE: String
    /**
     * The column text is "branchNumber", used only in completed_order, where it is TEXT.
     */
    val COLUMN_NAME_STORE_ID: String
    val COLUMN_NAME_SUBSTITUTION_VALUE: String
    val COLUMN_NAME_SUB_TITLE: String
    val COLUMN_NAME_TIMESTAMP: String
    val COLUMN_NAME_TIME_RANGE: String
    val COLUMN_NAME_TITLE: String
    /**
     * Private; it names a TEXT column in both deals and promo_code.
     */
    private val COLUMN_NAME_TITLE_COMMENT: String
    val COLUMN_NAME_TOTAL_PRICE: String
    val COLUMN_NAME_TRIGGER_QUANTITY: String
    val COLUMN_NAME_UNIT_OF_MEASURE: String
    val COLUMN_NAME_UPC_ID: String
    val COLUMN_NAME_ZIP_CODE: String
    /**
     * The COLUNN_ identifiers are separate properties from the COLUMN_ ones. This one repeats the
     * text "offer_desc", and the three after it are used only by promo_code.
     */
    val COLUNN_NAME_OFFER_DESC: String
    val COLUNN_NAME_PROMO_INFO_LABEL: String
    val COLUNN_NAME_PROMO_LANDING_IMAGE1: String
    val COLUNN_NAME_PROMO_LANDING_IMAGE2: String
    /**
     * Unlike its neighbours this is a compile-time const, so its text is inlined wherever it is
     * read and needs no init step. It is the last column of PRODUCT_COLUMNS, an INTEGER defaulting
     * to 0.
     */
    const val COLUMN_NAME_CHANNEL_ELIGIBILITY = "channel_eligibility"
    /**
     * Holds the 24 CREATE TABLE statements. None uses IF NOT EXISTS, so executing one against a
     * database that already has that table raises an SQLite error. No table declares a foreign
     * key, so the array's order creates no dependency between tables.
     */
    val CREATE_TABLE_SCRIPTS: Array<String>
    /**
     * Holds the 24 DROP TABLE IF EXISTS statements. Each succeeds whether or not its table exists,
     * so running all of them and then CREATE_TABLE_SCRIPTS rebuilds the schema from empty,
     * discarding every stored row.
     */
    val DROP_TABLE_SCRIPTS: Array<String>
    /**
     * Each table name is used by exactly one CREATE and one DROP statement below, so renaming a
     * table here changes both together.
     */
    val TABLE_NAME_BOGO: String
    val TABLE_NAME_BOGO_DEPT: String
    val TABLE_NAME_BRANDS: String
    val TABLE_NAME_CLUB_CARD_DEPT: String
    val TABLE_NAME_CLUB_SPECIALS: String
    val TABLE_NAME_COMPLETED_ORDER: String
    val TABLE_NAME_DEALS: String
    val TABLE_NAME_DEPT: String
    val TABLE_NAME_DEPT_VISIBILITY: String
    /**
     * The table text is "drive_up_and_go"; its create statement is
     * CREATE_TBL_SQL_FOR_DUG_ADDRESSES.
     */
    val TABLE_NAME_DUG_ADDRESSES: String
    val TABLE_NAME_LAST_ORDER: String
    val TABLE_NAME_OFFERS: String
    val TABLE_NAME_OFFERS_UPC: String
    val TABLE_NAME_POPULAR_ITEMS: String
    val TABLE_NAME_POPULAR_SEARCHES: String
    val TABLE_NAME_PRODUCT: String
    val TABLE_NAME_PRODUCT_DETAILS: String
    val TABLE_NAME_PROMOS: String
    val TABLE_NAME_PROMOS_PRODUCTS: String
    /**
     * Holds "promo_code", the same text as COLUMN_NAME_PROMO_CODE. SQLite keeps table and column
     * names apart, so the promo_code table legally contains a promo_code column.
     */
    val TABLE_NAME_PROMO_CODE: String
    val TABLE_NAME_PROMO_CODE_PRODUCTS: String
    val TABLE_NAME_PURCHASE_HISTORY: String
    val TABLE_NAME_RECENT_SEARCH: String
    val TABLE_NAME_SEARCH_AISLES: String

    /**
     * Begins with a space so that a column name plus TEXT_TYPE yields, for example, "title TEXT"
     * without any extra separator.
     */
    private const val TEXT_TYPE = " TEXT"
    /**
     * Has no surrounding spaces, which SQLite accepts, giving fragments such as "link TEXT,title
     * TEXT".
     */
    private const val COMMA_SEP = ","
    /**
     * This column list is reused, without enclosing parentheses, by seven tables: popular_items,
     * promo_code_products, clubspecials, bogo, last_order, product and purchase_history. It
     * defines 38 columns, starting with product_id TEXT NOT NULL and ending with
     * channel_eligibility. Because it has no trailing comma, a table adding columns after it must
     * put COMMA_SEP first. product_id is not UNIQUE, so one product may appear in several rows.
     * Editing this list changes all seven tables at once.
     */
    private val PRODUCT_COLUMNS: String
    private val CREATE_TBL_DEAL: String
    private val CREATE_TBL_OFFERS: String
    private val CREATE_TBL_OFFERS_UPC: String
    private val CREATE_TBL_POPULAR_ITEMS: String
    private val CREATE_TBL_POPULAR_SEARCHES: String
    private val CREATE_TBL_RECENT_SEARCH: String
    private val CREATE_TBL_PROMO_CODE: String
    /**
     * drive_up_and_go has 18 columns including _id. address_id, ispreferedstore, selected and
     * ordinal are INTEGER DEFAULT 0, and every other column is TEXT, distance included. So ORDER
     * BY distance compares text, and "10.5" sorts before "9.2".
     */
    private val CREATE_TBL_SQL_FOR_DUG_ADDRESSES: String
    private val CREATE_TBL_SQL_FOR_SEARCH_AISLES: String
    private val CREATE_TBL_SQL_FOR_PROMO_CODE_PRODUCTS: String
    private val CREATE_TBL_PROMOS: String
    private val CREATE_TBL_PROMOS_PRODUCTS: String
    private val CREATE_TBL_SQL_FOR_BRANDS: String
    private val CREATE_TBL_SQL_FOR_CLUB_SPECIALS: String
    private val CREATE_TBL_SQL_FOR_BOGO: String
    private val CREATE_TBL_SQL_FOR_DEPT: String
    private val CREATE_TBL_SQL_FOR_CLUB_CARD_DEPT: String
    private val CREATE_TBL_SQL_FOR_DEPT_VISIBILITY: String
    private val CREATE_TBL_SQL_FOR_BOGO_DEPT: String
    private val CREATE_TBL_SQL_FOR_COMPLETED_ORDER: String
    private val CREATE_TBL_SQL_FOR_LAST_ORDER: String
    private val CREATE_TBL_SQL_FOR_PRODUCT_DETAILS: String
    /**
     * product holds _id plus the 38 PRODUCT_COLUMNS and nothing else, the same shape as bogo,
     * clubspecials and promo_code_products.
     */
    private val CREATE_TBL_SQL_FOR_PRODUCT: String
    /**
     * purchase_history holds _id, then previous_quantity REAL DEFAULT 0, then PRODUCT_COLUMNS;
     * last_order has exactly the same layout.
     */
    private val CREATE_TBL_SQL_FOR_PURCHASE_HISTORY: String
    /**
     * Each drop statement is "DROP TABLE IF EXISTS " followed by one table name, for example "DROP
     * TABLE IF EXISTS dept".
     */
    private val DROP_TBL_SQL_FOR_DEPT: String
    private val DROP_TBL_SQL_FOR_DEPT_VISIBILITY: String
    private val DROP_TBL_SQL_FOR_CLUB_CARD_DEPT: String
    private val DROP_TBL_SQL_FOR_BOGO_DEPT: String
    private val DROP_TBL_SQL_FOR_PRODUCT: String
    private val DROP_TBL_SQL_FOR_PRODUCT_DETAILS: String
    private val DROP_TBL_SQL_FOR_PROMO_CODE: String
    private val DROP_TBL_SQL_FOR_PURCHASE_HISTORY: String
    private val DROP_TBL_SQL_FOR_LAST_ORDER: String
    private val DROP_TBL_SQL_FOR_COMPLETED_ORDER: String
    private val DROP_TBL_SQL_FOR_BRANDS: String
    private val DROP_TBL_SQL_FOR_CLUB_SPECIAL: String
    private val DROP_TBL_SQL_FOR_BOGO: String
    private val DROP_TBL_SQL_SEARCH_AISLES: String
    private val DROP_TBL_SQL_PROMO_CODE_PRODUCTS: String
    private val DROP_TBL_SQL_DUG_ADDRESSES: String
    private val DROP_TBL_SQL_RECENT_SEARCH: String
    private val DROP_TBL_SQL_POPULAR_SEARCHES: String
    private val DROP_TBL_SQL_DEALS: String
    private val DROP_TBL_POPULAR_ITEMS: String
    private val DROP_TBL_SQL_PROMOS: String
    private val DROP_TBL_SQL_PROMOS_PRODUCTS: String
    private val DROP_TBL_OFFERS: String
    private val DROP_TBL_OFFERS_UPC: String

    /**
     * The block assigns column and table names first, then PRODUCT_COLUMNS, then the CREATE
     * strings, then the DROP strings, then the two arrays, because each group reads the ones
     * before it.
     */
    init {
        COLUMN_NAME_ADDRESS_1 = "address_1"
        COLUMN_NAME_ADDRESS_2 = "address_2"
        COLUMN_NAME_ADDRESS_ID = "address_id"
        COLUMN_NAME_ADDRESS_NAME = "address_name"
        COLUMN_NAME_ADDRESS_OR_EXTERNAL_ID = "address_or_external_id"
        COLUMN_NAME_ADDRESS_SELECTED = "selected"
        COLUMN_NAME_AISLE_ID = "aisleid"
        COLUMN_NAME_AISLE_NAME = "aisle_name"
        COLUMN_NAME_AVERAGE_WEIGHT = "average_weight"
        COLUMN_NAME_BG_COLOR = "bgColor"
        COLUMN_NAME_BRAND_NAME = "brandname"
        COLUMN_NAME_BRAND_URL = "brandurl"
        COLUMN_NAME_BUTTON_TITLE = "button_title"
        COLUMN_NAME_CAROUSEL_SEQ = "carousel_sequence"
        COLUMN_NAME_CATALOG_URL_NAME = "catalogUrlName"
        COLUMN_NAME_CITY = "city"
        COLUMN_NAME_COMMENT = "comment"
        COLUMN_NAME_CTA_TEXT = "ctaText"
        COLUMN_NAME_DAY = "day"
        COLUMN_NAME_DEAL_ID = "dealID"
        COLUMN_NAME_DEPT_NAME = "dept_name"
        COLUMN_NAME_DESCRIPTION = "description"
        COLUMN_NAME_DISPLAY_ESTIMATE_TEXT = "display_estimate_text"
        COLUMN_NAME_DISPLAY_ORDER = "displayOrder"
        COLUMN_NAME_DISPLAY_TYPE = "display_type"
        COLUMN_NAME_DISPLAY_UNIT_QUANTITY_TEXT =
            "display_unit_quantity_text"
        COLUMN_NAME_DIST = "distance"
        // Holds "enddate". It is used only by promos, together with COLUMN_NAME_START_DATE
        // ("startdate"), and both are TEXT.
        COLUMN_NAME_END_DATE = "enddate"
        COLUMN_NAME_EXTERNAL_ID = "external_id"
        COLUMN_NAME_HAS_PRODUCTS = "hasproducts"
        COLUMN_NAME_HOUR_FORMAT = "hourformat"
        COLUMN_NAME_ID = "_id"
        COLUMN_NAME_IMAGE_LINK = "link"
        COLUMN_NAME_INLINE_PROMO_ID = "inline_promo_id"
        COLUMN_NAME_INVENTORY_AVAILABLE =
            "inventory_available"
        COLUMN_NAME_IS_A_BOGO_DEPT = "is_a_bogo_dept"
        COLUMN_NAME_IS_A_CLUB_SPEC_DEPT_PROD =
            "is_a_club_specials"
        COLUMN_NAME_IS_MODIFY_ORDER = "isModifyOrder"
        COLUMN_NAME_IS_PREFERED_STORE = "ispreferedstore"
        COLUMN_NAME_IS_SCAN_DATE = "scan_date"
        COLUMN_NAME_IS_UNAVAILABLE = "unAvailable"
        COLUMN_NAME_MAX_WEIGHT = "max_weight"
        COLUMN_NAME_MOBILE_ORDER = "mobileOrder"
        COLUMN_NAME_MOBILE_TARGETS = "mobileTargets"
        COLUMN_NAME_MONTH_N_DAY = "monthnday"
        COLUMN_NAME_NAME = "name"
        COLUMN_NAME_OFFER_APPLIED = "offerApplied"
        COLUMN_NAME_OFFER_BOGO_ADDED = "offer_bogo_added"
        COLUMN_NAME_OFFER_BOGO_MAX = "offer_bogo_max"
        COLUMN_NAME_OFFER_BOGO_MIN = "offer_bogo_min"
        COLUMN_NAME_OFFER_BRAND = "offer_brand"
        COLUMN_NAME_OFFER_CATEGORY = "offer_category"
        COLUMN_NAME_OFFER_COUPON_TYPE = "offerCouponType"
        COLUMN_NAME_OFFER_DESC = "offer_desc"
        COLUMN_NAME_OFFER_DISCLAIMER = "offer_disclaimer"
        COLUMN_NAME_OFFER_END_DATE = "offer_enddate"
        COLUMN_NAME_OFFER_EXTL_OFFER_ID =
            "offer_extl_offer_id"
        COLUMN_NAME_OFFER_HIRE_CATEGORIES =
            "offer_hire_categories"
        COLUMN_NAME_OFFER_HIRE_EVENTS = "offer_hire_events"
        COLUMN_NAME_OFFER_ID = "offerId"
        COLUMN_NAME_OFFER_IMAGE = "offer_image"
        COLUMN_NAME_OFFER_PRICE = "offer_price"
        COLUMN_NAME_OFFER_PRICE_TYPE = "offer_type"
        COLUMN_NAME_OFFER_PROGRAM = "offer_program"
        COLUMN_NAME_OFFER_PROVIDER = "offer_provider"
        COLUMN_NAME_OFFER_PURCAHSE_IND =
            "offer_purchase_ind"
        COLUMN_NAME_OFFER_START_DATE = "offer_start_date"
        COLUMN_NAME_OFFER_STATUS = "offer_status"
        COLUMN_NAME_OFFER_SUB_PGM = "offer_sub_Pgm"
        COLUMN_NAME_OFFER_SUB_PRICE = "offer_sub_price"
        COLUMN_NAME_OFFER_SUB_PROGRAM = "offer_sub_program"
        COLUMN_NAME_OFFER_SUB_TYPE = "offer_sub_type"
        COLUMN_NAME_OFFER_TS = "offer_ts"
        COLUMN_NAME_OFFER_TYPE = "offer_type"
        COLUMN_NAME_OFFER_UPC = "offer_upc"
        COLUMN_NAME_OFFER_USAGE_TYPE = "offer_usage_type"
        COLUMN_NAME_OFFER_VENDOR_BANNER_CODE =
            "vendor_banner_code"
        COLUMN_NAME_ORDER = "sortorder"
        COLUMN_NAME_ORDER_ADDRESS = "address"
        COLUMN_NAME_ORDER_DATE = "date"
        COLUMN_NAME_ORDER_DELIVERY_TYPE = "orderdeliverytype"
        COLUMN_NAME_ORDER_END_DATE = "endDate"
        COLUMN_NAME_ORDER_IS_DELIVERED = "is_delivered"
        COLUMN_NAME_ORDER_IS_RESTRICTED = "isorderrestricted"
        COLUMN_NAME_ORDER_IS_TOO_LATE = "is_too_late"
        COLUMN_NAME_ORDER_NUMBER = "orderNumber"
        COLUMN_NAME_ORDER_PRICE = "price"
        COLUMN_NAME_ORDER_START_DATE = "startDate"
        COLUMN_NAME_ORDER_TYPE = "type"
        COLUMN_NAME_ORDER_URL = "orderUrl"
        COLUMN_NAME_PARENT_AISLE_ID = "parentaisleid"
        COLUMN_NAME_POPITEM_INDEX = "popItemIndex"
        COLUMN_NAME_PREVIOUS_QUANTITY =
            "previous_quantity"
        // Holds "price", shared with COLUMN_NAME_ORDER_PRICE. Only the offers table uses this
        // constant, as REAL DEFAULT 0.
        COLUMN_NAME_PRICE = "price"
        COLUMN_NAME_PRICE_PER = "price_per"
        COLUMN_NAME_PRODUCT_DETAIL_JSON =
            "product_detail_json"
        COLUMN_NAME_PRODUCT_ID = "product_id"
        COLUMN_NAME_PRODUCT_LIST_ID = "product_list_id"
        COLUMN_NAME_PRODUCT_NAME = "product_name"
        COLUMN_NAME_PRODUCT_NUTRITIONAL_JSON =
            "product_nutrition_json"
        COLUMN_NAME_PRODUCT_UPC = "product_upc"
        COLUMN_NAME_PROMO_CODE = "promo_code"
        COLUMN_NAME_PROMO_DESCRIPTION = "promo_description"
        COLUMN_NAME_PROMO_DETAIL_IMAGE_LINK =
            "detail_image_link"
        COLUMN_NAME_PROMO_END_DATE =
            "promo_end_date"
        COLUMN_NAME_PROMO_INTERSTITIAL =
            "promoInterstitial"
        COLUMN_NAME_PROMO_PRICE = "promo_price"
        COLUMN_NAME_PROMO_TEXT = "promo_text"
        COLUMN_NAME_PROMO_TYPE = "promo_type"
        COLUMN_NAME_PROP65_WARNING_TYPECD =
            "prop65WarningTypeCD"
        COLUMN_NAME_PROP65_WARNING_TYPE_ICON_REQUIRED =
            "prop65WarningIconRequired"
        COLUMN_NAME_QUANTITY = "quantity"
        COLUMN_NAME_RESTRICTED_VALUE =
            "restricted_value"
        COLUMN_NAME_ROMANCE_COPY = "romanceCopy"
        COLUMN_NAME_ROW_NAME = "rowname"
        COLUMN_NAME_ROW_NO = "rono"
        COLUMN_NAME_SALES_RANK = "sales_rank"
        COLUMN_NAME_SEARCH_TEXT = "search_text"
        COLUMN_NAME_SECONDARY_FONT_COLOR =
            "secondaryFontColor"
        COLUMN_NAME_SECONDARY_IMAGE_LINK =
            "secondaryLink"
        COLUMN_NAME_SELL_BY_WEIGHT = "sell_by_weight"
        // Holds "description", the same text as COLUMN_NAME_DESCRIPTION. drive_up_and_go is built
        // with this constant, while deals and promo_code use the other.
        COLUMN_NAME_SERVICE_TYPE_DESCRIPTION =
            "description"
        COLUMN_NAME_SERVICE_TYPE_NAME = "name"
        COLUMN_NAME_SERVICE_TYPE_ORDINAL = "ordinal"
        COLUMN_NAME_SHELF_NAME = "shelf_name"
        COLUMN_NAME_SHOW_HIDE = "showhidecategory"
        COLUMN_NAME_SLOT_GROUP = "slotgroup"
        COLUMN_NAME_SLOT_ID = "slotid"
        COLUMN_NAME_SLOT_PRICE = "slotprice"
        COLUMN_NAME_SLOT_TYPE = "slottype"
        // Holds "isdeleted", an INTEGER DEFAULT 0 in PRODUCT_COLUMNS, so a product row inserted
        // without it holds 0.
        COLUMN_NAME_SOFT_DELETE = "isdeleted"
        COLUMN_NAME_START_DATE = "startdate"
        COLUMN_NAME_STATE = "state"
        COLUMN_NAME_STORE_ID = "branchNumber"
        COLUMN_NAME_SUBSTITUTION_VALUE =
            "substitution_value"
        COLUMN_NAME_SUB_TITLE = "sub_title"
        COLUMN_NAME_TIMESTAMP = "timestamp"
        COLUMN_NAME_TIME_RANGE = "daterange"
        COLUMN_NAME_TITLE = "title"
        COLUMN_NAME_TITLE_COMMENT = "title_comment"
        COLUMN_NAME_TOTAL_PRICE = "total_price"
        COLUMN_NAME_TRIGGER_QUANTITY =
            "trigger_quantity"
        COLUMN_NAME_UNIT_OF_MEASURE = "unit_of_measure"
        COLUMN_NAME_UPC_ID = "upc_id"
        COLUMN_NAME_ZIP_CODE = "zipcode"
        COLUNN_NAME_OFFER_DESC = "offer_desc"
        COLUNN_NAME_PROMO_INFO_LABEL = "info_label"
        COLUNN_NAME_PROMO_LANDING_IMAGE1 = "image_link1"
        COLUNN_NAME_PROMO_LANDING_IMAGE2 = "image_link2"

        TABLE_NAME_BOGO = "bogo"
        TABLE_NAME_BOGO_DEPT = "bogodept"
        TABLE_NAME_BRANDS = "brands"
        TABLE_NAME_CLUB_CARD_DEPT = "clubcarddept"
        TABLE_NAME_CLUB_SPECIALS = "clubspecials"
        TABLE_NAME_COMPLETED_ORDER = "completed_order"
        TABLE_NAME_DEALS = "deals"
        TABLE_NAME_DEPT = "dept"
        TABLE_NAME_DEPT_VISIBILITY = "dept_visibility"
        TABLE_NAME_DUG_ADDRESSES = "drive_up_and_go"
        TABLE_NAME_LAST_ORDER = "last_order"
        TABLE_NAME_OFFERS = "offers"
        TABLE_NAME_OFFERS_UPC = "offers_upc"
        TABLE_NAME_POPULAR_ITEMS = "popular_items"
        TABLE_NAME_POPULAR_SEARCHES = "popular_searches"
        TABLE_NAME_PRODUCT = "product"
        TABLE_NAME_PRODUCT_DETAILS = "product_details"
        TABLE_NAME_PROMOS = "promos"
        TABLE_NAME_PROMOS_PRODUCTS = "promos_products"
        TABLE_NAME_PROMO_CODE = "promo_code"
        TABLE_NAME_PROMO_CODE_PRODUCTS = "promo_code_products"
        TABLE_NAME_PURCHASE_HISTORY = "purchase_history"
        TABLE_NAME_RECENT_SEARCH = "recent_search"
        TABLE_NAME_SEARCH_AISLES = "search_aisles"

        // Column definitions shared by every product table
        PRODUCT_COLUMNS = (COLUMN_NAME_PRODUCT_ID + TEXT_TYPE +
                " NOT NULL " + COMMA_SEP +
                COLUMN_NAME_AISLE_ID + TEXT_TYPE + COMMA_SEP +
                COLUMN_NAME_PRODUCT_UPC + TEXT_TYPE + COMMA_SEP +
                COLUMN_NAME_PARENT_AISLE_ID + TEXT_TYPE + COMMA_SEP +
                COLUMN_NAME_PRODUCT_NAME + TEXT_TYPE + COMMA_SEP +
                COLUMN_NAME_IMAGE_LINK + TEXT_TYPE + COMMA_SEP +
                COLUMN_NAME_TOTAL_PRICE + " REAL DEFAULT 0" + COMMA_SEP +
                COLUMN_NAME_PROMO_PRICE + " REAL DEFAULT 0" + COMMA_SEP +
                COLUMN_NAME_PROMO_TYPE + TEXT_TYPE + COMMA_SEP +
                COLUMN_NAME_DEPT_NAME + TEXT_TYPE + COMMA_SEP +
                COLUMN_NAME_AISLE_NAME + TEXT_TYPE + COMMA_SEP +
                COLUMN_NAME_SHELF_NAME + TEXT_TYPE + COMMA_SEP +
                COLUMN_NAME_PROMO_DESCRIPTION + TEXT_TYPE + COMMA_SEP +
                COLUMN_NAME_PROMO_TEXT + TEXT_TYPE + COMMA_SEP +
                COLUMN_NAME_PROMO_END_DATE + TEXT_TYPE + COMMA_SEP +
                COLUMN_NAME_TRIGGER_QUANTITY + " INTEGER DEFAULT 0 " + COMMA_SEP +
                COLUMN_NAME_QUANTITY + " REAL DEFAULT 0 " + COMMA_SEP +
                COLUMN_NAME_COMMENT + TEXT_TYPE + COMMA_SEP +
                COLUMN_NAME_SUBSTITUTION_VALUE + TEXT_TYPE + COMMA_SEP +
                COLUMN_NAME_INLINE_PROMO_ID + TEXT_TYPE + COMMA_SEP +
                COLUMN_NAME_PRICE_PER + " REAL DEFAULT 0 " + COMMA_SEP +
                COLUMN_NAME_SELL_BY_WEIGHT + TEXT_TYPE + COMMA_SEP +
                COLUMN_NAME_DISPLAY_TYPE + " INTEGER DEFAULT 0 " + COMMA_SEP +
                COLUMN_NAME_AVERAGE_WEIGHT + TEXT_TYPE + COMMA_SEP +
                COLUMN_NAME_MAX_WEIGHT + TEXT_TYPE + COMMA_SEP +
                COLUMN_NAME_UNIT_OF_MEASURE + TEXT_TYPE + COMMA_SEP +
                COLUMN_NAME_RESTRICTED_VALUE + " INTEGER DEFAULT 0 " + COMMA_SEP +
                COLUMN_NAME_SALES_RANK + " INTEGER DEFAULT 0 " + COMMA_SEP +
                COLUMN_NAME_IS_A_BOGO_DEPT + " INTEGER DEFAULT 0 " + COMMA_SEP +
                COLUMN_NAME_IS_A_CLUB_SPEC_DEPT_PROD + " INTEGER DEFAULT 0 " + COMMA_SEP +
                COLUMN_NAME_IS_UNAVAILABLE + " INTEGER DEFAULT 0 " + COMMA_SEP +
                COLUMN_NAME_SOFT_DELETE + " INTEGER DEFAULT 0 " + COMMA_SEP +
                COLUMN_NAME_PROP65_WARNING_TYPE_ICON_REQUIRED + " INTEGER DEFAULT 0 " + COMMA_SEP +
                COLUMN_NAME_PROP65_WARNING_TYPECD + TEXT_TYPE + COMMA_SEP +
                COLUMN_NAME_DISPLAY_ESTIMATE_TEXT + TEXT_TYPE + COMMA_SEP +
                COLUMN_NAME_DISPLAY_UNIT_QUANTITY_TEXT + TEXT_TYPE + COMMA_SEP +
                COLUMN_NAME_INVENTORY_AVAILABLE + " INTEGER DEFAULT 0 " + COMMA_SEP +
                COLUMN_NAME_CHANNEL_ELIGIBILITY + " INTEGER DEFAULT 0 ")

        // deals has 10 columns. product_list_id comes last and is TEXT NOT NULL UNIQUE, so each
        // product list id may appear in only one row, and an insert with a repeated or missing one
        // violates a constraint. carousel_sequence is INTEGER with no default; all other columns
        // except _id are TEXT, offer_type included.
        CREATE_TBL_DEAL = ("CREATE TABLE "
                + TABLE_NAME_DEALS + " ("
                + COLUMN_NAME_ID + " INTEGER PRIMARY KEY AUTOINCREMENT " + COMMA_SEP
                + COLUMN_NAME_IMAGE_LINK + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_TITLE + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_SUB_TITLE + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_TITLE_COMMENT + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_OFFER_TYPE + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_DESCRIPTION + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_BUTTON_TITLE + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_CAROUSEL_SEQ + " INTEGER " + COMMA_SEP
                + COLUMN_NAME_PRODUCT_LIST_ID + TEXT_TYPE + " not null unique "
                + " )"
                )
        // offers has 28 columns. offerId is TEXT NOT NULL UNIQUE, allowing one row per offer id.
        // offer_price is TEXT while price is REAL DEFAULT 0, and the three bogo columns are
        // INTEGER DEFAULT 0. offer_enddate, offer_start_date and offer_ts are TEXT, so any date
        // comparison in SQL is a string comparison.
        CREATE_TBL_OFFERS = ("CREATE TABLE " + TABLE_NAME_OFFERS + " ("
                + COLUMN_NAME_ID + " INTEGER PRIMARY KEY AUTOINCREMENT " + COMMA_SEP
                + COLUMN_NAME_OFFER_ID + TEXT_TYPE + " NOT NULL unique " + COMMA_SEP
                + COLUMN_NAME_OFFER_TYPE + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_OFFER_COUPON_TYPE + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_OFFER_PRICE + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_OFFER_DESC + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_OFFER_STATUS + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_OFFER_END_DATE + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_OFFER_USAGE_TYPE + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_OFFER_PROGRAM + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_OFFER_SUB_PROGRAM + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_OFFER_BRAND + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_OFFER_START_DATE + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_OFFER_TS + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_OFFER_PURCAHSE_IND + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_OFFER_CATEGORY + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_OFFER_PROVIDER + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_OFFER_EXTL_OFFER_ID + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_OFFER_SUB_PGM + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_OFFER_HIRE_CATEGORIES + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_OFFER_HIRE_EVENTS + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_PRICE + " REAL DEFAULT 0 " + COMMA_SEP
                + COLUMN_NAME_OFFER_IMAGE + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_OFFER_VENDOR_BANNER_CODE + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_OFFER_BOGO_MIN + " INTEGER DEFAULT 0 " + COMMA_SEP
                + COLUMN_NAME_OFFER_BOGO_MAX + " INTEGER DEFAULT 0 " + COMMA_SEP
                + COLUMN_NAME_OFFER_BOGO_ADDED + " INTEGER DEFAULT 0 " + COMMA_SEP
                + COLUMN_NAME_OFFER_DISCLAIMER + TEXT_TYPE
                + " )"
                )
        // offers_upc pairs offer ids with UPCs. Both columns are NOT NULL, and the table-level
        // UNIQUE(offerId, offer_upc) forbids a repeated pair but lets one offer list many UPCs:
        // (A,1), (A,2) and (B,1) are all accepted, while a second (A,1) violates the constraint.
        // No foreign key links offerId to the offers table.
        CREATE_TBL_OFFERS_UPC = ("CREATE TABLE " + TABLE_NAME_OFFERS_UPC + " ("
                + COLUMN_NAME_ID + " INTEGER PRIMARY KEY AUTOINCREMENT " + COMMA_SEP
                + COLUMN_NAME_OFFER_ID + TEXT_TYPE + " NOT NULL " + COMMA_SEP
                + COLUMN_NAME_OFFER_UPC + TEXT_TYPE + " NOT NULL " + COMMA_SEP
                + COLUMN_NAME_OFFER_APPLIED + " INTEGER DEFAULT 0 " + COMMA_SEP
                + " UNIQUE (" + COLUMN_NAME_OFFER_ID + ", " + COLUMN_NAME_OFFER_UPC + ")"
                + " )"
                )
        // popular_items holds _id, the 38 product columns, then popItemIndex INTEGER with no
        // default. The COMMA_SEP before popItemIndex is needed because PRODUCT_COLUMNS ends
        // without one; leaving it out would glue popItemIndex onto the previous type clause and
        // break the statement.
        CREATE_TBL_POPULAR_ITEMS = ("CREATE TABLE "
                + TABLE_NAME_POPULAR_ITEMS + " ("
                + COLUMN_NAME_ID + " INTEGER PRIMARY KEY AUTOINCREMENT " + COMMA_SEP
                + PRODUCT_COLUMNS + COMMA_SEP
                + COLUMN_NAME_POPITEM_INDEX + " INTEGER "
                + " )"
                )
        // popular_searches holds only _id and search_text, with no UNIQUE constraint, so the same
        // search text can be stored more than once.
        CREATE_TBL_POPULAR_SEARCHES = ("CREATE TABLE "
                + TABLE_NAME_POPULAR_SEARCHES + " ("
                + COLUMN_NAME_ID + " INTEGER PRIMARY KEY AUTOINCREMENT " + COMMA_SEP
                + COLUMN_NAME_SEARCH_TEXT + TEXT_TYPE
                + " )"
                )
        // recent_search stores timestamp as TEXT, so numbers written into it become text and ORDER
        // BY timestamp compares strings. For example, "1000" sorts before "999"; only values of
        // equal length order numerically.
        CREATE_TBL_RECENT_SEARCH = ("CREATE TABLE "
                + TABLE_NAME_RECENT_SEARCH + " ("
                + COLUMN_NAME_ID + " INTEGER PRIMARY KEY AUTOINCREMENT " + COMMA_SEP
                + COLUMN_NAME_TIMESTAMP + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_SEARCH_TEXT + TEXT_TYPE
                + " )"
                )
        // promo_code has 17 columns, all TEXT except _id and offer_type. offer_type is INTEGER
        // DEFAULT 1, so a row inserted without it holds 1. Unlike in deals, product_list_id here
        // is neither NOT NULL nor UNIQUE.
        CREATE_TBL_PROMO_CODE = ("CREATE TABLE "
                + TABLE_NAME_PROMO_CODE + " ("
                + COLUMN_NAME_ID + " INTEGER PRIMARY KEY AUTOINCREMENT " + COMMA_SEP
                + COLUMN_NAME_IMAGE_LINK + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_TITLE + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_SUB_TITLE + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_TITLE_COMMENT + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_OFFER_TYPE + " INTEGER DEFAULT 1 " + COMMA_SEP
                + COLUMN_NAME_DESCRIPTION + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_BUTTON_TITLE + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_PRODUCT_LIST_ID + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_PROMO_DETAIL_IMAGE_LINK + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_PROMO_INTERSTITIAL + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_PROMO_CODE + TEXT_TYPE + COMMA_SEP
                + COLUNN_NAME_PROMO_INFO_LABEL + TEXT_TYPE + COMMA_SEP
                + COLUNN_NAME_PROMO_LANDING_IMAGE1 + TEXT_TYPE + COMMA_SEP
                + COLUNN_NAME_PROMO_LANDING_IMAGE2 + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_BRAND_NAME + TEXT_TYPE + COMMA_SEP
                + COLUNN_NAME_OFFER_DESC + TEXT_TYPE
                + " )"
                )

        // Drive Up and Go
        CREATE_TBL_SQL_FOR_DUG_ADDRESSES = ("CREATE TABLE "
                + TABLE_NAME_DUG_ADDRESSES + " ("
                + COLUMN_NAME_ID + " INTEGER PRIMARY KEY AUTOINCREMENT " + COMMA_SEP
                + COLUMN_NAME_ADDRESS_OR_EXTERNAL_ID + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_ADDRESS_ID + " INTEGER DEFAULT 0 " + COMMA_SEP
                + COLUMN_NAME_EXTERNAL_ID + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_ADDRESS_NAME + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_ADDRESS_1 + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_ADDRESS_2 + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_CITY + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_STATE + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_ZIP_CODE + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_SERVICE_TYPE_NAME + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_SERVICE_TYPE_DESCRIPTION + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_ROW_NO + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_ROW_NAME + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_IS_PREFERED_STORE + " INTEGER DEFAULT 0 "
                + COMMA_SEP + COLUMN_NAME_DIST + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_ADDRESS_SELECTED
                + " INTEGER DEFAULT 0 " + COMMA_SEP
                + COLUMN_NAME_SERVICE_TYPE_ORDINAL + " INTEGER DEFAULT 0  )"
                )
        // This is the smallest form of the pattern, concatenating to "CREATE TABLE search_aisles
        // (_id INTEGER PRIMARY KEY AUTOINCREMENT ,aisle_name TEXT )"; aisle_name has no UNIQUE
        // constraint.
        CREATE_TBL_SQL_FOR_SEARCH_AISLES = ("CREATE TABLE "
                + TABLE_NAME_SEARCH_AISLES + " ("
                + COLUMN_NAME_ID + " INTEGER PRIMARY KEY AUTOINCREMENT " + COMMA_SEP
                + COLUMN_NAME_AISLE_NAME + TEXT_TYPE
                + " )"
                )
        // promo_code_products holds _id plus PRODUCT_COLUMNS only. Nothing in the schema ties its
        // rows to the promo_code table.
        CREATE_TBL_SQL_FOR_PROMO_CODE_PRODUCTS = ("CREATE TABLE "
                + TABLE_NAME_PROMO_CODE_PRODUCTS + " ("
                + COLUMN_NAME_ID + " INTEGER PRIMARY KEY AUTOINCREMENT " + COMMA_SEP
                + PRODUCT_COLUMNS
                + " )"
                )
        // promos has 19 columns. displayOrder and mobileOrder are INTEGER DEFAULT 999, and every
        // other column except _id is TEXT, including startdate and enddate. dealID has no UNIQUE
        // constraint here.
        CREATE_TBL_PROMOS = ("CREATE TABLE " + TABLE_NAME_PROMOS + " ("
                + COLUMN_NAME_ID + " INTEGER PRIMARY KEY AUTOINCREMENT " + COMMA_SEP
                + COLUMN_NAME_IMAGE_LINK + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_BUTTON_TITLE + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_TITLE + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_SUB_TITLE + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_OFFER_TYPE + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_DEAL_ID + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_PROMO_CODE + TEXT_TYPE + COMMA_SEP
                + COLUNN_NAME_OFFER_DESC + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_START_DATE + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_END_DATE + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_BG_COLOR + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_ROMANCE_COPY + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_DISPLAY_ORDER + " INTEGER DEFAULT 999 " + COMMA_SEP
                + COLUMN_NAME_MOBILE_ORDER + " INTEGER DEFAULT 999 " + COMMA_SEP
                + COLUMN_NAME_MOBILE_TARGETS + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_SECONDARY_IMAGE_LINK + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_SECONDARY_FONT_COLOR + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_CTA_TEXT
                + TEXT_TYPE
                + " )"
                )
        // promos_products is the only table without _id. It has just dealID, product_id and
        // timestamp, all TEXT, with no key or uniqueness, so SQLite gives it its hidden rowid and
        // the same (dealID, product_id) pair may be stored repeatedly.
        CREATE_TBL_PROMOS_PRODUCTS = ("CREATE TABLE "
                + TABLE_NAME_PROMOS_PRODUCTS + " ("
                + COLUMN_NAME_DEAL_ID + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_PRODUCT_ID + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_TIMESTAMP + TEXT_TYPE
                + " )"
                )
        // brands holds _id, brandname and brandurl; the two name columns are TEXT with no
        // uniqueness.
        CREATE_TBL_SQL_FOR_BRANDS = ("CREATE TABLE "
                + TABLE_NAME_BRANDS + " ("
                + COLUMN_NAME_ID + " INTEGER PRIMARY KEY AUTOINCREMENT " + COMMA_SEP
                + COLUMN_NAME_BRAND_NAME + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_BRAND_URL + TEXT_TYPE
                + " )"
                )
        // clubspecials is built the same way as bogo below, _id plus PRODUCT_COLUMNS, and the two
        // differ only in table name.
        CREATE_TBL_SQL_FOR_CLUB_SPECIALS = ("CREATE TABLE "
                + TABLE_NAME_CLUB_SPECIALS + " ("
                + COLUMN_NAME_ID + " INTEGER PRIMARY KEY AUTOINCREMENT " + COMMA_SEP
                + PRODUCT_COLUMNS
                + " )"
                )
        // This has the same body as clubspecials, so a column added to PRODUCT_COLUMNS appears in
        // both.
        CREATE_TBL_SQL_FOR_BOGO = ("CREATE TABLE "
                + TABLE_NAME_BOGO + " ("
                + COLUMN_NAME_ID + " INTEGER PRIMARY KEY AUTOINCREMENT " + COMMA_SEP
                + PRODUCT_COLUMNS
                + " )"
                )
        // dept has 11 columns. showhidecategory is INTEGER DEFAULT 1, so a new row holds 1 unless
        // a value is written. is_a_bogo_dept and is_a_club_specials default to 0, sortorder has no
        // default, and hasproducts is TEXT.
        CREATE_TBL_SQL_FOR_DEPT = ("CREATE TABLE " + TABLE_NAME_DEPT + " ("
                + COLUMN_NAME_ID + " INTEGER PRIMARY KEY AUTOINCREMENT " + COMMA_SEP
                + COLUMN_NAME_AISLE_ID + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_CATALOG_URL_NAME + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_NAME + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_PARENT_AISLE_ID + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_IMAGE_LINK + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_HAS_PRODUCTS + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_SHOW_HIDE
                + " INTEGER DEFAULT 1" + COMMA_SEP
                + COLUMN_NAME_ORDER + " INTEGER " + COMMA_SEP
                + COLUMN_NAME_IS_A_BOGO_DEPT + " INTEGER DEFAULT 0  " + COMMA_SEP
                + COLUMN_NAME_IS_A_CLUB_SPEC_DEPT_PROD
                + " INTEGER DEFAULT 0  )"
                )
        // clubcarddept repeats the dept column list exactly. Each of dept, clubcarddept and
        // bogodept spells out its columns rather than sharing a fragment, so a change to one is
        // not carried to the others.
        CREATE_TBL_SQL_FOR_CLUB_CARD_DEPT = ("CREATE TABLE "
                + TABLE_NAME_CLUB_CARD_DEPT + " ("
                + COLUMN_NAME_ID + " INTEGER PRIMARY KEY AUTOINCREMENT " + COMMA_SEP
                + COLUMN_NAME_AISLE_ID + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_CATALOG_URL_NAME + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_NAME + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_PARENT_AISLE_ID + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_IMAGE_LINK + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_HAS_PRODUCTS + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_SHOW_HIDE
                + " INTEGER DEFAULT 1" + COMMA_SEP
                + COLUMN_NAME_ORDER + " INTEGER " + COMMA_SEP
                + COLUMN_NAME_IS_A_BOGO_DEPT + " INTEGER DEFAULT 0  " + COMMA_SEP
                + COLUMN_NAME_IS_A_CLUB_SPEC_DEPT_PROD
                + " INTEGER DEFAULT 0  )"
                )
        // dept_visibility keeps 6 of the dept columns: _id, aisleid, parentaisleid, name,
        // sortorder and showhidecategory, the last again defaulting to 1.
        CREATE_TBL_SQL_FOR_DEPT_VISIBILITY = ("CREATE TABLE "
                + TABLE_NAME_DEPT_VISIBILITY + " ("
                + COLUMN_NAME_ID + " INTEGER PRIMARY KEY AUTOINCREMENT " + COMMA_SEP
                + COLUMN_NAME_AISLE_ID + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_PARENT_AISLE_ID + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_NAME + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_ORDER + " INTEGER " + COMMA_SEP
                + COLUMN_NAME_SHOW_HIDE
                + " INTEGER DEFAULT 1 )"
                )
        // bogodept has the same 11 columns as dept and clubcarddept.
        CREATE_TBL_SQL_FOR_BOGO_DEPT = ("CREATE TABLE "
                + TABLE_NAME_BOGO_DEPT + " ("
                + COLUMN_NAME_ID + " INTEGER PRIMARY KEY AUTOINCREMENT " + COMMA_SEP
                + COLUMN_NAME_AISLE_ID + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_CATALOG_URL_NAME + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_NAME + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_PARENT_AISLE_ID + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_IMAGE_LINK + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_HAS_PRODUCTS + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_SHOW_HIDE
                + " INTEGER DEFAULT 1" + COMMA_SEP
                + COLUMN_NAME_ORDER + " INTEGER " + COMMA_SEP
                + COLUMN_NAME_IS_A_BOGO_DEPT + " INTEGER DEFAULT 0  " + COMMA_SEP
                + COLUMN_NAME_IS_A_CLUB_SPEC_DEPT_PROD
                + " INTEGER DEFAULT 0  )"
                )
        // completed_order has 14 columns. orderNumber is TEXT NOT NULL but not UNIQUE, so the same
        // order number can be stored twice. is_delivered, is_too_late and isorderrestricted
        // default to 0, while orderdeliverytype defaults to -1, so a row inserted without a
        // delivery type holds -1. price and the date columns are TEXT.
        CREATE_TBL_SQL_FOR_COMPLETED_ORDER = ("CREATE TABLE "
                + TABLE_NAME_COMPLETED_ORDER + " ("
                + COLUMN_NAME_ID + " INTEGER PRIMARY KEY AUTOINCREMENT " + COMMA_SEP
                + COLUMN_NAME_ORDER_NUMBER + TEXT_TYPE + " " + " NOT NULL " + COMMA_SEP
                + COLUMN_NAME_ORDER_ADDRESS + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_STORE_ID + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_ORDER_PRICE + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_ORDER_DATE + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_ORDER_START_DATE + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_ORDER_END_DATE + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_ORDER_URL + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_ORDER_IS_DELIVERED
                + " INTEGER DEFAULT 0 " + COMMA_SEP
                + COLUMN_NAME_ORDER_IS_TOO_LATE + " INTEGER DEFAULT 0 "
                + COMMA_SEP
                + COLUMN_NAME_ORDER_DELIVERY_TYPE + " INTEGER DEFAULT -1 "
                + COMMA_SEP
                + COLUMN_NAME_ORDER_IS_RESTRICTED + " INTEGER DEFAULT 0 "
                + COMMA_SEP
                + COLUMN_NAME_ORDER_TYPE
                + TEXT_TYPE + " )"
                )
        // last_order puts previous_quantity REAL DEFAULT 0 before the shared columns, giving _id,
        // previous_quantity and the 38 product columns, 40 in all, matching purchase_history.
        CREATE_TBL_SQL_FOR_LAST_ORDER = ("CREATE TABLE "
                + TABLE_NAME_LAST_ORDER + " ("
                + COLUMN_NAME_ID + " INTEGER PRIMARY KEY AUTOINCREMENT " + COMMA_SEP
                + COLUMN_NAME_PREVIOUS_QUANTITY + " REAL DEFAULT 0 " + COMMA_SEP
                + PRODUCT_COLUMNS
                + " )"
                )
        // In product_details, product_id is TEXT NOT NULL without UNIQUE, so several detail rows
        // may exist for one product id; the two JSON columns are plain TEXT.
        CREATE_TBL_SQL_FOR_PRODUCT_DETAILS = ("CREATE TABLE "
                + TABLE_NAME_PRODUCT_DETAILS + " ("
                + COLUMN_NAME_ID + " INTEGER PRIMARY KEY AUTOINCREMENT " + COMMA_SEP
                + COLUMN_NAME_PRODUCT_ID + TEXT_TYPE + "  NOT NULL " + COMMA_SEP
                + COLUMN_NAME_PRODUCT_DETAIL_JSON + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_PRODUCT_NUTRITIONAL_JSON
                + TEXT_TYPE
                + " )"
                )

        // Shopper Products
        CREATE_TBL_SQL_FOR_PRODUCT = ("CREATE TABLE "
                + TABLE_NAME_PRODUCT + " ("
                + COLUMN_NAME_ID + " INTEGER PRIMARY KEY AUTOINCREMENT " + COMMA_SEP
                + PRODUCT_COLUMNS
                + " )"
                )

        // Previous Order products
        CREATE_TBL_SQL_FOR_PURCHASE_HISTORY = ("CREATE TABLE "
                + TABLE_NAME_PURCHASE_HISTORY + " ("
                + COLUMN_NAME_ID + " INTEGER PRIMARY KEY AUTOINCREMENT " + COMMA_SEP
                + COLUMN_NAME_PREVIOUS_QUANTITY + " REAL DEFAULT 0 " + COMMA_SEP
                + PRODUCT_COLUMNS
                + " )"
                )
        // IF EXISTS makes each of these statements a no-op on a database where its table was never
        // created.
        DROP_TBL_SQL_FOR_DEPT = ("DROP TABLE IF EXISTS " + TABLE_NAME_DEPT)
        DROP_TBL_SQL_FOR_DEPT_VISIBILITY = ("DROP TABLE IF EXISTS "
                + TABLE_NAME_DEPT_VISIBILITY
                )
        DROP_TBL_SQL_FOR_CLUB_CARD_DEPT = ("DROP TABLE IF EXISTS "
                + TABLE_NAME_CLUB_CARD_DEPT
                )
        DROP_TBL_SQL_FOR_BOGO_DEPT = ("DROP TABLE IF EXISTS " + TABLE_NAME_BOGO_DEPT)
        DROP_TBL_SQL_FOR_PRODUCT = ("DROP TABLE IF EXISTS " + TABLE_NAME_PRODUCT)
        DROP_TBL_SQL_FOR_PRODUCT_DETAILS = ("DROP TABLE IF EXISTS "
                + TABLE_NAME_PRODUCT_DETAILS
                )
        DROP_TBL_SQL_FOR_PROMO_CODE = ("DROP TABLE IF EXISTS "
                + TABLE_NAME_PROMO_CODE
                )
        DROP_TBL_SQL_FOR_PURCHASE_HISTORY = ("DROP TABLE IF EXISTS "
                + TABLE_NAME_PURCHASE_HISTORY
                )
        DROP_TBL_SQL_FOR_LAST_ORDER = ("DROP TABLE IF EXISTS "
                + TABLE_NAME_LAST_ORDER
                )
        DROP_TBL_SQL_FOR_COMPLETED_ORDER = ("DROP TABLE IF EXISTS "
                + TABLE_NAME_COMPLETED_ORDER
                )
        DROP_TBL_SQL_FOR_BRANDS = ("DROP TABLE IF EXISTS "
                + TABLE_NAME_BRANDS
                )
        DROP_TBL_SQL_FOR_CLUB_SPECIAL = ("DROP TABLE IF EXISTS "
                + TABLE_NAME_CLUB_SPECIALS
                )
        DROP_TBL_SQL_FOR_BOGO = ("DROP TABLE IF EXISTS "
                + TABLE_NAME_BOGO
                )
        DROP_TBL_SQL_SEARCH_AISLES = ("DROP TABLE IF EXISTS "
                + TABLE_NAME_SEARCH_AISLES
                )
        DROP_TBL_SQL_PROMO_CODE_PRODUCTS = ("DROP TABLE IF EXISTS "
                + TABLE_NAME_PROMO_CODE_PRODUCTS
                )
        DROP_TBL_SQL_DUG_ADDRESSES = ("DROP TABLE IF EXISTS "
                + TABLE_NAME_DUG_ADDRESSES
                )
        DROP_TBL_SQL_RECENT_SEARCH = ("DROP TABLE IF EXISTS "
                + TABLE_NAME_RECENT_SEARCH
                )
        DROP_TBL_SQL_POPULAR_SEARCHES = ("DROP TABLE IF EXISTS "
                + TABLE_NAME_POPULAR_SEARCHES
                )
        DROP_TBL_SQL_DEALS = ("DROP TABLE IF EXISTS " + TABLE_NAME_DEALS)
        DROP_TBL_POPULAR_ITEMS = ("DROP TABLE IF EXISTS "
                + TABLE_NAME_POPULAR_ITEMS
                )
        DROP_TBL_SQL_PROMOS = ("DROP TABLE IF EXISTS " + TABLE_NAME_PROMOS)
        DROP_TBL_SQL_PROMOS_PRODUCTS = ("DROP TABLE IF EXISTS "
                + TABLE_NAME_PROMOS_PRODUCTS
                )
        // The offers and offers_upc drops come last, matching their last place among the creates.
        DROP_TBL_OFFERS = ("DROP TABLE IF EXISTS " + TABLE_NAME_OFFERS)
        DROP_TBL_OFFERS_UPC = ("DROP TABLE IF EXISTS " + TABLE_NAME_OFFERS_UPC)

        // The dept tables are created first and offers_upc last. Each statement fails if its table
        // already exists, so on a database that already holds any of these tables, the drops must
        // run before this array.
        CREATE_TABLE_SCRIPTS = arrayOf(
            CREATE_TBL_SQL_FOR_DEPT,
            CREATE_TBL_SQL_FOR_DEPT_VISIBILITY,
            CREATE_TBL_SQL_FOR_CLUB_CARD_DEPT,
            CREATE_TBL_SQL_FOR_BOGO_DEPT,
            CREATE_TBL_SQL_FOR_PRODUCT,
            CREATE_TBL_SQL_FOR_PRODUCT_DETAILS,
            CREATE_TBL_SQL_FOR_PURCHASE_HISTORY,
            CREATE_TBL_PROMO_CODE,
            CREATE_TBL_SQL_FOR_LAST_ORDER,
            CREATE_TBL_SQL_FOR_COMPLETED_ORDER,
            CREATE_TBL_SQL_FOR_BRANDS,
            CREATE_TBL_SQL_FOR_CLUB_SPECIALS,
            CREATE_TBL_SQL_FOR_BOGO,
            CREATE_TBL_SQL_FOR_SEARCH_AISLES,
            CREATE_TBL_SQL_FOR_PROMO_CODE_PRODUCTS,
            CREATE_TBL_SQL_FOR_DUG_ADDRESSES,
            CREATE_TBL_RECENT_SEARCH,
            CREATE_TBL_POPULAR_SEARCHES,
            CREATE_TBL_DEAL,
            CREATE_TBL_POPULAR_ITEMS,
            CREATE_TBL_PROMOS,
            CREATE_TBL_PROMOS_PRODUCTS,
            CREATE_TBL_OFFERS,
            CREATE_TBL_OFFERS_UPC
        )
        // This lists the same 24 tables as CREATE_TABLE_SCRIPTS in the same order, except that
        // promo_code and purchase_history swap the seventh and eighth places. With no foreign
        // keys, the order does not affect whether the drops succeed. A table added to one array
        // needs a matching entry in the other, or a rebuild fails on CREATE or leaves the old
        // table in place.
        DROP_TABLE_SCRIPTS = arrayOf(
            DROP_TBL_SQL_FOR_DEPT,
            DROP_TBL_SQL_FOR_DEPT_VISIBILITY,
            DROP_TBL_SQL_FOR_CLUB_CARD_DEPT,
            DROP_TBL_SQL_FOR_BOGO_DEPT,
            DROP_TBL_SQL_FOR_PRODUCT,
            DROP_TBL_SQL_FOR_PRODUCT_DETAILS,
            DROP_TBL_SQL_FOR_PROMO_CODE,
            DROP_TBL_SQL_FOR_PURCHASE_HISTORY,
            DROP_TBL_SQL_FOR_LAST_ORDER,
            DROP_TBL_SQL_FOR_COMPLETED_ORDER,
            DROP_TBL_SQL_FOR_BRANDS,
            DROP_TBL_SQL_FOR_CLUB_SPECIAL,
            DROP_TBL_SQL_FOR_BOGO,
            DROP_TBL_SQL_SEARCH_AISLES,
            DROP_TBL_SQL_PROMO_CODE_PRODUCTS,
            DROP_TBL_SQL_DUG_ADDRESSES,
            DROP_TBL_SQL_RECENT_SEARCH,
            DROP_TBL_SQL_POPULAR_SEARCHES,
            DROP_TBL_SQL_DEALS,
            DROP_TBL_POPULAR_ITEMS,
            DROP_TBL_SQL_PROMOS,
            DROP_TBL_SQL_PROMOS_PRODUCTS,
            DROP_TBL_OFFERS,
            DROP_TBL_OFFERS_UPC
        )
    }
}

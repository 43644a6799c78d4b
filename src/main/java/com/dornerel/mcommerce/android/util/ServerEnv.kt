/*
 * Maps each server environment to its API hosts and to the matching entry of every per-service
 * environment enum. Host strings come from getWWWUrl, which joins an optional environment label,
 * the app banner's host name and a path. The getters then pair a stored host with a fixed path
 * through DataHost. Enum constructor arguments are evaluated once, when ServerEnv is first
 * accessed, so Settings must already expose its app banner by then, and later banner changes do
 * not reach these hosts.
 */
package com.dornerel.mcommerce.android.util

/**
 * The placeholders are a dash-prefixed environment label or nothing, then the banner host name,
 * then the path appended directly, so a path must start with a slash or be empty.
 */
private const val WWW_URL = "https://www%s.%s.com%s"
/**
 * Appended to the banner host by getBaseSettingsCMSURL.
 */
private const val settingsCMSPattern = "/content/dam/data/mobile/settings"
/**
 * Used with apiHost by getApiUrl; getJ4UApiUrl pairs the same host with J4U_API_PATH.
 */
private const val API_PATH = "/mobile/ecom/api"
private const val CWMS_PATH = "/api/cwms"
private const val UCA_PATH = "/api/uca"
private const val J4U_API_PATH = "/mobile/j4u/api"

fun getWWWUrl(env: String = "", point: String = "") =
    String.format(
        WWW_URL,
        if (env.isEmpty()) "" else "-$env",
        Settings.GetSingltone().appBanner.hostName,
        point
    )

/**
 * Every entry passes all 24 values positionally, so adding or reordering a parameter means editing
 * each entry. Only the three API hosts are private; they are reached through the getters below.
 */
enum class ServerEnv(
    private val apiHost: String,
    private val ucaApiHost: String,
    private val cwmsApiHost: String,
    val eRumsEnv: ERumsEnv,
    val bannerHost: String,
    val boxtopEnrollmentUrl: String,
    val pennzoilEnv: PennzoilEnv,
    val nimbusServerEnv: NimbusServerEnv,
    val displayName: String,
    val aemEnv: AEMEnv,
    val ucaSubscriptionKey: String,
    val ossEnv: OSSEnv,
    val sLocEnv: SLocEnv,
    val bloomReachEnv: BloomReachEnv,
    val catalogEnv: CatalogEnv,
    val oscoEnv: OSCOEnv,
    val featureFlagEnv: FeatureFlagEnv,
    val svssEnv: SVSSEnv,
    val vaccineContentEnv: VaccineContentEnv,
    val appointmentPlusEnv: AppointmentPlusEnv,
    val xApiEnv: XApiEnv,
    val mScriptsEnv: MScriptsEnv,
    val oslmEnv: OSLMEnv,
    val osdpEnv: OSDPEnv
) {

    // Entries do not map one-to-one onto the per-service enums. QA3 uses PERF entries for several
    // services, and STAGING shares PennzoilEnv.QA2 and NimbusServerEnv.PERF with QA3, so check
    // each position when adding or changing an environment.
    PROD(getWWWUrl(point = "/abs/pub"),
        getWWWUrl(point = "/abs/pub/cnc/ucaservice"),
        getWWWUrl(point = "/abs/pub/cnc/cwmsservice"),
        ERumsEnv.ERUMS_PROD,
        getWWWUrl(),
        getWWWUrl(),
        PennzoilEnv.PROD,
        NimbusServerEnv.PROD,
        "Production",
        AEMEnv.PROD,
        "YOUR_UCA_SUBSCRIPTION_KEY_PROD",
        OSSEnv.PROD,
        SLocEnv.PROD,
        BloomReachEnv.PROD,
        CatalogEnv.PROD,
        OSCOEnv.PROD,
        FeatureFlagEnv.PROD,
        SVSSEnv.PROD,
        VaccineContentEnv.PROD,
        AppointmentPlusEnv.PROD,
        XApiEnv.PROD,
        MScriptsEnv.PROD,
        OSLMEnv.PROD,
        OSDPEnv.PROD
    ),
    QA1(getWWWUrl("qa1", "/abs/qa1pub"),
        getWWWUrl("qa1", "/abs/qapub/cnc/ucaservice"),
        getWWWUrl("qa1", "/abs/qapub/cnc/cwmsservice"),
        ERumsEnv.QA,
        getWWWUrl("qa1"),
        getWWWUrl("qa1"),
        PennzoilEnv.QA1,
        NimbusServerEnv.QA1,
        "QA1",
        AEMEnv.QA1,
        "YOUR_UCA_SUBSCRIPTION_KEY_QA1",
    OSSEnv.QA1,
    SLocEnv.QA1,
    BloomReachEnv.QA1,
    CatalogEnv.QA1,
    OSCOEnv.QA1,
    FeatureFlagEnv.QA1,
    SVSSEnv.QA1,
    VaccineContentEnv.QA1,
    AppointmentPlusEnv.QA1,
    XApiEnv.QA1,
    MScriptsEnv.QA1,
    OSLMEnv.QA1,
    OSDPEnv.QA1),
    QA2(getWWWUrl("qa2", "/abs/qa1pub"),
        getWWWUrl("qa2", "/abs/acceptancepub/cnc/ucaservice"),
        getWWWUrl("qa2", "/abs/acceptancepub/cnc/cwmsservice"),
        ERumsEnv.ACCEPTANCE,
        getWWWUrl("qa2"),
        getWWWUrl(),
        PennzoilEnv.QA2,
        NimbusServerEnv.QA1,
        "POLARIS_QA2",
        AEMEnv.QA2,
        "YOUR_UCA_SUBSCRIPTION_KEY_QA2", 
        OSSEnv.QA2, 
        SLocEnv.QA2,
        BloomReachEnv.QA2,
        CatalogEnv.QA2,
        OSCOEnv.QA2,
        FeatureFlagEnv.QA2,
        SVSSEnv.QA2,
        VaccineContentEnv.QA2,
        AppointmentPlusEnv.QA2,
        XApiEnv.QA2,
        MScriptsEnv.QA2,
        OSLMEnv.QA2,
        OSDPEnv.QA2
    ),
    QA3(getWWWUrl("qa3", "/abs/qa1pub"),
        getWWWUrl("qa3", "/abs/perfpub/cnc/ucaservice"),
        getWWWUrl("qa3", "/abs/perfpub/cnc/cwmsservice"),
        ERumsEnv.QA3,
        getWWWUrl("qa3"),
        getWWWUrl("qa3"),
        PennzoilEnv.QA2,
        NimbusServerEnv.PERF,
        "POLARIS_QA3",
        AEMEnv.QA3,
        "YOUR_UCA_SUBSCRIPTION_KEY_QA3",
        OSSEnv.PERF, 
        SLocEnv.QA3,
        BloomReachEnv.QA3,
        CatalogEnv.QA3,
        OSCOEnv.PERF,
        FeatureFlagEnv.QA3,
        SVSSEnv.PERF,
        VaccineContentEnv.PERF,
        AppointmentPlusEnv.PERF,
        XApiEnv.PERF,
        MScriptsEnv.PERF,
        OSLMEnv.PERF,
        OSDPEnv.PERF),
  
    STAGING(getWWWUrl("stage", "/abs/stgpub"),
        getWWWUrl("stage", "/abs/stgpub/cnc/ucaservice"),
        getWWWUrl("stage", "/abs/stgpub/cnc/cwmsservice"),
        ERumsEnv.STAGE,
        getWWWUrl("stage"),
        getWWWUrl("stage"),
        PennzoilEnv.QA2,
        NimbusServerEnv.PERF,
        "POLARIS_STAGING",
        AEMEnv.STAGING,
        "YOUR_UCA_SUBSCRIPTION_KEY_STAGING",
        OSSEnv.STAGING,
        SLocEnv.STAGING,
        BloomReachEnv.STAGING,
        CatalogEnv.STAGING,
        OSCOEnv.STAGE,
        FeatureFlagEnv.STAGING,
        SVSSEnv.STAGING,
        VaccineContentEnv.STAGING,
        AppointmentPlusEnv.STAGING,
        XApiEnv.STAGING,
        MScriptsEnv.STAGING,
        OSLMEnv.STAGING,
        OSDPEnv.STAGING
    );

    // Builds the result from apiHost and API_PATH through DataHost.getServicePath.
    fun getApiUrl(): String {
        return DataHost(apiHost, API_PATH).getServicePath()
    }

    // Uses the same host as getApiUrl and differs only in the path.
    fun getJ4UApiUrl(): String {
        return DataHost(apiHost, J4U_API_PATH).getServicePath()
    }

    // Uses the UCA host, whose path already ends in /cnc/ucaservice, before UCA_PATH is added.
    fun getUcaApiPath(): String {
        return DataHost(ucaApiHost, UCA_PATH).getServicePath()
    }

    // Uses the CWMS host, whose path already ends in /cnc/cwmsservice, before CWMS_PATH is added.
    fun getCWMSApiPath(): String {
        return DataHost(cwmsApiHost, CWMS_PATH).getServicePath()
    }

    // Unlike the other getters, this one passes null as the path, so only bannerHost feeds
    // DataHost.
    fun getWebHost(): String {
        return DataHost(bannerHost, null).getServicePath()
    }

    // Pairs bannerHost, not apiHost, with the settings content path.
    fun getBaseSettingsCMSURL(): String {
        return DataHost(bannerHost, settingsCMSPattern).getServicePath()
    }
}

package com.dornerel.mcommerce.android.nwhandler

class NetworkFactory {
    companion object {

        @JvmStatic
        inline fun <reified T: BaseFactory<T>> create(): T {
            return when (T::class) {
                ErumsNetworkFactory::class -> ErumsNetworkFactory()
                SLOCNetworkFactory::class -> SLOCNetworkFactory()
                BloomReachNetworkFactory::class -> BloomReachNetworkFactory()
                CatalogNetworkFactory::class -> CatalogNetworkFactory()
                UcaNetworkFactory::class -> UcaNetworkFactory()
                AEMNetworkFactory::class -> AEMNetworkFactory()
                OSSNetworkFactory::class -> OSSNetworkFactory()
                NimbusNetworkFactory::class -> NimbusNetworkFactory()
                SVSSNetworkFactory::class -> SVSSNetworkFactory()
                else -> GeneralNetworkFactory()
            } as T
        }

        /**
         * Each call returns a new factory instance; nothing is cached or shared between callers.
         */
        @JvmStatic
        fun getErumsFactoryInstance(): ErumsNetworkFactory = ErumsNetworkFactory()

        @JvmStatic
        fun getSLOCFactoryInstance(): SLOCNetworkFactory = SLOCNetworkFactory()

        @JvmStatic
        fun getCatalogFactoryInstance(): CatalogNetworkFactory = CatalogNetworkFactory()

        @JvmStatic
        fun getUcaFactoryInstance(): UcaNetworkFactory = UcaNetworkFactory()

        @JvmStatic
        fun getBloomReachFactoryInstance(): BloomReachNetworkFactory = BloomReachNetworkFactory()

        @JvmStatic
        fun getGenericFactoryInstance(): GeneralNetworkFactory = GeneralNetworkFactory()

        @JvmStatic
        fun getNimbusFactoryInstance(): NimbusNetworkFactory = NimbusNetworkFactory()
    }
}

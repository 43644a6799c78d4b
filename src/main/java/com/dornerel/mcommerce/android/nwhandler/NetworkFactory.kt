/*
 * Builds a new network factory object of whichever class the caller asks for, and keeps no state,
 * so each call returns a fresh instance. The two create overloads do the real work: they compare
 * the requested class, as a reified type or as a KClass, against the known factory classes, and
 * fall back to GeneralNetworkFactory for any other class. The result is cast to T. The get
 * operator picks a factory by integer key instead, and every other generic function here only
 * forwards to one of the create overloads.
 */
package com.dornerel.mcommerce.android.nwhandler

import kotlin.reflect.KClass

class NetworkFactory {
    companion object {

        @JvmStatic
        inline fun <reified T: BaseFactory<T>> create(): T {
            // T::class is compared by equality with each class literal. For example,
            // create<NimbusNetworkFactory>() matches the Nimbus branch and returns a new
            // NimbusNetworkFactory. A new factory class must be added both here and in the KClass
            // overload, or the two overloads will build different objects for it.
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
         * These typed getters build a new instance on every call, with no caching, and return the
         * concrete type without a cast.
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

        /**
         * Key of the UCA factory for NetworkFactory[key].
         */
        const val UCA = 1

        /**
         * The same as create<T>(), for a class given at run time.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T : BaseFactory<T>> create(kClass: KClass<T>): T {
            // Same mapping as the reified create. It is for callers that only hold a KClass at run
            // time, such as the non-inline wrappers below.
            return when (kClass) {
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
         * NetworkFactory[UCA] gives a new UCA factory; any other key the general one.
         */
        @Suppress("UNCHECKED_CAST")
        operator fun <T : BaseFactory<T>> get(key: Int): T {
            // T is not reified here, so the cast is not checked inside this function. The type the
            // caller declares decides what the result is used as.
            return when (key) {
                UCA -> UcaNetworkFactory()
                else -> GeneralNetworkFactory()
            } as T
        }

        // The other names callers use for create: each gives a new factory of the class asked for.

        inline operator fun <reified T : BaseFactory<T>> invoke(): T = create<T>()

        /**
         * The default argument T::class lets callers omit the class. The call then goes to the
         * KClass overload rather than the reified one.
         */
        inline fun <reified T : BaseFactory<T>> getNetworkFactory(kClass: KClass<T> = T::class): T = create(kClass)

        inline fun <reified T : BaseFactory<T>> getInstance(kClass: KClass<T> = T::class): T = create(kClass)

        inline fun <reified T : BaseFactory<T>> initialize(): T = create<T>()

        inline fun <reified T : BaseFactory<T>> getFactory(): T = create<T>()

        inline fun <reified T : BaseFactory<T>> getNWFactory(): T = create<T>()

        inline fun <reified T : BaseFactory<T>> getApiNetworkService(): T = create<T>()

        inline fun <reified T : BaseFactory<T>> getNetworkInstance(): T = create<T>()

        inline fun <reified T : BaseFactory<T>> getEndpoint(): T = create<T>()

        inline fun <reified T : BaseFactory<T>> find(): T = create<T>()

        @Suppress("FunctionName")
        inline fun <reified T : BaseFactory<T>> CreateNetwork(): T = create<T>()

        /**
         * These non-inline forms need the class passed explicitly, so they work where T is not
         * known at compile time.
         */
        fun <T : BaseFactory<T>> networkFactory(kClass: KClass<T>): T = create(kClass)

        fun <T : BaseFactory<T>> findTargetNetworkFactory(kClass: KClass<T>): T = create(kClass)

        fun <T : BaseFactory<T>> createNetworkModule(kClass: KClass<T>): T = create(kClass)
    }
}

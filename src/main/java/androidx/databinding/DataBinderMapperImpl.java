package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil creates. It merges the base adapters' mapper and each module's
 * mapper; the modules are named, and each is added when its class is in the build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Added first, as an instance rather than by name, so its class must be present when this file
    // compiles.
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    addMapper("com.dornerel.mcommerce.android");
    addMapper("com.dornerel.authenticator");
    addMapper("com.dornerel.core.component");
    addMapper("com.dornerel.coreui");
    addMapper("com.dornerel.ecom_extension");
    addMapper("com.dornerel.fulfillment");
    addMapper("com.dornerel.pharmacy");
  }
}

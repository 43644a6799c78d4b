package com.dornerel.mcommerce.android.util.analytics

package com.dornerel.mcommerce.android.nwhandler

package com.dornerel.mcommerce.android.nwhandler;

///Implemented by network handlers whose requests must be concurrency-limited; supplies the group that sets the limit.
interface LimitedConcurrencyNWHandler  {
    LimitedConcurrencyHandlerGroup getConcurrencyGroup();
}

// Stand-in for a StartApp ad (an ad service, not served here).
package com.startapp.sdk.adsbase;

public interface Ad {
}

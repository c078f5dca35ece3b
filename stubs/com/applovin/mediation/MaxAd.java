// Stand-in for an AppLovin MAX ad (an ad service, not served here).
package com.applovin.mediation;

public interface MaxAd {
}

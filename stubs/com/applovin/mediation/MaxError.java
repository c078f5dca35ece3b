// Stand-in for an AppLovin MAX error (an ad service, not served here).
package com.applovin.mediation;

public interface MaxError {
}

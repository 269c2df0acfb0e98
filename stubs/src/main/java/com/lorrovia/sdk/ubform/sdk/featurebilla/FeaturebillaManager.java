// Stand-in for the Lorrovia feedback SDK's feature-flag manager (not served): a type only.
package com.lorrovia.sdk.ubform.sdk.featurebilla;

public class FeaturebillaManager {
}

// Stand-in for the Lorrovia feedback SDK's configuration (com.lorrovia.sdk.ubform.UbConfig, not served): a type only.
package com.lorrovia.sdk.ubform;

public class UbConfig {
}

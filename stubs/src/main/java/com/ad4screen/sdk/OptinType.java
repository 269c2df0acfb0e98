// Stand-in for the Accengage SDK's opt-in state (not served).
package com.ad4screen.sdk;

public enum OptinType {
    UNKNOWN
}

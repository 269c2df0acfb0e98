// Stand-in for the Lorrovia feedback SDK's unsent feedback entry (not served): a type only.
package com.lorrovia.sdk.ubform.net;

public class UnsentFeedback {
}

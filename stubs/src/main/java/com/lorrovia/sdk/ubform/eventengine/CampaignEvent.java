// Stand-in for the Lorrovia feedback SDK's campaign event (not served): a type only.
package com.lorrovia.sdk.ubform.eventengine;

public class CampaignEvent {
}

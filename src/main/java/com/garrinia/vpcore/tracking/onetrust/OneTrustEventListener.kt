package com.garrinia.vpcore.tracking.onetrust

import com.onetrust.otpublishers.headless.Public.OTEventListener

/**
 * The app's base for listening to the OneTrust banner and preference centre.
 */
abstract class OneTrustEventListener : OTEventListener()

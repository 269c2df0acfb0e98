package com.garrinia.ui.widget.video

import com.garrinia.core.featureflags.FeatureFlag

/**
 * Chooses the player behind [VideoTextureView]: ExoPlayer when on, the platform MediaPlayer
 * otherwise.
 */
interface VideoPlayerFeature {
    @FeatureFlag(flagName = "should_use_exo_player", defaultValue = "false")
    fun shouldUseExoPlayer(): Boolean
}

/*
 * Turns a OneTrustTheme's background and primary colors into OneTrust SDK parameters.
 * buildUiParams assembles a tree of UIParams data classes, Gson serializes it to JSON, and the
 * JSON is wrapped into OTUXParams and then OTSdkParams. Only the banner and preference center
 * themes are styled, and fields left null are omitted from the JSON under Gson's default settings.
 */
package com.garrinia.vpcore.tracking.onetrust

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams
import com.onetrust.otpublishers.headless.Public.DataModel.OTUXParams
import org.json.JSONObject

class OneTrustUIParamsProvider {
    /**
     * The banner height ratio is the fixed string "two_third"; only the theme varies between
     * calls.
     */
    fun buildSdkParams(theme: OneTrustTheme): OTSdkParams {
        return OTSdkParams.SdkParamsBuilder.newInstance()
            .setOTUXParams(buildUxParams(theme))
            .setOtBannerHeightRatio("two_third")
            .build()
    }

    /**
     * Gson's JSON text is reparsed into a JSONObject for the builder; keys come from the Kotlin
     * property names, except UIConfig, which is set by SerializedName.
     */
    fun buildUxParams(theme: OneTrustTheme): OTUXParams {
        return OTUXParams.OTUXParamsBuilder.newInstance()
            .setUXParams(JSONObject(Gson().toJson(buildUiParams(theme))))
            .build()
    }

    private fun buildUiParams(theme: OneTrustTheme): UIParams {
        val backgroundColor = formatHexColor(theme.colorBackground)
        val primaryColor = formatHexColor(theme.colorPrimary)
        // Primary buttons fill with the primary color and use background-colored text; secondary
        // buttons swap the two.
        val primaryButtonStyle = UIParams.ButtonParams(
            backgroundColor = primaryColor,
            textColor = backgroundColor,
            borderRadius = "6",
            borderWidth = "0",
            borderColor = null
        )
        val secondaryButtonStyle = UIParams.ButtonParams(
            backgroundColor = backgroundColor,
            textColor = primaryColor,
            borderColor = null,
            borderWidth = "0",
            borderRadius = null
        )
        // The banner uses the secondary style for reject and show-preferences, while the
        // preference center uses the primary style for all three of its buttons.
        return UIParams(
            uiConfig = UIParams.UIConfig(
                bannerTheme = UIParams.BannerParams(
                    backgroundColor = backgroundColor,
                    buttons = UIParams.BannerParams.Buttons(
                        acceptAll = primaryButtonStyle,
                        rejectAll = secondaryButtonStyle,
                        showPreferences = secondaryButtonStyle
                    )
                ),
                preferenceCenterTheme = UIParams.PreferenceCenterParams(
                    backgroundColor = backgroundColor,
                    toggleThumbColorOn = primaryColor,
                    toggleThumbColorOff = null,
                    buttons = UIParams.PreferenceCenterParams.Buttons(
                        acceptAll = primaryButtonStyle,
                        rejectAll = primaryButtonStyle,
                        confirmMyChoice = primaryButtonStyle
                    )
                )
            )
        )
    }

    /**
     * %06X pads to at least six upper-case hex digits: 0x1A2B3C gives #1A2B3C, but a value with an
     * alpha byte such as 0xFF1A2B3C gives eight digits, #FF1A2B3C.
     */
    private fun formatHexColor(color: Int) = String.format("#%06X", color)

    @Keep
    class UIParams(
        @SerializedName("UIConfig")
        val uiConfig: UIConfig
    ) {
        @Keep
        data class UIConfig(
            val bannerTheme: BannerParams? = null,
            val preferenceCenterTheme: PreferenceCenterParams? = null
        )

        @Keep
        data class BannerParams(
            val backgroundColor: String? = null,
            val buttons: Buttons? = null
        ) {
            @Keep
            data class Buttons(
                val acceptAll: ButtonParams? = null,
                val rejectAll: ButtonParams? = null,
                val showPreferences: ButtonParams? = null
            )
        }

        @Keep
        data class PreferenceCenterParams(
            val backgroundColor: String? = null,
            val toggleThumbColorOn: String? = null,
            val toggleThumbColorOff: String? = null,
            val buttons: Buttons? = null
        ) {
            @Keep
            data class Buttons(
                val acceptAll: ButtonParams? = null,
                val rejectAll: ButtonParams? = null,
                val confirmMyChoice: ButtonParams? = null
            )
        }

        // Border width and radius are strings, not numbers, so they serialize as JSON strings such
        // as "6" and "0".
        @Keep
        data class ButtonParams(
            val backgroundColor: String? = null,
            val textColor: String? = null,
            val borderColor: String? = null,
            val borderWidth: String? = null,
            val borderRadius: String? = null
        )
    }

}

package com.dornero.vpcore.activity

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.garrinia.locale.applyAppLocale

/**
 * Base activity that applies the app locale to its base context.
 */
abstract class CoreActivity : AppCompatActivity {

    protected constructor() : super()

    protected constructor(contentLayoutId: Int) : super(contentLayoutId)

    /**
     * Wrapping the base context here means resources and configuration for this activity come from
     * the locale-applied context.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase.applyAppLocale())
    }
}

/*
 * Shows the credits: onCreate parses the credits.json asset into Credits, writes the contributors
 * and locations into two TextViews, and starts the same crawl animation on both.
 */
package com.dornero.about

import android.app.Activity
import android.content.res.AssetManager
import android.os.Bundle
import android.view.animation.AnimationUtils
import android.widget.TextView
import com.garrinia.core.utils.JsonUtils

@Suppress("DEPRECATION")
class CreditsActivity : Activity() {

    data class Credits(val contributors: List<String>, val locations: List<String>)

    /**
     * use closes the reader even if reading throws; a missing asset already throws from open.
     */
    private fun AssetManager.readAsset(fileName: String): String = open(fileName).bufferedReader().use {
        it.readText()
    }

    /**
     * These lazy lookups must first run after setContentView, or findViewById returns null and
     * lazy keeps that null.
     */
    private val contributors by lazy { findViewById<TextView>(R.id.contributors) }
    private val introduction by lazy { findViewById<TextView>(R.id.introduction) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_credits)
        val credits = JsonUtils.fromJson(assets.readAsset("credits.json"), Credits::class.java)!!
        contributors.text = credits.contributors.joinToString(separator = "\n")
        // For locations ["A", "B"] this yields "Crafted in \nA\nB\n by: \n".
        introduction.text = credits.locations.joinToString(separator = "\n", prefix = "Crafted in \n", postfix = "\n by: \n")
        introduction.animation = AnimationUtils.loadAnimation(this, R.anim.credits_crawl)
        contributors.animation = AnimationUtils.loadAnimation(this, R.anim.credits_crawl)
    }

    companion object
}

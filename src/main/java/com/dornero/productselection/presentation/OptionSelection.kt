package com.dornero.productselection.presentation

/**
 * A sealed type that represents the selected option(s) to display.
 */
sealed class OptionSelection {
    /**
     * A single option.
     *
     * @property option the option.
     */
    data class Single(val option: OptionView) : OptionSelection()

    /**
     * A list of multiple options.
     *
     * @property options the options.
     */
    data class Multiple(val options: List<OptionView>) : OptionSelection()
}

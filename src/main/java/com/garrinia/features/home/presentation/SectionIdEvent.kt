package com.garrinia.features.home.presentation

/**
 * Home event carrying the id of the section to open.
 */
class SectionIdEvent(val sectionId: Long) : HomeEvent()

package io.vina.screen.plans.newplan.summary

/**
 * Key for the summary note. Keep the value stable so anything written under it can still be read.
 */
private const val SUMMARY_NOTE_KEY = "summary-note-key"

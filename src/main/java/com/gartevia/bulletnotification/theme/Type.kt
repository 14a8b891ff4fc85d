/*
 * Defines the app's Compose text styles in two independent groups. The first is a Material 3 type
 * scale built on the platform default font, gathered into AppTypography so components can pick a
 * style by its role. The second is a Montserrat family loaded from three bundled font resources,
 * with standalone medium, bold and extra-bold styles. The Montserrat styles are not part of
 * AppTypography, so they only appear where code applies them directly. Kotlin initialises
 * top-level properties in file order, so each style must stay declared after the family it reads
 * and before AppTypography or anything else that reads it.
 */
package com.gartevia.bulletnotification.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.gartevia.bulletnotification.R

/* ════════════════════════════════════════════════════════════════
   BULLET  ·  TYPOGRAPHY
   ════════════════════════════════════════════════════════════════ */


// ── Base family ──────────────────────────────────────────────────
val Roboto        = FontFamily.Default
/**
 * Roboto is only an alias for FontFamily.Default, so this scale renders in the device's default
 * font and not in a bundled file. Sizes are in sp, which scale with the user's font-size setting.
 * A 57sp glyph in a 64sp line leaves 7sp of extra line height, and the negative letter spacing
 * pulls the letters closer together.
 */
private val displayLarge = TextStyle(
        fontSize      = 57.sp,
        fontWeight    = FontWeight.W400,
        fontFamily    = Roboto,
        letterSpacing = (-0.25).sp,
        lineHeight    = 64.sp,
    )

    /**
     * These private styles are read only by AppTypography below. Because top-level vals initialise
     * in textual order, moving this block under AppTypography would make it read them before they
     * are set.
     */
    private val DisplayMedium = TextStyle(
        fontSize      = 45.sp,
        fontWeight    = FontWeight.W400,
        fontFamily    = Roboto,
        letterSpacing = 0.sp,
        lineHeight    = 52.sp,
    )

    /**
     * The display sizes step down 57, 45, 36, and each line height stays 7 to 8sp above its font
     * size.
     */
    private val DisplaySmall = TextStyle(
        fontSize      = 36.sp,
        fontWeight    = FontWeight.W400,
        fontFamily    = Roboto,
        letterSpacing = 0.sp,
        lineHeight    = 44.sp,
    )


    // ── Headlines ────────────────────────────────────────────────


    private val HeadlineLarge = TextStyle(
        fontSize      = 32.sp,
        fontWeight    = FontWeight.W400,
        fontFamily    = Roboto,
        letterSpacing = 0.sp,
        lineHeight    = 40.sp,
    )

    /**
     * A 28sp font in a 36sp line leaves 8sp of extra height, the same gap as HeadlineLarge (32 in
     * 40).
     */
    private val HeadlineMedium = TextStyle(
        fontSize      = 28.sp,
        fontWeight    = FontWeight.W400,
        fontFamily    = Roboto,
        letterSpacing = 0.sp,
        lineHeight    = 36.sp,
    )

    /**
     * This is the only headline at W500; the two larger headlines use W400. Its line height is
     * only 4sp above its size (24 in 28), so wrapped lines sit tighter than in the other
     * headlines.
     */
    private val HeadlineSmall = TextStyle(
        fontSize      = 24.sp,
        fontWeight    = FontWeight.W500,
        fontFamily    = Roboto,
        letterSpacing = 0.sp,
        lineHeight    = 28.sp,
    )


    // ── Titles ───────────────────────────────────────────────────

    private val TitleLarge = TextStyle(
        fontSize      = 22.sp,
        fontWeight    = FontWeight.W400,
        fontFamily    = Roboto,
        letterSpacing = 0.sp,
        lineHeight    = 28.sp,
    )

    /**
     * FontWeight.Medium is the same weight as W500. The 0.1sp spacing widens letters slightly
     * compared with the 0sp titles above.
     */
    private val TitleMedium = TextStyle(
        fontSize      = 16.sp,
        fontWeight    = FontWeight.Medium,
        fontFamily    = Roboto,
        letterSpacing = 0.1.sp,
        lineHeight    = 24.sp,
    )

    /**
     * TitleSmall and LabelLarge hold identical values. They are separate objects assigned to
     * different roles, so editing one does not change the other.
     */
    private val TitleSmall = TextStyle(
        fontSize      = 14.sp,
        fontWeight    = FontWeight.Medium,
        fontFamily    = Roboto,
        letterSpacing = 0.1.sp,
        lineHeight    = 20.sp,
    )


    // ── Labels ───────────────────────────────────────────────────

    private val LabelLarge = TextStyle(
        fontSize      = 14.sp,
        fontWeight    = FontWeight.Medium,
        fontFamily    = Roboto,
        letterSpacing = 0.1.sp,
        lineHeight    = 20.sp,
    )

    /**
     * The labels use 0.5sp spacing, wider than the titles, which keeps 12sp and 11sp text apart.
     */
    private val LabelMedium = TextStyle(
        fontSize      = 12.sp,
        fontWeight    = FontWeight.Medium,
        fontFamily    = Roboto,
        letterSpacing = 0.5.sp,
        lineHeight    = 16.sp,
    )

    /**
     * LabelSmall keeps the same 16sp line height as LabelMedium even though its font is 1sp
     * smaller. Rows using either label therefore keep the same height.
     */
    private val LabelSmall = TextStyle(
        fontSize      = 11.sp,
        fontWeight    = FontWeight.Medium,
        fontFamily    = Roboto,
        letterSpacing = 0.5.sp,
        lineHeight    = 16.sp,
    )


    // ── Body ─────────────────────────────────────────────────────

    private val BodyLarge = TextStyle(
        fontSize      = 16.sp,
        fontWeight    = FontWeight.W400,
        fontFamily    = Roboto,
        letterSpacing = 0.5.sp,
        lineHeight    = 24.sp,
    )

    /**
     * Body spacing is not ordered by size: 0.5sp for 16sp, 0.25sp for 14sp and 0.4sp for 12sp.
     */
    private val BodyMedium = TextStyle(
        fontSize      = 14.sp,
        fontWeight    = FontWeight.W400,
        fontFamily    = Roboto,
        letterSpacing = 0.25.sp,
        lineHeight    = 20.sp,
    )

    /**
     * BodySmall is the last of the fifteen styles that AppTypography passes, one per Material 3
     * role.
     */
    private val BodySmall = TextStyle(
        fontSize      = 12.sp,
        fontWeight    = FontWeight.W400,
        fontFamily    = Roboto,
        letterSpacing = 0.4.sp,
        lineHeight    = 16.sp,
    )

/** Maps each Material 3 type role to the styles above. */
val AppTypography = Typography(
    displayLarge  = displayLarge,
    displayMedium = DisplayMedium,
    displaySmall  = DisplaySmall,
    headlineLarge = HeadlineLarge,
    headlineMedium = HeadlineMedium,
    headlineSmall = HeadlineSmall,
    titleLarge    = TitleLarge,
    titleMedium   = TitleMedium,
    titleSmall    = TitleSmall,
    bodyLarge     = BodyLarge,
    bodyMedium    = BodyMedium,
    bodySmall     = BodySmall,
    labelLarge    = LabelLarge,
    labelMedium   = LabelMedium,
    labelSmall    = LabelSmall,
)


// ════════════════════════════════════════════════════════════════
//  MONTSERRAT FAMILY
// ════════════════════════════════════════════════════════════════

/** Create a FontFamily from individual font resources */
val Montserrat = FontFamily(
    Font(R.font.montserrat_medium, FontWeight.Medium),
    Font(R.font.montserrat_bold, FontWeight.Bold),
    Font(R.font.montserrat_extra_bold, FontWeight.ExtraBold)
)

// Montserrat font styles with different weights and sizes


// EXTRA-BOLD 30sp
val extraBold30 = TextStyle(
    fontFamily = Montserrat,
    fontWeight = FontWeight.ExtraBold,
    fontSize = 30.sp,
    lineHeight = 32.sp,
    letterSpacing = 0.sp
)

// EXTRA-BOLD 20sp
val extraBold20 = TextStyle(
    fontFamily = Montserrat,
    fontWeight = FontWeight.ExtraBold,
    fontSize = 20.sp,
    lineHeight = 28.sp,
    letterSpacing = 0.sp
)

// EXTRA-BOLD 16sp
val extraBold16 = TextStyle(
    fontFamily = Montserrat,
    fontWeight = FontWeight.ExtraBold,
    fontSize = 16.sp,
    lineHeight = 20.sp,
    letterSpacing = 0.sp
)

// EXTRA-BOLD 14sp
val extraBold14 = TextStyle(
    fontFamily = Montserrat,
    fontWeight = FontWeight.ExtraBold,
    fontSize = 14.sp,
    lineHeight = 18.sp,
    letterSpacing = 0.sp
)

// EXTRA-BOLD 12sp
val extraBold12 = TextStyle(
    fontFamily = Montserrat,
    fontWeight = FontWeight.ExtraBold,
    fontSize = 12.sp,
    lineHeight = 16.sp,
    letterSpacing = 0.sp
)

// BOLD 20sp
val bold20 = TextStyle(
    fontFamily = Montserrat,
    fontWeight = FontWeight.Bold,
    fontSize = 20.sp,
    lineHeight = 28.sp,
    letterSpacing = 0.sp
)

// BOLD 16sp
val bold16 = TextStyle(
    fontFamily = Montserrat,
    fontWeight = FontWeight.Bold,
    fontSize = 16.sp,
    lineHeight = 20.sp,
    letterSpacing = 0.sp
)

// BOLD 14sp
val bold14 = TextStyle(
    fontFamily = Montserrat,
    fontWeight = FontWeight.Bold,
    fontSize = 14.sp,
    lineHeight = 18.sp,
    letterSpacing = 0.sp
)

// BOLD 12sp
val bold12 = TextStyle(
    fontFamily = Montserrat,
    fontWeight = FontWeight.Bold,
    fontSize = 12.sp,
    lineHeight = 16.sp,
    letterSpacing = 0.sp
)



// MEDIUM 16sp
val medium16 = TextStyle(
    fontFamily = Montserrat,
    fontWeight = FontWeight.Medium,
    fontSize = 16.sp,
    lineHeight = 20.sp,
    letterSpacing = 0.sp
)

// MEDIUM 12sp
val medium12 = TextStyle(
    fontFamily = Montserrat,
    fontWeight = FontWeight.Medium,
    fontSize = 12.sp,
    lineHeight = 16.sp,
    letterSpacing = 0.sp
)

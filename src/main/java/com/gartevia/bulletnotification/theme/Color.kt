/*
 * Holds two parallel sets of fixed Compose colors, one prefixed for light and one for dark, each
 * covering the same role names such as primary, its container, error, outline, surface and a
 * ladder of surface container levels, plus one standalone seed color. Every value is a separate
 * top-level literal with alpha ff, and none is derived from another at run time. So when two roles
 * share a color, each copy must be edited on its own.
 */
package com.gartevia.bulletnotification.theme

import androidx.compose.ui.graphics.Color

/**
 * Primary 0xff00639a is repeated as light surfaceTint and as dark inversePrimary, and its pair
 * onPrimary is plain white.
 */
val md_theme_light_primary = Color(0xff00639a)
val md_theme_light_onPrimary = Color(0xffffffff)
val md_theme_light_primaryContainer = Color(0xffcee5ff)
val md_theme_light_onPrimaryContainer = Color(0xff001d32)
val md_theme_light_secondary = Color(0xff416902)
val md_theme_light_onSecondary = Color(0xffffffff)
val md_theme_light_secondaryContainer = Color(0xffc1f282)
val md_theme_light_onSecondaryContainer = Color(0xff102000)
val md_theme_light_tertiary = Color(0xff725c00)
val md_theme_light_onTertiary = Color(0xffffffff)
val md_theme_light_tertiaryContainer = Color(0xffffe07e)
val md_theme_light_onTertiaryContainer = Color(0xff231b00)
val md_theme_light_error = Color(0xffba1a1a)
val md_theme_light_onError = Color(0xffffffff)
val md_theme_light_errorContainer = Color(0xffffdad6)
val md_theme_light_onErrorContainer = Color(0xff410002)
val md_theme_light_outline = Color(0xff72777f)
val md_theme_light_background = Color(0xfffcfcff)
val md_theme_light_onBackground = Color(0xff1a1c1e)
val md_theme_light_surface = Color(0xfff9f9fc)
val md_theme_light_onSurface = Color(0xff1a1c1e)
val md_theme_light_surfaceVariant = Color(0xffdee3eb)
val md_theme_light_onSurfaceVariant = Color(0xff42474e)
val md_theme_light_inverseSurface = Color(0xff2f3033)
val md_theme_light_inverseOnSurface = Color(0xfff0f0f4)
val md_theme_light_inversePrimary = Color(0xff96ccff)
val md_theme_light_surfaceTint = Color(0xff00639a)
val md_theme_light_outlineVariant = Color(0xffc2c7cf)
val md_theme_light_scrim = Color(0xff000000)

/**
 * Upper and lower case hex digits read the same, so surfaceBright 0xFFF9F9FC is the same color as
 * light surface above.
 */
val md_theme_light_surfaceBright = Color(0xFFF9F9FC)
/**
 * Light container levels darken step by step from Lowest 0xFFFFFFFF through Low, base and High to
 * Highest 0xFFE2E2E5.
 */
val md_theme_light_surfaceContainer = Color(0xFFEEEDF1)
val md_theme_light_surfaceContainerHigh = Color(0xFFE8E8E8)
val md_theme_light_surfaceContainerHighest = Color(0xFFE2E2E5)
val md_theme_light_surfaceContainerLow = Color(0xFFF3F3F7)
val md_theme_light_surfaceContainerLowest = Color(0xFFFFFFFF)
val md_theme_light_surfaceDim = Color(0xFFDADDDD)

/**
 * Dark primary 0xff96ccff matches light inversePrimary, and dark onPrimaryContainer reuses light
 * primaryContainer 0xffcee5ff, so the two sets swap several values between them.
 */
val md_theme_dark_primary = Color(0xff96ccff)
val md_theme_dark_onPrimary = Color(0xff003353)
val md_theme_dark_primaryContainer = Color(0xff004a75)
val md_theme_dark_onPrimaryContainer = Color(0xffcee5ff)
val md_theme_dark_secondary = Color(0xffa5d569)
val md_theme_dark_onSecondary = Color(0xff1f3700)
val md_theme_dark_secondaryContainer = Color(0xff304f00)
val md_theme_dark_onSecondaryContainer = Color(0xffc1f282)
val md_theme_dark_tertiary = Color(0xffe8c33f)
val md_theme_dark_onTertiary = Color(0xff3b2f00)
val md_theme_dark_tertiaryContainer = Color(0xff564500)
val md_theme_dark_onTertiaryContainer = Color(0xffffe07e)
val md_theme_dark_error = Color(0xffffb4ab)
val md_theme_dark_onError = Color(0xff690005)
val md_theme_dark_errorContainer = Color(0xff93000a)
val md_theme_dark_onErrorContainer = Color(0xffffdad6)
val md_theme_dark_outline = Color(0xff8c9198)
val md_theme_dark_background = Color(0xff1a1c1e)
val md_theme_dark_onBackground = Color(0xffe2e2e5)
val md_theme_dark_surface = Color(0xff121416)
val md_theme_dark_onSurface = Color(0xffc6c6c9)
val md_theme_dark_surfaceVariant = Color(0xff42474e)
val md_theme_dark_onSurfaceVariant = Color(0xffc2c7cf)
val md_theme_dark_inverseSurface = Color(0xffe2e2e5)
val md_theme_dark_inverseOnSurface = Color(0xff1a1c1e)
val md_theme_dark_inversePrimary = Color(0xff00639a)
val md_theme_dark_surfaceTint = Color(0xff96ccff)
val md_theme_dark_outlineVariant = Color(0xff42474e)
val md_theme_dark_scrim = Color(0xff000000)

/**
 * Dark container levels run the other way, lightening from Lowest 0xFF0B0F10 through Low, base and
 * High to Highest 0xFF323536.
 */
val md_theme_dark_surfaceBright = Color(0xFF363A3B)
val md_theme_dark_surfaceContainer = Color(0xFF1D2021)
val md_theme_dark_surfaceContainerHigh = Color(0xFF272A2C)
val md_theme_dark_surfaceContainerHighest = Color(0xFF323536)
val md_theme_dark_surfaceContainerLow = Color(0xFF191C1D)
val md_theme_dark_surfaceContainerLowest = Color(0xFF0B0F10)
val md_theme_dark_surfaceDim = Color(0xFF111415)

/**
 * Seed sits outside both sets, and no color in this file is computed from it.
 */
val seed = Color(0xff00D9FD)

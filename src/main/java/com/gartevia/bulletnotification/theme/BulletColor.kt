package com.gartevia.bulletnotification.theme

import androidx.compose.ui.graphics.Color

/**
 * Packed ARGB with alpha ff, so every color is opaque. Lower suffixes are lighter tints, e.g.
 * black500 0x474a57 down to black100 0xf4f5f7.
 */
val white = Color(0xffffffff)
val black = Color(0xff18191f)
val black500 = Color(0xff474a57)
val black400 = Color(0xff969bab)
val black300 = Color(0xffb6b8be)
val black200 = Color(0xffeeeff4)
val black100 = Color(0xfff4f5f7)
val blue = Color(0xff1947e5)
val blue200 = Color(0xff8094ff)
val blue100 = Color(0xffe9e7fc)
val pink = Color(0xffff89bb)
val pink200 = Color(0xffffc7de)
val pink100 = Color(0xfffff3f8)
val yellow = Color(0xffffbd12)
val yellow200 = Color(0xffffd465)
val yellow100 = Color(0xfffff4cc)
val green = Color(0xff00c6ae)
val green200 = Color(0xff61e4c5)
val green100 = Color(0xffd6fcf7)
val red = Color(0xfff95a2c)
val red200 = Color(0xffff9692)
val red100 = Color(0xffffe8e8)

package com.gartevia.bulletnotification.theme

import androidx.compose.ui.graphics.Color

/**
 * Packed ARGB with alpha ff, so every color is opaque. Lower suffixes are lighter tints, e.g.
 * Black500 0x474a57 down to Black100 0xf4f5f7.
 */
val White = Color(0xffffffff)
val Black = Color(0xff18191f)
val Black500 = Color(0xff474a57)
val Black400 = Color(0xff969bab)
val Black300 = Color(0xffb6b8be)
val Black200 = Color(0xffeeeff4)
val Black100 = Color(0xfff4f5f7)
val Blue = Color(0xff1947e5)
val Blue200 = Color(0xff8094ff)
val Blue100 = Color(0xffe9e7fc)
val Pink = Color(0xffff89bb)
val Pink200 = Color(0xffffc7de)
val Pink100 = Color(0xfffff3f8)
val Yellow = Color(0xffffbd12)
val Yellow200 = Color(0xffffd465)
val Yellow100 = Color(0xfffff4cc)
val Green = Color(0xff00c6ae)
val Green200 = Color(0xff61e4c5)
val Green100 = Color(0xffd6fcf7)
val Red = Color(0xfff95a2c)
val Red200 = Color(0xffff9692)
val Red100 = Color(0xffffe8e8)

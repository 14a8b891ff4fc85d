/*
 * Builds one bullet row: a card holding an app icon, a title and a content text. Each constructor
 * inflates the layout and styles it once from the stored appearance settings: padding, text
 * colors, text and icon sizes, and the card background. setText must then be called to fill in the
 * texts and load the given package's icon. All sizes are multiplied by the configured scale.
 */
package com.gartevia.bulletnotification.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.VectorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.gartevia.bulletnotification.core.config.LocalConfig
import com.gartevia.bulletnotification.data.vo.AppearanceConfig
import com.gartevia.bulletnotification.databinding.BulletTextBinding
import com.gartevia.foundation.ext.toPx

@SuppressLint("SetTextI18n")
class BulletTextView: ConstraintLayout {
    constructor(context: Context):super(context) {
        initWith(context)
    }
    constructor(context: Context, attrs: AttributeSet?):super(context, attrs) {
        initWith(context)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int):super(context, attrs, defStyleAttr) {
        initWith(context)
    }


    private lateinit var binding: BulletTextBinding
    private fun initWith(context: Context) {
        binding = BulletTextBinding.inflate(LayoutInflater.from(context), this, true)
        // The text-size setting picks text and icon sizes together, and any value other than small
        // or medium gets the largest size.
        val appearanceConfig = LocalConfig(context).appearanceConfig

        val scale = LocalConfig(context).scale
        // Padding is the same on all four sides and is truncated to an Int below, e.g. toPx(6)
        // times 1.5 at scale 1.5.
        val padding = toPx(6, context) * scale
        binding.textLayout.setPadding(padding.toInt(), padding.toInt(), padding.toInt(), padding.toInt())

        val textColor = appearanceConfig.textColor
        binding.title.setTextColor(textColor)
        // TextView.textSize is in sp, so medium at scale 1.5 gives 21sp; title and content always
        // get the same size.
        binding.title.textSize = when(appearanceConfig.textSize) {
            AppearanceConfig.TEXT_SIZE_SMALL -> 12 * scale
            AppearanceConfig.TEXT_SIZE_MEDIUM -> 14 * scale
            else -> 16 * scale
        }
        binding.content.setTextColor(textColor)
        binding.content.textSize = when(appearanceConfig.textSize) {
            AppearanceConfig.TEXT_SIZE_SMALL -> 12 * scale
            AppearanceConfig.TEXT_SIZE_MEDIUM -> 14 * scale
            else -> 16 * scale
        }

        val iconSizeDp = when(appearanceConfig.textSize) {
            AppearanceConfig.TEXT_SIZE_SMALL -> 14 * scale
            AppearanceConfig.TEXT_SIZE_MEDIUM -> 16 * scale
            else -> 20 * scale
        }
        // iconSizeDp already includes scale and is converted from dp here, so width and height take
        // it as it is.
        val iconSize = toPx(iconSizeDp, context)

        binding.icon.updateLayoutParams {
            width = iconSize.toInt()
            height = iconSize.toInt()
        }


        // Keeps the configured background color, replaces its alpha with backgroundOpacity, then
        // converts it back to an ARGB Int for the card.
        binding.card.setCardBackgroundColor(Color(appearanceConfig.backgroundColor)
            .copy(alpha = appearanceConfig.backgroundOpacity).toArgb()
        )
    }

    fun setText(title: String, content: String, packageName: String) {
        // A non-empty title gets a colon and space so it runs straight into the content, and an
        // empty title leaves no stray separator.
        binding.title.text = if (title.isEmpty()) "" else "$title: "
        binding.content.text = content


        // getPackageInfo throws if the package is not installed, and the !! throws if
        // applicationInfo is null. Neither is caught here, so callers must pass an installed
        // package.
        val drawable = context.packageManager.getPackageInfo(packageName, PackageManager
            .GET_META_DATA).applicationInfo!!.loadIcon(context.packageManager)
        val icon = if (drawable is VectorDrawable || drawable is VectorDrawableCompat) ColorDrawable(android.graphics.Color.TRANSPARENT) else drawable
        binding.icon.setImageDrawable(icon)
    }
}

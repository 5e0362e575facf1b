/*
 * Reads Build fields for a capitalised manufacturer name and an OemType guess, and offers a
 * composer helper that stores and applies a value only when it changed.
 */
package app.core

import android.os.Build

object DeviceUtils {

    fun getManufacturerName(): String {
        val manufacturer = Build.MANUFACTURER ?: "вашей прошивке"
        // Capitalises only the first character, e.g. "samsung" becomes "Samsung".
        return manufacturer.replaceFirstChar { it.uppercase() }
    }

    fun intsEqual(i: Int, id: Int): Boolean {
        return i == id
    }

    @JvmStatic
    fun update(value: Any?, composer: Composer, block: (Any?, Any?) -> Unit) = updateIfChanged(value, composer, block)

    @JvmStatic
    fun updateIfChanged(value: Any?, composer: Composer, block: (Any?, Any?) -> Unit) {
        // Runs on first insertion or when the remembered value differs, and saves the value before
        // applying block.
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block)
        }
    }

    fun detectRomVendor(): OemType {
        val combined = "${Build.MANUFACTURER ?: ""} ${Build.BRAND ?: ""}".lowercase()
        // The first matching list wins, checked from top to bottom.
        return when {
            listOf("realme", "oppo", "oneplus").any { combined.contains(it) } -> OemType.COLOROS
            listOf("xiaomi", "redmi", "poco").any { combined.contains(it) } -> OemType.MIUI
            listOf("vivo", "iqoo").any { combined.contains(it) } -> OemType.VIVO
            listOf("huawei", "honor").any { combined.contains(it) } -> OemType.HUAWEI
            else -> OemType.OTHER
        }
    }
}

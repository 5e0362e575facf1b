package app.core

/** The phone maker's system, by its autostart settings (DeviceUtils.detectRomVendor). */
enum class OemType { COLOROS, MIUI, VIVO, HUAWEI, OTHER }

package app.core

// WorkManager's names under the ones the decompiled code uses: TextStyleSource is WorkSpec
// (base = id, variant = generation) and AppTextStyle is WorkGenerationalId, so toTextStyle is
// WorkSpec.generationalId().

typealias TextStyleSource = androidx.work.impl.model.WorkSpec

typealias AppTextStyle = androidx.work.impl.model.WorkGenerationalId

val TextStyleSource.base: String get() = id

val TextStyleSource.variant: Int get() = generation

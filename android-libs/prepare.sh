#!/usr/bin/env bash
# Unpacks every AAR that copy-aars fetched, then runs one Debian aapt over the app's res and every
# AAR's res: it writes the R classes (r.jar), the resource package and the test_config.properties
# through which Robolectric finds them.
set -euo pipefail
B="$(cd "$1" && pwd)"; APP_MAIN="$(cd "$2" && pwd)"
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$B/aar"; mkdir -p "$B/aar"
for f in "$B"/aars/*.aar; do
  n=$(basename "$f" .aar); mkdir -p "$B/aar/$n"; (cd "$B/aar/$n" && jar xf "$f")
  [ -f "$B/aar/$n/classes.jar" ] || { echo "prepare.sh: $n.aar has no classes.jar" >&2; exit 1; }
done
# aapt1 does not read aapt2's <id name="x"/> shorthand: rewrite it to <item type="id">
find "$B/aar" -path '*/res/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item name="\1" type="id"/>#g' {} +
# framework-res.apk is API 29: drop references to newer framework attrs (android:lStar, API 31)
find "$B/aar" -path '*/res/values*' -name '*.xml' -exec sed -i -E '/<attr name="android:lStar"[[:space:]]*\/>/d' {} +
RES_ARGS=(); PKGS=()
[ -d "$APP_MAIN/res" ] && RES_ARGS+=(-S "$APP_MAIN/res")
for d in "$B"/aar/*/; do
  m="$d/AndroidManifest.xml"
  if [ -f "$m" ]; then pkg=$(tr '\n' ' ' < "$m" | sed -n 's/.*package="\([^"]*\)".*/\1/p'); [ -n "$pkg" ] && PKGS+=("$pkg"); fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
done
APP_PKG=$(tr '\n' ' ' < "$APP_MAIN/AndroidManifest.xml" | sed -n 's/.*package="\([^"]*\)".*/\1/p')
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -vx "$APP_PKG" | paste -sd:)
rm -rf "$B/r-gen" "$B/r-classes"; mkdir -p "$B/r-gen" "$B/r-classes" "$B/test-config/com/android/tools" "$B/assets"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$APP_MAIN/AndroidManifest.xml" -I "$FW" "${RES_ARGS[@]}" \
  -J "$B/r-gen" --extra-packages "$EXTRA" -F "$B/resources.ap_"
javac -nowarn -encoding UTF-8 -d "$B/r-classes" $(find "$B/r-gen" -name '*.java')
jar cf "$B/r.jar" -C "$B/r-classes" .
cat > "$B/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$APP_MAIN/AndroidManifest.xml
android_merged_assets=$B/assets
android_resource_apk=$B/resources.ap_
android_custom_package=$APP_PKG
PROPS

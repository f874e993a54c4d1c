#!/bin/bash
# Run by exec-maven-plugin in generate-sources, after dependency:copy-dependencies
# copied every AAR into <build dir>/aar.  Usage: prepare-android.sh <basedir> <build dir>
#  - unzips each AAR; its classes.jar (and libs/*.jar) go into <build dir>/classes
#  - one aapt run over src/main/res + every AAR's res: R.java for the app and for
#    every library package, plus the resource apk (manifest, resources.arsc, assets)
#  - writes com/android/tools/test_config.properties for Robolectric
set -euo pipefail
base=$1; out=$2
manifest=$base/src/main/AndroidManifest.xml
x=$out/aar-exploded; gen=$out/generated-sources/r
rm -rf "$x" "$gen"; mkdir -p "$x" "$gen" "$out/classes"
pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }
res=(); pkgs=()
for aar in "$out"/aar/*.aar; do
  d=$x/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$out/classes"; fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then pkgs+=("$(pkg_of "$d/AndroidManifest.xml")"); fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" -S "$base/src/main/res" "${res[@]}" -A "$base/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" \
  -J "$gen" -F "$out/resources.ap_"
# Robolectric (binary resources mode) reads this from the test class path.
mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$out/resources.ap_
android_custom_package=$(pkg_of "$manifest")
PROPS

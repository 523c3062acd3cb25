#!/usr/bin/env bash
# Prepares Android library AARs and resources for a plain-Maven Robolectric build.
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin has
# copied every AAR dependency into target/aars/<artifactId>-<version>.aar.
#  1. copies each AAR's classes.jar (and libs/*.jar) contents into target/classes
#  2. copies each AAR's res/ to target/aar-res/, dropping what API 29's aapt can't take
#  3. runs Debian's aapt: R.java for the app and every library package, and a resources apk
#  4. writes com/android/tools/test_config.properties for Robolectric
set -euo pipefail

BASEDIR=${1:?basedir}
BUILD=${2:?build dir}
APP_PACKAGE=${3:?app package}
MIN_SDK_KEEP=${MAX_API:-29}     # resource folders qualified -vNN with NN > this are dropped

AAPT=${AAPT:-aapt}
FRAMEWORK=${ANDROID_JAR:-/usr/share/android-framework-res/framework-res.apk}
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

AARS=$BUILD/aars
RES_OUT=$BUILD/aar-res
GEN=$BUILD/generated-sources/aapt
CLASSES=$BUILD/classes
TESTCFG=$BUILD/test-classes/com/android/tools
rm -rf "$RES_OUT" "$GEN"
mkdir -p "$RES_OUT" "$GEN" "$CLASSES" "$TESTCFG"

UNPACKED=$BUILD/aars-unpacked
rm -rf "$UNPACKED"
res_args=()
pkgs=()
for aar in "$AARS"/*.aar; do
  name=$(basename "$aar" .aar)
  d=$UNPACKED/$name
  mkdir -p "$d"
  unzip -q -o "$aar" -d "$d"
  # 1. classes
  if [ -f "$d/classes.jar" ]; then
    unzip -q -o "$d/classes.jar" -d "$CLASSES"
  fi
  if [ -d "$d/libs" ]; then
    for j in "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -q -o "$j" -d "$CLASSES"; fi; done
  fi
  # package name from the library manifest
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # 2. resources
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    out="$RES_OUT/$name"
    mkdir -p "$out"
    for rd in "$d"/res/*/; do
      rd=${rd%/}; q=$(basename "$rd")
      # drop folders for API levels the API 29 framework does not know
      v=$(echo "$q" | sed -n 's/.*-v\([0-9][0-9]*\)$/\1/p')
      if [ -n "$v" ] && [ "$v" -gt "$MIN_SDK_KEEP" ]; then continue; fi
      cp -r "$rd" "$out/$q"
    done
    res_args+=(-S "$out")
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done

perl "$(dirname "$0")/fix-aar-res.pl" "$RES_OUT"

extra=$(IFS=:; echo "${pkgs[*]}")
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -S "$BASEDIR/src/main/res" "${res_args[@]}" \
  $( [ -d "$BASEDIR/src/main/assets" ] && echo -A "$BASEDIR/src/main/assets" ) \
  -I "$FRAMEWORK" \
  --extra-packages "$extra" \
  -J "$GEN" \
  -F "$BUILD/resources.ap_"

cat > "$TESTCFG/test_config.properties" <<PROPS
android_merged_manifest=$BASEDIR/src/main/AndroidManifest.xml
android_resource_apk=$BUILD/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS
echo "android-res: ${#pkgs[@]} library packages, R in $GEN, apk $BUILD/resources.ap_"

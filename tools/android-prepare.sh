#!/usr/bin/env bash
# Runs in generate-sources, after maven-dependency-plugin has copied every AAR to target/android/aar(-test).
# (maven-dependency-plugin's unpack goals know no 'aar' archiver, so AARs are copied and unzipped here)
#  1. puts each AAR's classes.jar + libs/*.jar onto the class path by unzipping them into
#     target/classes (main AARs) or target/test-classes (androidx.test AARs);
#  2. merges src/main/res with every AAR's res/ using aapt v1, writes R.java for the app package
#     and for every AAR package that has resources (R.txt not empty), and a resource apk for Robolectric.
set -euo pipefail
BASEDIR=$1; ANDROID_DIR=$2; CLASSES=$3; TEST_CLASSES=$4; FRAMEWORK=$5
AAR_DIR=$ANDROID_DIR/aar; TEST_AAR_DIR=$ANDROID_DIR/aar-test
GEN=$BASEDIR/target/generated-sources/r
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }
mkdir -p "$CLASSES" "$TEST_CLASSES" "$GEN"

unpack_classes() { # $1 = unpacked aar dir, $2 = destination class dir
  local jar
  for jar in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$jar" ] || continue
    # exit code 11 only means "an -x pattern matched nothing"
    unzip -qqo "$jar" -d "$2" -x 'META-INF/*' || [ $? -eq 11 ]
  done
}

explode() { # unzip every *.aar of dir $1 into $1/x/<name>/ once; prints the exploded dirs
  local aar dst
  for aar in "$1"/*.aar; do
    [ -f "$aar" ] || continue
    dst="$1/x/$(basename "$aar" .aar)"
    [ -d "$dst" ] || { mkdir -p "$dst.tmp" && unzip -qo "$aar" -d "$dst.tmp" && mv "$dst.tmp" "$dst"; }
    echo "$dst"
  done
}

res_args=(); pkgs=(); asset_args=()
for d in $(explode "$AAR_DIR"); do
  unpack_classes "$d" "$CLASSES"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  if [ -d "$d/assets" ]; then asset_args+=(-A "$d/assets"); fi
  if [ -s "$d/R.txt" ] && [ -n "$pkg" ]; then pkgs+=("$pkg"); fi
done
if [ -d "$TEST_AAR_DIR" ]; then
  for d in $(explode "$TEST_AAR_DIR"); do unpack_classes "$d" "$TEST_CLASSES"; done
fi
[ -d "$BASEDIR/src/main/assets" ] && asset_args=(-A "$BASEDIR/src/main/assets" "${asset_args[@]}")

APK=$ANDROID_DIR/resources.ap_
if [ -f "$APK" ] && [ -d "$GEN/com" ] && [ -z "$(find "$BASEDIR/src/main/res" "$BASEDIR/src/main/AndroidManifest.xml" \
      "$AAR_DIR" -maxdepth 1 -newer "$APK" -print -quit)" ]; then
  echo "aapt: resources unchanged, keeping $APK and R.java"; exit 0
fi
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx 'com.lorvavan.photoeditorpro' | paste -sd: -)
rm -rf "$GEN"/*
# app res first: aapt gives the first -S the highest priority
aapt package -f --auto-add-overlay --no-crunch \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  -S "$BASEDIR/src/main/res" "${res_args[@]}" \
  "${asset_args[@]}" \
  --extra-packages "$extra" \
  -m -J "$GEN" \
  -F "$APK"
echo "aapt: R.java for com.lorvavan.photoeditorpro + ${#pkgs[@]} library packages; resource apk $APK"

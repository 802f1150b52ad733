#!/usr/bin/env bash
# Does for Maven what the Android build does for an APK: unpacks the libraries' AARs (their classes
# into target/classes, the test ones into target/test-classes), compiles the PullToRefresh apklib's
# sources, and runs Debian's aapt once for R (the app's and every library's) and the resource APK
# that Robolectric reads through com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

mkdir -p "$T/classes" "$T/test-classes" "$T/libs/unpacked" "$T/generated-sources/r" "$T/generated-sources/pulltorefresh"
res_args=()
packages=()
for lib in "$T"/libs/app/*.aar "$T"/libs/app/*.apklib; do
  [ -e "$lib" ] || continue
  name=$(basename "$lib"); dir="$T/libs/unpacked/${name%.*}"
  if [ ! -e "$dir.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$lib" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d "$T/classes"; fi
    for jar in "$dir"/libs/*.jar; do [ -e "$jar" ] && unzip -q -o "$jar" -d "$T/classes"; done
    if [ -d "$dir/src" ]; then
      cp -r "$dir/src/." "$T/generated-sources/pulltorefresh/"
    fi
    touch "$dir.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
for lib in "$T"/libs/test/*.aar; do
  [ -e "$lib" ] || continue
  dir="$T/libs/unpacked/test-$(basename "${lib%.*}")"
  if [ ! -e "$dir.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$lib" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d "$T/test-classes"; fi
    touch "$dir.done"
  fi
done

extra=$(IFS=:; echo "com.cydario.calendar:${packages[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_"
# the checked-in com/dalrevex/panoramic/Manifest.java is that file already
rm -f "$T/generated-sources/r/com/dalrevex/panoramic/Manifest.java"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.dalrevex.panoramic
PROPS

#!/usr/bin/env bash
# Android side of the build, run by Maven (antrun, generate-sources) with the build folder as $1:
# unpacks the AARs that maven-dependency-plugin copied, puts their classes on the class path,
# makes the R classes and the resources apk with Debian's aapt, compiles stubs/native with gcc
# and writes the test_config.properties through which Robolectric finds resources and manifest.
set -euo pipefail
out=$(readlink -f "$1")
base=$(pwd)
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$out/aar" "$out/classes" "$out/generated-sources/r" "$out/native" "$out/tmp" "$out/classes/com/android/tools"

stamp="$out/aar/.stamp"
resdirs=()
packages=()
for aar in "$out"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$out/aar/$name"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$out/classes" -x 'META-INF/*'
    # Kotlin finds the top-level functions of an AAR (asLiveData, liveData, viewModels...) through its .kotlin_module
    [ -f "$dir/classes.jar" ] && { unzip -q -o "$dir/classes.jar" 'META-INF/*.kotlin_module' -d "$out/classes" 2>/dev/null || true; }
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$out/classes" -x 'META-INF/*'; done
    if [ -d "$dir/res" ]; then
      # aapt v1 knows no format on android: attributes, nor layouts that use an id before it is made
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g; s/<attr format="[^"]*" (name="android:)/<attr \1/g' {} +
      find "$dir/res" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
    fi
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    resdirs+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done

manifest="$base/src/main/AndroidManifest.xml"
app=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)
# the other R packages that the code imports
for pkg in $(grep -rhoE '^import [a-zA-Z0-9_.]+\.R\b' "$base/src/main/java" "$base/stubs/java" 2>/dev/null | sed -E 's/^import (.*)\.R/\1/' | sort -u); do
  packages+=("$pkg")
done
extra=$(printf '%s\n' "${packages[@]}" | grep -vx "$app" | sort -u | paste -sd: -)

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
rm -rf "$out/generated-sources/r"; mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$manifest" -S "$base/src/main/res" "${resdirs[@]}" \
  "${assets[@]}" -I "$framework" -J "$out/generated-sources/r" -F "$out/resources.apk" --extra-packages "$extra"

# JNI stand-ins, built for this machine
java_home=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
for c in "$base"/stubs/native/*.c; do
  [ -f "$c" ] || continue
  lib="$out/native/lib$(basename "$c" .c).so"
  if [ ! -f "$lib" ] || [ "$c" -nt "$lib" ]; then
    gcc -shared -fPIC -O2 -I"$java_home/include" -I"$java_home/include/linux" -o "$lib" "$c" -lm
  fi
done

cat > "$out/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.apk
android_merged_manifest=$manifest
android_custom_package=$app
$( [ -d "$base/src/main/assets" ] && echo "android_merged_assets=$base/src/main/assets" )
PROPS

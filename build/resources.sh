#!/usr/bin/env bash
# Unpacks the aars that Maven copied, puts their classes on the class path and makes R with aapt.
set -euo pipefail
target="$1"
root="$(cd "$(dirname "$0")/.." && pwd)"
classes="$target/classes"
mkdir -p "$classes" "$target/aar" "$target/generated-sources/r"
res_args=()
# the library module whose R the code imports, as the sources name it
core=$(grep -rhoE '[a-z.]+\.coremodule\.R\b' "$root/src/main/java" | head -n 1 | sed 's/\.R$//')
packages="com.lanteza:$core"
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
  fi
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes" -x 'META-INF/*' || true
  case "$name" in
    com.android.support.*)
      if [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
      if [ -f "$dir/R.txt" ] && [ -s "$dir/R.txt" ]; then
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        packages="$packages:$pkg"
      fi
      ;;
  esac
done
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/app.ap_" \
  --extra-packages "$packages"
mkdir -p "$classes/com/android/tools"
cat > "$classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/app.ap_
android_custom_package=nz.co.lorvario.toolkit
PROPS

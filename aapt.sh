#!/usr/bin/env bash
# Run by the pom in generate-sources: unpacks each AAR that Maven copied into target/aar, puts
# its classes into target/classes, makes R with aapt from the app's res and the AARs' res, and
# tells Robolectric where the resources and the manifest are.
set -euo pipefail
base=$(cd "$(dirname "$0")" && pwd)
framework_res=$1
target=$base/target
res=(); pkgs=()
cd "$target/aar"
for f in *.aar; do
  d=${f%.aar}
  rm -rf "$d"; unzip -q -o "$f" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -x 'META-INF/*' -d "$target/classes"; fi
  if [ -d "$d/res" ]; then res+=(-S "$PWD/$d/res"); fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
cd "$base"
mkdir -p target/generated-sources/r target/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework_res" \
  -J target/generated-sources/r -F target/resources.ap_ -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' \
  "$target/resources.ap_" "$base/src/main/AndroidManifest.xml" \
  > target/test-classes/com/android/tools/test_config.properties

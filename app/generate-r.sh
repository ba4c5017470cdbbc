#!/usr/bin/env bash
# Makes R.java for the app and for each library package that reads its own R (Debian's aapt, v1),
# the resource package Robolectric loads, and Robolectric's test_config.properties. Unzips
# androidx.test:monitor's classes onto the test class path.
# Arguments: the app module's folder, the libraries' aar-res.txt, framework-res.apk.
set -euo pipefail
app=$1
target=$app/target
rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
res=(-S "$app/src/main/res")
packages=()
while read -r dir package; do
  res+=(-S "$dir")
  packages+=("$package")
done < "$2"
aapt package -f -m --auto-add-overlay -M "$app/src/main/AndroidManifest.xml" -I "$3" "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$app/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.dortabex.socialaccountx
PROPS
for aar in "$target"/test-aars/*.aar; do
  unzip -q -o -p "$aar" classes.jar > "$target/monitor-classes.jar"
  unzip -q -o "$target/monitor-classes.jar" -d "$target/test-classes"
done

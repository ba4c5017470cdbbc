#!/usr/bin/env bash
# Unzips each AAR that copy-dependencies put in $1/aars: its classes (classes.jar, libs/*.jar) into
# $1/classes, its resources into $1/exploded/<aar>/res, fixed for Debian's aapt (v1). Writes
# $1/aar-res.txt: one "<res folder> <package>" line for each AAR whose code reads its own R.
set -euo pipefail
target=$1
rm -rf "$target/exploded"
mkdir -p "$target/classes" "$target/exploded"
: > "$target/aar-res.txt"
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/exploded/$name"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
  done
  if [ -d "$dir/res" ] || [ -s "$dir/R.txt" ]; then
    mkdir -p "$dir/res"
    find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -pi -e \
      's/<id name=/<item type="id" name=/g; s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g; s/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    find "$dir/res" -name '*.xml' -not -path '*/values*' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
    package=$(perl -ne 'print $1 if /package="([^"]+)"/' "$dir/AndroidManifest.xml")
    echo "$dir/res $package" >> "$target/aar-res.txt"
  fi
done

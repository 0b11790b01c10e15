#!/bin/bash
# Build step run by pom.xml: unpacks the AAR dependencies listed in target/aars.txt, puts their
# classes on the class path (target/classes) and links their resources with the app's through
# Debian's aapt, which writes the R classes and the resource apk that Robolectric loads.
set -e
cd "$(dirname "$0")"
T=target
rm -rf $T/aars $T/generated-sources/r
mkdir -p $T/aars $T/classes $T/generated-sources/r $T/tmp
res=(); pkgs=()
for aar in $(tr ':' ' ' < $T/aars.txt); do
  d=$T/aars/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes
  done
  if [ -d "$d/res" ]; then
    # aapt (v1) rejects three spellings that newer tools accept; each is rewritten to its equivalent.
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[^/]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$1" \
  -S src/main/res "${res[@]}" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J $T/generated-sources/r -F $T/resources.ap_

#!/bin/bash
# Puts the AARs' classes on the class path and runs aapt for R and the resource package.
set -e
cd "$(dirname "$0")"
T=target
mkdir -p $T/classes $T/test-classes $T/generated-sources/r $T/aar/x
unpack() { # aar, classes dir
  d=$T/aar/x/$(basename "$1" .aar)
  [ -d "$d" ] || unzip -qo "$1" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$2" -x 'META-INF/*'
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2" -x 'META-INF/*'; done
  return 0
}
S=""; P=""
for a in $T/aar/main/*.aar; do
  unpack "$a" $T/classes
  d=$T/aar/x/$(basename "$a" .aar)
  if [ -d "$d/res" ]; then
    S="$S -S $d/res"
    P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
for a in $T/aar/test/*.aar; do unpack "$a" $T/test-classes; done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res $S -A src/main/assets \
  --extra-packages "${P#:}" -J $T/generated-sources/r -F $T/resources.ap_

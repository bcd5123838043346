#!/usr/bin/env bash
# Run by Maven in target/: Maven puts no AAR on a class path, so each AAR's classes are unpacked
# into classes/ (Robolectric's test AARs into test-classes/), and aapt builds R for the app and for
# each AAR's package, with the resource apk that Robolectric reads.
set -e
mkdir -p classes test-classes/com/android/tools generated-sources/r tmp aar
unpack() {
  d=aar/$(basename "$1" .aar)
  rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "../../$1")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then (cd "$2" && jar xf "../$j"); fi
  done
}
for a in test-aars/*.aar; do unpack "$a" test-classes; done
res=(); packages=
for a in aars/*.aar; do
  unpack "$a" classes
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${packages#:}" \
  -J generated-sources/r -F resources.ap_

#!/bin/sh
# Run from target/ by the pom: unpacks each AAR's classes (androidx.test's onto the test class path
# only) and links the app's and the AARs' res/ with Debian's aapt into R.java and a resource apk.
# Arguments: project dir, framework-res.apk.
set -e
basedir=$1
mkdir -p classes test-classes/com/android/tools generated-sources/r
res=''; packages=''
for aar in aar/*.aar; do
  dir=aar/$(basename "$aar" .aar)
  rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
  case $dir in aar/androidx.test.*) classes=test-classes;; *) classes=classes;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d $classes -x 'META-INF/*'; fi
  done
  if [ -d "$dir/res" ] && [ $classes = classes ]; then
    res="$res -S $dir/res"
    packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  fi
done
aapt package -f -m --auto-add-overlay -M "$basedir/src/main/AndroidManifest.xml" -S "$basedir/src/main/res" $res \
  -I "$2" --extra-packages "${packages#:}" -J generated-sources/r -F resources.apk
# aapt also writes a Manifest.java, which would clash with the project's own.
rm -f generated-sources/r/com/dalvatro/handcricketnew/Manifest.java
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.dalvatro.handcricketnew\n' \
  "$basedir/src/main/AndroidManifest.xml" "$(pwd)/resources.apk" > test-classes/com/android/tools/test_config.properties

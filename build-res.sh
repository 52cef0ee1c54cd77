#!/bin/sh
# Unpacks the AARs that Maven copied to target/aar, puts their classes on the class path and
# compiles the app's resources (with the libraries') into R classes and target/resources.ap_.
set -e
out=target/generated-sources/r
mkdir -p "$out" target/classes target/test-classes
libres=""
packages=""
for scope in compile test; do
  [ -d target/aar/$scope ] || continue
  for aar in target/aar/$scope/*.aar; do
    dir="${aar%.aar}"
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    fi
    dest=target/classes
    [ "$scope" = test ] && dest=target/test-classes
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$dest" -x 'META-INF/*' || true
    done
    if [ "$scope" = compile ] && [ -d "$dir/res" ]; then
      libres="$libres -S $dir/res"
      if [ -s "$dir/R.txt" ]; then
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        packages="$packages${packages:+:}$pkg"
      fi
    fi
  done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $libres \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$packages" \
  -J "$out" -F target/resources.ap_
mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(pwd)/target/resources.ap_
android_custom_package=com.branevel.sbzj
PROPS

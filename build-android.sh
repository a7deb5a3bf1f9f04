#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven copied into target/aars,
# puts their classes on the class path (target/classes), makes R for the app and every library
# with Debian's aapt, and tells Robolectric where the packaged resources are.
set -euo pipefail
target=$1
base=$(cd "$target/.." && pwd)
cd "$target"
rm -rf aar generated-sources/r
mkdir -p aar classes test-classes/com/android/tools generated-sources/r
res=()
packages=()
for archive in aars/*.aar; do
    dir=aar/$(basename "$archive" .aar)
    mkdir -p "$dir"
    unzip -qo "$archive" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d classes
    if [ -n "$(find "$dir/res" -type f 2>/dev/null | head -1)" ]; then
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$target/sgstv2.ap_"
cat > test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$target/sgstv2.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.belvalin.sgstv2
EOF

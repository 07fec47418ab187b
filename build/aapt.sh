#!/usr/bin/env bash
# Unpacks the AAR libraries that Maven copied to target/aar (the app's and Robolectric's): their
# classes go into target/classes (so they are on the compile and test classpath), their resources
# join the app's in aapt, which writes R for the app and for each library package, and the
# resource apk that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
unpacked=target/aar-unpacked
mkdir -p "$unpacked" target/classes target/generated-sources/r target/aapt
res_dirs=(-S src/main/res)
packages=()
for aar in target/aar/*.aar; do
    dir="$unpacked/$(basename "$aar" .aar)"
    rm -rf "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d target/classes
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_dirs+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -A src/main/assets \
    -J target/generated-sources/r -F target/aapt/resources.ap_ \
    --extra-packages "$extra" "${res_dirs[@]}"

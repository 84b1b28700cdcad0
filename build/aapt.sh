#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that the build copied, their classes into
# target/classes (as an APK bundles them) or, for the test ones, target/test-classes; then makes R
# for the app and each library with Debian's aapt, and the resource package that Robolectric reads
# (target/app.ap_).
set -euo pipefail
cd "$(dirname "$0")/.."
res=() packages=()
unpack () {
    dir=${1%.aar}
    mkdir -p "$dir" "target/$2"
    (cd "$dir" && jar xf "../$(basename "$1")")
    (cd "target/$2" && jar xf "../../$dir/classes.jar")
}
for aar in target/aar-test/*.aar; do
    unpack "$aar" test-classes
done
for aar in target/aar/*.aar; do
    unpack "$aar" classes
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J target/generated-sources/r -F target/app.ap_

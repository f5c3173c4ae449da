#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that the dependency plugin copied under
# target/aar, makes R and target/resources.ap_ with Debian's aapt, and writes the config that
# tells Robolectric where the manifest, resources and assets are.
set -euo pipefail
t="$PWD/target"
rm -rf "$t/aar/x"
mkdir -p "$t/aar/x" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
res=()
for scope in main test; do
    dest="$t/classes"
    [ "$scope" = test ] && dest="$t/test-classes"
    [ -d "$t/aar/$scope" ] || continue
    for aar in $(find "$t/aar/$scope" -name '*.aar' | sort); do
        d="$t/aar/x/$(basename "$aar" .aar)"
        unzip -qo "$aar" -d "$d"
        for jar in "$d"/classes.jar "$d"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"
        done
        if [ "$scope" = main ] && [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
    done
done
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${res[@]}" -A src/main/assets \
    --extra-packages android.support.v7.appcompat:android.support.compat:android.support.mediacompat:android.support.v7.recyclerview:android.support.coordinatorlayout:com.makeramen.roundedimageview \
    -J "$t/generated-sources/r" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.weldelor.appleemoji.createemoji
EOF

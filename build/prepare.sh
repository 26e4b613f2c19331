#!/usr/bin/env bash
# Run by Maven (generate-sources): lays out the sources to compile, unpacks the AARs onto the class paths,
# and makes R and the resource package with Debian's aapt for the app and for Robolectric.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# 1. src/main/java less what build/excluded.txt names (library internals and compiler output).
rm -rf $T/app-src && mkdir -p $T/app-src
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) > $T/all-sources.txt
grep -v '^#' build/excluded.txt | sed '/^$/d' | sed 's/\./\\./g; s/\*/.*/g; s/^/^/; s/$/$/' > $T/excluded.re
grep -v -f $T/excluded.re $T/all-sources.txt | while read -r f; do
  mkdir -p "$T/app-src/$(dirname "$f")"; ln -s "$PWD/src/main/java/$f" "$T/app-src/$f"
done

# 2. AARs: classes onto the main (target/classes) or test (target/test-classes) class path; res/ kept for aapt.
mkdir -p $T/classes $T/test-classes $T/aar/x $T/aar/res
packages=(); res_args=()
for aar in $T/aar/all/*.aar; do
  name=$(basename "$aar" .aar); dir=$T/aar/x/$name
  if [ ! -d "$dir" ]; then mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"; fi
  if [ -f "$T/aar/main/$name.aar" ]; then out=$T/classes; else out=$T/test-classes; fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"; done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    rm -rf "$T/aar/res/$name"; cp -r "$dir/res" "$T/aar/res/$name"
    # aapt v1 takes ids as <item type="id">, and its framework (API 29) lacks android:lStar.
    find "$T/aar/res/$name" -name '*.xml' -path '*values*' -exec sed -i -E \
      's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#<id name="([^"]*)"\s*>\s*</id>#<item type="id" name="\1"/>#g; /<attr name="android:lStar"\s*\/>/d' {} +
    packages+=("$pkg"); res_args+=(-S "$T/aar/res/$name")
  fi
done

# 3. R for the app and each library package, and the resource package Robolectric loads. The manifest
#    Robolectric reads also declares the activity that compose's createComposeRule starts (ui-test-manifest).
mkdir -p $T/manifest $T/generated-sources/r $T/test-classes/com/android/tools
sed 's#</application>#    <activity android:name="androidx.activity.ComponentActivity" android:exported="true"/>\n    </application>#' \
  src/main/AndroidManifest.xml > $T/manifest/AndroidManifest.xml
aapt package -f -m --auto-add-overlay --no-version-vectors -M $T/manifest/AndroidManifest.xml -I $FRAMEWORK \
  "${res_args[@]}" -S src/main/res -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${packages[*]}" | tr ' ' ':')"
mkdir -p $T/app-src/r && cp -r $T/generated-sources/r/. $T/app-src/r/
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/$T/manifest/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.drarivan.areyouok
PROPS

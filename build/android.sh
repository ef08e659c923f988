#!/usr/bin/env bash
# Run by Maven in generate-sources. Maven puts no AAR on a class path: unpack the AARs that
# maven-dependency-plugin copied to target/aars, put their classes where the compilers and
# surefire see them, link the app's resources with theirs through aapt, and write the config
# that tells Robolectric where the linked resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aars/x" "$T/generated-sources/r"
mkdir -p "$T/aars/x" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"

res_args=() packages=()
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  for aar in "$T/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    [ $scope = test ] && [ -e "$T/aars/main/$(basename "$aar")" ] && continue
    dir=$T/aars/x/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$out"
    if [ $scope = main ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      # aapt v1 does not know the <id name="x"/> shorthand.
      find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
      res_args+=(-S "$dir/res")
      packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
  done
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$FRAMEWORK" --extra-packages "$extra" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
# The app's own R.java is committed with fixed ids; aapt's copy of it is dropped.
rm -f "$T/generated-sources/r/com/ixsavo/btmouse/R.java"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.ixsavo.btmouse
PROPS

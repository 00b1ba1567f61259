#!/usr/bin/env bash
# Resource step of the build: unpacks every AAR that Maven copied to target/aars,
# puts its classes on the class path, rewrites its res/ so that Debian's aapt 1 reads it, then packages
# the app's res/ with all of them: R.java for the app and each AAR's package, and the resource APK
# and test_config.properties that Robolectric reads.
set -euo pipefail
base=$1
target=$2
fw=/usr/share/android-framework-res/framework-res.apk
aar_dir=$target/aar
mkdir -p "$aar_dir" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

packages=()
res_args=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  out=$aar_dir/$name
  if [ ! -f "$out/.done" ]; then
    rm -rf "$out"
    mkdir -p "$out"
    unzip -qo "$aar" -d "$out"
    classes=$target/classes
    [ "$name" = monitor ] && classes=$target/test-classes
    [ -f "$out/classes.jar" ] && unzip -qqo "$out/classes.jar" -d "$classes" -x 'META-INF/*' || true
    if [ -d "$out/res" ]; then
      find "$out/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"[[:space:]]*/>#<attr name="\1"/>#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"[[:space:]]*/>#<attr name="\1"/>#g' {} +
      find "$out/res" -name '*.xml' -path '*/layout*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
    touch "$out/.done"
  fi
  if [ -d "$out/res" ] && [ -n "$(ls -A "$out/res")" ]; then
    res_args+=(-S "$out/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)
  # androidx.lifecycle.runtime.R is in the tree and keeps its values
  if [ -n "$pkg" ] && [ "$pkg" != androidx.lifecycle.runtime ] && [ "$name" != monitor ]; then
    packages+=("$pkg")
  fi
done

# the calling SDK's R (com.telretia.sdk.R) over the same resources
packages+=(com.telretia.sdk)
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -I "$fw" \
  -J "$target/generated-sources/r" \
  --extra-packages "$extra" \
  -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.valtefen.mibhagyaUser
EOF

#!/usr/bin/env bash
# generate-sources step (exec-maven-plugin); maven-dependency-plugin has copied every AAR to target/aars/*.aar.
# usage: aars.sh <basedir> <build dir> <java.home> <app package>
#  1. unpacks each AAR; merges its classes.jar + libs/*.jar into target/classes (=> compile and test classpath)
#  2. one aapt (v1) run: app res first (wins), then every AAR's res/ as auto-added overlays
#     -> R.java for the app package and for every AAR manifest package, plus target/resources.ap_
#  3. writes Robolectric's build-system config com/android/tools/test_config.properties
set -euo pipefail
base=$1 target=$2 jdk=$3 app=$4
classes=$target/classes gen=$target/generated-sources/r unpacked=$target/aar
trap 'rm -f "$target"/aars/*.aar' EXIT          # re-copied each build, so versions dropped from the POM never linger
x() { if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else mkdir -p "$2" && (cd "$2" && "$jdk/bin/jar" xf "$1"); fi; }
rm -rf "$unpacked" "$gen"; mkdir -p "$unpacked" "$classes" "$gen" "$target/test-classes/com/android/tools"
res=() pkgs=()
for aar in "$target"/aars/*.aar; do
  d=$unpacked/$(basename "$aar" .aar)
  x "$aar" "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && x "$j" "$classes"; done
  if [ -d "$d/res" ]; then
    # aapt v1 rejects two aapt2-isms found in AAR values: <id name=".."/> and format= on android: attrs
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    res+=(-S "$d/res")
  fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" -A "$base/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$gen" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$app
P

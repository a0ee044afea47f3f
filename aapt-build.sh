#!/bin/bash
# Called by exec-maven-plugin in generate-sources.  Args: <basedir> <build dir> <app package>
# - unzips classes.jar (and libs/*.jar) of every AAR into target/classes (main) or target/test-classes (test-only)
# - runs Debian's aapt (aapt1) over app res + every AAR's res -> R.java for app + library packages, resources.ap_
# - writes com/android/tools/test_config.properties for Robolectric (binary resources mode)
set -euo pipefail
B=$1; T=$2; APP_PKG=$3
FW=/usr/share/android-framework-res/framework-res.apk
X=$T/aar-exploded; GEN=$T/generated-sources/r
SKIP_R_PKGS="androidx.cardview"          # R committed in src (androidx/cardview/R.java)
rm -rf "$X" "$GEN"; mkdir -p "$X" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"
res=(-S "$B/src/main/res"); pkgs=()
explode() { # $1 aar  $2 classes output dir  $3 main|test
  local aar=$1 out=$2 d=$X/$3/$(basename "$1" .aar)
  mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$out" -x 'META-INF/MANIFEST.MF' 2>/dev/null || true
  done
  if [ "$3" = main ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt2-only syntax that aapt1 rejects: <id name=".."/> in values, and format= on android:* attrs
    find "$d/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e \
      's{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
       s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
       s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"}{<attr name="$1"}g;
       s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"}{<attr name="$1"}g' {} +
    # aapt1 rejects forward "@id/x" refs in layouts (aapt2 allows them): use "@+id/x"
    find "$d/res" -path '*/layout*' -name '*.xml' -exec perl -pi -e 's{"\@id/}{"\@+id/}g' {} +
    res+=(-S "$d/res")
    local p; p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
    case " $SKIP_R_PKGS $APP_PKG " in *" $p "*) ;; *) pkgs+=("$p");; esac
  fi
}
shopt -s nullglob
for a in "$T"/aars/main/*.aar; do explode "$a" "$T/classes" main; done
for a in "$T"/aars/test/*.aar; do explode "$a" "$T/test-classes" test; done
EXTRA=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
set -x
aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" -I "$FW" "${res[@]}" -A "$B/src/main/assets" \
  --extra-packages "$EXTRA" -J "$GEN" -F "$T/resources.ap_"
set +x
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
PROPS

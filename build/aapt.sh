#!/usr/bin/env bash
# Makes R.java (app + library packages) and a resource apk for Robolectric with Debian's aapt 1.
# usage: build/aapt.sh <project basedir> <project build dir>
# Expects: <build dir>/aar/*.aar and <build dir>/aar-test/*.aar (maven-dependency-plugin copy-dependencies).
set -euo pipefail
base=$1
out=$2
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

gen=$out/generated-sources/r
apk=$out/robolectric/resources.ap_
cfg=$out/test-classes/com/android/tools/test_config.properties
rm -rf "$gen"; mkdir -p "$gen" "$(dirname "$apk")" "$(dirname "$cfg")"

# Unpack each AAR into <build dir>/aars/<name>/ (resp. aars-test/) with the JDK's jar tool.
for kind in aar aar-test; do
  dest=$out/${kind/aar/aars}
  rm -rf "$dest"; mkdir -p "$dest"
  for f in "$out/$kind"/*.aar; do
    [ -e "$f" ] || continue
    d=$dest/$(basename "$f" .aar); mkdir -p "$d"
    (cd "$d" && jar xf "$f")
  done
done

# The app's res comes first so it wins; every AAR that has resources is an overlay after it.
res=(-S "$base/src/main/res")
pkgs=()
for d in "$out"/aars/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then res+=(-S "$d/res"); fi
  # every library whose R.txt is not empty gets its own R class (its code refers to it)
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
# the manifest's package is the app's id (com.welvevia.inpark); R is com.garroria's, and the old
# version's files import com.welvevia.inpark.R
pkgs+=(com.welvevia.inpark)
# two AARs can share a package (support-vector-drawable, animated-vector-drawable): list each once
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
npkg=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -c . || true)

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")

aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  "${res[@]}" "${assets[@]}" \
  ${extra:+--extra-packages "$extra"} \
  --custom-package com.garroria \
  -J "$gen" -F "$apk"

# The old version's R is its own in the old app, with its own layouts; here it is a copy of
# com.garroria.R, so where both versions' classes name one layout, the old version's views stand in
# res/layout/inpark_X.xml and its R's layout.X takes the value of layout.inpark_X.
oldr=$gen/com/welvevia/inpark/R.java
for f in "$base"/src/main/res/layout/inpark_*.xml; do
  [ -e "$f" ] || continue
  x=$(basename "$f" .xml); x=${x#inpark_}
  v=$(sed -n "/ class layout {/,/^    }/s/.* inpark_$x=\(0x[0-9a-f]*\);/\1/p" "$oldr")
  sed -i "/ class layout {/,/^    }/s/ $x=0x[0-9a-f]*;/ $x=$v;/" "$oldr"
done

cat > "$cfg" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$apk
android_custom_package=com.garroria
PROPS
echo "aapt: R for the app + $npkg library packages; apk $apk"

#!/usr/bin/env bash
# Runs in generate-sources (exec-maven-plugin). Input: the AAR files that
# maven-dependency-plugin:copy-dependencies put in target/aar/{main,test}.
#  1. explode every AAR; its classes.jar (+ libs/*.jar) is unzipped into
#     target/classes; test AARs go to target/aar/test-classes (surefire's
#     additionalClasspathElements);
#  2. aapt: R.java for the app and for every library package whose classes
#     read their R, plus the resource apk (res + assets) that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
for tool in aapt unzip; do
  command -v "$tool" >/dev/null || { echo "android-res: $tool missing (apt-get install -y aapt android-framework-res unzip)" >&2; exit 1; }
done
[ -f "$FRAMEWORK_RES" ] || { echo "android-res: $FRAMEWORK_RES missing (apt-get install -y android-framework-res)" >&2; exit 1; }
rm -rf "$T/aar/x" "$T/generated-sources/r"
mkdir -p "$T/aar/x" "$T/aar/test-classes" "$T/classes" "$T/generated-sources/r"

explode() { # $1 = .aar, $2 = where its classes go; prints the exploded dir
  local dest="$T/aar/x/$(basename "$1" .aar)" jar
  unzip -q -o "$1" -d "$dest"
  for jar in "$dest"/classes.jar "$dest"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
  done
  echo "$dest"
}

res=() libpkgs=()
for aar in "$T"/aar/main/*.aar; do
  d=$(explode "$aar" "$T/classes")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
  libpkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
done
for aar in "$T"/aar/test/*.aar; do explode "$aar" "$T/aar/test-classes" >/dev/null; done

# An AAR's classes.jar ships without its R classes: generate R for each library
# package that some class reads ("<package>/R$..." in the class files).
printf '%s/R$\n' "${libpkgs[@]//.//}" | sort -u > "$T/aar/r-patterns"
extra=$(grep -rhoaF --exclude='R.class' --exclude='R$*.class' -f "$T/aar/r-patterns" "$T/classes" | sort -u | sed 's#/R\$$##; s#/#.#g' | paste -sd: -)

assets=(); if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
# -S order = precedence (first wins): the app's res first, then the libraries.
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" "${assets[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$T/generated-sources/r" \
  --extra-packages "$extra" \
  -F "$T/resources.ap_"

#!/usr/bin/env bash
# Android build steps that Maven has no plugin for. Run by exec-maven-plugin in generate-sources
# (see pom.xml); can also be run by hand after `mvn generate-sources`.
#
#   1. unpack every AAR in the resolved graph: classes.jar (+ libs/*.jar) of compile/runtime AARs
#      into target/classes, of test-only AARs into target/test-classes  -> javac, kotlinc, surefire see them
#   2. copy each AAR's res/ and run tools/sanitize-aar-res.pl on the copy (aapt1 compatibility)
#   3. ONE Debian aapt (aapt1) run against Debian framework-res.apk (API 29) writes
#        the resources apk (compiled manifest + resources.arsc + res + assets) -> target/android/resources.ap_
#        and R.java of the app package -> target/generated-sources/android-r (compiled into target/classes)
#      tools/patch-r.pl re-adds styleable indexes of attrs the sanitizer removed, then R.java is copied
#      (package line changed) for every library package that has resources (R.txt non-empty): library
#      classes.jar files don't contain R classes. (Same result as aapt --extra-packages, one file to patch.)
#   4. com/android/tools/test_config.properties for Robolectric -> target/generated-test-resources/android
#   5. JNI: src/main/cpp/*.c|*.cpp -> target/native/libnative-lib.so (gcc/g++, JDK headers from java.home)
#
# usage: prepare-android.sh <basedir> <java.home> <aars-main.txt> <aars-test.txt>
set -euo pipefail

BASE=$(cd "$1" && pwd); JAVA_HOME_DIR=$2; MAIN_LIST=$3; TEST_LIST=$4
T=$BASE/target
W=$T/android
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
MANIFEST=$BASE/src/main/AndroidManifest.xml
GEN_R=$T/generated-sources/android-r
GEN_TEST_RES=$T/generated-test-resources/android
SANITIZE=$BASE/tools/sanitize-aar-res.pl
PATCH_R=$BASE/tools/patch-r.pl

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

rm -rf "$W/aar" "$GEN_R" "$GEN_TEST_RES"
mkdir -p "$W/aar" "$T/classes" "$T/test-classes" "$GEN_R" "$GEN_TEST_RES/com/android/tools"
# public android:attr names of framework-res.apk (API 29), for the sanitizer
"$AAPT" dump resources "$FRAMEWORK_RES" | sed -n 's#.*spec resource 0x0101[0-9a-f]* android:attr/\([A-Za-z0-9_]*\).*#\1#p' | sort -u > "$W/framework-attrs.txt"
: > "$W/stripped-styleable-attrs.txt"

read_list() { [ -s "$1" ] && tr ':' '\n' < "$1" | grep -v '^$' || true; }
mapfile -t MAIN_AARS < <(read_list "$MAIN_LIST")
mapfile -t ALL_AARS < <(read_list "$TEST_LIST")

RES_ARGS=(); PKGS=(); n=0
unpack() {  # $1 = aar file, $2 = classes destination, $3 = main|test
  local aar=$1 dest=$2 kind=$3 d pkg
  n=$((n + 1)); d=$W/aar/$(printf '%03d' $n)-$(basename "$aar" .aar)
  mkdir -p "$d"
  unzip -q -o "$aar" -d "$d" -x 'jni/*' 'lint.jar' 'annotations.zip' 'public.txt' 'proguard.txt' 2>/dev/null || true
  for jar in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -d "$dest" -x 'META-INF/MANIFEST.MF' 2>/dev/null
  done
  [ "$kind" = main ] || return 0
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    perl "$SANITIZE" "$d/res" "$W/framework-attrs.txt" "$W/stripped-styleable-attrs.txt"
    RES_ARGS+=(-S "$d/res")
  fi
  # library R class needed when the library has (or references) resources
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && PKGS+=("$pkg")
  fi
}

for aar in "${MAIN_AARS[@]}"; do unpack "$aar" "$T/classes" main; done
for aar in "${ALL_AARS[@]}"; do
  printf '%s\n' "${MAIN_AARS[@]}" | grep -qxF "$aar" || unpack "$aar" "$T/test-classes" test
done

APP_PKG=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | grep -vxF "$APP_PKG" | sort -u | paste -sd: -)

ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
rm -f "$W/resources.ap_"
# -S order = priority: app res first, then AARs in Maven's resolution order (first match wins).
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -S "$BASE/src/main/res" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$GEN_R" -F "$W/resources.ap_"
APP_R=$GEN_R/${APP_PKG//.//}/R.java
perl "$PATCH_R" "$APP_R" "$W/stripped-styleable-attrs.txt"
for pkg in ${EXTRA//:/ }; do
  mkdir -p "$GEN_R/${pkg//.//}"
  sed "0,/^package .*;/s//package $pkg;/" "$APP_R" > "$GEN_R/${pkg//.//}/R.java"
done
# compile the R classes straight into target/classes (like AGP's R.jar): kotlinc and javac then read
# them as classes instead of parsing ~2.5 MB of source per package
find "$GEN_R" -name R.java -print0 | xargs -0 "$JAVA_HOME_DIR/bin/javac" -nowarn -encoding UTF-8 -d "$T/classes"

cat > "$GEN_TEST_RES/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$W/resources.ap_
android_custom_package=$APP_PKG
EOF

# JNI
SRC_CPP=$BASE/stubs/native-lib
if [ -d "$SRC_CPP" ]; then
  mkdir -p "$T/native" "$T/native-obj"
  objs=(); ld=${CC:-gcc}
  for f in "$SRC_CPP"/*.c "$SRC_CPP"/*.cpp; do
    [ -f "$f" ] || continue
    o=$T/native-obj/$(basename "$f").o
    case $f in *.c) cc=${CC:-gcc};; *) cc=${CXX:-g++}; ld=$cc;; esac
    "$cc" -c -fPIC -O2 -I"$JAVA_HOME_DIR/include" -I"$JAVA_HOME_DIR/include/linux" -I"$SRC_CPP" -o "$o" "$f"
    objs+=("$o")
  done
  if [ ${#objs[@]} -gt 0 ]; then "$ld" -shared -o "$T/native/libnative-lib.so" "${objs[@]}"; fi
fi

echo "prepare-android (${SECONDS}s): ${#MAIN_AARS[@]} main AARs, $((${#ALL_AARS[@]} - ${#MAIN_AARS[@]})) test-only AARs, R for $APP_PKG + $(echo "$EXTRA" | tr ':' '\n' | grep -c . || true) library packages"

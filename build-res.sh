#!/usr/bin/env bash
# Android resource + AAR step for a plain Maven build (Debian aapt2 10.0.0, API 29 framework).
# Usage: build-res.sh <basedir> <build-dir> <app-package>
# Inputs : <build-dir>/aar-main.cp / aar-test.cp (written by dependency:build-classpath, ':'-separated .aar paths)
# Outputs: <build-dir>/classes/**         classes.jar (+libs/*.jar) of every compile/runtime AAR
#          <build-dir>/test-classes/**    classes.jar of test-only AARs (e.g. androidx.test:monitor)
#          <build-dir>/generated-sources/r/**/R.java   R for the app package and every AAR package
#          <build-dir>/resources.ap_      linked binary resources (resources.arsc + binary manifest)
#          <build-dir>/generated-test-resources/robolectric/com/android/tools/test_config.properties
set -euo pipefail
BASE=$(cd "$1" && pwd); T=$2; PKG=$3
mkdir -p "$T"; T=$(cd "$T" && pwd)
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT2=${AAPT2:-aapt2}
MANIFEST=$BASE/src/main/AndroidManifest.xml
U=$T/aar-unpacked; FLAT=$T/aar-flat; GEN=$T/generated-sources/r
mkdir -p "$U" "$FLAT" "$T/classes" "$T/test-classes"

read_cp() { [ -s "$1" ] && tr ':' '\n' < "$1" | grep '\.aar$' || true; }
mapfile -t MAIN < <(read_cp "$T/aar-main.cp")
mapfile -t ALL  < <(read_cp "$T/aar-test.cp")

unz() { # $1 zip, $2 dest dir (unzip if present: one jar launch per archive is slow)
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}
unpack() { # $1 aar -> echoes unpack dir; re-unpacks only when the aar changed
  local aar=$1 d="$U/$(basename "$1" .aar)"
  if [ ! -f "$d/.stamp" ] || [ "$aar" -nt "$d/.stamp" ]; then
    rm -rf "$d"; mkdir -p "$d"; unz "$aar" "$d"; touch "$d/.stamp"
  fi
  echo "$d"
}
extract_classes() { # $1 unpack dir, $2 dest classes dir
  local j
  for j in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$j" ] || continue
    unz "$j" "$2"
  done
}

declare -A IS_MAIN=()
PKGS=(); LIBRES=()
for aar in "${MAIN[@]}"; do
  IS_MAIN[$aar]=1
  d=$(unpack "$aar")
  extract_classes "$d" "$T/classes"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && PKGS+=("$p")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    f="$FLAT/$(basename "$d").flata"
    [ -f "$f" ] && [ "$f" -nt "$d/.stamp" ] || "$AAPT2" compile --dir "$d/res" -o "$f"
    LIBRES=("$f" "${LIBRES[@]}")   # reverse classpath order: dependencies first, dependents later (later -R wins)
  fi
done
for aar in "${ALL[@]}"; do      # test-only AARs: classes only
  [ -n "${IS_MAIN[$aar]:-}" ] && continue
  extract_classes "$(unpack "$aar")" "$T/test-classes"
done

# app resources: compiled last so they override every library
rm -f "$FLAT/app.zip"
"$AAPT2" compile --dir "$BASE/src/main/res" -o "$FLAT/app.zip"
R_ARGS=(); for f in "${LIBRES[@]}"; do R_ARGS+=(-R "$f"); done
rm -rf "$GEN.tmp"; mkdir -p "$GEN.tmp"
# cn.udesk: the code reads cn.udesk.R ids that the app's own resources hold
EXTRA=$(printf '%s\n' "${PKGS[@]}" cn.udesk | grep -vx "$PKG" | sort -u | paste -sd: -)
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
"$AAPT2" link -I "$FW" --manifest "$MANIFEST" --auto-add-overlay \
  "${R_ARGS[@]}" -R "$FLAT/app.zip" "${ASSETS[@]}" \
  --custom-package "$PKG" ${EXTRA:+--extra-packages "$EXTRA"} \
  --java "$GEN.tmp" -o "$T/resources.ap_"
# keep R.java mtimes when unchanged, so maven-compiler-plugin does not recompile everything each build
if diff -rq "$GEN.tmp" "$GEN" >/dev/null 2>&1; then rm -rf "$GEN.tmp"; else rm -rf "$GEN"; mv "$GEN.tmp" "$GEN"; fi

TC=$T/generated-test-resources/robolectric/com/android/tools
mkdir -p "$TC"
cat > "$TC/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
PROPS
echo "build-res: ${#MAIN[@]} AARs (+$(( ${#ALL[@]} - ${#MAIN[@]} )) test-only), ${#PKGS[@]} R packages, $(find "$GEN" -name R.java | wc -l) R.java"

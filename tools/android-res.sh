#!/usr/bin/env bash
# Android resource + AAR step for the Maven build (bound to generate-sources by exec-maven-plugin).
#
#   android-res.sh BASEDIR TARGETDIR APP_PACKAGE FRAMEWORK_RES_APK
#
# Inputs (written by maven-dependency-plugin:build-classpath in `initialize`):
#   TARGET/android/aars-main.txt  ':'-separated AAR files of compile/runtime scope
#   TARGET/android/aars-all.txt   ':'-separated AAR files of all scopes (adds test AARs)
# Does:
#   1. unzips every AAR into TARGET/android/aar/<name>/
#   2. merges each AAR's classes.jar (+ libs/*.jar) into TARGET/classes (main AARs) or
#      TARGET/test-classes (test-only AARs) -> they are on javac/kotlinc/surefire class paths
#   3. normalises aapt2-only syntax in the AAR res (and in a copy of the app res)
#   4. runs Debian's aapt (v1) once: app res first, then stubs/res, then every AAR's res as overlays ->
#      TARGET/generated-sources/aapt/<app pkg>/R.java, TARGET/android/R.txt and the binary
#      resource APK TARGET/android/resources.ap_ (resources.arsc + compiled XML + assets)
#   5. GenLibR.java: one R.java per library package (symbols of that AAR's R.txt, final ids
#      from the app R.txt) -> TARGET/generated-sources/aapt-libs
#   6. writes TARGET/android/test-config/com/android/tools/test_config.properties
# Needs: bash, unzip, perl, aapt, android-framework-res, java.
set -euo pipefail

BASE=$1; TARGET=$2; PKG=$3; FRAMEWORK=$4
OUT=$TARGET/android
AARDIR=$OUT/aar
GEN=$TARGET/generated-sources/aapt
mkdir -p "$AARDIR" "$GEN" "$TARGET/classes" "$TARGET/test-classes" "$OUT/test-config/com/android/tools" "$OUT/assets"


# aapt2 -> aapt1 syntax normalisation (semantics unchanged). Libraries are built with aapt2,
# which accepts constructs that Debian's aapt (v1) rejects:
#  * <id name="x"/>                          -> <item type="id" name="x"/>
#  * <attr name="android:foo" format=".."/>  -> format dropped ("Attribute already defined")
#  * forward references @id/x in layouts/xml -> @+id/x ("No resource found that matches")
# and three that let libraries built for API 31+ link against the API-29 framework-res.apk:
#  * <attr name="android:lStar"/> in a styleable -> <attr name="android_lStar" format="float"/>
#    (API-31 attr unknown to aapt; the R field keeps its name ColorStateListItem_android_lStar,
#    nothing ever sets it, so core behaves as on API < 31)
#  * <dimen name="x">30%</dimen> -> <item name="x" type="dimen" format="fraction">30%</item>
#  * <font name="x">@font/y</font> (places) -> <item name="x" type="font">@font/y</item>
#  * res/*-v30..v39 directories are dropped (they reference API-31+ framework resources such as
#    @android:color/system_accent1_*); the base resources are used instead, as on API 29/30
normalize_res() {
  find "$1" -path '*/values*/*.xml' -print0 | xargs -0 -r perl -0pi -e '
    s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
    s{(<attr\b[^>]*?)\s+format="[^"]*"([^>]*?\bname="android:[^"]+")}{$1$2}g;
    s{(<attr\b[^>]*?\bname="android:[^"]+"[^>]*?)\s+format="[^"]*"}{$1}g;
    s{<attr\s+name="android:lStar"\s*/>}{<attr name="android_lStar" format="float"/>}g;
    s{<font\s+name="([^"]+)">([^<]*)</font>}{<item name="$1" type="font">$2</item>}g;
    s{<dimen\s+name="([^"]+)">\s*(-?[0-9.]+%p?)\s*</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;'
  find "$1" -mindepth 1 -maxdepth 1 -type d -regex '.*-v3[0-9].*' -exec rm -rf {} +
  find "$1" -name '*.xml' -not -path '*/values*/*' -print0 | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'
}

read_list() { tr ':' '\n' < "$1" | sed '/^$/d'; }
mapfile -t MAIN < <(read_list "$OUT/aars-main.txt")
mapfile -t ALL < <(read_list "$OUT/aars-all.txt")
declare -A IS_MAIN=()
for a in "${MAIN[@]}"; do IS_MAIN[$a]=1; done

RES_ARGS=()
LIBR=()
for aar in "${ALL[@]}"; do
  # the file name alone is not unique (androidx.core:core:1.7.0 vs androidx.test:core:1.7.0)
  name=$(basename "$aar" .aar)-$(printf '%s' "$aar" | cksum | cut -d' ' -f1)
  dir=$AARDIR/$name
  if [[ ! -f $dir/.done || $aar -nt $dir/.done ]]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    [[ -d $dir/res ]] && normalize_res "$dir/res"
    touch "$dir/.done"
  fi
  dest=$TARGET/test-classes
  [[ -n ${IS_MAIN[$aar]:-} ]] && dest=$TARGET/classes
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    # keep META-INF/*.kotlin_module (kotlinc needs it for top-level functions); exit 11 = "nothing excluded"
    if [[ -f $jar ]]; then unzip -qqo "$jar" -d "$dest" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' 2>/dev/null || [[ $? -eq 11 ]]; fi
  done
  if [[ -d $dir/res ]] && [[ -n $(ls -A "$dir/res") ]]; then
    RES_ARGS+=(-S "$dir/res")
  fi
  if [[ -d $dir/assets ]]; then cp -r "$dir/assets/." "$OUT/assets/"; fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  # the first commit carries its own R of this package (src/main/java/androidx/lifecycle/runtime):
  # its number is pinned in res/values/public.xml, so no second R is generated for it
  [[ $p == androidx.lifecycle.runtime ]] && continue
  [[ -n $p && $p != "$PKG" && -f $dir/R.txt ]] && LIBR+=("$p=$dir/R.txt")
done
rm -rf "$OUT/res-app"; cp -r "$BASE/src/main/res" "$OUT/res-app"; normalize_res "$OUT/res-app"
# the stand-ins' resources (stubs/res: the Crisp chat SDK's), linked right after the app's
rm -rf "$OUT/res-stubs"; cp -r "$BASE/stubs/res" "$OUT/res-stubs"; normalize_res "$OUT/res-stubs"
[[ -d $BASE/src/main/assets ]] && cp -r "$BASE/src/main/assets/." "$OUT/assets/"

cp "$BASE/src/main/AndroidManifest.xml" "$OUT/AndroidManifest.xml"

GENLIB=$TARGET/generated-sources/aapt-libs
rm -rf "$GEN" "$GENLIB"; mkdir -p "$GEN" "$GENLIB"
# aapt v1: with several -S the first one wins on conflicts; --auto-add-overlay lets later
# (library) directories add resources the app does not define.
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$OUT/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  -S "$OUT/res-app" -S "$OUT/res-stubs" "${RES_ARGS[@]}" \
  -A "$OUT/assets" \
  -J "$GEN" \
  --custom-package "$PKG" \
  --output-text-symbols "$OUT" \
  -F "$OUT/resources.ap_"

# R classes of the library packages, reduced to each AAR's own R.txt symbols
java "$BASE/tools/GenLibR.java" "$OUT/R.txt" "$GENLIB" "${LIBR[@]}"

cat > "$OUT/test-config/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$OUT/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$PKG
EOF
echo "android-res: ${#ALL[@]} AARs, $(( ${#RES_ARGS[@]} / 2 )) res dirs, R for $PKG + ${#LIBR[@]} library packages"
